package io.tpa.tpalib.ext;

import android.os.CountDownTimer;
import android.util.Log;

import io.tpa.tpalib.Config;
import io.tpa.tpalib.lifecycle.AppLifeCycle;
import io.tpa.tpalib.lifecycle.MonitorForLog;
import io.tpa.tpalib.protobuf.nano.ProtobufMessages;
import io.tpa.tpalib.utils.PersistHelper;
import io.tpa.tpalib.utils.ReportUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A logger with the capability of saving messages for the future upload to the server
 */
public class TpaLog {

    private static final String TAG = "TpaLog";
    /**
     * 120000 ms (1000 * 60 * 2), or two minutes between log rolls.
     */
    private static final int PING_INTERVAL = 1000 * 60 * 2;
    private static String sessionUuid;
    private static RollLogsTimer timer;

    /**
     * List of messages that were created between being instantiated and "appStarted" being called
     */
    private static List<BufferedLog> buffered = new ArrayList<BufferedLog>();

    private static Type type = Type.LOGCAT;

    public static enum Type {
        NONE,
        LOGCAT,
        @Deprecated
        FILE,
        REMOTE,
        BOTH,
    }

    private static enum LogLevel {
        DEBUG, INFO, WARNING, ERROR;
    }

    private static class RollLogsTimer extends CountDownTimer {

        private boolean running = false;

        private RollLogsTimer(long millisInFuture) {
            // Setting the tick interval equal to the total makes onTick effectively unused. Only
            // onFinish does the work.
            super(millisInFuture, millisInFuture);
        }

        public void begin() {
            running = true;
            start();
        }

        public void end() {
            running = false;
            cancel();
        }

        @Override
        public void onFinish() {
            PersistHelper.rollLogs();
            // Restarting from onFinish turns the one-shot countdown into a repeating one. Setting
            // running to false in end() stops the chain even if onFinish is already queued.
            if (running) { start(); }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //Do nothing
        }

    }

    private static class BufferedLog {
        public String tag;
        public String text;
        public LogLevel level;

        public BufferedLog(String tag, String text, LogLevel level) {
            this.tag = tag;
            this.text = text;
            this.level = level;
        }
    }

    /**
     * Applies the configured log setting and registers the app event listener for logging
     */
    public static void register() {
        setLogType(Config.getLogSetting());
    }

    /**
     * Change the behavior of the logger to point to another (or the same) logging service
     *
     * @param logTypeStr type of logger you want to use
     */
    public static void setLogType(String logTypeStr) {
        if (Config.debug()) Log.d(TAG, "Using logging settings: " + logTypeStr);
        // A null or blank setting means BOTH, the same as an unknown value. The field's own
        // default of LOGCAT applies only until this method runs.
        if (logTypeStr == null || "".equals(logTypeStr.trim())) {
            type = Type.BOTH;
        } else {
            String logType = logTypeStr.trim().toUpperCase();
            switch (logType) {
                case "LOGCAT":
                    type = Type.LOGCAT;
                    break;
                case "FILE":
                    // The string "FILE" maps to REMOTE, so the deprecated FILE type is never set
                    // by this method.
                    type = Type.REMOTE;
                    break;
                case "BOTH":
                    type = Type.BOTH;
                    break;
                case "NONE":
                    type = Type.NONE;
                    break;
                case "REMOTE":
                    type = Type.REMOTE;
                    break;
                default:
                    type = Type.BOTH;
                    if (Config.debug())
                        Log.d(TAG, "Unrecognized logging parameter " + logTypeStr);
            }
        }

        //If logging is enabled, we must have the ability to know when the app is minimized
        //Even if logging to file is disabled
        AppLifeCycle.getInstance().add(new MonitorForLog());
    }

    public static void appStarted() {

        // Reuses an ID that getSessionUuid or an earlier start already created, so logs tagged
        // before this point stay in the same session.
        if (sessionUuid == null) {
            if(Config.debug()) Log.d(TAG, "Creating new Session UUID");
            sessionUuid = UUID.randomUUID().toString();
        }

        ProtobufMessages.SessionStart sessionStart = new ProtobufMessages.SessionStart();
        sessionStart.deviceUuid = Installation.id().getId();
        sessionStart.appVersion = Constants.APP_VERSION;
        sessionStart.additionalInfo = ReportUtils.getSystemDetailsAsProtobufStringPair();

        ProtobufMessages.BaseMessage wrapper = PersistHelper.initializedBaseMessageInstance();
        wrapper.sessionStart = sessionStart;
        PersistHelper.saveProtobufMessage(wrapper, true);

        //Record installation event (if required)
        addInstallationEventIfNeeded();

        //Now that we have a session ID we can write the logs from the "pre-start" phase
        emptyLogBuffer();

        // Cancels any timer left over from an earlier start without an end, so only one roll chain
        // is active.
        if (timer != null) { timer.cancel(); }
        timer = new RollLogsTimer(PING_INTERVAL);
        timer.begin();
    }

