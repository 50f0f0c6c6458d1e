package dk.alririo.biappstandard;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String EMPACT_STANDARD_VERSION = "4.6.2.1_PANDORA-SNAPSHOT";
  public static final String LIBRARY_PACKAGE_NAME = "dk.alririo.biappstandard";
  public static final String BUILD_TYPE = "release";
}
