/*
 * Shows a QR code with a logo, plus a message, in a centered dialog sized to its content that
 * fades in and out. bindViews finds the image and text views and applies the centering; showQrCode
 * fills them in and shows the dialog.
 */
package com.norribex.cemhealth.view

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.ui.BaseBottomDialog
import app.util.QrCodes
import com.norribex.cemhealth.R

/**
 * 二维码弹窗。
 */
class QrCodeDialog(context: Context) : BaseBottomDialog(context) {

    private var qrCodeImage: ImageView? = null
    private var messageText: TextView? = null

    override fun getLayoutId(): Int = R.layout.layout_qrcode_dialog

    override fun bindViews(
        context: Context,
        view: View?,
    ) {
        qrCodeImage = view?.findViewById(R.id.iv_qrcode)
        messageText = view?.findViewById(R.id.tv_message)
        setGravity(Gravity.CENTER)
    }

    override fun setGravity(gravity: Int) {
        // This does not call the base implementation, and the !! throws if the dialog or its
        // window is not yet available.
        val window = dialog?.window!!
        val layoutParams = window.attributes.apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window.setGravity(gravity)
        window.attributes = layoutParams
        window.setWindowAnimations(R.style.DialogAnimationFadeInOut)
    }

    fun showQrCode(userId : String, logo : Bitmap, message: String) {
        val bitmap = QrCodes.createDefaultQrWithImage(userId, logo)
        qrCodeImage?.setImageBitmap(bitmap)
        messageText?.text = message
        setCanceledOnTouchOutside(true)

        // 释放Bitmap资源
        if (!logo.isRecycled) {
            logo.recycle()
        }

        show()
    }
}
