/*
 * Blood pressure reading built on DataBaseObj with systolic and diastolic values, heart rate and
 * an arrhythmia value, each mapped by Gson to an underscore-separated key.
 */
package com.norribex.health.mqtt.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 血压数据
 */
public class MqttBloodPressure extends DataBaseObj {
    /**
     * All four are primitive ints, so Gson always writes them and an unset reading goes out as 0;
     * nothing checks that highPressure exceeds lowPressure.
     */
    @Expose
    @SerializedName("health_arrhythmia_unit_BPM")
    private int heartAbnormal;
    @Expose
    @SerializedName("health_heartrate_unit_BPM")
    private int heartRate;
    @Expose
    @SerializedName("health_systolicbloodpressure_unit_mmHg")
    private int highPressure;
    @Expose
    @SerializedName("health_diastolicbloodpressure_unit_mmHg")
    private int lowPressure;

    public int getHeartAbnormal() {
        return heartAbnormal;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getHighPressure() {
        return highPressure;
    }

    public int getLowPressure() {
        return lowPressure;
    }

    public void setHeartAbnormal(int heartAbnormal) {
        this.heartAbnormal = heartAbnormal;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setHighPressure(int highPressure) {
        this.highPressure = highPressure;
    }

    public void setLowPressure(int lowPressure) {
        this.lowPressure = lowPressure;
    }
}
