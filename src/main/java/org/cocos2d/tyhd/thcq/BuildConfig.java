package org.cocos2d.tyhd.thcq;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.kesheng.thcq";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "hbtgadBase";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.0.0";
  // Fields from product flavor: hbtgad
  public static final String FLAVOR_AD = "hbtgad";
  // Fields from product flavor: base
  public static final String FLAVOR_CHANNEL = "base";
}
