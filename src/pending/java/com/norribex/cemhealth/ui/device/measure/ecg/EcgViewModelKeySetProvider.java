package com.norribex.cemhealth.ui.device.measure.ecg;

import dagger.internal.public__2;
import dagger.internal.return__2;
import dagger.internal.throw__2;

@return__2
@public__2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.try__2
public final class EcgViewModelKeySetProvider implements dagger.internal.goto_<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static EcgViewModelKeySetProvider create() {
        return InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        // The key set holds exactly one entry, the key provided by KeyModule.
        return throw__2.case__3(EcgRealMonitorViewModelModules.KeyModule.provideViewModelKey());
    }

    // Holds the single shared instance.
    public static final class InstanceHolder {
        public static final EcgViewModelKeySetProvider INSTANCE = new EcgViewModelKeySetProvider();

        public static EcgViewModelKeySetProvider getInstance() {
            return INSTANCE;
        }
    }
}
