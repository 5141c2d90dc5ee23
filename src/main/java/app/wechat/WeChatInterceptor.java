package app.wechat;

import java.io.IOException;

import app.logging.Logger;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs each WeChat OAuth request and the status it got.
 */
public class WeChatInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Logger.debug("WeChat " + chain.request().url().encodedPath() + " -> " + response.code());
        return response;
    }
}
