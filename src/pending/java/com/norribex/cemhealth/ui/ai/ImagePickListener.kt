/*
 * Handles file picker results for images. A successful pick reveals the image picker view if it is
 * hidden and gives the image a random UUID task id. The same id goes to the displayed item and to
 * the upload the view model starts, so the two can be matched. Failures are only logged.
 */
package com.norribex.cemhealth.ui.ai

import android.net.Uri
import android.view.View
import com.norribex.cemhealth.tools.FilePickerHelper
import app.logging.Logger as AppLogger
import java.util.UUID

class ImagePickListener(
    private val f: AIChatFragment
) : FilePickerHelper.OnPickResultListener {
    override fun onSuccess(uri: Uri, absolutePath: String?) {
        AppLogger.debug("onSuccess:uri:$uri,absolutePath:$absolutePath")
        if (f.binding.imagePickerView.visibility == View.GONE) {
            f.binding.imagePickerView.visibility = View.VISIBLE
        }
        val taskId = UUID.randomUUID().toString()

        f.binding.imagePickerView.addItem(uri, taskId)
        f.viewModel.uploadFile(f.requireActivity(), uri, taskId)
    }

    override fun onFailure(message: String) {
        AppLogger.debug("onFailure:message:$message")
    }
}
