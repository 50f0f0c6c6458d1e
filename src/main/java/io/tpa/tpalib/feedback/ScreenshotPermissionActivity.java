/*
 * Stores the system MediaProjectionManager in FeedbackManager, starts the screen capture consent
 * prompt, and passes the result on before finishing.
 */
package io.tpa.tpalib.feedback;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

/**
 * An invisible screen that asks the user to allow screen capture and hands the answer to
 * {@link FeedbackManager}, which takes the screenshot when the app's screen is back.
 */
public class ScreenshotPermissionActivity extends Activity {
    private static final int REQUEST_SCREENSHOT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FeedbackManager.mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        // Runs only on a fresh start. After the activity is recreated the request is already
        // pending, so asking again would show a second prompt.
        if (savedInstanceState == null) {
            startActivityForResult(FeedbackManager.mediaProjectionManager.createScreenCaptureIntent(), REQUEST_SCREENSHOT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A denial or missing data passes null. An accepted result passes a clone of the returned
        // intent.
        FeedbackManager.setScreenshotPermission(resultCode == RESULT_OK && data != null ? (Intent) data.clone() : null);
        finish();
    }
}
