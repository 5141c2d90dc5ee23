/*
 * Turns an interrupted navigation to one of three device routes into a prompt, when the postcard's
 * tag is a NoPermissionException whose code picks a GPS, location or Bluetooth popup. Prompts are
 * posted to the main thread and share one PermissionPopup. Allowing on the location or Bluetooth
 * prompt requests those permissions through PermissionX. If all are granted, it navigates to the
 * add-device route with this object as the callback again, so a further interruption prompts
 * again. The GPS prompt opens the system location settings instead.
 */
package com.norribex.cemhealth.tools;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.ui.PermissionPopup;
import com.permissionx.guolindev.callback.RequestCallback;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.norribex.cemhealth.R;
import com.permissionx.guolindev.PermissionX;
import com.norribex.device.tools.DeviceUtils;
import router.RouterHolder;

import java.util.List;

public class NoPermissionInterceptor implements NavigationCallback {
    /**
     * onInterrupt compares tag codes against the first two constants. Any other code, 500
     * included, shows the Bluetooth prompt.
     */
    public static final int CODE_LOCATION_PERMISSION = 300;
    public static final int CODE_GPS_SERVICE = 400;
    public static final int CODE_BLUETOOTH = 500;
    /**
     * The handler is bound to the main looper, so popups are built and shown on the UI thread
     * whichever thread onInterrupt runs on.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One popup is shared by all three prompts. Whichever prompt runs first creates it, and it is
     * dismissed before another prompt is shown.
     */
    public PermissionPopup permissionDialog;

    /**
     * These static accessors let the dialog tasks and their callbacks reach this instance's popup
     * and request methods.
     */
    public static PermissionPopup getPermissionDialog(NoPermissionInterceptor interceptor) {
        return interceptor.permissionDialog;
    }

    public static void invokeRequestLocation(NoPermissionInterceptor interceptor, FragmentActivity activity) {
        interceptor.requestLocationThenNavigate(activity);
    }

    public static void setPermissionDialog(NoPermissionInterceptor interceptor, PermissionPopup dialog) {
        interceptor.permissionDialog = dialog;
    }

    public static void invokeRequestBluetooth(NoPermissionInterceptor interceptor, FragmentActivity activity) {
        interceptor.requestBluetoothThenNavigate(activity);
    }

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        // Only these three paths are handled; other routes, and tags that are not a
        // NoPermissionException, are ignored. The postcard's context must be a FragmentActivity,
        // or the cast throws ClassCastException.
        if (postcard.getPath().equals("/device/device_connect_fragment") ||
                postcard.getPath().equals("/device/device_scan_fragment") ||
                postcard.getPath().equals("/device/device_distribution_fragment")
        ) {
            Object tagObj = postcard.getTag();
            if (tagObj instanceof NoPermissionException) {
                int code = ((NoPermissionException) tagObj).getCode();
                if (code == CODE_GPS_SERVICE) {
                    showGpsDialog((FragmentActivity) postcard.getContext());
                } else if (code == CODE_LOCATION_PERMISSION) {
                    showLocationDialog((FragmentActivity) postcard.getContext());
                } else {
                    showBluetoothDialog((FragmentActivity) postcard.getContext());
                }
            }
        }
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    /**
     * 申请权限，全部授予后跳转添加设备页面
     */
    public final void requestLocationThenNavigate(FragmentActivity activity) {
        // Navigation to the add-device route happens only when every requested permission is
        // granted. If any is denied, DeviceUtils.onPermissionDenied runs instead. The Bluetooth
        // method follows the same flow with the Bluetooth permission set.
        PermissionX.init(activity)
                .permissions(DeviceUtils.LOCATION_PERMISSIONS)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            // 权限都申请成功后，再跳转目标页面
                            RouterHolder.getARouter().build("/device/add_activity")
                                    .navigation(activity, NoPermissionInterceptor.this);
                        } else {
                            DeviceUtils.onPermissionDenied(activity);
                        }
                    }
                });
    }

    /**
     * 在主线程弹出开启定位权限的提示框
     */
    public final void showLocationDialog(FragmentActivity activity) {
        handler.post(new LocationDialogTask(this, activity));
    }

    /**
     * 申请权限，全部授予后跳转添加设备页面
     */
    public final void requestBluetoothThenNavigate(FragmentActivity activity) {
        PermissionX.init(activity)
                .permissions(DeviceUtils.BLUETOOTH_PERMISSIONS)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            // 权限都申请成功后，再跳转目标页面
                            RouterHolder.getARouter().build("/device/add_activity")
                                    .navigation(activity, NoPermissionInterceptor.this);
                        } else {
                            DeviceUtils.onPermissionDenied(activity);
                        }
                    }
                });
    }

    /**
     * This prompt is built inline rather than in a task class, and its allow button opens the
     * system location settings instead of requesting a permission.
     */
    public final void showGpsDialog(FragmentActivity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (permissionDialog == null) {
                    permissionDialog = new PermissionPopup(activity);
                }
                if (permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                permissionDialog.showPopup(
                        activity.getWindow().getDecorView(),
                        R.mipmap.ic_permission_gps,
                        activity.getString(R.string.open_service),
                        activity.getString(R.string.need_open_location_hint),
                        activity.getString(R.string.goSet),
                        activity.getString(R.string.not_open_for_now),
                        new PermissionPopup.PermissionCallback() {
                            @Override
                            public void onAllow() {
                                // 跳转系统“位置信息”设置页面（打开GPS定位）
                                DeviceUtils.openLocationSettings(activity);
                            }

                            @Override
                            public void onDeny() {
                                // 暂不开启，不做处理
                            }
                        }
                );
            }
        });
    }

    /**
     * 在主线程弹出开启蓝牙权限的提示框
     */
    public final void showBluetoothDialog(FragmentActivity activity) {
        handler.post(new BluetoothDialogTask(this, activity));
    }
}
