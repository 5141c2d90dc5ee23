package app.web;

import com.norribex.core.ui.common.h5.CommonWebActivity;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;
import marker.Marker;
import app.route.RouteMarkerIf;

/**
 * Declares field injection into CommonWebActivity through injectInto.
 */
@OriginatingElement(topLevelClass = CommonWebActivity.class)
@InstallIn(RouteMarkerIf.class)
@Marker
public interface WebActivityComponent {
  void injectInto(CommonWebActivity activity);

}
