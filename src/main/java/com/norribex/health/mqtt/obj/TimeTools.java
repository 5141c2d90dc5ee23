package com.norribex.health.mqtt.obj;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeTools {
    /**
     * A day token of the weather keys, "20240517", as "2024-05-17"; any other token is kept.
     */
    public static String TimeFormatDay(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .format(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(day));
        } catch (ParseException e) {
            return day;
        }
    }
}
