package app.coroutine;

import kotlin.SinceKotlin;

/**
 * Empty marker interface.
 */
@SinceKotlin(version = "1.3")
 public interface Marker {
}
