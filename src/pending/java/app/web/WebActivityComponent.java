package app.web;

import com.norribex.core.ui.common.h5.CommonWebActivity;

import codegen.GeneratedFor;
import install.EntryPointAnnotation;
import marker.Marker;
import app.route.RouteMarkerIf;

/**
 * Declares field injection into CommonWebActivity through injectInto.
 */
@GeneratedFor(topLevelClass = CommonWebActivity.class)
@EntryPointAnnotation(RouteMarkerIf.class)
@Marker
public interface WebActivityComponent {
  void injectInto(CommonWebActivity activity);

}
