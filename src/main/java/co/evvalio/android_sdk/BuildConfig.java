package co.evvalio.android_sdk;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final boolean DEBUG_LOGS_ENABLED = false;
    public static final String BUILD_TYPE = "release";
    public static final String ENVIRONMENT = "production";
    public static final String SDK_VERSION = "2.3.0";
    public static final String LIBRARY_PACKAGE_NAME = "co.evvalio.android_sdk";
    public static final String FLAVOR = "production";
    public static final String FLAVOR_NAME = "production";
}
