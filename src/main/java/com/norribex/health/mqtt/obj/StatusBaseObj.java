package com.norribex.health.mqtt.obj;

/**
 * Supertype of the device status payloads: the common device fields plus the device's
 * credentials, its dirty flag and the environment-alcohol interval (1 unless a subclass sets it).
 */
public class StatusBaseObj extends DataBaseObj {
    protected boolean dirty;
    protected String serialNumber;
    protected String password;
    protected int environmentTimes = 1;

    public boolean isDirty() {
        return dirty;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getPassword() {
        return password;
    }

    public int getEnvironmentTimes() {
        return environmentTimes;
    }
}
