package auth.login;

/**
 * A failed third-party sign-in: the provider's code and message.
 */
public class LoginError {
    private final int code;
    private final String msg;

    public LoginError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return msg + " (" + code + ")";
    }
}
