/*
 * Groups child records under a day value with an expanded flag. Both this class and
 * DataRecordChildBean implement RecordData, so a list typed by that interface can hold groups and
 * children side by side.
 */
package com.norribex.cemhealth.bean;

import java.util.List;

public class DataRecordGroupBean implements RecordData {

    private long day;
    private boolean isExpand;

    /**
     * The list is raw-typed, so children with different payload types can share one group. It
     * stays null until setRecordChildBeans is called.
     */
    private java.util.List<DataRecordChildBean> recordChildBeans;

    public long getDay() {
        return day;
    }

    public List<DataRecordChildBean> getRecordChildBeans() {
        return recordChildBeans;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setDay(long day) {
        this.day = day;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setRecordChildBeans(List<DataRecordChildBean> recordChildBeans) {
        this.recordChildBeans = recordChildBeans;
    }
}
