/*
 * Holds one static helper that starts an AsyncTask on the shared thread-pool executor with the
 * given parameters.
 */
package io.tpa.tpalib.utils;

import android.os.AsyncTask;

public class AsyncHelper {

    /**
     * Runs the task on the thread pool, so that tasks of the library run side by side instead of
     * one after another on the serial executor.
     */
    @SafeVarargs
    public static <P> void executeAsyncTask(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
