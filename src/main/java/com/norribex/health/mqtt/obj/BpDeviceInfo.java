/*
 * Device record that extends DataBaseObj with model, password, firmware and hardware versions,
 * serial number and a dirty flag. Its fields carry Gson key names.
 */
package com.norribex.health.mqtt.obj;

import com.google.gson.annotations.SerializedName;

public class BpDeviceInfo extends DataBaseObj{
    /**
     * Keys such as attributes.model are single flat JSON keys that contain dots; Gson does not
     * treat them as nested objects.
     */
    @SerializedName("attributes.model")
    private String model;
    /**
     * Protected, like dirty and serialNumber, so subclasses can read and set it directly without
     * the accessors.
     */
    @SerializedName("attributes.password")
    protected String password;
    @SerializedName("attributes.firmware_version")
    private String firmwareVersion;//下位机固件版本信息
    /**
     * Gson maps this to the JSON key dirty, and it is false when the key is missing.
     */
    @SerializedName("dirty")
    protected boolean dirty;

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }


    public boolean isDirty() {
        return dirty;
    }

    /**
     * Stored under serialnumber in lower case, while the field and its accessors use camel case.
     */
    @SerializedName("serialnumber")
    protected String serialNumber;

    @SerializedName("attributes.hardware_version")
    private String hardwareVersion;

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
