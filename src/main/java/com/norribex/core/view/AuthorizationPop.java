/*
 * Bottom popup that serves two prompts on one layout: an agreement prompt whose body holds two
 * tappable links, and a withdraw-consent prompt with plain text. Each show method fills the same
 * title, content and two buttons and stores the listener. A button click dismisses the popup and
 * then reports disagree for the left button or agree for the right one. A link tap reports a link
 * index without dismissing.
 */
package com.norribex.core.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norribex.core.R;

public class AuthorizationPop extends BottomBasePopWindow implements View.OnClickListener {

    private TextView left_btn;
    private TextView right_btn;
    private TextView tv_title;
    private TextView tv_content;
    private ItemClickListener itemClickListener;

    /**
     * Callbacks from the popup; linkClick receives UserAgreementLink (1) or PrivacyPolicyLink (2),
     * the values the two spans pass.
     */
    public interface ItemClickListener {
        //链接点击事件
        void linkClick(int index);
        void onAgreaClick();
        void onDisagreaClick();
    }
    public static final int UserAgreementLink = 1;
    public static final int PrivacyPolicyLink = 2;

    public AuthorizationPop(Context context) {
        super(context);
        // Runs after the base constructor has set MATCH_PARENT, so the popup's height becomes the
        // height of its content.
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        left_btn = view.findViewById(R.id.btn_cancel);
        left_btn.setOnClickListener(this);
        right_btn = view.findViewById(R.id.btn_ok);
        right_btn.setOnClickListener(this);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
    }
    public void showAuthorizationPop(View viewById,ItemClickListener itemClickListener){
        // Set before showAtLocation so they take effect for this showing: the agreement prompt
        // does not close on outside touches.
        setFocusable(false);
        setOutsideTouchable(false);
        this.showAtLocation(viewById, Gravity.CENTER,0,0);
        this.itemClickListener = itemClickListener;
        left_btn.setText(R.string.disagree);
        right_btn.setText(R.string.agree);
        tv_title.setText(R.string.authorTitle);
        String text = context.getString(R.string.authorizationContent);
        SpannableString spannableString = new SpannableString(text);
        // Link ranges come from finding each link text inside the content string, so both strings
        // must occur in it; for example, a 4-char link text found at index 10 gives the span 10 to
        // 14.
        int startPolicy = text.indexOf(context.getString(R.string.UserAgreementText));
        int endPolicy = startPolicy + context.getString(R.string.UserAgreementText).length();

        int startPrivacy = text.indexOf(context.getString(R.string.PrivacyPolicyText));
        int endPrivacy = startPrivacy + context.getString(R.string.PrivacyPolicyText).length();
        spannableString.setSpan(new AuthorizationClickSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (itemClickListener != null) {
                    //用户协议被点击
                    itemClickListener.linkClick(1);
                }
            }

            @Override
            protected int getAnsweredColor(@NonNull TextPaint ds) {
                return context.getResources().getColor(R.color.text_app_color);
            }
        },startPolicy,endPolicy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AuthorizationClickSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (itemClickListener != null) {
                    //隐私协议被点击
                    itemClickListener.linkClick(2);
                }
            }

            @Override
            protected int getAnsweredColor(@NonNull TextPaint ds) {
                return context.getResources().getColor(R.color.text_app_color);
            }
        },startPrivacy,endPrivacy, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the spans to their onClick.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannableString);
    }
    public void withdrawAuthorizationPop(View viewById,ItemClickListener itemClickListener){
        // Unlike the agreement prompt, this one is focusable and closes on outside touches;
        // setText with a plain string leaves no link spans in the content.
        setFocusable(true);
        setOutsideTouchable(true);
        this.showAtLocation(viewById, Gravity.CENTER,0,0);
        this.itemClickListener = itemClickListener;
        left_btn.setText(R.string.withdraw);
        right_btn.setText(R.string.cancelWithdraw);
        tv_title.setText(R.string.withdrawText);
        String text = context.getString(R.string.withdrawAuthorization);
        tv_content.setText(text);
    }

    @Override
    public int setContentView() {
        return R.layout.pop_authorization_layout;
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss first and then notify, so the listener runs with the popup already
        // closed; with no listener the click just closes it.
        if(v.getId() == R.id.btn_cancel){//不同意或者撤回
            this.dismiss();
            if (itemClickListener != null) {
                itemClickListener.onDisagreaClick();
            }
        }else if (v.getId() == R.id.btn_ok){
            this.dismiss();
            if (itemClickListener != null) {
                itemClickListener.onAgreaClick();
            }
        }
    }
}
