/*
 * Answers the location permission popup: allowing has the task's interceptor request location
 * permissions and then navigate, and denying does nothing.
 */
package com.norribex.cemhealth.tools;

import app.ui.PermissionPopup;

public class LocationDialogCallback implements PermissionPopup.PermissionCallback {
    public final LocationDialogTask  task;

    public LocationDialogCallback(LocationDialogTask task) {
        this.task = task;
    }

    @Override
    public void onAllow() {
        // 申请定位相关权限
        NoPermissionInterceptor.invokeRequestLocation(task.interceptor, task.activity);
    }

    @Override
    public void onDeny() {
        // 暂不开启，不做处理
    }
}
