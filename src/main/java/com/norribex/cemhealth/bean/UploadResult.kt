/*
 * Immutable record tying an id and Uri to an UploadState and file URL, all required.
 */
package com.norribex.cemhealth.bean

import android.net.Uri
import holder.UploadStatusHolder.UploadState

data class UploadResult(
    val id: String,
    val uri: Uri,
    val state: UploadState,
    val fileUrl: String
)
