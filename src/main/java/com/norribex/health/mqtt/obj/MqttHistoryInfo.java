package com.norribex.health.mqtt.obj;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * One batch of history records. Only @Expose fields are published; healthDbInfoList stays on the
 * device to mark the rows once the server has taken the batch.
 */
public class MqttHistoryInfo {
    @Expose
    private String correlationId;
    @Expose
    private int moreMetrics;
    @Expose
    private int size;
    @Expose
    private long beginTime;
    @Expose
    private long endTime;
    @Expose
    private List<Object> data;
    private List<DbInfo> healthDbInfoList;

    public List<Object> getData() {
        return data;
    }

    public List<DbInfo> getHealthDbInfoList() {
        return healthDbInfoList;
    }

    public int getSize() {
        return size;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public void setMoreMetrics(int moreMetrics) {
        this.moreMetrics = moreMetrics;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    public void setHealthDbInfoList(List<DbInfo> healthDbInfoList) {
        this.healthDbInfoList = healthDbInfoList;
    }
}
