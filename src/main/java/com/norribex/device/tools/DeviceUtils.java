/*
 * Static helpers that read device and app facts (OS release, brand, model, language, time zone,
 * app version), check runtime permissions and GPS state, and open system settings screens. The
 * permission arrays can be passed to hasPermissions or to a permission request.
 * hasLocationPermissions uses LOCATION_PERMISSIONS, and hasBluetoothPermission checks the two
 * Bluetooth permissions only on Android 12 (S) and later. The settings helpers start activities
 * from whatever Context they are given, so they add FLAG_ACTIVITY_NEW_TASK.
 */
package com.norribex.device.tools;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.norribex.device.R;

import androidx.core.content.ContextCompat;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceUtils {

    public static final String[] BACKGROUND_LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
    };

    /**
     * Superset of LOCATION_PERMISSIONS that also includes the extra-commands and background
     * permissions.
     */
    public static final String[] LOCATION_PERMISSIONS_ALL = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
    };

    public static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    public static final String[] ANSWER_CALL_PERMISSIONS = new String[]{
            Manifest.permission.ANSWER_PHONE_CALLS,
    };

    /**
     * Bluetooth runtime permissions; hasBluetoothPermission checks these same two names directly
     * rather than through this array.
     */
    public static final String[] BLUETOOTH_PERMISSIONS;

    static {
        BLUETOOTH_PERMISSIONS = new String[]{
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN
        };
    }

    /**
     * 获取系统版本
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取手机品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取App版本号，获取失败时返回 null
     */
    public static String getAppVersionName(Context context) {
        // Looks up this app's own package with flags 0; the catch logs the stack trace and leaves
        // versionName null.
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static boolean isGpsEnabled(final Context context) {
        LocationManager locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));

        // getSystemService can return null for the location service, and that case is treated as
        // GPS off.
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Open the location settings if the gps is not enabled
     *
     * @param context Context
     */
    public static void openLocationSettings(Context context) {
        // Does nothing when GPS is already on; FLAG_ACTIVITY_NEW_TASK lets the start succeed from
        // a non-Activity context such as an Application or Service.
        if (!DeviceUtils.isGpsEnabled(context)) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 判断有没有蓝牙权限
     */
    public static boolean hasBluetoothPermission(Context context) {
        // Before Android 12 the scan and connect permissions are not runtime permissions, so the
        // check is skipped and true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return hasPermissions(context,Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            return true;
        }
    }

    public static String getLanguage2() {

        return Locale.getDefault().getLanguage();
    }


    /**
     * Tells the user that a permission was refused.
     */
    public static void onPermissionDenied(Context context) {
        // Uses the short toast length; the message text comes from the string resource.
        Toast.makeText(context, R.string.request_permission_reject_tips, Toast.LENGTH_SHORT).show();
    }

    /**
     * Start the settings activity of the application installed.
     *
     * @param context Context
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Opens the system details screen for this package; the data URI is package:<own package
        // name>.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 判断是否拥有全部给定权限
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns false at the first permission that is not granted; an empty argument list skips
        // the loop and yields true.
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }

    public static int checkPermission(Context context, String permission) {
        // Returns the raw PackageManager result, PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1),
        // instead of a boolean.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * 判断当前手机是否有位置权限
     *
     * @param context 上下文
     */
    public static boolean hasLocationPermissions(Context context) {
        return hasPermissions(context, LOCATION_PERMISSIONS);
    }

    public static String getTimeZoneName() {
        // The false argument asks for the standard-time name even during daylight saving, in the
        // short style, for the default locale.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }
}
