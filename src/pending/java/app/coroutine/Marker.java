package app.coroutine;

import f6.o_2;

/**
 * Empty marker interface.
 */
@o_2(version = "1.3")
 public interface Marker {
}
