/*
 * Component-definition builder that binds a SavedStateHandleHolder through a chainable target()
 * call, then build() returns a RouteBase.
 */
package app.inject3;

import app.state.SavedStateHandleHolder;

import app.route.RouteBase;

@app.component.ComponentDefinition.Builder
public interface ScopedComponentBuilder {

    //关联一个SavedStateHandleHolder
    ScopedComponentBuilder target(@app.binding.BoundInstance SavedStateHandleHolder target);

    //返回一个RouteBase
    RouteBase build();

}
