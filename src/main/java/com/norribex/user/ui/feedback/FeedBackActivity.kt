/*
 * Lets the user write feedback text, enter a contact, attach up to three images and submit them
 * through FeedBackViewModel. Tapping the add slot of the nine-photo layout requests a media
 * permission, and the permission callbacks open ImagePicker. The picker's result comes back in
 * onActivityResult and is appended to selectedImages, which the layout then shows. Submitting
 * checks that the description and contact are not empty, shows a loading dialog and calls the view
 * model. The activity finishes when submitting1 emits true.
 */
package com.norribex.user.ui.feedback

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.norribex.core.ext.trimmedText
import com.norribex.core.ext.showToastRes
import com.lcw.library.imagepicker.ImagePicker
import com.norribex.core.tools.Widget
import com.norribex.ninephoto.view.BGASortableNinePhotoLayout
import com.norribex.user.R
import com.norribex.user.databinding.ActivityFeedBackBinding
import input.PhoneTextWatcher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.MaxLengthWatcher
import app.util.PermissionHelper

/**
 * 用户反馈页面：输入反馈内容和联系方式、上传图片并提交。
 */
@Route(path = "/user/feedback_activity")
class FeedBackActivity :
    Hilt_FeedBackActivity<FeedBackViewModel, ActivityFeedBackBinding>(), BGASortableNinePhotoLayout.Delegate,
    PermissionHelper.PermissionCallback {


    // 权限请求结果回调函数
    override fun onPermissionResult(
        requestCode: Int,
        allGranted: Boolean,
        permissions: List<String>?,
        deniedPermissions: List<String>?
    ) {
        // Called by PermissionHelper after requestImagePermission registers this activity as its
        // callback; a full grant opens the picker directly.
        if (allGranted) {
            openImagePicker()
        } else {
            // When some permissions are denied, the picker still opens if CAMERA is among them;
            // any other denial only shows the storage-permission toast.
            if (deniedPermissions != null && deniedPermissions.contains(Manifest.permission.CAMERA)) {
                openImagePicker()
            } else {
                showToastRes(R.string.feed_back_need_storage_permission)
            }
        }
    }

    private var permissionHelper: PermissionHelper? = null
    /**
     * Passed to ImagePicker.start and matched in onActivityResult to recognise the picker's
     * result.
     */
    private val imageRequestCode = 700
    /**
     * Paths gathered across picker sessions; shown in ninePhoto and sent on submit.
     */
    private val selectedImages = ArrayList<String>()


    /**
     * Caps both the layout's item count and the number of images the picker lets the user select.
     */
    private val maxImageCount = 3
    /**
     * Shared by MaxLengthWatcher and the entered-count text, so the limit and the counter stay in
     * step.
     */
    private val maxContentLength = 500

    override fun initViews() {}
    override fun initData(bundle: Bundle?) {
        setLeftTitle(R.string.user_feedback)

        viewBinding.ninePhoto.setDelegate(this)
        viewBinding.ninePhoto.setMaxItemCount(maxImageCount)

        // 初始化计数显示
        viewBinding.editNumber.text =
            getString(
                R.string.entered,
                viewBinding.editContent.text.length,
                maxContentLength
            )

        // 监听输入框，显示输入长度
        viewBinding.editContent.addTextChangedListener(object :
            MaxLengthWatcher(viewBinding.editContent, maxContentLength) {
            // Only refreshes the counter with the current length against maxContentLength.
            override fun afterTextChanged(editable: Editable?) {
                // 更新输入个数显示
                viewBinding.editNumber.text =
                    getString(
                        R.string.entered,
                        viewBinding.editContent.text.length,
                        maxContentLength
                    )
            }
        })

        // 联系方式输入监听
        viewBinding.editContact.addTextChangedListener(PhoneTextWatcher(viewBinding.editContact))

        viewBinding.btnSubmit.setOnClickListener { submitFeedback() }

        // 监听提交结果，成功后关闭页面
        viewModel.submitting1
            .onEach { success ->
                if (success) {
                    // Only a true emission closes the page; false leaves the form open for another
                    // attempt.
                    finish()
                }
            }
            .launchIn(lifecycleScope)
    }

    // 请求图片选择权限
    fun requestImagePermission() {
        // The helper is created on the first request and reused for later taps; the callback is
        // set again on each call.
        if (permissionHelper == null) {
            permissionHelper = PermissionHelper()
        }
        permissionHelper?.setCallback(this)

        val permissions = ArrayList<String>()

        // Android 13 (TIRAMISU) and later request READ_MEDIA_IMAGES; older versions request
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // Uses request code 100; the trailing lambda opens the picker only when its list holds
        // exactly one entry, CAMERA.
        permissionHelper?.requestPermissionsWithDialog(
            this,
            permissions,
            getString(R.string.feed_back_request_permission_remark),
            100
        ) { permissionList ->
            if (permissionList.size == 1 && permissionList.contains(Manifest.permission.CAMERA)) {
                openImagePicker()
            }
            0
        }
    }

    // 打开图片选择器，最多可选剩余的图片数量
    private fun openImagePicker() {
        // Example: with 1 image already selected, the picker allows 3 - 1 = 2 more; with 3
        // selected, the method returns without opening it.
        val remainingCount = maxImageCount - selectedImages.size
        if (remainingCount <= 0) return

        ImagePicker.getInstance()
            .setTitle(getString(R.string.select_image_video))
            .showCamera(true)
            .showImage(true)
            .showVideo(false)
            .filterGif(false)
            .setMaxCount(remainingCount)
            .setSingleType(true)
            .setImageLoader(Widget())
            .start(this, imageRequestCode)
    }

    /**
     * 点击添加图片时，先请求权限
     */
    override fun onClickAddItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        index: Int,
        models: ArrayList<String>?
    ) {
        // Adding an image always goes through the permission request first.
        requestImagePermission()
    }

    override fun onClickItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        index: Int,
        model: String?,
        models: ArrayList<String>?
    ) {
    }

    override fun onItemExchanged(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        fromIndex: Int,
        toIndex: Int,
        models: ArrayList<String>?
    ) {
        // 图片的顺序发生改变时，无需处理
    }


    override fun onClickDeleteItem(
        sortableNinePhotoLayout: BGASortableNinePhotoLayout?,
        view: View?,
        index: Int,
        model: String?,
        models: ArrayList<String>?
    ) {
        if (selectedImages.size > index) {
            // 只从 BGASortableNinePhotoLayout 移除，不删除原文件
            sortableNinePhotoLayout?.removeItem(index)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 图片选择完成后处理选中的图片
        if (requestCode == imageRequestCode && resultCode == RESULT_OK) {
            // 获取返回的图片
            val images = data!!.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES)
            if (images != null) {
                if (images.isNotEmpty() && images.size > 0) {
                    selectedImages.addAll(images)
                    // The layout is reset to the whole gathered list, so earlier picks stay shown
                    // alongside the new ones.
                    viewBinding.ninePhoto.setData(selectedImages)
                }
            }
        }
    }

    fun submitFeedback() {
        val description = viewBinding.editContent.trimmedText
        val contact = viewBinding.editContact.trimmedText
        // Checks stop at the first empty field, description before contact; each shows its own
        // toast and sends no request.
        if (TextUtils.isEmpty(description)) {
            Toast.makeText(this, getString(R.string.feedbackEmpty), Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(contact)) {
            Toast.makeText(this, getString(R.string.inputPhoneOrEmail), Toast.LENGTH_SHORT).show()
            return
        }
        showLoadingDialog()
        // Sends question type 2 with the selected image paths and no log files; the outcome
        // arrives through submitting1.
        viewModel.submitFeedback(2, description, contact, selectedImages, null)
    }
}
