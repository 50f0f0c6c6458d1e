/*
 * Finds the task stack to launch for a notification payload by asking the registered handlers in
 * array order and keeping the first non-null builder. It returns null when the payload is null, no
 * handlers are registered, or none of them recognizes the payload.
 */
package dk.alririo.common.notifications;

import android.content.Context;

import androidx.core.app.TaskStackBuilder;

import dk.alririo.common.BaseApplicationController;

import java.io.Serializable;

public class NotificationTaskBuilderUtils {

    public static TaskStackBuilder getTaskStackBuilder(Context context, Serializable data){
        TaskStackBuilder taskStackBuilder = null;
        if(data != null) {
            final BaseNotificationsHandler[] notificationsHandlers =
                    BaseApplicationController.getInstance().getCommonApplicationHandler().getNotificationsHandlers();
            if (notificationsHandlers != null) {
                for (BaseNotificationsHandler handlerItem : notificationsHandlers) {
                    taskStackBuilder = handlerItem.getTaskStackBuilder(context, data);
                    if (taskStackBuilder != null)
                        break;
                }
            }
        }
        return taskStackBuilder;
    }
}
