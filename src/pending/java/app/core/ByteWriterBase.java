/*
 * Wraps a fixed-size little-endian ByteBuffer together with a SafeUtf8Encoder bound to it; flush
 * calls the encoder's flushTo on that buffer and returns this for chaining.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ByteWriterBase {
   public ByteBuffer buffer;
   public SafeUtf8Encoder writer;

   public ByteWriterBase(int size) {
      this.buffer = ByteBuffer.allocate(size);
      this.buffer.order(ByteOrder.LITTLE_ENDIAN);
      this.writer = new SafeUtf8Encoder(this.buffer);
   }

   public final ByteWriterBase flush() {
      this.writer.flushTo(this.buffer);
      return this;
   }
}
