/*
 * Wraps one private SharedPreferences file in static accessors that share a single editor for all
 * writes. init must run before any other method, because every getter and setter goes through the
 * static prefs and edit fields it sets; until then they are null, and calls throw
 * NullPointerException. Writes use apply, which persists asynchronously, except clear, which
 * commits. Typed helpers fix defaults, so a missing string reads as "" and missing numbers read as
 * zero.
 */
package app.login;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    /**
     * Names the preferences file itself, not an entry stored in it.
     */
    public static final String KEY_AI_ATTENDANCE = "aiAttendance";

    public static final String KEY_USER_ACCOUNT = "UserAccount";
    public static final String KEY_AUTHORIZATION = "Authorization";
    public static final String KEY_USER_COUNTRY_CODE = "UserCountryCode";
 
    /**
     * These three fields are public and mutable, so any code can replace them, and each is null
     * until init runs.
     */
    public static Context context;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor edit;


    public static void init(Context context) {
        Prefs.context = context;
        Prefs.prefs = context.getSharedPreferences(KEY_AI_ATTENDANCE, Context.MODE_PRIVATE);
        // This one editor is reused by every put, remove and clear, so each apply writes whatever
        // has been put on it since the last apply.
        Prefs.edit = Prefs.prefs.edit();
    }

    public static String getString(String key) {
        // A missing key reads as the empty string, not null, so callers cannot tell an absent
        // value from an empty one.
        return prefs.getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static void putInt(String key, int value) {
        edit.putInt(key, value);
        edit.apply();
    }

    public static void putFloat(String key, float value) {
        edit.putFloat(key, value);
        edit.apply();
    }

    public static void putString(String key, String value) {
        edit.putString(key, value);
        edit.apply();
    }

    public static void putLong(String key, long value) {
        edit.putLong(key, value);
        edit.apply();
    }

    public static void clear() {
        // Removes every key in the file and, unlike the other writers, commits synchronously on
        // the calling thread.
        edit.clear().commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public static long getLongOrZero(String key) {
        return getLong(key, 0);
    }

    public static float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public static float getFloatOrZero(String key) {
        return getFloat(key, 0);
    }

    public static int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public static int getIntOrDefault(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static String getAccount() {
        return getString(KEY_USER_ACCOUNT);
    }
    public static void setAccount(String account) {
        Prefs.putString(KEY_USER_ACCOUNT, account);
    }

    public static String getCountryCode() {
        return getString(KEY_USER_COUNTRY_CODE);
    }
    public static void setCountryCode(String countryCode) {
        Prefs.putString(KEY_USER_COUNTRY_CODE, countryCode);
    }

    public static boolean getBooleanDefaultFalse(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBooleanDefaultTrue(String key) {
        return getBoolean(key, true);
    }

    public static void remove(String key) {
        edit.remove(key);
        edit.apply();
    }

    /**
     * Ignores stored data and always returns true.
     */
    public static boolean isAlwaysEnabled() {
        return true;
    }

    /**
     * Defaults to false, so a fresh install or a cleared file reads as not authorized.
     */
    public static boolean isAuthorized() {
        return getBoolean(KEY_AUTHORIZATION, false);
    }
    public static void setAuthorized(boolean authorization) {
        Prefs.putBoolean(KEY_AUTHORIZATION, authorization);
    }

}
