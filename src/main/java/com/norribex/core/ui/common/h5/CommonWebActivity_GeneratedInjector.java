/*
 * Declares a Hilt entry point in the activity component through which a CommonWebActivity gets its
 * members injected.
 */
package com.norribex.core.ui.common.h5;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface CommonWebActivity_GeneratedInjector {
  void injectCommonWebActivity(CommonWebActivity commonWebActivity);
}
