package com.norribex.cemhealth.ui.device.measure.bloodpressure.result;

import h4.try__2;

import app.route.for__2;

/**
 * injectFragment casts the object returned by super__3 to this type and calls it once.
 */
@try__2(for__2.class)
@v4.do__2(topLevelClass = DeviceMeasureResultFragment.class)
@x4.try__2
public interface DeviceMeasureResultFragmentInjector {
    void injectFragment(DeviceMeasureResultFragment deviceMeasureResultFragment);
}
