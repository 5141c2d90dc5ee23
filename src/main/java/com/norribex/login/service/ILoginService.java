/*
 * Contract for the login module's account operations. These cover password, verification-code,
 * third-party and key login, email registration, password reset, setting and changing a password,
 * and fetching the country list. Every method except isToLogin returns void, so results do not
 * come back to the caller directly. Most of them take the triggering View, a BaseViewModel and an
 * IViewAction, while getCountryList and loginForKey take no View.
 */
package com.norribex.login.service;

import android.view.View;

import com.norribex.core.base.view.IViewAction;
import com.norribex.core.base.viewmodel.BaseViewModel;

/**
 * 执行登录登出相关的业务操作
 */
public interface ILoginService {
    /**
     * @param userName 账号（邮箱，手机号）
     * @param password 密码
     * @param view 触发的控件
     * @param baseViewModel
     * @param iViewAction BaseViewModel 实现的接口，用来实现触发等待窗的展示和隐藏接口
     */
    void loginForPassword(String userName, String password, View view, BaseViewModel baseViewModel, IViewAction iViewAction);

    /**
     * @param userName 邮箱?
     * @param countryCode
     * @param role_type
     * @param view
     * @param baseViewModel
     * @param iViewAction
     * @param action
     */
    void getVerifyCode(String userName,String countryCode, String role_type, View view, BaseViewModel baseViewModel, IViewAction iViewAction, int action);

    void checkVerifyCode(String account,String countryCode, String verifyCode, View view, BaseViewModel baseViewModel, IViewAction iViewAction);
    void forgetPassword(String email,String countryCode, String password, View view, BaseViewModel baseViewModel, IViewAction iViewAction);

    void registerEmail(String email, String password, String repeatPwd, String countryCode, View view, BaseViewModel baseViewModel, IViewAction iViewAction);

    void loginForThree(String openid, String nikeName, String headUrl, String userSex, int type, BaseViewModel baseViewModel, IViewAction iViewAction);

    void setPassword(String password, String SetPassword, View view, BaseViewModel baseViewModel, IViewAction iViewAction);

    void updatePassword(String oldPassword, String newPassword, View view, BaseViewModel baseViewModel, IViewAction iViewAction);

    boolean isToLogin();

    void getCountryList(BaseViewModel baseViewModel);

    /**
     * Takes the inputs of several other calls at once (account, country code, password, code) plus
     * a reason string and an advertId.
     */
    void verifyCodeBtnOk(String userName, String reason, String countryCode, String password, String verifyCode, View view, BaseViewModel baseViewModel, IViewAction iViewAction, int advertId);

    /**
     * Takes only a code, with no account or country code.
     */
    void loginForKey(String verifyCode, BaseViewModel baseViewModel, IViewAction iViewAction);
}
