/*
 * Stores a location's type in its extras under realLocationType, but keeps any value already
 * stored there, so repeated calls leave the first recorded type in place.
 */
package app.core;

import android.os.Bundle;

import com.amap.api.location.AMapLocation;

public final class RealLocationTagger {

    public static void tagRealLocationType(AMapLocation location) {
        if (location == null) return;
        Bundle extras = location.getExtras();
        // With no extras, a new Bundle is built, filled and attached to the location.
        if (extras == null) {
            extras = new Bundle();
            extras.putInt("realLocationType", location.getLocationType());
            location.setExtras(extras);
            return;
        }
        if (!extras.containsKey("realLocationType")) {
            extras.putInt("realLocationType", location.getLocationType());
        }
    }
}
