/*
 * Exercises BaseActivity through ImageViewerActivity and SettingsActivity: acceptOperation codes
 * and showDialog types, dialog tracking in the Realm events of BMPTrackingManager, SESSION_EXPIRED
 * handling through UIHandler, animated activity starts, back press past a plain fragment, and
 * recreation of a BaseDraggableListFragment. screen returns an unstarted controller with an empty
 * intent. shown idles the main looper so pending fragment transactions commit, finds a
 * DialogFragment by tag and returns its text; texts flattens a view tree depth-first into the text
 * of each TextView followed by a bar.
 */
package dk.alririo.common.views;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import dk.alririo.bianayltics.BMPTrackingManager;
import dk.alririo.bianayltics.model.BMPEvent;
import dk.alririo.biappstandard.ui.settings.SettingsActivity;
import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.handlers.UIHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.activities.ImageViewerActivity;
import dk.alririo.common.views.adapters.DraggableListAdapter;
import dk.alririo.common.views.adapters.viewholders.BaseDraggableViewHolder;
import dk.alririo.common.views.fragments.BaseDraggableListFragment;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.widgets.ConfirmationDialog;
import dk.alririo.common.widgets.DialogType;
import dk.alririo.pandora.ui.startup.PandoraGetAzureInfoActivity;
import io.realm.Realm;

