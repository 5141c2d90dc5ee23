/*
 * Reads device identifiers through Android system services: IMEI, SIM serial, Wi-Fi MAC address
 * and Android ID. The first three getters turn an empty value into null. logDeviceInfo writes all
 * four to the error log and returns the Android ID.
 */
package app.mqtt2;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.logging.Logger;

public class DeviceInfo {

    /**
     * 获取手机IMEI
     */
    public static String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId needs the READ_PHONE_STATE permission; without it the platform throws
        // SecurityException.
        String imei = telephonyManager.getDeviceId();
        // Both null and empty become null, so callers only need a null check.
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }

        return null;
    }

    public static String logDeviceInfo(Context context) {


        // Each value is logged at error level; a null value appears as the text null.
        Logger.error( "设备IMEI:" + getImei(context));
        Logger.error("设备SN:" + getSimSerialNumber2(context));

        Logger.error("设备MAC:" + getMacAddress2(context));
        String andr = getAndroidId(context);
        Logger.error("设备AndroidID:" + andr);

        // Only the Android ID is returned; the other values go only to the log.
        return andr;

    }


    /**
     * 获取手机网络卡的MAC地址
     */
    public static String getMacAddress2(Context context) {

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String macStr = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(macStr)) {
            return macStr;
        }

        return null;
    }

    /**
     * SIM卡序列号
     */
    public static String getSimSerialNumber2(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simSerialNumberStr = telephonyManager.getSimSerialNumber();
        if (!TextUtils.isEmpty(simSerialNumberStr)) {
            return simSerialNumberStr;
        }

        return null;
    }

    /**
     * 获取Android ID(不是IMEI)
     */
    public static String getAndroidId(Context context) {
        // Reads the ANDROID_ID key through the content resolver; the result can be null.
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
