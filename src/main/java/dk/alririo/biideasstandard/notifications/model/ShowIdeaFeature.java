/*
 * Notification model that opens the idea list for one feature. It builds a single-screen task
 * stack from the featureId field and needs no data sync.
 */
package dk.alririo.biideasstandard.notifications.model;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.notifications.model.INotificationModel;

import java.io.Serializable;

public class ShowIdeaFeature implements Serializable, INotificationModel {

    public long featureId;

    @Override
    public TaskStackBuilder getTaskStackBuilder(Context context) {
        Intent list = new Intent(context,  ((BaseApplicationController)BaseApplicationController.getInstance()).getCommonApplicationHandler().getDefaultNotificationActivity());
        list.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Uses action code 32 where ShowIdeaDetails uses 31, with the same feature extra,
        // fresh-task flags and time-based action.
        list.putExtra("notificationAction", 32);
        list.putExtra("IDEAS_LIST_FEATURE_ID_KEY", (int) featureId);
        list.setAction(Long.toString(System.currentTimeMillis()));

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(list);

        return stackBuilder;
    }

    @Override
    public void syncNotificationData(Context context) {
        // No sync required
    }
}
