/*
 * Empty final class; it declares no members at all.
 */
package com.norribex.core.tools;

public final class ToolsPlaceholderE {
}
