/*
 * Shared helpers for Robolectric tests. signIn resets the StandInServer, then writes a user into
 * the app's preference stores and login handler as a finished login would. The other helpers
 * advance the main looper while also sleeping in real time, so work on other threads can finish.
 * They also report the class of the next started activity and flatten the visible texts of a view
 * tree.
 */
package dk.alririo.pandora;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.aad.adal.UserInfo;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.bicore.preferences.BICoreUserPreferences;
import standin.server.StandInServer;

/** Test support for part 11: user "ann" signed in (as the Azure login leaves her) on a fresh stand-in server. */
public final class PandoraSession {

    /**
     * Returns the reset server so callers can reach its handler areas. The local user id is copied
     * from the id the server assigned, keeping the two in step.
     */
    public static StandInServer signIn() throws Exception {
        StandInServer.start();
        StandInServer server = StandInServer.reset();
        ApplicationController app = ApplicationController.getInstance();
        UserModel ann = new UserModel();
        ann.setUserId(StandInServer.addUser("ann", "Secret12").get("userId").getAsLong());
        ann.setUsername("ann");
        BIAuthentificationUserPreferences.getInstance().setUser(app, ann);
        BICoreUserPreferences.getInstance().setIsLoggedIn(app, true);
        // The five-argument AuthenticationResult constructor is reached through reflection with
        // setAccessible. Only the access token is filled in, with the one the server issued for
        // this user.
        Constructor<AuthenticationResult> token = AuthenticationResult.class.getDeclaredConstructor(
                String.class, String.class, String.class, Date.class, UserInfo.class);
        token.setAccessible(true);
        app.getLoginApplicationHandler().setLocalToken(token.newInstance(null, server.issueToken("ann"), null, null, null));
        return server;
    }

    /** Runs the app (its clock too) until the condition holds, for at most 10 s. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper's clock by 100 ms and also sleeps 100 ms of real time, so
        // both delayed posts and other threads progress. 100 rounds give the 10 s limit.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return done.getAsBoolean();
    }

    /** The class name of the screen the app starts next, or null. */
    public static String nextScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the first started intent. Short-circuiting
        // stops further polling once it is found, because each getNextStartedActivity call removes
        // the intent it returns.
        waitFor(() -> next[0] != null || (next[0] = shadowOf(ApplicationController.getInstance()).getNextStartedActivity()) != null);
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }

    /** The texts the view shows, each followed by '|'. */
    public static String texts(View view) {
        // A view that is not VISIBLE adds nothing, and neither do its children, since recursion
        // stops at it.
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
