/*
 * Holds one eagerly created instance in a public static final field.
 */
package com.norribex.cemhealth.tools;

public final class InstanceHolder {
    @org.jetbrains.annotations.NotNull
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
