package com.norribex.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norribex.core.base.view.ActivityView;
import com.norribex.core.base.view.BaseFragment;
import com.norribex.core.tools.AccountUtils;
import com.norribex.login.databinding.FragmentLoginPwChinaLayoutBinding;
import com.norribex.login.service.LoginFactory;

import app.login.Prefs;
import router.ARouterProvider;

/**
 * 密码登录Fragment
 */
@Route(path = "/login/pw_fragment")
public class LoginPasswordFragment extends BaseFragment<EmptyViewModel, FragmentLoginPwChinaLayoutBinding> implements View.OnClickListener {

    @Override
    public void onBindingReady(@Nullable Bundle savedInstanceState) {
        super.onBindingReady(savedInstanceState);
        getBinding().btnLogin.setOnClickListener(this);
        getBinding().tvForgetPw.setOnClickListener(this);
        String account = Prefs.getAccount();
        if (!TextUtils.isEmpty(account)) {
            getBinding().editPhone.setText(account);
        }
    }

    /**
     * The trimmed account, or null after a toast when it is empty or no valid phone/e-mail.
     */
    public final String verifyAccount() {
        String account = getBinding().editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(getHostActivity(), R.string.phone_empty, Toast.LENGTH_SHORT).show();
            return null;
        } else if (!AccountUtils.isValidPhone(account) && !AccountUtils.isEmail(account)) {
            Toast.makeText(getHostActivity(), R.string.phone_err, Toast.LENGTH_SHORT).show();
            return null;
        }
        return account;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            // Hosted by LoginActivity, whose agreement checkbox must be ticked
            if (!((LoginActivity) getHostActivity()).isAgreementChecked()) {
                return;
            }
            String account = verifyAccount();
            String password = getBinding().editPw.getText().toString();
            if (account == null) {
                return;
            }
            if (password.length() < 6) {
                Toast.makeText(getHostActivity(), R.string.passwordHint, Toast.LENGTH_SHORT).show();
                return;
            }
            if (LoginFactory.getInstance().getILoginService() != null) {
                LoginFactory.getInstance().getILoginService().loginForPassword(account, password, v, getViewModel(), (ActivityView) getHostActivity());
            }
        } else if (v.getId() == R.id.tv_forget_pw) {
            String account = verifyAccount();
            if (account != null) {
                ARouterProvider.getInstance().build("/login/verifyCode_activity")
                        .withString("account", account)
                        .withInt("action", VerifyCodeActivity.ACTION_FORGET_PASSWORD)
                        .navigation();
            }
        }
    }
}
