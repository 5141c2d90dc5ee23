/*
 * Single-method listener handed a MeterBaseObj carrying meter data.
 */
package com.norribex.protocol;

public interface MeterDataCallback {
    public abstract void onChangeMeterData(MeterBaseObj meterBaseObj);
}
