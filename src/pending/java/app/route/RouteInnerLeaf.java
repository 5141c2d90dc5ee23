/*
 * Declares an entry-point parent nested under RouteInner, annotated with LeafScope.
 */
package app.route;

import app.entry.EntryPointParent;
import app.scope.LeafScope;

@EntryPointParent(parent = RouteInner.class)
@LeafScope
public interface RouteInnerLeaf {
}
