/*
 * Builds the app's single ApiService. Hilt supplies a logging interceptor and a header
 * interceptor. These feed one OkHttpClient with fixed timeouts, and a Retrofit instance uses that
 * client and the custom converter factory. All three bindings are singletons, so every injection
 * shares the same client.
 */
package com.norribex.core.di

import android.content.Context
import com.norribex.core.data.http.ApiService
import com.norribex.core.http.AddHeaderInterceptor
import com.norribex.core.http.gson.BaseConverterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        // BASIC level logs only request lines and response status, without headers or bodies.
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
    }

    /**
     * Gets the application Context, so the singleton interceptor never holds an Activity.
     */
    @Provides
    @Singleton
    fun provideHeaderInterceptor(@ApplicationContext context: Context): AddHeaderInterceptor {
        return AddHeaderInterceptor(context)
    }

    /**
     * 提供Retrofit接口服务
     */
    @Provides
    @Singleton
    fun provideApiService(loggingInterceptor: HttpLoggingInterceptor, addHeaderInterceptor: AddHeaderInterceptor): ApiService {
        // Each timeout is 20000 ms, 20 s per phase. The header interceptor runs before logging, so
        // requests reach the logging interceptor with the added headers.
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(20000, TimeUnit.MILLISECONDS)
            .writeTimeout(20000, TimeUnit.MILLISECONDS)
            .readTimeout(20000, TimeUnit.MILLISECONDS)
            .addInterceptor(addHeaderInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()
        // The base URL comes from the cem.api.base system property, falling back to the default
        // when it is unset. Retrofit rejects a base URL whose path does not end in a slash, so an
        // override must keep the trailing slash. No call timeout is set, so with three 20 s phases
        // one request can run past 20 s in total.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("cem.api.base", "https://server.example:30612/"))
            .client(client)
            .addConverterFactory(BaseConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
