package com.norribex.core.functional

/**
 * Consumer functional interface
 *
 * exposed for java
 *
 * @param T type
 */
interface Consumer<T> {
  /**
   * Consume value
   */
  fun accept(t: T)
}
