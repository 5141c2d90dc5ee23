/*
 * Factory for SplashViewModel that resolves the application Context from its provider and
 * constructs a new ViewModel on each get(). Unlike the ECG factory, it sets no fields afterwards,
 * so the instance is returned straight after construction.
 */
package com.norribex.cemhealth.ui.splash;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * 欢迎界面ViewModel的创建工具类；<br>
 * */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class SplashViewModelFactory implements Factory<SplashViewModel> {
    public final Provider<Context> contextProvider;

    public SplashViewModelFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SplashViewModelFactory create(Provider<Context> contextProvider) {
        return new SplashViewModelFactory(contextProvider);
    }

    /**
     * Static, so callers that already hold a Context can build the ViewModel without a provider.
     */
    public static SplashViewModel provideSplashViewModel(Context context){
        return new SplashViewModel(context);
    }

    @Override
    public SplashViewModel get() {
        SplashViewModel instance = provideSplashViewModel(contextProvider.get());
        return instance;
    }
}
