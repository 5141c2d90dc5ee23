/*
 * Supplies the view model key string through one shared factory object. create returns the
 * instance held by InstanceHolder, and both get and the static provideKeySet take the key from
 * KeyModule.provideViewModelKey.
 */
package com.norribex.cemhealth.ui.device.measure.ecg;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EcgViewModelKeySetProvider implements Factory<String> {
    @Override
    public String get() {
        return provideKeySet();
    }

    public static EcgViewModelKeySetProvider create() {
        return InstanceHolder.getInstance();
    }

    /**
     * checkNotNullFromProvides throws if the provided key is null, so a null never enters the key
     * set.
     */
    public static String provideKeySet() {
        // The key set holds exactly one entry, the key provided by KeyModule.
        return Preconditions.checkNotNullFromProvides(EcgRealMonitorViewModelModules.KeyModule.provideViewModelKey());
    }

    // Holds the single shared instance.
    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, so every create call returns this same
         * object.
         */
        public static final EcgViewModelKeySetProvider INSTANCE = new EcgViewModelKeySetProvider();

        public static EcgViewModelKeySetProvider getInstance() {
            return INSTANCE;
        }
    }
}
