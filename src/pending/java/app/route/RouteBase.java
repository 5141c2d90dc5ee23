/*
 * Declares an entry-point parent under RootComponent, annotated with BaseScope.
 */
package app.route;

import app.component.RootComponent;
import app.entry.EntryPointParent;
import app.scope.BaseScope;

@EntryPointParent(parent = RootComponent.class)
@BaseScope
public interface RouteBase {
}
