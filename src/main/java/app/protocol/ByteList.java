/*
 * A growable list of boxed bytes used as a receive buffer. Data is appended at the tail from whole
 * arrays, ranges or prefixes, and complete frames are removed from the head. takeBytes copies and
 * removes, while subBytes only copies.
 */
package app.protocol;

import java.util.ArrayList;
import java.util.Arrays;

public class ByteList extends ArrayList<Byte> {

    public ByteList(int initialCapacity) {
        super(initialCapacity);
    }

    public void discardRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
    }

    public void appendBytes(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            super.add(data[i]);
        }
    }

    public byte[] subBytes(int start, int size) {
        byte[] buffer = new byte[size];
        for (int i = 0; i < buffer.length; i++) {
            // Throws IndexOutOfBoundsException if start + size exceeds the list size.
            buffer[i] = get(start + i);
        }
        return buffer;
    }

    public void appendRange(byte[] data, int start, int end) {
        for (int i = start; i < end; i++) {
            super.add(data[i]);
        }
    }

    public void appendFirst(byte[] arr, int size) {
        for (int i = 0; i < size; i++) {
            super.add(arr[i]);
        }
    }

    public void appendBoxed(Byte[] arr) {
        super.addAll(Arrays.asList(arr));
    }

    public byte[] takeBytes(int len) {
        byte[] buffer = new byte[len];
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = get(i);
        }
        // Removing after copying shifts the remaining bytes down, so the next frame starts at
        // index 0.
        discardRange(0, len);
        return buffer;
    }

    public ByteList() {
    }
}
