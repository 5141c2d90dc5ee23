package app.auth;

/**
 * 授权结果处理生产工厂.
 * <p>
 * 生产授权结果处理监听器
 */
public interface AuthFactory {
    /**
     * 生产一个授权结果处理监听器(AuthListener实例),用于监听授权结果
     *
     * @param authSession 用于创建对应的授权信息处理监听器(session)
     * @return 处理监听器
     */
    AuthListener createListener(AuthSession authSession);
}
