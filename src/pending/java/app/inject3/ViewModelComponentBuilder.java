/*
 * Component-definition builder with two chainable binding calls, one for a SavedStateHandle and
 * one for a ViewModelConfig, each returning the builder; build() returns a RouteMarkerTry.
 */
package app.inject3;

import androidx.lifecycle.SavedStateHandle;

import app.viewmodel.ViewModelConfig;

import app.route.RouteMarkerTry;

@app.component.ComponentDefinition.Builder
public interface ViewModelComponentBuilder {

    RouteMarkerTry build();

    ViewModelComponentBuilder savedStateHandle(@app.binding.BoundInstance SavedStateHandle handle);

    ViewModelComponentBuilder withConfig(@app.binding.BoundInstance ViewModelConfig config);

}
