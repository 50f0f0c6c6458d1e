/*
 * Declares a serializable notification contract that syncs its data through a context and builds
 * the back stack used to open it.
 */
package dk.alririo.common.notifications.model;

import android.content.Context;

import androidx.core.app.TaskStackBuilder;

import java.io.Serializable;

public interface INotificationModel extends Serializable {
    void syncNotificationData(Context context);

    TaskStackBuilder getTaskStackBuilder(Context context);
}
