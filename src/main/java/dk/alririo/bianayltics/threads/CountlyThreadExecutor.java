/*
 * Runs every submitted command on one background thread, one at a time in submission order; each
 * instance owns its own thread.
 */
package dk.alririo.bianayltics.threads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CountlyThreadExecutor implements Executor {

    private final Executor mCountlyExecutor;

    public CountlyThreadExecutor() {
        mCountlyExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void execute(Runnable command) {
        mCountlyExecutor.execute(command);
    }
}
