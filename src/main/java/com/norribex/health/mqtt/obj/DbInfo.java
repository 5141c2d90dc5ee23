/*
 * Record of a stored entry with a date, a user id, a type code, a device id and a database id.
 */
package com.norribex.health.mqtt.obj;

public class DbInfo {
    private long date;
    private String usreId;
    private int dbType;
    private String deviceId;

    /**
     * All five values are set here; deviceId and dbId have no setters, so they cannot change after
     * construction.
     */
    public DbInfo(long date, String usreId, int dbType,String deviceId,long dbId) {
        this.date = date;
        this.usreId = usreId;
        this.dbType = dbType;
        this.deviceId = deviceId;
        this.dbId = dbId;
    }

    public long getDate() {
        return date;
    }

    public long getDbId() {
        return dbId;
    }

    public int getDbType() {
        return dbType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUsreId() {
        return usreId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDbType(int dbType) {
        this.dbType = dbType;
    }

    public void setUsreId(String usreId) {
        this.usreId = usreId;
    }

    private long dbId;
}
