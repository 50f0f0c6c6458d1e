/*
 * Puts crash-report saving in front of another uncaught exception handler, which is given at
 * construction.
 */
package io.tpa.tpalib.ext;

import io.tpa.tpalib.TPACrashReporting;

/**
 * Stores a crash report for an uncaught exception, then hands the exception on to the handler
 * that was in place before.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler defaultHandler;

    public ExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The report is saved before the previous handler runs, because that handler may end the
        // process. With no previous handler, the exception goes no further.
        TPACrashReporting.saveCrashReport(thread, throwable);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
