/*
 * Holds two integer constants, 8 and 9, and nothing else.
 */
package com.norribex.cemhealth.ui.home;

public final class HomeAlternateCodes {
  public static final int ALT_EIGHT = 8;

  public static final int ALT_NINE = 9;
}
