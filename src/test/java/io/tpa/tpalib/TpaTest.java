/*
 * Checks the crash and log reporting of the TPA library, started the way the app starts it,
 * against the tracking server area of the shared test server. startTpa and received also serve
 * FeedbackActivityTest. startTpa starts TPA and hooks its lifecycle listener into the current
 * Application. received polls the messages the server got, idling the main looper between polls.
 * The tests drive sessions with bare activities, because TPA acts on activities coming to the
 * front and leaving it.
 */
package io.tpa.tpalib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dk.alririo.bianayltics.BIAnalyticsManager;
import io.tpa.tpalib.ext.CrashManager;
import io.tpa.tpalib.ext.TpaLog;
import io.tpa.tpalib.lifecycle.AppEventListener;
import io.tpa.tpalib.protobuf.nano.ProtobufMessages;
import standin.server.StandInServer;
import standin.server.TpaHandler;

/** TPA crash reports and log lines, as the app starts TPA (BIAnalyticsManager), against the stand-in tracking server. */
@RunWith(RobolectricTestRunner.class)
public class TpaTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private TpaHandler tpa;

    /**
     * Starts TPA as the app does. TPA starts once a process and follows the activities of the Application it
     * started with, while Robolectric makes an Application for each test: it follows this test's one too.
     */
    public static void startTpa(Application app) throws Exception {
        BIAnalyticsManager.getInstance().AnalyticsInit(app);
        // Reads Application's private list of lifecycle callbacks by reflection, since no public
        // method tells whether a callback is registered.
        Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        callbacks.setAccessible(true);
        // Registers an AppEventListener only if none is there, so calling this twice on one
        // Application does not deliver each event twice.
        if (((List<?>) callbacks.get(app)).stream().noneMatch(c -> c instanceof AppEventListener)) {
            app.registerActivityLifecycleCallbacks(new AppEventListener());
        }
    }

    /** The first message the tracking server got that gives a value, waiting for it up to 10 s. */
    public static <T> T received(Function<ProtobufMessages.BaseMessage, T> value) throws InterruptedException {
        TpaHandler tpa = StandInServer.get().area(TpaHandler.class);
        // 100 rounds 100 ms apart make the 10 s; each round first idles the main looper, because
        // Robolectric runs posted work only when told to.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Scans from the oldest message each round, so the first match in arrival order wins;
            // a null from the function means no match.
            for (ProtobufMessages.BaseMessage message : tpa.messages) {
                T found = value.apply(message);
                if (found != null) return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("The tracking server got no such message");
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Clears the server's state for this test and takes the TPA area from the server that
        // reset returns.
        tpa = StandInServer.reset().area(TpaHandler.class);
        startTpa(app);
    }

    @Test
    public void aCrashIsStoredAndSentAtTheNextStart() throws Exception {
        // The exception goes uncaught on its own thread, and join waits until that thread has
        // died, so the stored trace can be checked right after.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("boom");
        }, "worker");
        worker.start();
        worker.join();
        assertTrue(CrashManager.hasStackTraces());

        // A new activity starting is what must send the stored crash.
        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
        ProtobufMessages.Issue issue = received(m -> m.issue != null && m.issue.report.contains("boom") ? m.issue : null);
        assertTrue(issue.fatal);
        assertEquals(IllegalStateException.class.getName(), issue.kind);
        assertTrue(issue.report.startsWith("Thread: worker"));
        // Sending runs in the background, so this waits up to 50 x 100 ms = 5 s for the stored
        // trace to go before checking that none is left.
        for (int i = 0; i < 50 && CrashManager.hasStackTraces(); i++) Thread.sleep(100);
        assertEquals(0, CrashManager.searchForStackTraces().length);
        next.pause().stop().destroy();
    }

    @Test
    public void logLinesAreShippedWhenTheAppLeavesTheFront() throws Exception {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        TpaLog.i("Pandora", "opened %s", "news");
        // Leaving the front, pause then stop, is what must ship the line.
        screen.pause().stop();
        ProtobufMessages.SessionLog line = received(m -> m.sessionLog != null && "opened news".equals(m.sessionLog.text) ? m.sessionLog : null);
        assertEquals("Pandora", line.tag);
        assertEquals("INFO", line.logLevel);
        screen.destroy();
    }

    @Test
    public void aLineWrittenInTheBackgroundGoesWithTheNextSession() throws Exception {
        // Written before any activity exists, so no session is open yet.
        TpaLog.w("Pandora", "in the background");
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        String session = received(m -> m.sessionStart != null ? m.sessionUuid : null);
        screen.pause().stop().destroy();
        ProtobufMessages.BaseMessage line = received(m -> m.sessionLog != null && "in the background".equals(m.sessionLog.text) ? m : null);
        assertEquals("WARNING", line.sessionLog.logLevel);
        // The line written in the background carries the uuid of the next session.
        assertEquals(session, line.sessionUuid);
    }
}
