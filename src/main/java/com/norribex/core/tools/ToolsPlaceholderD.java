/*
 * Final class with an empty body and only the default constructor.
 */
package com.norribex.core.tools;

public final class ToolsPlaceholderD {
}
