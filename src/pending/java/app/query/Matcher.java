/*
 * Defines a stateful matcher that is fed input text and listeners, judges MatchResult states,
 * reports completion and emptiness, and creates a Bounds from a query cursor.
 */
package app.query;

import app.auth.AuthListener;
import match.MatchResult;

public interface Matcher {

    MatchResult getState();

    //是否判断完成
    boolean isFinished();

    //是否接收这个状态
    boolean accept(MatchResult state);

    //重置
    void reset();

    //设置内容
    void setInput(CharSequence sequence);

    //添加监听
    void addListener(AuthListener listener);

    //创建一个查询边界
    Bounds create(QueryCursor cursor);

    //是否为空
    boolean isEmpty();


}
