package com.norribex.core.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The phone and app details the server and the about page show.
 */
public class AppUtils {

    /** The phone's brand, sent with each sign-in. */
    public static String getPhoneType() {
        return Build.BRAND;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
