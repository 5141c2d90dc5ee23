/*
 * Compresses an image referenced by a content URI. The bytes are first copied into a file in the
 * cache directory. That file is then compressed on the IO dispatcher with the
 * CompressionConfigurator settings, and the copy is deleted afterwards.
 */
package com.norribex.cemhealth.tools

import android.content.Context
import android.net.Uri
import id.zelory.compressor.Compressor
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageFileHelper {

    private fun copyUriToTempFile(context: Context, uri: Uri): File {
        // A null stream becomes an IllegalStateException, which propagates out of compressImage.
        val inputStream: InputStream = context.contentResolver.openInputStream(uri)
            ?: throw IllegalStateException("Unable to open input stream for URI: $uri")

        val tempFile = File(context.cacheDir, "temp_${System.currentTimeMillis()}.jpg")

        inputStream.use { input ->
            FileOutputStream(tempFile).use { output ->
                input.copyTo(output)
            }
        }

        return tempFile
    }

    suspend fun compressImage(context: Context, uri: Uri): File =
        withContext(Dispatchers.IO) {
            val tempFile = copyUriToTempFile(context, uri)
            try {
                Compressor.compress(context, tempFile, compressionPatch = CompressionConfigurator)
            } finally {
                tempFile.delete()
            }
        }

}
