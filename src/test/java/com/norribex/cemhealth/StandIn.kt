package com.norribex.cemhealth

import android.app.Application
import android.os.Looper
import app.util.ApiServiceHolder
import com.norribex.cemhealth.repository.AppInfoRepository
import com.norribex.core.base.BaseApp
import com.norribex.core.data.http.ApiService
import com.norribex.core.di.NetworkModule
import com.norribex.user.repository.UserRepository
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf

/**
 * Test support: the app's own services against the backend stand-in (sh stubs/backend/run.sh,
 * base URL from cem.api.base) and the signed-in account kept where the app keeps it (MMKV).
 */
object StandIn {
    fun start(app: Application): ApiService {
        BaseApp.INSTANCE = app
        MMKV.initialize(app)
        // An earlier test's screens, never destroyed, stay subscribed to the default bus: each test gets a new one.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        return NetworkModule.provideApiService(
            NetworkModule.provideLoggingInterceptor(), NetworkModule.provideHeaderInterceptor(app)
        )
    }

    val session: AppInfoRepository get() = AppInfoRepository.getInstance(MMKV.defaultMMKV())

    fun newPhone(prefix: String = "135"): String =
        prefix + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    /** One-key sign-in (the stand-in takes an 11-digit token as the number); returns the user id. */
    fun signIn(app: Application, phone: String): String {
        val result = runBlocking { UserRepository(ApiServiceHolder.getService(app)).loginByToken(phone) }
        check(result.isSuccess()) { result.msg }
        session.accessToken = result.data.access_token
        session.userId = result.data.userId
        return result.data.userId
    }

    /** Starts collecting a flow that keeps no replay, before the action that emits. */
    fun <T> record(flow: Flow<T>): MutableList<T> {
        val seen = java.util.Collections.synchronizedList(mutableListOf<T>())
        CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { seen.add(it) } }
        return seen
    }

    /** Runs the main looper until block gives a value (requests run on IO threads). */
    fun <T> waitFor(block: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(30)
        }
        throw AssertionError("timed out")
    }
}
