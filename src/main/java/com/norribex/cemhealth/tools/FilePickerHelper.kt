/*
 * Lets an Activity or Fragment pick a gallery image, take a camera photo, or choose a PDF or Word
 * file, and reports every outcome to one OnPickResultListener. The constructor registers all four
 * activity-result launchers, so the helper has to be built before the host reaches the STARTED
 * state. launch picks a launcher by PickType, and each result passes through a handler that calls
 * onSuccess or onFailure. For the camera, createImageUri stores the target file and Uri in fields
 * that the picture callback reads later, and a saved-state provider keeps them across host
 * re-creation.
 */
package com.norribex.cemhealth.tools

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.savedstate.SavedStateRegistryOwner
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FilePickerHelper(val activityOrFragment: Any, val callback: OnPickResultListener) {

    private val host: Any
    private val resultCaller: ActivityResultCaller

    /**
     * This block runs before the property initializers declared below it, so host and resultCaller
     * are set before savedState and the launchers use them. Any other host type is rejected here.
     */
    init {
        // 显式地检查类型并赋值
        if (activityOrFragment is ComponentActivity) {
            host = activityOrFragment
            resultCaller = activityOrFragment
        } else if (activityOrFragment is Fragment) {
            host = activityOrFragment
            resultCaller = activityOrFragment
        } else {
            throw IllegalArgumentException("FilePickerHelper must be initialized with a ComponentActivity or Fragment instance.")
        }
    }

    // --- 选择结果回调接口 ---
    interface OnPickResultListener {
        fun onSuccess(uri: Uri, filePath: String?)
        fun onFailure(message: String)
    }

    // --- 文件选择类型 ---
    enum class PickType {
        GALLERY_IMAGE, CAMERA_IMAGE, PDF_DOCUMENT, DOCUMENT_PDF_DOC
    }

    private var photoUri: Uri? = null
    private var photoFile: File? = null
    private val photoStateKey = "FilePickerHelper.photo"

    /** Keeps the camera target in the host's saved state, for a host re-created while the camera is open. */
    private val savedState = (host as SavedStateRegistryOwner).savedStateRegistry.apply {
        // The lambda runs when the host saves its state and captures whatever photoUri and
        // photoFile hold at that moment. A key can be registered only once per registry, so each
        // host can hold one FilePickerHelper.
        registerSavedStateProvider(photoStateKey) {
            Bundle().apply { putParcelable("uri", photoUri); putString("file", photoFile?.path) }
        }
    }

    // --- ActivityResultLauncher ---
    private val galleryImageLauncher: ActivityResultLauncher<String> =
        resultCaller.registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            onImageResult(uri)
        }

    private val cameraLauncher: ActivityResultLauncher<Uri> =
        resultCaller.registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
            onPictureResult(success)
        }

    private val pdfLauncher: ActivityResultLauncher<String> =
        resultCaller.registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            onDocumentResult(uri)
        }

    private val documentLauncher: ActivityResultLauncher<Array<String>> =
        resultCaller.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            onFileResult(uri)
        }

    // --- 结果处理 ---
    private fun onImageResult(uri: Uri?) = deliverResult(uri, "User cancelled image selection")

    /**
     * TakePicture returns only a success flag. The URI comes from photoUri, set in createImageUri.
     * Camera results are the only ones that pass a file path. A re-created host takes the target
     * from its saved state.
     */
    private fun onPictureResult(success: Boolean) {
        // photoUri is null here when the helper was created again after the host was re-created.
        // In that case the target comes from the restored bundle, and consuming the key returns
        // that bundle once and null after that.
        if (photoUri == null) savedState.consumeRestoredStateForKey(photoStateKey)?.let {
            photoUri = it.getParcelable("uri"); photoFile = it.getString("file")?.let(::File)
        }
        if (success) {
            photoUri?.let { uri -> // uri is not null here
                callback.onSuccess(uri, photoFile?.absolutePath)
            } ?: callback.onFailure("Took picture successfully but failed to get URI")
        } else {
            // A false flag covers both a cancelled capture and a failed one, because TakePicture
            // does not tell them apart.
            callback.onFailure("User cancelled taking a picture")
        }
    }

    private fun onFileResult(uri: Uri?) = deliverResult(uri, "User cancelled file selection") // 这个方法是OpenDocument使用的
    private fun onDocumentResult(uri: Uri?) = deliverResult(uri, "User cancelled PDF selection") // 这个方法是GetContent(PDF)使用的

    /**
     * The gallery, PDF and document results all use this method. A null Uri means nothing was
     * chosen, and these results never pass a file path.
     */
    private fun deliverResult(uri: Uri?, failureMessage: String) {
        if (uri != null) {
            callback.onSuccess(uri, null)
        } else {
            callback.onFailure(failureMessage)
        }
    }

    // --- 公共方法：启动文件选择 ---
    fun launch(type: PickType) {
        when (type) {
            PickType.GALLERY_IMAGE -> galleryImageLauncher.launch("image/*")

            PickType.CAMERA_IMAGE -> {
                // createImageUri sets photoFile and photoUri as a side effect. They have to be set
                // before the camera opens, because onPictureResult reads them.
                val uri = createImageUri() // 1. 调用方法，可能返回 Uri 或 null
                if (uri != null) {
                    cameraLauncher.launch(uri) // 2a. 如果有效，安全地启动
                } else {
                    // 2b. 如果无效，调用失败回调
                    callback.onFailure("Failed to create temporary image file")
                }
            }

            PickType.PDF_DOCUMENT -> pdfLauncher.launch("application/pdf")

            // OpenDocument takes an array of MIME types, here PDF, legacy Word and Word OpenXML.
            PickType.DOCUMENT_PDF_DOC -> {
                val mimeTypes = arrayOf(
                    "application/pdf",
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                )
                documentLauncher.launch(mimeTypes)
            }
        }
    }


    private fun createImageUri(): Uri? {
        // 在使用前，从 host 中获取 Context。
        // 使用 when 表达式分别处理 Activity 和 Fragment 两种情况。
        val context: Context? = when (host) {
            is Activity -> host
            is Fragment -> host.requireContext() // requireContext() 在 Fragment 未附加时会抛出异常
            else -> null // 如果 host 既不是 Activity 也不是 Fragment，则没有 Context
        }

        if (context == null) {
            return null
        }

        // Photos go under cacheDir/images, and the folder is created the first time it is needed.
        val imageDir = File(context.cacheDir, "images")
        if (!imageDir.exists()) {
            imageDir.mkdirs()
        }
        // The timestamp in the file name is precise to the second and uses the default locale.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        photoFile = File(imageDir, "JPEG_$timeStamp.jpg")

        // The authority must match a FileProvider declared in the manifest whose paths cover this
        // folder. If it does not, getUriForFile throws, the error is logged and null is returned,
        // and launch then reports it as a failure.
        val authority = "${context.packageName}.fileprovider"
        return try {
            // 确保在你的 AndroidManifest.xml 中已正确配置了 FileProvider
            FileProvider.getUriForFile(context, authority, photoFile!!).also { photoUri = it }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("FilePickerHelper", "FileProvider configuration error. Check the authorities in your AndroidManifest.xml.")
            null
        }
    }
}
