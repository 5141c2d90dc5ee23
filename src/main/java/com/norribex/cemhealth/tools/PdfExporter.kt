/*
 * Renders a bitmap onto one PDF page below a line of text, then writes the page to output.pdf in
 * the app's external files directory, replacing any earlier file.
 */
package com.norribex.cemhealth.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object PdfExporter {

    fun exportBitmapToPdf(bitmap: Bitmap, context: Context) {
        val pdfDocument = PdfDocument()
        val pageInfo = PdfDocument.PageInfo.Builder(595, 842, 1).create() // A4 尺寸：595x842
        val page = pdfDocument.startPage(pageInfo)

        val canvas: Canvas = page.canvas
        val paint = Paint()

        // 绘制一些文本（可选）
        paint.color = Color.BLACK
        canvas.drawText("Hello PDF!", 100f, 100f, paint)

        // 计算缩放比例
        val bitmapWidth = bitmap.width
        val bitmapHeight = bitmap.height
        val aspectRatio = bitmapHeight.toFloat() / bitmapWidth
        val pageWidth = pageInfo.pageWidth - 20  // 减去一些边距
        // The image spans the page width less 10 on each side, with its height kept in proportion.
        // For example, a 1000x500 bitmap is drawn 575 wide and 287 high, so dest is (10, 200, 585,
        // 487).
        val pageHeight = (pageWidth * aspectRatio).toInt()  // 根据宽高比计算高度

        // 缩放图片并绘制到 PDF
        val src = Rect(0, 0, bitmapWidth, bitmapHeight)
        val dest = Rect(10, 200, 10 + pageWidth, pageHeight + 200)  // 绘制到页面的某个区域

        // 显示缩放后的图片
        val matrix = Matrix()
        matrix.postTranslate(10f, 200f)  // 平移到指定位置
        // preScale puts the scale before the existing translation, so each point is scaled first
        // and then shifted to (10, 200).
        matrix.preScale(dest.width() / bitmapWidth.toFloat(), dest.height() / bitmapHeight.toFloat())  // 缩放

        // 绘制图片
        canvas.drawBitmap(bitmap, matrix, paint)

        // 完成页面
        pdfDocument.finishPage(page)

        // 获取外部存储的路径
        val filePath = File(context.getExternalFilesDir(null), "output.pdf")

        // IOExceptions are only printed, so the caller gets no sign that a write failed.
        try {
            FileOutputStream(filePath).use { outputStream ->
                pdfDocument.writeTo(outputStream)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        pdfDocument.close() // 关闭文档
    }

}
