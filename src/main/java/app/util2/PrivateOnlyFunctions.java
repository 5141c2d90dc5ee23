/*
 * Static helpers that always throw UnsupportedOperationException and ignore their argument. Both
 * methods behave the same way.
 */
package app.util2;

public final class PrivateOnlyFunctions {

    public static final void rejectCall(Object m) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }

    public static final void rejectInvocation(Object m) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }

}
