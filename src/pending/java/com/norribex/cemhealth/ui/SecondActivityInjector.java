package com.norribex.cemhealth.ui;

import h4.try__2;

@try__2(j4.do__2.class)
@v4.do__2(
    topLevelClass = SecondActivity.class
)
@x4.try__2
public interface SecondActivityInjector {
  void injectActivity(SecondActivity activity);
}
