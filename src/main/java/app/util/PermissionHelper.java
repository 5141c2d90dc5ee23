/*
 * Requests Android runtime permissions behind an explanatory popup and reports the outcome.
 * requestPermissionsWithDialog checks each permission, builds a remark text for the denied ones
 * and, if any is denied, shows a PermissionPopup. Allowing it runs the PermissionX request through
 * requestPermissions, and declining it passes the denied list to the cancel function. Results,
 * including an immediate all-granted result, reach the caller through notifyCallback and the
 * PermissionCallback stored by setCallback, so that callback must be set before requesting.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;
import com.permissionx.guolindev.callback.RequestCallback;
import app.logging.Logger;
import com.permissionx.guolindev.PermissionX;
import app.ui.PermissionPopup;

import com.norribex.core.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /**
     * Receives every result; while it is null, results are silently dropped.
     */
    public PermissionCallback callback;

    /**
     * Maps a permission to its explanatory string, one text per group for camera, storage or media
     * images, Bluetooth, location and audio; any other permission gets an empty string.
     */
    public static String getPermissionRemark(Context context, String permission) {
        String permissionRemark = "";
        if (Manifest.permission.CAMERA.equals(permission)) {
            permissionRemark = context.getString(R.string.camera_request_permission_remark);
        } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.READ_MEDIA_IMAGES.equals(permission)
                || Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED.equals(permission)) {
            permissionRemark = context.getString(R.string.storage_request_permission_remark);
        } else if (Manifest.permission.BLUETOOTH_SCAN.equals(permission) || Manifest.permission.BLUETOOTH_CONNECT.equals(permission)) {
            permissionRemark = context.getString(R.string.bluetooth_request_permission_remark);
        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission) || Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
            permissionRemark = context.getString(R.string.location_request_permission_remark);
        } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            permissionRemark = context.getString(R.string.audio_record_request_permission_remark);
        }
        return permissionRemark;
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public void requestPermissionsWithDialog(Context context, final List<String> permissions, String message, int requestCode, Function1<List<String>, Integer> cancelCallback) {
        StringBuffer remarkBuffer = new StringBuffer();
        List<String> needRequestPermissions = new ArrayList<>();
        boolean grantedAllPermission = true;
        for (String permission : permissions) {
            int checkPermission = ContextCompat.checkSelfPermission(context, permission);
            String remark = getPermissionRemark(context.getApplicationContext(), permission);
            if (checkPermission == PackageManager.PERMISSION_DENIED) {
                needRequestPermissions.add(permission);
                // Permissions in one group share a remark, so fine and coarse location denied
                // together add the location text once.
                if (remarkBuffer.indexOf(remark) == -1) {
                    remarkBuffer.append(remark).append(";\n");
                }
                if (grantedAllPermission) {
                    grantedAllPermission = false;
                }
            }
        }
        // The popup appears only for a FragmentActivity context that is at least CREATED; any
        // other context returns with no popup and no callback.
        if (!grantedAllPermission) {
            if (context instanceof FragmentActivity) {
                Lifecycle.State currentState = ((FragmentActivity) context).getLifecycle().getCurrentState();
                if (!currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    return;
                }
                View decorView = ((Activity) context).getWindow().getDecorView();
                new PermissionPopup(context).showPopup(decorView, R.mipmap.ic_permission_gps, message, remarkBuffer.toString(), context.getString(R.string.open_permission), context.getString(R.string.not_open_for_now), new PermissionPopup.PermissionCallback() {
                    @Override
                    public void onAllow() {
                        // The full original list is requested, not just the denied permissions.
                        requestPermissions((FragmentActivity) context, requestCode, permissions);
                    }

                    @Override
                    public void onDeny() {
                        // Only the denied permissions are passed, and the function's Integer
                        // result is ignored.
                        cancelCallback.invoke(needRequestPermissions);
                    }
                });
            }
        } else {
            // Nothing was denied, so the callback fires at once with every permission granted and
            // an empty denied list.
            notifyCallback(requestCode, true, permissions, new ArrayList<>());
        }
    }

    public final void notifyCallback(int requestCode, boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {

        if (null != callback) {
            callback.onPermissionResult(requestCode, allGranted, grantedList, deniedList);
        }
    }

    public final void requestPermissions(FragmentActivity context, int requestCode, List<String> permissions) {
        // PermissionX shows the system prompts; its result is logged entry by entry and then
        // forwarded unchanged with the original requestCode.
        PermissionX.init(context).permissions(permissions).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                Logger.info("requestCode:" + requestCode + ",allGranted:" + allGranted + ",grantedList:" + grantedList.size() + ",deniedList:" + deniedList.size());
                for (String grantedPermission : grantedList) {
                    Logger.info("granted:" + grantedPermission);
                }
                for (String deniedPermission : deniedList) {
                    Logger.info("denied:" + deniedPermission);
                }
                notifyCallback(requestCode, allGranted, grantedList, deniedList);
            }
        });
    }

    public interface PermissionCallback {
        void onPermissionResult(int requestCode, boolean allGranted, List<String> grantedList, List<String> deniedList);
    }
}
