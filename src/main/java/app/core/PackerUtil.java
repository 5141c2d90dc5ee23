/*
 * Writes byte arrays, int arrays and a three-slot frame object into a FlatBuffers builder, and
 * each helper returns the offset given back by endVector or endObject. The vector helpers push
 * elements from the last index to the first because the builder grows backward, which leaves
 * element 0 first in the buffer. The slot writers only work between startObject and endObject, as
 * encodeFrame arranges.
 */
package app.core;

public final class PackerUtil extends CharsetHolder {

	public static int packBytes( FlatBufferBuilder builder, byte[] bytes ) {
		builder.startVector( 1 , bytes.length , 1 );
		for ( int i = bytes.length - 1; i >= 0; i-- ) {
			builder.pushByte( bytes[ i ] );
		}
		return builder.endVector();
	}
	
	public static int packBytesCopy( FlatBufferBuilder builder , byte[] bytes ) {		
		
		builder.startVector( 1 , bytes.length , 1 );
		for ( int i = bytes.length - 1; i >= 0; i-- ) {
			builder.pushByte( bytes[ i ] );
		}
		return builder.endVector();
	}
	
	public static int writeInts( FlatBufferBuilder builder , int[] data ) {
		
		builder.startVector( 4, data.length, 4 );
		// The condition i --> 0 parses as i-- > 0, so a length of 3 visits indices 2, 1 and 0.
		for (int i = data.length; i --> 0;) {
			builder.putOffset( data[i] );
		}
		return builder.endVector();
	}

	public static int getResult( FlatBufferBuilder builder ) {
		return builder.endObject();
	}
	
	/**
	 * Slot 2 holds the dataSize that encodeFrame passes in.
	 */
	public static void writeLength( FlatBufferBuilder builder , int value ) {
		builder.addOffset( 2 , value );
	}
	
	public static void writeValue( FlatBufferBuilder builder , int value ) {
		builder.addOffset( 0 , value );
	}
	
	public static void writeWidth( FlatBufferBuilder builder , int value ) {
		builder.addOffset( 1 , value );
	}

	/** Builds a three-field object; fields are added from the last slot to the first. */
	public static int encodeFrame( FlatBufferBuilder b , int frameSequence , int frameWidth , int dataSize ) {
		
		b.startObject( 3 );
		
		writeLength( b , dataSize );
		writeWidth( b , frameWidth );
		writeValue( b , frameSequence );
				
		return getResult( b );
	}
	

}
