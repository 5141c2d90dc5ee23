/*
 * Accumulates incoming byte chunks in a shared buffer and, after each non-empty chunk, asks the
 * subclass to parse whatever complete data is now buffered.
 */
package app.protocol;

public abstract class FrameParser extends ByteConverter {


    public long lastTimestamp;
    public ByteList buffer = new ByteList();

    public void feed(byte[] data) {
        if (data == null || data.length <= 0) {
            return;
        }
        buffer.appendBytes(data);
        if (buffer.size() > 0) {
            if (buffer.get(0) == null) {
                buffer.clear();
            } else {
                parseBuffer();
            }
        }
    }

    public abstract void parseBuffer();
}
