/*
 * Builds and updates two kinds of Android dialogs: a spinner-style loading dialog with an optional
 * tip text, and a horizontal download progress dialog. showLoading creates and shows the loading
 * dialog, and updateLoadingMessage later finds its tip view again by id through the window's decor
 * view, so it only changes dialogs whose content holds a TextView with that id. dismissSafely
 * skips null or already hidden dialogs.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norribex.core.R;

public class DialogUtils {

    /**
     * Returns quietly for a null dialog or one that is not showing, so callers can call it on any
     * saved reference.
     */
    public static void dismissSafely(Dialog dialog){
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }
    /**
     * 等待框
     */
    public static Dialog showLoading(Context context, String tipTextStr) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        // Only this inner layout becomes the dialog content, not the inflated root; the tip view
        // must live inside it to be found here and by updateLoadingMessage.
        LinearLayout layout =  view
                .findViewById(R.id.dialog_loading_view);
        TextView tipTextView = (TextView) view.findViewById(R.id.tipTextView);
        tipTextView.setText(tipTextStr);
        // An empty or null tip hides the text view so only the spinner area shows.
        if(TextUtils.isEmpty(tipTextStr)){
            tipTextView.setVisibility(View.GONE);
        }

        Dialog dialog = new Dialog(context,R.style.WaitDialogStyle);
        // The back key can close the dialog but taps outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Width fills the screen and height wraps the content, centred vertically.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        dialog.show();
        return dialog;
    }

    /**
     * 进度条
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Progress and max are printed as given with a KB suffix, so callers must set them in
        // kilobytes: progress 512 of max 2048 shows "512 KB/2048 KB".
        dialog.setProgressNumberFormat("%1d KB/%2d KB");
        dialog.setTitle(context.getString(R.string.tips));
        dialog.setMessage(context.getString(R.string.downLoading));
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.incrementProgressBy(0);
        return dialog;
    }

    /**
     * 更新 loading dialog 的提示文字
     * @param dialog loading dialog
     * @param tipTextStr 提示文字
     */
    public static void updateLoadingMessage(Dialog dialog, String tipTextStr) {
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Looks the tip view up on every call rather than keeping a reference, and
                    // re-shows it when a non-empty text follows an empty one.
                    View view = decorView.findViewById(R.id.tipTextView);
                    if (view != null && (view instanceof TextView)) {
                        ((TextView) view).setText(tipTextStr);
                        if(!TextUtils.isEmpty(tipTextStr)){
                            view.setVisibility(View.VISIBLE);
                        }else{
                            view.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }
}
