/*
 * Data model for an alert, with getters and setters for every field. Field names such as alert_id
 * and device_id map directly to JSON keys when Gson reads or writes it, while alertValue uses an
 * explicit key.
 */
package com.norribex.health.mqtt.obj;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlertObj {
    private String alert_id;
    private String description;
    private String name;
    private String device_id;

    /**
     * Gson reads and writes this value under the literal key health.heartrate_unit_BPM rather than
     * alertValue; the dots are part of one flat key name, not a nested path.
     */
    @SerializedName("health.heartrate_unit_BPM")
    private int alertValue;
    private String alertseverity;
    /**
     * Defaults to THRESHOLD; the constructor sets it, and Gson overwrites it only when the JSON
     * carries this key.
     */
    private String alertTemplate = "THRESHOLD";

    /**
     * Null until set or deserialized; the setter stores the given list itself, so later changes to
     * that list show up here.
     */
    private List<String> metrics;


    public String getAlertTemplate() {
        return alertTemplate;
    }

    public int getAlertValue() {
        return alertValue;
    }

    public String getAlert_id() {
        return alert_id;
    }

    public String getAlertseverity() {
        return alertseverity;
    }



    public int getCancelCount() {
        return cancelCount;
    }

    public String getDescription() {
        return description;
    }

    public String getDevice_id() {
        return device_id;
    }

    public List<String> getLambda() {
        return lambda;
    }

    public List<String> getMetrics() {
        return metrics;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTriggerCount() {
        return triggerCount;
    }



    public void setAlertTemplate(String alertTemplate) {
        this.alertTemplate = alertTemplate;
    }

    public void setAlertValue(int alertValue) {
        this.alertValue = alertValue;
    }

    public void setAlert_id(String alert_id) {
        this.alert_id = alert_id;
    }

    public void setAlertseverity(String alertseverity) {
        this.alertseverity = alertseverity;
    }

    public void setCancelCount(int cancelCount) {
        this.cancelCount = cancelCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setLambda(List<String> lambda) {
        this.lambda = lambda;
    }

    public void setMetrics(List<String> metrics) {
        this.metrics = metrics;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTriggerCount(int triggerCount) {
        this.triggerCount = triggerCount;
    }

    /**
     * Both counts start at 1, not 0, and stay 1 when the JSON omits them.
     */
    private int triggerCount=1;
    private int cancelCount=1;
    private List<String> lambda;
    /**
     * Zero until set; nothing here fixes its unit.
     */
    private long timestamp;


}
