package com.norribex.cemhealth.tools

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * A Kotlin utility object to safely copy files from the assets directory into
 * the app's internal storage, creating directories as needed.
 */
object AssetFileCopier {

    /**
     * Copies a single file from assets to a specified directory within internal storage.
     *
     * @param context The application's context.
     * @param assetFilePath The full path of the file within the assets directory (e.g., "images/logo.png" or as is).
     * @param targetDirectoryInternal The name of the directory within the app's files directory where the file should be copied.
     * If null, the file is copied directly into the root of context.filesDir.
     * Subdirectories in targetDirectoryInternal (e.g., "media/sounds") will be created if they don't exist.
     * @return The File object of the copied file in internal storage if successful, null otherwise.
     */
    fun copyAssetToFile(context: Context, assetFilePath: String, targetDirectoryInternal: String? = null): File? {
        // The target directory is created only when a name is given. If that creation fails,
        // opening the output stream below throws and the method returns null.
        val assetManager = context.assets
        val targetParentDir: File = if (targetDirectoryInternal != null) {
            File(context.filesDir, targetDirectoryInternal).also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
        } else {
            context.filesDir
        }

        // Only the last path segment is kept, so "images/logo.png" is written as "logo.png" in the
        // target directory. Assets with the same file name in different folders map to the same
        // output file.
        val fileName = assetFilePath.substringAfterLast("/")
        val outputFile = File(targetParentDir, fileName)

        // An already copied file is reused as is
        if (outputFile.exists()) {
            return outputFile
        }

        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            inputStream = assetManager.open(assetFilePath)
            outputStream = FileOutputStream(outputFile)
            val buffer = ByteArray(4096)
            var read: Int
            // Copies in 4096-byte chunks until read returns -1. A 10000-byte asset is written as
            // 4096 + 4096 + 1808 bytes.
            while (true) {
                read = inputStream.read(buffer)
                if (read != -1) {
                    outputStream.write(buffer, 0, read)
                } else {
                    break
                }
            }
            outputStream.flush()
            return outputFile
        } catch (e: IOException) {
            e.printStackTrace()
            // Removing the partial file keeps the existence check above from returning a truncated
            // copy on a later call.
            if (outputFile.exists()) { // Attempt cleanup if error occurred
                outputFile.delete()
            }
            return null
        } finally {
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Recursively copies a directory and its contents from assets to internal storage.
     *
     * @param context The application's context.
     * @param assetDirPath The path of the directory within the assets folder (e.g., "templates" or "webfonts").
     * Use an empty string for the root of the assets folder.
     * @param targetDirectoryInternal The path within the app's files directory where the assetDirPath
     * should be copied (e.g., "webview_data/templates").
     * Subdirectories will be created.
     * @return True if all directories and files were copied successfully, false otherwise.
     */
    fun copyAssetDirectory(context: Context, assetDirPath: String, targetDirectoryInternal: String): Boolean {
        val assetManager = context.assets
        val targetDirFile = File(context.filesDir, targetDirectoryInternal)
        if (!targetDirFile.exists()) {
            targetDirFile.mkdirs()
        }

        try {
            // The list holds entry names relative to assetDirPath, not full paths. A null listing
            // is treated as failure.
            val files = assetManager.list(assetDirPath)
            if (files == null) {
                return false
            }

            for (fileOrDirName in files) {
                // With an empty assetDirPath, entries are at the assets root, so no leading "/" is
                // added.
                val currentAssetPath = if (assetDirPath.isEmpty()) fileOrDirName else "$assetDirPath/$fileOrDirName"

                // An entry counts as a directory when listing it yields any contents
                val isTargetDirectory = try {
                    val subFiles = assetManager.list(currentAssetPath)
                    !subFiles.isNullOrEmpty()
                } catch (e: Exception) {
                    false
                }


                if (isTargetDirectory) {
                    // Recursively copy subdirectory
                    val success = copyAssetDirectory(context, currentAssetPath, "$targetDirectoryInternal/$fileOrDirName")
                    if (!success) {
                        // Copying stops at the first failure. Entries already copied stay in
                        // place.
                        return false // Propagate failure
                    }
                } else {
                    // Copy file
                    val copiedFile = copyAssetToFile(context, currentAssetPath, targetDirectoryInternal)
                    if (copiedFile == null) {
                        return false // Propagate failure
                    }
                }
            }
            return true // All files and directories copied successfully
        } catch (e: IOException) {
            e.printStackTrace()
            return false // An I/O error occurred.
        }
    }
}
