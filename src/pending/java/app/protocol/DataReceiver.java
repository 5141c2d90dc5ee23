/*
 * Entry point for raw bytes; it owns a CallbackParser and passes chunks and the listener to it.
 */
package app.protocol;

import app.listener.DataListener;

public class DataReceiver {

    public PacketDecoder parser;

    public DataReceiver() {
        parser = new CallbackParser();
    }

    public void feed(byte[] buffer) {
        if (parser != null)
            parser.feed(buffer);
    }

    public void setListener(DataListener listener) {
        this.parser.setListener(listener);
    }
}
