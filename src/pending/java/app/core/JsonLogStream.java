package app.core;

public final class JsonLogStream extends ByteFilter {

	public StringBuilder buffer = new StringBuilder();
	public boolean first = true;
	
	public JsonLogStream() {}
	public JsonLogStream(ByteFilter delegate) { super(delegate); }
	
	/** Returns the buffered entries and resets the buffer for the next batch. */
	@Override
	public final byte[] finish( final byte[] bytes ) {
		final String text = buffer.toString();
		// the encoded batch is also kept in the inherited output field
		final byte[] result = output = CharsetHolder.encode( text );
		
		// Resetting first keeps the next batch from starting with a comma.
		first = true;
		buffer.delete(0, buffer.length());
		
		return result;
	}
	
	/** Appends one entry as a {"log":"..."} object, comma-separated from the previous one. */
	@Override	
	public final void write( final byte[] bytes ) {
		
		final String text = escapeJson( CharsetHolder.decode( bytes ) );
		
		if (first)
			first = false;
		else 
			buffer.append( "," );
		
		// Entries are only comma-joined, with no enclosing brackets, so two writes give
		// {"log":"a"},{"log":"b"}.
		buffer.append( "{\"log\":\"" ).append(text).append( "\"}" );
	}
	
	private static String escapeJson( final String text ) {
		if (text == null)
			return null;
		final StringBuilder sb = new StringBuilder( text.length() );
		for (int i = 0; i < text.length(); i++) {
			final char c = text.charAt( i );
			if (c == '"' || c == '\\')
				sb.append( '\\' ).append( c );
			else if (c < 0x20)
				sb.append( String.format( "\\u%04x", (int) c ) );
			else
				sb.append( c );
		}
		return sb.toString();
	}
}
