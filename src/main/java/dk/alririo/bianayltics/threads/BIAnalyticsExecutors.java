/*
 * Holds the single executor used for analytics work, a new CountlyThreadExecutor by default or one
 * injected by same-package code.
 */
package dk.alririo.bianayltics.threads;

import java.util.concurrent.Executor;

public class BIAnalyticsExecutors {

    private static final int THREAD_COUNT = 1;

    private final Executor countlyThread;

    BIAnalyticsExecutors(Executor countlyThread) {
        this.countlyThread = countlyThread;
    }

    public BIAnalyticsExecutors() {
        this(new CountlyThreadExecutor());
    }

    public Executor countlyThread() {
        return countlyThread;
    }
}
