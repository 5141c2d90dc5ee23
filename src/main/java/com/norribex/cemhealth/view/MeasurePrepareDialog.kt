/*
 * Builds a plain dialog around the inflated measure-prepare layout, sized to full screen width and
 * content height with a 20dp margin on each side. The window gets a transparent background, so
 * only the inflated layout is drawn.
 */
package com.norribex.cemhealth.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.BaseBottomDialog
import com.norribex.cemhealth.databinding.LayoutMeasurePrepareDialogBinding

class MeasurePrepareDialog(context: Context) : Dialog(context) {

    /**
     * Inflated with no parent, so the layout params passed to setContentView below decide its size
     * and margins.
     */
    private val binding: LayoutMeasurePrepareDialogBinding =
        LayoutMeasurePrepareDialogBinding.inflate(LayoutInflater.from(context), null, false)

    init {
        // 设置默认的布局参数
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // 设置上下左右边距为 20dp
            val margin = BaseBottomDialog.dpToPx(context.applicationContext,20f)
            setMargins(margin, margin, margin, margin)
        }

        // 设置布局和参数
        setContentView(binding.root, layoutParams)
        window?.apply {
            val windowAttributes = attributes
            windowAttributes.width = ViewGroup.LayoutParams.MATCH_PARENT // 宽度设置为满屏
            windowAttributes.height = ViewGroup.LayoutParams.WRAP_CONTENT // 高度包裹内容
            // Writing the attributes back is what makes the window apply the changed width and
            // height; editing the returned object alone does not.
            attributes = windowAttributes
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设置透明背景
        }
    }
}
