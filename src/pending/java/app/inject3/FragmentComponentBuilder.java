/*
 * Component-definition builder that binds a Fragment through a chainable fragment() call, then
 * build() returns a RouteMarkerFor.
 */
package app.inject3;

import androidx.fragment.app.Fragment;

import app.route.RouteMarkerFor;

@app.component.ComponentDefinition.Builder
public interface FragmentComponentBuilder {

    //关联一个Fragment
    FragmentComponentBuilder fragment(@app.binding.BoundInstance Fragment fragment);

    //返回一个RouteMarkerFor
    RouteMarkerFor build();

}
