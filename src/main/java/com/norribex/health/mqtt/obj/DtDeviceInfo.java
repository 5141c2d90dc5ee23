/*
 * Device information record built on DataBaseObj that maps dotted JSON keys such as
 * attributes.firmware_version onto flat fields through Gson's @SerializedName. Its fields carry no
 * @Expose, so a Gson configured to exclude fields without @Expose skips all of them, while a plain
 * Gson reads and writes them. The accessors are bare, with no validation.
 */
package com.norribex.health.mqtt.obj;

import com.google.gson.annotations.SerializedName;

/**
 * 设备信息
 */
public class DtDeviceInfo extends DataBaseObj {
    /**
     * The battery level is kept as a String exactly as received, so any numeric use needs parsing.
     */
    @SerializedName("attributes.battery_level")
    private String battery;
    /**
     * Protected like password and serialNumber, so subclasses can write these directly; no other
     * setter changes dirty.
     */
    @SerializedName("dirty")
    protected boolean dirty;
    @SerializedName("attributes.firmware_version")
    private String firmwareVersion;
    @SerializedName("attributes.hardware_version")
    private String hardwareVersion;
    @SerializedName("attributes.model")
    private String model;
    @SerializedName("attributes.password")
    protected String password;
    @SerializedName("serialnumber")
    protected String serialNumber;

    public DtDeviceInfo() {
    }

    public String getBattery() {
        return battery;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getModel() {
        return model;
    }

    public String getPassword() {
        return password;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
