/*
 * Extends the request with a builder that adds callback, concurrency, streaming, header and label
 * settings and builds the extended request type.
 */
package com.melveren.org.chromium.net;

import java.util.concurrent.Executor;

public abstract class NativeRequestExtension extends NativeRequest {
    public abstract static class ExtendedBuilder extends NativeRequestBuilder {
        public abstract ExtendedBuilder setCallback(RequestBody2 body, Executor executor);

        public abstract ExtendedBuilder setConcurrency(int concurrency);

        public abstract ExtendedBuilder enableStreaming();

        public abstract ExtendedBuilder setHeader(String key, String value);

        public abstract ExtendedBuilder setLabel(String label);

        /**
         * Like setMaxLatency, this default returns this without keeping the value, so chaining
         * works unless a subclass overrides it.
         */
        public ExtendedBuilder setMinSize(int size) {
            return this;
        }

        public ExtendedBuilder setMaxLatency(int maxLatency) {
            return this;
        }

        public abstract NativeRequestExtension build();
    }
}
