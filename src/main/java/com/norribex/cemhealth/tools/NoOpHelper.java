/*
 * Exposes one shared instance whose single method takes an int and returns at once.
 */
package com.norribex.cemhealth.tools;

/**
 * 提供一个无副作用的占位方法
 */
public final class NoOpHelper {
    @org.jetbrains.annotations.NotNull
    public static final NoOpHelper instance = new NoOpHelper();

    public final void doNothing(int number) {
        return;
    }
}
