package io.tpa.tpalib.ext;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import io.tpa.tpalib.Config;
import io.tpa.tpalib.TPACrashReporting;
import io.tpa.tpalib.android.R;
import io.tpa.tpalib.lifecycle.ActivityEventListener;
import io.tpa.tpalib.lifecycle.AppEventListener;
import io.tpa.tpalib.lifecycle.AppLifeCycle;
import io.tpa.tpalib.lifecycle.TpaNoCheck;
import io.tpa.tpalib.utils.AsyncHelper;

/**
 * The crash manager is internal to the sdk and is used to
 * initiate sending and storing of crash reports.
 *
 * For the SDK to catch crashes properly, {@link #register(Context, Thread.UncaughtExceptionHandler)}
 * should be used in the main Launcher activity, preferably in the
 * {@link Activity#onCreate(Bundle)} method.
 */
public class CrashManager {
    private static final String TAG = "CrashManager";

    /**
     * Used to prevent CrashManager from running twice in the same session
     */
    private static boolean alreadyInitialized = false;

    /**
     * Custom handler for exceptions
     */
    private static Thread.UncaughtExceptionHandler customHandler;

    /**
     * Listens to activity resume for task invocation.
     */
    private static ActivityEventListener activityEventListener = new ActivityEventListener() {
        @Override
        public void onActivityResumed(Activity activity) {
            if(Config.debug()) Log.i(TAG, "OnActivityResumed");
            // Skips the crash check only when the activity implements TpaNoCheck and crash
            // handling is ALWAYS_ASK. In every other mode the check still runs, because no dialog
            // is shown there.
            if (!(activity instanceof TpaNoCheck) || !Config.getCrashHandling().equals(CrashHandling.ALWAYS_ASK)) {
                AsyncHelper.executeAsyncTask(new CheckForCrashesTask());
            }
        }
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {}
    };

    public static void register(Context context, final Thread.UncaughtExceptionHandler handler) {
        // Only the first call does anything. Later calls return at once, even with a different
        // context or handler, so the handler chosen first stays in effect.
        if (alreadyInitialized == true) {
            return;
        } else {
            alreadyInitialized = true;
        }

        TPACrashReporting.init(context);

        //Define own exception handler or use default
        customHandler = (handler != null) ? handler : new ExceptionHandler(Thread.getDefaultUncaughtExceptionHandler());
        registerHandler();

        // add the default event listener
        if (Config.assumeAPI14OrAbove()) {
            try {
                // The cast to Application assumes the application context is an Application. If it
                // is not, the ClassCastException is caught below and lifecycle callbacks are
                // skipped.
                if(Config.debug()) Log.d("CrashInit", "class " + context.getApplicationContext().getClass().getName());
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                        new AppEventListener());
            } catch (Exception e) {
                if(Config.debug()) Log.d(TAG, "EventListenerFailure", e);
            }
            catch (java.lang.Error e) {
                // Other Errors are caught here too but are dropped without a log line. Only
                // NoClassDefFoundError is reported, and registration continues either way.
                if (e instanceof NoClassDefFoundError){
                    if (Config.debug()) Log.e(TAG, "No class def found: " + e.getMessage());
                    if(Config.debug()) Log.d(TAG, "Continues without lifecycle monitoring");
                    //There would be no "onActivityPaused" calls for example
                }
            }
        }

        //Partly initialize logging singleton
        TpaLog.setLogType(Config.getLogSetting());


