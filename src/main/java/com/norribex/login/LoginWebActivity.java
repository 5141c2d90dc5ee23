package com.norribex.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norribex.core.base.view.BaseActivity;
import com.norribex.login.databinding.ActivityLoginWebBinding;

/**
 * 登录_使用帮助 / 服务条款页面: shows the page of the "WebUrl" extra under the "WebTitle" extra.
 */
@Route(path = "/login/web_activity")
public class LoginWebActivity extends BaseActivity<EmptyViewModel, ActivityLoginWebBinding> {

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initViews() {
        setLeftTitle(getIntent().getStringExtra("WebTitle"));
        viewBinding.webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra("WebUrl");
        if (url != null) {
            viewBinding.webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        viewBinding.webView.destroy();
        super.onDestroy();
    }
}
