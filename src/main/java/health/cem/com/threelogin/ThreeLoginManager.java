/*
 * Runs third-party sign-in through the QQ Tencent SDK and through WeChat, and shares a web page to
 * a WeChat chat. Login outcomes are posted as messages on one shared LoginHandler, whose listener
 * is set by init or initAppKeys, so one of those must run first. On the QQ path, loginQq runs,
 * then the host activity forwards its result to onActivityResult, which parses the token, sets it
 * on Tencent and requests user info. On the WeChat path, loginWeChat runs, then the SDK reply goes
 * to handleWeChatResponse, then requestWeChatToken, then fetchWeChatUserInfo. The error codes are
 * -1 for an unparsable QQ token, -2 for unreadable user info, and -3 and -4 for WeChat network
 * failures.
 */
package health.cem.com.threelogin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.model3.Detail;
import app.model3.Item2;
import app.wechat.WeChatClient;

import auth.login.AuthResult;
import auth.login.LoginError;
import auth.login.LoginHandler;
import auth.login.LoginListener;
import auth.login.LoginType;
import auth.login.LoginUser;
import auth.login.UserProfile;

import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Used through the single INSTANCE, so the SDK objects, keys, context and handler set on it are
 * shared by every caller.
 */
public class ThreeLoginManager {

    public static final ThreeLoginManager INSTANCE = new ThreeLoginManager();

    public static ThreeLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Used to build the Tencent instance, the WeChat API, UserInfo and WeChatClient, and to read
     * error strings. It is null after release, so init must run again before any login or share.
     */
    public Context context;

    // 消息：17 错误，18 用户取消，19 警告，20 登录完成
    public LoginHandler handler = new LoginHandler();

    /**
     * Created anew by each loginQq call and read again in onActivityResult and logout, so
     * onActivityResult depends on loginQq having run first.
     */
    public Tencent tencent;

    /**
     * Built lazily by loginWeChat or shareWebpage with the wxAppId current at that moment. A later
     * init with a different id does not rebuild it.
     */
    public IWXAPI wxApi;

    public String qqAppId;

    public String qqAppKey;

    public String wxAppId;

    public String wxAppSecret;

    /**
     * Fills the keys with fixed built-in strings instead of taking them as arguments. It then
     * stores the context and attaches the listener exactly as init does.
     */
    public void initAppKeys(Context context, LoginListener listener) {
        qqAppId = "YOUR_QQ_APP_ID";
        qqAppKey = "YOUR_QQ_APP_KEY";
        wxAppId = "YOUR_WECHAT_APP_ID";
        wxAppSecret = "YOUR_WECHAT_APP_SECRET";
        this.context = context;
        handler.setListener(listener);
    }

    /**
     * The stored ids are read later: qqAppId by loginQq, wxAppId by loginWeChat and shareWebpage,
     * and wxAppId together with wxAppSecret by the token request.
     */
    public void init(Context context, String qqAppId, String qqAppKey, String wxAppId, String wxAppSecret, LoginListener listener) {

        this.qqAppId = qqAppId;
        this.qqAppKey = qqAppKey;
        this.wxAppId = wxAppId;
        this.wxAppSecret = wxAppSecret;

        this.context = context;
        handler.setListener(listener);
    }

    /**
     * Clears the context and detaches the listener from the handler. The Tencent and WeChat
     * objects stay set, so a later login reuses or rebuilds them only after init supplies a
     * context again.
     */
    public void release() {
        context = null;
        handler.setListener(null);
    }

    /**
     * Rebuilds the Tencent instance on every call, using the current qqAppId and a file provider
     * authority made from the package name. For example, package com.example gives
     * com.example.fileprovider.
     */
    public void loginQq(final AppCompatActivity activity) {

        tencent = Tencent.createInstance(qqAppId, context, context.getPackageName() + ".fileprovider");
        tencent.login(activity, "all", null);
    }

