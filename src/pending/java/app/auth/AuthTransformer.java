package app.auth;

import session.AuthCallback;

/**
 * 用于添加授权后业务转换.
 * <p>
 * 提供事件转变的实现.
 */
public interface AuthTransformer {
    /**
     * 对授权的登录状态作相应的处理.
     *
     * @param callback 事件转变时接受的参数
     * @return 转换后的回调
     */
    AuthCallback transform(AuthCallback callback);
}
