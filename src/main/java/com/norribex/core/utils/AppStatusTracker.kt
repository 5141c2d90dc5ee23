/*
 * Listens to activity lifecycle events to keep ActivityStack filled and to tell whether any
 * activity of the app is visible. init registers it with the Application, so it only sees
 * activities created after that call.
 */
package com.norribex.core.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

/**
 * des APP后台统计服务
 */
@Suppress("unused")
object AppStatusTracker : Application.ActivityLifecycleCallbacks {

    /**
     * 强制关闭应用程序
     */
    const val STATUS_FORCE_KILLED = 0x65
    /**
     * 用户近期主动退出登录
     */
    const val STATUS_LOGOUT = 0x66
    /**
     * 用户被踢下线
     */
    const val STATUS_KICK_OUT = 0x67

    /**
     * Holds one of the three status codes above and starts as STATUS_FORCE_KILLED.
     */
    var appStatus: Int = STATUS_FORCE_KILLED

    var isForeground = false
        private set

    private var activeCount = 0

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.add(activity)
        Log.w("AppStatusTracker", "onActivityCreated:${activity.javaClass.simpleName}")
    }

    override fun onActivityStarted(activity: Activity) {
        activeCount++
    }

    override fun onActivityResumed(activity: Activity) {
        isForeground = true
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Counts started minus stopped activities: with A and B started the count is 2, stopping A
        // leaves 1 and the app stays in the foreground, and stopping B reaches 0 and clears the
        // flag.
        activeCount--
        if (activeCount == 0) {
            isForeground = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.w("AppStatusTracker", "onActivityDestroyed:${activity.javaClass.simpleName}")
        ActivityStack.remove(activity)
    }

}
