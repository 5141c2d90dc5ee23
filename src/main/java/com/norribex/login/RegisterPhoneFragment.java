package com.norribex.login;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norribex.core.base.view.BaseFragment;
import com.norribex.core.tools.AccountUtils;
import com.norribex.login.databinding.FragmentRegisterPhoneBinding;

import app.login.Prefs;
import router.ARouterProvider;
import input.PhoneTextWatcher;

/**
 * 手机注册: the phone number, then the SMS code (VerifyCodeActivity, action 6).
 */
@Route(path = "/login/register_phone_fragment")
public class RegisterPhoneFragment extends BaseFragment<EmptyViewModel, FragmentRegisterPhoneBinding> {

    @Override
    public void onBindingReady(@Nullable Bundle savedInstanceState) {
        super.onBindingReady(savedInstanceState);
        getBinding().editPhone.addTextChangedListener(new PhoneTextWatcher(getBinding().editPhone));
        getBinding().countryLayout.getRoot().setOnClickListener(v -> ARouterProvider.getInstance().build("/login/select_country_activity").navigation());
        getBinding().btnGetCode.setOnClickListener(v -> getCode());
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().tvCountryCode.setText(Prefs.getCountryCode());
    }

    public final void getCode() {
        String phone = getBinding().editPhone.getText().toString().trim();
        if (!getBinding().checkbox.isChecked()) {
            Toast.makeText(getHostActivity(), R.string.checkAgreement, Toast.LENGTH_SHORT).show();
        } else if (!AccountUtils.isValidPhone(phone)) {
            Toast.makeText(getHostActivity(), phone.isEmpty() ? R.string.phone_empty : R.string.phone_err, Toast.LENGTH_SHORT).show();
        } else {
            ARouterProvider.getInstance().build("/login/verifyCode_activity")
                    .withString("account", phone)
                    .withString("password", getBinding().editPassword.getText().toString())
                    .withString("countryCode", Prefs.getCountryCode())
                    .withInt("action", VerifyCodeActivity.ACTION_REGISTER)
                    .navigation();
        }
    }
}
