/*
 * Component-definition builder that binds a View, then build() returns a RouteMarkerTryCase.
 */
package app.inject3;

import android.view.View;

import app.route.RouteMarkerTryCase;

@app.component.ComponentDefinition.Builder
public interface ViewScopeComponentBuilder {

    ViewScopeComponentBuilder view(@app.binding.BoundInstance View view);

    RouteMarkerTryCase build();

}
