package com.norribex.login;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final Boolean isForeign = false;
  public static final Boolean threeLoginEnable = isForeign;
  public static final String OneKeyLoginKey = "YOUR_ONE_KEY_LOGIN_KEY";
  public static final String WX_APPID = "";
  public static final String WX_APPSecret = "";
  public static final String QQ_APPID = "";
  public static final String QQ_APPKEY = "";
  public static final Boolean aLiYunLoginEnable = true;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.norribex.login";
  public static final boolean DEBUG = false;
}
