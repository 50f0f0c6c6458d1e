/*
 * Static helpers that the news and reactions tests share. signIn starts and clears StandInServer,
 * adds one user and logs in through the app's UserService. source and syncNews then fill the
 * server and pull its sources and categories into Realm. load and openDetails carry one article
 * from the server into Realm and onto a details screen. waitFor drives the main looper until a
 * condition holds, and find, row, openNext and tapInDialog read or act on what the screens show.
 * signIn has to run first in every test, because it is what starts and resets the server the other
 * helpers use.
 */
package dk.alririo.binewsstandard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.bilogin.data.services.UserService;
import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.handlers.UIHandler;
import dk.alririo.pandora.data.SyncManager;
import dk.alririo.pandora.ui.articles.PandoraNewsDetailsActivity;
import io.realm.Realm;
import standin.server.NewsHandler;
import standin.server.StandInServer;

/**
 * Test support for parts 6 and 7: signs a user in through the app's BMP login, runs the app's news sync, runs the
 * app until a condition holds and finds what a screen shows.
 */
public final class NewsSession {

    private NewsSession() {
    }

    /** A fresh stand-in server with this user, signed in through the app's own login call; returns the user's id. */
    public static long signIn(String username) {
        StandInServer.start();
        StandInServer.reset();
        // addUser returns the user as JSON; its userId is the value that the app's stored login is
        // compared against below.
        long id = StandInServer.addUser(username, "Secret12").get("userId").getAsLong();
        Application app = RuntimeEnvironment.getApplication();
        UserModel user = new UserModel();
        user.setUsername(username);
        user.setPassword("Secret12");
        // loginUser is not awaited here, so the waitFor below polls the app's stored user until
        // its id equals the server's. If login never completes, the test fails after about 10 s.
        new UserService(app, new UIHandler(), 1, 1).loginUser(user);
        waitFor(() -> BIAuthentificationUserPreferences.getInstance().getUserModel(app).getUserId() == id);
        return id;
    }

    /** Seeds a news source of the news feature (1) with the colour that the list draws it in; returns its id. */
    public static long source(String name, boolean writable) {
        JsonObject source = StandInServer.get().area(NewsHandler.class).source(1, name, writable);
        // keyValues is set as a JSON string, not as a nested object. The colour reaches the app
        // only when syncNews runs after this.
        source.addProperty("keyValues", "{\"color\": \"#336699\"}");
        return source.get("identifier").getAsLong();
    }

    /** The app's sync of the news sources and categories (the tabs) into Realm. */
    public static void syncNews() throws Exception {
        // try-with-resources closes this Realm instance once both syncs return, even if one
        // throws. Sources are synced first, then categories.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            SyncManager.getNewsSources(realm);
            SyncManager.getNewsPublicNewsCategories(realm);
        }
    }

    /** The server's article as the app loads and stores it. */
    public static BINewsArticle load(long serverId) {
        // blockingGet waits until the app has fetched and stored the article, so the Realm query
        // below can see it.
        new NewsRepository().loadArticle(serverId).blockingGet();
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            // copyFromRealm detaches the article so it stays readable after the Realm closes at
            // the end of this block. If no article with that serverId was stored, findFirst gives
            // null and the copy fails.
            return realm.copyFromRealm(realm.where(BINewsArticle.class).equalTo("serverId", serverId).findFirst());
        }
    }

    /** Opens the details of the article with the intent that the news list starts them with. */
    public static PandoraNewsDetailsActivity openDetails(BINewsArticle article) {
        // The cast selects the Parcelable overload of putExtra. The details screen reads the
        // article from the model extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PandoraNewsDetailsActivity.class).putExtra("model", (Parcelable) article);
        // setup runs create, start and resume. Idling the main looper afterwards runs what those
        // posted, so the screen shows its first state on return.
        PandoraNewsDetailsActivity details = Robolectric.buildActivity(PandoraNewsDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    /** Runs the main looper (and lets background work go on) until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // 100 tries with a 100 ms sleep between them bound the wait to about 10 s plus idle time.
        // The sleep lets work on other threads move on while the main looper is paused.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after each idle, so results that were posted to the main
            // thread count.
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // One last check after the final sleep. If it still fails, the test fails with the message
        // timed out.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Opens the screen that the app started last, which must be of this class. */
    public static <T extends Activity> T openNext(Class<T> expected) {
        // getNextStartedActivity takes one started intent off Robolectric's record, so the same
        // intent is not returned twice. It gives null if nothing was started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The failure message is the intent itself, or null, so a wrong or missing screen shows
        // what was actually started.
        assertTrue(String.valueOf(next), next != null && expected.getName().equals(next.getComponent().getClassName()));
        // The screen is built from the very intent the app sent, so it gets the same extras.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The first shown view whose text is this text, or null. */
    public static TextView find(View view, String text) {
        // A view that is not VISIBLE is skipped together with everything under it, so text on a
        // hidden page does not count. A null root, which page gives for a list not created yet,
        // yields null.
        if (view == null || view.getVisibility() != View.VISIBLE) return null;
        // Text is compared after trim, so leading or trailing spaces and line breaks still match.
        // The comparison is otherwise exact and case-sensitive.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return (TextView) view;
        // The search is depth-first over children in layout order, so the first match in that
        // order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row that shows this text. */
    public static View row(View screen, String text) {
        // The text must be shown somewhere inside a RecyclerView. The loop climbs from its view
        // until the parent is the RecyclerView, which leaves the whole row item.
        View row = find(screen, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Taps the given button of the dialog shown last. */
    public static void tapInDialog(int buttonId) {
        // Idling first lets a dialog that the previous tap posted be created before
        // getLatestDialog reads it. The button is then looked up by id among that dialog's own
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
    }
}
