package com.norribex.cemhealth.tools

import android.app.ActivityManager
import android.content.Context

object ServiceUtils {

    /**
     * 检查指定的系统服务或应用内服务是否正在运行。
     *
     * @param context 上下文对象。
     * @param serviceClass 要检查的服务的 Class 对象 (例如 MyService::class.java)。
     * @return 如果服务正在运行，则返回 true；否则返回 false。
     */
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        // On current Android, getRunningServices lists only the caller's own services. The match
        // is on fully qualified class name, so pass the exact service class.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningServices = activityManager.getRunningServices(Integer.MAX_VALUE)

        for (service in runningServices) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }
}
