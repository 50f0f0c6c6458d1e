/*
 * Holds one process-wide instance whose state is fed only by AppEventListener's calls: resume
 * records the current activity, destroy clears it, and start and stop move a counter whose
 * crossings of zero fire the application listeners. Activity listeners get create, resume, pause
 * and save in the order Android delivers them. Listeners are only ever added, never removed.
 */
package io.tpa.tpalib.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Knows the activity in front and whether the app is in front, from the events that
 * {@link AppEventListener} passes on, and tells the listeners of the library.
 */
public class AppLifeCycle {
    private static final AppLifeCycle instance = new AppLifeCycle();

    /**
     * Copy-on-write lists iterate over a snapshot, so a listener added during a dispatch neither
     * throws nor joins that dispatch.
     */
    private final List<ActivityEventListener> activityListeners = new CopyOnWriteArrayList<>();
    private final List<ApplicationEventListener> applicationListeners = new CopyOnWriteArrayList<>();
    /**
     * Weak, so holding the front activity never keeps a finished one alive; get() may return null
     * once the activity is collected, even before destroy arrives.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * Started minus stopped activities; for example start A (1, started fired), start B (2), stop
     * A (1), stop B (0, ending fired).
     */
    private int startedActivities;

    public static AppLifeCycle getInstance() {
        return instance;
    }

    public void add(ActivityEventListener listener) {
        activityListeners.add(listener);
    }

    public void add(ApplicationEventListener listener) {
        applicationListeners.add(listener);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /**
     * Expects a non-null activity.
     */
    public boolean isActivityValid(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    void activityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityEventListener listener : activityListeners) {
            listener.onActivityCreated(activity, savedInstanceState);
        }
    }

    void activityStarted() {
        if (startedActivities++ == 0) {
            for (ApplicationEventListener listener : applicationListeners) {
                listener.started();
            }
        }
    }

    void activityResumed(Activity activity) {
        // Set before the listeners run, so a listener calling getCurrentActivity already sees this
        // activity.
        currentActivity = new WeakReference<>(activity);
        for (ActivityEventListener listener : activityListeners) {
            listener.onActivityResumed(activity);
        }
    }

    void activityPaused(Activity activity) {
        for (ActivityEventListener listener : activityListeners) {
            listener.onActivityPaused(activity);
        }
    }

    void activitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityEventListener listener : activityListeners) {
            listener.onActivitySaveInstanceState(activity, outState);
        }
    }

    /**
     * An activity that started before the library was registered is not counted.
     */
    void activityStopped() {
        // The greater-than-zero test keeps the counter from going negative, so the next start
        // still reads 0 and fires started.
        if (startedActivities > 0 && --startedActivities == 0) {
            for (ApplicationEventListener listener : applicationListeners) {
                listener.ending();
            }
        }
    }

    void activityDestroyed(Activity activity) {
        // Compared by identity, so destroying an older activity after a newer one resumed leaves
        // the newer one current.
        if (currentActivity.get() == activity) {
            currentActivity.clear();
        }
    }
}
