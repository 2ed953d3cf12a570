package com.alnora.epicbattlesim;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.alnora.epicbattlesim";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 200023;
  public static final String VERSION_NAME = "2.7.0";
}
