/*
 * Component-definition builder that binds a View and then builds a RouteMarkerCase.
 */
package app.inject3;

import android.view.View;

import app.route.RouteMarkerCase;

@app.component.ComponentDefinition.Builder
public interface ViewComponentBuilder {

    ViewComponentBuilder view(@app.binding.BoundInstance View view);

    RouteMarkerCase build();

}
