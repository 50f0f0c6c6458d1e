package dk.alririo.pandora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dagger.android.AndroidInjection;
import dk.alririo.biappstandard.ui.startup.ClientUpdateActivity;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.common.data.models.BIBrand;
import dk.alririo.pandora.ui.startup.PandoraGetAzureInfoActivity;
import io.realm.Realm;
import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApplicationControllerTest {

    @Test
    public void startsFromTheManifestWithRealmHandlersTrackingAndInjection() {
        ApplicationController app = (ApplicationController) RuntimeEnvironment.getApplication();
        assertSame(app, ApplicationController.getInstance());
        try (Realm realm = app.getRealm()) {
            realm.executeTransaction(r -> r.createObject(BIBrand.class, 7L).setFavourite(true));
            assertEquals(1, realm.where(BIBrand.class).equalTo("isFavourite", true).count());
        }
        assertTrue(app.getTrackingManager().getTrackingEnabled() && app.getTrackingManager().isAutoTrackingEnabled());
        assertNotNull(app.getLoginApplicationHandler());
        assertNotNull(app.getNewsStandardsApplicationHandler());
        assertNotNull(app.getIdeasStandardApplicationHandler());
        assertNotNull(app.getChatStandardApplicationHandler());
        assertNotNull(app.getYammerApplicationHandler());
        assertNotNull(app.getSharepointApplicationHandler());
        SyncAfterLoginActivity activity = Robolectric.buildActivity(SyncAfterLoginActivity.class).get();
        AndroidInjection.inject(activity);
        assertSame(app, activity.realmProvider);
    }

    @Test
    public void launcherChecksTheClientVersionThenGoesToLogin() {
        StandInServer.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ClientUpdateActivity activity = Robolectric.buildActivity(ClientUpdateActivity.class, launch).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PandoraGetAzureInfoActivity.class.getName(), next.getComponent().getClassName());
    }
}
