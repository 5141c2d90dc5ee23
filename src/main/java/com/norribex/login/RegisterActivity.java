package com.norribex.login;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norribex.core.base.view.BaseActivity;
import com.norribex.login.databinding.ActivityRegisterBinding;

import router.ARouterProvider;

/**
 * 注册页面: first the choice of e-mail or phone, then that form.
 */
@Route(path = "/login/register_activity")
public class RegisterActivity extends BaseActivity<EmptyViewModel, ActivityRegisterBinding> {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        setLeftTitle(R.string.register);
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_layout) == null) {
            showFragment("/login/select_type_fragment");
        }
    }

    /** Replaces the content with the fragment of the route. */
    public final void showFragment(String path) {
        Fragment fragment = (Fragment) ARouterProvider.getInstance().build(path).navigation();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, fragment).commit();
    }
}
