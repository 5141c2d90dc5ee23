/*
 * Registers EcgRecordViewModel with Hilt's ViewModel support through two modules. One adds the
 * ViewModel to the ViewModel-component map under its class-name key; the other adds that same key
 * to the activity-retained key set. Both strings must equal each other and EcgRecordViewModel's
 * fully qualified name, or the ViewModel will not be found.
 */
package com.norribex.cemhealth.ui.record.ecg;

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
@OriginatingElement(topLevelClass = EcgRecordViewModel.class)
public final class EcgRecordViewModelModule {
    /**
     * ViewModel的binding配置信息；<br>
     * */
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {
        @Binds
        @StringKey("com.norribex.cemhealth.ui.record.ecg.EcgRecordViewModel")
        @IntoMap
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(
                EcgRecordViewModel viewModel);
    }

    /**
     * ViewModel的key信息配置，这个key值对应的是当前ViewModel字节码的类名；<br>
     * */
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ViewModelKeyModule {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey(
                ) {
          // Must stay identical to the @StringKey on bindViewModel above.
          return "com.norribex.cemhealth.ui.record.ecg.EcgRecordViewModel";
        }
    }
}
