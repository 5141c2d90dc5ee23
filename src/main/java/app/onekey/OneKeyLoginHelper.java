/*
 * Runs a one-tap phone-number login through the gateway auth SDK and passes results to a single
 * registered OneKeyLoginListener. init must come first: it stores the activity and scene code,
 * builds the token and UI-click listeners, configures the SDK helper and then creates the auth
 * page. Either login method then obtains the helper again, applies the page config with mode 1 or
 * 0, and requests a token with a 5000 timeout. SDK callbacks map result codes to listener calls,
 * click events track the agreement checkbox state, and release drops the activity and listener
 * references.
 */
package app.onekey;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import org.json.JSONException;
import org.json.JSONObject;

import com.norribex.core.base.view.ActivityView;
import com.norribex.core.base.viewmodel.BaseViewModel;
import com.norribex.login.service.LoginFactory;

import auth.ui.AuthPageBase;
import auth.ui.DefaultAuthPage;
import thread.MainThread;

public class OneKeyLoginHelper implements DefaultAuthPage.ViewCreatedListener {

    public final String title = "一键登录";

    /**
     * Passed to the auth page as its layout id.
     */
    public int sceneCode;

    public TokenResultListener tokenListener;

    public AuthUIControlClickListener clickListener;

    public PhoneNumberAuthHelper authHelper;

    public Activity activity;

    public OneKeyLoginListener listener;

    /**
     * Set from checkbox click events with code 700003 and read back through isChecked.
     */
    public boolean checkboxChecked = false;
    public DefaultAuthPage authPageLayout;


    public void loginWithAuthPage() {
        // Needs init to have run, so that activity and tokenListener are already set.
        authHelper = PhoneNumberAuthHelper.getInstance(activity.getApplicationContext(), tokenListener);

        authPageLayout.setDelegate(this);
        authPageLayout.setLayoutId(sceneCode);
        // Mode 1 here and mode 0 in loginWithoutAuthPage are the only difference between the two
        // login methods.
        authPageLayout.setLoginMode(1);
        authPageLayout.applyConfig();

        // The result arrives asynchronously through tokenListener, not as a return value.
        requestLoginToken(5000);
    }

    public void dismissLoading(){
        // Depends on authHelper having been set by init.
        authHelper.hideLoginLoading();
    }

    public void loginWithoutAuthPage() {
        authHelper = PhoneNumberAuthHelper.getInstance(activity.getApplicationContext(), tokenListener);

        authPageLayout.setDelegate(this);
        authPageLayout.setLayoutId(sceneCode);
        authPageLayout.setLoginMode(0);
        authPageLayout.applyConfig();

        requestLoginToken(5000);
    }


    public void release() {
        activity = null;
        listener = null;
        // authPageLayout is created in init, so release must follow init.
        authPageLayout.releaseActivity();
    }

    public void init(Activity activity, String authInfo, int sceneCode) {
        this.activity = activity;
        this.sceneCode = sceneCode;
        setupAuthSdk(authInfo);

        // Runs after setupAuthSdk so that the page is built with the configured helper.
        authPageLayout = (DefaultAuthPage) AuthPageBase.createPage(6, activity, authHelper);
    }

    /**
     * Signs in on the server with the carrier token.
     */
    public void loginWithToken(String token, BaseViewModel viewModel, ActivityView activityView) {
        // Delegates the server sign-in to the login service; results go to the given view model
        // and view.
        LoginFactory.getInstance().getILoginService().loginForKey(token, viewModel, activityView);
    }

    /**
     * Signs in on the server with a third-party account.
     */
    public void loginWithUserInfo(String type, String openId, String nickName, String imageUrl, int sex, BaseViewModel viewModel, ActivityView activityView) {
        LoginFactory.getInstance().getILoginService().loginForThree(type, openId, nickName, imageUrl, sex, viewModel, activityView);
    }

    public boolean isChecked() {
        return checkboxChecked;
    }

