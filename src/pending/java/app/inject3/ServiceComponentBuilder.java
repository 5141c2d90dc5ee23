/*
 * Component-definition builder that binds a Service through a chainable service() call; build()
 * returns a RouteMarkerNew.
 */
package app.inject3;

import android.app.Service;

import app.route.RouteMarkerNew;

@app.component.ComponentDefinition.Builder
public interface ServiceComponentBuilder {

    //关联一个Service
    ServiceComponentBuilder service(@app.binding.BoundInstance Service service);

    //返回一个RouteMarkerNew
    RouteMarkerNew build();

}
