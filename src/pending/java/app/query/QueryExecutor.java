/*
 * Declares the single operation that runs a query from a cursor and a source.
 */
package app.query;

public interface QueryExecutor {

  //进行执行
  QueryBuilder execute(QueryCursor cursor, Source source);
}
