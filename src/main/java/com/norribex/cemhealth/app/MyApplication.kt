/*
 * Application class that sets up process-wide services in a fixed order once Hilt has injected its
 * fields in super.onCreate. It builds the login service over the injected repository, the default
 * MMKV and the Room database, then initialises the BLE manager, the MQTT client and Glide. After
 * that it adds an activity lifecycle hook and sets the default refresh header and logging. The
 * hook styles a fixed list of activities, matched by exact class name, with edge-to-edge drawing
 * and padding for the system bars.
 */
package com.norribex.cemhealth.app

import android.app.ActivityManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.norribex.cemhealth.repository.AppInfoRepository
import app.logging.Logger
import com.norribex.login.service.LoginFactory
import app.mqtt3.HealthMqttClient
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.request.RequestOptions
import com.norribex.cemhealth.R
import com.norribex.cemhealth.view.SmartHeader
import com.norribex.core.base.BaseApp
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.healthble.BleManager
import com.norribex.user.repository.LoginRepository
import com.norribex.user.service.LoginServiceImpl
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(BaseApp::class)
class MyApplication : Hilt_MyApplication() {

    @Inject
    lateinit var loginRepository: LoginRepository

    /**
     * 当前是否是主进程
     *
     */
    fun isMainProcess(): Boolean {
        // Scans the running processes for the entry whose pid is this process and whose name
        // equals the package name, the default name of the main process; any other process of the
        // app, or no match at all, yields false.
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses
        val mMainProcessName = packageName
        val myPid = android.os.Process.myPid()
        for (info in runningAppProcesses) {
            if (info.pid == myPid && mMainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    /**
     * 配置Glide 自定义主动设置数据的缓存大小以及缓存路径
     */
    fun initGlide() {
        // Sizes are computed as Int then widened, e.g. 100 * 1024 * 1024 = 104,857,600 bytes for
        // the disk cache; RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving
        // bitmap memory at the cost of transparency.
        val glideBuilder =
                //设置内存缓存大小 20M
            GlideBuilder().setMemoryCache(LruResourceCache((20 * 1024 * 1024).toLong()))
                //硬盘缓存路径是系统内部存储中（/data/data/包名/cache...） 100M
                .setDiskCache(InternalCacheDiskCacheFactory(this, "glide_cache", (100 * 1024 * 1024).toLong()))
                //内存复用池大小 30M
                .setBitmapPool(LruBitmapPool((30 * 1024 * 1024).toLong()))
                //设置默认的请求缺省值。
                .setDefaultRequestOptions(
                    RequestOptions()
                        // 格式
                        .format(DecodeFormat.PREFER_RGB_565)
                        // 禁止硬件配置位图
                        .disallowHardwareConfig()
                )
        //初始化Glide
        Glide.init(this, glideBuilder)
    }

    override fun onCreate() {
        // Must come first: the generated Hilt base class injects loginRepository here, and reading
        // that lateinit field any earlier throws.
        super.onCreate()
        isMainProcess()

        LoginFactory.getInstance().initLogin(
            this,
            LoginServiceImpl(
                loginRepository = loginRepository,
                userInfoRepository = AppInfoRepository.getInstance(MMKV.defaultMMKV()),
                database = HealthRoomDatabase.getDatabase(this)
            )
        )


        BleManager.getInstance().init(this)
        HealthMqttClient.getInstance().init(applicationContext)
        initGlide()

        initListener()
        // Refresh layouts without a header of their own (home, devices) refresh through this one
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> SmartHeader(context) }
        Logger.logEnabled = true
    }




    fun initListener() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                // Matches on the exact runtime class name, so a subclass or renamed activity falls
                // to the empty else branch and keeps its own window styling.
                when (activity::class.java.name) {
                    "com.lcw.library.imagepicker.activity.ImagePickerActivity",
                    "com.velvonex.qrcode.CaptureActivity",
                    "com.cmic.sso.sdk.view.LoginAuthActivity",
                    "com.mobile.auth.gatewayauth.activity.AuthWebVeiwActivity",
                    "com.mobile.auth.gatewayauth.LoginAuthActivity",
                    "com.lcw.library.imagepicker.activity.ImagePreActivity",
                    "com.norribex.cemhealth.ui.preview.ImagePreviewActivity" -> {
                        val window = activity.window
                        val decorView = window.decorView
                        decorView.setBackgroundColor(activity.resources.getColor(R.color.page_color_f6f6f6))
                        // enableEdgeToEdge exists only for ComponentActivity; any other listed
                        // activity gets the background color alone.
                        if (activity is ComponentActivity) {
                            activity.enableEdgeToEdge()
                            // Once drawing extends behind the system bars, padding the decor view
                            // by the status bar top inset and the navigation bar bottom inset
                            // keeps content clear of both; the insets are returned unconsumed so
                            // child views still receive them.
                            ViewCompat.setOnApplyWindowInsetsListener(decorView) { v: View, insets: WindowInsetsCompat ->
                                val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                                val navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                                val headerHeight = systemBars.top //获取状态栏高度
                                val statusBarHeight = navigationBar.bottom//获取底部导航栏高度
                                v.setPadding(0, headerHeight, 0, statusBarHeight)
                                insets
                            }
                        }


                    }

                    else -> {}
                }
            }

        })
    }
}
