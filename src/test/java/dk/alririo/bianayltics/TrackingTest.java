/*
 * Each test adds an enabled TPA manager and this instance's own BMP manager to the app's
 * SuperTrackingManager, then tracks through it or through the BMP manager directly and polls the
 * server's records for what TPA, Countly and BMP received. Countly's send threshold is lowered to
 * 1 around the tracking and set back to 10 afterwards, since Countly is one shared instance across
 * tests. The Realm opened in setUp is closed after each test.
 */
package dk.alririo.bianayltics;

import static dk.alririo.bmp.binews.NewsSyncTest.bmpSignIn;
import static io.tpa.tpalib.TpaTest.received;
import static io.tpa.tpalib.TpaTest.startTpa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dk.alririo.bianayltics.model.BMPEvent;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.PandoraSession;
import dk.alririo.pandora.ui.main.HomeActivity;
import io.realm.Realm;
import ly.count.android.sdk.Countly;
import standin.server.PandoraHandler;
import standin.server.StandInServer;
import standin.server.TpaHandler;

/** Events tracked through the app's SuperTrackingManager to TPA, Countly and BMP, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    private final ApplicationController app = (ApplicationController) RuntimeEnvironment.getApplication();
    private final SuperTrackingManager tracking = (SuperTrackingManager) app.getTrackingManager();
    /**
     * A fresh BMP manager per test, since JUnit makes a new instance of the class for each test.
     */
    private final BMPTrackingManager bmp = new BMPTrackingManager();
    private TpaHandler server;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        // The sign-in's result gives the TpaHandler, whose events and countly lists hold what BMP
        // and Countly received.
        server = bmpSignIn(app).area(TpaHandler.class);
        startTpa(app);
        TPATrackingManager tpa = new TPATrackingManager();
        tpa.setTrackingEnabled(true);
        tracking.addTrackingManager(tpa);
        bmp.setTrackingEnabled(true);
        tracking.addTrackingManager(bmp);
        // Opened here so each test can count stored BMPEvent rows; closed in close().
        realm = Realm.getDefaultInstance();
    }

    @After
    public void close() {
        realm.close();
    }

    private JsonObject sentToBmp(String eventName) throws InterruptedException {
        // Up to 100 tries 100 ms apart, about 10 s, returning the first event with the name.
        for (int i = 0; i < 100; i++) {
            for (JsonObject event : server.events.all()) if (eventName.equals(event.get("eventName").getAsString())) return event;
            Thread.sleep(100);
        }
        throw new AssertionError("BMP got no event " + eventName);
    }

    @Test
    public void anEventReachesTpaCountlyAndBmp() throws Exception {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // Countly sends its events at 10, every 60 s and when the app leaves the front (which other tests' open
        // screens may hold off in its process-wide count): here at once
        Countly.sharedInstance().setEventQueueSizeToSend(1);
        tracking.trackEventWithName("article_opened", "list", Collections.singletonMap("source", "Company news"));
        // Back to 10 right after, so later tracking in other tests queues as usual.
        Countly.sharedInstance().setEventQueueSizeToSend(10);
        assertTrue(sentToBmp("article_opened").get("eventDescription").getAsString().contains("Company news"));
        screen.pause().stop().destroy();
        // TPA files the tracked name as the event's category and the second argument as its name,
        // so category article_opened maps to list.
        assertEquals("list", received(m -> m.event != null && "article_opened".equals(m.event.category) ? m.event.name : null));
        // Polls for up to about 10 s, each poll also flushing Countly's stored requests.
        for (int i = 0; i < 100 && !countlyEvents().contains("article_opened"); i++) {
            Thread.sleep(100);
        }
        // The map passed to trackEventWithName arrives inside the request's events JSON.
        assertTrue(server.countly.stream().anyMatch(r -> String.valueOf(r.get("events")).contains("\"source\":\"Company news\"")));
    }

    /**
     * The events of every request that the Countly stand-in got, in order. First it has Countly send the requests it
     * holds, as its 60 s timer does: Countly starts its sender only when none is running, so a request stored while
     * the sender of earlier ones (another test's) is ending waits in its queue for the next tick.
     */
    private String countlyEvents() {
        Countly.sharedInstance().doStoredRequests();
        // Joined with no separator, so callers' regexes match across requests in arrival order.
        return server.countly.stream().map(r -> String.valueOf(r.get("events"))).collect(Collectors.joining());
    }

    /** In the background the app tracks the use duration and CLOSE_APP; back in front OPEN_APP, and it checks the client version. */
    @Test
    public void goingToTheBackgroundTracksTheUseDurationAndCloseAndComingBackTracksOpenAndChecksTheVersion() throws Exception {
        // ProcessLifecycleOwner is one per JVM here, and the applications of earlier tests stay its observers: drop them
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The private observer map is reached by reflection; keys are compared by identity with
        // this test's app.
        Field observers = LifecycleRegistry.class.getDeclaredField("mObserverMap");
        observers.setAccessible(true);
        for (Map.Entry<?, ?> observer : (Iterable<Map.Entry<?, ?>>) observers.get(process)) {
            if (observer.getKey() != app) process.removeObserver((LifecycleObserver) observer.getKey());
        }
        // Android creates the manifest's content providers as the process starts, Robolectric when their authority
        // is first asked for: the process lifecycle's, as the process starts
        app.getContentResolver().acquireContentProviderClient("dk.alririo.pandora.lifecycle-process").close();
        PandoraHandler backend = StandInServer.get().area(PandoraHandler.class);
        // Threshold 1 so APP_USE_DURATION, CLOSE_APP and OPEN_APP each leave as soon as tracked.
        Countly.sharedInstance().setEventQueueSizeToSend(1);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The first coming to the front makes one client-version check.
        assertTrue(PandoraSession.waitFor(() -> backend.checks.all().size() == 1));
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)); // the process stops 700 ms after its last screen
        // (?s) lets the dot cross line breaks; the pattern needs APP_USE_DURATION before CLOSE_APP
        // in the joined text.
        assertTrue(PandoraSession.waitFor(() -> countlyEvents().matches("(?s).*\"APP_USE_DURATION\".*\"CLOSE_APP\".*")));
        home.restart().resume();
        // Back in front, a second version check is expected.
        assertTrue(PandoraSession.waitFor(() -> backend.checks.all().size() == 2));
        // CLOSE_APP must come before OPEN_APP across all requests.
        assertTrue(PandoraSession.waitFor(() -> countlyEvents().matches("(?s).*\"CLOSE_APP\".*\"OPEN_APP\".*")));
        Countly.sharedInstance().setEventQueueSizeToSend(10);
        home.pause().stop().destroy(); // the process left in the background, for the tests after this one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    @Test
    public void bmpEventsAreStoredThenSentAndCleared() throws Exception {
        // With an interval of Long.MAX_VALUE the tracked events are expected still in Realm until
        // syncToServerNow.
        bmp.setSyncInterval(Long.MAX_VALUE);
        bmp.trackScreenDidAppearWithScreenName("News", null);
        bmp.trackEventWithName("news_opened", "from list", "{\"id\":1}");
        assertEquals(2, realm.where(BMPEvent.class).count());
        bmp.syncToServerNow();
        // A screen event is stored under SCREEN_OPEN_ACTION with the screen name as its JSON
        // description.
        assertEquals("{\"screenName\":\"News\"}", sentToBmp(BMPTrackingManager.SCREEN_OPEN_ACTION).get("eventDescription").getAsString());
        assertEquals("{\"id\":1}", sentToBmp("news_opened").get("eventDescription").getAsString());
        // Sent events are deleted from Realm.
        assertEquals(0, realm.where(BMPEvent.class).count());
        // events that the server refuses are kept for the next sync
        StandInServer.get().expireSessions();
        bmp.trackEventWithName("news_closed", "", (Map<String, String>) null);
        bmp.syncToServerNow();
        // After expireSessions the row is still there and the server still holds only the two
        // earlier events.
        assertEquals(1, realm.where(BMPEvent.class).equalTo("actionName", "news_closed").count());
        assertEquals(2, server.events.all().size());
    }

    @Test
    public void onlyEnabledManagersAreToldWhileTrackingIsOnAndOnlyNamedEvents() {
        bmp.setSyncInterval(Long.MAX_VALUE);
        tracking.setTrackingEnabled(false);
        tracking.trackEventWithName("a", "", (Map<String, String>) null);
        tracking.setTrackingEnabled(true);
        bmp.setTrackingEnabled(false);
        tracking.trackEventWithName("b", "", (Map<String, String>) null);
        bmp.setTrackingEnabled(true);
        tracking.trackEventWithName("", "", (Map<String, String>) null);
        // a was dropped with tracking off, b with BMP off and the empty name by the name check, so
        // no row exists.
        assertEquals(0, realm.where(BMPEvent.class).count());
        tracking.trackEventWithName("c", "", (Map<String, String>) null);
        // c is the only row, so findFirst returns it.
        assertEquals("c", realm.where(BMPEvent.class).findFirst().getActionName());
    }
}
