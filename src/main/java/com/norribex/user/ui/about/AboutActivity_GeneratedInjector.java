/*
 * Hilt entry point in the activity component whose method fills the injected fields of an
 * AboutActivity.
 */
package com.norribex.user.ui.about;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
