/*
 * Serializable notification model that opens the news list for one feature. It builds a
 * single-intent task stack for the default notification activity, using action code 19 and the
 * feature id cast to int. sourceId is not read here, and syncNotificationData does nothing.
 */
package dk.alririo.binewsstandard.notifications.model;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.notifications.model.INotificationModel;

import java.io.Serializable;

public class ShowNewsList implements Serializable, INotificationModel {
    public long sourceId, featureId;

    @Override
    public TaskStackBuilder getTaskStackBuilder(Context context) {
        Intent newsIntent = new Intent(context, BaseApplicationController.getInstance().getCommonApplicationHandler().getDefaultNotificationActivity());
        newsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        newsIntent.putExtra("notificationAction", 19);
        newsIntent.putExtra("LIST_FEATURE_ID_KEY", (int) featureId);
        // The time-based action keeps each intent distinct, so an earlier PendingIntent is not
        // reused.
        newsIntent.setAction(Long.toString(System.currentTimeMillis()));

        TaskStackBuilder builder = TaskStackBuilder.create(context);
        builder.addNextIntentWithParentStack(newsIntent);
        return builder;
    }

    @Override
    public void syncNotificationData(Context context) {

    }
}
