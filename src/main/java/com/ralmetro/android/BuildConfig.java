package com.ralmetro.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ralmetro.android";
  public static final String BUILD_TYPE = "release";
  public static final double SIGN_UP_SHOWCASE_PROBABILITY = 0.0;
  public static final boolean IS_TEST_BUILD = false;
  public static final String GIT_SHA = "379937dde3";
  public static final boolean IS_EVVALIO_PRODUCTION = true;
}
