/*
 * Tree node that copies a token's symbol once, at construction; its indent comes from its parent.
 */
package app.tree;

import token.SymbolToken;

public class CharLeafNode extends IndentedNode {

    public final char symbol;

    public CharLeafNode(IndentedNode parent, SymbolToken token) {
        super(parent);
        this.symbol = token.getSymbol();
    }

    public char getSymbol() {
        return this.symbol;
    }
}
