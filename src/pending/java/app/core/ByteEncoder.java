/*
 * Codec stage that encodes bytes through ByteCodec.encode; the optional next codec goes to
 * BaseCodec.
 */
package app.core;

public final class ByteEncoder extends BaseCodec {	
	
	@Override
	public final byte[] encode(byte[] self) {
		return ByteCodec.encode(self);
	}
	
	public ByteEncoder () {
		super();
	}
	
	public ByteEncoder (BaseCodec next) {
		super(next);
	}
}
