package com.melveren.org.chromium.net;

/** A request's network failure, as NativeRequest's callbacks and UrlRequestInfo report it. */
public abstract class NetError {
}
