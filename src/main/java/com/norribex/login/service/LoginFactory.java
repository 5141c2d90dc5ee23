/*
 * Holds the login service, the one-key helper and the country callback in a single eagerly created
 * instance. initLogin initializes Prefs with the given context before it stores the service.
 * setiLoginService only swaps the service and skips that setup.
 */
package com.norribex.login.service;

import android.content.Context;

import com.norribex.user.service.LoginServiceImpl;

import app.login.Prefs;
import app.onekey.OneKeyLoginHelper;

/**
 * Single process-wide holder for the login service, the one-key helper and the country callback.
 * The service and callback stay null until initLogin or the setters run.
 */
public class LoginFactory {
    /**
     * Created when the class loads, so getInstance needs no locking and returns this same object
     * every time.
     */
    public final static LoginFactory instance = new LoginFactory();
    private LoginServiceImpl iLoginService;

    /**
     * Final and created along with the factory, so every caller shares one helper, and there is no
     * setter.
     */
    private final OneKeyLoginHelper oneKeyLoginHelper = new OneKeyLoginHelper();

    private GetCountryCallback getCountryCallback;

    private LoginFactory() {
    }
    public static LoginFactory getInstance() {
        return instance;
    }

    public void initLogin(Context context, LoginServiceImpl ILoginService){
        Prefs.init(context);
        this.iLoginService = ILoginService;
    }

    public LoginServiceImpl getILoginService() {
        return iLoginService;
    }

    /**
     * Returns the same field as getILoginService.
     */
    public LoginServiceImpl getiLoginService() {
        return iLoginService;
    }

    public void setiLoginService(LoginServiceImpl iLoginService) {
        this.iLoginService = iLoginService;
    }

    public OneKeyLoginHelper getOneKeyLoginHelper() {
        return oneKeyLoginHelper;
    }

    public GetCountryCallback getGetCountryCallback() {
        return getCountryCallback;
    }

    /**
     * Replaces any earlier callback, because only one is held at a time.
     */
    public void setGetCountryCallback(GetCountryCallback getCountryCallback) {
        this.getCountryCallback = getCountryCallback;
    }
}
