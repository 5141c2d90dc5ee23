/*
 * Caches a delegate provider's result lazily. The first get calls the delegate, stores the value
 * and drops the delegate, so later calls return the stored value. The static factories wrap a
 * provider in this class unless it already is one or is an else__2.
 */
package dagger.internal;

import app.inject2.Provider;

public final class throws__2<T> implements while__2<T> {
    /**
     * Sentinel meaning nothing is cached yet; it is distinct from null, so a null result is cached
     * too.
     */
    public static final Object for__4 = new Object();
    public volatile Object if__4 = for__4;
    public volatile while__2<T> do__5;

    public throws__2(while__2<T> delegateProvider) {
        do__5 = delegateProvider;
    }

    @SuppressWarnings("unchecked")
    public static <P extends while__2<T>, T> while__2<T> do__5(P provider) {
        if (!(provider instanceof throws__2) && !(provider instanceof else__2)) {
            return new throws__2<>(throw__2.if__4(provider));
        } else {
            return provider;
        }
    }

    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> if__4(P provider) {
        return do__5(native__2.do__5(provider));
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object localValue = if__4; // read volatile once
        // No lock is taken, so callers that both see the sentinel may each call the delegate.
        if (localValue == for__4) {
            Provider<T> localDelegate = do__5;
            if (localDelegate == null) {
                // A null delegate means another caller has stored the value and then cleared the
                // delegate, so rereading the field finds the value.
                localValue = this.if__4;
            } else {
                localValue = localDelegate.get();
                if__4 = localValue;
                // Cleared only after the store above, which lets a caller that reads null here
                // find the stored value.
                do__5 = null;
            }
        }
        return (T) localValue;
    }
}
