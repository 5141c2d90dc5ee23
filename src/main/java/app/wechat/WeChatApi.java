/*
 * Retrofit interface with two GET calls. One sends an app id, secret, code and grant type and
 * yields an AuthResult. The other sends an access token and open id and yields a UserProfile. Each
 * method returns an unexecuted Call, which the caller runs.
 */
package app.wechat;

import auth.login.AuthResult;
import auth.login.UserProfile;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeChatApi {

    @GET("/sns/oauth2/access_token")
    Call<AuthResult> getAccessToken(@Query("appid") String appId,
                                    @Query("secret") String secret,
                                    @Query("code") String code,
                                    @Query("grant_type") String grantType);

    @GET("/sns/userinfo")
    Call<UserProfile> getUserInfo(@Query("access_token") String accessToken,
                                  @Query("openid") String openId);
}
