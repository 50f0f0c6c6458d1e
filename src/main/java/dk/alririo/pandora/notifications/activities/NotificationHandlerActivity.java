/*
 * Handles an opened notification: it shows the splash layout with a spinner, reads a Serializable
 * payload from the DATA_KEY extra and forwards it. With no payload it opens ClientUpdateActivity.
 * Otherwise continueWithNotification looks at the application's current active and stopped
 * activities and sends the payload to the login activity or straight to
 * NotificationWithSyncHandlerActivity. Each path starts the next screen without a transition
 * animation and finishes this one.
 */
package dk.alririo.pandora.notifications.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dk.alririo.biappstandard.ui.startup.ClientUpdateActivity;
import dk.alririo.bilogin.BaseLoginApplicationHandler;
import dk.alririo.bilogin.ILoginApplication;
import dk.alririo.bilogin.views.activities.AzureLoginActivity;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.common.notifications.activities.NotificationWithSyncHandlerActivity;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.R;

import java.io.Serializable;

/**
 * Routes an opened notification either through the login activity or directly to
 * NotificationWithSyncHandlerActivity, depending on which activities are currently open.
 */

public class NotificationHandlerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_layout);
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        Bundle bundle = getIntent().getExtras();
        Serializable serializable = null;
        // getExtras is null when the intent carries no extras, and a missing key also leads to the
        // default path.
        if(bundle != null){
            if (bundle.containsKey("DATA_KEY")) {
                serializable = (Serializable) bundle.getSerializable("DATA_KEY");
            }
        }

        if (serializable == null) {
            continueWithDefaultNotification();
        } else {
            continueWithNotification(serializable);
        }
    }

    public void continueWithDefaultNotification() {

        Intent intent = new Intent(getBaseContext(), ClientUpdateActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing ClientUpdateActivity in the task and drops
        // the activities above it, rather than stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    public void continueWithNotification(Serializable serializable){

        Activity stoppedActivity = ApplicationController.getInstance().getCurrentStoppedActivity();
        Activity currentActivity = ApplicationController.getInstance().getCurrentActiveActivity();

        boolean noActivityOpen = stoppedActivity == null && currentActivity == null;
        boolean activeIsSpecial = (currentActivity != null && (currentActivity instanceof ClientUpdateActivity
                || currentActivity instanceof AzureLoginActivity
                || currentActivity instanceof NotificationTestActivity));
        // A null stopped activity counts as special, so an ordinary active activity with nothing
        // stopped still takes the login route.
        boolean stoppedIsSpecial = (stoppedActivity == null || (stoppedActivity instanceof ClientUpdateActivity
                || stoppedActivity instanceof AzureLoginActivity
                || stoppedActivity instanceof NotificationTestActivity));

        boolean synchronizationHasPriority = noActivityOpen || activeIsSpecial || stoppedIsSpecial;

        if (synchronizationHasPriority) {

            // The application must implement ILoginApplication, or this cast throws
            // ClassCastException.
            BaseLoginApplicationHandler baseLoginApplicationHandler = ((ILoginApplication) (BmpApplication.getInstance())).getLoginApplicationHandler();
            Intent loginIntent = new Intent(getBaseContext(), baseLoginApplicationHandler.getLoginActivityClass());
            // The login activity receives the payload under NOTIFICATION_DATA_KEY, a different key
            // from the DATA_KEY used for the sync handler.
            loginIntent.putExtra("NOTIFICATION_DATA_KEY", serializable);
            startActivity(loginIntent);
            overridePendingTransition(0, 0);
            finish();
        } else {
            Intent intent = new Intent(getBaseContext(), NotificationWithSyncHandlerActivity.class);
            intent.putExtra("DATA_KEY", serializable);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        }

    }

}
