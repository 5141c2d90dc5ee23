/*
 * One clock entry made of a frequency, a time and an open flag, with getJsonKey building its
 * attribute key.
 */
package com.norribex.health.mqtt.obj;

public class MqttClockBean {
    private String frequency;
    private String clockTime;
    private boolean isOpen;

    public String getClockTime() {
        return clockTime;
    }

    public String getFrequency() {
        return frequency;
    }

    /**
     * Concatenates the parts, so frequency daily and clockTime 0730 give
     * attributes.clock_daily_0730; a null part appears as the text null.
     */
    public String getJsonKey() {
        return "attributes.clock_" + frequency + "_" + clockTime;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
