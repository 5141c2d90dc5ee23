/*
 * Supplies EcgRecordViewModel's key string for Hilt's ViewModel key set, taking its value from
 * EcgRecordViewModelModule.ViewModelKeyModule. The factory holds no state, so create() hands out
 * one shared instance.
 */
package com.norribex.cemhealth.ui.record.ecg;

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
public final class ViewModelKeySetProvider implements Factory<String> {

    public static ViewModelKeySetProvider create() {
        // Every call returns the same object held by ViewModelKeySetHolder.
        return ViewModelKeySetHolder.getInstance();
    }

    public static String provideKeySet() {
        // Returns the same key string as ViewModelKeyModule, passed through Preconditions.checkNotNullFromProvides,
        // so the set and the map key stay equal.
        return Preconditions.checkNotNullFromProvides(
                EcgRecordViewModelModule.ViewModelKeyModule.provideViewModelKey());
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
    public static final class ViewModelKeySetHolder {
        /**
         * Built when the JVM first initializes ViewModelKeySetHolder, which makes the lazy
         * creation thread-safe without explicit locks.
         */
        public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

        public static ViewModelKeySetProvider getInstance() {
            return INSTANCE;
        }
    }
}
