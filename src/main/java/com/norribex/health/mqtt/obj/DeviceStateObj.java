/*
 * Plain mutable bean holding one device's state: its id and binding, location, firmware and
 * hardware details, measured values such as heart rate, blood oxygen, steps and temperature,
 * on/off feature switches, and lists of clock and period entries. Every method is a bare getter or
 * setter, so no value is validated, converted or cross-checked, and keeping values consistent is
 * up to callers. It extends nothing and has no Gson annotations; if Gson writes it with default
 * naming, the JSON keys are the field names exactly as spelled here.
 */
package com.norribex.health.mqtt.obj;

import java.util.List;

public class DeviceStateObj {
    /**
     * No constructor sets this, so it is null until setDevice_id is called; nothing here rejects a
     * null or empty id.
     */
    private String device_id;
    private String bind;
    private int bloodoxygenValue;
    /**
     * Starts at 1 rather than 0, and because it is protected, subclasses and same-package code can
     * change it without going through setEnvironmentTimes.
     */
    protected int environmentTimes = 1;
    /**
     * These three are boxed Doubles that default to null, so an absent coordinate differs from
     * 0.0; unboxing getLongitude(), getLatitude() or getElevation() into a double before a value
     * is set throws NullPointerException.
     */
    private Double longitude = null;
    private Double latitude = null;
    private Double elevation = null;
    private String serialNumber;
    private String password;

    /**
     * Only setDirty changes this; no other setter raises it when a field changes, so code that
     * relies on it must set and clear it itself.
     */
    private boolean dirty;
    /**
     * Read through isVoltage() and written through setVoltage(); it is a separate flag from
     * voltageSwitch, and both start false.
     */
    private boolean isVoltage;
    /**
     * Stored as text, as is voltageLevel, so any numeric comparison needs the caller to parse it
     * first.
     */
    private String voltageValue;
    private String voltageLevel;
    private String firmwareVersion;
    private String hardwareVersion;
    private String model;
    /**
     * This and twelve other switches (sleep, pressure, sedentary, bluetooth, musicplay, raise,
     * doubleclick, heartrate, heartratehigh, spoSwith, message, drinkwater) start true on a new
     * object, while environment_alcohol, heartratelow, voltageSwitch, isVoltage and dirty start
     * false.
     */
    private boolean weather = true;
    private boolean sleep = true;
    private boolean environment_alcohol;
    private float environmentAlcoholValue;
    private boolean pressure = true;
    private int pressureValue;
    private boolean sedentary = true;
    private boolean bluetooth = true;
    private boolean musicplay = true;
    private boolean raise = true;
    private boolean doubleclick = true;
    private long timestamp;
    private boolean heartrate = true;
    private int heartrateValue;
    /**
     * Defaults to false while heartratehigh defaults to true, so a fresh object has only the
     * high-rate switch on.
     */
    private boolean heartratelow;
    private boolean heartratehigh = true;
    /**
     * Both BPM thresholds start at 0 and accept any int; nothing checks that low is below high, so
     * for example low 120 and high 60 are stored as given.
     */
    private int heartratelow_unit_BPM;
    private int heartratehigh_unit_BPM;
    private int breathingValue;
    /**
     * Steps and calories are long while distance is float; all three default to 0, which a reader
     * cannot tell apart from a real zero reading.
     */
    private long stepsValue;
    private float distanceValue;
    private long caloriesValue;
    private float temperatureValue;
    private int interval_unit_MIN;
    private boolean spoSwith = true;
    private boolean voltageSwitch;
    private boolean message = true;
    private boolean drinkwater = true;
    /**
     * begintime is initialised, so it is non-null on a fresh object, whereas endtime starts null;
     * a null check therefore behaves differently on the two.
     */
    private String begintime = "";

    private String endtime;
    private float alcoholValue;
    private int sportType;
    /**
     * Both lists start null and are held by reference: the setters store the caller's list and the
     * getters return that same object, so an edit made through either side shows up in this state.
     */
    private List<MqttPeriodBean> periodBeanList;
    private List<MqttClockBean> clockList;

    /**
     * Reads alcoholValue, which is kept apart from environmentAlcoholValue and its own accessor
     * pair; setting one leaves the other unchanged.
     */
    public float getAlcoholValue() {
        return alcoholValue;
    }

    public String getBegintime() {
        return begintime;
    }

    public String getBind() {
        return bind;
    }

    public int getBloodoxygenValue() {
        return bloodoxygenValue;
    }

    public int getBreathingValue() {
        return breathingValue;
    }

    public long getCaloriesValue() {
        return caloriesValue;
    }

    public List<MqttClockBean> getClockList() {
        return clockList;
    }

    public String getDevice_id() {
        return device_id;
    }

    public float getDistanceValue() {
        return distanceValue;
    }

    public Double getElevation() {
        return elevation;
    }

    public String getEndtime() {
        return endtime;
    }

    public float getEnvironmentAlcoholValue() {
        return environmentAlcoholValue;
    }

