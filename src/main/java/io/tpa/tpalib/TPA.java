package io.tpa.tpalib;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import io.tpa.tpalib.analytics.TpaTracker;
import io.tpa.tpalib.ext.Constants;
import io.tpa.tpalib.ext.CrashManager;
import io.tpa.tpalib.ext.Installation;
import io.tpa.tpalib.ext.MigrationHelper;
import io.tpa.tpalib.feedback.FeedbackManager;
import io.tpa.tpalib.lifecycle.CheckUpdateMonitor;
import io.tpa.tpalib.utils.PersistHelper;

import java.util.Map;

/**
 * Principal class of the TPA.io library. All platform dependent implementations must use methods defined here.
 */
public class TPA {
    private static final String TAG = "TPA";

    private static boolean initialized = false;
    private static CheckUpdateMonitor updateMonitor;

    /**
     * This method must be the very first one called by invoking client before any another call made to the SDK.
     * Calls after the first one are ignored.
     *
     * @param context Application context.
     * @param configuration Optional custom configuration, can be null.
     * @param optionalCustomExceptionHandler Stores reference to custom exception handler.
     */
    public static void initialize(final Context context, final TpaConfiguration configuration,
                                  final Thread.UncaughtExceptionHandler optionalCustomExceptionHandler) {
        if (initialized) {
            if (Config.debug()) Log.w(TAG, "TPA already initialized.");
            return;
        }

        if (Config.debug()) Log.i(TAG, "TPA initializing");

        // The flag is set before configuration and migration run, so any later call returns early
        // even if setup below throws or has not finished.
        initialized = true;
        // Configuration must come before migration: the callback reads Config, for example the
        // versions URL for the update monitor.
        TPA.configure(context, configuration);

        // Every component is registered only when MigrationHelper runs this callback. Until then
        // crash, feedback and tracking calls have nothing registered.
        MigrationHelper.migrate(context, new Runnable() {
            @Override
            public void run() {
                // Persist threads start before the managers that follow are registered.
                PersistHelper.initializePersistThreads();
                CrashManager.register(context, optionalCustomExceptionHandler);
                // updateMonitor stays null until this line runs. checkForUpdates and
                // checkForUpdateAvailable dereference it, so they must only be called after this
                // callback.
                TPA.updateMonitor = new CheckUpdateMonitor(Config.getVersionsUrl());
                FeedbackManager.register(context, configuration);
                TpaTracker.register(configuration);
            }
        });
    }

    /**
     * Call this method to initialize TPA SDK with optional custom exception handler.
     * <pre>
     * {@code
     * public class StartActivity extends Activity {
     *     protected void onCreate(Bundle savedInstanceState) {
     *         super.onCreate(savedInstanceState);
     *
     *         TPA.initialize(StartActivity.this, handler);
     *     }
     * }
     * }
     * </pre>
     *
     * @param context Application context.
     * @param optionalCustomExceptionHandler Optional exception handler, can be null if not implemented.
     */
    public static void initialize(Context context, Thread.UncaughtExceptionHandler optionalCustomExceptionHandler) {
        // A null configuration makes configure fall back to Config.checkInit.
        initialize(context, null, optionalCustomExceptionHandler);
    }

    /**
     * Call this method to initialize TPA SDK with custom configuration.
     * <pre>
     * {@code
     * public class StartActivity extends Activity {
     *     protected void onCreate(Bundle savedInstanceState) {
     *         super.onCreate(savedInstanceState);
     *
     *         TPA.initialize(StartActivity.this, configuration);
     *     }
     * }
     * }
     * </pre>
     *
     * @param context Application context.
     * @param configuration Custom configuration.
     */
    public static void initialize(Context context, TpaConfiguration configuration) {
        initialize(context, configuration, null);
    }

    /**
     * Call this method to initialize TPA SDK with configuration values loaded from the context.
     * <pre>
     * {@code
     * public class StartActivity extends Activity {
     *     protected void onCreate(Bundle savedInstanceState) {
     *         super.onCreate(savedInstanceState);
     *
     *         TPA.initialize(StartActivity.this);
     *     }
     * }
     * }
     * </pre>
     *
     * @param context Application context.
     */
    public static void initialize(Context context) {
        initialize(context, null, null);
    }

    /**
     * Call this method to start feedback channel.
     * <pre>
     * {@code
     * void sendFeedback() {
     *     TPA.startFeedback();
     * }
     * }
     * </pre>
     */
    public static void startFeedback() {
        FeedbackManager.startFeedback();
    }

    /**
     * Call to start feedback channel with predefined message.
     *
     * @param message Predefined text message.
     */
    public static void startFeedback(String message) {
        FeedbackManager.startFeedback(message);
    }

    /**
     * Reports a non fatal exception as an issue.
     *
     * @param throwable Exception that occurred.
     */
    public static void reportNonFatalIssue(Throwable throwable) {
        reportNonFatalIssue(throwable, null);
    }

    /**
     * Reports a non fatal exception as an issue.
     *
     * @param throwable Exception that occurred.
     * @param title Optional title of the issue.
     */
    public static void reportNonFatalIssue(Throwable throwable, String title) {
        reportNonFatalIssue(throwable, title, null);
    }

    /**
     * Reports a non fatal exception as an issue.
     *
     * @param throwable Exception that occurred.
     * @param title Optional title of the issue.
     * @param extras Optional values.
     */
    public static void reportNonFatalIssue(Throwable throwable, String title, Map<String, Object> extras) {
        // The delegate takes title and extras before the throwable. Title and extras may be null,
        // as the shorter overloads pass.
        TPACrashReporting.reportNonFatalIssue(title, extras, throwable);
    }

    /**
     * Manual update check.
     *
     * @param activity Current Activity.
     */
    public static void checkForUpdates(Activity activity) {
        // A false result is logged only in debug builds. Otherwise it is silently ignored.
        if (!updateMonitor.checkForUpdates(activity) && Config.debug())
            Log.e(TAG, "Calling TPA.checkForUpdates() without including TPA distribution library.");
    }

    /**
     * Checks if an update is available and reports its result to the callback.
     *
     * @param activity Current Activity.
     * @param updateAvailableCallback Update available callback.
     */
    public static void checkForUpdateAvailable(Activity activity, Object updateAvailableCallback) {
        // As with checkForUpdates, a false result is logged only when Config.debug() is on.
        if (!updateMonitor.checkForUpdateAvailable(activity, updateAvailableCallback) && Config.debug())
            Log.e(TAG, "Calling TPA.checkForUpdateAvailable(UpdateAvailableCallback updateAvailableCallback) without including TPA" +
                    " distribution library.");
    }

    /**
     * Installation id.
     */
    public static String installationId() {
        return Installation.id().getId();
    }

    /**
     * Setup is necessary to configure TPA.io constants, config, etc
     */
    private static void configure(Context context, TpaConfiguration configuration) {
        // Constants are loaded from the context first. Config is then built from the given
        // configuration, or from Config.checkInit when the configuration is null.
        Constants.loadFromContext(context);
        if (configuration != null)
            Config.initWithConfiguration(configuration);
        else
            Config.checkInit();
    }
}
