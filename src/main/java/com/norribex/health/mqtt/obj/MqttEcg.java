/*
 * ECG record built on DataBaseObj: six per-lead sample arrays, a lead type, an average heart rate,
 * a thumbnail string and a status, each mapped to its Gson key. The arrays are stored and returned
 * by reference, so a caller that edits an array it passed in or got back also changes this record.
 * toString renders every array in full, together with the identity and location fields inherited
 * from DataBaseObj.
 */
package com.norribex.health.mqtt.obj;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class MqttEcg extends DataBaseObj {
    /**
     * Gson reads a JSON number array straight into int[]; a missing key leaves the array null
     * rather than empty.
     */
    @Expose
    @SerializedName("ecg_signal_unit_uV")
    private int[] voltageI;
    @Expose
    @SerializedName("ecg_signall_unit_uV")
    private int[] voltageII;
    @Expose
    @SerializedName("ecg_signalll_unit_uV")
    private int[] voltageIII;
    @Expose
    @SerializedName("ecg_signalaVR_unit_uV")
    private int[] voltageAVR;
    @Expose
    @SerializedName("ecg_signalaVL_unit_uV")
    private int[] voltageAVL;
    @Expose
    @SerializedName("ecg_signalaVF_unit_uV")
    private int[] voltageAVF;
    /**
     * Filled from the ecg_type key and stored as given; it is not checked against how many of the
     * arrays are set.
     */
    @Expose
    @SerializedName("ecg_type")
    private int lead;
    @Expose
    @SerializedName("health_rate_unit_BPM")
    private float avgHeart;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    @Expose
    @SerializedName("status")
    private int status;

    public float getAvgHeart() {
        return avgHeart;
    }

    public int getLead() {
        return lead;
    }

    public int getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int[] getVoltageAVF() {
        return voltageAVF;
    }

    public int[] getVoltageAVL() {
        return voltageAVL;
    }

    public int[] getVoltageAVR() {
        return voltageAVR;
    }

    public int[] getVoltageI() {
        return voltageI;
    }

    public int[] getVoltageII() {
        return voltageII;
    }

    public int[] getVoltageIII() {
        return voltageIII;
    }

    public void setAvgHeart(float avgHeart) {
        this.avgHeart = avgHeart;
    }

    public void setLead(int lead) {
        this.lead = lead;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVoltageAVF(int[] voltageAVF) {
        this.voltageAVF = voltageAVF;
    }

    public void setVoltageAVL(int[] voltageAVL) {
        this.voltageAVL = voltageAVL;
    }

    public void setVoltageAVR(int[] voltageAVR) {
        this.voltageAVR = voltageAVR;
    }

    public void setVoltageI(int[] voltageI) {
        this.voltageI = voltageI;
    }

    public void setVoltageII(int[] voltageII) {
        this.voltageII = voltageII;
    }

    public void setVoltageIII(int[] voltageIII) {
        this.voltageIII = voltageIII;
    }

    @Override
    public String toString() {
        // Arrays.toString prints null for an unset array and lists every sample otherwise, so the
        // output grows with recording length; device_id, timestamp, longitude, latitude and
        // elevation are inherited from DataBaseObj.
        return "MqttEcg{" +
                "voltageI=" + Arrays.toString(voltageI) +
                ", voltageII=" + Arrays.toString(voltageII) +
                ", voltageIII=" + Arrays.toString(voltageIII) +
                ", voltageAVR=" + Arrays.toString(voltageAVR) +
                ", voltageAVL=" + Arrays.toString(voltageAVL) +
                ", voltageAVF=" + Arrays.toString(voltageAVF) +
                ", lead=" + lead +
                ", avgHeart=" + avgHeart +
                ", thumbnail='" + thumbnail + '\'' +
                ", status=" + status +
                ", device_id='" + device_id + '\'' +
                ", timestamp=" + timestamp +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", elevation=" + elevation +
                '}';
    }
}
