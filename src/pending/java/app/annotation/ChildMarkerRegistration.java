/*
 * Registers EntryPointParent.ChildMarker as a RouteTarget through an empty carrier class.
 */
package app.annotation;

import app.entry.EntryPointParent;
import app.target.RouteTarget;

@RouteTarget(value = EntryPointParent.ChildMarker.class)
public class ChildMarkerRegistration {
}
