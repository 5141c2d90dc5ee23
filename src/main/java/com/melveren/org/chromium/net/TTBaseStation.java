package com.melveren.org.chromium.net;

/** The cell base-station monitor; it switches the native side on and reports its events there. */
public class TTBaseStation {
    interface Natives {
        void setStationEnabled(long context, TTBaseStation receiver, boolean enabled);

        void reportStationEvent(long context, TTBaseStation receiver, String event, int count);
    }
}
