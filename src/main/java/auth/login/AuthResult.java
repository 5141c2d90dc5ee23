package auth.login;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's answer to sns/oauth2/access_token; a code other than 0 comes with the message.
 */
public class AuthResult {
    @SerializedName("errcode")
    private int code;
    @SerializedName("errmsg")
    private String nickName;
    @SerializedName("openid")
    private String openId;
    @SerializedName("access_token")
    private String token;

    public int getCode() {
        return code;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }
}
