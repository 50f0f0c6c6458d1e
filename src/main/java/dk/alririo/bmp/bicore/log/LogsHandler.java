/*
 * Static helpers that send messages to Android's Log at error, debug and warning levels, and print
 * exceptions through printStackTrace. Dev messages appear only when DEBUG_MODE is set, and test
 * messages only when SHOW_TEST_LOGS is set. The deprecated overloads ignore their boolean flag and
 * delegate.
 */
package dk.alririo.bmp.bicore.log;

import android.util.Log;

import dk.alririo.bmp.bicore.BmpConstants;

public class LogsHandler {

    public static void logException(Throwable e) {
        e.printStackTrace();
    }

    /**
     * @deprecated The flag is ignored; use {@link #logException(Throwable)}.
     */
    @Deprecated
    public static void logException(Throwable e, boolean logException) {
        logException(e);
    }

    public static void logErrorMessage(final String message) {
        // Messages without a tag are logged under "BMP".
        logErrorMessage("BMP", message);
    }

    public static void logErrorMessage(final String tag, final String message) {
        Log.e(tag, message);
    }

    /**
     * @deprecated The flag is ignored; use {@link #logErrorMessage(String, String)}.
     */
    @Deprecated
    public static void logErrorMessage(final String tag, final String message,
                                       final boolean logError) {
        logErrorMessage(tag, message);
    }

    public static void logDebugMessage(final String tag, final String message) {
        Log.d(tag, message);
    }

    public static void logWarningMessage(final String tag, final String message) {
        Log.w(tag, message);
    }

    public static void logValue(final String caller, final String message, final int value) {
        // Always logs at error level, formatted as "message: value"; for example, "count" and 3
        // log "count: 3".
        Log.e(caller, message + ": " + value);
    }

    public static void logDevMessage(final String caller, final String message) {
        // The flag is read on every call, but callers have already built the message string by
        // then.
        if (BmpConstants.DEBUG_MODE) {
            Log.d(caller, message);
        }
    }

    public static void logTestMessage(final String caller, final String message) {
        // Test messages are logged at warning level, not debug.
        if (BmpConstants.SHOW_TEST_LOGS) {
            Log.w(caller, message);
        }
    }
}
