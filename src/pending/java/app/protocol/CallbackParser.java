/*
 * Wraps each complete frame in a PackageInfo2 and forwards frames and diagnostic messages to the
 * listener, when one is set.
 */
package app.protocol;

import app.data.PackageInfo2;

public class CallbackParser extends PacketDecoder {
    @Override
    public void onPacket(byte[] frame) {
        PackageInfo2 pkg = new PackageInfo2(frame);
        if (listener != null) {
            listener.onPacket(pkg);
        }
    }

    @Override
    public void onMessage(String msg, byte[] raw) {
        if (listener != null) {
            listener.onMessage(msg,raw);
        }
    }
}
