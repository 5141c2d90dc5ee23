/*
 * Builds network and JSON configuration when the activity initializes: an OkHttpClient.Builder
 * with 300-second connect, read and write timeouts plus basic logging, and a Gson instance that
 * routes ParametersBean through ParametersBeanAdapter. It then launches a coroutine on the
 * activity's lifecycle scope.
 */
package com.norribex.cemhealth.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.norribex.cemhealth.bean.ParametersBean
import com.norribex.cemhealth.databinding.ActivitySecondBinding
import com.norribex.cemhealth.ui.main.MainViewModel
import com.google.gson.GsonBuilder
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import typeadapter.ParametersBeanAdapter
import java.util.concurrent.TimeUnit

class SecondActivity : Hilt_SecondActivity<MainViewModel, ActivitySecondBinding>() {

    override fun initViews() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 配置 OkHttpClient
        val okHttpClientBuilder = OkHttpClient.Builder()
            .connectTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply {
                // BASIC logs only request and response lines with status, body size and timing,
                // without headers or bodies.
                level = HttpLoggingInterceptor.Level.BASIC
            })

        // 自定义 TypeAdapter
        val gson = GsonBuilder()
            .registerTypeAdapter(ParametersBean::class.java, ParametersBeanAdapter())
            .create()

        // Coroutines launched in lifecycleScope are cancelled automatically when the activity is
        // destroyed.
        lifecycleScope.launch {
        }
    }

}
