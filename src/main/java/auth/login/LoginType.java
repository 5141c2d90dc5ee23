package auth.login;

/**
 * Third-party sign-in providers; the type is what the server keeps as thirdPartType.
 */
public enum LoginType {
    QQ("QQ"), WeChat("WECHAT");

    private final String type;

    LoginType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
