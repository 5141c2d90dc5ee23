/*
 * Declares an entry-point parent nested under RouteBase, annotated with NestedScope.
 */
package app.route;

import app.entry.EntryPointParent;
import app.scope.NestedScope;

@EntryPointParent(parent = RouteBase.class)
@NestedScope
public interface RouteNested {
}
