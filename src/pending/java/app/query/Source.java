/*
 * Supplies a candidate matcher and the text it should check.
 */
package app.query;

public interface Source {

    //获取候选的查询条件
    Matcher getMatcher();

    //获取待检查的数据源
    CharSequence getText();
}
