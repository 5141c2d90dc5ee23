/*
 * Device attribute model that extends StatusBaseObj with bind state, firmware and hardware
 * versions and model, each stored under a flat attributes key for Gson.
 */
package com.norribex.health.mqtt.obj;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoObj extends StatusBaseObj {

    @SerializedName("attributes.bind")
    private String bind;
    @SerializedName("attributes.firmware_version")
    private String firmware_version;
    @SerializedName("attributes.hardware_version")
    private String hardware_version;

    public String getBind() {
        return bind;
    }

    public String getFirmware_version() {
        return firmware_version;
    }

    public String getHardware_version() {
        return hardware_version;
    }

    public String getModel() {
        return model;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }

    public void setFirmware_version(String firmware_version) {
        this.firmware_version = firmware_version;
    }

    public void setHardware_version(String hardware_version) {
        this.hardware_version = hardware_version;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * It maps to the key attributes.model, the same key BpDeviceInfo uses for its own model field.
     */
    @SerializedName("attributes.model")
    private String model;

}
