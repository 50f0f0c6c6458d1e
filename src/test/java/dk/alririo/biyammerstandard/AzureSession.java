package dk.alririo.biyammerstandard;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dk.alririo.bilogin.views.activities.GetUserDetailsActivity;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.pandora.ui.startup.PandoraAzureLoginActivity;
import dk.alririo.pandora.ui.startup.PandoraGetAzureInfoActivity;
import standin.server.StandInServer;

/** Test support for part 9: a user signed in through the app's Azure AD screens (the ADAL stand-in's dialog). */
public final class AzureSession {

    private AzureSession() {
    }

    /** A fresh stand-in server with this user, signed in as a user does; returns the user's record. */
    public static JsonObject signIn(String username) {
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
        StandInServer.start();
        StandInServer server = StandInServer.reset();
        JsonObject user = StandInServer.addUser(username, "Secret12");
        Application app = RuntimeEnvironment.getApplication();
        server.login().azure("pandora", app.getString(R.string.running_instance));
        Robolectric.buildActivity(PandoraGetAzureInfoActivity.class).setup();
        Robolectric.buildActivity(PandoraAzureLoginActivity.class, nextScreen()).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<View> fields = dialog.getWindow().getDecorView().getFocusables(View.FOCUS_FORWARD);
        fields.removeIf(view -> !(view instanceof EditText));
        ((EditText) fields.get(0)).setText(username);
        ((EditText) fields.get(1)).setText("Secret12");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        nextScreen();
        Robolectric.buildActivity(GetUserDetailsActivity.class).setup();
        waitFor(() -> username.equals(BaseApplicationController.getInstance().getUsername()));
        return user;
    }

    /** The screen the app opened last (waiting for it). */
    public static Intent nextScreen() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper (background work goes on meanwhile) until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** The first shown view whose text is this text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
