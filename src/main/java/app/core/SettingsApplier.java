/*
 * Writes one four-field FlatBuffers table: compute opens it, fills slots 2, 1, 3 and 0 with count,
 * label, status and a constant 1 byte, then closes it and returns its offset.
 */
package app.core;

public final class SettingsApplier extends CharsetHolder {
    public static int compute(FlatBufferBuilder builder, int label, int count, short status) {
        // Every add call must come after startObject and before endObject.
        builder.startObject(4);
        setCount(builder, count);
        setLabel(builder, label);
        setStatus(builder, status);
        setEnabled(builder);
        return readResult(builder);
    }

    public static void setCount(FlatBufferBuilder builder, int count) {
        builder.addInt(2, count);
    }

    public static void setLabel(FlatBufferBuilder builder, int label) {
        builder.addInt(1, label);
    }

    public static void setStatus(FlatBufferBuilder builder, short status) {
        builder.addShort(3, status);
    }

    public static void setEnabled(FlatBufferBuilder builder) {
        builder.addByte(0, (byte) 1);
    }

    public static int readResult(FlatBufferBuilder builder) {
        return builder.endObject();
    }
}
