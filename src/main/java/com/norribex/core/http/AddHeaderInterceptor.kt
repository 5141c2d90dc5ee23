package com.norribex.core.http

import android.content.Context
import com.norribex.cemhealth.repository.AppInfoRepository
import com.tencent.mmkv.MMKV
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored access token to every request as "Authorization: Bearer <token>"; a request goes
 * out unchanged while no token is stored (before login).
 */
class AddHeaderInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = AppInfoRepository.getInstance(MMKV.defaultMMKV()).accessToken
        val request = chain.request()
        if (token.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
