/*
 * Declares an empty final class with no fields or methods.
 */
package com.norribex.cemhealth.view;

public final class ReservedViewHelper {}
