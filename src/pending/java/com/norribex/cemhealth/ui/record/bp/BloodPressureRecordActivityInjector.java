package com.norribex.cemhealth.ui.record.bp;

@h4.try__2(j4.do__2.class)
@v4.do__2(topLevelClass = BloodPressureRecordActivity.class)
@x4.try__2
public interface BloodPressureRecordActivityInjector {
  void inject(BloodPressureRecordActivity instance);
}