    public void quitPage() {
        // Posted to the main thread, where the page is closed before the SDK auth listener is
        // cleared.
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                getAuthHelper().quitLoginPage();
                getAuthHelper().setAuthListener(null);
            }
        });
    }

    @Override
    public void onViewCreated(View view) {
        // The page's view-created event is forwarded only while a listener is registered.
        if (null != listener) {
            listener.onViewCreated(view);
        }
    }


    /**
     * Receives token, error and page events; every call site skips the call when no listener is
     * set.
     */
    public interface OneKeyLoginListener {
        void onTokenObtained(String token);

        void onError(String msg);

        void onAuthPageOpened();

        void onViewCreated(View view);
    }

    public void setOneKeyLoginListener(OneKeyLoginListener listener) {
        this.listener = listener;
    }

    public final void setupAuthSdk(String authInfo) {
        // Both SDK listeners are built before the helper is obtained, because getInstance receives
        // tokenListener.
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Code 600001 reports that the auth page opened and 600000 reports a token;
                    // any other success code is ignored.
                    if ("600001".equals(tokenRet.getCode())) {
                        if (null != listener) {
                            listener.onAuthPageOpened();
                        }
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功：" + s);
                        if (null != listener) {
                            listener.onTokenObtained(tokenRet.getToken());
                        }
                    }
                } catch (Exception e) {
                    // On a parse failure the loading indicator is hidden only when a listener
                    // exists.
                    if (null != listener) {
                        listener.onError("Json解析错误");
                        getAuthHelper().hideLoginLoading();

                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("onTokenFailed", "获取token失败：" + s);
                // Loading is hidden first, for every failure, before the result is parsed.
                getAuthHelper().hideLoginLoading();

                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Code 700000 only detaches the SDK auth listener and does not call onError;
                    // any other code reports the SDK message to the listener.
                    if ("700000".equals(tokenRet.getCode())) {
                        if (null != listener) {
                            getAuthHelper().setAuthListener(null);
                        }
                    } else {
                        Log.e("onTokenFailed","一键登录失败切换到其他登录方式");
                        if (null != listener) {
                            listener.onError(tokenRet.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // A result that cannot be parsed is only printed; the listener is not told.
                    e.printStackTrace();
                }
            }
        };

        clickListener = new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                JSONObject jsonObject = null;
                try {
                    if (!TextUtils.isEmpty(jsonObj)) {
                        jsonObject = new JSONObject(jsonObj);
                    }
                } catch (JSONException e) {
                    // Malformed JSON falls back to an empty object, so optString and optBoolean
                    // return their defaults.
                    jsonObject = new JSONObject();
                }
                switch (code) {
                    // 700004 only logs the clicked agreement's name and url; 700003 stores the new
                    // checkbox state.
                    case "700004":
                        Log.e(title, "点击协议，name: " + jsonObject.optString("name") + ", url: " + jsonObject.optString("url"));
                        break;
                    case "700003":
                        boolean isChecked = jsonObject.optBoolean("isChecked");
                        setChecked(isChecked);
                        Log.e(title, "checkbox状态变为" + isChecked);
                        break;
                    default:
                        break;
                }
            }
        };

        // Obtains the helper, turns on SDK logging, applies the auth key info and attaches the
        // click listener.
        authHelper = PhoneNumberAuthHelper.getInstance(activity.getApplicationContext(), tokenListener);
        authHelper.getReporter().setLoggerEnable(true);
        authHelper.setAuthSDKInfo(authInfo);
        authHelper.setUIClickListener(clickListener);
    }

    private PhoneNumberAuthHelper getAuthHelper() {
        return authHelper;
    }

    public final void requestLoginToken(int timeout) {
        // Uses the application context of the stored activity, so init must have run.
        getAuthHelper().getLoginToken(activity.getApplicationContext(), timeout);
    }

    /**
     * The return value is ignored by its only caller.
     */
    private boolean setChecked(boolean checked) {
        checkboxChecked = checked;
        return checked;
    }

}
