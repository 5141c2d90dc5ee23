/*
 * Holds one int request code, whose value is 200.
 */
package com.norribex.cemhealth.ui.main;

/**
 * 主页面常量
 */
public final class MainConstants {

  public static final int REQUEST_CODE = 200;
}
