package com.norribex.login.tools

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import app.logging.Logger as AppLogger
import com.norribex.login.service.LoginFactory

/**
 * 登录拦截器
 *
 * 在路由跳转时检查用户登录状态，防止未登录用户访问需要认证的页面。
 * 拦截规则：当访问主页时，如果用户未登录则阻止跳转。
 */
@Interceptor(name = "login", priority = 1)
class LoginInterceptor : IInterceptor {

    override fun init(context: Context) {
        AppLogger.info("登录拦截器初始化成功")
    }

    /**
     * Only the main page is checked, and only once the login service is set. Without it, navigation
     * continues. Every branch must call onContinue or onInterrupt once, or the route never
     * completes.
     */
    override fun process(postcard: Postcard, interceptorCallback: InterceptorCallback) {
        // 检查是否访问主页，且当前存在用户信息
        if (postcard.path == "/app/main_activity" && LoginFactory.getInstance().iLoginService != null) {
            if (!LoginFactory.getInstance().iLoginService.isToLogin()) {
                // 用户未登录，阻止跳转
                interceptorCallback.onInterrupt(null)
            } else {
                // 用户已登录，继续跳转
                interceptorCallback.onContinue(postcard)
            }
        } else {
            // 其他页面正常跳转
            interceptorCallback.onContinue(postcard)
        }
    }
}
