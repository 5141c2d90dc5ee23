/*
 * Streams one file as an OkHttp request body. Images are read from the prepared File in the shared
 * reference; other content is opened from the Uri through the ContentResolver. In both cases every
 * byte is copied into the sink and the streams are closed.
 */
package com.norribex.cemhealth.ui.main

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class FileUploadRequestBody(
    private val mimeType: String?,
    private val isImage: Boolean,
    private val file: Ref.ObjectRef<File?>,
    private val context: Context,
    private val fileUri: Uri
) : RequestBody() {

    override fun contentType(): MediaType? {
        return mimeType?.toMediaTypeOrNull()
    }

    /**
     * Returning -1 tells OkHttp the length is unknown, so no Content-Length comes from this body.
     */
    override fun contentLength(): Long {
        return -1L
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        if (isImage) {
            // file.element is read only when the body is written, so it must already be set by
            // then.
            FileInputStream(file.element).use { fis ->
                fis.source().use { source ->
                    sink.writeAll(source)
                }
            }
        } else {

            // A null stream from the resolver becomes an IOException that names the Uri.
            val stream = context.contentResolver.openInputStream(fileUri)
                ?: throw IOException("\u65E0\u6CD5\u4E3A URI \u6253\u5F00\u6D41: $fileUri")
            stream.use { ins ->
                ins.source().use { source ->
                    sink.writeAll(source)
                }
            }
        }
    }


}
