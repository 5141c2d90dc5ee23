/*
 * Holds two integer constants, 6 and 7, and nothing else.
 */
package com.norribex.cemhealth.ui.home;

public final class HomeExtraCodes {
  public static final int EXTRA_SIX = 6;

  public static final int EXTRA_SEVEN = 7;
}
