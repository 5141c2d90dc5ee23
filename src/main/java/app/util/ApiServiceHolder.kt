/*
 * Builds and caches one Retrofit UserApi client. createService wires an OkHttp client that adds
 * headers through AddHeaderInterceptor and logs traffic only in debuggable builds, then points
 * Retrofit at the configured base URL with BaseConverterFactory. getService hands out the cached
 * instance and creates it once under a class-level lock.
 */
package app.util

import android.content.Context
import android.content.pm.ApplicationInfo
import api.UserApi
import app.constants.UrlConfig
import com.norribex.core.http.AddHeaderInterceptor
import com.norribex.core.http.gson.BaseConverterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class ApiServiceHolder {

    companion object ServiceFactory {

        @Volatile
        private var instance: UserApi? = null

        fun createService(context: Context): UserApi {
            val okHttpBuilder = OkHttpClient.Builder()
            var interceptor = HttpLoggingInterceptor()
            // In debuggable builds, BODY logs full request and response bodies, headers included.
            val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            interceptor.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            okHttpBuilder.addInterceptor(AddHeaderInterceptor(context))
            // Added after the header interceptor, so the logger sees the headers that interceptor
            // put on the request.
            okHttpBuilder.addInterceptor(interceptor)
            var okClient = okHttpBuilder.build()
            val builder = Retrofit.Builder()
            builder.baseUrl(UrlConfig.instance.getBaseUrl())
            builder.client(okClient)
            val retrofit = builder.addConverterFactory(BaseConverterFactory.create()).build()
            return retrofit.create(UserApi::class.java)
        }

        fun getService(context: Context): UserApi {

            var result: UserApi? = instance

            if (result == null) {

                // Double-checked locking: instance is volatile and read again inside the lock, so
                // concurrent first calls build one service; once it exists, later context
                // arguments are ignored.
                result = synchronized(ApiServiceHolder::class.java) {

                    instance ?: createService(context).also { instance = it }
                }

            }

            return result
        }


    }



}
