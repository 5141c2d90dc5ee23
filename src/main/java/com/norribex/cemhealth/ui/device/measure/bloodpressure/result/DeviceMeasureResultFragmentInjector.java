package com.norribex.cemhealth.ui.device.measure.bloodpressure.result;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.EntryPoint;

/**
 * injectFragment casts the object returned by generatedComponent to this type and calls it once.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DeviceMeasureResultFragment.class)
@EntryPoint
public interface DeviceMeasureResultFragmentInjector {
    void injectFragment(DeviceMeasureResultFragment deviceMeasureResultFragment);
}
