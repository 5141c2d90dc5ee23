package app.core;

import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

public class CharsetHolder {

    /**
     * CharsetDecoder keeps state between calls, so each thread gets its own. BUFFER has no initial
     * value, so get() returns null until the thread sets it.
     */
    public static final ThreadLocal<CharsetDecoder> DECODER = new ThreadLocal<CharsetDecoder>() {
        public final CharsetDecoder initialValue() {
            return Charset.forName("UTF-8").newDecoder();
        }
    };

    public static final ThreadLocal<Charset> UTF8 = new ThreadLocal<Charset>() {
        public final Charset initialValue() {
            return Charset.forName("UTF-8");
        }
    };

    public static final ThreadLocal<CharBuffer> BUFFER = new ThreadLocal<CharBuffer>();
}
