package com.norribex.login.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Sp的存储的类
 */
public class LoginPreferences {
    /**
     * 数据表名
     */
    private final static String table = "aiAttendance";
    /**
     * 是否是登录进来的
     */
    public static final String Authorization = "Authorization";
    public static final String UserAccount = "UserAccount";
    public static final String UserCountryCode = "UserCountryCode";

    /**
     * 上下文
     */
    private static Context mContext;
    /**
     * sp 修改的接口
     */
    public static SharedPreferences.Editor mEditor;
    /**
     * sp 对象
     */
    private static SharedPreferences mPreferences;

    /**
     * 初始化读取数据对象
     *
     * @param context 上下文对象
     *
     */
    public static void init(Context context) {
        // init must run before any other method here; until then the static preferences and editor
        // are null and every call throws NullPointerException. LoginFactory.initLogin calls it.
        mContext = context;
        //打开这个sp表 如果没有就创建一个
        mPreferences = mContext.getSharedPreferences(table, Context.MODE_PRIVATE);
        //获取这个sp编辑对象
        mEditor = mPreferences.edit();
    }

    /**
     * 添加数据
     *
     * @param key   键值
     * @param value value  string
     */
    public static void putString(String key, String value) {
        // All puts share one editor and apply at once; apply updates memory immediately and writes
        // to disk in the background.
        mEditor.putString(key, value);
        mEditor.apply();
    }


    /**
     * 添加数据
     *
     * @param key   键值
     * @param value value  int型
     */
    public static void putInt(String key, int value) {
        mEditor.putInt(key, value);
        mEditor.apply();
    }


    /**
     * 添加数据
     *
     * @param key   键值
     * @param value value  Boolean型
     */
    public static void putBoolean(String key, boolean value) {
        mEditor.putBoolean(key, value);
        mEditor.apply();
    }

    /**
     * 添加数据
     *
     * @param key   键值
     * @param value value   float型
     */
    public static void putFloat(String key, float value) {
        mEditor.putFloat(key, value);
        mEditor.apply();
    }

    /**
     * 添加数据
     *
     * @param key   键值
     * @param value value   long型
     */
    public static void putLong(String key, long value) {
        mEditor.putLong(key, value);
        mEditor.apply();
    }

    //region getString getInt getIntDefault getFloat get。。
    //------------------获取字段值-------------------------
    /**
     * 获取值
     *
     * @param key key对应的 字段的string值
     * @return 返回结果
     */
    public static String getString(String key) {
        // With no stored value the plain getters return an empty string, 0, 0.0f, 0L or false.
        return mPreferences.getString(key, "");
    }

    /**
     * 获取值
     *
     * @param key key对应的 字段的int值
     * @return 返回结果
     */
    public static int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    /**
     * 获取值
     *
     * @param key key对应的 字段的int值
     * @return 返回结果 如果系统没有找到匹配的值，则会返回默认值
     */
    public static int getIntDefault(String key, int def) {
        return mPreferences.getInt(key, def);
    }

    /**
     * 获取值
     *
     * @param key key对应的 字段的boolean值
     * @return 返回结果， 如果系统没有找到匹配的值，则会返回默认值
     */
    public static boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }


    /**
     * Unlike getBoolean, an absent key reads as true.
     */
    public static boolean getBooleanDefaultTrue(String key) {
        return mPreferences.getBoolean(key, true);
    }

    /**
     * 获取值
     *
     * @param key key对应的 字段的boolean值
     * @return 返回结果， 如果系统没有找到匹配的值，则会返回默认值
     */
    public static boolean getBooleanDefault(String key,boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 获取值
     *
     * @param key key对应的 字段的float值
     * @return 返回结果， 如果系统没有找到匹配的值，则会返回默认值
     */
    public static float getFloat(String key) {
        return mPreferences.getFloat(key, 0.0f);
    }

    /**
     * 获取值
     *
     * @param key key对应的 字段的 float值
     * @return 返回结果， 如果系统没有找到匹配的值，则会返回默认值
     */
    public static float getFloatDefault(String key, float def) {
        return mPreferences.getFloat(key, def);
    }

    /**
     * 获取值
     *
     * @param key key对应的 字段的 long值
     * @return 返回结果， 如果系统没有找到匹配的值，则会返回默认值
     */
    public static long getLong(String key) {
        return mPreferences.getLong(key, 0L);
    }

    /**
     * 获取值
     *
     * @param key key对应的 字段的 long值
     * @return 返回结果  如果系统没有找到匹配的值，则会返回默认值
     */
    public static long getLongDefault(String key, long def) {
        return mPreferences.getLong(key, def);
    }
//endregion

    /**
     * 移除字段
     *
     * @param key 需要移除的字段
     */
    public static void removeString(String key) {
        // Removes the key whatever type was stored under it, not only strings.
        mEditor.remove(key);
        mEditor.apply();
    }

    /**
     * 清空所有数据表
     */
    public static void clearAll() {
        // commit writes synchronously, so the calling thread waits for the disk; every key in the
        // table goes, login state included.
        mEditor.clear().commit();
    }

    //region 是否是登录进来的
    public static boolean isAuthorization() {
        // An absent flag means not logged in.
        return getBooleanDefault(Authorization,false);
    }

    public static void setAuthorization(boolean type) {
         putBoolean(Authorization,type);
    }
    //endregion

    //region 获取当前登录的用户邮箱
    public static String getUserAccount() {
        return getString(UserAccount);
    }

    /**
     * Stored under UserAccount; reads back as an empty string until set.
     */
    public static void setUserAccount(String email) {
        putString(UserAccount,email);
    }
// endregion;

    //region 获取当前登录的用户国家码
    public static String getUserCountryCode() {
        return getString(UserCountryCode);
    }

    public static void setUserCountryCode(String countryCode) {
        putString(UserCountryCode,countryCode);
    }
// endregion;



    /**
     * 是否允许上传用户数据
     */
    public static boolean isUploadUserData() {
        // Always true; no stored setting is consulted.
        return true;
    }

}
