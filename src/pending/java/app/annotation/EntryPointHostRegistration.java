/*
 * Registers EntryPointHost as a RouteTarget through an empty carrier class.
 */
package app.annotation;

import app.entrypoint.EntryPointHost;
import app.target.RouteTarget;

@RouteTarget(value = EntryPointHost.class)
public class EntryPointHostRegistration {
}
