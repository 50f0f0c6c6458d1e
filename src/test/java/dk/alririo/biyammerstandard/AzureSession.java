/*
 * Static helpers for Robolectric tests of the app's Azure AD screens. signIn rebuilds the server
 * and walks through the login activities one at a time, taking each next intent from nextScreen.
 * waitFor polls a condition while draining the main looper, and most other helpers rely on it.
 * views and shown search a fully laid-out view tree; clickPopupItem and dialog reach the most
 * recent popup menu and dialog fragment. The helpers read Robolectric's record of the last started
 * activity, dialog and popup, so each call must come after the UI action it observes.
 */
package dk.alririo.biyammerstandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dk.alririo.bilogin.views.activities.GetUserDetailsActivity;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.pandora.ui.startup.PandoraAzureLoginActivity;
import dk.alririo.pandora.ui.startup.PandoraGetAzureInfoActivity;
import standin.server.StandInServer;

/** Test support for part 9: a user signed in through the app's Azure AD screens, and what a screen shows. */
public final class AzureSession {

    /**
     * Only static helpers; no instances.
     */
    private AzureSession() {
    }

    /** A fresh stand-in server with this user, signed in through the ADAL stand-in's dialog; returns the user's record. */
    public static JsonObject signIn(String username) {
        StandInServer.start();
        // reset clears what earlier tests stored; the Azure setup is registered under the app's
        // running_instance string.
        StandInServer.reset().login().azure("pandora", RuntimeEnvironment.getApplication().getString(R.string.running_instance));
        JsonObject user = StandInServer.addUser(username, "Secret12");
        // Each screen is built from the intent the previous one started, so the login chain runs
        // one activity at a time.
        Robolectric.buildActivity(PandoraGetAzureInfoActivity.class).setup();
        Robolectric.buildActivity(PandoraAzureLoginActivity.class, nextScreen()).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The EditTexts in focus order are taken as username then password.
        List<View> fields = dialog.getWindow().getDecorView().getFocusables(View.FOCUS_FORWARD);
        fields.removeIf(view -> !(view instanceof EditText));
        ((EditText) fields.get(0)).setText(username);
        ((EditText) fields.get(1)).setText("Secret12");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The started intents are taken off the queue here so that later nextScreen calls in a
        // test see only screens started afterwards.
        nextScreen();
        Robolectric.buildActivity(GetUserDetailsActivity.class).setup();
        nextScreen();
        // The login counts as done only if the app stored this username.
        assertEquals(username, BaseApplicationController.getInstance().getUsername());
        return user;
    }

    /** The screen the app opened last (waiting for it). */
    public static Intent nextScreen() {
        // A one-element array lets the lambda store the intent, since a lambda cannot assign a
        // local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper (background work goes on meanwhile) until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // 100 rounds with a 100 ms sleep give the 10 s limit; the condition is checked before each
        // idle, so a condition that already holds returns at once without running the looper.
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // BooleanSupplier and waitFor declare no checked exception, so an interruption
                // becomes an AssertionError.
                throw new AssertionError(e);
            }
        }
        // fail throws AssertionError, failing the calling test.
        fail("timed out");
    }

    public static View row(RecyclerView list, int position) {
        // Laying the list out at the fixed window size makes it bind the view holders for its
        // visible positions.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the screen shows this text (not as typed text). */
    public static boolean shown(Activity screen, String text) {
        // The match is exact after trimming; EditText is excluded so text typed into a field does
        // not count as shown.
        return !views(screen, view -> view instanceof TextView && !(view instanceof EditText)
                && text.equals(((TextView) view).getText().toString().trim())).isEmpty();
    }

    public static List<View> views(Activity screen, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        // The decor view is laid out first so views added since the last pass are measured and
        // placed before the search.
        collect(layout(screen.getWindow().getDecorView()), test, found);
        return found;
    }

    /** Taps the item with this title in the popup menu shown last. */
    public static void clickPopupItem(String title) {
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) {
            // There is no break, so every item with a matching title is clicked; String.valueOf
            // turns the CharSequence title into a String for equals.
            if (title.equals(String.valueOf(((MenuItem) items.getItemAtPosition(i)).getTitle()))) items.performItemClick(null, i, i);
        }
    }

    /** The dialog the screen shows last (InfoDialog, ConfirmationDialog). */
    public static View dialog(Activity screen) {
        // Idling first lets pending fragment transactions commit, so a dialog just requested is in
        // the list.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> all = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        // Searches from the end so the most recently added dialog fragment is found first.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i) instanceof DialogFragment) return all.get(i).requireView();
        }
        throw new AssertionError("no dialog shown");
    }

    /**
     * Reads descriptionField of the latest dialog found by dialog, so it throws the same
     * AssertionError when none is shown.
     */
    public static String dialogText(Activity screen) {
        return ((TextView) dialog(screen).findViewById(R.id.descriptionField)).getText().toString();
    }

    private static View layout(View view) {
        // Measures and lays out at a fixed 1080 by 1920 size.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static void collect(View view, Predicate<View> test, List<View> found) {
        // A view that is not VISIBLE is skipped with all its children, so views inside a hidden
        // container are never found.
        if (view.getVisibility() != View.VISIBLE) return;
        if (test.test(view)) found.add(view);
        // The instanceof check is part of the loop condition, so a view that is not a ViewGroup
        // gets no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), test, found);
        }
    }
}
