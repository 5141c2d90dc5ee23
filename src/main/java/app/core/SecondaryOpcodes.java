/*
 * Static helpers that each write one int into a numbered slot, from 0 to 8, of the builder's
 * current object. emitBlock and emitTail each open a nine-slot object, call these helpers and
 * close it with finish, returning the offset that endObject gives.
 */
package app.core;

public final class SecondaryOpcodes extends CharsetHolder {
    public static void emitInt6(FlatBufferBuilder builder, int value) {
        builder.addInt(6, value);
    }

    public static void emitInt2(FlatBufferBuilder builder, int value) {
        builder.addInt(2, value);
    }

    public static void emitInt7(FlatBufferBuilder builder, int value) {
        builder.addInt(7, value);
    }

    public static void emitInt8(FlatBufferBuilder builder, int value) {
        builder.addInt(8, value);
    }

    /**
     * Closes the object begun by startObject and returns the int offset that callers pass on.
     */
    public static int finish(FlatBufferBuilder builder) {
        return builder.endObject();
    }

    public static void emitInt3(FlatBufferBuilder builder, int value) {
        builder.addInt(3, value);
    }

    // Writes all nine int slots of the table and returns its offset.
    public static int emitBlock(FlatBufferBuilder builder, int intField1, int intField2, int intField3,
                                int intField4, int intField5, int intField6, int intField7,
                                int intField8, int intField9) {
        // Each intFieldN lands in slot N-1, written from slot 8 down to slot 0; for example,
        // intField9 goes to slot 8 and intField1 to slot 0.
        builder.startObject(9);
        emitInt8(builder, intField9);
        emitInt7(builder, intField8);
        emitInt6(builder, intField7);
        emitInt5(builder, intField6);
        emitInt4(builder, intField5);
        emitInt3(builder, intField4);
        emitInt2(builder, intField3);
        emitInt1(builder, intField2);
        emitInt0(builder, intField1);
        return SecondaryOpcodes.finish(builder);
    }

    public static void emitInt4(FlatBufferBuilder builder, int value) {
        builder.addInt(4, value);
    }

    // Writes only slots 2, 3, 4 and 8 of the nine-slot table.
    public static int emitTail(FlatBufferBuilder builder, int intField1, int intField2, int intField3,
                               int intField4) {
        // intField1 goes to slot 2, intField2 to 3, intField3 to 4 and intField4 to 8, so each
        // parameter's number differs from its slot.
        builder.startObject(9);
        emitInt4(builder, intField3);
        emitInt3(builder, intField2);
        emitInt2(builder, intField1);
        emitInt8(builder, intField4);
        return SecondaryOpcodes.finish(builder);
    }

    public static void emitInt0(FlatBufferBuilder builder, int value) {
        builder.addInt(0, value);
    }

    public static void emitInt5(FlatBufferBuilder builder, int value) {
        builder.addInt(5, value);
    }

    public static void emitInt1(FlatBufferBuilder builder, int value) {
        builder.addInt(1, value);
    }
}
