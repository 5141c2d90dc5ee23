package app.inject2;

/**
 * One abstract method, so a lambda can serve as a provider.
 */
public interface Provider<T> {
    /**
     * Provides an instance.
     */
    T get();
}
