/*
 * Registers EcgRealMonitorViewModel with Hilt's view model support under its fully qualified class
 * name. BindsModule places the instance into the ViewModelComponent map keyed by that string, and
 * KeyModule adds the same string to the key set in ActivityRetainedComponent.
 */
package com.norribex.cemhealth.ui.device.measure.ecg;

import androidx.lifecycle.ViewModel;

import dagger.multibindings.IntoMap;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = EcgRealMonitorViewModel.class)
public final class EcgRealMonitorViewModelModules {

    // Binds the view model into the view model map under its class name.
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        /**
         * The StringKey here must match the string KeyModule returns exactly, or the key set and
         * the map will not line up.
         */
        @Binds
        @StringKey("com.norribex.cemhealth.ui.device.measure.ecg.EcgRealMonitorViewModel")
        @IntoMap
        @HiltViewModelMap
        public abstract ViewModel bindViewModel(EcgRealMonitorViewModel ecgRealMonitorViewModel);
    }

    // Contributes the view model's key to the key set.
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // Must stay identical to the StringKey on bindViewModel, including the package part.
            return "com.norribex.cemhealth.ui.device.measure.ecg.EcgRealMonitorViewModel";
        }
    }
}
