package injector;

import com.norribex.cemhealth.ui.device.measure.bloodpressure.remark.BloodPressureLevelRemarkActivity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Hilt's activity component implements this to fill in BloodPressureLevelRemarkActivity's
 * injected members.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface BloodPressureLevelRemarkActivityInjector {
  void injectActivity(BloodPressureLevelRemarkActivity activity);
}
