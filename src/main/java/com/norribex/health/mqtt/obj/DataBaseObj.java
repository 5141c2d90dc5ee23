package com.norribex.health.mqtt.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields every device payload carries: the device, the time in seconds and the location fix.
 * The location stays null when there is no fix.
 */
public class DataBaseObj {
    @Expose
    @SerializedName("device_id")
    protected String device_id;
    @Expose
    @SerializedName("timestamp")
    protected long timestamp;
    @Expose
    @SerializedName("longitude")
    protected Double longitude;
    @Expose
    @SerializedName("latitude")
    protected Double latitude;
    @Expose
    @SerializedName("elevation")
    protected Double elevation;

    public String getDevice_id() {
        return device_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }
}
