package com.norribex.cemhealth.tools

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Written from its caller (EcgAnalyseActivity): a bitmap as Base64 PNG text for the AI request. */
object ImageUtils {
    fun bitmapToBase64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
