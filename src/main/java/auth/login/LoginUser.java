package auth.login;

/**
 * A third-party account after sign-in. Sex is 1 for female, 0 otherwise.
 */
public class LoginUser {
    private final LoginType loginEnum;
    private final String openId;
    private final String nickName;
    private final String imageUrl;
    private final int sex;

    public LoginUser(LoginType loginEnum, String openId, String nickName, String imageUrl, int sex) {
        this.loginEnum = loginEnum;
        this.openId = openId;
        this.nickName = nickName;
        this.imageUrl = imageUrl;
        this.sex = sex;
    }

    public LoginType getLoginEnum() {
        return loginEnum;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSex() {
        return sex;
    }
}
