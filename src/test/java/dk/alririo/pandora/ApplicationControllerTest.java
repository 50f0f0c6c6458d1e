/*
 * Checks the Application that Robolectric builds from the manifest, and the launcher flow. The
 * first test confirms the singleton, both tracking flags and every feature handler. It also checks
 * that Dagger injection hands the app itself to an activity as its Realm provider, and that
 * opening the encrypted Realm at a lower schema version throws. The second test starts the
 * StandInServer, resolves and launches the manifest's launcher activity, and polls until a client
 * check reaches the server and a next activity is started.
 */
package dk.alririo.pandora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dagger.android.AndroidInjection;
import dk.alririo.biappstandard.ui.startup.ClientUpdateActivity;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.biappstandard.preferences.NonClearableUserPreferences;
import dk.alririo.pandora.ui.startup.PandoraGetAzureInfoActivity;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import standin.server.PandoraHandler;
import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplicationControllerTest {

    @Test
    public void startsFromTheManifestWithRealmHandlersTrackingAndInjection() {
        // RuntimeEnvironment returns the Application created from the manifest, so it must be the
        // very object the static getInstance hands out.
        ApplicationController app = (ApplicationController) RuntimeEnvironment.getApplication();
        assertSame(app, ApplicationController.getInstance());
        assertTrue(app.getTrackingManager().getTrackingEnabled() && app.getTrackingManager().isAutoTrackingEnabled());
        // Each handler getter only has to return non-null; the order of the array carries no
        // meaning.
        for (Object handler : new Object[]{app.getLoginApplicationHandler(), app.getTermsAndConditionsApplicationHandler(),
                app.getStandardApplicationHandler(), app.getCommonApplicationHandler(), app.getNewsApplicationHandler(),
                app.getNewsStandardsApplicationHandler(), app.getReactionsStandardsApplicationHandler(),
                app.getIdeasStandardApplicationHandler(), app.getIntroFlowStandardsApplicationHandler(),
                app.getYammerApplicationHandler(), app.getSharepointApplicationHandler(),
                app.getContentStandardApplicationHandler(), app.getChatStandardApplicationHandler()}) {
            assertNotNull(handler);
        }
        // The activity is built without setup, so injection is triggered by hand. Afterwards the
        // activity's realmProvider must be the app itself.
        SyncAfterLoginActivity activity = Robolectric.buildActivity(SyncAfterLoginActivity.class).get();
        AndroidInjection.inject(activity);
        assertSame(app, activity.realmProvider);
        // the app's encrypted Realm "app.realm" is at schema version 3: an older version needs a migration
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("app.realm").schemaVersion(2)
                .encryptionKey(NonClearableUserPreferences.getInstance().getDbPassword(app)).build());
        // The key is taken from the same preference store the app uses, keeping everything but the
        // version the same, so the IllegalStateException is tied to the schema version.
        assertThrows(IllegalStateException.class, Realm::getDefaultInstance);
    }

    @Test
    public void launcherChecksTheClientVersionThenGoesToLogin() throws InterruptedException {
        // Reset follows start so the PandoraHandler area read below is a fresh one with no earlier
        // checks.
        StandInServer.start();
        PandoraHandler server = StandInServer.reset().area(PandoraHandler.class);
        // The launch intent is resolved from the manifest, so the test follows whatever activity
        // is declared as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(ClientUpdateActivity.class.getName(), launch.getComponent().getClassName());
        ClientUpdateActivity activity = Robolectric.buildActivity(ClientUpdateActivity.class, launch).setup().get();
        Intent next = null;
        // Runs up to 50 rounds of about 100 ms, draining the main looper each time. The first
        // started intent is kept, because getNextStartedActivity removes what it returns. The loop
        // ends once both that intent and a recorded check exist.
        for (int i = 0; i < 50 && (next == null || server.checks.all().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (next == null) next = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(100);
        }
        // If the wait ran out, get(0) or next.getComponent() throws here instead of an assertion
        // failing.
        assertEquals("Android", server.checks.all().get(0).get("platform").getAsString());
        assertEquals(PandoraGetAzureInfoActivity.class.getName(), next.getComponent().getClassName());
    }
}
