/*
 * Latest measurement values of a device, extending StatusBaseObj. Gson fills each field from a
 * flat key whose name gives the metric and its unit.
 */
package com.norribex.health.mqtt.obj;

import com.google.gson.annotations.SerializedName;

public class DeviceLastMeasureObj extends StatusBaseObj {
    /**
     * The whole string, including dots, is one key; a missing key leaves the primitive at 0, so a
     * zero cannot be told apart from an absent reading.
     */
    @SerializedName("features.health.heartrate_unit_BPM")
    private int heartrateValue;
    @SerializedName("features.health.pressure_unit_%")
    private int pressureValue;
    @SerializedName("features.health.temperature_unit_CEL")
    private float temperatureValue;
    @SerializedName("features.health.bloodoxygen_unit_%SpO2s")
    private int bloodoxygenValue;

    /**
     * The slash and percent signs in these keys are part of the literal key names Gson matches.
     */
    @SerializedName("features.health.alcohol_unit_MG/HmL")
    private float alcoholValue;

    public float getAlcoholValue() {
        return alcoholValue;
    }

    public int getBloodoxygenValue() {
        return bloodoxygenValue;
    }

    public int getHeartrateValue() {
        return heartrateValue;
    }

    public int getPressureValue() {
        return pressureValue;
    }

    public float getTemperatureValue() {
        return temperatureValue;
    }

    public void setAlcoholValue(float alcoholValue) {
        this.alcoholValue = alcoholValue;
    }

    public void setBloodoxygenValue(int bloodoxygenValue) {
        this.bloodoxygenValue = bloodoxygenValue;
    }

    public void setHeartrateValue(int heartrateValue) {
        this.heartrateValue = heartrateValue;
    }

    public void setPressureValue(int pressureValue) {
        this.pressureValue = pressureValue;
    }

    public void setTemperatureValue(float temperatureValue) {
        this.temperatureValue = temperatureValue;
    }
}
