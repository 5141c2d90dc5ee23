package com.melveren.org.chromium.net;

/** The body callback a NativeRequestExtension builder is given with its executor. */
public abstract class RequestBody2 {
}
