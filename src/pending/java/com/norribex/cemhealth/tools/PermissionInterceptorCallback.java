/*
 * Handles an interrupted navigation to the device-add route by prompting for the missing
 * permission or service. onInterrupt reads a NoPermissionException from the postcard tag and picks
 * the GPS, location or Bluetooth prompt by its code. Prompts are posted to the main looper and
 * share one popup window. Agreeing starts a PermissionX request or hands off to
 * SystemUtil.openGPS. Once a request is fully granted, the route is navigated again with this same
 * callback, so a later interruption returns here.
 */
package com.norribex.cemhealth.tools;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norribex.cemhealth.R;
import com.norribex.core.view.PermissionPopWindow;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * detail:权限弹窗拦截器
 */
public class PermissionInterceptorCallback implements NavigationCallback {
    /**
     * Matched against NoPermissionException.getCode(); BLE_CODE is not tested directly, because
     * every code other than GPS_CODE and LOCATION_CODE falls to the Bluetooth prompt.
     */
    public final static int LOCATION_CODE = 300;
    public final static int GPS_CODE = 400;
    public final static int BLE_CODE = 500;


    /**
     * Shared by all three prompts and built once, with the activity passed at first use.
     */
    private PermissionPopWindow permissionPopWindow;
    /**
     * Bound to the main looper so the popup is created and shown on the UI thread, whatever thread
     * the interrupt arrives on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {

    }

    @Override
    public void onArrival(Postcard postcard) {

    }

    @Override
    public void onInterrupt(Postcard postcard) {
        // Only this route is handled; other interrupted routes, and tags that are not a
        // NoPermissionException, are ignored.
        if (postcard.getPath().equals("/device/add_activity")) {
            Object object = postcard.getTag();
            if (object instanceof NoPermissionException) {
                int code = ((NoPermissionException) object).getCode();
                if (code == GPS_CODE) {
                    // The postcard context must be a FragmentActivity, or the cast throws
                    // ClassCastException.
                    showGpsPermissionPop((FragmentActivity) postcard.getContext());
                } else if (code == LOCATION_CODE) {
                    showLocationPermissionPop((FragmentActivity) postcard.getContext());
                } else {
                    showBlePop((FragmentActivity) postcard.getContext());
                }
            }

        }
    }


    private void showLocationPermissionPop(FragmentActivity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (permissionPopWindow == null) {
                    permissionPopWindow = new PermissionPopWindow(activity);
                }
                // An open prompt is dismissed first, so a repeated interrupt replaces it instead
                // of showing over it.
                if (permissionPopWindow.isShowing()) {
                    permissionPopWindow.dismiss();
                }

                permissionPopWindow.showPop(activity.getWindow().getDecorView(), R.mipmap.ic_permission_location, activity.getString(R.string.open_location_permission), activity.getString(R.string.need_permission_location_hint), activity.getString(R.string.goSet), activity.getString(R.string.not_open_for_now), new PermissionPopWindow.OnClickCallback() {
                    @Override
                    public void onAgree() {
                        // Agreeing asks for the location permissions; disagreeing does nothing, so
                        // the navigation stays abandoned.
                        requestGps(activity);
                    }

                    @Override
                    public void onDisagree() {

                    }
                });
            }
        });
    }

    private void showBlePop(FragmentActivity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (permissionPopWindow == null) {
                    permissionPopWindow = new PermissionPopWindow(activity);
                }
                if (permissionPopWindow.isShowing()) {
                    permissionPopWindow.dismiss();
                }

                permissionPopWindow.showPop(activity.getWindow().getDecorView(), R.mipmap.ic_near_ble_device, activity.getString(R.string.open_bluetooth_permission), activity.getString(R.string.need_open_ble_hint, activity.getString(R.string.device)), activity.getString(R.string.goSet), activity.getString(R.string.not_open_for_now), new PermissionPopWindow.OnClickCallback() {
                    @Override
                    public void onAgree() {
                        requestBle(activity);
                    }

                    @Override
                    public void onDisagree() {

                    }
                });
            }
        });
    }

    private void showGpsPermissionPop(FragmentActivity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (permissionPopWindow == null) {
                    permissionPopWindow = new PermissionPopWindow(activity);
                }
                if (permissionPopWindow.isShowing()) {
                    permissionPopWindow.dismiss();
                }

                permissionPopWindow.showPop(activity.getWindow().getDecorView(), R.mipmap.ic_permission_gps, activity.getString(R.string.open_service), activity.getString(R.string.need_open_location_hint), activity.getString(R.string.goSet), activity.getString(R.string.not_open_for_now), new PermissionPopWindow.OnClickCallback() {
                    @Override
                    public void onAgree() {
                        // The GPS prompt defers to SystemUtil and does not retry navigation
                        // itself.
                        SystemUtil.openGPS(activity);
                    }

                    @Override
                    public void onDisagree() {

                    }
                });
            }
        });
    }

    private void requestBle(FragmentActivity activity) {
        // Any denial sends the user to settings through SystemUtil.toSetPermission; a full grant
        // retries the navigation.
        PermissionX.init(activity).permissions(SystemUtil.BLUETOOTH_S).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (!allGranted) {
                    SystemUtil.toSetPermission(activity);
                } else {
                    // Passing this callback again chains the checks: if another permission is
                    // still missing, the new interrupt returns to onInterrupt for the next prompt.
                    ARouter.getInstance().build("/device/add_activity").navigation(activity, PermissionInterceptorCallback.this);
                }
            }
        });
    }

    private void requestGps(FragmentActivity activity) {
        // Same flow as requestBle, but with the GPSPermissionsO set.
        PermissionX.init(activity).permissions(SystemUtil.GPSPermissionsO).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (!allGranted) {
                    SystemUtil.toSetPermission(activity);
                } else {
                    ARouter.getInstance().build("/device/add_activity").navigation(activity, PermissionInterceptorCallback.this);
                }
            }
        });
    }

}
