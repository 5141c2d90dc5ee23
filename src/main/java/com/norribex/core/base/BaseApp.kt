/*
 * Base Application that exposes the running instance through a companion property and, on
 * creation, sets up crash handling, logging, MMKV storage, routing and foreground tracking in that
 * order.
 */
package com.norribex.core.base

import android.app.Application
import com.tencent.mmkv.MMKV
import app.logger.initLogger
import router.RouterHolder
import com.norribex.core.utils.AppStatusTracker
import app.util.CrashHandler

abstract class BaseApp : Application() {
    companion object {
        lateinit var INSTANCE: Application
        val appContext: Application get() = INSTANCE
    }
    override fun onCreate() {
        super.onCreate()
        // Set before any initializer runs, so appContext is readable from then on; reading it
        // before onCreate throws for an uninitialized lateinit.
        INSTANCE = this
        //初始化全局异常崩溃
        CrashHandler.getInstance().init(this)
        //初始化日志打印
        initLogger(false)
        // 初始化MMKV
        println("initialize:${MMKV.initialize(this)}")
        RouterHolder.init(this)
        //初始化app在前后台的状态监听
        AppStatusTracker.init(this)

    }
}
