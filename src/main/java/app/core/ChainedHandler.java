/*
 * Links handlers into a singly linked chain through next; canProceed and the forward methods walk
 * from a handler toward the tail, which is the handler whose next is null.
 */
package app.core;

/**
 * Corresponds to the handlers chain.
 *
 */

public abstract class ChainedHandler {
    public ChainedHandler next;

    public ChainedHandler() {
        this.next = null;
    }

    public ChainedHandler(ChainedHandler next) {
        this.next = next;
    }

    public abstract boolean checkSelf();

    /**
     * Because && short-circuits, this handler's checkSelf never runs once a later handler has
     * failed.
     */
    final public boolean canProceed() {
        // the rest of the chain is checked before this handler
        return (next == null || next.canProceed()) && checkSelf();
    }

    public int minCapacity() {
        return Math.min(Integer.MAX_VALUE, (next != null) ? next.minCapacity() : Integer.MAX_VALUE);
    }

    public void forwardInt(int value) {
        if (next != null)
            next.forwardInt(value);
    }

    public void forwardBoolean(boolean value) {
        if (next != null)
            next.forwardBoolean(value);
    }
}
