/*
 * Declares an empty final class with no fields or methods.
 */
package com.norribex.cemhealth.ui.family.detail;

public final class FamilyDetailUtil {
}
