/*
 * Four of the activity callbacks, with the activity and, for create and save, the state bundle;
 * start and stop go to ApplicationEventListener as counts instead.
 */
package io.tpa.tpalib.lifecycle;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity events passed on by {@link AppLifeCycle}.
 */
public interface ActivityEventListener {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);
}
