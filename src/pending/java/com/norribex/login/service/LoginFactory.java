package com.norribex.login.service;

import android.content.Context;

import com.norribex.login.tools.LoginPreferences;

/**
 * Single process-wide holder for the login service and country callback. Both stay null until
 * initLogin or the setters run.
 */
public class LoginFactory {
    private final static LoginFactory instance = new LoginFactory();
    private ILoginService iLoginService;

    private GetCountryCallback getCountryCallback;

    private LoginFactory() {
    }
    public static LoginFactory getInstance() {
        return instance;
    }

    public void initLogin(Context context, ILoginService ILoginService){
        LoginPreferences.init(context);
        this.iLoginService = ILoginService;
    }

    /**
     * Returns the same field as getiLoginService.
     */
    public ILoginService getILoginService() {
        return iLoginService;
    }

    public ILoginService getiLoginService() {
        return iLoginService;
    }

    public void setiLoginService(ILoginService iLoginService) {
        this.iLoginService = iLoginService;
    }

    public GetCountryCallback getGetCountryCallback() {
        return getCountryCallback;
    }

    public void setGetCountryCallback(GetCountryCallback getCountryCallback) {
        this.getCountryCallback = getCountryCallback;
    }
}
