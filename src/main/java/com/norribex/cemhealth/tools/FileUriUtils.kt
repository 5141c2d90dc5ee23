package com.norribex.cemhealth.tools

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap

/**
 * 提供与 文件 Uri 相关的实用方法。
 */
object FileUriUtils {

    /**
     * 判断 Uri 对应的文件是否是 Word 文档。
     * @param context 上下文，用于访问 ContentResolver。
     * @param uri 文件的 Uri。
     * @return 如果是 Word 文档则返回 true，否则返回 false。
     */
    fun isWordDocument(context: Context, uri: Uri): Boolean {
        val mimeType = getMimeType(context, uri)
        // Only the .doc and .docx MIME types count as Word documents.
        return "application/msword" == mimeType ||
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document" == mimeType
    }

    /**
     * 获取 Uri 对应文件的文件名。
     *
     * 会尝试通过 ContentResolver 查询文件，如果失败则回退到 Uri 的最后段。
     * @param context 上下文，用于访问 ContentResolver。
     * @param uri 文件的 Uri。
     * @return 文件名字符串，如果无法确定则为 null。
     */
    fun getFileName(context: Context, uri: Uri): String? {
        // Only content URIs are queried for a display name. Other schemes, such as file, fall
        // through to the path.
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (columnIndex != -1) {
                        return cursor.getString(columnIndex)
                    }
                }
            }
        }
        // Falls back to the last path segment, e.g. "/storage/a/b.pdf" gives "b.pdf". A URI
        // without a path yields null.
        var result: String? = uri.path
        val cut = result?.lastIndexOf('/') ?: -1
        if (cut != -1) {
            result = result?.substring(cut + 1)
        }
        return result
    }

    /**
     * 获取 Uri 对应文件的 MIME 类型。
     *
     * @param context 上下文，用于访问 ContentResolver。
     * @param uri 文件的 Uri。
     * @return MIME 类型字符串，如果无法确定则为 null。
     */
    fun getMimeType(context: Context, uri: Uri): String? {
        // 首先尝试通过 ContentResolver 获取 MIME 类型
        val mimeType = context.contentResolver.getType(uri)
        if (mimeType != null) {
            return mimeType
        }
        // 如果 ContentResolver 无法确定，则尝试通过文件扩展名获取
        // 这对于非 content URI (例如 file://) 可能是必要的
        val fileName = getFileName(context, uri)
        // With no dot the extension is "", so null is returned. "report.PDF" is looked up as
        // "pdf".
        val extension = fileName?.substringAfterLast('.', "") // 获取扩展名
        if (!extension.isNullOrEmpty()) {
            val mimeTypeMap = MimeTypeMap.getSingleton()
            // This may still be null when the extension is unknown to MimeTypeMap.
            return mimeTypeMap.getMimeTypeFromExtension(extension.lowercase())
        }
        return null // 无法确定 MIME 类型
    }

    /**
     * 获取 Uri 对应文件的大小。
     *
     * 会尝试通过 ContentResolver 查询文件大小。
     * @param context 上下文，用于访问 ContentResolver。
     * @param uri 文件的 Uri。
     * @return 文件大小（字节），如果无法确定则为 0。
     */
    fun getFileSize(context: Context, uri: Uri): Long {
        // 通过 ContentResolver 查询 Uri 的元数据
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // OpenableColumns.SIZE 是 ContentResolver 提供的标准列
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (sizeIndex != -1) {
                    return cursor.getLong(sizeIndex)
                }
            }
        }

        // 无法获取到文件大小，打印错误日志并返回 0
        Log.e("FileSize", "无法通过 ContentResolver 查询到文件大小，uri: $uri")
        // 0 means unknown here, which cannot be told apart from an empty file.
        return 0L
    }

    /**
     * 判断 Uri 对应的文件是否是图片 (JPEG 或 PNG)。
     * @param context 上下文，用于访问 ContentResolver。
     * @param uri 文件的 Uri。
     * @return 如果是 JPEG 或 PNG 图片则返回 true，否则返回 false。
     */
    fun isImage(context: Context, uri: Uri): Boolean {
        val mimeType = getMimeType(context, uri)
        // Other image types such as GIF or WebP return false.
        return "image/jpeg" == mimeType || "image/png" == mimeType
    }

    /**
     * 判断 Uri 对应的文件是否是 PDF 文档。
     * @param context 上下文，用于访问 ContentResolver。
     * @param uri 文件的 Uri。
     * @return 如果是 PDF 文档则返回 true，否则返回 false。
     */
    fun isPdf(context: Context, uri: Uri): Boolean {
        return "application/pdf" == getMimeType(context, uri)
    }

}
