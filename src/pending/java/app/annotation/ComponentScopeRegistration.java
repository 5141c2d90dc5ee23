/*
 * Registers ComponentScope as a RouteTarget through an empty carrier class.
 */
package app.annotation;

import app.lifetime.ComponentScope;
import app.target.RouteTarget;

@RouteTarget(value = ComponentScope.class)
public class ComponentScopeRegistration {
}
