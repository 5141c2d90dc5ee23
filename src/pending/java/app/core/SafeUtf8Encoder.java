/*
 * Subclass of FlatBufferBuilder whose createString logs any failure through ThrowableLogger and
 * writes an empty string instead, returning that string's offset.
 */
package app.core;

import java.nio.ByteBuffer;

public final class SafeUtf8Encoder extends FlatBufferBuilder {
    public SafeUtf8Encoder(ByteBuffer bb) {
        super(bb);
    }

    @Override
    public final int createString(CharSequence s) {
        try {
            return super.createString(s);
        } catch (Throwable th) {
            ThrowableLogger.logError(th);
            return super.createString("");
        }
    }
}
