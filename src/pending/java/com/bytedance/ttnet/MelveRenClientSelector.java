/*
 * Chooses between a Cronet-backed and an OkHttp-backed IHttpClient. getClient relies on
 * isCronetUsable, which reads the ChromiumStatus given to setChromiumStatus, the depend's plugin
 * flag and the shared cronetFailed and cronetRecovered flags. It records a fallback reason on
 * SsOkHttp3Client in each refusal except when Chromium is closed. The Cronet client is a singleton
 * around SsCronetHttpClient. When creating a call throws, it counts the failure and retries that
 * request on OkHttp. After more than three counted failures it sets cronetFailed with a trimmed
 * stack trace, so later selections use OkHttp unless setCronetRecovered(true) is called.
 */
package com.bytedance.ttnet;

import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.IHttpClient;
import com.bytedance.frameworks.baselib.network.http.cronet.TTNetInitMetrics;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.SsCronetHttpClient;
import com.bytedance.frameworks.baselib.network.http.ok3.impl.SsOkHttp3Client;
import com.bytedance.frameworks.baselib.network.http.util.ProcessUtils;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.SsCall;
import com.bytedance.ttnet.tnc.Ok3TncBridge;
import com.bytedance.ttnet.utils.TtnetUtil;

import java.io.IOException;
import java.net.MalformedURLException;

public class MelveRenClientSelector {
    static final OkHttpClientFactory okHttpFactory = new OkHttpClientFactory();
    static final CronetClientFactory cronetFactory = new CronetClientFactory();

    static volatile boolean cronetFailed;
    static volatile boolean cronetRecovered;
    /**
     * Not volatile, but recordFailure writes it before the volatile write to cronetFailed, and
     * isCronetUsable reads cronetFailed first, so the message is visible when the flag is.
     */
    static String cronetFailureMessage;

    /**
     * Stays null until setChromiumStatus is called; until then every request goes to OkHttp with
     * fallback reason 9.
     */
    private static volatile ChromiumStatus chromiumStatus;

    /**
     * Select HttpClient.
     *
     * @return the ss http client
     */
    public static IHttpClient getClient(String urlHost) {
        if (isCronetUsable()) {
            return cronetFactory.createClient();
        }

        return okHttpFactory.createClient();
    }

    public static void setChromiumStatus(ChromiumStatus status) {
        chromiumStatus = status;
    }

    public static void setCronetRecovered(boolean recovered) {
        cronetRecovered = recovered;
    }

    public static boolean isCronetUsable() {
        if (chromiumStatus == null) {
            SsOkHttp3Client.setFallbackReason(9);
            return false;
        } else {
            // A closed Chromium returns false without setting any fallback reason.
            if (chromiumStatus.isChromiumOpen()) {
                if (!MelveRenInit.getMelveRenDepend().isCronetPluginInstalled()) {
                    SsOkHttp3Client.setFallbackReason(6);
                    return false;
                } else if (cronetFailed && !cronetRecovered) {
                    SsOkHttp3Client.setFallbackReason(7);
                    SsOkHttp3Client.setFallbackMessage(cronetFailureMessage);
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    public interface ChromiumStatus {
        /**
         * 用于判断是否需要走ttnet的请求。
         *
         * @return false：API请求都将走okhttp。
         */
        boolean isChromiumOpen();
    }

    public static class OkHttpClientFactory {
        private OkHttpClientFactory() {
        }

        public IHttpClient createClient() {
            Context context = MelveRenInit.getMelveRenDepend().getContext();
            SsOkHttp3Client client = SsOkHttp3Client.inst(context);
            // The TNC bridge is attached only in the main process.
            if (ProcessUtils.isMainProcessByProcessFlag(context)) {
                client.setOk3TncBridge(Ok3TncBridge.createBridge());
            }
            return client;
        }
    }

    public static class CronetHttpClient implements IHttpClient {
        /**
         * Because the client is a singleton, this counts failures across all requests; it changes
         * only inside the synchronized recordFailure.
         */
        private volatile int failureCount;
        private static volatile CronetHttpClient instance;

        private SsCronetHttpClient cronetClient;

        public static CronetHttpClient getInstance(SsCronetHttpClient client) {
            // Double-checked locking on a volatile field. Only the first call's client argument is
            // kept; later arguments are ignored.
            if (instance == null) {
                synchronized (CronetHttpClient.class) {
                    if (instance == null) {
                        instance = new CronetHttpClient(client);
                    }
                }
            }
            return instance;
        }

        private CronetHttpClient(SsCronetHttpClient client) {
            this.cronetClient = client;
        }


        @Override
        public SsCall newSsCall(Request request) throws IOException {
            try {
                return cronetClient.newSsCall(request);
            } catch (Throwable e) {
                // The failure is recorded and cold start is marked finished before the same
                // request is retried on OkHttp. An IOException from that retry reaches the caller.
                recordFailure(e);
                MelveRenInit.notifyColdStartFinish();
                IHttpClient httpClient = okHttpFactory.createClient();
                return httpClient.newSsCall(request);
            }
        }

        private synchronized void recordFailure(Throwable e) {
            // Malformed URL errors, whether by type or named in the message, are not counted.
            if (e instanceof MalformedURLException) {
                return;
            }
            if (e.getMessage() != null && e.getMessage().contains("MalformedURLException")) {
                return;
            }
            // Failures count only when TTNetInitMetrics reports that Cronet was pre- or
            // force-initialized.
            if(TTNetInitMetrics.inst().isPreOrForceInitCronet()) {
                failureCount++;
                // Calls one to three only add to the count; the fourth sets cronetFailed, and
                // counting goes on afterwards.
                if (failureCount > 3) {
                    cronetFailureMessage = TtnetUtil.outputThrowableStackTrace(e);
                    // The stored trace is cut to its first 256 characters.
                    if (cronetFailureMessage.length() > 256) {
                        cronetFailureMessage = cronetFailureMessage.substring(0, 256);
                    }
                    cronetFailed = true;
                }
            }
        }
    }

    public static class CronetClientFactory extends OkHttpClientFactory {
        private CronetClientFactory() {
        }

        @Override
        public IHttpClient createClient() {
            // A fresh SsCronetHttpClient.inst lookup happens on each call, but getInstance wraps
            // only the first one it receives.
            return CronetHttpClient.getInstance(SsCronetHttpClient.inst(MelveRenInit.getMelveRenDepend()
                    .getContext()));
        }

    }
}
