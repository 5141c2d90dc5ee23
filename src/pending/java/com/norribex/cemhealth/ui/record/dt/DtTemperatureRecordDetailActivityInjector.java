package com.norribex.cemhealth.ui.record.dt;

import app.route.do__2;

@h4.try__2(do__2.class)
@v4.do__2(topLevelClass = DtTemperatureRecordDetailActivity.class)
@x4.try__2
public interface DtTemperatureRecordDetailActivityInjector {
  void inject(DtTemperatureRecordDetailActivity instance);
}
