/*
 * Password form that runs in one of three modes held in mode: changing an existing password,
 * setting one, or resetting a forgotten one with an account and verification code. onCreate picks
 * the title from mode, attaches the OK button and adjusts the boxes through updateHints. On OK,
 * validateInput copies the boxes into oldPassword and newPassword, and only when every check
 * passes is the login service called with the values that mode needs. setContentLayout closes the
 * screen with RESULT_OK.
 */
package com.norribex.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norribex.core.base.view.BaseActivity;
import com.norribex.core.base.view.ActivityView;
import com.norribex.login.databinding.ActivityPasswordBinding;

import com.norribex.login.service.LoginFactory;

@Route(path = "/login/password_activity")
public class PasswordActivity extends BaseActivity<EmptyViewModel, ActivityPasswordBinding> implements View.OnClickListener, ActivityView {
    public static final int MODE_UPDATE = 1;  // 修改密码
    public static final int MODE_SET = 2;     // 设置密码
    public static final int MODE_FORGET = 3;   // 忘记密码
    public int mode;// 修改：1，设置：2，忘记密码：3
    public String account;
    public String oldPassword;
    public String newPassword;
    public String verificationCode;


    /**
     * Returns false after a toast at the first failed check, in this order: empty, under 6
     * characters, old equals new, confirmation differs; the fields are written even on failure.
     * Example: update mode with all three boxes "abcdef" passes the length check and stops at
     * oldEqNew.
     */
    public final boolean validateInput() {
        oldPassword = viewBinding.editOldPassword.getText().toString();
        newPassword = viewBinding.editNewPassword.getText().toString();
        String again = viewBinding.editPasswordAgain.getText().toString();

        // Outside update mode the old box is hidden, so the empty, length and equality checks skip
        // it.
        boolean needOldPassword = mode == MODE_UPDATE;
        //空判断
        if ((TextUtils.isEmpty(oldPassword) && needOldPassword)
                || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(again)) {
            Toast.makeText(this, R.string.inputEmpty, Toast.LENGTH_SHORT).show();
            return false;
        }
        //合法判断
        if ((oldPassword.length() < 6 && needOldPassword)
                || newPassword.length() < 6 || again.length() < 6) {
            Toast.makeText(this, R.string.passwordHint, Toast.LENGTH_SHORT).show();
            return false;
        }
        // 新密码与旧密码判断
        if (needOldPassword && oldPassword.equals(newPassword)) {
            Toast.makeText(this, R.string.oldEqNew, Toast.LENGTH_SHORT).show();
            return false;
        }

        //一致性判断
        if (!newPassword.equals(again)) {
            Toast.makeText(this, R.string.verifyPWError, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public Activity getActivity() {
        return PasswordActivity.this;
    }

    /**
     * Only update mode shows the old box; set and forget use GONE so it takes no space, and any
     * other mode leaves the views as inflated.
     */
    public final void updateHints() {
        if (mode == MODE_UPDATE) {
            viewBinding.editOldPassword.setVisibility(View.VISIBLE);
            viewBinding.editOldPassword.setHint(R.string.inputOldPassword);
            viewBinding.editNewPassword.setHint(R.string.inputNewPassword);
            viewBinding.editPasswordAgain.setHint(R.string.inputNewPasswordAgain);
        } else if (mode == MODE_SET || mode == MODE_FORGET) {
            viewBinding.editOldPassword.setVisibility(View.GONE);
            viewBinding.editNewPassword.setHint(R.string.passwordHint);
            viewBinding.editPasswordAgain.setHint(R.string.passwordHint2);
        }

    }

    @Override
    public void onClick(View view) {
        // Only the OK button is handled; update sends old and new passwords, forget sends account,
        // new password and code, and set sends account and new password.
        if (view.getId() == R.id.btn_ok) {
            hideKeyboard();
            if (!validateInput()) {
                return;
            }
            if (LoginFactory.getInstance().getILoginService() != null) {
                if (mode == MODE_UPDATE) {//修改密码
                    LoginFactory.getInstance().getILoginService().updatePassword(oldPassword, newPassword, view, viewModel, this);
                } else if (mode == MODE_FORGET) {//忘记密码
                    LoginFactory.getInstance().getILoginService().forgetPassword(account, newPassword, verificationCode, view, viewModel, this);
                } else if (mode == MODE_SET) { // 设置密码
                    LoginFactory.getInstance().getILoginService().setPassword(account, newPassword, view, viewModel, this);
                }
            }
            // Runs after every passing validation, even when no service exists or mode matches
            // none of the three cases.
            showLoadingDialog();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mode is read after super.onCreate, so its value must already be in place here.
        if (mode == MODE_UPDATE) {
            setLeftTitle(R.string.updatePassword);
        } else if (mode == MODE_SET) {
            setLeftTitle(R.string.setNewPw);
        } else if (mode == MODE_FORGET) {
            setLeftTitle(R.string.forgetPassword);
        }
        viewBinding.btnOk.setOnClickListener(this);
        updateHints();

    }

    @Override
    public void setContentLayout(int result) {
        // The argument is ignored; the caller always gets RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
