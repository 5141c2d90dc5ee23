/*
 * Abstract engine configuration with a fluent Builder. Most Builder setters forward to the
 * same-named EngineBuilder method and return this so calls chain; setDnsEnabled and setThreads
 * instead go straight to mDelegate, and build returns whatever mDelegate.build() produces. The
 * engine exposes many void setters with empty bodies and getters with fixed fallback values, which
 * a concrete subclass may override, while createRequestBuilder stays abstract with a narrowed
 * return type.
 */
package com.melveren.org.chromium.net;

import android.content.Context;
import android.util.Pair;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public abstract class NetEngineConfig extends NetEngineBase {
    /**
     * Redeclares setters to return Builder, so a chain stays typed as this class and can end with
     * build() returning NetEngineConfig.
     */
    public static class Builder extends NetEngineBase.EngineBuilder {
        /**
         * Both constructors only pass their argument on to EngineBuilder; one takes a Context, the
         * other an EngineBuilderDelegate.
         */
        public Builder(Context context) {
            super(context);
        }

        public Builder(EngineBuilderDelegate delegate) {
            super(delegate);
        }

        public Builder setDataCallback(DataCallback dataCallback) {
            super.setDataCallback(dataCallback);
            return this;
        }

        public Builder setStorageDir(String storage) {
            super.setStorageDir(storage);
            return this;
        }

        public Builder setStorageDirName(String name) {
            super.setStorageDirName(name);
            return this;
        }

        public Builder setProxy(String nodes, int count, int flags) {
            super.setProxy(nodes, count, flags);
            return this;
        }

        /**
         * The minimum is an int but the maximum a long, so the two bounds are not interchangeable
         * at the call site.
         */
        public Builder setCacheSize(int minSize, long maxSize) {
            super.setCacheSize(minSize, maxSize);
            return this;
        }

        public Builder setMaxAge(long age) {
            super.setMaxAge(age);
            return this;
        }

        public Builder setAllowCache(boolean allow) {
            super.setAllowCache(allow);
            return this;
        }

        public Builder setUserAgent(String agent) {
            super.setUserAgent(agent);
            return this;
        }

        public Builder setSslEnabled(boolean enabled) {
            super.setSslEnabled(enabled);
            return this;
        }

        public Builder setCookies(String cookies) {
            super.setCookies(cookies);
            return this;
        }

        public Builder setQuicEnabled(boolean enabled) {
            super.setQuicEnabled(enabled);
            return this;
        }

        public Builder setAlpn(String protocol) {
            super.setAlpn(protocol);
            return this;
        }

        public Builder setInterceptors(ArrayList<byte[]> interceptors) {
            super.setInterceptors(interceptors);
            return this;
        }

        /**
         * Unlike most setters, this skips super and writes to mDelegate directly, as setThreads
         * does.
         */
        public Builder setDnsEnabled(boolean enabled) {
            mDelegate.setDnsEnabled(enabled);
            return this;
        }

        public Builder setDataReduction(String reduction) {
            super.setDataReduction(reduction);
            return this;
        }

        public Builder setGzipEnabled(boolean enabled) {
            super.setGzipEnabled(enabled);
            return this;
        }

        public Builder setPinning(String pinning) {
            super.setPinning(pinning);
            return this;
        }

        // The value is ignored.
        public Builder setSdchEnabled(boolean enabled) {
            return this;
        }

        public Builder setHttp2Enabled(boolean enabled) {
            super.setHttp2Enabled(enabled);
            return this;
        }

        public Builder setMetricsReporter(MetricsReporter reporter) {
            super.setMetricsReporter(reporter);
            return this;
        }

        public Builder setAppInfo(TTAppInfoProvider provider) {
            super.setAppInfo(provider);
            return this;
        }

        /**
         * Map keys are String arrays, which hash and compare by identity, so a lookup matches only
         * with the exact array instance used as the key.
         */
        public Builder setExtraHeaders(Map<String[], Pair<byte[], byte[]>> headers) {
            super.setExtraHeaders(headers);
            return this;
        }

        public Builder setThreads(int threads) {
            mDelegate.setThreads(threads);
            return this;
        }

        public Builder setOption(EngineBuilder.OptionValue option) {
            super.setOption(option);
            return this;
        }

        public Builder enableTelemetry() {
            super.enableTelemetry();
            return this;
        }

        /**
         * No checks are added here; the built object comes entirely from mDelegate.build().
         */
        public NetEngineConfig build() {
            return mDelegate.build();
        }
    }

    /**
     * From here through setCachePath, each void method has an empty body in this class, so calls
     * have no effect unless a subclass overrides them.
     */
    public void setHostName(String host) {
    }

    public void setTag(String tag) {
    }

    public void setHostPort(String host, int port) {
    }

    public void setClientInfo(String host, String type, String model, String os, String version, String id) {
    }

    public void setStoragePath(String path) {
    }

    public void setSecurity(boolean enabled, String cert, String key, String path, boolean allow, String protocol) {
    }

    public void setDebug(boolean enabled) {
    }

    public void setEnabled(boolean enabled) {
    }

    public void setLogFile(String file) {
    }

    public void configureProxy(String host, String port, String type, String user, String pass, String realm, String pac, String agent, String storage, String dir) {
    }

    public void recordTimings(long start, long connect, long first, long wait, long send, long read, long total, long end) {
    }

    public void setDeadline(long deadline) {
    }

    public void stop() {
    }

    public void reset() {
    }

    public void flush() {
    }

    public void setCompressionEnabled(boolean enabled) {
    }

    public void setCachePath(String path) {
    }

    /**
     * Returns null, not an empty map, in this class, so callers must null-check; resolveAddresses
     * below does the same with a list.
     */
    public Map<String, String> readHeaders(String url) throws IOException {
        return null;
    }

    public List<InetAddress> resolveAddresses(String host) throws IOException {
        return null;
    }

    /**
     * These three void methods also have empty bodies here.
     */
    public void setPriorities(String[] zones, int first, int second) {
    }

    public void setCertificates(String[] protocols, byte[] cert, byte[] key) {
    }

    public void setMaxRequests(int requests) {
    }

    /**
     * The fallback getters below return 0 for getMode and getQualityLevel, -1 for the other int
     * getters and -1.0 for the double getters, unless a subclass overrides them.
     */
    public int getMode() {
        return 0;
    }

    public double getThroughput(int type) {
        return -1.0D;
    }

    public int getFlags() {
        return -1;
    }

    public int getConnectionLimit() {
        return -1;
    }

    public int getBufferSize() {
        return -1;
    }

    public int getState() {
        return -1;
    }

    public int getRetryCount() {
        return -1;
    }

    public int getTimeout() {
        return -1;
    }

    public double getLoadFactor(int type) {
        return -1.0D;
    }

    /**
     * Builds a new empty HashMap on each call, so a caller can modify the result without affecting
     * other calls.
     */
    public Map<String, int[]> getHistogram() {
        return new HashMap<>();
    }

    /**
     * Unlike getHistogram, returns null rather than an empty collection.
     */
    public List<Long> getRttSamples() {
        return null;
    }

    public int getQualityLevel() {
        return 0;
    }

    public double getScale(int type) {
        return -1.0D;
    }

    public double getRatio(int type) {
        return -1.0D;
    }

    /**
     * Covariant override: an implementation must return the extended builder, so the extra builder
     * settings are available on every request created here.
     */
    @Override
    public abstract NativeRequestExtension.ExtendedBuilder createRequestBuilder(String url, NativeRequest.NativeCallbacks callbacks, Executor executor);

    /**
     * addHeader and addCallback have empty bodies here as well.
     */
    public void addHeader(String key, int attempt, String url) {
    }

    public void addCallback(UrlRequestInfo.Callback2 callback) {
    }
}
