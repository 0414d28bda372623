package com.galravan.androidmobile;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.ralmetro.android";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "markets";

  public static final int VERSION_CODE = 2012261436;

  public static final String VERSION_NAME = "21.63.0";
}
