/*
 * Declares an entry-point parent nested under RouteBase, annotated with BranchScope.
 */
package app.route;

import app.entry.EntryPointParent;
import app.scope.BranchScope;

@EntryPointParent(parent = RouteBase.class)
@BranchScope
public interface RouteBranch {
}
