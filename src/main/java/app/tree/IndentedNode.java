/*
 * Base for tree nodes whose indent is fixed at construction: a root gets an empty string, and each
 * child gets its parent's indent plus three spaces, so a node at depth 2 has six.
 */
package app.tree;

public abstract class IndentedNode {

    public final static String NO_INDENT = "";
    public final static String INDENT_UNIT = "   ";

    public final IndentedNode parent;
    public final String indent;

    public IndentedNode(IndentedNode parent) {
        this.parent = parent;
        this.indent = this.parent != null ? this.parent.indent + INDENT_UNIT : NO_INDENT;
    }

    public String getIndent() {
        return this.indent;
    }

    public IndentedNode getParent() {
        return this.parent;
    }
}
