/*
 * Holds a byte array, multi-valued string headers and an int size.
 */
package app.core;

import java.util.List;
import java.util.Map;

public final class LocationPayload {
    public byte[] data;
    public Map<String, List<String>> headers;
    public int size;
}
