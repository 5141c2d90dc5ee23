/*
 * Supplies SplashViewModel's key string for Hilt's ViewModel key set, taking it from
 * SplashViewModelHiltModule.SplashViewModelKeyModule; the stateless factory is shared through a
 * holder singleton.
 */
package com.norribex.cemhealth.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * 提供当前ViewModel对应的key；<br>
 * */
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class SplashViewModelKeySetProvider implements Factory<String> {

    public static SplashViewModelKeySetProvider create() {
        return SplashInstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        // checkNotNullFromProvides throws if the @Provides method returns null, so the key set
        // never receives a null entry.
        return Preconditions.checkNotNullFromProvides(SplashViewModelHiltModule.SplashViewModelKeyModule.provideViewModelKey());
    }

    /**
     * 获取到当前ViewModel的key；<br>
     * */
    @Override
    public String get() {
        return provideKeySet();
    }

    /**
     * 单例模式，持有当前工厂实例；<br>
     * */
    public static final class SplashInstanceHolder {
        /**
         * Created when SplashInstanceHolder is first initialized; class initialization makes this
         * lazy and thread-safe.
         */
        public static final SplashViewModelKeySetProvider INSTANCE = new SplashViewModelKeySetProvider();

        public static SplashViewModelKeySetProvider getInstance() {
            return INSTANCE;
        }
    }
}
