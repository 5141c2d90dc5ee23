package com.norribex.health.mqtt.obj;

/**
 * One day of the weather forecast.
 */
public class WeatherInfo {
    private String day;
    private String weathericon;
    private String weathertext;
    private String tempmax;
    private String tempmin;

    public void setDay(String day) {
        this.day = day;
    }

    public void setWeathericon(String weathericon) {
        this.weathericon = weathericon;
    }

    public void setWeathertext(String weathertext) {
        this.weathertext = weathertext;
    }

    public void setTempmax(String tempmax) {
        this.tempmax = tempmax;
    }

    public void setTempmin(String tempmin) {
        this.tempmin = tempmin;
    }
}
