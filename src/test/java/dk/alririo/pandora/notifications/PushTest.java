/*
 * Exercises push handling under Robolectric. FCMMessageReceiverService is called directly with
 * hand-built RemoteMessages, and posted notifications are read from the shadow
 * NotificationManager. Other tests check token registration against the StandInServer device
 * table. They also check where an opened notification is routed, depending on whether other
 * activities were built first, and how deep links from an in-app web page are handled.
 */
package dk.alririo.pandora.notifications;

import static dk.alririo.pandora.PandoraSession.nextScreen;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import dk.alririo.biannouncement.notifications.model.NewAnnouncement;
import dk.alririo.biappstandard.ui.settings.SettingsActivity;
import dk.alririo.biappstandard.ui.startup.ClientUpdateActivity;
import dk.alririo.bichat.notifications.model.ShowConversationMessage;
import dk.alririo.biideasstandard.notifications.model.ShowIdeaDetails;
import dk.alririo.binewsstandard.notifications.model.ShowNewsArticleDetails;
import dk.alririo.common.deeplink.DeepLinkManager;
import dk.alririo.common.notifications.activities.NotificationWithSyncHandlerActivity;
import dk.alririo.common.ui.InAppWebViewActivity;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.PandoraSession;
import dk.alririo.pandora.R;
import dk.alririo.pandora.notifications.activities.NotificationHandlerActivity;
import dk.alririo.pandora.notifications.activities.NotificationTestActivity;
import dk.alririo.pandora.notifications.model.NewNewsArticle;
import dk.alririo.pandora.notifications.model.ShowAboutScreen;
import dk.alririo.pandora.ui.startup.PandoraAzureLoginActivity;
import standin.server.PandoraHandler;

/** Push messages, the device registration, opening a notification (and the test screen), and the app's deep links. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final ApplicationController app = ApplicationController.getInstance();

    @Test
    public void newsIdeaChatAndAnnouncementMessagesPostNotificationsThatOpenTheirScreen() throws Exception {
        // Messages differ only in their data maps. models holds, at the same index, the class that
        // the opening intent of each message's notification must carry.
        RemoteMessage[] messages = {message("payload", "New article", "itemId", "5", "featureId", "1", "sourceId", "2"),
                message("payload", "New idea", "notificationType", "newIdea", "itemId", "6", "featureId", "4"),
                message("payload", "Hi Ann", "notificationType", "messageOnConversation", "conversationId", "8"),
                message("payload", "Store news", "newSplashPublished", "{\"splashId\":9}")};
        Class<?>[] models = {ShowNewsArticleDetails.class, ShowIdeaDetails.class, ShowConversationMessage.class, NewAnnouncement.class};
        ShadowNotificationManager posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        FCMMessageReceiverService service = Robolectric.setupService(FCMMessageReceiverService.class);
        for (int i = 0; i < messages.length; i++) {
            Thread.sleep(2); // the notification id is the time in ms
            service.onMessageReceived(messages[i]);
            // The notification is found by a title equal to the payload value, so the checks do
            // not rely on posting order.
            String payload = messages[i].getData().get("payload");
            Notification notification = posted.getAllNotifications().stream()
                    .filter(n -> payload.contentEquals(shadowOf(n).getContentTitle())).findFirst().get();
            assertEquals("Pandora_channel", notification.getChannelId());
            // contentIntent is a PendingIntent; its shadow exposes the wrapped Intent. That Intent
            // must target the handler activity and carry the model under DATA_KEY.
            Intent open = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(NotificationHandlerActivity.class.getName(), open.getComponent().getClassName());
            assertSame(models[i], open.getSerializableExtra("DATA_KEY").getClass());
        }
        // Exactly four means no message posted more than one notification.
        assertEquals(4, posted.size());
    }

    @Test
    public void aNewTokenIsRegisteredWithTheUsersInterestsAndTheOldOneDeregistered() throws Exception {
        PandoraHandler server = PandoraSession.signIn().area(PandoraHandler.class);
        FCMMessageReceiverService service = Robolectric.setupService(FCMMessageReceiverService.class);
        // Each new token is followed by an explicit refresh, which must report success.
        service.onNewToken("token-1");
        assertTrue(NotificationManagerUtils.performTokenRefresh(app));
        service.onNewToken("token-2");
        assertTrue(NotificationManagerUtils.performTokenRefresh(app));
        // After the second refresh the server holds only token-2, so the earlier registration was
        // removed, not kept beside it.
        assertEquals(List.of("token-2"), List.copyOf(server.devices.keySet()));
        JsonObject interest = server.devices.get("token-2").getAsJsonArray("interests").get(0).getAsJsonObject();
        assertEquals("splash_feature", interest.get("interestKey").getAsString());
    }

    @Test
    public void anOpenedNotificationGoesThroughLoginUnlessTheAppIsOpen() throws Exception {
        // With no other activity built earlier in this test, opening the handler leads to the
        // client update screen.
        Robolectric.buildActivity(NotificationHandlerActivity.class).setup();
        assertEquals(ClientUpdateActivity.class.getName(), nextScreen());

        // The test activity's started intent is captured and reused for both handler runs below.
        Robolectric.buildActivity(NotificationTestActivity.class).setup();
        Intent handler = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(NotificationHandlerActivity.class, handler).setup();
        // From here the route goes to the Azure login screen, and the notification model travels
        // on as NOTIFICATION_DATA_KEY.
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(PandoraAzureLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getSerializableExtra("NOTIFICATION_DATA_KEY") instanceof NewNewsArticle);

        // Once a SettingsActivity has been built, the same handler intent is routed to the sync
        // handler instead of login.
        Robolectric.buildActivity(SettingsActivity.class).setup();
        Robolectric.buildActivity(NotificationHandlerActivity.class, handler).setup();
        assertEquals(NotificationWithSyncHandlerActivity.class.getName(), nextScreen());
    }

    @Test
    public void theAboutDeepLinkOfAPageOpensTheAboutScreenAndOtherLinksAreNotTheApps() {
        Activity page = Robolectric.buildActivity(InAppWebViewActivity.class,
                new Intent().putExtra("WEB_BODY_KEY", "<a href=\"pandorago://about\">About</a>")).setup().get();
        WebView web = page.findViewById(R.id.successFactorsWebView);
        // Calling shouldOverrideUrlLoading directly plays the part of tapping the link. true means
        // the client took the URL itself, starting the handler with a ShowAboutScreen model and
        // finishing the page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "pandorago://about"));
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(NotificationHandlerActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getSerializableExtra("DATA_KEY") instanceof ShowAboutScreen);
        assertTrue(page.isFinishing());

        // An unknown host under the app's scheme and the known host under another scheme are both
        // refused.
        assertFalse(DeepLinkManager.decodeDeepLinkUrl(page, "pandorago://nowhere"));
        assertFalse(DeepLinkManager.decodeDeepLinkUrl(page, "othergo://about"));
    }

    /**
     * Arguments are key, value pairs. An odd count throws ArrayIndexOutOfBoundsException on the
     * last key.
     */
    private static RemoteMessage message(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("pandora@gcm");
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        return message.build();
    }
}
