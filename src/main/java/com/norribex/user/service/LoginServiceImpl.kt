/*
 * Runs the user module's account flows: password, one-click, third-party, verify-code and e-mail
 * login, password reset, change and setup, account binding and deauthorization. Each flow hands a
 * LoginRepository call to the view model's launchWithErrorToast as the first lambda and handles
 * the Results it produces in the last one. Every successful login ends in launchLoginSuccess,
 * which gives the UserLoginResData to SaveUserInfoHandler. submitVerifyCode routes an entered code
 * by action number to one of these flows. isToLogin combines stored AppInfoRepository values with
 * the user row in HealthRoomDatabase to report whether a complete session exists.
 */
package com.norribex.user.service

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import com.norribex.core.base.view.ActivityView
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.bean.UserLoginResData
import com.norribex.core.http.Results
import com.norribex.core.tools.AccountUtils
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.UserBean
import com.norribex.user.repository.LoginRepository
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import router.RouterHolder
import com.norribex.cemhealth.repository.AppInfoRepository
import com.norribex.core.utils.ActivityStack

/**
 * The two repositories and the database are shared by every flow, and the handler objects used
 * below are given this instance rather than separate references.
 */
class LoginServiceImpl(
    val loginRepository: LoginRepository,
    val userInfoRepository: AppInfoRepository,
    val database: HealthRoomDatabase
) {

    /**
     * Success hands the returned login data to launchLoginSuccess, which saves it and opens the
     * main screen. Failure only prints the error message, so the screen stays as it is.
     */
    fun loginForPassword(phoneNumber: String?, password: String?, view: View?, viewModel: BaseViewModel, activityView: ActivityView?) {
        viewModel.launchWithErrorToast({
            loginRepository.loginForPassword(phoneNumber, password)
        }, {
        }, { results ->
            when (results) {
                is Results.Success -> {
                    println("Success${results.data}")
                    launchLoginSuccess(viewModel, results.data, activityView)
                }

                is Results.Failure -> {
                    println("Failure${results.error.message}")
                }

            }
        })
    }

    fun forgetPassword(
        account: String?,
        password: String?,
        code: String?,
        view: View?,
        viewModel: BaseViewModel,
        activityView: ActivityView?
    ) {
        viewModel.launchWithErrorToast({
            // The repository takes the code before the password, which is the reverse of this
            // method's parameter order.
            loginRepository.forgetPassword(account, code, password)
        }, {
        }, { results ->
            // The screen closes with RESULT_OK only on success, so the code screen that opened it
            // closes too; on failure it stays open.
            forgetPasswordResultCoroutine(results, activityView)
        })
    }

    fun updatePassword(
        oldPassword: String?,
        newPassword: String?,
        view: View?,
        viewModel: BaseViewModel,
        activityView: ActivityView?
    ) {
        // The repository takes the new password first and the old one second. Finishing the
        // activity is the only reaction, so on failure the screen stays open.
        viewModel.launchWithErrorToast(
            { loginRepository.updatePassword(newPassword, oldPassword) },
            {
            },
            { results ->
                if (results is Results.Success) {
                    activityView?.getActivity()?.finish()
                }
            }
        )
    }

    fun setPassword(
        account: String?,
        password: String?,
        view: View?,
        viewModel: BaseViewModel,
        activityView: ActivityView?
    ) {
        // SetPasswordHandler receives the screen and this service, and the Results is passed
        // straight to it.
        viewModel.launchWithErrorToast(
            { loginRepository.setPassword(account, password) },
            {
            },
            { results -> SetPasswordHandler(activityView, this@LoginServiceImpl)(results) }
        )
    }


    /**
     * No screen is passed in here, so everything done with the country list happens inside
     * CountryListResultHandler.
     */
    fun getCountryList(viewModel: BaseViewModel) {
        viewModel.launchWithErrorToast(
            { loginRepository.getCountryCode() },
            { },
            { results -> CountryListResultHandler()(this, results) }
        )
    }

    /**
     * The token from one-click login is sent as is. Success and failure are then handled exactly
     * as in password login.
     */
    fun loginForKey(token: String?, viewModel: BaseViewModel, activityView: ActivityView?) {

        viewModel.launchWithErrorToast({
            loginRepository.loginForOneClick(token)
        }, {
        }, { results ->
            when (results) {
                is Results.Success -> {
                    println("Success${results.data}")
                    launchLoginSuccess(viewModel, results.data, activityView)
                }

                is Results.Failure -> {
                    println("Failure${results.error.message}")
                }

            }
        })
    }

    /**
     * The repository takes openId, nickname and image URL before loginType, which differs from the
     * parameter order. Success leads to the same save-and-open path as the other logins.
     */
    fun loginForThree(
        loginType: String?,
        openId: String?,
        nickName: String?,
        imageUrl: String?,
        type: Int,
        viewModel: BaseViewModel,
        activityView: ActivityView?
    ) {

        viewModel.launchWithErrorToast({
            loginRepository.loginForThirdPart(openId, nickName, imageUrl, loginType)
        }, {
        }, { results ->
            when (results) {
                is Results.Success -> {
                    println("Success${results.data}")
                    launchLoginSuccess(viewModel, results.data, activityView)
                }

                is Results.Failure -> {
                    println("Failure${results.error.message}")
                }

            }
        })


    }

    fun updateUserInfo(
        field: String?,
        value: String?,
        extra: String?,
        view: View?,
        viewModel: BaseViewModel,
        activityView: ActivityView?,
        type: Int
    ) {

        // A null field or value is sent as an empty string. The result lambda is empty, so nothing
        // on screen reacts to this update from here.
        viewModel.launchWithErrorToast({
            // One profile field, with no picture
            loginRepository.saveUserInfo(mapOf(field.orEmpty() to value.orEmpty().toRequestBody(null)), null)
        }, {
        }, {
        })
    }

    fun updateAccount(
        account: String?,
        code: String?,
        countryCode: String?,
        codeName: String?,
        view: View?,
        viewModel: BaseViewModel,
        activityView: ActivityView?
    ) {

        viewModel.launchWithErrorToast({

            // The three calls are chained inside the first lambda, so the handler sees only the
            // last Results. A Failure from the check passes through unchanged. Success(false)
            // means the code was rejected and also passes through. Success(true) makes the bind
            // call's Results the outcome.
            when (val data = loginRepository.checkVerifyCode(account, code)) {
                is Results.Success -> {
                    if (data.data) {
                        // For example, with a correct code, an account that AccountUtils.isEmail
                        // accepts is bound as an e-mail. Any other account goes to bindPhone
                        // together with the code and the country fields.
                        if (AccountUtils.isEmail(account)) {
                            loginRepository.bindEmail(account)
                        } else {
                            loginRepository.bindPhone(account, code, countryCode, codeName)
                        }
                    } else {
                        data
                    }
                }

                is Results.Failure -> {
                    data
                }

            }

        }, {
        }, { results ->
            // Only a whole chain that succeeded with true stores the new account and finishes,
            // through the screen's completion callback, so the account screen that opened it
            // closes too. A false result keeps the screen open.
            UpdateAccountHandler(activityView, this@LoginServiceImpl, account)(results)
        })


    }

    fun registerEmail(
        email: String?,
        countryCode: String?,
        codeName: String?,
        password: String?,
        view: View?,
        viewModel: BaseViewModel,
        activityView: ActivityView?
    ) {

        viewModel.launchWithErrorToast({
            // E-mail registration returns login data, so a successful signup logs the user in
            // directly through launchLoginSuccess.
            loginRepository.registerEmail(email, password, countryCode, codeName)
        }, {
        }, { results ->
            when (results) {
                is Results.Success -> {
                    println("Success${results.data}")
                    launchLoginSuccess(viewModel, results.data, activityView)
                }

                is Results.Failure -> {
                    println("Failure${results.error.message}")
                }

            }
        })


    }

    // Requests a code for the account (e-mail or SMS); the clicked view counts down on success
    fun sendVerifyCode(
        account: String?,
        countryCode: String?,
        codeName: String?,
        view: View?,
        viewModel: BaseViewModel,
        activityView: ActivityView?,
        actionType: Int
    ) {
        // The result handler runs only when a view was passed, because VerifyCodeResultHandler
        // needs a non-null view.
        viewModel.launchWithErrorToast(
            { getVerifyCodeCoroutine(account, countryCode, codeName) },
            { },
            { results -> view?.let { VerifyCodeResultHandler.handle(results, it) } }
        )
    }

    // Dispatches the entered code to the flow that matches the action code
    fun submitVerifyCode(
        account: String?,
        password: String?,
        countryCode: String?,
        codeName: String?,
        code: String?,
        view: View?,
        viewModel: BaseViewModel,
        activityView: ActivityView?,
        actionType: Int
    ) {
        // Action 1 opens the password screen with action 3 and the account and code, passing 111
        // as the request code. Actions 2 and 6 both log in by code. Action 3 removes
        // authorization, 5 changes the bound account and 7 registers by e-mail. Any other value,
        // for example 4, does nothing.
        when (actionType) {
            1 -> {
                RouterHolder.getRouter().build("/login/password_activity")
                    .withInt("action", 3)
                    .withString("account", account)
                    .withString("code", code)
                    .navigation(activityView?.getActivity(), 111)
            }

            2 -> {
                loginForPhoneCode(
                    account, countryCode, codeName, code,
                    view, viewModel, activityView
                )
            }

            3 -> {
                removeAuthorization(account, code, view, viewModel, activityView)
            }

            5 -> {
                updateAccount(
                    account, code, countryCode, codeName,
                    view, viewModel, activityView
                )
            }

            6 -> {
                loginForPhoneCode(
                    account, countryCode, codeName, code,
                    view, viewModel, activityView
                )
            }

            7 -> {
                registerEmail(
                    account, countryCode, codeName,
                    password, view, viewModel, activityView
                )
            }
        }
    }


    private fun removeAuthorization(
        account: String?,
        code: String?,
        view: View?,
        viewModel: BaseViewModel,
        activityView: ActivityView?
    ) {
        // A successful request returns a Boolean, and only true clears local data.
        viewModel.launchWithErrorToast({
            loginRepository.removeAuthorization(account, code)
        }, {
        }, { results ->
            when (results) {
                is Results.Success -> {
                    println("Success${results.data}")
                    if (results.data) {
                        // withContext suspends until every Room table is cleared on the IO
                        // dispatcher. Only after that does ActivityStack close all screens, so
                        // none of them is left reading data that is being cleared.
                        withContext(Dispatchers.IO) {
                            database.clearAllTables()
                        }
                        ActivityStack.finishAll()
                    }
                }

                is Results.Failure -> {
                    println("Failure${results.error.message}")
                }

            }


        })
    }

    private fun loginForPhoneCode(
        account: String?,
        countryCode: String?,
        codeName: String?,
        code: String?,
        view: View?,
        viewModel: BaseViewModel,
        activityView: ActivityView?
    ) {
        //获取验证码登录
        viewModel.launchWithErrorToast({
            // The repository takes account and code first, then the country code and its name.
            loginRepository.toLoginForVerifyCode(account, code, countryCode, codeName)
        }, {
        }, { results ->
            when (results) {
                is Results.Success -> {
                    launchLoginSuccess(viewModel, results.data, activityView)

                }

                is Results.Failure -> {
                    println("Failure${results.error.message}")
                }

            }

        })
    }

    private fun launchLoginSuccess(
        viewModel: BaseViewModel,
        data: UserLoginResData,
        activityView: ActivityView?
    ) {
        // Saving runs in the view model's scope, so it is cancelled if the view model is cleared
        // first: tokens, the user row and the account are stored, then the main screen opens.
        viewModel.viewModelScope.launch {
            // The handler receives the screen, this service and the login data, and invoke is
            // suspended inside the launched coroutine.
            SaveUserInfoHandler(activityView, this@LoginServiceImpl, data).invoke()
        }
    }


    fun bindThirdParty(
        name: String?,
        memberName: String?,
        memberAvatar: String?,
        view: View?,
        viewModel: BaseViewModel,
        activityView: ActivityView?
    ) {
    }

    /**
     * Blocks the calling thread until the user row has been read. The result is true only when
     * token, user id and phone are all non-empty and a row exists for that user id.
     */
    fun isToLogin(): Boolean {
        var userBean: UserBean? = null
        val latch = CountDownLatch(1)
        // GlobalScope ties the lookup to no lifecycle. The latch below is what makes the method
        // wait for its result.
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                // The row is looked up by the stored user id, and null means no user with that id
                // is saved locally.
                userBean = database.userDao().getUser(userInfoRepository.userId)
                latch.countDown()
            }
        }
        // await returns only after countDown runs once the lookup ends, so userBean has its final
        // value when it is read below.
        latch.await()
        // For example, if the token, user id and phone are all stored but the database has no row
        // for that id, the method returns false.
        return !TextUtils.isEmpty(userInfoRepository.token) && !TextUtils.isEmpty(userInfoRepository.userId)
                && !TextUtils.isEmpty(userInfoRepository.phone) && userBean != null
    }
}
