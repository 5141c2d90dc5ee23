/*
 * Shows a splash screen with a recolored status bar and no title bar, syncs the current device id,
 * then routes to the main activity through the router with a login intercept callback. In
 * initViews the route follows a fixed three-second wait. startCountDown is a separate route: it
 * drives a progress bar and status text from 1 to 100 and navigates when that flow ends normally.
 * Both routes share toNext, which closes the splash two seconds after navigation starts.
 */
package com.norribex.cemhealth.ui.splash

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import app.login.LoginInterceptCallback
import app.logging.Logger
import com.norribex.cemhealth.repository.AppInfoRepository
import router.Router
import app.util.StatusBarUtil
import com.norribex.cemhealth.R
import com.norribex.cemhealth.databinding.ActivitySplashBinding
import com.norribex.device.tools.DeviceSyncTools
import com.norribex.core.base.view.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity<SplashViewModel, ActivitySplashBinding>() {

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    override fun initViews() {
        StatusBarUtil.setStatusBarColor2(this, resources.getColor(R.color.color_lunch))
        StatusBarUtil.setStatusBarDarkMode(this, false)
        setTitleBarVisible(false)
        lifecycleScope.launch {
            // The id is read and synced before the delay, so the three-second wait starts only
            // after both suspend calls return.
            val deviceId =  appInfoRepository.getDeviceId()
            DeviceSyncTools.syncCurrentDevice(deviceId,applicationContext)
            delay(3000)
            toNext()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    fun startCountDown() {
         val prog = listOf("正在检测环境...", "自检完成")
         lifecycleScope.launch {
            flow {
                (1..100).forEach {
                    emit(it)
                    // One hundred steps at 100 ms each make the countdown last about ten seconds.
                    delay(100)
                }
            }.flowOn(Dispatchers.IO)
                .onStart {
                }
                .onEach {
                    Logger.error("startCountDown:$it")
                    viewBinding.progressCheck.progress = it
                    if (it == 100) {
                        viewBinding.tvCheckState.text = prog[1]
                    } else viewBinding.tvCheckState.text = prog[0]
                }
                .onCompletion {
                    Logger.error("startCountDown onCompletion:$it")
                    // A null cause means the flow finished normally, while cancellation or an
                    // exception passes a non-null cause, so navigation is skipped in those cases.
                    if (it == null) toNext()  //倒计时完成后跳转MainActivity
                }
                .catch {
                    Logger.error("startCountDown catch:$it")
                }
                .collect()

        }
    }

    private fun toNext() {
        Router.getInstance().build("/app/main_activity")
            .navigation(this,LoginInterceptCallback())
        // MainScope is not bound to this activity's lifecycle, so the delayed finish still runs
        // even if the activity is destroyed during the two seconds.
        MainScope().launch {
            delay(2000)
            finish()
        }
    }
}
