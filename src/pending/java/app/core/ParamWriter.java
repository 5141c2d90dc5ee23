package app.core;

/**
 * Writes eight int fields into a j4_2 builder. Each setter stores its value at a fixed slot index
 * from 0 to 7 through else__3. writeAll opens an eight-slot object with while__3, fills the slots
 * from 7 down to 0, and returns what final__3 gives.
 */
public final class ParamWriter extends CharsetHolder {
  public static void setParam7(j4_2 builder, int param7) { builder.else__3(7, param7); }
  public static void setParam3(j4_2 builder, int param3) { builder.else__3(3, param3); }
  /**
   * writeAll calls this last, after every slot is set, and returns its int as its own result.
   */
  public static int getResult(j4_2 builder) { return builder.final__3(); }
  public static void setParam4(j4_2 builder, int param4) { builder.else__3(4, param4); }
  public static void setParam0(j4_2 builder, int param0) { builder.else__3(0, param0); }
  public static void setParam5(j4_2 builder, int param5) { builder.else__3(5, param5); }
  // 开始一个8个字段的对象，按逆序写入各字段后结束
  public static int writeAll(j4_2 builder, int param0, int param1, int param2, int param3, int param4, int param5, int param6, int param7) {
    // The count 8 matches slot indices 0 through 7 used by the setters.
    builder.while__3(8);
    ParamWriter.setParam7(builder, param7);
    ParamWriter.setParam6(builder, param6);
    ParamWriter.setParam5(builder, param5);
    ParamWriter.setParam4(builder, param4);
    ParamWriter.setParam3(builder, param3);
    ParamWriter.setParam2(builder, param2);
    ParamWriter.setParam1(builder, param1);
    ParamWriter.setParam0(builder, param0);
    return ParamWriter.getResult(builder);
  }
  public static void setParam1(j4_2 builder, int param1) { builder.else__3(1, param1); }
  public static void setParam6(j4_2 builder, int param6) { builder.else__3(6, param6); }
  public static void setParam2(j4_2 builder, int param2) { builder.else__3(2, param2); }

}
