package com.melveren.org.chromium.base;

/**
 * Type token for a Natives interface that tests may replace with a mock (each Natives class
 * creates one for its interface when it loads).
 */
public abstract class NativeTestMocker<T> {
}
