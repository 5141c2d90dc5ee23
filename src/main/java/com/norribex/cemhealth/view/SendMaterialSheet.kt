/*
 * A bottom sheet offering three ways to attach material: pick an image, take a photo or pick a
 * file. Each of those buttons dismisses the sheet, then calls onSelected with the matching code
 * from the companion object. The close icon only dismisses. Title and support-file texts come from
 * the arguments Bundle under title, supportFile and supportFileType, and replace the layout's own
 * text only when non-empty.
 */
package com.norribex.cemhealth.view

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norribex.cemhealth.R
import com.norribex.core.ext.argumentWithDefault
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * onSelected receives PICK_IMAGE, TAKE_PHOTO or PICK_FILE. It comes through the constructor rather
 * than the arguments Bundle; a sheet the system re-creates has none and ignores the choice.
 */
class SendMaterialSheet(private val onSelected: (id: Int) -> Unit = {}) : BottomSheetDialogFragment() {
    // The codes handed to onSelected. Callers tell the choices apart by these values, so changing
    // one changes what callers receive.
    companion object {
        val PICK_IMAGE = 1
        val TAKE_PHOTO = 2
        val PICK_FILE = 3
    }

    // All three are read from the arguments with an empty-string default, so a missing key keeps
    // the text from the layout, through the isEmpty checks in onViewCreated.
    private val title by argumentWithDefault("title", "")
    private val supportFile by argumentWithDefault("supportFile", "")
    private val supportFileType by argumentWithDefault("supportFileType", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_ai_chat_option_file, container, false)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).apply {
            // 移除背景色，才能展现圆角
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }

        view.findViewById<View>(R.id.iv_close)?.setOnClickListener{
            dismiss()
        }

        view.findViewById<View>(R.id.btn_pick_image)?.setOnClickListener{
            // In every option, dismiss comes before the callback, so the sheet is already closing
            // when onSelected runs.
            dismiss()
            onSelected(PICK_IMAGE)
        }
        view.findViewById<View>(R.id.btn_take_photo)?.setOnClickListener{
            dismiss()
            onSelected(TAKE_PHOTO)
        }
        view.findViewById<View>(R.id.btn_pick_file)?.setOnClickListener{
            dismiss()
            onSelected(PICK_FILE)
        }
        // TextUtils.isEmpty counts both null and an empty string as empty.
        if (!TextUtils.isEmpty(title)) {
            view.findViewById<TextView>(R.id.tv_title)?.text = title
        }
        if (!TextUtils.isEmpty(supportFile)) {
            view.findViewById<TextView>(R.id.tv_support_file)?.text = supportFile
        }
        if (!TextUtils.isEmpty(supportFileType)) {
            view.findViewById<TextView>(R.id.tv_support_file_type)?.text = supportFileType
        }
    }
}
