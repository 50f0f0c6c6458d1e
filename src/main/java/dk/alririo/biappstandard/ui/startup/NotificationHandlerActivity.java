/*
 * Entry point for a tapped notification. After the same version-check gate as the launch screen,
 * it reads a Serializable payload from the DATA_KEY extra and routes it. Without a payload it
 * returns to the normal startup flow through ClientUpdateActivity. With one, it sends the payload
 * either through the login activity or directly to NotificationWithSyncHandlerActivity, depending
 * on which activities the controller tracks and whether the handler says they need login. Each
 * routing path finishes this activity afterwards.
 */
package dk.alririo.biappstandard.ui.startup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dk.alririo.biappstandard.R;
import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.common.notifications.activities.NotificationWithSyncHandlerActivity;
import dk.alririo.common.views.BaseActivity;

import java.io.Serializable;

public class NotificationHandlerActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_layout);
        findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (StandardApplicationController.getInstance().didPerformVersionCheck()) {
            advanceWithNotificationData();
        } else if (StandardApplicationController.getInstance().checkVersion()) {
            String text = getString(R.string.notification_screen_text);
            TextView infoTextView = findViewById(R.id.infoScreenText);
            infoTextView.setText(text);
        } else {
            advanceWithNotificationData();
        }
    }

    @Override
    public void nextAfterClientVersionCheck() {
        advanceWithNotificationData();
    }

    private void advanceWithNotificationData() {
        Bundle bundle = getIntent().getExtras();
        Serializable data = null;

        // A missing extras bundle, a missing key and a null value all end on the default path.
        if (bundle != null && bundle.containsKey("DATA_KEY")) {
            data = bundle.getSerializable("DATA_KEY");
        }
        if (data == null) {
            continueWithDefaultNotification();
        } else {
            continueWithNotification(data);
        }
    }

    public void continueWithDefaultNotification() {
        Intent intent = new Intent(getBaseContext(), ClientUpdateActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing ClientUpdateActivity in the task
        // and removes the activities above it, instead of stacking a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityWithAnimation(intent, AnimationType.NONE);
        finish();
    }

    public void continueWithNotification(Serializable data) {

        Activity lastStoppedActivity = StandardApplicationController.getInstance().getCurrentStoppedActivity();
        Activity lastActiveActivity = StandardApplicationController.getInstance().getCurrentActiveActivity();

        // confirmLogin starts true only when neither activity is tracked. The checks below can
        // only set it to true, never back to false.
        boolean confirmLogin = lastStoppedActivity == null && lastActiveActivity == null;
        if (lastActiveActivity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) lastActiveActivity;
            if (StandardApplicationController.getInstance().getStandardApplicationHandler().needsLogin(baseActivity)) {
                confirmLogin = true;
            }
        }

        // A null stopped activity forces login even when an active one exists. For example, active
        // present and stopped null gives the login path. The direct path therefore needs a stopped
        // activity, and neither tracked BaseActivity may report needsLogin.
        if (lastStoppedActivity != null) {
            if (lastStoppedActivity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) lastStoppedActivity;
                if (StandardApplicationController.getInstance().getStandardApplicationHandler().needsLogin(baseActivity)) {
                    confirmLogin = true;
                }
            }
        } else {
            confirmLogin = true;
        }

        if (confirmLogin) {
            // The payload travels inside the intent built by the login handler, so it is not lost
            // while the user logs in.
            startActivity(StandardApplicationController.getInstance().getLoginApplicationHandler().getLoginActivityIntent(this, data));
        } else {
            Intent intent = new Intent(getBaseContext(), NotificationWithSyncHandlerActivity.class);
            intent.putExtra("DATA_KEY", data);
            startActivity(intent);
        }

        // Suppresses the transition animation, matching the AnimationType.NONE used on the default
        // path.
        overridePendingTransition(0, 0);
        finish();
    }
}
