/*
 * Serializes data through the writer inherited from ByteWriterBase, one buffer per call: encode
 * packs a key, an optional iv and a list of typed payloads into a frame, and buildPayload packs
 * StringConfig values into one record. Each call starts with flush, writes children before the
 * parents that refer to them by offset, then cuts the writer to the last returned offset and
 * copies the bytes out. Both methods on the static instance share one writer.
 */
package app.core;

import java.util.List;

public final class PayloadEncoder extends ByteWriterBase {

    public static PayloadEncoder instance = new PayloadEncoder();

    public static PayloadEncoder getInstance() {
        return instance;
    }

    public final byte[] encode(byte[] key, byte[] iv, List<? extends CellResult> items) {
        // A null or empty list or a null key yields null, while iv alone may be null.
        if (items == null) {
            return null;
        }
        try {
            int itemCount = items.size();
            if (itemCount <= 0 || key == null) {
                return null;
            }
            byte[] data = null;
            this.flush();
            int keyPtr = PackerUtil.packBytesCopy(this.writer, key);
            int[] contentPtrs = new int[itemCount];
            for (int i = 0; i < items.size(); i++) {
                CellResult value = items.get(i);
                // Each payload is written before its header, which takes the item's type as a byte
                // plus the payload's offset; the header offsets keep list order.
                int contentOffset = ByteArrayEncoder.writeBytes(this.writer, value.getPayload());
                int header = ByteArrayEncoder.encodeHeader(this.writer, (byte) value.getType(), contentOffset);
                contentPtrs[i] = header;
            }
            int contentsPtr = PackerUtil.writeInts(this.writer, contentPtrs);
            // With no iv the frame gets offset 0.
            int ivPtr = 0;
            if (iv != null) {
                ivPtr = PackerUtil.packBytes(this.writer, iv);
            }
            int bufferLen = PackerUtil.encodeFrame(this.writer, keyPtr, ivPtr, contentsPtr);
            this.writer.setLength(bufferLen);
            data = this.writer.toByteArray();
            return data;
        } catch (Throwable e) {
            ThrowableLogger.logError(e);
        }
        return null;
    }

    public PayloadEncoder() {
        super(5120);
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public final byte[] buildPayload() {
        byte[] payload = null;
        super.flush();
        try {
            int versionOffset = this.writer.writeString(StringConfig.getVersion());
            int keyOffset = this.writer.writeString(StringConfig.getKey());
            int appKeyOffset = this.writer.writeString(StringConfig.getAppKey());
            int sdkVersionOffset = this.writer.writeString(StringConfig.getSdkVersion());
            // Only the app name and version go through nullToEmpty.
            int appNameOffset = this.writer.writeString(nullToEmpty(StringConfig.getAppName()));
            int appVersionOffset = this.writer.writeString(nullToEmpty(StringConfig.getAppVersion()));
            // The request time is parsed to milliseconds and stored as a number rather than a
            // string.
            long requestTimeMs = CellInfo.parseTimestamp(StringConfig.getRequestTime());
            int rawDataOffset = this.writer.writeString(StringConfig.getRawData());
            int fullCellDataOffset = this.writer.writeString(StringConfig.getFullCellData());
            int fullWifiDataOffset = this.writer.writeString(StringConfig.getFullWifiData());
            int couParamOffset = this.writer.writeString(StringConfig.getCouParam());
            // The retry count is narrowed to a byte, so 300 would be stored as 44.
            int ptr = RecordEncoder.encodeRecord(this.writer, StringConfig.getStatusCode(), versionOffset, keyOffset, (byte) StringConfig.getRetryCount(),
                    appKeyOffset, sdkVersionOffset, appNameOffset, appVersionOffset, requestTimeMs, rawDataOffset, fullCellDataOffset, fullWifiDataOffset, couParamOffset
            );

            this.writer.setLength(ptr);
            payload = this.writer.toByteArray();
        } catch (Exception e) {
            ThrowableLogger.logError(e);
        }
        return payload;
    }
}
