/*
 * Declares an empty final class; no fields or methods are declared.
 */
package com.norribex.cemhealth.view;

public final class ReservedE {
}
