/*
 * Shows a logout notice reached through the router path "/user/logout_activity". It hides the
 * title bar and makes the base layout transparent. Back does nothing, and btnOk clears the
 * activity stack before it opens the login screen.
 */
package com.norribex.user.ui.logout

import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norribex.core.base.view.BaseActivity
import com.norribex.core.ext.setThrottledClickListener
import com.norribex.user.R
import com.norribex.user.databinding.ActivityLogoutBinding
import com.norribex.core.utils.ActivityStack

@Route(path = "/user/logout_activity")
class LogoutActivity() : Hilt_LogoutActivity<LogoutViewModel, ActivityLogoutBinding>() {

    override fun initViews() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitleBarVisible(false)
        baseLayoutBinding.root.setBackgroundResource(R.color.transparent)
        viewBinding.btnOk.setThrottledClickListener {
            // The stack is finished first, then login is opened.
            ActivityStack.finishAllSafely()
            ARouter.getInstance().build("/login/login_activity").navigation()
        }
    }

    // 仅在 Android 8.0 (API 26) 上返回 true
    override val isLandscapeEnabled: Boolean
        get() = Build.VERSION.SDK_INT == Build.VERSION_CODES.O

    /**
     * Neither super is called nor anything done, so Back neither closes this screen nor returns to
     * the previous one.
     */
    override fun onBackPressed() {

    }
}
