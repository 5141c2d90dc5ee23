/*
 * Centred confirmation dialog with a title, content and two buttons, built on BaseBottomDialog.
 * showTips fills in the texts, attaches the click handler to both buttons and shows the dialog.
 * Each button dismisses the dialog and then calls the matching listener method.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norribex.core.R;

public class TipsDialog extends BaseBottomDialog {

    public interface TipsClickListener
    {
        void onCancel();
        void onConfirm();
    }

    public TextView titleView, confirmButton, cancelButton, contentTextView;

    public TipsClickListener listener;

    public void setListener(TipsClickListener listener) {
        this.listener = listener;
    }

    public TipsDialog(@NonNull Context context) {
        super(context);
        // The base constructor has already bound the views and set bottom gravity; this moves the
        // dialog to the centre.
        setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tips_dialog;
    }

    @Override
    public void bindViews(Context context, View rootView) {
        titleView = rootView.findViewById(R.id.tv_title);
        contentTextView = rootView.findViewById(R.id.tv_content);
        confirmButton = rootView.findViewById(R.id.tv_confirm);
        cancelButton = rootView.findViewById(R.id.tv_cancel);
    }


    /**
     * Dismisses first, then reports to the listener if one is set; other view ids are ignored.
     */
    public final void onButtonClick(View v) {
        int viewId  = v.getId();
        if (viewId == R.id.tv_cancel) {
            // 点击了取消按钮
            this.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        } else if (viewId == R.id.tv_confirm) {
            // 点击了确定按钮
            this.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public void showTips(String title,String content, String cancelText, String confirmText) {
        // A null or empty content becomes "".
        if(TextUtils.isEmpty(content))
        {
            content = "";
        }
        this.titleView.setText(title);
        this.confirmButton.setText(confirmText);
        this.cancelButton.setText(cancelText);
        this.contentTextView.setText(content);
        // Handlers are attached on every showTips call, replacing the previous ones. The base
        // dialog starts non-cancelable, so unless a caller changes that, these buttons are the
        // only way to close it.
        cancelButton.setOnClickListener(this::onButtonClick);
        confirmButton.setOnClickListener(this::onButtonClick);
        show();
    }
}
