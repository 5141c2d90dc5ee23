/*
 * Bottom popup asking the user to grant a permission, with an image, a title, a text and two
 * buttons whose labels the caller supplies. showPop fills and shows it. Either button calls the
 * click callback, marks the close as user-initiated and dismisses. The dismiss listener then
 * reports that flag, which stays false when the popup closes another way, such as an outside
 * touch.
 */
package com.norribex.core.view;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.norribex.core.R;

public class PermissionPopWindow extends BottomBasePopWindow implements View.OnClickListener {

    private final TextView mTvTitle;
    private final TextView mTvContent ;
    private final ImageView mIvLocation ;
    private final Button mBtOpen;
    private final TextView mTvNotOpen ;
    private OnClickCallback mOnClickCallback;
    private OnDismissCallback mOnDismissCallback;
    /**
     * False from each showPop until a button is clicked; lets the dismiss callback tell a button
     * close from any other close.
     */
    private boolean initiativeCancel = false;

    public PermissionPopWindow(Context context) {
        super(context);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvContent = view.findViewById(R.id.tv_content);
        mIvLocation = view.findViewById(R.id.iv_location);
        mBtOpen = view.findViewById(R.id.bt_open);
        mTvNotOpen = view.findViewById(R.id.tv_not_open);

        mTvNotOpen.setOnClickListener(this);
        mBtOpen.setOnClickListener(this);
        getContentView().setFocusable(true);
        getContentView().setFocusableInTouchMode(true);
        this.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling.
                return false;
            }
        });
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnDismissCallback != null) {
                    // initiativeCancel is reset only by showPop, so it reflects the most recent
                    // showing.
                    mOnDismissCallback.onDismiss(initiativeCancel);
                }
            }
        });

    }

    @Override
    public int setContentView() {
        return R.layout.layout_permission_pop_window;
    }

    public void showPop(View parent,@DrawableRes int res, String title, String content,
                        String rightText, String leftText,OnClickCallback onClickCallback){
        // Nothing happens while the popup is already showing, so a second call neither changes the
        // text nor replaces the callback.
        if (!this.isShowing()) {
            initiativeCancel = false;
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            mOnClickCallback = onClickCallback;
            mIvLocation.setImageResource(res);
            mTvTitle.setText(title);
            mTvContent.setText(content);
            mTvNotOpen.setText(leftText);
            mBtOpen.setText(rightText);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_not_open) {
            if (mOnClickCallback != null) {
                mOnClickCallback.onDisagree();
            }
        } else if (view.getId() == R.id.bt_open) {
            if (mOnClickCallback != null) {
                mOnClickCallback.onAgree();
            }

        }
        // Set after the click callback and before dismiss, so the dismiss callback sees true.
        initiativeCancel = true;
        this.dismiss();

    }

    @Override
    public void dismiss() {
        Log.d("PopWindow", "dismiss:" + initiativeCancel);
        super.dismiss();
    }

    public void setOnDismissCallback(OnDismissCallback onDismissCallback) {
        this.mOnDismissCallback = onDismissCallback;
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        // Also replaced by the callback passed to each showPop.
        this.mOnClickCallback = onClickCallback;
    }


    public interface OnDismissCallback {
        void onDismiss(boolean initiative);

    }

    public interface OnClickCallback {
        void onAgree();

        void onDisagree();

    }

}
