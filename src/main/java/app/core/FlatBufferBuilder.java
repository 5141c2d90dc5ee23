/*
 * Serializes data into a FlatBuffers-style little-endian ByteBuffer that is filled from the end
 * toward the start, so offsets are counted back from the buffer's end. Callers build children
 * first: strings and byte vectors come from createString or startVector/endVector, tables from
 * startObject, the add methods and endObject, and finish writes the root table offset last. Every
 * push goes through prep, which pads for alignment and doubles the buffer when space runs out.
 * endObject writes each table's vtable but reuses an identical earlier one, and the bytes can only
 * be read after finish.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.util.Arrays;

public class FlatBufferBuilder {
    private static final boolean assertionsOff = true;
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public ByteBuffer bb;
    /**
     * Index of the first written byte; every write decrements it, so the unused region is 0..space
     * and offset() is capacity minus space.
     */
    public int space;
    public int minAlign = 1;
    public int[] vtable = null; // The current vtable in use, or {@code null}.
    public int numFields = 0;
    public boolean inObject = false;
    public boolean finished = false;
    /**
     * Offsets, counted from the buffer end, of each vtable kept so far; endObject searches them
     * for a duplicate and doubles the array when it is full.
     */
    public int[] vtableOffsets = new int[16];
    public int numVtables = 0;
    public int objectStart;
    /**
     * Holds the element count given to startVector, which endVector writes as the vector's length
     * prefix.
     */
    public int elemSize = 0;
    /**
     * When true, the add methods write fields even when they equal zero or false.
     */
    public boolean forceDefaults = false;
    public CharsetEncoder encoder = UTF8.newEncoder();
    /**
     * Scratch buffer for UTF-8 output, kept between createString calls and replaced only when too
     * small.
     */
    public ByteBuffer encodedBuffer;

    public FlatBufferBuilder() {
        this.space = 1024;
        this.bb = newBuffer(1024);
    }

    public static ByteBuffer newBuffer(int size) {
        ByteBuffer buf = ByteBuffer.allocate(size);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        return buf;
    }

    /**
     * Doubles the capacity and copies the old bytes to the end of the new buffer, because data
     * grows downward from the end; 1024 old bytes land at 1024..2047 of a 2048-byte buffer, and
     * the caller must add the 1024 difference to space.
     */
    public static ByteBuffer growBuffer(ByteBuffer bb) {
        int capacity = bb.capacity();
        // Either of the top two bits set means a capacity of 2^30 or more, whose doubling would
        // not fit a positive int.
        if ((0xC0000000 & capacity) != 0)
            throw new AssertionError("FlatBuffers: cannot grow buffer beyond 2 gigabytes.");
        int newCapacity = capacity << 1;
        ((Buffer) bb).position(0);
        ByteBuffer nbb = newBuffer(newCapacity);
        ((Buffer) nbb).position(newCapacity - capacity);
        // Copies the whole old buffer, since its position was reset to 0 above.
        nbb.put(bb);
        return nbb;
    }

    public final void checkFinished() {
        if (!finished) {
            throw new AssertionError("FlatBuffers: you can only access the serialized buffer after it has been" +
                    " finished by FlatBufferBuilder.finish().");
        }
    }

    /**
     * Zero values are skipped unless forceDefaults is set, leaving the vtable entry at 0 so the
     * field reads as absent; the other add methods follow the same rule.
     */
    public final void addShort(int voffset, short value) {
        if (forceDefaults || value != 0) {
            pushShort(value);
            slot(voffset);
        }
    }

    public final void addByte(int voffset, byte value) {
        if (forceDefaults || value != 0) {
            pushByte(value);
            slot(voffset);
        }
    }

    public final void putLong(long value) {
        space -= 8;
        bb.putLong(space, value);
    }

    public final void putShort(short value) {
        space -= 2;
        bb.putShort(space, value);
    }

    public final void addBoolean(boolean value) {
        if (forceDefaults || value) {
            pushBoolean(value);
            slot(0);
        }
    }

    /**
     * Writes byteSize zero bytes just below the current data without checking capacity, so prep
     * grows the buffer before calling it.
     */
    public final void pad(int byteSize) {
        for (int i = 0; i < byteSize; i++) {
            bb.put(--space, (byte) 0);
        }
    }

    public final void pushBoolean(boolean value) {
        prep(1, 0);
        putBoolean(value);
    }

    /**
     * Requires the inObject flag set by startVector; the length prefix is written after the
     * elements, which places it before them in byte order, and the vector's offset is returned.
     */
    public final int endVector() {
        if (!inObject) {
            throw new AssertionError("FlatBuffers: endVector called without startVector");
        }
        inObject = false;
        putInt(elemSize);
        return offset();
    }

    public final void addInt(int voffset, int value) {
        if (forceDefaults || value != 0) {
            pushInt(value);
            slot(voffset);
        }
    }

    /**
     * Copies the region from space to the end, so it only works after finish.
     */
    public final byte[] sizedByteArray() {
        return bytesAt(space, bb.capacity() - space);
    }

    /**
     * Writes the table's vtable below the table, then keeps it or drops it for an identical
     * earlier one; returns the table offset that a parent stores with addOffset.
     */
    public final int endObject() {
        if (vtable == null || !inObject) {
            throw new AssertionError("FlatBuffers: endObject called without startObject");
        }
        // Reserves a 4-byte slot for the table's signed distance to its vtable, filled in at the
        // end; the offset of this slot is the table's location.
        pushInt(0);
        int vtableloc = offset();
        // Write out the current vtable.
        for (int i = numFields - 1; i >= 0; i--) {
            // Offset relative to the start of the table.
            int off = (vtable[i] != 0) ? vtableloc - vtable[i] : 0;
            pushShort((short) off);
        }

        // The two metadata fields are written last.

        // First, store the object bytesize:
        short vtableLength = (short) ((numFields + 2) * 2);
        pushShort((short) (vtableloc - objectStart));
        // Second, store the vtable bytesize:
        pushShort(vtableLength);

        // Search for an existing vtable that we can reuse.
        int existingVtable = 0;
        outer_loop:
        for (int i = 0; i < numVtables; i++) {
            // vt1 locates a kept vtable and vt2 the one just written at space; the length short is
            // compared first, then each short after it, so object size and all field offsets must
            // match.
            int vt1 = bb.capacity() - vtableOffsets[i];
            int vt2 = space;
            short len = bb.getShort(vt1);
            if (len == bb.getShort(vt2)) {
                for (int j = 2; j < len; j += 2) {
                    if (bb.getShort(vt1 + j) != bb.getShort(vt2 + j)) {
                        continue outer_loop;
                    }
                }
                existingVtable = vtableOffsets[i];
                break;
            }
        }

        if (existingVtable != 0) {
            // Found a match:
            // Remove the current vtable.
            space = bb.capacity() - vtableloc;

            // Point table to existing vtable.
            bb.putInt(space, existingVtable - vtableloc);
        } else {
            // No match:
            // Add the location of the current vtable to the list of vtables.
            if (numVtables == vtableOffsets.length) {
                vtableOffsets = Arrays.copyOf(vtableOffsets, numVtables * 2);
            }
            // The new vtable starts at space, so the current offset() is its location; the table's
            // slot gets the distance from the table to it.
            vtableOffsets[numVtables++] = offset();
            // Point table to current vtable.
            bb.putInt(bb.capacity() - vtableloc, offset() - vtableloc);
        }

        inObject = false;
        return vtableloc;
    }

    /**
     * Bytes written so far, which is also the position of the latest data counted back from the
     * buffer end.
     */
    public final int offset() {
        return bb.capacity() - space;
    }

    /**
     * Reuses the given buffer from the start: clears it, sets little-endian order and resets space
     * and the counters, dropping any earlier build state.
     */
    public final FlatBufferBuilder init(ByteBuffer bb) {
        this.bb = bb;
        ((Buffer) bb).clear();
        this.bb.order(ByteOrder.LITTLE_ENDIAN);
        minAlign = 1;
        space = this.bb.capacity();
        numFields = 0;
        inObject = false;
        finished = false;
        objectStart = 0;
        numVtables = 0;
        elemSize = 0;
        return this;
    }

    public final void startVector(int elemSize, int numElems, int alignment) {
        notNested();
        // Stores numElems, not elemSize, in the field; endVector writes this count as the length.
        this.elemSize = numElems;
        int bytesizePadding = elemSize * numElems; // Necessary for alignment, below.
        // The first prep aligns the 4-byte length that will follow the elemSize*numElems data
        // bytes, the second aligns the data itself; 3 one-byte elements get padding so the length
        // after them sits on a 4-byte boundary.
        prep(4, bytesizePadding); // Vector size field
        prep(alignment, bytesizePadding); // Data elements and potential padding.
        inObject = true;
    }

    public int createString(CharSequence s) {
        int length = s.length();
        // Worst-case size from the encoder's per-char maximum; the scratch buffer is at least 128
        // bytes so short strings do not force new allocations.
        int estimatedDstCapacity = (int) (length * encoder.maxBytesPerChar());
        if (encodedBuffer == null || encodedBuffer.capacity() < estimatedDstCapacity) {
            encodedBuffer = ByteBuffer.allocate(Math.max(128, estimatedDstCapacity));
        }
        ((Buffer) encodedBuffer).clear();

        CharBuffer src = (s instanceof CharBuffer) ? (CharBuffer) s : CharBuffer.wrap(s);

        CoderResult result = encoder.encode(src, encodedBuffer, true);
        // Malformed or unmappable input surfaces as an Error wrapping the CharacterCodingException
        // rather than as a checked exception.
        if (result.isError()) {
            try {
                result.throwException();
            } catch (CharacterCodingException ex) {
                throw new Error(ex);
            }
        }
        ((Buffer) encodedBuffer).flip();

        return createBufferVector(encodedBuffer);
    }

    public final void addOffset(int voffset, int value) {
        if (forceDefaults || value != 0) {
            putOffset(value);
            slot(voffset);
        }
    }

    public final void pushInt(int value) {
        prep(4, 0);
        putInt(value);
    }

    public final void pushLong(long value) {
        prep(8, 0);
        putLong(value);
    }

    public final void pushByte(byte value) {
        prep(1, 0);
        putByte(value);
    }

    public final byte[] bytesAt(int offset, int size) {
        checkFinished();
        byte[] array = new byte[size];
        ((Buffer) bb).position(offset);
        bb.get(array);
        return array;
    }

    /**
     * Records where the just-pushed field sits, counted from the buffer end; endObject turns it
     * into a distance from the table start.
     */
    public final void slot(int voffset) {
        vtable[voffset] = offset();
    }

    public final void pushShort(short value) {
        prep(2, 0);
        putShort(value);
    }

    public final void putBoolean(boolean value) {
        bb.put(--space, (byte) (value ? 1 : 0));
    }

    public final int createBufferVector(ByteBuffer buffer) {
        int length = buffer.remaining();
        // Written first so that, with data growing backward, a zero byte follows the copied bytes.
        pushByte((byte) 0);
        startVector(1, length, 1);
        // Reserves length bytes below the alignment done by startVector and bulk-copies the source
        // there through the buffer position.
        int destPos = space -= length;
        ((Buffer) bb).position(destPos);
        bb.put(buffer);
        return endVector();
    }

    public final void notNested() {
        if (inObject) {
            throw new AssertionError("FlatBuffers: object serialization must not be nested.");
        }
    }

    public final void finish(int rootTable) {
        // Aligns so the 4-byte root offset and all earlier data end on the largest alignment used;
        // the position is then set to space so the buffer's remaining bytes are exactly the
        // serialized data.
        prep(minAlign, 4);
        putOffset(rootTable);
        ((Buffer) bb).position(space);
        finished = true;
    }

    public final void addLong(int voffset, long value) {
        if (forceDefaults || value != 0) {
            pushLong(value);
            slot(voffset);
        }
    }

    public final void putByte(byte value) {
        bb.put(--space, value);
    }

    public final void prep(int size, int additionalBytes) {
        if (size > minAlign) {
            minAlign = size;
        }
        // Negating the offset plus additionalBytes and masking with size-1 gives the padding to
        // the next multiple of size: offset 5, size 4, no extra gives 3 zero bytes, reaching 8;
        // size must be a power of two.
        int alignSize = ((~(bb.capacity() - space + additionalBytes)) + 1) &
                (size - 1);
        // Doubles until padding, value and extra bytes fit in the unused region, adding the growth
        // to space because the existing data moved to the new end.
        while (space < alignSize + size + additionalBytes) {
            int oldBufSize = bb.capacity();
            bb = growBuffer(bb);
            space += bb.capacity() - oldBufSize;
        }
        pad(alignSize);
    }

    public final void putOffset(int off) {
        prep(4, 0); // Ensure alignment is already done.
        if (!assertionsOff && off > offset()) {
            throw new AssertionError();
        }
        // Turns an absolute offset into a forward distance from where this int lands: if offset()
        // is 20 after prep, the int sits at 24, so off 8 is stored as 16.
        off = offset() - off + 4;
        putInt(off);
    }

    public final void putInt(int value) {
        space -= 4;
        bb.putInt(space, value);
    }

    public final void startObject(int numFields) {
        notNested();
        // The vtable array is reused when large enough; only its first numFields entries are
        // cleared and used.
        if (vtable == null || vtable.length < numFields) {
            vtable = new int[numFields];
        }
        this.numFields = numFields;
        Arrays.fill(vtable, 0, numFields, 0);
        inObject = true;
        // Kept so endObject can compute the table's inline size.
        objectStart = offset();
    }

    public FlatBufferBuilder(ByteBuffer bb) {
        init(bb);
    }
}
