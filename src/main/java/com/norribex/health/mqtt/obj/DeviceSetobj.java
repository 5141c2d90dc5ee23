/*
 * Device settings model that extends StatusBaseObj: feature switches, heart rate limits, a voltage
 * group, a reminder interval, a time window and alarm and period lists. Most switches start on,
 * but some start off, and limits start at 0 until set.
 */
package com.norribex.health.mqtt.obj;

import java.util.List;

public class DeviceSetobj extends StatusBaseObj {
    /**
     * Starts true, like sleep, pressure, sedentary, bluetooth, musicplay, doubleclick, drinkwater,
     * heartrate, spoSwith and heartratehigh.
     */
    private boolean weather = true;

    private boolean sleep = true;
    private boolean pressure = true;
    private boolean sedentary = true;
    private boolean bluetooth = true;
    private boolean musicplay = true;
    private boolean doubleclick = true;
    private boolean drinkwater = true;
    private boolean heartrate = true;
    /**
     * Unlike heartratehigh, the low heart rate switch starts false.
     */
    private boolean heartratelow;
    private boolean spoSwith = true;
    private boolean heartratehigh = true;
    /**
     * Both limits start at 0, and the setters store any value without checking that low stays
     * below high.
     */
    private int heartratelow_unit_BPM;
    private int heartratehigh_unit_BPM;
    /**
     * Starts false; it is set through setMessage and read through isMessage near the end of the
     * class.
     */
    private boolean message;


    /**
     * Its accessors drop the is prefix: the getter is isVoltage() and the setter is setVoltage.
     */
    private boolean isVoltage;

    public boolean isVoltage() {
        return isVoltage;
    }

    public void setVoltage(boolean voltage) {
        isVoltage = voltage;
    }

    /**
     * Null until set; the level is kept as a string.
     */
    private String voltageLevel;
    /**
     * Starts false, as do environment_alcohol and isVoltage.
     */
    private boolean voltageSwitch;
    private boolean environment_alcohol;

    /**
     * The raise switch starts true.
     */
    private boolean raise = true;

    public String getVoltageLevel() {
        return voltageLevel;
    }

    public void setVoltageLevel(String voltageLevel) {
        this.voltageLevel = voltageLevel;
    }

    public boolean isVoltageSwitch() {
        return voltageSwitch;
    }

    public void setVoltageSwitch(boolean voltageSwitch) {
        this.voltageSwitch = voltageSwitch;
    }

    public boolean isEnvironment_alcohol() {
        return environment_alcohol;
    }

    public void setEnvironment_alcohol(boolean environment_alcohol) {
        this.environment_alcohol = environment_alcohol;
    }

    public boolean isRaise() {
        return raise;
    }

    public void setRaise(boolean raise) {
        this.raise = raise;
    }

    public boolean isWeather() {
        return weather;
    }

    public void setWeather(boolean weather) {
        this.weather = weather;
    }

    public boolean isSedentary() {
        return sedentary;
    }
    /**
     * Interval in minutes, 0 until setInterval_unit_MIN is called.
     */
    private int interval_unit_MIN;

    /**
     * Null until setClockList; the setter keeps the caller's list itself, so later changes to it
     * show up here.
     */
    private List<MqttClockBean> clockList;//闹钟列表

    /**
     * Same as clockList: null by default and stored by reference.
     */
    private List<MqttPeriodBean> periodBeanList;
    /**
     * Starts as an empty string, while endtime starts null, so an unset start reads as empty but
     * an unset end reads as null.
     */
    private String begintime = "";

    public String getEndtime() {
        return endtime;
    }

    public String getBegintime() {
        return begintime;
    }


    private String endtime;

    public List<MqttClockBean> getClockList() {
        return clockList;
    }

    public List<MqttPeriodBean> getPeriodBeanList() {
        return periodBeanList;
    }

    public int getHeartratelow_unit_BPM() {
        return heartratelow_unit_BPM;
    }

    public boolean isSleep() {
        return sleep;
    }

    public void setSleep(boolean sleep) {
        this.sleep = sleep;
    }

    public boolean isPressure() {
        return pressure;
    }

    public void setPressure(boolean pressure) {
        this.pressure = pressure;
    }

    public void setSedentary(boolean sedentary) {
        this.sedentary = sedentary;
    }

    public boolean isBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(boolean bluetooth) {
        this.bluetooth = bluetooth;
    }

    public boolean isMusicplay() {
        return musicplay;
    }

    public void setMusicplay(boolean musicplay) {
        this.musicplay = musicplay;
    }

    public boolean isDoubleclick() {
        return doubleclick;
    }

    public void setDoubleclick(boolean doubleclick) {
        this.doubleclick = doubleclick;
    }

    public boolean isDrinkwater() {
        return drinkwater;
    }

    public void setDrinkwater(boolean drinkwater) {
        this.drinkwater = drinkwater;
    }

    public boolean isHeartrate() {
        return heartrate;
    }

    public void setHeartrate(boolean heartrate) {
        this.heartrate = heartrate;
    }

    public boolean isHeartratelow() {
        return heartratelow;
    }

    public void setHeartratelow(boolean heartratelow) {
        this.heartratelow = heartratelow;
    }

    public boolean isSpoSwith() {
        return spoSwith;
    }

    public void setSpoSwith(boolean spoSwith) {
        this.spoSwith = spoSwith;
    }

    public int getHeartratehigh_unit_BPM() {
        return heartratehigh_unit_BPM;
    }

    public void setHeartratehigh_unit_BPM(int heartratehigh_unit_BPM) {
        this.heartratehigh_unit_BPM = heartratehigh_unit_BPM;
    }

    public boolean isHeartratehigh() {
        return heartratehigh;
    }

    public void setHeartratehigh(boolean heartratehigh) {
        this.heartratehigh = heartratehigh;
    }

    /**
     * The setter for the low limit sits apart from its getter; like the high limit, it takes any
     * int.
     */
    public void setHeartratelow_unit_BPM(int heartratelow_unit_BPM) {
        this.heartratelow_unit_BPM = heartratelow_unit_BPM;
    }

    public int getInterval_unit_MIN() {
        return interval_unit_MIN;
    }


    /**
     * Stores any int, including zero or a negative value.
     */
    public void setInterval_unit_MIN(int interval_unit_MIN) {
        this.interval_unit_MIN = interval_unit_MIN;
    }


    public void setMessage(boolean message) {
        this.message = message;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public void setClockList(List<MqttClockBean> clockList) {
        this.clockList = clockList;
    }

    /**
     * Replaces the whole list; passing null clears it back to the default.
     */
    public void setPeriodBeanList(List<MqttPeriodBean> periodBeanList) {
        this.periodBeanList = periodBeanList;
    }

    /**
     * Returns false unless setMessage turned it on.
     */
    public boolean isMessage() {
        return message;
    }

}
