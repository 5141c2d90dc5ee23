/*
 * Single blood oxygen reading built on DataBaseObj, written by Gson under the same key MqttAlcohol
 * uses for its optional blood oxygen, and 0 when unset.
 */
package com.norribex.health.mqtt.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MqttBloodoxygen extends DataBaseObj {
    @Expose
    @SerializedName("health.bloodoxygen_unit_%SpO2s")
    private int bloodoxygenValue;

    public MqttBloodoxygen() {
    }

    public int getBloodoxygenValue() {
        return bloodoxygenValue;
    }

    public void setBloodoxygenValue(int bloodoxygenValue) {
        this.bloodoxygenValue = bloodoxygenValue;
    }
}
