/*
 * Shows a centred popup in one of two modes on the same layout: a consent prompt whose body has
 * two tappable link ranges, or a withdrawal prompt with plain text. Both modes reuse the same two
 * buttons and only swap their labels, so in either mode the cancel button reports onDisagree and
 * the ok button reports onAgree. Each show call stores the listener that the button handler reads
 * later, while the consent link spans capture their own listener at show time.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norribex.core.R;

public class AuthorizationPopup extends BasePopup implements View.OnClickListener {

    public interface AuthorizationListener {
        /**
         * 同意点击
         */
        void onAgree();
        /**
         * 不同意点击
         */
        void onDisagree();

        /**
         * 点击隐私政策或用户使用条款
         */
        void onLinkClick(int linkId);
    }

    /**
     * Link id that the user agreement span passes to onLinkClick.
     */
    public static final int TYPE_AUTHORIZE = 1;

    /**
     * Link id that the privacy policy span passes to onLinkClick.
     */
    public static final int TYPE_WITHDRAW = 2;

    public TextView cancelButton, okButton;
    public TextView titleView, contentView2;

    public AuthorizationListener listener;


    public AuthorizationPopup(Context context) {
        super(context);

        // BasePopup's constructor has already set the height to MATCH_PARENT; this replaces it so
        // the popup only takes the height of its layout.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        okButton = contentView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
        titleView = contentView.findViewById(R.id.tv_title);
        contentView2 = contentView.findViewById(R.id.tv_content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_authorization_layout;
    }

    /**
     * Outside taps are allowed here. The focus flags are set before showAtLocation because
     * PopupWindow applies them when it is shown.
     */
    public void showWithdraw(View view, AuthorizationListener itemClickListener) {
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        this.listener = itemClickListener;
        cancelButton.setText(R.string.withdraw);
        okButton.setText(R.string.cancelWithdraw);
        titleView.setText(R.string.withdrawText);
        String content = this.context.getString(R.string.withdrawAuthorization);
        contentView2.setText(content);
    }
    public void showAuthorization(View view, AuthorizationListener itemClickListener) {
        // Both flags are off, so tapping outside cannot close the popup and the user must pick one
        // of the two buttons.
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        this.listener = itemClickListener;
        cancelButton.setText(R.string.disagree);
        okButton.setText(R.string.agree);
        titleView.setText(R.string.authorTitle);
        String content= this.context.getString(R.string.authorizationContent);
        //使用SpannableString对Content进行部分样式处理，例如设置部分文字的颜色和超链接
        SpannableString spannableString = new SpannableString(content);
        // Both link texts must occur in the content string. indexOf finds the first occurrence,
        // and each end is start plus the text length: a 4-character text at index 10 spans 10 to
        // 14, end exclusive.
        int agreementStart = content.indexOf(context.getString(R.string.UserAgreementText));
        int agreementEnd = agreementStart + context.getString(R.string.UserAgreementText).length();
        int privacyStart = content.indexOf(context.getString(R.string.PrivacyPolicyText));
        int privacyEnd = privacyStart + context.getString(R.string.PrivacyPolicyText).length();
        spannableString.setSpan(new LinkSpan2() {
            @Override
            public int getLinkColor(TextPaint ds) {
                return context.getResources().getColor(R.color.text_app_color);
            }

            @Override
            public void onClick(@NonNull View widget) {
                if (itemClickListener != null) {
                    itemClickListener.onLinkClick(TYPE_AUTHORIZE);
                }
            }
        }, agreementStart, agreementEnd, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LinkSpan2() {
            @Override
            public int getLinkColor(TextPaint ds) {
                return context.getResources().getColor(R.color.text_app_color);
            }

            @Override
            public void onClick(@NonNull View widget) {
                if (itemClickListener != null) {
                    itemClickListener.onLinkClick(TYPE_WITHDRAW);
                }
            }
        },privacyStart,privacyEnd,SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the spans' onClick; without it the links
        // are drawn but do not respond.
        contentView2.setMovementMethod(LinkMovementMethod.getInstance());
        contentView2.setText(spannableString);

    }

    @Override
    public void onClick(@NonNull View v) {
        // The popup is dismissed before the listener runs, and with no listener a tap only
        // dismisses.
        if (v.getId() == R.id.btn_cancel) {
            // 点击了取消按钮
            this.dismiss();
            if (listener != null) {
                listener.onDisagree();
            }
        } else if (v.getId() == R.id.btn_ok) {
            // 点击了确定按钮
            this.dismiss();
            if (listener != null) {
                listener.onAgree();
            }
        }
    }
}
