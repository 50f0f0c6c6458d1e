/*
 * Result a notifications handler returns when it claims a message. The receiver service posts a
 * notification with this title and tap intent. When the ignore flag is set it posts nothing, but
 * other handlers and the default notification are still stopped from running. The flag starts
 * false, so notifications are posted unless a handler opts out.
 */
package dk.alririo.common.notifications;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

public class NotificationData {

    private PendingIntent notificationIntent;

    private String notificationTitle;

    private boolean ignoreNotification;

    public NotificationData(String notificationTitle, PendingIntent notificationIntent) {
        this.notificationTitle = notificationTitle;
        this.notificationIntent = notificationIntent;
    }

    @Nullable
    public PendingIntent getNotificationIntent() {
        return notificationIntent;
    }

    public void setNotificationIntent(PendingIntent notificationIntent) {
        this.notificationIntent = notificationIntent;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public boolean ignoreNotification() {
        return ignoreNotification;
    }

    /**
     * Sets whether the notification should be posted normally or silently dropped.
     *
     * @param ignoreNotification true for notification being ignored from a user's point of view
     */
    public void setIgnoreNotification(boolean ignoreNotification) {
        this.ignoreNotification = ignoreNotification;
    }
}
