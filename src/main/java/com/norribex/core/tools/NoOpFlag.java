/*
 * Shared singleton flag whose isActive method always returns false.
 */
package com.norribex.core.tools;

import org.jetbrains.annotations.NotNull;

public final class NoOpFlag {

    @NotNull
    public static final NoOpFlag instance = new NoOpFlag();

    public final boolean isActive() {
        return false;
    }
}
