package app.auth;

import app.api.ValueOperations;

import java.util.List;

/**
 * 通用的授权会话操作接口.
 * <p/>
 * 提供了获取被授权的会话以及会话拦截器.
 */
public interface AuthSession {
    /**
     * 根据授权令牌键返回会话.
     *
     * @param token 令牌
     * @return 会话
     */
    session.AuthSession resolve(String token);

    /**
     * 授权的拦截
     *
     * @return 拦截器列表
     */
    List<ValueOperations> getInterceptors();
}
