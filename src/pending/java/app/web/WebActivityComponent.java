/*
 * Installs into Hilt's activity component, so that component gains a method that fills
 * CommonWebActivity's injected fields.
 */
package app.web;

import com.norribex.core.ui.common.h5.CommonWebActivity;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import marker.Marker;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Declares field injection into CommonWebActivity through injectInto.
 */
@OriginatingElement(topLevelClass = CommonWebActivity.class)
@InstallIn(ActivityComponent.class)
@Marker
public interface WebActivityComponent {
  /**
   * Must run before the activity reads mUserInfoRepository, since that field is only assigned
   * during injection.
   */
  void injectInto(CommonWebActivity activity);

}
