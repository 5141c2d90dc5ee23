/*
 * Registers EntryPointMarker as a RouteTarget through an empty carrier class.
 */
package app.annotation;

import app.entry.EntryPointMarker;
import app.target.RouteTarget;

@RouteTarget(value = EntryPointMarker.class)
public class EntryPointMarkerRegistration {
}
