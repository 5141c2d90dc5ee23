/*
 * Temperature and humidity reading built on DataBaseObj, holding humidity, air temperature, body
 * temperature and an hourly highest temperature, all floats that default to 0.
 */
package com.norribex.health.mqtt.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MqttDtTemp extends DataBaseObj {
    @Expose
    @SerializedName("air_humidity_unit_SLOPE")
    private float humidity;
    @Expose
    @SerializedName("air_temperature_unit_CEL")
    private float envTemperature;
    @Expose
    @SerializedName("body_temperature_unit_CEL")
    private float bodyTemperature;
    @Expose(serialize = false)
    @SerializedName("hourhighest_temperature_unit_CEL")
    private float maxTemperature;

    public MqttDtTemp() {
    }

    public float getBodyTemperature() {
        return bodyTemperature;
    }

    public float getEnvTemperature() {
        return envTemperature;
    }

    public float getHumidity() {
        return humidity;
    }

    public float getMaxTemperature() {
        return maxTemperature;
    }

    public void setBodyTemperature(float bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
    }

    public void setEnvTemperature(float envTemperature) {
        this.envTemperature = envTemperature;
    }

    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }

    public void setMaxTemperature(float maxTemperature) {
        this.maxTemperature = maxTemperature;
    }
}
