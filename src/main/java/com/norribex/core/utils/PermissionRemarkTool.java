/*
 * Explains runtime permissions that are still missing before asking for them.
 * showPermissionRemarkDialog checks each permission and builds one remark line per denied kind. If
 * every permission is granted, it reports success at once; otherwise it shows a
 * PermissionPopWindow. Agreeing starts a PermissionX request whose result, like the all-granted
 * shortcut, reaches the single Callback from setCallback. Declining fires no callback.
 */
package com.norribex.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.norribex.core.R;
import com.norribex.core.view.PermissionPopWindow;
import com.permissionx.guolindev.PermissionX;
import app.logging.Logger;

import java.util.List;

/**
 * 1、全局请求前可调用，提示即将申请的权限
 * 2、能获取每项权限的备注名称
 */
public class PermissionRemarkTool {
    /**
     * Holds one listener at a time; setCallback replaces it, and results are dropped while none is
     * set.
     */
    private Callback mCallback;

    public PermissionRemarkTool() {
    }


    public interface Callback {
        /**
         * 请求权限后回调
         */
        void requestPermissionResult(int requestCode, boolean allGranted, List<String> grantedList, List<String> deniedList);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * 获取权限名称
     *
     * @param permission 权限
     */
    public static String getPermissionName(Context context, String permission) {
        String permissionName = "";
        if (Manifest.permission.CAMERA.equals(permission)) {
            permissionName = context.getString(R.string.camera_request_permission_remark);
        } else if (
                Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) ||
                        Manifest.permission.READ_MEDIA_IMAGES.equals(permission)
        ) {
            permissionName = context.getString(R.string.storage_request_permission_remark);
        } else if (Manifest.permission.BLUETOOTH_SCAN.equals(permission) ||
                Manifest.permission.BLUETOOTH_CONNECT.equals(permission)) {

            permissionName = context.getString(R.string.bluetooth_request_permission_remark);
        } else if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)||
                Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)) {
            permissionName  = context.getString(R.string.location_request_permission_remark);
        }

        return permissionName;
    }

    /**
     * @param permissionList permission
     * @param context        注意需要传Activity的context
     */
    public void showPermissionRemarkDialog(Context context, List<String> permissionList, String title, int requestCode) {

        StringBuffer sb = new StringBuffer();
        boolean needAsk = false;
        for (String permission : permissionList) {
            //确定下授予权限没
            int pmt = ContextCompat.checkSelfPermission(context, permission);
            String content = getPermissionName(context.getApplicationContext(), permission);
            //未授予的才提示说明
            if (pmt == PackageManager.PERMISSION_DENIED) {
                if (sb.indexOf(content) == -1) {
                    sb.append(content).append(";").append("\n");
                }
                if (!needAsk) {
                    needAsk = true;
                }
            }
        }

        if (!needAsk) {//所有权限都是被授予的，直接回调
            // On this path grantedList is the whole request and deniedList is null, whereas the
            // PermissionX path passes two lists.
            callback(requestCode, true, permissionList, null);
        } else if (context instanceof FragmentActivity) {
            // Below CREATED, for example once destroyed, the popup is skipped and no callback
            // fires.
            if (!((FragmentActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                return;
            }

            // The decor view anchors the popup; the cast holds because every FragmentActivity is
            // an Activity.
            View contentView = ((Activity) context).getWindow().getDecorView();

            PermissionPopWindow permissionPopWindow = new
                    PermissionPopWindow(context);
            permissionPopWindow.showPop(
                    contentView,
                    R.mipmap.ic_permission_gps,
                    title,
                    sb.toString(),
                    context.getString(R.string.open_permission),
                    context.getString(R.string.not_open_for_now),
                    new PermissionPopWindow.OnClickCallback() {
                        @Override
                        public void onAgree() {
                            // The whole list is requested, including permissions already granted,
                            // so the result covers every entry.
                            requestNeedPermissions((FragmentActivity) context, requestCode, permissionList);
                        }

                        @Override
                        public void onDisagree() {

                        }
                    });


        }

    }


    private void callback(int requestCode, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (mCallback != null) {
            mCallback.requestPermissionResult(requestCode, allGranted, grantedList, deniedList);
        }
    }

    private void requestNeedPermissions(FragmentActivity fragmentActivity, int requestCode, List<String> pList) {


        // PermissionX asks through the given activity and returns granted and denied lists. Both
        // are logged entry by entry and passed on unchanged with the original requestCode.
        PermissionX.init(fragmentActivity).permissions(pList).request((allGranted, grantedList, deniedList) -> {
            Logger.i("requestCode:" + requestCode + ",allGranted:" + allGranted + ",grantedList:" + grantedList.size() + ",deniedList:" + deniedList.size());

            for (String g : grantedList) {
                Logger.i("granted:" + g);
            }
            for (String g : deniedList) {
                Logger.i("denied:" + g);
            }
            callback(requestCode, allGranted, grantedList, deniedList);
        });

    }

}
