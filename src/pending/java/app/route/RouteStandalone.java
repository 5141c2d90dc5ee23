/*
 * Declares an entry-point parent directly under RootComponent, annotated with StandaloneScope.
 */
package app.route;

import app.component.RootComponent;
import app.entry.EntryPointParent;
import app.scope.StandaloneScope;

@EntryPointParent(parent = RootComponent.class)
@StandaloneScope
public interface RouteStandalone {
}
