package com.norribex.cemhealth.tools

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapSaver {


    /**
     * 将 Bitmap 保存到指定路径。
     *
     * @param bitmap 要保存的 Bitmap 对象。
     * @param file 要保存到的 File 对象。
     * @param format 图片格式 (例如 Bitmap.CompressFormat.PNG, Bitmap.CompressFormat.JPEG)。
     * @param quality 图片质量 (0-100 for JPEG and WEBP, 忽略 for PNG)。
     * @return 如果保存成功则返回 true，否则返回 false。
     */
    fun saveBitmap(bitmap: Bitmap, file: File, format: Bitmap.CompressFormat?, quality: Int): Boolean {
        val parentDir = file.parentFile
        // If the parent directory cannot be created, false is returned without writing anything.
        if (parentDir != null && !parentDir.exists()) {
            val mkdirs = parentDir.mkdirs() // 如果父目录不存在则创建
            if (!mkdirs) {
                return false
            }
        }
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            // format must be non-null. A null value throws NullPointerException, which the
            // IOException handler does not catch.
            val success = bitmap.compress(format!!, quality, fos)
            return success
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                if (fos != null) {
                    fos.flush()
                    fos.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // The bitmap is recycled after every call, whether saving succeeded or not, so callers
            // must not use it afterwards.
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
        return false
    }
}
