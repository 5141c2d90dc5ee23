/*
 * Builds one six-slot table on a FlatBufferBuilder: roundTrip opens the object, stores a long in
 * slot 1, an offset in slot 3, shorts in slots 5, 4 and 2 and a boolean, then closes it and
 * returns what endObject gives. The single-value helpers each pass one value straight to the
 * builder.
 */
package app.core;

public final class BinaryWriterHelper extends CharsetHolder {
  public static void writeBoolean(FlatBufferBuilder flatBufferBuilder, boolean value) { flatBufferBuilder.addBoolean(value); }

  public static int readInt(FlatBufferBuilder fbb) { return fbb.endObject(); }

  public static void writeShort4(FlatBufferBuilder fbb, short value) { fbb.addShort(4, value); }

  public static void writeInt3(FlatBufferBuilder fbb, int value) { fbb.addOffset(3, value); }

  public static void writeShort5(FlatBufferBuilder fbb, short value) { fbb.addShort(5, value); }

  public static void writeLong1(FlatBufferBuilder fbb, long value) { fbb.addLong(1, value); }

  public static void writeShort2(FlatBufferBuilder fbb, short value) {
    fbb.addShort(2, value);
  }

  /**
   * The builder must have no object open, because startObject is called here and endObject closes
   * it; scheduledType goes to slot 2, length to slot 4 and value to slot 5.
   */
  public static int roundTrip(  FlatBufferBuilder flatBufferBuilder
                              , boolean b
                              , long l
                              , short scheduledType
                              , int id
                              , short length
                              , short value) {
    flatBufferBuilder.startObject(6);
    BinaryWriterHelper.writeLong1(flatBufferBuilder, l);
    BinaryWriterHelper.writeInt3(flatBufferBuilder, id);
    BinaryWriterHelper.writeShort5(flatBufferBuilder, value);
    BinaryWriterHelper.writeShort4(flatBufferBuilder, length);
    BinaryWriterHelper.writeShort2(flatBufferBuilder, scheduledType);
    // The boolean is added without a slot index, through the one-argument addBoolean.
    BinaryWriterHelper.writeBoolean(flatBufferBuilder, b);
    return BinaryWriterHelper.readInt(flatBufferBuilder);
  }
}
