package kotlinx.coroutines.future;

/**
 * Declares an empty final class with no fields, constructors or methods.
 */
public final class this__2 {
}
