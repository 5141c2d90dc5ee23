/*
 * A ChainedHandler whose self-check returns the public, mutable enabled field, which starts as the
 * constructor flag.
 */
package app.core;

public final class FixedBooleanFlag extends ChainedHandler {

    public boolean enabled;

    public FixedBooleanFlag(boolean flag) {
        this.enabled = flag;
    }

    @Override
    public final boolean checkSelf() {
        return this.enabled;
    }
}
