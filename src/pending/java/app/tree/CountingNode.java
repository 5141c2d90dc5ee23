/*
 * Tree node holding a symbol and a count, both taken from a token at construction; only the count
 * can change afterwards.
 */
package app.tree;

import token.CountedSymbolToken;

public class CountingNode extends IndentedNode {

    public final char symbol;
    public int count;

    public CountingNode(IndentedNode parent, CountedSymbolToken token) {
        super(parent);
        this.symbol = token.getSymbol();
        this.count = token.getCount();
    }

    public int getCount() {
        return this.count;
    }

    public char getSymbol() {
        return this.symbol;
    }

    /**
     * Not synchronized; past Integer.MAX_VALUE the count wraps to a negative value.
     */
    public void increment() {
        ++this.count;
    }
}