/** BaseActivity's dialogs and their tracking, its session-expired path, animated starts, back press and a re-created reorder list, on the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private static ActivityController<ImageViewerActivity> screen() {
        return Robolectric.buildActivity(ImageViewerActivity.class, new Intent());
    }

    private static String shown(BaseActivity activity, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Null when no dialog holds the tag, which is how a dismissal is checked.
        return dialog == null ? null : texts(dialog.getView());
    }

    private static String texts(View view) {
        // Buttons are TextViews, so their labels count; an empty title and Processing data… give
        // "|Processing data…|".
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        // The loop condition checks the type on each pass, so a view that is neither TextView nor
        // ViewGroup yields an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    @Test
    public void waitErrorInfoConfirmationAndNoInternetDialogs() {
        BaseActivity activity = screen().setup().get();
        // As the assertions show, 14 opens the WAIT dialog, 15 removes it, and 30 opens INFO_ERROR
        // with a title, a message and an OK button.
        activity.acceptOperation(14, R.string.empty_message, R.string.processing_data_message);
        assertEquals("|Processing data…|", shown(activity, "WAIT"));
        activity.acceptOperation(15);
        assertNull(shown(activity, "WAIT"));
        activity.acceptOperation(30, "Upload failed", "The server answered 500");
        assertEquals("Upload failed|The server answered 500|OK|", shown(activity, "INFO_ERROR"));
        // an error or wait dialog needs a title and a message
        assertThrows(RuntimeException.class, () -> activity.acceptOperation(30, "Upload failed"));

        // showDialog returns the dialog it shows; its text lists No before Yes.
        ConfirmationDialog confirm = (ConfirmationDialog) activity.showDialog(DialogType.CONFIRMATION, "Delete image?", "It cannot be undone");
        assertEquals("Delete image?|It cannot be undone|No|Yes|", shown(activity, "CONFIRMATION"));
        boolean[] yes = new boolean[1];
        // The listener can be set after showing; the positive button calls onPositive and
        // dismisses the dialog.
        confirm.setDialogListener(new ConfirmationDialog.DialogListener() {
            public void onPositive() { yes[0] = true; }
            public void onNegative() { }
        });
        confirm.getView().findViewById(R.id.positiveButton).performClick();
        assertTrue(yes[0]);
        assertNull(shown(activity, "CONFIRMATION"));

        // With null title and message the no-internet dialog supplies its own text.
        activity.showDialog(DialogType.NO_INTERNET, null, null);
        assertTrue(shown(activity, "NO_INTERNET").startsWith("No internet connection|"));
    }

    /** A dialog is tracked as a screen under its name: it appears, then it disappears when dismissed. */
    @Test
    public void aDialogIsTrackedAsAScreenThatAppearsThenDisappears() {
        BMPTrackingManager bmp = new BMPTrackingManager();
        bmp.setTrackingEnabled(true);
        // A sync interval of Long.MAX_VALUE keeps timed syncs from running during the test.
        bmp.setSyncInterval(Long.MAX_VALUE);
        BaseApplicationController.getInstance().getTrackingManager().addTrackingManager(bmp);
        // Events earlier than this time are filtered out, so entries from other tests in the same
        // Realm don't count.
        long start = System.currentTimeMillis();
        BaseActivity activity = screen().setup().get();
        activity.showDialog(DialogType.INFO, "Saved", "Your changes are saved");
        // Called only to idle, so the dialog is committed before it is dismissed.
        shown(activity, "INFO");
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("INFO")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        try (Realm realm = Realm.getDefaultInstance()) {
            // Exactly one open and then one close event, each described by the screen name Info.
            assertEquals(List.of(BMPTrackingManager.SCREEN_OPEN_ACTION, BMPTrackingManager.SCREEN_CLOSE_ACTION),
                    realm.where(BMPEvent.class).greaterThanOrEqualTo("timestamp", start).equalTo("eventDescription", "{\"screenName\":\"Info\"}")
                            .findAll().stream().map(BMPEvent::getActionName).collect(Collectors.toList()));
        }
    }

    @Test
    public void sessionExpiredShowsItsDialogThenTheLoginScreen() {
        // not yet resumed: no dialog can be shown, so the login screen opens at once
        BaseActivity starting = screen().create().get();
        assertNull(starting.showDialog(DialogType.INFO, "t", "m"));
        // The message is handled on the main looper, which the idle call then runs.
        starting.getUiHandler().sendEmptyMessage(UIHandler.SESSION_EXPIRED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PandoraGetAzureInfoActivity.class.getName(), shadowOf(starting).getNextStartedActivity().getComponent().getClassName());

        // Once resumed, the expiry shows a dialog first and starts nothing until its button is
        // clicked, which opens the login screen and finishes this one.
        BaseActivity activity = screen().setup().get();
        activity.getUiHandler().sendEmptyMessage(UIHandler.SESSION_EXPIRED);
        assertTrue(shown(activity, "INFO").contains("Your session has expired."));
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("INFO")).getView().findViewById(R.id.button).performClick();
        assertEquals(PandoraGetAzureInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bottomToTopStartsOpenTheirScreenAndBackPassesAPlainFragment() {
        BaseActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent viewer = new Intent(settings, ImageViewerActivity.class);
        // A bottom-to-top start still opens the screen, and the for-result variant keeps request
        // code 5.
        settings.startActivityWithAnimation(viewer, BaseActivity.AnimationType.SLIDE_BOTTOM_TO_TOP);
        assertEquals(ImageViewerActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.startActivityForResultWithAnimation(viewer, 5, BaseActivity.AnimationType.SLIDE_BOTTOM_TO_TOP);
        assertEquals(5, shadowOf(settings).getNextStartedActivityForResult().requestCode);
        // Cleared so that the next check sees only the start made by the fragment.
        shadowOf(settings).clearNextStartedActivities();
        BaseFragment main = (BaseFragment) settings.getCurrentFragment();
        // A start from the fragment is recorded on the hosting activity.
        main.startActivityForResultWithAnimation(viewer, 6, BaseActivity.AnimationType.SLIDE_BOTTOM_TO_TOP);
        assertEquals(ImageViewerActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // A plain androidx Fragment, not a BaseFragment, is put on the back stack; back pops it
        // and restores main.
        settings.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new Fragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        settings.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(main, settings.getCurrentFragment());
    }

    /** A reorder list with no rows of its own. */
    public static class ReorderFragment extends BaseDraggableListFragment<String> {
        @Override
        protected DraggableListAdapter getListAdapter(List<String> items) {
            return new DraggableListAdapter<String, BaseDraggableViewHolder<String>>() {
                @Override public BaseDraggableViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) { return null; }
                @Override public void onBindViewHolder(BaseDraggableViewHolder<String> holder, int position) { }
            };
        }
        @Override protected void loadItems() { }
        @Override protected void updateSortOrder() { }
    }

    @Test
    public void aReorderListIsSetUpAgainWhenItsScreenIsRecreated() {
        ActivityController<ImageViewerActivity> controller = screen().setup();
        // commitNow attaches the fragment under its tag before the recreation.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ReorderFragment(), "REORDER").commitNow();
        // Recreation destroys the activity and rebuilds it; the restored fragment must set an
        // adapter on its new list again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = controller.get().getSupportFragmentManager().findFragmentByTag("REORDER").requireView().findViewById(R.id.recyclerView);
        assertNotNull(list.getAdapter());
    }
}
