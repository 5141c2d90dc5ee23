package auth.login;

/**
 * Outcome of a third-party sign-in, delivered on the main thread by LoginHandler.
 */
public interface LoginListener {
    void onSuccess(LoginUser loginUser);

    void onLoginError(LoginError error);

    void onCode(int code);

    void onCancel();
}
