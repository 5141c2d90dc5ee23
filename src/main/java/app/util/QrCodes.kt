package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Makes QR code bitmaps (zxing), with a logo drawn in the middle.
 */
object QrCodes {
    private const val SIZE = 600

    /** The logo covers a fifth of the side; the high error correction keeps the code readable. */
    @JvmStatic
    fun createDefaultQrWithImage(content: String, logo: Bitmap): Bitmap {
        val hints = mapOf(EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H, EncodeHintType.MARGIN to 1)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints)
        val pixels = IntArray(SIZE * SIZE) { if (matrix.get(it % SIZE, it / SIZE)) Color.BLACK else Color.WHITE }
        val bitmap = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
        val side = SIZE / 5
        val left = (SIZE - side) / 2
        Canvas(bitmap).drawBitmap(logo, null, Rect(left, left, left + side, left + side), null)
        return bitmap
    }
}
