/*
 * Holds one payload of any type plus a bottom flag; DataRecordGroupBean keeps a list of these
 * under each day.
 */
package com.norribex.cemhealth.bean;

public class DataRecordChildBean<T> implements RecordData {

    private T data;
    private  boolean isBottom;

    public  T getData() {
        return data;
    }

    public boolean isBottom() {
        return isBottom;
    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    public void setData(T data) {
        this.data = data;
    }
}
