/*
 * Phone-number step of code login. It prefills the number field with the saved account when that
 * account looks like a phone number. On the get-code button it checks the host activity's
 * agreement box and then validates the trimmed number. A valid number is sent, through the router,
 * to the verification screen with action 2 and no country data. A number that fails shows a toast,
 * and no navigation follows.
 */
package com.norribex.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norribex.core.base.view.BaseFragment;
import com.norribex.core.tools.AccountUtils;
import com.norribex.login.databinding.FragmentLoginPhoneLayoutBinding;

import router.ARouterProvider;

import app.login.Prefs;

import input.PhoneTextWatcher;

/**
 * 验证码登录Fragment
 */
@Route(path = "/login/code_fragment")
public class LoginPhoneCodeFragment extends BaseFragment<EmptyViewModel, FragmentLoginPhoneLayoutBinding> implements View.OnClickListener {

    public String phoneNumber;

    @Override
    public void onBindingReady(@Nullable Bundle savedInstanceState) {
        super.onBindingReady(savedInstanceState);

        // 添加文本监听器
        getBinding().editPhone.addTextChangedListener(new PhoneTextWatcher(getBinding().editPhone));

        getBinding().tvPhoneLogin.setOnClickListener(this);
        getBinding().btnGetCode.setOnClickListener(this);

        String account = Prefs.getAccount();
        // The saved account is used only when it is non-empty and passes the phone-format check,
        // so other account kinds leave the field blank.
        if (!TextUtils.isEmpty(account) && AccountUtils.isValidPhoneFormat(account)) {
            getBinding().editPhone.setText(account);
        }
    }

    public final void verifyPhoneNumber() {

        // A null Editable returns silently, with no toast.
        if (getBinding().editPhone.getText() == null) {
            return;
        }
        // Stored in the field after trimming, so a number with spaces around it still passes the
        // empty check when it holds digits.
        phoneNumber = getBinding().editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(getHostActivity(), R.string.phone_empty, Toast.LENGTH_SHORT).show();
            return;
        } else if (!AccountUtils.isValidPhone(phoneNumber)) {
            Toast.makeText(getHostActivity(), R.string.phone_err, Toast.LENGTH_SHORT).show();
            return;
        }
        ARouterProvider.getInstance().build("/login/verifyCode_activity")
                .withString("account", phoneNumber)
                .withString("countryCode", null)
                .withString("codeName", null)
                .withInt("action", 2)
                .navigation();
    }

    @Override
    public void onClick(View v) {

        // Taps on tv_phone_login reach this branch and do nothing.
        if (v.getId() == R.id.tv_phone_login) {

        } else if (v.getId() == R.id.btn_getCode) {
            // The host must be LoginActivity, or the cast throws; its checkbox decides whether the
            // number is checked at all.
            LoginActivity activity = (LoginActivity) getHostActivity();
            if (activity.isAgreementChecked()) {
                verifyPhoneNumber();
            }
        }
    }


}
