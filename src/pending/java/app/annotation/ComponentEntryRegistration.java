/*
 * Registers ComponentEntry as a RouteTarget through an empty carrier class.
 */
package app.annotation;

import app.entrypoint.ComponentEntry;
import app.target.RouteTarget;

@RouteTarget(value = ComponentEntry.class)
public class ComponentEntryRegistration {
}
