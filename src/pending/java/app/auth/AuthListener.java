package app.auth;

import session.AuthCallback;

/**
 * 授权结果处理监听器.
 * <p>
 * 监听授权结果
 */
public interface AuthListener {
    /**
     * 处理授权的结果.
     *
     * @param result           授权结果
     * @param authCallbackEvent 监听事件
     */
    void onAuthResult(String result, AuthCallback authCallbackEvent);
}