    /**
     * Must be given the host activity's result after loginQq. Tencent.handleResultData then drives
     * the listener below, which posts an error, cancel, warning or completion message.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.handleResultData(data, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // parseTokenJson returns null on any JSONException, so a missing or mistyped key
                // in the token JSON lands here and is reported as error -1.
                Item2 qqToken = parseTokenJson(response.toString());
                if (qqToken == null) {
                    handler.sendMessage(handler.obtainMessage(17, new LoginError(-1, "json parse failed")));
                    return;
                }
                // Values from the parsed token are set on the Tencent instance before UserInfo is
                // created, because UserInfo is built from tencent.getQQToken() and needs them in
                // place.
                tencent.setAccessToken(qqToken.getUrl(), String.valueOf(qqToken.getSize()));
                tencent.setOpenId(qqToken.getTitle());
                UserInfo userInfo = new UserInfo(context, tencent.getQQToken());
                userInfo.getUserInfo(new IUiListener() {

                    @Override
                    public void onComplete(Object response) {

                        JSONObject jsonObject = (JSONObject) response;
                        Detail detail = parseUserInfo(jsonObject);
                        // A parsed Detail whose getPosition() is 0 counts as success. Its extra
                        // value "女" becomes 1 in the LoginUser and any other value becomes 0; the
                        // token's title is passed as the first string.
                        if (detail != null && detail.getPosition() == 0) {
                            handler.sendMessage(
                                    handler.obtainMessage(
                                            20, new LoginUser(LoginType.QQ, qqToken.getTitle(), detail.getSubtitle(), detail.getMimeType(), "女".equals(detail.getExtra()) ? 1 : 0)
                                    )
                            );
                        } else if (detail != null) {
                            // The error code is the token's code negated, so a code of 100 is
                            // reported as -100. The message appends the Detail summary to the
                            // localized failure text.
                            handler.sendMessage(
                                    handler.obtainMessage(17, new LoginError(-qqToken.getCode(), context.getString(R.string.getUserInfoFailed) + detail.getSummary()))
                            );
                        } else {
                            // Reached when parseUserInfo returned null. The defaults -2 and the
                            // localized text are replaced by ret and msg read directly. If ret
                            // reads but msg is missing, the ret code is kept with the default
                            // text.
                            int code = -2;
                            String msg = context.getString(R.string.getUserInfoFailed);
                            try {
                                code = jsonObject.getInt("ret");
                                msg = jsonObject.getString("msg");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            handler.sendMessage(
                                    handler.obtainMessage(17, new LoginError(code, msg))
                            );
                        }
                    }

                    @Override
                    public void onCancel() {
                        handler.sendMessage(handler.obtainMessage(18));
                    }

                    @Override
                    public void onError(UiError e) {
                        handler.sendMessage(
                                handler.obtainMessage(17, new LoginError(e.errorCode, e.errorMessage))
                        );
                    }

                    @Override
                    public void onWarning(int warn) {
                        handler.sendMessage(handler.obtainMessage(19, warn));
                    }
                });

            }

            // This outer listener reports token-stage outcomes the same way as the user-info
            // stage: errors as 17 with the SDK code and text, cancel as 18, and a warning as 19
            // with its number.
            @Override
            public void onError(UiError e) {
                handler.sendMessage(
                        handler.obtainMessage(17, new LoginError(e.errorCode, e.errorMessage))
                );

            }

            @Override
            public void onCancel() {
                handler.sendMessage(handler.obtainMessage(18));
            }

            @Override
            public void onWarning(int warn) {
                handler.sendMessage(handler.obtainMessage(19, warn));
            }
        });
    }

    /**
     * Does nothing until loginQq has run, since tencent is only assigned there.
     */
    public void logout() {
        if (tencent != null) {
            tencent.logout(context);
        }
    }

    /**
     * Reads all eleven keys with getInt or getString, which throw when a key is absent. A response
     * lacking any one of them, such as pay_token, therefore returns null rather than a partly
     * filled Item2.
     */
    public final Item2 parseTokenJson(String json) {
        Item2 item2 = null;
        try {
            JSONObject jsonObject = new JSONObject(json.toString());
            int ret = jsonObject.getInt("ret");
            String openId = jsonObject.getString("openid");
            String accessToken = jsonObject.getString("access_token");
            String payToken = jsonObject.getString("pay_token");
            int expiresIn = jsonObject.getInt("expires_in");
            String pf = jsonObject.getString("pf");
            String pfkey = jsonObject.getString("pfkey");
            String msg = jsonObject.getString("msg");
            int loginCost = jsonObject.getInt("login_cost");
            int queryAuthorityCost = jsonObject.getInt("query_authority_cost");
            int authorityCost = jsonObject.getInt("authority_cost");

            item2 = new Item2(ret, openId, accessToken, payToken, expiresIn, pf, pfkey, msg, loginCost, queryAuthorityCost, authorityCost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item2;
    }

    /**
     * Uses the same all-or-nothing parsing over fourteen keys; the key "vip" supplies is_vip. If
     * any key is missing it returns null, which sends the caller to its fallback that reads ret
     * and msg directly.
     */
    public final Detail parseUserInfo(JSONObject jsonObject) {
        Detail userInfo = null;
        try {
            int ret = jsonObject.getInt("ret");
            String is_yellow_year_vip = jsonObject.getString("is_yellow_year_vip");
            String figureurl_qq_1 = jsonObject.getString("figureurl_qq_1");
            String figureurl_qq_2 = jsonObject.getString("figureurl_qq_2");
            String nickname = jsonObject.getString("nickname");
            String yellow_vip_level = jsonObject.getString("yellow_vip_level");
            String msg = jsonObject.getString("msg");
            String figureurl_1 = jsonObject.getString("figureurl_1");
            String is_vip = jsonObject.getString("vip");
            String level = jsonObject.getString("level");
            String figureurl_2 = jsonObject.getString("figureurl_2");
            String is_yellow_vip = jsonObject.getString("is_yellow_vip");
            String gender = jsonObject.getString("gender");
            String figureurl = jsonObject.getString("figureurl");
            userInfo = new Detail(is_yellow_year_vip,
                    ret,
                    figureurl_qq_1,
                    figureurl_qq_2,
                    nickname,
                    yellow_vip_level,
                    msg,
                    figureurl_1,
                    is_vip,
                    level,
                    figureurl_2,
                    is_yellow_vip,
                    gender,
                    figureurl);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userInfo;
    }


    /**
     * Asks WeChat for an auth code with the snsapi_userinfo scope and a fixed state string. The
     * reply does not return here; whatever receives WeChat SDK responses has to pass it to
     * handleWeChatResponse.
     */
    public void loginWeChat() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, wxAppId, true);
        }
        wxApi.unregisterApp();
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login_cem";
        wxApi.sendReq(req);
    }

