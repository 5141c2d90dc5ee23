package com.norribex.cemhealth.ui.device.measure.ecg;

import app.route.do__2;

/**
 * Hilt_EcgRealMonitorActivity casts super__3 to this type and calls it once per instance.
 */
@h4.try__2(do__2.class)
@v4.do__2(topLevelClass = EcgRealMonitorActivity.class)
@x4.try__2
public interface EcgRealMonitorActivityInjector {
    void injectActivity(EcgRealMonitorActivity ecgRealMonitorActivity);
}
