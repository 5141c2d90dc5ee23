/*
 * Stand-in for the Aliyun number authentication SDK ("one-key login",
 * com.mobile.auth.gatewayauth), a vendor AAR that no Maven registry serves. It holds only the
 * members the project calls. There is no carrier and no auth page here: getLoginToken completes
 * for the phone number the run gives in the system property stub.onekey.phone, with the token
 * "onekey-" + number; without it the request fails as on a phone with no SIM card.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private AuthUIControlClickListener uiClickListener;
    private AuthRegisterXmlConfig xmlConfig;
    private AuthUIConfig uiConfig;
    private String sdkInfo;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    /**
     * Answers on the main thread: 600001 (page shown) then 600000 with the token when the run gives
     * a number, else 600007 (no SIM card).
     */
    public void getLoginToken(Context context, int timeout) {
        final String phone = System.getProperty("stub.onekey.phone");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (phone == null || phone.isEmpty()) {
                    if (listener != null) {
                        listener.onTokenFailed(ret("600007", "未检测到sim卡", null));
                    }
                    return;
                }
                if (listener != null) {
                    listener.onTokenSuccess(ret("600001", "唤起授权页成功", null));
                }
                if (listener != null) {
                    listener.onTokenSuccess(ret("600000", "获取token成功", "onekey-" + phone));
                }
            }
        });
    }

    private static String ret(String code, String msg, String token) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).put("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
