/*
 * Registers ScopeMarker as a RouteTarget through an empty carrier class.
 */
package app.annotation;

import app.marker.ScopeMarker;
import app.target.RouteTarget;

@RouteTarget(value = ScopeMarker.class)
public class ScopeMarkerRegistration {
}
