/*
 * Defines a fluent query builder with limit and offset steps; of wraps the given matchers in a
 * QueryNode, while empty returns null.
 */
package app.query;

import model.QueryNode;

public abstract class QueryBuilder {

    public static QueryBuilder of(Matcher... matchers) {
        return new QueryNode(matchers);
    }

    public static QueryBuilder empty() {
        return null;
    }

    public abstract QueryBuilder withLimit(int limit);

    public abstract QueryBuilder withOffset(int offset);

    public abstract QueryBuilder build();
}
