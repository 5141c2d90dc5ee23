/*
 * An abstract QueryExecutor with no members of its own; subclasses supply execute.
 */
package app.query;

public abstract class AbstractQuery implements QueryExecutor {
}
