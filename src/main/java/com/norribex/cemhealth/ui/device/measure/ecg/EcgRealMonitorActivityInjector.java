package com.norribex.cemhealth.ui.device.measure.ecg;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.EntryPoint;

/**
 * Hilt_EcgRealMonitorActivity casts generatedComponent to this type and calls it once per instance.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EcgRealMonitorActivity.class)
@EntryPoint
public interface EcgRealMonitorActivityInjector {
    void injectActivity(EcgRealMonitorActivity ecgRealMonitorActivity);
}
