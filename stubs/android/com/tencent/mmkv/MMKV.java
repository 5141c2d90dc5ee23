// Stands in for Tencent MMKV (com.tencent:mmkv), whose storage is native and does not load on a
// JVM host: values are kept in memory for the run, one map per id, with the members the app calls.
package com.tencent.mmkv;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static String rootDir;

    private final Map<String, Object> values = new HashMap<>();

    public static String initialize(Context context) {
        return initialize(context, context.getFilesDir().getAbsolutePath() + "/mmkv");
    }

    public static String initialize(Context context, String rootDir) {
        MMKV.rootDir = rootDir;
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return instances.computeIfAbsent(mmapID, id -> new MMKV());
    }

    private synchronized <T> T get(String key, T defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : (T) value;
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
        return true;
    }

    public boolean encode(String key, String value) { return put(key, value); }

    public String decodeString(String key, String defaultValue) { return get(key, defaultValue); }

    public int getInt(String key, int defValue) { return get(key, defValue); }

    public long getLong(String key, long defValue) { return get(key, defValue); }

    public float getFloat(String key, float defValue) { return get(key, defValue); }

    public boolean getBoolean(String key, boolean defValue) { return get(key, defValue); }

    public MMKV putInt(String key, int value) { put(key, value); return this; }

    public MMKV putLong(String key, long value) { put(key, value); return this; }

    public MMKV putFloat(String key, float value) { put(key, value); return this; }

    public MMKV putBoolean(String key, boolean value) { put(key, value); return this; }

    public synchronized void clearAll() { values.clear(); }
}
