/*
 * Registers Marker as a RouteTarget through an empty carrier class.
 */
package app.annotation;

import app.marker.Marker;
import app.target.RouteTarget;

@RouteTarget(value = Marker.class)
public class MarkerRegistration {
}
