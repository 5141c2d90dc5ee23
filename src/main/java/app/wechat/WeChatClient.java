package app.wechat;

import android.content.Context;

import health.cem.com.threelogin.R;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WeChatClient {

    public Retrofit retrofit;

    public WeChatApi api;

    public Context context;

    public WeChatClient(Context context) {
        this.context = context;
        // Failed connections are retried automatically, and every request passes through
        // WeChatInterceptor.
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .retryOnConnectionFailure(true)
                .addInterceptor(new WeChatInterceptor());
        // The base URL comes from the weChatUrl string resource (the system property cem.api.base
        // points it at another server). Gson maps JSON response bodies to
        // the declared model classes.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(System.getProperty("cem.api.base", context.getString(R.string.weChatUrl)))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(WeChatApi.class);
    }

    public WeChatApi getApi() {
        return api;
    }

}