    /**
     * Only ERR_OK continues the flow, and it casts the response to SendAuth.Resp, so this method
     * is meant only for replies to the SendAuth request from loginWeChat.
     */
    public void handleWeChatResponse(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK: {
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                String code = resp.code;
                requestWeChatToken(code);
            }
            break;

            case BaseResp.ErrCode.ERR_USER_CANCEL: {
                handler.sendMessage(handler.obtainMessage(18));
            }
            break;

            // A denied authorization is the only branch here that reports WeChat's own error code
            // and error text.
            case BaseResp.ErrCode.ERR_AUTH_DENIED: {
                handler.sendMessage(
                        handler.obtainMessage(17, new LoginError(baseResp.errCode, baseResp.errStr))
                );
            }
            break;

            default:
                handler.sendMessage(handler.obtainMessage(18));
                break;
        }
    }

    /**
     * Exchanges the one-time code for a token using the app id and secret. A 2xx reply whose body
     * code is 0 moves on to the profile request. A nonzero body code is reported with the body's
     * nickname field as the message, and a non-2xx status with the HTTP code and message.
     */
    public final void requestWeChatToken(String code) {
        WeChatClient wxClient = new WeChatClient(context);

        Call<AuthResult> call = wxClient.getApi().getAccessToken(wxAppId, wxAppSecret, code, "authorization_code");
        call.enqueue(new Callback<AuthResult>() {
            @Override
            public void onResponse(Call<AuthResult> call, Response<AuthResult> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 0) {
                        String openId = response.body().getOpenId();
                        String token = response.body().getToken();
                        fetchWeChatUserInfo(openId, token);
                    } else {
                        handler.sendMessage(
                                handler.obtainMessage(17, new LoginError(response.body().getCode(), response.body().getNickName()))
                        );
                    }
                } else {
                    handler.sendMessage(
                            handler.obtainMessage(17, new LoginError(response.code(), response.message()))
                    );
                }
            }

            @Override
            public void onFailure(Call<AuthResult> call, Throwable t) {
                handler.sendMessage(
                        handler.obtainMessage(17, new LoginError(-3, t.getMessage()))
                );
            }
        });
    }

    /**
     * A 2xx reply whose body level is 0 counts as success. Address, signature and remark go into
     * LoginUser in that order, and the age value sets the flag: 2 gives 1, any other value gives
     * 0.
     */
    public final void fetchWeChatUserInfo(String openId, String token) {
        WeChatClient wxClient = new WeChatClient(context);

        Call<UserProfile> call = wxClient.getApi().getUserInfo(token, openId);
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                if (response.isSuccessful()) {
                    if (response.body().getLevel() == 0) {
                        UserProfile need = response.body();
                        handler.sendMessage(
                                handler.obtainMessage(20, new LoginUser(LoginType.WeChat, need.getAddress(), need.getSignature(), need.getRemark(), need.getAge() == 2 ? 1 : 0))
                        );
                    } else {
                        handler.sendMessage(
                                handler.obtainMessage(17, new LoginError(response.body().getLevel(), response.body().getTitle()))
                        );
                    }
                } else {
                    handler.sendMessage(
                            handler.obtainMessage(17, new LoginError(response.code(), response.message()))
                    );
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                handler.sendMessage(
                        handler.obtainMessage(17, new LoginError(-4, t.getMessage()))
                );
            }
        });
    }

    /**
     * Encodes the bitmap as PNG into memory and returns the bytes. When needRecycle is true the
     * bitmap is recycled after encoding, so the caller must not use it again.
     */
    public final byte[] compressBitmap(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = stream.toByteArray();
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns false without sending when WeChat isn't installed; otherwise it returns the result
     * of sendReq. Title, description and thumbnail are set only when non-null, and the thumbnail
     * bitmap is recycled by compressBitmap.
     */
    public boolean shareWebpage(String url, String title, Bitmap thumb, String description) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, wxAppId, true);
        }

        if (wxApi.isWXAppInstalled()) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            if (title != null) {
                msg.title = title;
            }
            if (description != null) {
                msg.description = description;
            }
            if (thumb != null) {
                msg.thumbData = compressBitmap(thumb, true);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is the current time in milliseconds as text, so requests made in
            // different milliseconds get different ids.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // WXSceneSession sends the page to a chat rather than to Moments or favorites.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            return wxApi.sendReq(req);
        } else {
            return false;
        }
    }

}
