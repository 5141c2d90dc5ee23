/*
 * Declares an entry-point parent nested under RouteNested, annotated with LeafScope.
 */
package app.route;

import app.entry.EntryPointParent;
import app.scope.LeafScope;

@EntryPointParent(parent = RouteNested.class)
@LeafScope
public interface RouteNestedLeaf {
}
