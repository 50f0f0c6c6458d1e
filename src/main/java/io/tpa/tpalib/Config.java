/*
 * Holds one process-wide TpaConfiguration in a static field and answers the library's questions
 * about it through static getters. The field is filled by initWithConfiguration or, on the first
 * checkInit, from the properties that Constants loaded. Every getter except canReport reads the
 * field directly, so one of the two must run first. The URL helpers join the server URL and
 * project uuid into the tracking and versions endpoints.
 */
package io.tpa.tpalib;

import io.tpa.tpalib.android.BuildConfig;
import io.tpa.tpalib.ext.Constants;
import io.tpa.tpalib.ext.CrashHandling;
import io.tpa.tpalib.ext.TpaLog;

import java.util.Properties;

/**
 * The configuration in force: the one given to TPA.initialize, or else the one read from the app's
 * assets/tpa.properties.
 */
public class Config {
    private static TpaConfiguration configuration;

    /**
     * Replaces any configuration already set, whether it was given in code or read from
     * properties.
     */
    public static void initWithConfiguration(TpaConfiguration tpaConfiguration) {
        configuration = tpaConfiguration;
    }

    /**
     * Builds the configuration from the keys tpa.project_uuid, tpa.server_url, tpa.crash_handling and
     * tpa.log of assets/tpa.properties, unless one is set already.
     */
    public static void checkInit() {
        if (configuration != null) {
            return;
        }
        Properties properties = Constants.PROPERTIES;
        // A missing uuid or server leaves a null field, so canReport returns false. A crash
        // handling or log value that names no constant makes valueOf throw
        // IllegalArgumentException.
        configuration = new TpaConfiguration.Builder(properties.getProperty("tpa.project_uuid"),
                properties.getProperty("tpa.server_url"))
                .setCrashHandling(CrashHandling.valueOf(properties.getProperty("tpa.crash_handling", "ALWAYS_ASK")))
                .setLogType(TpaLog.Type.valueOf(properties.getProperty("tpa.log", "BOTH")))
                .build();
    }

    /**
     * Log output of the library itself follows its build type.
     */
    public static boolean debug() {
        return BuildConfig.DEBUG;
    }

    public static CrashHandling getCrashHandling() {
        return configuration.crashHandling;
    }

    public static String getLogSetting() {
        return configuration.logType;
    }

    public static boolean useShakeFeedback() {
        return configuration.useShakeFeedback;
    }

    public static boolean assumeAPI14OrAbove() {
        return configuration.useApi14;
    }

    public static boolean autoTrackScreen() {
        return configuration.autoTrackScreen;
    }

    public static int getUpdateInterval() {
        return configuration.updateInterval;
    }

    /**
     * @return true when a server and a project are known, so that reports can be sent
     */
    public static boolean canReport() {
        return configuration != null && configuration.serverUrl != null && configuration.projectUuid != null;
    }

    /**
     * Where stored messages (sessions, logs, events, issues, feedback and crash reports) are posted.
     */
    public static String getTrackingUrl() {
        return getProjectUrl() + "tracking";
    }

    public static String getVersionsUrl() {
        return getProjectUrl() + "versions";
    }

    private static String getProjectUrl() {
        // A null server becomes "", so the URL starts at "/api/projects/". A slash is added only
        // when missing: server "s" and "s/" both give "s/api/projects/<uuid>/".
        String server = configuration.serverUrl == null ? "" : configuration.serverUrl;
        return server + (server.endsWith("/") ? "" : "/") + "api/projects/" + configuration.projectUuid + "/";
    }
}
