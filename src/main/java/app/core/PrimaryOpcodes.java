/*
 * Static helpers that each write one typed value into a fixed numbered slot of the builder's
 * current object. emitAll opens a ten-slot object with startObject, calls these helpers and closes
 * it with finish. Each emitX helper is called between startObject and endObject, in the same order
 * emitAll uses.
 */
package app.core;

public final class PrimaryOpcodes extends CharsetHolder {
    public static void emitInt5(FlatBufferBuilder builder, int value) {
        builder.addInt(5, value);
    }

    public static void emitShort7(FlatBufferBuilder builder, short value) {
        builder.addShort(7, value);
    }

    public static void emitInt6(FlatBufferBuilder builder, int value) {
        builder.addInt(6, value);
    }

    public static int finish(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    public static void emitInt3(FlatBufferBuilder builder, int value) {
        builder.addInt(3, value);
    }

    public static void emitByte8(FlatBufferBuilder builder, byte value) {
        builder.addByte(8, value);
    }

    public static void emitLong1(FlatBufferBuilder builder, long value) {
        builder.addLong(1, value);
    }

    // Writes a complete 10-slot table and returns its offset.
    public static int emitAll(FlatBufferBuilder builder, long longValue, long highValue, int intField3,
                              int intField4, int intField5, int intField6, int intField2, short shortField,
                              byte byteField) {
        // Parameter names do not match slots: highValue goes to slot 1, longValue to slot 0,
        // intField2 to slot 6, intField6 to 5, intField5 to 4, intField4 to 3 and intField3 to 2.
        // The longs are written first, then the ints, then the short and the byte.
        builder.startObject(10);
        emitLong1(builder, highValue);
        emitLong0(builder, longValue);
        emitInt6(builder, intField2);
        emitInt5(builder, intField6);
        emitInt4(builder, intField5);
        emitInt3(builder, intField4);
        emitInt2(builder, intField3);
        emitShort7(builder, shortField);
        emitByte8(builder, byteField);
        return PrimaryOpcodes.finish(builder);
    }

    public static void emitInt2(FlatBufferBuilder builder, int value) {
        builder.addInt(2, value);
    }

    public static void emitInt4(FlatBufferBuilder builder, int value) {
        builder.addInt(4, value);
    }

    public static void emitLong0(FlatBufferBuilder builder, long value) {
        builder.addLong(0, value);
    }
}