    public int getEnvironmentTimes() {
        return environmentTimes;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public int getHeartrateValue() {
        return heartrateValue;
    }

    public int getHeartratehigh_unit_BPM() {
        return heartratehigh_unit_BPM;
    }

    public int getHeartratelow_unit_BPM() {
        return heartratelow_unit_BPM;
    }

    public int getInterval_unit_MIN() {
        return interval_unit_MIN;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getModel() {
        return model;
    }

    public String getPassword() {
        return password;
    }

    public List<MqttPeriodBean> getPeriodBeanList() {
        return periodBeanList;
    }

    public int getPressureValue() {
        return pressureValue;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getSportType() {
        return sportType;
    }

    public long getStepsValue() {
        return stepsValue;
    }

    public float getTemperatureValue() {
        return temperatureValue;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getVoltageLevel() {
        return voltageLevel;
    }

    public String getVoltageValue() {
        return voltageValue;
    }

    public boolean isBluetooth() {
        return bluetooth;
    }

    public boolean isDirty() {
        return dirty;
    }

    public boolean isDoubleclick() {
        return doubleclick;
    }

    public boolean isDrinkwater() {
        return drinkwater;
    }

    public boolean isEnvironment_alcohol() {
        return environment_alcohol;
    }

    public boolean isHeartrate() {
        return heartrate;
    }

    public boolean isHeartratehigh() {
        return heartratehigh;
    }

    public boolean isHeartratelow() {
        return heartratelow;
    }

    public boolean isMessage() {
        return message;
    }

    public boolean isMusicplay() {
        return musicplay;
    }

    public boolean isPressure() {
        return pressure;
    }

    public boolean isRaise() {
        return raise;
    }

    public boolean isSedentary() {
        return sedentary;
    }

    public boolean isSleep() {
        return sleep;
    }

    public boolean isSpoSwith() {
        return spoSwith;
    }

    /**
     * Returns the isVoltage field, not voltageSwitch.
     */
    public boolean isVoltage() {
        return isVoltage;
    }

    public boolean isVoltageSwitch() {
        return voltageSwitch;
    }

    public boolean isWeather() {
        return weather;
    }

    public void setAlcoholValue(float alcoholValue) {
        this.alcoholValue = alcoholValue;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public void setBind(String bind) {
        this.bind = bind;
    }

    public void setBloodoxygenValue(int bloodoxygenValue) {
        this.bloodoxygenValue = bloodoxygenValue;
    }

    public void setBluetooth(boolean bluetooth) {
        this.bluetooth = bluetooth;
    }

    public void setBreathingValue(int breathingValue) {
        this.breathingValue = breathingValue;
    }

    public void setCaloriesValue(long caloriesValue) {
        this.caloriesValue = caloriesValue;
    }

    public void setClockList(List<MqttClockBean> clockList) {
        this.clockList = clockList;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    /**
     * Sets only the flag; it does not reset or compare any other field.
     */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setDistanceValue(float distanceValue) {
        this.distanceValue = distanceValue;
    }

    public void setDoubleclick(boolean doubleclick) {
        this.doubleclick = doubleclick;
    }

    public void setDrinkwater(boolean drinkwater) {
        this.drinkwater = drinkwater;
    }

    public void setElevation(Double elevation) {
        this.elevation = elevation;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setEnvironmentAlcoholValue(float environmentAlcoholValue) {
        this.environmentAlcoholValue = environmentAlcoholValue;
    }

    /**
     * Accepts any int, including 0 or a negative value; the default of 1 holds only until this is
     * called.
     */
    public void setEnvironmentTimes(int environmentTimes) {
        this.environmentTimes = environmentTimes;
    }

    public void setEnvironment_alcohol(boolean environment_alcohol) {
        this.environment_alcohol = environment_alcohol;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setHeartrate(boolean heartrate) {
        this.heartrate = heartrate;
    }

    public void setHeartrateValue(int heartrateValue) {
        this.heartrateValue = heartrateValue;
    }

    public void setHeartratehigh(boolean heartratehigh) {
        this.heartratehigh = heartratehigh;
    }

    public void setHeartratehigh_unit_BPM(int heartratehigh_unit_BPM) {
        this.heartratehigh_unit_BPM = heartratehigh_unit_BPM;
    }

    public void setHeartratelow(boolean heartratelow) {
        this.heartratelow = heartratelow;
    }

    public void setHeartratelow_unit_BPM(int heartratelow_unit_BPM) {
        this.heartratelow_unit_BPM = heartratelow_unit_BPM;
    }

    public void setInterval_unit_MIN(int interval_unit_MIN) {
        this.interval_unit_MIN = interval_unit_MIN;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMessage(boolean message) {
        this.message = message;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMusicplay(boolean musicplay) {
        this.musicplay = musicplay;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPeriodBeanList(List<MqttPeriodBean> periodBeanList) {
        this.periodBeanList = periodBeanList;
    }

    public void setPressure(boolean pressure) {
        this.pressure = pressure;
    }

    public void setPressureValue(int pressureValue) {
        this.pressureValue = pressureValue;
    }

    public void setRaise(boolean raise) {
        this.raise = raise;
    }

    public void setSedentary(boolean sedentary) {
        this.sedentary = sedentary;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSleep(boolean sleep) {
        this.sleep = sleep;
    }

    public void setSpoSwith(boolean spoSwith) {
        this.spoSwith = spoSwith;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setStepsValue(long stepsValue) {
        this.stepsValue = stepsValue;
    }

    public void setTemperatureValue(float temperatureValue) {
        this.temperatureValue = temperatureValue;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Assigns isVoltage without "this." because the parameter name voltage does not shadow the
     * field.
     */
    public void setVoltage(boolean voltage) {
        isVoltage = voltage;
    }

    public void setVoltageLevel(String voltageLevel) {
        this.voltageLevel = voltageLevel;
    }

    public void setVoltageSwitch(boolean voltageSwitch) {
        this.voltageSwitch = voltageSwitch;
    }

    public void setVoltageValue(String voltageValue) {
        this.voltageValue = voltageValue;
    }

    public void setWeather(boolean weather) {
        this.weather = weather;
    }
}