    public static void appEnding() {
        ProtobufMessages.SessionEnd sessionEnd = new ProtobufMessages.SessionEnd();

        ProtobufMessages.BaseMessage wrapper = PersistHelper.initializedBaseMessageInstance();
        wrapper.sessionEnd = sessionEnd;
        PersistHelper.saveProtobufMessage(wrapper, true);

        if (timer != null) {
            timer.end();
            timer = null;
        }

        // Clearing the ID makes the next start create a fresh session. Remote logs written in
        // between are buffered.
        sessionUuid = null;
    }

    private static void addInstallationEventIfNeeded() {

        try {
            VersionCode.VersionCodeChange res = VersionCode.updateVersionCode(Constants.APP_VERSION);

            if (res == VersionCode.VersionCodeChange.CREATED || res == VersionCode.VersionCodeChange.UPDATED) {

                ProtobufMessages.InstallationEvent event = new ProtobufMessages.InstallationEvent();

                //If this was initial install or just upgrade
                if (res == VersionCode.VersionCodeChange.CREATED && Installation.id().isNewInstallation()) {
                    event.updateType = 1;
                } else {
                    event.updateType = 2;
                }

                ProtobufMessages.BaseMessage wrapper = PersistHelper.initializedBaseMessageInstance();
                wrapper.installation = event;
                PersistHelper.saveProtobufMessage(wrapper, true);

                if (Config.debug()) Log.i(TAG, "Logged installation event: " + wrapper.toString());
            }

        } catch (VersionCode.InstallationValidationException e) {
            if (Config.debug()) Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Returns the current session uuid, creating one if none exists yet.
     *
     * @return current session uuid
     */
    public static String getSessionUuid() {
        if (sessionUuid == null) {
            if(Config.debug()) Log.d(TAG, "Creating new Session UUID");
            sessionUuid = UUID.randomUUID().toString();
        }
        return sessionUuid;
    }

    public static void d(String tag, String msg, Object... args) {
        addLog(LogLevel.DEBUG, tag, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        addLog(LogLevel.INFO, tag, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        addLog(LogLevel.WARNING, tag, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        addLog(LogLevel.ERROR, tag, msg, args);
    }

    /**
     * Save to file and logcat
     */
    private static void addLog(LogLevel level, String tag, String msg, Object... args) {

        if (!isLoggingEnabled()) {
            return;
        }

        //Apply given arguments to message and use logcat to output
        if(args != null && args.length > 0) msg = String.format(msg, args);
        if (toLogcat()) {
            switch (level) {
                case DEBUG:
                    Log.d(tag, msg);
                    break;
                case INFO:
                    Log.i(tag, msg);
                    break;
                case ERROR:
                    Log.e(tag, msg);
                    break;
                case WARNING:
                    Log.w(tag, msg);
                    break;
                default:
                    Log.d(tag, level.name() + " : " + msg);
                    break;
            }
        }

        //Save to file
        if (remoteLogging()) {
            //If the app hasn't initialize a session ID, we don't know where to send the logs yet
            //So we buffer them until it's initialized

            synchronized (buffered) {
                if(sessionUuid == null) {
                    buffered.add(new BufferedLog(tag, msg, level));
                } else {
                    ProtobufMessages.SessionLog sessionLog = new ProtobufMessages.SessionLog();
                    sessionLog.logLevel = level.name();
                    sessionLog.tag = tag;
                    sessionLog.text = msg;

                    ProtobufMessages.BaseMessage wrapper = PersistHelper.initializedBaseMessageInstance();
                    wrapper.sessionLog = sessionLog;
                    PersistHelper.saveProtobufMessage(wrapper, false);
                }
            }
        }
    }

    private static void emptyLogBuffer() {
        //Convert pre-start logs into protobuf messages
        if(Config.debug()) Log.d(TAG, "Emptying log buffer");
        synchronized (buffered) {
            for(BufferedLog log : buffered) {
                ProtobufMessages.SessionLog sessionLog = new ProtobufMessages.SessionLog();
                sessionLog.text = log.text;
                sessionLog.tag = log.tag;
                sessionLog.logLevel = log.level.name();

                ProtobufMessages.BaseMessage wrapper = PersistHelper.initializedBaseMessageInstance();
                wrapper.sessionLog = sessionLog;
                PersistHelper.saveProtobufMessage(wrapper, false);
            }
            // Cleared only after every entry is saved. If saving throws, the buffer is kept and
            // entries already saved would be written again on a later call.
            buffered.clear();
        }
    }

    /**
     * @return true if logging with the TpaLog class is enabled
     */
    public static boolean isLoggingEnabled() {
        return type != Type.NONE;
    }

    /**
     * @return true if there duplication of messages to the Android platform logger
     */
    private static boolean toLogcat() {
        return type == Type.BOTH || type == Type.LOGCAT;
    }

    /**
     * @return  true if messages are being saved to file
     */
    private static boolean remoteLogging() {
        // Remote logging also needs Config.canReport(). When that is false, remote-only logs are
        // dropped and never buffered.
        return (type == Type.BOTH || type == Type.FILE || type == Type.REMOTE) && Config.canReport();
    }
}
