package com.melveren.org.chromium.net;

/** Watches the device's connectivity and tells its observer about networks found and changes. */
public class NetworkChangeNotifierAutoDetect {
    public abstract static class Observer {
        public void onNetworkDetected(NetworkChangeNotifierAutoDetect receiver) {
        }

        public abstract void onNetworkChanged();

        /** Asks for the connection state again. */
        public void refresh() {
        }
    }
}
