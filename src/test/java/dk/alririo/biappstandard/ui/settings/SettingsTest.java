/*
 * Drives the settings and language screens under Robolectric: each test builds an activity, taps
 * rows of the fragment it shows and then checks which fragment or dialog appears, which activity
 * is started and whether the activity finishes. The tap helper finds a row by its string resource
 * id in the adapter and clicks that row's view holder, so the row must already be laid out. The
 * default locale is read when the test object is built and is put back after each test, because
 * one test switches it before building the language screen.
 */
package dk.alririo.biappstandard.ui.settings;

import static dk.alririo.bilogin.LoginTest.dialogText;
import static dk.alririo.bilogin.LoginTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import dk.alririo.biappstandard.R;
import dk.alririo.biappstandard.ui.settings.adapter.viewholder.SettingsItemModel;
import dk.alririo.biappstandard.ui.settings.adapter.viewholder.SettingsItemViewHolder;
import dk.alririo.biappstandard.ui.settings.localization.LocalizationActivity;
import dk.alririo.binewsstandard.ui.settings.NewsNotificationSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read when the instance is created, which is before any test body runs, so it holds the
     * locale that tearDown must restore.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        // Without this, the Danish default set by pickingAnotherLanguageAsksFirst would carry into
        // later tests in the same process.
        Locale.setDefault(locale);
    }

    /** Taps the row of the shown settings list that has this name. */
    private static void tap(SettingsActivity activity, int name) {
        // The cast assumes the shown fragment is a settings list; any other fragment throws
        // ClassCastException here.
        SettingsListFragment list = (SettingsListFragment) shown(activity);
        for (int i = 0; i < list.listAdapter.getItemCount(); i++) {
            // Compares resource ids rather than texts, so a row matches in any locale; only the
            // first matching row is tapped.
            if (list.listAdapter.getItem(i).getName() == name) {
                ((SettingsItemViewHolder) list.recyclerView.findViewHolderForAdapterPosition(i)).burgerMenuRowComponent.performClick();
                // findViewHolderForAdapterPosition returns null for a position with no laid-out
                // holder, so a row off screen would fail with a NullPointerException instead of
                // being tapped.
                return;
            }
        }
        // Resolves the id to text so the failure names the missing row.
        throw new AssertionError("no row " + activity.getString(name));
    }

    @Test
    public void settingsLeadToTheNotificationSettingsOfEachFeed() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The first tap leaves the top list for the settings list, and the title check below
        // proves the switch happened.
        tap(activity, R.string.burgerMenuSettings);
        assertEquals(app.getString(R.string.burgerMenuSettings), ((SettingsListFragment) shown(activity)).titleTextView.getText().toString());
        tap(activity, R.string.settings_news_label);
        assertTrue(shown(activity) instanceof NewsNotificationSettingsFragment);
        // Back returns to the settings list, so the next tap finds its rows again.
        activity.onBackPressed();
        tap(activity, R.string.burgerMenuIdeasSettings);
        // Checked by simple class name, since that fragment's class is not imported here.
        assertEquals("IdeaNotificationSettingsFragment", shown(activity).getClass().getSimpleName());
    }

    @Test
    public void aRowWithoutABrandIconKeepsItsIconsColours() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The row layout without tint is inflated with no parent, so the holder is tested outside
        // any list.
        SettingsItemViewHolder row = new SettingsItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.settings_no_tint_item, null));
        // The false flag is the case under test: the holder must leave the left image's tint list
        // null.
        row.bindView(new SettingsItemModel(R.string.burgerMenuSettings, R.drawable.md_settings, false));
        assertNull(ImageViewCompat.getImageTintList(row.burgerMenuRowComponent.getLeftImageView()));
    }

    /** Recreated, as when the device turns, the settings keep the list that the user had opened. */
    @Test
    public void aRecreatedSettingsScreenKeepsTheOpenedList() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        tap(controller.get(), R.string.burgerMenuSettings);
        // recreate destroys the activity and builds a new one from saved state; controller.get()
        // then returns the new instance.
        controller.recreate();
        assertEquals(app.getString(R.string.burgerMenuSettings), ((SettingsListFragment) shown(controller.get())).titleTextView.getText().toString());
    }

    @Test
    public void logoutFromTheSettingsAsksFirstAndNoKeepsTheUserIn() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The first shown fragment holds the logout row.
        shown(activity).requireView().findViewById(R.id.logRowComponent).performClick();
        assertEquals(app.getString(R.string.settings_list_logout_confirm_alert_message), dialogText());
        // Tapping the negative button must start no activity and leave the activity running.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theLanguageScreenMarksTheAppsLanguageAndPickingItJustCloses() {
        LocalizationActivity activity = Robolectric.buildActivity(LocalizationActivity.class).setup().get();
        RecyclerView list = shown(activity).requireView().findViewById(R.id.recyclerView);
        // Position 0 is the English row, and under the default locale it is the app's current
        // language.
        RecyclerView.ViewHolder english = list.findViewHolderForAdapterPosition(0);
        assertEquals(app.getString(R.string.settings_localization_EN), ((TextView) english.itemView.findViewById(R.id.textView)).getText().toString());
        ImageView check = english.itemView.findViewById(R.id.checkIcon);
        // The Robolectric shadow reports which drawable resource the check icon was created from.
        assertEquals(R.drawable.checkmark_selected_24, shadowOf(check.getDrawable()).getCreatedFromResId());
        english.itemView.performClick();
        // Picking the language already in use just closes the screen, with no dialog.
        assertTrue(activity.isFinishing());
    }

    /** Saying yes restarts the app in the new language and ends the process (Runtime.exit), which no test can run. */
    @Test
    public void pickingAnotherLanguageAsksFirst() {
        // With Danish as the default, the English row at position 0 is a different language, so
        // tapping it must ask first.
        Locale.setDefault(new Locale("da"));
        LocalizationActivity activity = Robolectric.buildActivity(LocalizationActivity.class).setup().get();
        RecyclerView list = shown(activity).requireView().findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(app.getString(R.string.settings_localization_change_language_description), dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
