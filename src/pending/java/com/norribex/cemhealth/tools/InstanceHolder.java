package com.norribex.cemhealth.tools;

/**
 * A single shared instance; the class declares nothing else.
 */
public final class InstanceHolder {
    @c9.class__2
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
