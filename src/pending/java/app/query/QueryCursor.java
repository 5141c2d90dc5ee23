package app.query;

/**
 * Read-only view of the current match position, flags and count.
 */
public interface QueryCursor {
  //获取查询器
  Matcher matcher();

  //获取当前匹配开始的坐标
  int getStart();

  //获取当前匹配结束的坐标
  int getEnd();

  //获取当前匹配的标志
  int getFlags();

  //是否一直走到结束
  boolean isGreedy();

  //当前执行匹配的内容
  CharSequence getText();

  //当前匹配到的成功的次数
  int getCount();
}
