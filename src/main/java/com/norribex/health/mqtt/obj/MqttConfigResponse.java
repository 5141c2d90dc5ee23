/*
 * Gson-mapped bean naming a device, a config and a code; config and code start as "weather" and
 * "200", so a new object needs only setDeviceId before it is written.
 */
package com.norribex.health.mqtt.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MqttConfigResponse {
    @Expose
    @SerializedName("device_id")
    private String deviceId;
    @Expose
    @SerializedName("config")
    private String config = "weather";
    @Expose
    @SerializedName("code")
    private String code = "200";

    public String getCode() {
        return code;
    }

    public String getConfig() {
        return config;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
