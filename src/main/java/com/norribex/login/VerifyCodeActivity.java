/*
 * Lets the user request and enter a verification code for the account passed in by the router. The
 * action value decides the title, whether a code is requested at once and whether the tvFirst line
 * shows. Both sending and submitting the code go through the login service from LoginFactory,
 * which receives this activity as its ActivityView. setContentLayout reports RESULT_OK and closes
 * the screen, which lets the update-account screen close in turn.
 */
package com.norribex.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norribex.core.base.view.ActivityView;
import com.norribex.core.base.view.BaseActivity;
import com.norribex.core.tools.AccountUtils;
import com.norribex.login.databinding.ActivityVerfiyCodeBinding;

import com.norribex.login.service.LoginFactory;
import app.util.PhoneUtil;

@Route(path = "/login/verifyCode_activity")
public class VerifyCodeActivity extends BaseActivity<EmptyViewModel, ActivityVerfiyCodeBinding> implements View.OnClickListener, ActivityView {

    public String account;

    public int actionType;

    /**
     * Action values shared with callers through the "action" extra. 4 has no constant and, like
     * any other unlisted value, gets the generic verify-code title.
     */
    public static final int ACTION_FORGET_PASSWORD = 1;

    public static final int ACTION_LOGIN_SMS = 2;

    public static final int ACTION_WITHDRAW = 3;

    public static final int ACTION_UPDATE_ACCOUNT = 5;

    public static final int ACTION_REGISTER = 6;

    public static final int ACTION_REGISTER_OTHER = 7;

    public String countryCode;

    public String codeName;

    public String password;

    public static final int REQUEST_VERIFY_CODE_RESULT = 111;

    /**
     * Computed once in onCreate from account; it chooses between showing the email or a masked
     * phone number.
     */
    public boolean isEmail;

    @Override
    public void initViews() {


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * For update-account the title follows the account's shape: an email address gives the email
     * title, and anything else gives the phone title.
     */
    public final void setupTitle() {
        if (actionType == ACTION_FORGET_PASSWORD) {
            setLeftTitle(R.string.forgetPassword);
        } else if (actionType == ACTION_LOGIN_SMS) {
            setLeftTitle(R.string.loginSMS);
        } else if (actionType == ACTION_WITHDRAW) {
            setLeftTitle(R.string.withdrawText);
        } else if (actionType == ACTION_UPDATE_ACCOUNT) {
            if (AccountUtils.isEmail(account)) {
                setLeftTitle(R.string.updateEmail);
            } else {
                setLeftTitle(R.string.updatePhone);
            }
        } else if (actionType == ACTION_REGISTER) {
            setLeftTitle(R.string.register);
        } else if (actionType == ACTION_REGISTER_OTHER) {
            setLeftTitle(R.string.register);
        } else {
            setLeftTitle(R.string.verifyCode);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitle();
        viewBinding.tvGetCode.setOnClickListener(this);
        viewBinding.btnOk.setOnClickListener(this);
        // account must already be injected before this check and setupTitle run.
        isEmail = AccountUtils.isEmail(account);
        if (isEmail) {
            viewBinding.tvAccount.setText(getString(R.string.accountCodeHint, getString(R.string.email), account));
        } else {
            // Phone numbers are masked before display, while emails are shown in full.
            viewBinding.tvAccount.setText(getString(R.string.accountCodeHint, getString(R.string.phoneAddress), PhoneUtil.maskPhoneNumber(account)));
        }

        // SMS login requests a code as soon as the screen opens by simulating a tap on the
        // get-code link, which runs the same onClick path.
        if (actionType == ACTION_LOGIN_SMS) {
            viewBinding.tvGetCode.performClick();
        }

        // The tvFirst line appears only in the forgot-password flow.
        if (actionType != ACTION_FORGET_PASSWORD) {
            viewBinding.tvFirst.setVisibility(View.GONE);
        } else {
            viewBinding.tvFirst.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Ignores result and reports RESULT_OK to the caller; UpdateAccountActivity, for example,
     * finishes on it.
     */
    @Override
    public void setContentLayout(int result) {
        getActivity().setResult(RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen opened with REQUEST_VERIFY_CODE_RESULT returns OK, this one closes as
        // well.
        if (requestCode == REQUEST_VERIFY_CODE_RESULT && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_getCode) {
            // With no login service registered, taps do nothing.
            if (LoginFactory.getInstance().getILoginService() != null) {
                LoginFactory.getInstance().getILoginService().sendVerifyCode(account, countryCode, codeName, v, viewModel, this, actionType);
            }
        } else if (v.getId() == R.id.btn_ok) {
            String verifyCode = viewBinding.editCode.getText().toString();
            // An empty code is rejected with a toast before any service call. Otherwise the code
            // goes to the service with the account, password, country data and action.
            if (TextUtils.isEmpty(verifyCode)) {
                Toast.makeText(this, R.string.inputVerifyCode, Toast.LENGTH_SHORT).show();
                return;
            }
            if (LoginFactory.getInstance().getILoginService() != null) {
                LoginFactory.getInstance().getILoginService().submitVerifyCode(
                        account,
                        password,
                        countryCode,
                        codeName,
                        verifyCode,
                        v,
                        viewModel,
                        this,
                        actionType);
            }
        }
    }
}
