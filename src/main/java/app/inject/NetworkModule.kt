/*
 * Builds the single UserApi instance for the Hilt singleton component. It creates an OkHttpClient
 * with 30-second timeouts and the two injected interceptors, then wraps it in Retrofit with the
 * base URL from UrlConfig and the converter from BaseConverterFactory.
 */
package app.inject

import android.content.Context
import api.UserApi
import com.norribex.core.http.AddHeaderInterceptor
import com.norribex.core.http.gson.BaseConverterFactory
import app.constants.UrlConfig
import javax.inject.Singleton
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Singleton
    @Provides
    fun provideUserApi(
        loggingInterceptor: HttpLoggingInterceptor,
        addHeaderInterceptor: AddHeaderInterceptor
    ): UserApi {

        val okhttp = OkHttpClient.Builder()
            .apply {
                // Each limit is 30000 ms, or 30 s, and covers its own phase; the read timeout
                // limits each wait for data, not the whole call.
                connectTimeout(30000, TimeUnit.MILLISECONDS)
                writeTimeout(30000, TimeUnit.MILLISECONDS)
                readTimeout(30000, TimeUnit.MILLISECONDS)

                // Application interceptors run in the order added, so the logging interceptor sees
                // the request after the header interceptor has changed it.
                addInterceptor(addHeaderInterceptor)
                addInterceptor(loggingInterceptor)
            }.build()

        // Retrofit requires the base URL to end in "/".
        val retrofit = Retrofit.Builder()
            .baseUrl(UrlConfig.instance.getBaseUrl())
            .client(okhttp)
            .addConverterFactory(BaseConverterFactory.create())
            .build()

        // Retrofit generates the UserApi implementation at runtime from the interface's
        // annotations.
        return retrofit.create(UserApi::class.java)
    }

    // The interceptors are bound once, by com.norribex.core.di.NetworkModule.
    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // BASIC logs only request lines and response status, without headers or bodies.
        logging.apply { level = HttpLoggingInterceptor.Level.BASIC }
        return logging
    }

    fun createAddHeaderInterceptor(@ApplicationContext context: Context) = AddHeaderInterceptor(context)
}
