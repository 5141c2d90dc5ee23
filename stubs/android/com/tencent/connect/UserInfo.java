/*
 * Stand-in for the QQ Open SDK (com.tencent.tauth:qqopensdk), which no Maven registry serves. It
 * holds only the members the project calls. Sign-in completes for the QQ account the run gives in
 * the system properties stub.qq.openid (required; without it the sign-in is cancelled) and
 * stub.qq.nickname (default: the openid); the access token is "qq-token-" + openid.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Answers on the main thread with the profile of the signed-in account, as the SDK does. */
    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String openId = token.getOpenId();
                if (openId == null) {
                    listener.onError(new UiError(100030, "not signed in", null));
                    return;
                }
                try {
                    listener.onComplete(new JSONObject()
                            .put("ret", 0).put("msg", "")
                            .put("nickname", System.getProperty("stub.qq.nickname", openId))
                            .put("gender", "男").put("is_yellow_year_vip", "0").put("yellow_vip_level", "0")
                            .put("is_yellow_vip", "0").put("vip", "0").put("level", "0")
                            .put("figureurl", "").put("figureurl_1", "").put("figureurl_2", "")
                            .put("figureurl_qq_1", "").put("figureurl_qq_2", ""));
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        });
    }
}
