package dk.alririo.pandora;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "dk.alririo.pandora";
  public static final String BUILD_TYPE = "release";
  // Analytics backends that dk.alririo.bianayltics.BIAnalyticsManager starts
  public static final boolean TPA_ENABLED = true;
  public static final boolean COUNTLY_ENABLED = true;
  public static final String tpa_uuid = "pandora";
  // Countly server of the stand-in server (stubs/standin/server/TpaHandler)
  public static final String countly_server_url = "http://localhost:8765/countly";
  public static final String countly_app_key = "pandora";
}
