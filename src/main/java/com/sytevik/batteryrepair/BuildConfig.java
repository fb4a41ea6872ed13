package com.sytevik.batteryrepair;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.sytevik.batteryrepair";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.15";
  public static final String onesignal_app_id = "YOUR_ONESIGNAL_APP_ID";
  public static final String provider = "com.sytevik.batteryrepair/fprovider";
}
