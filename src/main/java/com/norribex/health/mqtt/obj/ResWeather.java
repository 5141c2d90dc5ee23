package com.norribex.health.mqtt.obj;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The weather the server sends on the config channel: place, current values and one WeatherInfo
 * per day.
 */
public class ResWeather {
    private String city;
    private String area;
    private Date updatetime;
    private String nowTemp;
    private String airaqi;
    private String airtext;
    private final List<WeatherInfo> weatherInfos = new ArrayList<>();

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }

    public void setNowTemp(String nowTemp) {
        this.nowTemp = nowTemp;
    }

    public void setAiraqi(String airaqi) {
        this.airaqi = airaqi;
    }

    public void setAirtext(String airtext) {
        this.airtext = airtext;
    }

    public void addWeatherInfo(WeatherInfo info) {
        weatherInfos.add(info);
    }
}
