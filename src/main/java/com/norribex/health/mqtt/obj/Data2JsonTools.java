/*
 * Parses a flat JSON payload from a topic ending in /config into a ResWeather. Each key goes
 * through StringUnitTools.PossJsonKey: fixed data keys fill the top-level fields, and any other
 * key that also has a data type feeds a per-day WeatherInfo grouped by its data key. Any parsing
 * error returns null.
 */
package com.norribex.health.mqtt.obj;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class Data2JsonTools {

    // 将从服务器上返回的天气数据
    public static ResWeather possServerData(String keys, String jsonAllData) {
        // Topics that do not end in /config skip parsing and return null.
        if (keys.endsWith("/config")){
            try {
                // Holds one WeatherInfo per day key, so several JSON keys for the same day fill
                // one shared object.
                Map<String,WeatherInfo> infoMap = new HashMap<>();
                JSONObject json = new JSONObject(jsonAllData);
                Iterator<String> iterator = json.keys();
                String key;
                ResWeather weather = new ResWeather();
                while (iterator.hasNext()) {
                    key = iterator.next();
                    JsonKey2OBj objKey = StringUnitTools.PossJsonKey(key);
                    // Keys that PossJsonKey cannot split return null and are skipped.
                    if (objKey == null) continue;
                    switch (objKey.getDataKey()){
                        case "city":
                            weather.setCity(json.getString(key));
                            break;
                        case "area":
                            weather.setArea(json.getString(key));
                            break;
                        case "updatetime":
                            // The value is read as a long and handed to Date, which takes it as
                            // milliseconds since the epoch.
                            weather.setUpdatetime(new Date(json.getLong(key)));
                            break;
                        case "nowweather":
                            // The nowweather key fills the current temperature field.
                            weather.setNowTemp(json.getString(key));
                            break;
                        case "airaqi":
                            weather.setAiraqi(json.getString(key));
                            break;
                        case "airtext":
                            weather.setAirtext(json.getString(key));
                            break;
                        default:
                            // Inside a switch, continue moves on to the next JSON key, so keys
                            // without a data type are ignored.
                            if (objKey.getDataType()==null) continue;
                                String dayKey = objKey.getDataKey();
                                WeatherInfo info;
                                if(infoMap.containsKey(dayKey)){
                                    info = infoMap.get(dayKey);
                                }else{
                                    // On the first key for a day the new WeatherInfo is registered
                                    // in the map and appended to weather, so days appear in the
                                    // order their first key arrives.
                                    info = new WeatherInfo();
                                    infoMap.put(dayKey,info);
                                    weather.addWeatherInfo(info);
                                    info.setDay(TimeTools.TimeFormatDay(dayKey));
                                }
                                // For example, two keys sharing one day key with types tempmax and
                                // tempmin both land in one WeatherInfo; an unknown type still
                                // creates that day's entry but sets no field on it.
                                switch (objKey.getDataType()){
                                    case "weathericon":
                                        info.setWeathericon(json.getString(key));
                                        break;
                                    case "weathertext":
                                        info.setWeathertext(json.getString(key));
                                        break;
                                    case "tempmax":
                                        info.setTempmax(json.getString(key));
                                        break;
                                    case "tempmin":
                                        info.setTempmin(json.getString(key));
                                        break;
                                }
                            break;
                    }
                }
                return weather;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

}
