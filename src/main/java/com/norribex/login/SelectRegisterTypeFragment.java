package com.norribex.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norribex.core.base.view.BaseFragment;
import com.norribex.login.databinding.FragmentSelectRegisterBinding;

/**
 * 注册方式选择: e-mail or phone.
 */
@Route(path = "/login/select_type_fragment")
public class SelectRegisterTypeFragment extends BaseFragment<EmptyViewModel, FragmentSelectRegisterBinding> {

    @Override
    public void onBindingReady(@Nullable Bundle savedInstanceState) {
        super.onBindingReady(savedInstanceState);
        getBinding().btnEmail.setOnClickListener(v -> ((RegisterActivity) getHostActivity()).showFragment("/login/register_email_fragment"));
        getBinding().btnPhone.setOnClickListener(v -> ((RegisterActivity) getHostActivity()).showFragment("/login/register_phone_fragment"));
    }
}
