/*
 * Pairs an integer value with a Date; UnixTimeData fills both from one payload.
 */
package app.data;

import java.util.Date;

public class TimestampedValue {

    public Date time;

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int value;
}
