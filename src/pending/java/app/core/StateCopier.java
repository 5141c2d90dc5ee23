/*
 * Copies position, altitude, speed, bearing and accuracy from previous into fix and stamps fix
 * with the given times, with timeMillis setting both timeMillis and fixTime.
 */
package app.core;

public final class StateCopier {
    public static void copyState(GpsFix fix, GpsFix previous, long timeMillis, long elapsedMillis) {
        fix.timeMillis = timeMillis;
        fix.fixTime = timeMillis;
        fix.elapsedMillis = elapsedMillis;
        fix.latitude = previous.latitude;
        fix.longitude = previous.longitude;
        fix.altitude = previous.altitude;
        fix.speed = previous.speed;
        fix.bearing = previous.bearing;
        fix.accuracy = previous.accuracy;
    }
}
