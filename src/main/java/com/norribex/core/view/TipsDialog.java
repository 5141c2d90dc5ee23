/*
 * A confirmation dialog that places itself at the center, built on BaseBottomDialog. initView
 * binds the title, content, confirm and cancel views from the layout named by setContentResId.
 * showDialog fills and shows them, so it relies on initView having run first. Tapping either
 * button dismisses the dialog and then tells the optional callback: cancel reports as left,
 * confirm as right.
 */
package com.norribex.core.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.norribex.core.R;

public class TipsDialog extends BaseBottomDialog {
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvConfirm;
    private TextView mTvCancel;

    public TipsDialog(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void initView(Context context, View view) {
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mTvCancel = view.findViewById(R.id.tv_cancel);
    }

    @Override
    protected int setContentResId() {
        return R.layout.layout_tips_dialog;
    }

    /**
     * The left text labels the cancel view and the right text labels the confirm view. A null or
     * empty content is shown as an empty string. The listeners are set again on every call, which
     * replaces the ones set before.
     */
    public void showDialog(String title, String content, String left, String right) {
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        mTvTitle.setText(title);
        mTvConfirm.setText(right);
        mTvCancel.setText(left);
        mTvContent.setText(content);
        mTvCancel.setOnClickListener(this::click);
        mTvConfirm.setOnClickListener(this::click);
        show();
    }

    /**
     * The dialog is dismissed before the callback runs, so the callback sees it already closing.
     * Clicks from any other view id are ignored.
     */
    private void click(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
            if (mOnClickCallback != null) {
                mOnClickCallback.onLeftClick();
            }
        } else if (id == R.id.tv_confirm) {
            dismiss();
            if (mOnClickCallback != null) {
                mOnClickCallback.onRightClick();
            }
        }

    }

    public interface OnClickCallback {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * This may stay null, in which case a button tap only dismisses the dialog.
     */
    private OnClickCallback mOnClickCallback ;

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        mOnClickCallback = onClickCallback;
    }
}
