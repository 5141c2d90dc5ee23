/*
 * ARouter navigation callback that logs each outcome with the route path. When an interceptor
 * stops a navigation, it navigates to /login/login_activity instead.
 */
package com.norribex.login.tools;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import timber.log.Timber;

public class LoginNavigationCallbackImpl implements NavigationCallback {
    @Override
    public void onFound(Postcard postcard) {
        Timber.d(postcard.getPath() + "被发现");
    }

    @Override
    public void onLost(Postcard postcard) {
        Timber.d(postcard.getPath() + "丢失");
    }

    @Override
    public void onArrival(Postcard postcard) {
        Timber.d(postcard.getPath() + "跳转成功");
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        Timber.d(postcard.getPath()+"被登录拦截了下来了");
        // This navigation passes no callback, so this handler is not called again for it, and
        // nothing from the intercepted postcard is carried over.
        ARouter.getInstance().build("/login/login_activity").navigation();
    }
}
