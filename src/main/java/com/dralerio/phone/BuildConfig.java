package com.dralerio.phone;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dralerio.androidwearV2";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 429;
  public static final String VERSION_NAME = "6.9.0";
}
