/*
 * Shows a bottom popup describing a permission, with an icon, a title, a message, an allow button
 * and a decline link. showPopup fills these in and stores a PermissionCallback. A tap calls
 * onAllow or onDeny, marks isClickButton and dismisses the popup. Every dismissal, from a tap or
 * otherwise, reaches the dismiss listener, which passes isClickButton to the DismissCallback so
 * the caller can tell a button choice from any other close.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.norribex.core.R;

public class PermissionPopup extends BasePopup implements View.OnClickListener {
    public PermissionCallback callback;
    public DismissCallback dismissCallback;
    /**
     * Reset to false by each showPopup that actually shows; set to true only in onClick, before
     * dismiss runs.
     */
    public boolean isClickButton = false;
    /**
     * Field initializers run after the BasePopup constructor, so contentView must already be set
     * there.
     */
    public final TextView titleView = (TextView) contentView.findViewById(R.id.tv_title);
    public final TextView contentText = (TextView) contentView.findViewById(R.id.tv_content);
    public final ImageView iconView = (ImageView) contentView.findViewById(R.id.iv_location);
    public final Button bt_allow = (Button) contentView.findViewById(R.id.bt_open);
    public final TextView notAllowedView = (TextView) contentView.findViewById(R.id.tv_not_open);

    public interface DismissCallback {
        void onDismissed(boolean isClickButton);
    }

    /**
     * Static accessors used by the anonymous dismiss listener below.
     */
    public static DismissCallback getDismissCallback(PermissionPopup popup) {
        return popup.dismissCallback;
    }

    public static boolean isClickButton(PermissionPopup popup) {
        return popup.isClickButton;
    }

    /**
     * Focusable content lets the popup take key and touch input; the interceptor returns false, so
     * it never consumes a touch.
     */
    public PermissionPopup(Context context) {
        super(context);
        notAllowedView.setOnClickListener(this);
        bt_allow.setOnClickListener(this);
        getContentView().setFocusable(true);
        getContentView().setFocusableInTouchMode(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The callback is read at dismiss time, so one set after showPopup is still used.
                if (PermissionPopup.getDismissCallback(PermissionPopup.this) != null) {
                    PermissionPopup.getDismissCallback(PermissionPopup.this).onDismissed(PermissionPopup.isClickButton(PermissionPopup.this));
                }
            }
        });
    }

    public void setDismissCallback(DismissCallback onDismissCallback) {
        this.dismissCallback = onDismissCallback;
    }

    /**
     * Does nothing while already showing, so a second call replaces neither the callback nor the
     * texts.
     */
    public void showPopup(View view, @DrawableRes int res, String title, String content, String confirmText,
            String cancelText, PermissionCallback okCallback) {
        if (!isShowing()) {
            // Cleared before showing so that a dismissal without a tap reports false.
            isClickButton = false;
            // 80 = Gravity.BOTTOM
            showAtLocation(view, 80, 0, 0);
            // The views are filled in after showAtLocation; okCallback replaces any callback set
            // through setCallback.
            callback = okCallback;
            iconView.setImageResource(res);
            titleView.setText(title);
            contentText.setText(content);
            notAllowedView.setText(cancelText);
            bt_allow.setText(confirmText);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_permission_pop_window;
    }

    /**
     * Logs the flag before delegating; the dismiss listener then reports the same value.
     */
    @Override
    public void dismiss() {
        Log.d("PopWindow", "dismiss:" + this.isClickButton);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_not_open) {
            PermissionCallback permissionCallback = this.callback;
            if (permissionCallback != null) {
                permissionCallback.onDeny();
            }
        } else if (v.getId() == R.id.bt_open) {
            PermissionCallback permissionCallback = this.callback;
            if (permissionCallback != null) {
                permissionCallback.onAllow();
            }
        }
        // Must be set before dismiss so that the dismiss listener reports true.
        isClickButton = true;
        dismiss();
    }

    public void setCallback(PermissionCallback onClickCallback) {
        this.callback = onClickCallback;
    }

    public interface PermissionCallback {
        void onAllow();

        void onDeny();
    }
}
