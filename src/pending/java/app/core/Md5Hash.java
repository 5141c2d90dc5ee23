/*
 * Hashes strings and byte arrays with MessageDigest, taking the algorithm name from
 * ByteCodec.decode of a fixed string. The digest is returned as raw bytes or rendered as hex or
 * Base64 through ByteCodec. The string helpers all build on md5Bytes and differ only in how a
 * failure is handled.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Hash {

    public static byte[] md5Bytes(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // A null string yields null, and md5Safe and digestBytesQuiet pass that null on instead of
        // an empty array.
        if (str == null)
            return null;
        MessageDigest md = MessageDigest.getInstance(ByteCodec.decode("ETUQ1"));
        md.update(ByteCodec.toBytes(str));
        return md.digest();
    }

    public static byte[] digestWithAlgorithm(byte[] data, String alg) {
        try {
            MessageDigest md = MessageDigest.getInstance(alg);
            md.update(data);
            return md.digest();
        } catch (Throwable ex) {
            // Any Throwable, including an unknown algorithm name, is reported and turned into a
            // null result.
            ErrorLogger.report(ex, "MD5", "gmb");
            return null;
        }
    }

    public static String md5HexOfBytes(byte[] data) {
        return ByteCodec.toHex(digestWithAlgorithm(data, ByteCodec.decode("ETUQ1")));
    }

    public static byte[] md5Safe(String str) {
        try {
            return md5Bytes(str);
        } catch (Throwable ex) {
            ErrorLogger.report(ex, "MD5", "gmb");
            return new byte[0];
        }
    }

    public static byte[] digestBytesQuiet(String str) {
        try {
            return md5Bytes(str);
        } catch (Throwable ex) {
            ex.printStackTrace();
            return new byte[0];
        }
    }

    public static String md5Base64(String str) {
        byte[] data = digestBytesQuiet(str);
        return ByteCodec.toBase64(data);
    }

    public static String md5Hex(String str) {
        if (str == null)
            return null;
        byte[] data = md5Safe(str);
        return ByteCodec.toHex(data);
    }
}
