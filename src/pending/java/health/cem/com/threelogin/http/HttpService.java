/*
 * Declares two GET calls for the WeChat OAuth flow: exchange an authorization code for an access
 * token, then fetch the user's profile with that token and openid.
 */
package health.cem.com.threelogin.http;

import health.cem.com.threelogin.WeChatBean;
import health.cem.com.threelogin.WxUserInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paths begin with a slash, so Retrofit resolves them against the base URL's host and drops any
 * path the base URL carries.
 */
public interface HttpService {
    /**
     * 获取微信access_token
     *
     * @param appid  微信appid
     * @param secret 微信secret
     * @param code   授权code
     * @param login  授权类型
     */
    @GET("/sns/oauth2/access_token")
    Call<WeChatBean> getWeChatAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String login);

    /**
     * 获取微信登录人信息
     */
    @GET("/sns/userinfo")
    Call<WxUserInfo> getWeChatInfo(@Query("access_token") String access_token, @Query("openid") String openid);
}
