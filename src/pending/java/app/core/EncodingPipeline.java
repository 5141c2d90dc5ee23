package app.core;

/**
 * Passes the payload through {@link AesCipher} and then through {@link ByteCodec}.
 */
public final class EncodingPipeline extends BaseCodec {

    public EncodingPipeline() {
    }

    @Override
    public final byte[] transform(byte[] payload) {
        // Encrypt first, then encode, so decoding must undo ByteCodec before AesCipher.
        byte[] encrypted = AesCipher.encrypt(payload);
        return ByteCodec.encode(encrypted);
    }

    public EncodingPipeline(BaseCodec delegate) {
        super(delegate);
    }
}
