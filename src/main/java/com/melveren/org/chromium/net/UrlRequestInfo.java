/*
 * Abstract record of a finished request: URL, status, response, network error and a timing and
 * traffic breakdown, plus a callback type that carries the Executor it should run on.
 */
package com.melveren.org.chromium.net;

import java.util.Date;
import java.util.concurrent.Executor;

public abstract class UrlRequestInfo {

    /**
     * Subclasses implement onRequestFinished; the Executor is fixed at construction and exposed
     * through getExecutor.
     */
    public abstract static class Callback2 {
        private final Executor mExecutor;

        public abstract void onRequestFinished(UrlRequestInfo url);

        public Callback2(Executor executor) {
            // Rejecting null here means getExecutor never returns null.
            if (executor == null) {
                throw new IllegalStateException("Executor must not be null");
            }
            mExecutor = executor;
        }

        public Executor getExecutor() {
            return mExecutor;
        }
    }

    /**
     * Time points come back as Date, durations and byte counts as boxed Long.
     */
    public abstract static class RequestTimings {
        public abstract Date getResponseStart();

        public abstract Date getRequestStart();

        public abstract Date getResponseEnd();

        public abstract String getProtocol();

        public abstract Date getDoneTime();

        public abstract Date getSendEnd();

        public abstract Date getSendStart();

        public abstract Date getCompletionTime();

        /**
         * Boxed Long permits a null return, and auto-unboxing a null Long into a long throws
         * NullPointerException, so check before doing arithmetic.
         */
        public abstract Long getDnsTimeMs();

        public abstract Long getConnectTimeMs();

        public abstract Date getRequestEnd();

        public abstract Long getWaitMs();

        public abstract Date getFinishTime();

        public abstract String getHost();

        public abstract Long getTotalMs();

        public abstract Date getSslStart();

        public abstract boolean isCached();

        public abstract Date getSslEnd();

        public abstract Date getRetryStart();

        public abstract Date getHeadersStart();

        public abstract Date getLastEvent();

        public abstract Long getBytesSent();

        public abstract String getRemoteAddress();

        public abstract Long getBytesReceived();
    }

    public abstract NetError getNetworkInfo();

    public abstract String getUrl();

    public abstract int getStatus();

    public abstract UrlResponse getResponse();

    public abstract RequestTimings getTimings();
}
