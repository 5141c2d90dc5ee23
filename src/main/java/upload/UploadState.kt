package upload

/** The chat and breath screens name the upload state from here. */
typealias UploadState = holder.UploadStatusHolder.UploadState
