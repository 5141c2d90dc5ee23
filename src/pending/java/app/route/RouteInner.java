/*
 * Declares an entry-point parent nested under RouteNested, annotated with InnerScope.
 */
package app.route;

import app.entry.EntryPointParent;
import app.scope.InnerScope;

@EntryPointParent(parent = RouteNested.class)
@InnerScope
public interface RouteInner {
}
