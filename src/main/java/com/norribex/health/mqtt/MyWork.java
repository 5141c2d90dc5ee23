/*
 * WorkManager worker that starts a service named by class in its input data, reporting success
 * only when the system resolved and started that service.
 */
package com.norribex.health.mqtt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWork extends Worker {

    public final static String SERVICE_NAME_KEY = "SERVICE_NAME_KEY";

    public MyWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        //关键部分，在这里接收需要启动的服务名称
        Intent intent = new Intent();
        Data inputData = getInputData();//获取传递过来的参数
        String serviceName = inputData.getString(SERVICE_NAME_KEY);
        // A missing or empty name ends the work as a failure without trying to start anything.
        if(TextUtils.isEmpty(serviceName)){
            return Result.failure();
        }
        // The name must be a full class name of a service in this app, since the component is
        // built from the application context's package.
        intent.setClassName(getApplicationContext(), serviceName);

        //启动服务
        ComponentName componentName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? getApplicationContext().startForegroundService(intent):getApplicationContext().startService(intent);
        // On API 26 and up the start went through startForegroundService; a null component means
        // no matching service was found, so the work fails.
        if (componentName != null) {
            return Result.success();
        }
        else {
            return Result.failure();
        }
    }

}
