/*
 * Login screen that combines a code-or-password form, optional WeChat/QQ sign-in, a one-key login
 * page and a first-run authorization popup. onCreate fits the root view to the system bars, wires
 * the toggle and agreement text, and shows the code form. It then starts one-key login if
 * authorization was already given, or shows the popup that grants it. A checkbox gates the
 * third-party buttons and the code request. The one-key page's own icons tick that checkbox and
 * replay clicks on this screen's buttons. Login results reach this activity through the listener
 * callbacks, which pass them to the helper held by LoginFactory.
 */
package com.norribex.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norribex.core.base.view.ActivityView;
import com.norribex.core.base.view.BaseActivity;
import com.norribex.login.databinding.ActivityChinaLoginBinding;

import router.ARouterProvider;

import config.FeatureFlags;
import app.login.Prefs;
import com.norribex.login.service.LoginFactory;
import app.onekey.OneKeyLoginHelper;
import app.ui.AuthorizationPopup;
import app.ui.LinkSpan2;
import com.norribex.core.utils.ActivityStack;

import auth.login.LoginError;
import auth.login.LoginListener;
import auth.login.LoginUser;

import health.cem.com.threelogin.ThreeLoginManager;

/**
 * 登录界面
 */
@Route(path = "/login/login_activity")
public class LoginActivity extends BaseActivity<EmptyViewModel, ActivityChinaLoginBinding> implements View.OnClickListener, OneKeyLoginHelper.OneKeyLoginListener, LoginListener, ActivityView {

    public FragmentManager fragmentManager;
    /**
     * Type codes for showFragment; only these two values load a form.
     */
    public final int codeLoginType = 1;// 验证码登录
    public final int pswLoginType = 2;// 密码登录
    /**
     * Created only once authorization exists and the one-key flag is on, so it is null otherwise.
     */
    public OneKeyLoginHelper oneKeyLoginHelper;
    public AuthorizationPopup popupWindow;


