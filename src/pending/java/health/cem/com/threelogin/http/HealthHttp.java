/*
 * Builds a Retrofit client for the base URL held in the weChatUrl string resource, backed by
 * OkHttp that retries on connection failure and logs through LoggingInterceptor, and exposes the
 * HttpService proxy generated from it.
 */
package health.cem.com.threelogin.http;

import android.content.Context;

import health.cem.com.threelogin.R;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HealthHttp {
    private Context context;
    private HttpService httpService;
    private Retrofit retrofit;

    public HealthHttp(Context context) {
        this.context = context;
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder().retryOnConnectionFailure(true).addInterceptor(new LoggingInterceptor());
        // Gson converts each JSON response body into the return type declared on the matching
        // HttpService method.
        retrofit = new Retrofit.Builder().client(okHttpClientBuilder.build()).baseUrl(context.getString(R.string.weChatUrl)).addConverterFactory(GsonConverterFactory.create()).build();
        httpService = retrofit.create(HttpService.class);
    }

    public HttpService getHttpService() {
        return httpService;
    }

}
