package auth.login;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's answer to sns/userinfo; a level (errcode) other than 0 comes with the message in title.
 * Age carries the sex: 1 male, 2 female.
 */
public class UserProfile {
    @SerializedName("errcode")
    private int level;
    @SerializedName("errmsg")
    private String title;
    @SerializedName("openid")
    private String address;
    @SerializedName("nickname")
    private String signature;
    @SerializedName("headimgurl")
    private String remark;
    @SerializedName("sex")
    private int age;

    public int getLevel() {
        return level;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getSignature() {
        return signature;
    }

    public String getRemark() {
        return remark;
    }

    public int getAge() {
        return age;
    }
}
