/*
 * Starts the launcher activity, ClientUpdateActivity, against a StandInServer whose PandoraHandler
 * area supplies the update answer, and checks the dialog the activity shows. Each test writes
 * version fields into server.update before the activity is built. updateDialog() then polls until
 * the fragment tagged clientUpdateDialog has a view, and the test clicks a button in that view.
 */
package dk.alririo.bmp.biclientupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dk.alririo.biappstandard.ui.startup.ClientUpdateActivity;
import standin.server.PandoraHandler;
import standin.server.StandInServer;

/** The client update check at the start, when the server asks for a newer version of the app. */
@RunWith(RobolectricTestRunner.class)
public class ClientUpdateTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private PandoraHandler server;
    /**
     * Kept by updateDialog so the tests can check whether the screen finishes and which activity
     * it started.
     */
    private ClientUpdateActivity screen;

    @Before
    public void startServer() {
        StandInServer.start();
        // Only the PandoraHandler area is kept, since the tests change nothing else on the server.
        server = StandInServer.reset().area(PandoraHandler.class);
    }

    /** Starts the app's launcher screen and waits for the update dialog. */
    private View updateDialog() throws InterruptedException {
        // Built from the app's own launch intent, so the activity gets the intent a launcher would
        // give it.
        screen = Robolectric.buildActivity(ClientUpdateActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // The dialog appears asynchronously. The main looper is idled, then the thread sleeps 100
        // ms, for up to 100 tries, which is about 10 seconds in all. A dialog counts only once its
        // view exists, because the buttons are looked up in that view.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("clientUpdateDialog");
            if (dialog != null && dialog.getView() != null) return dialog.getView();
            Thread.sleep(100);
        }
        throw new AssertionError("No update dialog");
    }

    @Test
    public void aRequiredVersionClosesTheAppWhenTheUserDeclines() throws Exception {
        // Only the required field is set. The title must be the app's required-update string, and
        // declining must finish the activity.
        server.update.addProperty("required", "99.0");
        View dialog = updateDialog();
        assertEquals(app.getString(R.string.alert_title_client_update_feature_update_required),
                ((TextView) dialog.findViewById(R.id.titleField)).getText().toString());
        dialog.findViewById(R.id.negativeButton).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRecommendedVersionOpensTheStoreLink() throws Exception {
        server.update.addProperty("recommended", "99.0");
        server.update.addProperty("updateTitle", "Pandora 99 is out");
        server.update.addProperty("updatelink", "store.example/pandora");
        View dialog = updateDialog();
        assertEquals("Pandora 99 is out", ((TextView) dialog.findViewById(R.id.titleField)).getText().toString());
        dialog.findViewById(R.id.positiveButton).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://store.example/pandora", store.getDataString());
    }
}
