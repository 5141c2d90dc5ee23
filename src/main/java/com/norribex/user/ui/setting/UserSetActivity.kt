/*
 * Account settings screen: it asks the view model for user info on each resume, fills the account,
 * binding and password rows from the returned UserBean, and sends taps to login screens through
 * ARouter. Three view-model flows drive it: user info refreshes the cached flags and labels, a
 * removed mobile triggers a reload, and a logout result posts a LogoutEvent on EventBus. Click
 * handlers read the flags that updateUser sets, so until the first user info arrives `user` is
 * null and the change and bind taps do nothing. The popups and the logout dialog are each built
 * once and then reused.
 */
package com.norribex.user.ui.setting

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norribex.core.base.view.BaseActivity
import com.norribex.core.ext.DisplayUtils
import com.norribex.core.ext.setThrottledClickListener
import app.logging.Logger.d as logD
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.UserBean
import com.norribex.user.R
import com.norribex.user.databinding.ActivityUserSetBinding
import dagger.hilt.android.AndroidEntryPoint
import com.norribex.core.event.LogoutEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import app.ui.AuthorizationPopup
import app.ui.ListPopupMenu
import com.norribex.cemhealth.repository.AppInfoRepository
import app.util.DensityUtil
import javax.inject.Inject

@Route(path = "/user/user_set_activity")
class UserSetActivity : Hilt_UserSetActivity<UserSetViewModel, ActivityUserSetBinding>(),
    ListPopupMenu.PopupMenuListener {

    /**
     * Last user delivered by userInfoState; it stays null until the first emission.
     */
    private var user: UserBean? = null

    private var isEmailUser: Boolean = false

    private var isSetPwd: Boolean = false

    private var isMobileUser: Boolean = false

    /**
     * When a user has both a mobile and an email, this ends up holding the email, because the
     * email branch in updateUser runs second.
     */
    private var account: String? = null

    private var logoutDialog: AlertDialog? = null

    private var bottomAuthPop: AuthorizationPopup? = null

    private var bindPop: ListPopupMenu? = null

    @Inject
    lateinit var database: HealthRoomDatabase

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    private val updateRequestCode = 100

    private val pwdRequestCode = 200

    private fun loadUser() {
        viewModel.getUserInfo()
    }

    private fun initListener() {
        // Action is 2 for email users and 1 otherwise. For example, a user with both a mobile and
        // an email gets 2.
        viewBinding.tvChange.setThrottledClickListener {
            user?.let {
                ARouter.getInstance().build("/login/update_account_activity")
                    .withString("countryCode", it.countryCode)
                    .withString("codeName", it.codename)
                    .withInt(
                        "action",
                        if (isEmailUser) 2
                        else 1
                    )
                    .navigation(this@UserSetActivity, updateRequestCode)
            }
        }
        viewBinding.tvPassword.setOnClickListener {
            // A user who already has a password opens with action 1. Otherwise action 2 is used
            // and the current account is passed along.
            if (isSetPwd) {
                ARouter.getInstance().build("/login/password_activity")
                    .withInt("action", 1)
                    .navigation(this@UserSetActivity, pwdRequestCode)
            } else {
                ARouter.getInstance().build("/login/password_activity")
                    .withInt("action", 2)
                    .withString("account", account)
                    .navigation(this@UserSetActivity, pwdRequestCode)
            }
        }

        viewBinding.btnLogout.setOnClickListener {
            showLogoutDialog()
        }

        viewBinding.withdrawAuthorizationView.setOnClickListener {
            showPopupWin(it)
        }

        viewBinding.bindPhoneView.setOnClickListener {
            user?.let {
                // A user without a mobile goes straight to the update screen with action 3. A user
                // with a mobile gets the change/remove menu instead.
                if (!isMobileUser) {
                    ARouter.getInstance().build("/login/update_account_activity")
                        .withString("countryCode", it.countryCode)
                        .withString("codeName", it.codename)
                        .withInt(
                            "action",
                            3
                        )
                        .navigation(this@UserSetActivity, updateRequestCode)
                    return@setOnClickListener
                }
                showBindPopupMenu()
            }
        }
    }

    override fun initViews() {

        // These collectors run in lifecycleScope, so they keep collecting while the activity is
        // stopped and end only when it is destroyed.
        viewModel.userInfoState.onEach {
            updateUser(it)
        }.launchIn(lifecycleScope)

        viewModel.removeMobileState.onEach {
            loadUser()
        }.launchIn(lifecycleScope)

        viewModel.logoutState.onEach {
            logD("post LogoutEvent")
            EventBus.getDefault().post(LogoutEvent(true))
        }.launchIn(lifecycleScope)

    }

    private fun logout() {
        viewModel.logout()
    }

    override fun initData(savedInstanceState: Bundle?) {
        setLeftTitle(R.string.user_setting)

        // Listeners are attached here, but the handlers only act once loadUser has delivered a
        // user.
        initListener()
    }

    private fun updateUser(user: UserBean) {
        this.user = user
        user.let { userData ->
            isMobileUser = !TextUtils.isEmpty(userData.mobile)
            isEmailUser = !TextUtils.isEmpty(userData.email)
            if (isMobileUser) {
                account = userData.mobile
                viewBinding.tvAccount.text =
                    getString(R.string.accountTitle, userData.mobile)
                viewBinding.tvChange.setText(R.string.changePhone)
            }

            // This runs after the mobile block, so for a user with both, the account row, the
            // change label and `account` all show the email.
            if (isEmailUser) {
                account = userData.email
                viewBinding.tvAccount.text = getString(R.string.emailTitle, userData.email)
                viewBinding.tvChange.setText(R.string.updateEmail)
            }
            // The bind row is shown only to email users. Its label shows the mobile when one
            // exists and notBind otherwise.
            viewBinding.bindPhoneView.visibility = if (isEmailUser) View.VISIBLE else View.GONE
            viewBinding.tvBind.setText(
                if (isMobileUser) userData.mobile else
                    getString(R.string.notBind)
            )

            // Whether a password exists depends only on the UserBean password field being
            // non-empty.
            isSetPwd = !TextUtils.isEmpty(userData.password)
            viewBinding.tvPassword.setText(if (isSetPwd) R.string.changePassword else R.string.useSetPassword)
        }
    }

    private fun showPopupWin(anchorView: View) {
        // The popup is created once. The isShowing check stops a double tap from showing it twice.
        if (bottomAuthPop == null) {
            bottomAuthPop = AuthorizationPopup(this)
        }
        val popup = bottomAuthPop
        if (popup != null && !popup.isShowing) {
            popup.showWithdraw(anchorView, object : AuthorizationPopup.AuthorizationListener {
                override fun onDisagree() {
                    popup.dismiss()
                    // This navigation passes no request code, so no result is expected back from
                    // the verify-code screen.
                    ARouter.getInstance().build("/login/verifyCode_activity")
                        .withString("account", account)
                        .withString("countryCode", user?.countryCode)
                        .withString("codeName", user?.codename)
                        .withInt(
                            "action",
                            3
                        )
                        .navigation()
                }

                override fun onAgree() {
                    popup.dismiss()
                }

                override fun onLinkClick(pos: Int) {
                    //doNothing
                }

            })
        }
    }

    private fun showBindPopupMenu() {
        if (bindPop == null) {
            // The order of R.array.bindMobile must match the positions handled in onItemSelected:
            // 0 changes the phone and 1 removes it.
            val bindMenus = resources.getStringArray(R.array.bindMobile)

            bindPop = ListPopupMenu(this).apply {
                setContentColor(R.color.white, DisplayUtils.dpToPxFloat(16f))
                setTextColors(Color.WHITE, Color.WHITE)
                setListener(this@UserSetActivity)
                setMenuItems(listOf(*bindMenus))
                setTextGravity(Gravity.CENTER)
                addItemDecoration(
                    DividerItemDecoration(
                        this@UserSetActivity,
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
        }
        // Both offsets convert 20 density-independent units to pixels and are recomputed on each
        // show.
        val xOff = DensityUtil.toPx(applicationContext, 20f)
        val yOff = DensityUtil.toPx(applicationContext, 20f)
        bindPop?.showAtBottom(this, xOff, yOff)
    }

    private fun showLogoutDialog() {
        if (logoutDialog == null) {
            // The dialog is built once. Sure shows the loading dialog and calls logout. The
            // LogoutEvent itself is posted later, when logoutState emits.
            logoutDialog =
                AlertDialog.Builder(this).setPositiveButton(
                    getString(R.string.sure)
                ) { _, _ ->
                    showLoadingDialog()
                    logout()
                    logoutDialog?.dismiss()
                }.setNegativeButton(getString(R.string.cancel)) { _, _ ->
                    logoutDialog?.dismiss()
                }.create()
        }
        // The title and message are reapplied on every call, before the isShowing check.
        logoutDialog?.setTitle(getString(R.string.loginOut))
        logoutDialog?.setMessage(getString(R.string.loginOutHint))
        if (logoutDialog?.isShowing == false) {
            logoutDialog?.show()
        }
    }

    override fun onVisibilityChanged(visibility: Boolean) {}

    override fun onItemSelected(pos: Int) {
        user?.let {
            // Position 0 opens the update screen with action 1. Position 1 removes the current
            // mobile. Any other position does nothing.
            when (pos) {
                0 -> {
                    ARouter.getInstance().build("/login/update_account_activity")
                        .withString("countryCode", it.countryCode)
                        .withString("codeName", it.codename)
                        .withInt(
                            "action",
                            1
                        )
                        .navigation(this@UserSetActivity, updateRequestCode)
                }
                1 -> {
                    showLoadingDialog()
                    // The screen refreshes through removeMobileResult, which calls loadUser.
                    viewModel.removeMobile(it.mobile)
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the rows after returning from the update, password or verify
        // screens.
        loadUser()
    }
}
