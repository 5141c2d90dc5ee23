package com.norribex.login;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norribex.core.base.view.BaseFragment;
import com.norribex.core.tools.AccountUtils;
import com.norribex.login.databinding.FragmentRegisterEmailBinding;

import app.login.Prefs;
import router.ARouterProvider;

/**
 * 邮箱注册: e-mail and password, then the code sent to the e-mail (VerifyCodeActivity, action 7).
 */
@Route(path = "/login/register_email_fragment")
public class RegisterEmailFragment extends BaseFragment<EmptyViewModel, FragmentRegisterEmailBinding> {

    @Override
    public void onBindingReady(@Nullable Bundle savedInstanceState) {
        super.onBindingReady(savedInstanceState);
        getBinding().codeLayout.setVisibility(View.GONE);
        getBinding().checkboxEyes.setOnCheckedChangeListener((b, show) -> getBinding().editPassword.setInputType(InputType.TYPE_CLASS_TEXT
                | (show ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD)));
        getBinding().countryLayout.getRoot().setOnClickListener(v -> ARouterProvider.getInstance().build("/login/select_country_activity").navigation());
        getBinding().btnRegister.setOnClickListener(v -> register());
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().countryLayout.editCountry.setText(Prefs.getCountryCode());
    }

    public final void register() {
        String email = getBinding().editEmail.getText().toString().trim();
        String password = getBinding().editPassword.getText().toString();
        if (!getBinding().checkbox.isChecked()) {
            Toast.makeText(getHostActivity(), R.string.checkAgreement, Toast.LENGTH_SHORT).show();
        } else if (!AccountUtils.isEmail(email)) {
            Toast.makeText(getHostActivity(), email.isEmpty() ? R.string.emailEmpty : R.string.email_err, Toast.LENGTH_SHORT).show();
        } else if (password.length() < 6) {
            Toast.makeText(getHostActivity(), R.string.passwordHint, Toast.LENGTH_SHORT).show();
        } else {
            ARouterProvider.getInstance().build("/login/verifyCode_activity")
                    .withString("account", email)
                    .withString("password", password)
                    .withString("countryCode", Prefs.getCountryCode())
                    .withInt("action", VerifyCodeActivity.ACTION_REGISTER_OTHER)
                    .navigation();
        }
    }
}
