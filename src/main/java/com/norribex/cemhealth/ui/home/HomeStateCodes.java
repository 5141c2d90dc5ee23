/*
 * Holds five integer constants, one through five, and nothing else.
 */
package com.norribex.cemhealth.ui.home;

public final class HomeStateCodes {
  public static final int STATE_ONE = 1;

  public static final int STATE_TWO = 2;

  public static final int STATE_THREE = 3;

  public static final int STATE_FOUR = 4;

  public static final int STATE_FIVE = 5;
}
