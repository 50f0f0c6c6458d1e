/*
 * An immutable settings object built by its nested Builder, whose values are copied into final
 * fields on build. The fields are package-private so Config can read them directly; the shake
 * feedback handler is reached only through its getter. Builder starts from these defaults: crash
 * handling ALWAYS_ASK, shake feedback, API 14 and screen tracking switched on, no log type, and an
 * update interval of 0.
 */
package io.tpa.tpalib;

import io.tpa.tpalib.ext.CrashHandling;
import io.tpa.tpalib.ext.TpaLog;
import io.tpa.tpalib.feedback.ShakeFeedbackHandler;

/**
 * Settings of the library, made with {@link Builder} and handed to {@link TPA#initialize(android.content.Context, TpaConfiguration)}.
 */
public class TpaConfiguration {
    final String projectUuid;
    final String serverUrl;
    /**
     * Kept as the name of a TpaLog.Type constant, because Config.getLogSetting returns it as a
     * string. It is null when no type was set.
     */
    final String logType;
    final CrashHandling crashHandling;
    final boolean useShakeFeedback;
    final boolean useApi14;
    final boolean autoTrackScreen;
    final int updateInterval;
    private final ShakeFeedbackHandler shakeFeedbackHandler;

    private TpaConfiguration(Builder builder) {
        projectUuid = builder.projectUuid;
        serverUrl = builder.serverUrl;
        logType = builder.logType;
        crashHandling = builder.crashHandling;
        useShakeFeedback = builder.useShakeFeedback;
        useApi14 = builder.useApi14;
        autoTrackScreen = builder.autoTrackScreen;
        updateInterval = builder.updateInterval;
        shakeFeedbackHandler = builder.shakeFeedbackHandler;
    }

    public ShakeFeedbackHandler getShakeFeedbackHandler() {
        return shakeFeedbackHandler;
    }

    public static class Builder {
        private final String projectUuid;
        private final String serverUrl;
        private String logType;
        private CrashHandling crashHandling = CrashHandling.ALWAYS_ASK;
        private boolean useShakeFeedback = true;
        private boolean useApi14 = true;
        private boolean autoTrackScreen = true;
        private int updateInterval;
        private ShakeFeedbackHandler shakeFeedbackHandler;

        /**
         * @param projectUuid the project that reports are filed under
         * @param serverUrl base URL of the tracking server
         */
        public Builder(String projectUuid, String serverUrl) {
            this.projectUuid = projectUuid;
            this.serverUrl = serverUrl;
        }

        public Builder setLogType(TpaLog.Type logType) {
            // Storing the name lets a null type pass through as null instead of throwing on
            // name().
            this.logType = logType == null ? null : logType.name();
            return this;
        }

        public Builder setCrashHandling(CrashHandling crashHandling) {
            this.crashHandling = crashHandling;
            return this;
        }

        /**
         * @param handler replaces the built-in feedback screen on a shake when not null
         */
        public Builder useShakeFeedback(boolean useShakeFeedback, ShakeFeedbackHandler handler) {
            // Both values are set together, so a call with a null handler also removes a handler
            // set earlier.
            this.useShakeFeedback = useShakeFeedback;
            this.shakeFeedbackHandler = handler;
            return this;
        }

        /**
         * @param minutes time between two update checks of the distribution library
         */
        public Builder updateInterval(int minutes) {
            this.updateInterval = minutes;
            return this;
        }

        public Builder useApi14(boolean useApi14) {
            this.useApi14 = useApi14;
            return this;
        }

        public Builder enableAutoTrackScreen(boolean autoTrackScreen) {
            this.autoTrackScreen = autoTrackScreen;
            return this;
        }

        public TpaConfiguration build() {
            // The new configuration copies the builder's fields, so later changes to this builder
            // do not reach it.
            return new TpaConfiguration(this);
        }
    }
}
