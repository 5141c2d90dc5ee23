/*
 * Gson adapter that reads a flat weather JSON object into a ResWeather. Fixed keys fill city,
 * area, update time, air fields and current temperature. Per-day keys are matched by suffix and
 * grouped by the segment between the first '.' and the first '_' into one WeatherInfo per day, and
 * any other key is skipped.
 */
package app.adapter2;

import com.norribex.health.mqtt.obj.ResWeather;
import com.norribex.health.mqtt.obj.TimeTools;
import com.norribex.health.mqtt.obj.WeatherInfo;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ResWeatherTypeAdapter extends TypeAdapter<ResWeather> {
    @Override
    public ResWeather read(JsonReader reader) throws IOException {
        ResWeather res = new ResWeather();

        // dayMap lives for one read call and keeps the four per-day fields of the same day in one
        // WeatherInfo.
        Map<String, WeatherInfo> dayMap=new HashMap<>();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("attributes.city")) {
                res.setCity(reader.nextString());
                continue;
            }
            if (name.equals("attributes.area")) {
                res.setArea(reader.nextString());
                continue;
            }
            if (name.equals("attributes.updatetime")) {
                // The value is read as a long, so JsonReader accepts a number or a numeric string;
                // it becomes a Date in epoch milliseconds.
                Date date = new Date(reader.nextLong());
                res.setUpdatetime(date);
                continue;
            }
            // The key is matched exactly as spelled here, with the "atrributes." prefix; any other
            // spelling falls through to skipValue.
            if (name.equals("atrributes.airaqi")) {
                res.setAiraqi(reader.nextString());
                continue;
            }
            if (name.equals("atrributes.airtext")) {
                res.setAirtext(reader.nextString());
                continue;
            }
            if (name.equals("attributes.nowweather_temperature_unit_CEL")) {
                res.setNowTemp(reader.nextString());
                continue;
            }
            // Suffix checks run after the exact keys, so a fixed key such as the
            // current-temperature one is never treated as a day field.
            if (name.endsWith("weathericon")) {
                //先得到大的名字
                int begin=name.indexOf(".")+1;
                // For "a.b_weathericon", begin is 1+1=2 and end is 3, giving "b"; a name with no
                // '_' makes end -1 and substring throws StringIndexOutOfBoundsException.
                int end=name.indexOf("_");
                String temp=name.substring(begin,end);
                String value=reader.nextString();
                // The first field seen for a day creates its WeatherInfo and appends it to res, so
                // the list follows the order in which days first appear; later fields of that day
                // fill the same object.
                if(dayMap.containsKey(temp)){
                    WeatherInfo old=dayMap.get(temp);
                    old.setWeathericon(value);
                }else {
                    WeatherInfo weatherInfo=new WeatherInfo();
                    // The day label is whatever TimeTools.TimeFormatDay returns for the raw
                    // segment.
                    weatherInfo.setDay(TimeTools.TimeFormatDay(temp));
                    weatherInfo.setWeathericon(value);
                    dayMap.put(temp,weatherInfo);
                    res.addWeatherInfo(weatherInfo);
                }
                continue;
            }
            if (name.endsWith("weathertext")) {
                //先得到大的名字
                int begin=name.indexOf(".")+1;
                int end=name.indexOf("_");
                String temp=name.substring(begin,end);
                // nextString also accepts a JSON number and returns it as text.
                String value=reader.nextString();
                if(dayMap.containsKey(temp)){
                    WeatherInfo old=dayMap.get(temp);
                    old.setWeathertext(value);
                }else {
                    WeatherInfo weatherInfo=new WeatherInfo();
                    weatherInfo.setDay(TimeTools.TimeFormatDay(temp));
                    weatherInfo.setWeathertext(value);
                    dayMap.put(temp,weatherInfo);
                    res.addWeatherInfo(weatherInfo);
                }
                continue;
            }
            // The segment still ends at the first '_', so "a.b_tempmax_unit_CEL" groups under "b"
            // like the other fields.
            if (name.endsWith("tempmax_unit_CEL")) {
                //先得到大的名字
                int begin=name.indexOf(".")+1;
                int end=name.indexOf("_");
                String temp=name.substring(begin,end);

                String value=reader.nextString();

                if(dayMap.containsKey(temp)){
                    WeatherInfo old=dayMap.get(temp);
                    old.setTempmax(value);
                }else {
                    WeatherInfo weatherInfo=new WeatherInfo();
                    weatherInfo.setDay(TimeTools.TimeFormatDay(temp));
                    weatherInfo.setTempmax(value);
                    dayMap.put(temp,weatherInfo);
                    res.addWeatherInfo(weatherInfo);
                }
                continue;
            }
            // A repeated key for the same day overwrites the earlier value on the shared
            // WeatherInfo.
            if (name.endsWith("tempmin_unit_CEL")) {
                //先得到大的名字
                int begin=name.indexOf(".")+1;
                int end=name.indexOf("_");
                String temp=name.substring(begin,end);
                String value=reader.nextString();
                if(dayMap.containsKey(temp)){
                    WeatherInfo old=dayMap.get(temp);
                    old.setTempmin(value);
                }else {
                    WeatherInfo weatherInfo=new WeatherInfo();
                    weatherInfo.setDay(TimeTools.TimeFormatDay(temp));
                    weatherInfo.setTempmin(value);
                    dayMap.put(temp,weatherInfo);
                    res.addWeatherInfo(weatherInfo);
                }
                continue;
            }
            // Skipping unknown values keeps the reader on the next name; without it nextName would
            // fail.
            reader.skipValue();
        }
        reader.endObject();
        return res;
    }

    @Override
    public void write(JsonWriter out, ResWeather value) throws IOException {

    }

}
