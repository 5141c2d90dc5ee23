/*
 * Entry point in the activity component whose injectActivity fills the @Inject members of a
 * TemperatureMeasureActivity. The base class's inject() casts the component to this interface and
 * calls it once.
 */
package com.norribex.cemhealth.ui.device.measure.temperature;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.EntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = TemperatureMeasureActivity.class)
@EntryPoint
public interface TemperatureMeasureActivityInjector {
  void injectActivity(TemperatureMeasureActivity activity);
}
