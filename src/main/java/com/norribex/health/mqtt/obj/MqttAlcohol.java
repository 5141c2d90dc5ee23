/*
 * Alcohol reading built on DataBaseObj that pairs the alcohol value with optional blood oxygen,
 * heart rate and blow pressure, plus a mode and a type tag. Every field carries @Expose and
 * @SerializedName, so Gson writes it under the key shown even when it excludes unannotated fields.
 */
package com.norribex.health.mqtt.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 酒精数据
 */
public class MqttAlcohol extends DataBaseObj {
    @Expose
    @SerializedName("health.alcohol_unit_MG/HmL")
    private float alcoholValue;
    /**
     * Boxed so it can be null, like heartRate and pressure_pa; Gson leaves null fields out of the
     * JSON unless serializeNulls is on, whereas alcoholValue and mode are primitives that are
     * always written, as 0 when unset.
     */
    @Expose
    @SerializedName("health.bloodoxygen_unit_%SpO2s")
    private Integer bloodOxygen;
    @Expose
    @SerializedName("health.heartrate_unit_BPM")
    private Integer heartRate;
    @Expose
    @SerializedName("mode")
    private int mode;
    /**
     * Defaults to alcohol, so an object serialized without calling setType still carries that tag.
     */
    @Expose
    @SerializedName("type")
    private String type = "alcohol";
    @Expose
    @SerializedName("blowair_unit_NEP")
    private Long pressure_pa;

    public float getAlcoholValue() {
        return alcoholValue;
    }

    public Integer getBloodOxygen() {
        return bloodOxygen;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public int getMode() {
        return mode;
    }

    public Long getPressure_pa() {
        return pressure_pa;
    }

    public String getType() {
        return type;
    }

    public void setAlcoholValue(float alcoholValue) {
        this.alcoholValue = alcoholValue;
    }

    public void setBloodOxygen(Integer bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setPressure_pa(Long pressure_pa) {
        this.pressure_pa = pressure_pa;
    }

    public void setType(String type) {
        this.type = type;
    }
}
