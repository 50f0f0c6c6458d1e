/*
 * Drives the announcement feature end to end against the server: announcements are created there,
 * synced into Realm through SyncWithDBAnnouncementManager or a push, and opened in
 * AnnouncementsActivity, whose title, body and action button are checked. setUp signs in and
 * empties the AnnouncementModel table, so each test sees only its own rows. Stored rows are read
 * back as detached copies, and pushes mark a row for forced update so the screen fetches it again.
 */
package dk.alririo.biannouncement;

import static dk.alririo.bilogin.LoginTest.waitFor;
import static dk.alririo.pandora.PandoraSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dk.alririo.biannouncement.model.AnnouncementModel;
import dk.alririo.biannouncement.notifications.AnnouncementNotificationHandler;
import dk.alririo.biannouncement.notifications.model.NewAnnouncement;
import dk.alririo.biannouncement.services.utils.SyncWithDBAnnouncementManager;
import dk.alririo.biannouncement.ui.AnnouncementsActivity;
import dk.alririo.bilogin.LoginTest;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.pandora.ui.main.HomeActivity;
import io.realm.Realm;
import standin.server.AnnouncementsHandler;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {

    /**
     * One hour in ms, 60 × 60 × 1000.
     */
    private static final long HOUR = 3600000;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The feature id every server announcement and sync here is made under.
     */
    private final int featureId = app.getResources().getInteger(R.integer.announcement_feature_id);
    private AnnouncementsHandler server;

    @Before
    public void setUp() throws Exception {
        server = LoginTest.startServer().area(AnnouncementsHandler.class);
        LoginTest.signIn();
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            realm.executeTransaction(r -> r.where(AnnouncementModel.class).findAll().deleteAllFromRealm());
        }
    }

    private long add(String headline, Date start, Date end) {
        // Fixed body with a line break and no action link; a null end is passed through as is.
        return server.announcement(featureId, headline, "Friday\nat four", start, end, null).get("id").getAsLong();
    }

    private static AnnouncementModel stored(long serverId) {
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            AnnouncementModel model = realm.where(AnnouncementModel.class).equalTo("serverId", serverId).findFirst();
            // Copied out of Realm so the result stays readable after the realm closes; null when
            // no row has that serverId.
            return model == null ? null : realm.copyFromRealm(model);
        }
    }

    private static String shown(AnnouncementsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The sync stores the published announcement unread and the home screen opens it when it comes to the front; an
     * expired one it does not open. (AnnouncementsActivity can also fetch it itself when started without one stored,
     * but then its analytics event reads the announcement before it is loaded and the screen crashes; the app always
     * starts it with a stored one.)
     */
    @Test
    public void theHomeScreenShowsThePublishedAnnouncementUntilItIsClosed() throws Exception {
        long now = System.currentTimeMillis();
        // Published an hour ago with no end date.
        long id = add("Summer party", new Date(now - HOUR), null);
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            SyncWithDBAnnouncementManager.getPublishedAnnouncement(app, realm, featureId);
            // Stores a second one that ended an hour ago, after starting 48 h ago.
            SyncWithDBAnnouncementManager.getAnnouncementById(app, realm, featureId, add("Spring party", new Date(now - 48 * HOUR), new Date(now - HOUR)));
        }
        // The intent read next is the one the home screen started while being set up.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup().pause();
        Intent open = shadowOf(app).getNextStartedActivity();
        AnnouncementsActivity screen = Robolectric.buildActivity(AnnouncementsActivity.class, open).setup().get();
        assertEquals("Summer party", shown(screen, R.id.splashTitle));
        assertEquals("Friday\nat four", shown(screen, R.id.splashBody));
        // Showing the announcement marks it read.
        assertTrue(stored(id).isAlreadyRead());
        View close = screen.findViewById(R.id.actionButton);
        assertTrue(close.isShown() && texts(close).contains(app.getString(R.string.announcementCloseButtonTitle)));
        close.performClick();
        assertTrue(screen.isFinishing());
        home.resume();
        // Back in front, neither the read announcement nor the expired one starts the screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        // the app tells the server which announcements were read, so this one is not published to it again
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            assertNull(SyncWithDBAnnouncementManager.getPublishedAnnouncement(app, realm, featureId));
        }
    }

    @Test
    public void anAnnouncementPushOpensItFromTheServerAndAReadOneIsIgnored() throws Exception {
        long id = add("New canteen", new Date(System.currentTimeMillis() - HOUR), null);
        // The push payload carries the announcement id as JSON under NEW_SPLASH_PUBLISHED_KEY.
        RemoteMessage push = new RemoteMessage.Builder("pandora").addData("payload", "New announcement")
                .addData(AnnouncementNotificationHandler.NEW_SPLASH_PUBLISHED_KEY, "{\"splashId\":" + id + "}").build();
        // Not yet read, so the push is handled, and the row is flagged for forced update.
        assertFalse(new AnnouncementNotificationHandler().treatNotification(app, push, 41).ignoreNotification());
        assertTrue(stored(id).isForceUpdate());

        NewAnnouncement opened = new NewAnnouncement();
        opened.setSplashId(id);
        // The last intent of the notification's task stack is the announcement screen; the earlier
        // ones form its back stack.
        Intent[] stack = opened.getTaskStackBuilder(app).getIntents();
        AnnouncementsActivity screen = Robolectric.buildActivity(AnnouncementsActivity.class, stack[stack.length - 1]).setup().get();
        // waitFor, since the screen fetches the flagged announcement before showing it.
        waitFor(() -> shown(screen, R.id.splashTitle).equals("New canteen"));
        assertTrue(stored(id).isAlreadyRead());
        // Same payload under a new notification id, now ignored because the announcement is read.
        assertTrue(new AnnouncementNotificationHandler().treatNotification(app, push, 42).ignoreNotification());
    }

    /** Stores the announcement as the server has it now, for openUpdated. */
    private void store(long id) throws Exception {
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            SyncWithDBAnnouncementManager.getAnnouncementById(app, realm, featureId, id);
        }
    }

    /** Has a push flag the stored announcement for update and opens it: the screen fetches it again. */
    private AnnouncementsActivity openUpdated(long id, int notificationId) throws Exception {
        RemoteMessage push = new RemoteMessage.Builder("pandora").addData("payload", "New announcement")
                .addData(AnnouncementNotificationHandler.NEW_SPLASH_PUBLISHED_KEY, "{\"splashId\":" + id + "}").build();
        // Each call passes its own notification id, e.g. 51 and 52.
        new AnnouncementNotificationHandler().treatNotification(app, push, notificationId);
        assertTrue(stored(id).isForceUpdate());
        AnnouncementsActivity screen = Robolectric.buildActivity(AnnouncementsActivity.class,
                new Intent(app, AnnouncementsActivity.class).putExtra(AnnouncementsActivity.ANNOUNCEMENT_ID_KEY, id)).setup().get();
        // Waits until the screen has fetched and shown it.
        waitFor(() -> stored(id).isAlreadyRead());
        return screen;
    }

    /** The button follows the fetched announcement: its link opens, and without one it closes the screen. */
    @Test
    public void theButtonOfAnUpdatedAnnouncementFollowsTheFetchedLink() throws Exception {
        long now = System.currentTimeMillis();
        // Created with an action link, unlike those from add.
        long withLink = server.announcement(featureId, "Canteen menu", "Soup", new Date(now - HOUR), null, "https://example.com/menu").get("id").getAsLong();
        store(withLink);
        AnnouncementsActivity screen = openUpdated(withLink, 51);
        View button = screen.findViewById(R.id.actionButton);
        // With a link the button shows the continue text.
        assertTrue(texts(button).contains(app.getString(R.string.announcementContinueButtonTitle)));
        button.performClick();
        // Following the link leaves the screen open; the link becomes the data of the next started
        // activity.
        assertFalse(screen.isFinishing());
        assertEquals("https://example.com/menu", String.valueOf(shadowOf(app).getNextStartedActivity().getData()));

        long linkRemoved = server.announcement(featureId, "Gym hours", "Open late", new Date(now - HOUR), null, "https://example.com/gym").get("id").getAsLong();
        store(linkRemoved);
        // The stored row keeps the link; only the server's copy loses it, so the close text below
        // proves the fetch replaced the stored one.
        server.announcements.get(linkRemoved).remove("actionUrl");
        screen = openUpdated(linkRemoved, 52);
        button = screen.findViewById(R.id.actionButton);
        assertTrue(texts(button).contains(app.getString(R.string.announcementCloseButtonTitle)));
        button.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anExpiredAnnouncementShowsAsExpiredAndIsClearedAtTheNextSync() throws Exception {
        long now = System.currentTimeMillis();
        // Ended an hour ago.
        long old = add("Spring party", new Date(now - 48 * HOUR), new Date(now - HOUR));
        // Running from an hour ago to an hour from now.
        long running = add("Summer party", new Date(now - HOUR), new Date(now + HOUR));
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            SyncWithDBAnnouncementManager.getAnnouncementById(app, realm, featureId, old);
            SyncWithDBAnnouncementManager.getAnnouncementById(app, realm, featureId, running);
        }
        AnnouncementsActivity screen = Robolectric.buildActivity(AnnouncementsActivity.class,
                new Intent(app, AnnouncementsActivity.class).putExtra(AnnouncementsActivity.ANNOUNCEMENT_ID_KEY, old)).setup().get();
        // Opened by id, the expired one shows the expired headline instead of its own.
        assertEquals(app.getString(R.string.announcementExpiredHeadline), shown(screen, R.id.splashTitle));

        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            SyncWithDBAnnouncementManager.clearDataForExpiredEntries(realm);
        }
        assertNull(stored(old));
        // The running one survives the clean-up.
        assertEquals("Summer party", stored(running).getHeadline());
    }
}