    @Override
    public void setContentLayout(int layoutId) {
        setResult(-1);
        finish();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * While the authorization popup shows, every touch on this window is dropped and never reaches
     * the screen below.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 如果授权弹窗已经显示，拦截触摸事件
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the base class gets false before its own creation runs,
        // because the listener below pads the root itself.
        setApplyWindowInsets(false);
        super.onCreate(savedInstanceState);
        //默认隐藏标题栏
        setTitleBarVisible(false);

        // 设置 WindowInsets 监听器来处理系统栏间距
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.getRoot(), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                int statusBarHeight = systemBars.top;

                int navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;

                // 设置视图的上下 padding 以避免被系统栏遮挡
                v.setPadding(v.getPaddingLeft(), statusBarHeight, v.getPaddingRight(), navigationBarHeight);

                // Returning CONSUMED stops the insets from reaching child views, so nothing else
                // pads for them again.
                return WindowInsetsCompat.CONSUMED;
            }
        });

        // setupAgreementText runs inside initClickListeners; initFragments needs fragmentManager,
        // which it sets first, and opens on the code form.
        initClickListeners();
        initFragments();

        // 初始化登录管理
        if (FeatureFlags.thirdPartyLoginEnabled) {
            // Third-party login is initialised with empty strings and this activity as its
            // listener; with the flag off, the whole third-party row is hidden instead.
            ThreeLoginManager.getInstance().init(getApplicationContext(),
                    "",
                    "",
                    "",
                    "",
                    this);
        } else {
            View otherLoginView = findViewById(R.id.otherLoginView);
            otherLoginView.setVisibility(View.GONE);
        }

        // A stored authorization skips the popup; without it, one-key login waits for onAgree.
        if (Prefs.isAuthorized()) {
            if (FeatureFlags.oneKeyLoginEnabled) {
                initOneKeyLogin();
                oneKeyLoginHelper.loginWithoutAuthPage();
            }
        } else {
            setupPopupWindow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消微信QQ的登录
        ThreeLoginManager.getInstance().logout();
        ThreeLoginManager.getInstance().release();
        if (oneKeyLoginHelper != null) {
            oneKeyLoginHelper.release();
        }
        // 释放弹出窗口的资源
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * 显示授权弹窗，处理同意、条款链接和拒绝
     */
    public final void setupPopupWindow() {
        // Deferred through the view's queue so the popup, anchored to pswLogin, is shown only
        // after that view is attached.
        viewBinding.pswLogin.post(new Runnable() {
            @Override
            public void run() {
                popupWindow = new AuthorizationPopup(LoginActivity.this);
                popupWindow.showAuthorization(viewBinding.pswLogin, new AuthorizationPopup.AuthorizationListener() {
                    @Override
                    public void onAgree() {
                        // Stored so the next onCreate takes the authorized branch and skips this
                        // popup.
                        Prefs.setAuthorized(true);
                        if (FeatureFlags.oneKeyLoginEnabled) {
                            initOneKeyLogin();
                            oneKeyLoginHelper.loginWithoutAuthPage();
                        }
                    }

                    @Override
                    public void onLinkClick(int linkType) {
                        // Link type 1 opens the first terms page and 2 the second; any other value
                        // is ignored.
                        if (linkType == 1) {
                            openPrivacyOnePage();
                        } else if (linkType == 2) {
                            openPrivacyTwoPage();
                        }
                    }

                    @Override
                    public void onDisagree() {
                        // Refusing the terms closes the whole app, not only this screen.
                        ActivityStack.INSTANCE.exitApp(LoginActivity.this);
                    }
                });
            }
        });
    }

    public final void openPrivacyOnePage() {
        // 跳转到服务条款1页
        ARouterProvider.getInstance().build("/login/web_activity")
                .withString("WebTitle", getString(R.string.pageDetail))
                .withString("WebUrl", getString(R.string.appPrivacyOneLink))
                .navigation();
    }

    public final void openPrivacyTwoPage() {
        // 跳转到服务条款2页
        ARouterProvider.getInstance().build("/login/web_activity")
                .withString("WebTitle", getString(R.string.pageDetail))
                .withString("WebUrl", getString(R.string.appPrivacyTwoLink))
                .navigation();
    }


    /**
     * The view holds the one-key page's controls. The third-party icons and their label follow the
     * same flag as this screen.
     */
    @Override
    public void onViewCreated(View view) {
        if (FeatureFlags.thirdPartyLoginEnabled) {
            view.findViewById(R.id.iv_wechat).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_qq).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_other_login_text).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.iv_wechat).setVisibility(View.GONE);
            view.findViewById(R.id.iv_qq).setVisibility(View.GONE);
            view.findViewById(R.id.ll_other_login_text).setVisibility(View.GONE);
        }

        view.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both back and switch leave the one-key page, uncovering the normal form on this
                // screen.
                oneKeyLoginHelper.quitPage();
            }
        });

        view.findViewById(R.id.tv_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneKeyLoginHelper.quitPage();
            }
        });

        View loginView = view.findViewById(R.id.otherLoginView);
        View iv_wechat = loginView.findViewById(R.id.iv_wechat);
        iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The one-key page's own checkbox stands in for agreement. When it is ticked, this
                // screen's checkbox is ticked and the page closed. Clicking this screen's WeChat
                // icon then runs onClick with isAgreementChecked passing.
                if (oneKeyLoginHelper.isChecked()) {
                    viewBinding.checkbox.setChecked(true);
                    oneKeyLoginHelper.quitPage();
                    viewBinding.otherLoginView.ivWechat.performClick();
                } else {
                    Toast.makeText(LoginActivity.this, R.string.checkAgreement, Toast.LENGTH_SHORT).show();
                }
            }
        });

        View iv_qq = loginView.findViewById(R.id.iv_qq);
        iv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oneKeyLoginHelper.isChecked()) {
                    viewBinding.checkbox.setChecked(true);
                    oneKeyLoginHelper.quitPage();
                    viewBinding.otherLoginView.ivQq.performClick();

                } else {
                    Toast.makeText(LoginActivity.this, R.string.checkAgreement, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwarded before super so the third-party SDK sees every result that comes back to this
        // activity.
        ThreeLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {


        // The button label names the form to switch to. If it reads the password label, the
        // password form is shown and the label becomes the code label, and the other way round.
        if (v.getId() == R.id.psw_login) {
            if (viewBinding.pswLogin.getText().toString().equals(getString(R.string.psw_login))) {
                viewBinding.pswLogin.setText(getString(R.string.code_login));
                showFragment(pswLoginType);
            } else {
                viewBinding.pswLogin.setText(getString(R.string.psw_login));
                showFragment(codeLoginType);
            }
        } else if (v.getId() == R.id.iv_wechat) {
            // 检查是否勾选了协议
            if (isAgreementChecked()) {
                // WeChat and QQ login start only with the agreement ticked; otherwise
                // isAgreementChecked shows a toast.
                ThreeLoginManager.getInstance().loginWeChat();
            }
        } else if (v.getId() == R.id.iv_qq) {// QQ登录
            if (isAgreementChecked()) {
                ThreeLoginManager.getInstance().loginQq(this);
            }
        }
    }


    public final void initFragments() {
        fragmentManager = getSupportFragmentManager();
        showFragment(codeLoginType);
    }

    public final void initOneKeyLogin() {
        // A new helper per call; onCreate and onAgree are exclusive paths, so one screen creates
        // it once.
        oneKeyLoginHelper = new OneKeyLoginHelper();

        oneKeyLoginHelper.init(this, "YOUR_ONE_KEY_LOGIN_SECRET", R.layout.activity_onekeylogin);
        oneKeyLoginHelper.setOneKeyLoginListener(this);
    }

    /**
     * 设置条款文本并设置链接点击事件
     */
    public final void setupAgreementText() {

        // 使用SpannableString设置带链接的文本
        String agreementText = getString(R.string.agreementText);
        SpannableString spannableString = new SpannableString(agreementText);

        // 获取链接位置
        int agreementClickStart = agreementText.indexOf(getString(R.string.agreement));
        int agreementClickEnd = agreementClickStart + getString(R.string.agreement).length();
        int privacyClickStart = agreementText.indexOf(getString(R.string.privacy));
        int privacyClickEnd = privacyClickStart + getString(R.string.privacy).length();

        // 设置特定业务的点击事件
        LinkSpan2 agreementSpan = new LinkSpan2() {
            @Override
            public void onClick(@NonNull View widget) {
                openPrivacyOnePage();
            }

            @Override
            public int getLinkColor(TextPaint ds) {
                return getResources().getColor(R.color.text_app_color);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Underline is set after super so it is on whatever the base span drew.
                ds.setUnderlineText(true);
            }
        };

        LinkSpan2 privacySpan = new LinkSpan2() {
            @Override
            public void onClick(@NonNull View widget) {
                openPrivacyTwoPage();
            }

            @Override
            public int getLinkColor(TextPaint ds) {
                return getResources().getColor(R.color.text_app_color);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a link out of the span.
        spannableString.setSpan(agreementSpan, agreementClickStart, agreementClickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(privacySpan, privacyClickStart, privacyClickEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置TextView的内容和链接移动方法
        viewBinding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // The movement method set above lets this TextView route taps to the spans' onClick.
        viewBinding.tvPrivacy.setText(spannableString);
    }


    public final void initClickListeners() {
        setupAgreementText();

        viewBinding.pswLogin.setOnClickListener(this);
        viewBinding.otherLoginView.ivQq.setOnClickListener(this);
        viewBinding.otherLoginView.ivWechat.setOnClickListener(this);
    }

    /**
     * Public because the code fragment calls it too; a false result also shows the agreement
     * toast.
     */
    public boolean isAgreementChecked() {
        if (viewBinding.checkbox.isChecked()) {
            return true;
        } else {
            Toast.makeText(this, R.string.checkAgreement, Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    public final void showFragment(int type) {
        switch (type) {
            case codeLoginType:// 验证码登录界面
                // 通过路由加载页面
                Fragment codeFragment = (Fragment) ARouterProvider.getInstance().build("/login/code_fragment").navigation();
                // replace keeps a single form in fragment_layout; a type other than the two codes
                // leaves the container as it is.
                fragmentManager.beginTransaction().replace(R.id.fragment_layout, codeFragment).commit();
                break;
            case pswLoginType:// 密码登录界面
                // 通过路由加载页面
                Fragment pswFragment = (Fragment) ARouterProvider.getInstance().build("/login/pw_fragment").navigation();
                fragmentManager.beginTransaction().replace(R.id.fragment_layout, pswFragment).commit();
                break;
        }
    }

    @Override
    public void onTokenObtained(String token) {

        // The token goes to the helper held by LoginFactory, not this activity's field, and reuses
        // this screen's view model. If that helper is null the token is dropped, yet the page
        // still closes below.
        LoginFactory manager = LoginFactory.getInstance();
        if (manager.getOneKeyLoginHelper() != null) {

            manager.getOneKeyLoginHelper().loginWithToken(token, viewModel, this);
        }

        oneKeyLoginHelper.dismissLoading();
        oneKeyLoginHelper.quitPage();
    }

    @Override
    public void onAuthPageOpened() {
        // 加载框消失
        hideLoadingDialog();
    }

    @Override
    public void onSuccess(LoginUser loginUser) {
        LoginFactory manager = LoginFactory.getInstance();
        if (manager.getOneKeyLoginHelper() != null) {
            // A third-party user is passed on as its login type, open id, nickname, image URL and
            // sex for the same server login path.
            manager.getOneKeyLoginHelper().loginWithUserInfo(loginUser.getLoginEnum().getType(), loginUser.getOpenId(), loginUser.getNickName(), loginUser.getImageUrl(), loginUser.getSex(), viewModel, this);

        }
    }

    @Override
    public void onLoginError(LoginError error) {
        // 显示登录失败的提示信息
        Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onError(String code) {

        // The error code is not shown; the user gets only the generic one-key failure toast after
        // the page closes.
        hideLoadingDialog();
        oneKeyLoginHelper.quitPage();
        Toast.makeText(this, R.string.oneKeyLoginFailed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCode(int code) {

    }

    @Override
    public void onCancel() {

    }

    @NonNull
    @Override
    public Activity getActivity() {
        // Gives ActivityView callers this activity itself.
        return this;
    }
}
