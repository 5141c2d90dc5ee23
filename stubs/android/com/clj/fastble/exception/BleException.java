/* Stand-in for FastBle (com.clj.fastble), which no registry serves: the members the app calls, over android.bluetooth. */
package com.clj.fastble.exception;

public class BleException {
    private final String description;

    public BleException(String description) { this.description = description; }

    public String getDescription() { return description; }

    @Override
    public String toString() { return getClass().getSimpleName() + "{" + description + "}"; }
}
