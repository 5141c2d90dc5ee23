/*
 * Holds an SDK name and version, an app key and a content string, each checked on entry, and
 * serializes them into one request payload. buildPayload writes the name, version, key and app
 * state as ByteCodec segments, then a seconds timestamp, the length bytes of the encoded content
 * and the encoded content itself.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.loc.SdkException;

import java.io.ByteArrayOutputStream;

public final class RequestPacket {
    public Context context;
    public String sdkName;
    public String sdkVersion;
    public String appKey;
    public String content;

    public RequestPacket(Context context, String sdkName, String sdkVersion, String appKey) throws SdkException {
        // The app key must be non-empty and at most 256 characters; content, below, allows up to
        // 65536.
        if (TextUtils.isEmpty(appKey) || appKey.length() > 256) {
            throw new SdkException("无效的参数 - IllegalArgumentException");
        }
        this.context = context.getApplicationContext();
        this.sdkName = sdkName;
        this.sdkVersion = sdkVersion;
        this.appKey = appKey;
    }

    /**
     * Big-endian split: 0x01020304 gives {1, 2, 3, 4}.
     */
    public static byte[] intToBytes(int i) {
        return new byte[]{(byte) (255 & (i >> 24)), (byte) ((i >> 16) & 255), (byte) ((i >> 8) & 255), (byte) (i & 255)};
    }

    public final void setContent(String content) throws SdkException {
        if (TextUtils.isEmpty(content) || content.length() > 65536) {
            throw new SdkException("无效的参数 - IllegalArgumentException");
        }
        this.content = content;
    }

    public final byte[] buildPayload() {
        int timestamp = 0;
        byte[] payload = new byte[0];
        ByteArrayOutputStream stream = null;
        try {
            stream = new ByteArrayOutputStream();
            ByteCodec.writeSegment(stream, this.sdkName);
            ByteCodec.writeSegment(stream, this.sdkVersion);
            ByteCodec.writeSegment(stream, this.appKey);
            ByteCodec.writeSegment(stream, String.valueOf(AppState.getStateName(this.context)));
            try {
                // Seconds since the epoch, truncated to int; stays 0 if this fails.
                timestamp = (int) (System.currentTimeMillis() / 1000L);
            } catch (Throwable ignored) {
            }
            stream.write(intToBytes(timestamp));
            stream.write(encodeContent(this.content));
            stream.write(ByteCodec.encode(this.content));
            payload = stream.toByteArray();
        } catch (Throwable th) {
            ErrorReporter.report(th, "se", "tds");
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                }
            }
        }
        return payload;
    }

    /**
     * An empty value or a null encoding both yield the two zero bytes {0, 0}; otherwise the length
     * bytes come from encoding this.content.
     */
    public final byte[] encodeContent(String value) {
        if (TextUtils.isEmpty(value)) {
            return new byte[]{0, 0};
        }
        byte[] encoded = ByteCodec.encode(this.content);
        if (encoded == null) {
            return new byte[]{0, 0};
        }
        return ByteCodec.lengthBytes(encoded.length);
    }
}
