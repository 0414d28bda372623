package ua.ralnorex.cosmos;

public final class BuildConfig {
  public static final int VERSION_CODE = 2012261436;
}
