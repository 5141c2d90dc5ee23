package com.norribex.cemhealth.ui.device.measure.ecg;

import androidx.lifecycle.ViewModel;

import app.annotations.new__2;

@v4.do__2(topLevelClass = EcgRealMonitorViewModel.class)
public final class EcgRealMonitorViewModelModules {

    // Binds the view model into the view model map under its class name.
    @f4.goto_
    @h4.try__2(j4.case__2.class)
    public abstract static class BindsModule {
        /**
         * This key must equal the string from KeyModule.provideViewModelKey. Renaming the class or
         * package means updating both strings.
         */
        @f4.do__2
        @k5.goto_("com.norribex.cemhealth.ui.device.measure.ecg.EcgRealMonitorViewModel")
        @new__2
        @dagger.hilt.android.internal.lifecycle.try__2
        public abstract ViewModel bindViewModel(EcgRealMonitorViewModel ecgRealMonitorViewModel);
    }

    // Contributes the view model's key to the key set.
    @f4.goto_
    @h4.try__2(j4.if__2.class)
    public static final class KeyModule {
        @f4.this__2
        @k5.try__2
        @dagger.hilt.android.internal.lifecycle.try__2.do__2
        public static String provideViewModelKey() {
            // Matches the key on bindViewModel and the class's fully qualified name.
            return "com.norribex.cemhealth.ui.device.measure.ecg.EcgRealMonitorViewModel";
        }
    }
}
