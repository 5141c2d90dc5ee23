/*
 * Byte filter that puts a text header in front of a copy of the input: the local time as yyyyMMdd
 * HHmmss, then a random UUID, each followed by a space.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public final class TimestampUuidPrefixer extends ByteFilter {
	@Override
	public final byte[] prependHeader(byte[] self) {
		StringBuffer sb = new StringBuffer();
		// A new formatter per call means SimpleDateFormat, which is not thread-safe, is never
		// shared.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
		Date now = new Date();
		sb.append(sdf.format(now));
		sb.append(" ");
		
		UUID uuid = UUID.randomUUID();
		sb.append(uuid.toString());
		sb.append(" ");
		
		// the header is always 15 + 1 + 36 + 1 characters long
		if (sb.length() != 53)
			return new byte[0];
		
		byte[] bytes = ByteCodec.toBytes(sb.toString());
		byte[] array = new byte[bytes.length+self.length];
		System.arraycopy(bytes, 0, array, 0, bytes.length);
		System.arraycopy(self, 0, array, bytes.length, self.length);
		
		return array;		
	}
	
	public TimestampUuidPrefixer () {
		super();
	}
	
	public TimestampUuidPrefixer (ByteFilter next) {
		super(next);
	}
}
