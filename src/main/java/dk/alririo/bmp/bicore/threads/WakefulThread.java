/*
 * Looper thread tied to a wake lock that the caller supplies. onPreExecute runs once the looper is
 * ready, and onPostExecute releases the lock when the loop ends or setup fails, then calls
 * onUnlocked.
 */
package dk.alririo.bmp.bicore.threads;

import android.os.HandlerThread;
import android.os.PowerManager;

/**
 * Looper thread that holds a wake lock while it runs and releases it when its looper quits.
 */
public abstract class WakefulThread extends HandlerThread {

    private final PowerManager.WakeLock lock;

    public WakefulThread(PowerManager.WakeLock lock, String name) {
        super(name);
        this.lock = lock;
    }

    protected void onPreExecute() {
    }

    protected void onPostExecute() {
        // isHeld is checked again because a reference-counted lock that was acquired more than
        // once stays held after one release, and onUnlocked runs only once the lock is free.
        if (lock.isHeld()) {
            lock.release();
        }
        if (!lock.isHeld()) {
            onUnlocked();
        }
    }

    protected abstract void onUnlocked();

    @Override
    protected void onLooperPrepared() {
        try {
            onPreExecute();
        } catch (RuntimeException e) {
            onPostExecute();
            throw e;
        }
    }

    @Override
    public void run() {
        try {
            super.run();
        } finally {
            onPostExecute();
        }
    }
}