        // add the TPA specific event listener
        AppLifeCycle.getInstance().add(activityEventListener);
    }

    /**
     * Checks for stored reports off the main thread, then decides what to do with them on the main
     * thread, where a dialog can be shown.
     */
    private static class CheckForCrashesTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Check if there are crashes stored locally.
         * @see CrashManager#hasStackTraces()
         */
        @Override
        protected Boolean doInBackground(Void... args) {
            return hasStackTraces();
        }

        /**
         * If stored crashes were found, handle them according to configured crash
         * handler behavior (on-demand by user, or automatically sent)
         */
        @Override
        protected void onPostExecute(Boolean success) {
            // The current activity is read after the background work finishes, so it can differ
            // from the one that was resumed. It may also be null, which handleFoundCrashes allows.
            Activity activity = AppLifeCycle.getInstance().getCurrentActivity();
            if (success) {
                //Exception occurred in previous session (before program was killed)
                handleFoundCrashes(activity);
            }
        }
    }

    /**
     * Used when crashes are detected, deletes or sends stack traces, depending on the
     * configured crash handling and, if asked, the user's choice.
     */
    private static void handleFoundCrashes(Activity activity) {
        // check if the current active activity permits for a confirmation check
        if (activity == null || !AppLifeCycle.getInstance().isActivityValid(activity)) {
            // Reports stay on disk when there is no valid activity. A later resume will find them
            // and try again.
            return;
        }

        // Used to manage if report sending is done in a background thread
        final AsyncTask deleteOrSendCrashesTask = new AsyncTask<Boolean, Void, Void>() {

                // This single task instance serves both buttons. An AsyncTask can run only once,
                // so only one of the send or delete paths can start it.
                @Override
                protected Void doInBackground(Boolean... args) {
                    // Request to send stack traces or remove them, depending on args[0]
                    if (args[0]) submitStackTraces();
                    else deleteStackTraces();

                    // terminate asynchronous task
                    return null;
                }
        };

        // Retrieve user preference setting when to handle crash reports
        if (Config.getCrashHandling().equals(CrashHandling.ALWAYS_ASK)) {
            if (activity instanceof TpaNoCheck) {
                // This repeats the ALWAYS_ASK and TpaNoCheck rule from onActivityResumed, so
                // direct callers are also kept from showing the dialog.
                return; // ignore alerts for objecst annotated with @TpaNoCheck
            }
            // seek for the root activity for the app
            while (activity.getParent() != null) {
                if(Config.debug()) Log.d(TAG,"-- get root activity loop");
                activity = activity.getParent();
            }

            // ask user whether to send the crash reports or not
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            // Compose alert dialog using crash dialog resource strings and set messages
            // The resource strings can be overridden by user application
            builder.setTitle(R.string.crash_dialog_title);
            builder.setMessage(R.string.crash_dialog_message);

            builder.setNegativeButton(R.string.crash_dialog_negative_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Passes false, which makes the task delete the stored reports.
                    AsyncHelper.executeAsyncTask(deleteOrSendCrashesTask, false);
                }
            });
            builder.setPositiveButton(R.string.crash_dialog_positive_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The send is started from a separate thread, so the AsyncTask is executed off
                    // the main thread.
                    Thread sendThread = new Thread() {
                        @Override
                        public void run() {
                            AsyncHelper.executeAsyncTask(deleteOrSendCrashesTask, true);
                        }
                    };
                    sendThread.start();
                }
            });

            // Show and render alert dialog according to prior configuration
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else if (Config.getCrashHandling().equals(CrashHandling.SILENT)) {
            // SILENT sends without asking. Any other mode except ALWAYS_ASK deletes the reports
            // without asking.
            AsyncHelper.executeAsyncTask(deleteOrSendCrashesTask, true);
        } else {
            AsyncHelper.executeAsyncTask(deleteOrSendCrashesTask, false);
        }
    }

    /**
     * Register event listener if configured to do so.
     */
    private static void registerHandler() {
        // DISABLED leaves the default handler untouched, even though register still records
        // customHandler.
        if (Config.getCrashHandling().equals(CrashHandling.DISABLED)) {
            return;
        }

        // get current handler
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (currentHandler != null && Config.debug()) {
            Log.d(Constants.TAG, "Current handler class = " + currentHandler.getClass().getName());
        }

        // register if not already registered
        if (currentHandler == null || currentHandler.getClass() != customHandler.getClass()) {
            if (Config.debug()) {
                Log.d(Constants.TAG, "Installing new handler of class = " + customHandler.getClass().getName());
            }
            Thread.setDefaultUncaughtExceptionHandler(customHandler);
        }
    }

    /**
     * Call TPACrashReporting stack trace cleanup procedure.
     */
    public static void deleteStackTraces() {
        TPACrashReporting.deleteStackTraces();
    }

    /**
     * Invoke TPACrashReporting upload crash log procedure for ALL stored stack traces.
     */
    public static void submitStackTraces() {
        // This lists every stored report at the moment of the call. Reports written later are not
        // part of this send.
        final String[] traces = TPACrashReporting.listErrorReports();
        TPACrashReporting.shipAllErrorReportsToTPA(traces);
    }
    /**
     * @return true if there are stack traces found locally.
     */
    public static boolean hasStackTraces() {
        return searchForStackTraces().length > 0;
    }

    /**
     * Divert stack trace fetching to TPACrashReporting
     * @return list of stack traces found.
     */
    public static String[] searchForStackTraces() {
        return TPACrashReporting.listErrorReports();
    }

}
