/*
 * Uploads one user-picked file as a multipart part and reports the outcome on the model's
 * uploadResult, tagged with the caller's id and Uri. Images are first compressed into a File that
 * FileUploadRequestBody streams; other files are streamed straight from the Uri. The repository
 * result picks the state: success with a non-empty URL gives UPLOAD_SUCCESS, anything else gives
 * UPLOAD_FAILURE with an empty URL.
 */
package com.norribex.cemhealth.ui.main

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.norribex.cemhealth.bean.UploadFileResultBean
import com.norribex.cemhealth.bean.UploadResult
import com.norribex.cemhealth.tools.FileUriUtils
import com.norribex.cemhealth.tools.ImageFileHelper
import holder.UploadStatusHolder.UploadState
import com.norribex.core.http.Results
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody
import java.io.File

class UploadFileCoroutine(
    private val context: Context,
    private val fileUri: Uri,
    private val model: MainViewModel,
    private val id: String
) {

    suspend fun run() {
        // Falls back to a fixed name when the Uri yields none; this becomes the part's file name.
        val fileName = FileUriUtils.getFileName(context, fileUri) ?: "unknown_file"
        val contentResolver = context.contentResolver
        val fileContentType: String? = contentResolver.getType(fileUri)
        val image = FileUriUtils.isImage(context, fileUri)
        // The reference stays empty for non-images, whose body reads from the Uri instead.
        var file: Ref.ObjectRef<File?> = Ref.ObjectRef()
        if (image) {
            file.element = ImageFileHelper.compressImage(context, fileUri)
        }
        // This tag is passed along with the part to the repository's uploadFile.
        val typeTag = if (image) "image" else "file"
        val requestBody =
            FileUploadRequestBody(fileContentType, image, file, context, fileUri)
        val part: MultipartBody.Part =
            MultipartBody.Part.createFormData(
                "file",
                fileName,
                requestBody
            )

        Log.d("UploadHelper", "Uploading file...")

        when (val result =
            model.repository.uploadFile(typeTag, part)) {
            is Results.Success<UploadFileResultBean> -> {
                Log.d("UploadHelper", "Upload successful: $result")
                val fileUrl: String = result.data.fileUrl
                // A success whose body carries an empty URL is still reported as a failed upload.
                if (!TextUtils.isEmpty(fileUrl)) {
                    model.uploadResult.emit(
                        UploadResult(id, fileUri, UploadState.UPLOAD_SUCCESS, fileUrl)
                    )
                } else {
                    model.uploadResult.emit(
                        UploadResult(id, fileUri, UploadState.UPLOAD_FAILURE, "")
                    )
                }
            }

            is Results.Failure -> {
                Log.e("UploadHelper", "Upload failed: ${result.error.message}")
                model.uploadResult.emit(
                    UploadResult(id, fileUri, UploadState.UPLOAD_FAILURE, "")
                )
            }
        }
    }


}
