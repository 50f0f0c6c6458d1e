package dk.alririo.bilogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dk.alririo.bilogin.views.activities.BMPLoginActivity;
import dk.alririo.bilogin.views.fragments.BMPLoginFragment;
import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.bicore.preferences.BICoreUserPreferences;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    static final String USER = "ann@pandora.example", PASSWORD = "Secret12";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandInServer.start();
        StandInServer.reset();
        JsonArray roles = new JsonArray();
        roles.add("Application User 2");
        StandInServer.addUser(USER, PASSWORD).add("roles", roles);
        BICoreUserPreferences.getInstance().setIsLoggedIn(app, false);
    }

    /** Runs the main looper until the condition holds (the app's server calls run on other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The message of the error dialog the screen shows (BaseActivity's INFO_ERROR dialog), else null. */
    public static String errorShown(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("INFO_ERROR");
        return dialog == null ? null : ((TextView) dialog.requireView().findViewById(R.id.descriptionField)).getText().toString();
    }

    /** The fragment the screen shows (BaseActivity.switchToFragment puts it in fragmentContainer). */
    public static Fragment shown(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private BMPLoginFragment bmpLogin(String username, String password) {
        BMPLoginActivity activity = Robolectric.buildActivity(BMPLoginActivity.class,
                new Intent(app, BMPLoginActivity.class).putExtra(BMPLoginActivity.AUTOMATICALLY_LOGIN_KEY, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BMPLoginFragment form = (BMPLoginFragment) shown(activity);
        form.getUsernameField().setText(username);
        form.getPasswordField().setText(password);
        form.getKeepMeLoggedInCheck().setChecked(true);
        form.getLoginButton().performClick();
        return form;
    }

    @Test
    public void bmpLoginWithTheRightPasswordSignsTheUserIn() throws Exception {
        bmpLogin(USER, PASSWORD);
        waitFor(() -> BICoreUserPreferences.getInstance().getIsLoggedIn(app));
        assertEquals(USER, BIAuthentificationUserPreferences.getInstance().getUserModel(app).getUsername());
        // "keep me logged in" was ticked, so the password is kept for the next start
        assertEquals(PASSWORD, BIAuthentificationUserPreferences.getInstance().getUserPassword(app));
    }

    @Test
    public void bmpLoginRefusesAWrongPasswordAndAnEmptyField() throws Exception {
        BMPLoginFragment form = bmpLogin(USER, "Wrong123");
        waitFor(() -> errorShown(form.requireActivity()) != null);
        assertEquals(app.getString(R.string.login_view_alert_message_failed_to_login), errorShown(form.requireActivity()));
        assertTrue(!BICoreUserPreferences.getInstance().getIsLoggedIn(app));

        BMPLoginFragment empty = bmpLogin(USER, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.error_field_required), empty.getPasswordField().getError().toString());
        assertNull(errorShown(empty.requireActivity()));
    }
}
