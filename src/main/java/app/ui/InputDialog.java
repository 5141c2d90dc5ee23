/*
 * Shows a bottom sheet with a title, a text field and two buttons, and reports the user's choice
 * through InputCallback. bindViews only looks up the views, and setupDialog depends on them: it
 * fills in the texts, applies the length limit, attaches click listeners and shows the sheet. Both
 * buttons route to onButtonClick, which dismisses the dialog before notifying the callback, and
 * confirm passes the trimmed text.
 */
package app.ui;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.norribex.core.R;

public class InputDialog extends BaseBottomDialog {
    public AppCompatEditText contentEdit;
    public TextView titleView;
    public TextView confirmButton;
    public TextView cancelButton;
    public InputCallback callback;

    public InputDialog(@NonNull Context context) {
        super(context);
        // 80 = Gravity.BOTTOM
        setGravity(80);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_input_dialog;
    }

    @Override
    public void bindViews(Context context, View contentView) {
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        contentEdit = (AppCompatEditText) contentView.findViewById(R.id.et_content);
        confirmButton = (TextView) contentView.findViewById(R.id.tv_confirm);
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
    }

    /**
     * Dismissal comes before the callback in both branches; taps from any other view id do
     * nothing.
     */
    public final void onButtonClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
            InputCallback inputCallback = callback;
            if (inputCallback != null) {
                inputCallback.onCancel();
                return;
            }
            return;
        }
        if (id == R.id.tv_confirm) {
            dismiss();
            // Leading and trailing whitespace is dropped, so an input of "  abc " reaches
            // onConfirm as "abc".
            String name = contentEdit.getText().toString().trim();
            InputCallback inputCallback2 = callback;
            if (inputCallback2 != null) {
                inputCallback2.onConfirm(name);
            }
        }
    }

    public void setCallback(InputCallback onClickCallback) {
        callback = onClickCallback;
    }

    /**
     * leftBtText labels cancel and rightBtText labels confirm; maxLength caps input through a
     * single LengthFilter that replaces any filters already set.
     */
    public void setupDialog(String title, String hint, String content, String leftBtText, String rightBtText, int maxLength) {
        String newHint = hint;
        // A null or empty hint becomes an empty string.
        if (TextUtils.isEmpty(newHint)) {
            newHint = "";
        }
        titleView.setText(title);
        confirmButton.setText(rightBtText);
        cancelButton.setText(leftBtText);
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        contentEdit.setFilters(filters);
        contentEdit.setHint(newHint);
        // A null or empty content leaves the field's current text as it is rather than clearing
        // it.
        if (!TextUtils.isEmpty(content)) {
            contentEdit.setText(content);
        }
        final InputDialog mVerifyDialog = this;
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                mVerifyDialog.onButtonClick(view);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                mVerifyDialog.onButtonClick(view);
            }
        });
        show();
    }

    public interface InputCallback {
        void onCancel();

        void onConfirm(String text);
    }
}
