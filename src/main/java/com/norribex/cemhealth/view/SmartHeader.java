/*
 * Extends the refresh library's classic header with setContent, which writes straight into the
 * inherited title text view.
 */
package com.norribex.cemhealth.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class SmartHeader extends ClassicsHeader {
    public SmartHeader(Context context) {
        super(context);
    }

    public SmartHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        mTitleText.setText(content);
    }
}
