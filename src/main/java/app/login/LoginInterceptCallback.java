/*
 * Logs each navigation outcome for a route and, when a route is interrupted, navigates to the
 * login route instead.
 */
package app.login;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import app.logging.Logger;
import router.Router;

public class LoginInterceptCallback implements NavigationCallback {
    @Override
    public void onFound(Postcard postcard) {
        Logger.log(postcard.getPath() + "被发现");
    }

    @Override
    public void onLost(Postcard postcard) {
        Logger.log(postcard.getPath() + "丢失");
    }

    @Override
    public void onArrival(Postcard postcard) {
        Logger.log(postcard.getPath() + "跳转成功");
    }

    /**
     * An interrupt is treated as the login check blocking the route. The login screen is opened
     * without passing along anything from the blocked postcard.
     */
    @Override
    public void onInterrupt(Postcard postcard) {
        Logger.log(postcard.getPath() + "被登录拦截了下来了");
        Router.getInstance()
                .build("/login/login_activity")
                .navigation();
    }
}
