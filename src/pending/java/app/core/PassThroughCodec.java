/*
 * A BaseCodec whose transform returns the same input array, unchanged.
 */
package app.core;

public final class PassThroughCodec extends BaseCodec {
   public PassThroughCodec() {
   }

   @Override
   public final byte[] transform(byte[] input) {
      return input;
   }
}
