package dk.alririo.binewsstandard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import dk.alririo.bilogin.data.services.UserService;
import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.common.views.handlers.UIHandler;
import standin.server.StandInServer;

/** Test support for parts 6 and 7: signs a user in through the app's BMP login and runs the app until a condition holds. */
public final class NewsSession {

    private NewsSession() {
    }

    /** A fresh stand-in server with this user, signed in through the app's own login call; returns the user's id. */
    public static long signIn(String username) {
        StandInServer.start();
        StandInServer.reset();
        long id = StandInServer.addUser(username, "Secret12").get("userId").getAsLong();
        Context app = RuntimeEnvironment.getApplication();
        UserModel user = new UserModel();
        user.setUsername(username);
        user.setPassword("Secret12");
        new UserService(app, new UIHandler(), 1, 1).loginUser(user);
        waitFor(() -> BIAuthentificationUserPreferences.getInstance().getUserModel(app).getUserId() == id);
        return id;
    }

    /** Runs the main looper (and lets background work go on) until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Opens the screen that the activity started last. */
    public static <T extends Activity> T openNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && expected.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, next).setup().get();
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
