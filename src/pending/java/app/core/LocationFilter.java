/*
 * Two independent stabilisers for location fixes. smooth keeps the last AMapLocation and returns
 * it in place of a new fix whose jump from a type-1 or GPS fix exceeds what their speeds and
 * accuracies allow. select chooses between the previously returned er result and a new one,
 * keeping the old one through short accuracy drops and tiny moves. applyFallbackType rewrites the
 * location type of a result that is kept. stop clears the state of both paths but leaves
 * lastCallTime, fallbackType and useFallbackType as they were.
 */
package app.core;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.loc.er;

public final class LocationFilter {
    /**
     * Reference fix for smooth; it is set only when a call arrives within 5000 ms of the previous
     * one.
     */
    public AMapLocation lastLocation;
    /**
     * Result last returned by select; a result that is kept may have its type rewritten by
     * applyFallbackType.
     */
    public er lastResult = null;
    /**
     * Time at which select last adopted a new result; accepting a much less accurate result waits
     * until 30 000 ms after it.
     */
    public long lastSwitchTime = 0;
    /**
     * Start of a run of poor-accuracy results in select; 0 means no run is being timed.
     */
    public long stableSince = 0;

    public boolean useFallbackType = true;
    /**
     * Location type of the latest valid result that reached select's comparison steps; it is
     * written onto kept results when the fallback path applies.
     */
    public int fallbackType = 0;

    public long lastCallTime = 0;

    public long lastFilterTime = 0;

    public final void setUseFallbackType(boolean useFallback) {
        this.useFallbackType = useFallback;
    }

    /**
     * Changes a valid result in place. With useFallbackType set and a timestamp that
     * TimeUtil.isRecent accepts, type 5 or 6 becomes 4 and other types stay as they are; otherwise
     * the type becomes fallbackType whatever it was.
     */
    public final er applyFallbackType(er result) {
        if (!LocUtil.isValid(result)) return result;
        if (this.useFallbackType && TimeUtil.isRecent(result.getTime())) {
            if (result.getLocationType() == 5 || result.getLocationType() == 6) {
                result.setLocationType(4);
            }
        } else {
            result.setLocationType(this.fallbackType);
        }
        return result;
    }

    public final void stop() {
        this.lastResult = null;
        this.lastSwitchTime = 0;
        this.stableSince = 0;
        this.lastLocation = null;
        this.lastFilterTime = 0;
    }

    /**
     * Each call records its own time, so the gap measured is between consecutive calls. A gap over
     * 5000 ms, including the first call when lastFilterTime is 0, returns the fix without storing
     * it as the reference.
     */
    public final AMapLocation smooth(AMapLocation current) {
        if (!LocUtil.isValidLocation(current)) return current;

        long frequency = LocUtil.now() - this.lastFilterTime;
        this.lastFilterTime = LocUtil.now();

        if (frequency > 5000) {
            return current;
        }

        if (this.lastLocation == null) {
            this.lastLocation = current;
            return current;
        }

        // Only a reference of location type 1 or with provider "gps" is used for the jump check;
        // any other reference is simply replaced.
        if (1 != this.lastLocation.getLocationType()
                && !"gps".equalsIgnoreCase(this.lastLocation.getProvider())) {
            this.lastLocation = current;
            return current;
        }

        if (this.lastLocation.getLatitude() == current.getLatitude()
                && this.lastLocation.getLongitude() == current.getLongitude()) {
            this.lastLocation = current;
            return current;
        }

        long timeDelta = Math.abs(current.getTime() - this.lastLocation.getTime());
        if (30000 < timeDelta) {
            this.lastLocation = current;
            return current;
        }

        // Reject a jump farther than the reported speeds and accuracies allow
        float maxMove = (timeDelta * (this.lastLocation.getSpeed() + current.getSpeed())) / 2000.0f;
        // maxMove is the average of the two speeds times the elapsed seconds (timeDelta / 1000).
        // For example, 10 000 ms at speeds 10 and 20 gives 150, and accuracies of 20 and 30 then
        // set the limit to 100 + 150 + 3000 = 3250.
        float distance = LocUtil.calcDistance(current, this.lastLocation);
        float totalAccuracy = this.lastLocation.getAccuracy() + current.getAccuracy();

        if (distance > (totalAccuracy * 2.0f) + maxMove + 3000.0f) {
            // A rejected fix does not replace lastLocation, so the next fix is again compared with
            // the same reference.
            return this.lastLocation;
        }

        this.lastLocation = current;
        return current;
    }

