/*
 * Builds the tap target for a notification that deep-links to the about content screen.
 * getTaskStackBuilder creates three Intents: the app's default notification activity, the settings
 * screen and a content screen keyed to the about feature. It stacks them so that Back goes from
 * content to settings and then to the default activity.
 */
package dk.alririo.pandora.notifications.model;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import dk.alririo.biappstandard.ui.settings.SettingsActivity;
import dk.alririo.bicontent.ui.ContentScreenActivity;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.notifications.model.INotificationModel;
import dk.alririo.pandora.R;

import java.io.Serializable;

/**
 * This is an example on how to deep link to a specific content-screen
 * through notifications
 */
public class ShowAboutScreen implements Serializable, INotificationModel {
    @Override
    public TaskStackBuilder getTaskStackBuilder(Context context) {
        // The bottom of the stack is whatever activity class the common application handler names
        // as the notification default.
        Intent intent = new Intent(context, BaseApplicationController.getInstance().getCommonApplicationHandler().getDefaultNotificationActivity());
        // NEW_TASK together with CLEAR_TASK starts the stack in a fresh task and drops any
        // activities already in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A timestamp action makes this Intent differ from earlier ones under Intent.filterEquals,
        // which compares actions.
        intent.setAction(Long.toString(System.currentTimeMillis()));

        Intent intentBiSettings = new Intent(context , SettingsActivity.class);
        intentBiSettings.setAction(Long.toString(System.currentTimeMillis()));

        Intent intentBiContent = new Intent(context , ContentScreenActivity.class);
        // The content screen is told which feature to show through an integer resource, and which
        // element through the "ABOUT" key.
        intentBiContent.putExtra("FEATURE_ID_KEY", context.getResources().getInteger(R.integer.about_content_feature_id));
        intentBiContent.putExtra("ELEMENT_KEY_KEY", "ABOUT");
        intentBiContent.setAction(Long.toString(System.currentTimeMillis()));

        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        // Order matters: this adds the default activity together with any parent activities
        // declared for it, and each later addNextIntent is pushed above it.
        taskStackBuilder.addNextIntentWithParentStack(intent);
        taskStackBuilder.addNextIntent(intentBiSettings);
        taskStackBuilder.addNextIntent(intentBiContent);
        return taskStackBuilder;
    }

    @Override
    public void syncNotificationData(Context context) {

    }
}
