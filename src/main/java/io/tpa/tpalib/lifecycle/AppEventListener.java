/*
 * Relays all seven activity callbacks to the AppLifeCycle singleton and does no work of its own;
 * it must be registered with the Application for anything to arrive. Start and stop drop the
 * activity, since AppLifeCycle only counts them.
 */
package io.tpa.tpalib.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Passes the application's activity callbacks on to {@link AppLifeCycle}.
 */
public class AppEventListener implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppLifeCycle.getInstance().activityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppLifeCycle.getInstance().activityStarted();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppLifeCycle.getInstance().activityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppLifeCycle.getInstance().activityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppLifeCycle.getInstance().activityStopped();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        AppLifeCycle.getInstance().activitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroy is the only path that can clear AppLifeCycle's current activity.
        AppLifeCycle.getInstance().activityDestroyed(activity);
    }
}
