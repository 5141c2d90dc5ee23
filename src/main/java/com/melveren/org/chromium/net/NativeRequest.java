/*
 * Abstract request handle with a chained builder, a callback set through which outcomes are
 * reported, and a status listener; setters, lifecycle calls, read and the header and param methods
 * are all left to subclasses.
 */
package com.melveren.org.chromium.net;

import java.nio.ByteBuffer;

public abstract class NativeRequest {

    /**
     * Each setter returns the builder so calls can be chained.
     */
    public abstract static class NativeRequestBuilder {
        public abstract NativeRequestBuilder setMaxRetries(int retries);

        public abstract NativeRequestBuilder setLoadFlags(int flags);

        public abstract NativeRequestBuilder setStreamCount(int count);

        public abstract NativeRequestBuilder setBufferSize(int size);
    }

    /**
     * Callbacks receive the request along with a UrlResponse or UrlRequestInfo; onFailed alone
     * gets only a URL string and the info, not the request.
     */
    public abstract static class NativeCallbacks {
        public abstract void onError(NativeRequest request, UrlResponse response, NetError error);

        public abstract void onFailed(String url, UrlRequestInfo request);

        public abstract void onRedirectReceived(NativeRequest request, UrlResponse response);

        public abstract void onCanceled(NativeRequest request, UrlResponse response);

        public abstract void onResponseStarted(NativeRequest request, UrlRequestInfo info);

        /**
         * This, onRedirect and onBufferReady may throw checked exceptions, so whoever invokes them
         * must catch or propagate Exception.
         */
        public abstract void onSucceeded(NativeRequest request, UrlResponse response, String url) throws Exception;

        public abstract void onRedirect(NativeRequest request, UrlResponse response, String url, String location) throws Exception;

        public abstract void onBufferReady(NativeRequest request, UrlResponse response, ByteBuffer byteBuffer) throws Exception;
    }

    public abstract static class StatusListener {
        public abstract void onStatus(int status);
    }

    public abstract void setPriority(int priority);

    public abstract void setBytesLimit(long bytes);

    public abstract void cancel();

    public abstract void start();

    public abstract void close();

    public abstract void destroy();

    public abstract void read(ByteBuffer byteBuffer);

    public abstract String getErrorMessage();

    public abstract void addHeader(String key, String value);

    public abstract void addParam(String key, String value);

    /**
     * onReady and onProgress have empty default bodies; subclasses override only the hooks they
     * need.
     */
    public void onReady() {
    }

    public void onProgress(int progress) {
    }
}
