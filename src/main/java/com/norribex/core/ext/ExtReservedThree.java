/*
 * Declares a final class whose body is empty.
 */
package com.norribex.core.ext;

public final class ExtReservedThree {
}
