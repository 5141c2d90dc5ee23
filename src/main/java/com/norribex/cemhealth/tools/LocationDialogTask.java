/*
 * Runnable that NoPermissionInterceptor posts to the main thread to show its shared permission
 * popup asking for location permission. The popup's buttons go to a LocationDialogCallback built
 * around this task.
 */
package com.norribex.cemhealth.tools;

import androidx.fragment.app.FragmentActivity;

import app.ui.PermissionPopup;
import com.norribex.cemhealth.R;

public class LocationDialogTask implements Runnable {
    public final NoPermissionInterceptor  interceptor;
    public final FragmentActivity activity;

    public LocationDialogTask(NoPermissionInterceptor interceptor, FragmentActivity activity) {
        this.interceptor = interceptor;
        this.activity = activity;
    }
    @Override
    public void run() {
        // The popup is created on first use and stored on the interceptor, where the Bluetooth and
        // GPS prompts reuse it.
        if (NoPermissionInterceptor.getPermissionDialog(interceptor) == null) {
            NoPermissionInterceptor.setPermissionDialog(interceptor, new PermissionPopup(activity));
        }
        // Any prompt already showing is dismissed first, so this one replaces it instead of
        // stacking on top.
        if (NoPermissionInterceptor.getPermissionDialog(interceptor).isShowing()) {
            NoPermissionInterceptor.getPermissionDialog(interceptor).dismiss();
        }
        // The callback keeps this task so it can reach the interceptor and activity when the user
        // taps allow.
        NoPermissionInterceptor.getPermissionDialog(interceptor).showPopup(
                activity.getWindow().getDecorView(),
                R.mipmap.ic_permission_location,
                activity.getString(R.string.open_location_permission),
                activity.getString(R.string.need_permission_location_hint),
                activity.getString(R.string.goSet),
                activity.getString(R.string.not_open_for_now),
                new LocationDialogCallback(this)
        );
    }
}
