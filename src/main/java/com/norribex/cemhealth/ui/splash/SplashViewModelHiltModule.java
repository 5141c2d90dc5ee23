/*
 * Registers SplashViewModel with Hilt's ViewModel support. SplashViewModelKeyModule puts its
 * class-name key into the activity-retained key set, and SplashViewModelBindingModule puts the
 * ViewModel into the ViewModel-component map under the same key. If either string drifts from
 * SplashViewModel's fully qualified name, Hilt's factory cannot resolve the ViewModel.
 */
package com.norribex.cemhealth.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * 当前ViewModel的模块化配置信息；<br>
 * */
@OriginatingElement(topLevelClass = SplashViewModel.class)
public final class SplashViewModelHiltModule {

    /**
     * ViewModel的key信息配置，这个key值对应的是当前ViewModel字节码的类名；<br>
     * */
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class SplashViewModelKeyModule {

        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey(
        ) {
            // Must stay identical to the @StringKey on bindViewModel below.
            return "com.norribex.cemhealth.ui.splash.SplashViewModel";
        }
    }

    /**
     * ViewModel的binding配置信息；<br>
     * */
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class SplashViewModelBindingModule {

        /**
         * Adds no code of its own; it only exposes the SplashViewModel binding under the ViewModel
         * type.
         */
        @Binds
        @StringKey("com.norribex.cemhealth.ui.splash.SplashViewModel")
        @IntoMap
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(SplashViewModel viewModel);
    }
}
