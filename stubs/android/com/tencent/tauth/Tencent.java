/*
 * Stand-in for the QQ Open SDK (com.tencent.tauth:qqopensdk), which no Maven registry serves. It
 * holds only the members the project calls. Sign-in completes for the QQ account the run gives in
 * the system properties stub.qq.openid (required; without it the sign-in is cancelled) and
 * stub.qq.nickname (default: the openid); the access token is "qq-token-" + openid.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class Tencent {

    /** Request code of the sign-in result, as in the SDK's Constants.REQUEST_LOGIN. */
    public static final int REQUEST_LOGIN = 11101;
    private static final String KEY_RESPONSE = "key_response";

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /**
     * Stands for the QQ app's sign-in page: it hands the result to activity.onActivityResult
     * with REQUEST_LOGIN, as the page does when it closes. A listener given here gets it directly.
     */
    public int login(final Activity activity, String scope, final IUiListener listener) {
        final String openId = System.getProperty("stub.qq.openid");
        final Intent data = new Intent();
        if (openId != null && !openId.isEmpty()) {
            try {
                data.putExtra(KEY_RESPONSE, new JSONObject()
                        .put("ret", 0).put("openid", openId).put("access_token", "qq-token-" + openId)
                        .put("pay_token", "").put("expires_in", 7776000).put("pf", "").put("pfkey", "")
                        .put("msg", "").put("login_cost", 0).put("query_authority_cost", 0)
                        .put("authority_cost", 0).toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    handleResultData(data, listener);
                    return;
                }
                int resultCode = data.hasExtra(KEY_RESPONSE) ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_LOGIN, resultCode, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return 0;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        String response = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (response == null) {
            listener.onCancel();
            return false;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "json error", response));
        }
        return true;
    }

    public void logout(Context context) {
        token.setAccessToken(null);
        token.setOpenId(null);
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }
}
