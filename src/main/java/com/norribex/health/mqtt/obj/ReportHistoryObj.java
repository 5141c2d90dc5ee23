package com.norribex.health.mqtt.obj;

/**
 * Announces a history batch: how many records follow and the window the server should accept.
 */
public class ReportHistoryObj extends BaseServerReq {
    private int total;
    private int datawindow;
    private int moreMetrics;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setDatawindow(int datawindow) {
        this.datawindow = datawindow;
    }

    public void setMoreMetrics(int moreMetrics) {
        this.moreMetrics = moreMetrics;
    }
}