    /**
     * Any call more than 30 000 ms after the previous one adopts the new result unchecked, whether
     * valid or not; the same happens at the end when either result is invalid.
     */
    public final er select(er current) {
        if (LocUtil.now() - this.lastCallTime > 30000) {
            this.lastResult = current;
            this.lastCallTime = LocUtil.now();
            return this.lastResult;
        }

        this.lastCallTime = LocUtil.now();

        if (LocUtil.isValid(this.lastResult) && LocUtil.isValid(current)) {
            // A matching timestamp with accuracy under 300 returns the new object without storing
            // it, so lastResult and the switch time stay unchanged.
            if (current.getTime() == this.lastResult.getTime()
                    && current.getAccuracy() < 300.0f) {
                return current;
            }

            if ("gps".equals(current.getProvider())) {
                this.lastSwitchTime = LocUtil.now();
                this.lastResult = current;
                return current;
            }

            if (current.goto__2() != this.lastResult.goto__2()) {
                this.lastSwitchTime = LocUtil.now();
                this.lastResult = current;
                return current;
            }

            // Only a non-empty building id that differs from the previous one forces a switch; a
            // null or empty id falls through.
            if (current.getBuildingId() != null
                    && !current.getBuildingId().equals(this.lastResult.getBuildingId())
                    && !TextUtils.isEmpty(current.getBuildingId())) {
                this.lastSwitchTime = LocUtil.now();
                this.lastResult = current;
                return current;
            }

            this.fallbackType = current.getLocationType();

            float distance = LocUtil.calcDistance(current, this.lastResult);
            float lastAccuracy = this.lastResult.getAccuracy();
            float currentAccuracy = current.getAccuracy();
            float accuracyDiff = currentAccuracy - lastAccuracy;
            long now = LocUtil.now();
            long timeSinceSwitch = now - this.lastSwitchTime;

            // Poor accuracy: keep the previous result until it has lasted over 30 s
            if ((lastAccuracy <= 100.0f && currentAccuracy > 299.0f)
                    || (lastAccuracy > 299.0f && currentAccuracy > 299.0f)) {
                // For example, with a previous accuracy of 50 and a new one of 500, the first such
                // call starts the timer and returns the old result. The first call after 30 000 ms
                // adopts the new result and clears the timer. A previous accuracy between 100 and
                // 299 skips this branch.
                if (this.stableSince == 0) {
                    this.stableSince = now;
                } else if (now - this.stableSince > 30000) {
                    this.lastSwitchTime = now;
                    this.lastResult = current;
                    this.stableSince = 0;
                    return current;
                }
                this.lastResult = applyFallbackType(this.lastResult);
                return this.lastResult;
            }

            // A jump from over 299 to under 100, for example from 400 to 60, is adopted at once.
            if (currentAccuracy < 100.0f && lastAccuracy > 299.0f) {
                this.lastSwitchTime = now;
                this.lastResult = current;
                this.stableSince = 0;
                return current;
            }

            // Any result no worse than 299 ends a poor-accuracy run, so the 30-second wait starts
            // again from scratch next time.
            if (currentAccuracy <= 299.0f) {
                this.stableSince = 0;
            }

            // For a move between 0.1 and 10 with accuracy over 5, the old result is kept unless
            // the new accuracy is more than 300 better and at least twice as good. For example,
            // previous 500 and new 150 give a difference of -350 and a ratio of 3.3, so the new
            // result is adopted.
            if (distance < 10.0f && distance > 0.1d && currentAccuracy > 5.0f) {
                if (accuracyDiff >= -300.0f) {
                    this.lastResult = applyFallbackType(this.lastResult);
                    return this.lastResult;
                }
                if (lastAccuracy / currentAccuracy >= 2.0f) {
                    this.lastSwitchTime = now;
                    this.lastResult = current;
                    return current;
                }
                this.lastResult = applyFallbackType(this.lastResult);
                return this.lastResult;
            }

            // A result worse by 300 or more, for example going from 150 to 450, is adopted only 30
            // 000 ms after the last switch; otherwise the old result is kept.
            if (accuracyDiff >= 300.0f) {
                if (timeSinceSwitch >= 30000) {
                    this.lastSwitchTime = LocUtil.now();
                    this.lastResult = current;
                    return current;
                }
                this.lastResult = applyFallbackType(this.lastResult);
                return this.lastResult;
            }

            // Anything else, such as a larger move with similar accuracy, is adopted.
            this.lastSwitchTime = LocUtil.now();
            this.lastResult = current;
            return current;
        }

        this.lastSwitchTime = LocUtil.now();
        this.lastResult = current;
        return current;
    }
}
