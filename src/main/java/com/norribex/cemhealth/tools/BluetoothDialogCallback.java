/*
 * Answers the Bluetooth permission popup: allowing has the task's interceptor request Bluetooth
 * permissions for the task's activity, and denying does nothing.
 */
package com.norribex.cemhealth.tools;

import app.ui.PermissionPopup;

public class BluetoothDialogCallback implements PermissionPopup.PermissionCallback{
    public  final BluetoothDialogTask task;
    public BluetoothDialogCallback(BluetoothDialogTask task) {
        this.task = task;
    }

    @Override
    public void onAllow() {
        // 申请蓝牙相关权限
        NoPermissionInterceptor.invokeRequestBluetooth(task.interceptor, task.activity);
    }

    @Override
    public void onDeny() {
        // 暂不开启，不做处理
    }
}
