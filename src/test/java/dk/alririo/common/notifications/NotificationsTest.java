/*
 * Feeds built push messages to the app's FCM receiving service and reads what the shadow
 * notification manager ends up holding. It then starts the notification-with-sync screen and lists
 * the screens it opens, oldest first. Notifications are read from the Robolectric shadow of the
 * notification manager, and screen launches from the application's queue of started activities.
 * Every message must go through receive, which spaces messages in time so that each one gets its
 * own notification id.
 */
package dk.alririo.common.notifications;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import dk.alririo.biannouncement.model.AnnouncementModel;
import dk.alririo.biannouncement.notifications.model.NewAnnouncement;
import dk.alririo.biappstandard.ui.settings.SettingsActivity;
import dk.alririo.bicontent.ui.ContentScreenActivity;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.notifications.activities.NotificationWithSyncHandlerActivity;
import dk.alririo.pandora.notifications.FCMMessageReceiverService;
import dk.alririo.pandora.notifications.activities.NotificationHandlerActivity;
import dk.alririo.pandora.notifications.model.ShowAboutScreen;
import dk.alririo.pandora.ui.main.HomeActivity;
import io.realm.Realm;

/** Push messages as the app's FCM service receives them, and the screen that opens a notification after a sync. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Both fields are created for each test instance, so each test reads the notification manager
     * of the application Robolectric set up for that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * Builds the message and hands it to a newly set-up service instance, in the way the system
     * delivers it; each call creates its own service.
     */
    private void receive(RemoteMessage.Builder message) throws InterruptedException {
        // Two messages built in the same millisecond would share an id, and the later notification
        // would replace the earlier one, so the size checks below would see one notification
        // instead of two.
        Thread.sleep(2); // the notification id is the time in ms
        Robolectric.setupService(FCMMessageReceiverService.class).onMessageReceived(message.build());
    }

    @Test
    public void pushMessagesArePostedByTheHandlerThatClaimsThemElseAsADefaultNotification() throws InterruptedException {
        // A message with only a payload is posted as the default notification: the app name as
        // title, the payload as text, on the app's channel.
        receive(new RemoteMessage.Builder("pandora@gcm").addData("payload", "Maintenance tonight"));
        Notification plain = notifications.getAllNotifications().get(0);
        assertEquals("Pandora", shadowOf(plain).getContentTitle());
        assertEquals("Maintenance tonight", shadowOf(plain).getContentText());
        assertEquals("Pandora_channel", plain.getChannelId());

        RemoteMessage.Builder announcement = new RemoteMessage.Builder("pandora@gcm")
                .addData("payload", "New announcement").addData("newSplashPublished", "{\"splashId\":7}");
        receive(announcement);
        assertEquals(2, notifications.size());
        // The test does not rely on the manager's list order; the new notification is found as the
        // one that is not the first.
        Notification claimed = notifications.getAllNotifications().stream().filter(n -> n != plain).findFirst().get();
        assertEquals("New announcement", shadowOf(claimed).getContentTitle());
        // The tap intent carries the parsed announcement as a serializable extra under DATA_KEY,
        // so the 7 in the JSON arrives as getSplashId() returning 7.
        Intent open = shadowOf(claimed.contentIntent).getSavedIntent();
        assertEquals(NotificationHandlerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(7, ((NewAnnouncement) open.getSerializableExtra("DATA_KEY")).getSplashId());

        // a claimed message that its handler ignores (the announcement is read) posts nothing at all
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            // Receiving the announcement stored an AnnouncementModel with serverId 7; once it is
            // marked read, the same message is ignored.
            realm.executeTransaction(r -> r.where(AnnouncementModel.class).equalTo("serverId", 7L).findFirst().setAlreadyRead(true));
        }
        receive(announcement);
        assertEquals(2, notifications.size());
    }

    /**
     * Starts the screen with the given intent, waits for its background sync, then drains the
     * application's started-activity queue and returns the class names in start order.
     */
    private List<String> startedAfterSync(Intent intent) throws InterruptedException {
        Robolectric.buildActivity(NotificationWithSyncHandlerActivity.class, intent).setup();
        // the screen's sync runs on AsyncTask's serial executor, which runs this only after it has started every screen
        CountDownLatch synced = new CountDownLatch(1);
        AsyncTask.execute(synced::countDown);
        // The ten-second bound makes a stuck sync fail the test instead of hanging it.
        assertTrue(synced.await(10, TimeUnit.SECONDS));
        // Runs any work the sync posted to the main thread, such as starting the next screens,
        // before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> started = new ArrayList<>();
        // getNextStartedActivity hands back the newest intent first and returns null once the
        // queue is empty, so inserting each name at index 0 reverses the list.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, next.getComponent().getClassName()); // oldest first
        return started;
    }

    @Test
    public void notificationScreenSyncsThenOpensTheNotifiedScreenOrHome() throws InterruptedException {
        // ShowAboutScreen leads to Home, then Settings, then the content screen, started in that
        // order; an intent with no DATA_KEY starts only Home.
        List<String> about = startedAfterSync(new Intent().putExtra("DATA_KEY", new ShowAboutScreen()));
        assertEquals(List.of(HomeActivity.class.getName(), SettingsActivity.class.getName(), ContentScreenActivity.class.getName()), about);
        assertEquals(List.of(HomeActivity.class.getName()), startedAfterSync(new Intent()));
    }
}
