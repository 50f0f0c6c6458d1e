/*
 * Covers shared UI pieces on the app's screens: Dagger injection of a ViewModelFactory and the
 * one-time delivery of its events, the URL, body and empty cases of InAppWebViewActivity,
 * ChromeTabWebClient's interception and certificate handling, swipe removal in
 * NewAttachMediaWidget, and the user-mention notification settings fragment. idle runs the main
 * looper to the end of its tasks and follows anything that posts work, such as fragment
 * transactions, dialog clicks and toasts. Activities are built through Robolectric and results are
 * read back through its shadows.
 */
package dk.alririo.common.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dagger.android.AndroidInjection;
import dk.alririo.bicommon.R;
import dk.alririo.biappstandard.ui.settings.SettingsActivity;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.bichat.ui.create.adapters.SelectConversationUserViewModel;
import dk.alririo.binewsstandard.ui.category.ArticleCategoryViewModel;
import dk.alririo.common.data.models.BaseMedia;
import dk.alririo.common.di.ViewModelFactory;
import dk.alririo.common.preferences.TaggingPreferences;
import dk.alririo.common.ui.settings.UserMentionNotificationSettingsFragment;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.widgets.ChromeTabWebClient;
import dk.alririo.common.widgets.DynamicMediaList;
import dk.alririo.common.widgets.attachMedia.NewAttachMediaWidget;
import dk.alririo.common.widgets.recyclerview.helper.ItemTouchHelperAdapter;
import standin.server.StandInServer;

/** View-model injection, the in-app web view and the user-mention notification settings. */
@RunWith(RobolectricTestRunner.class)
public class CommonUiTest {

    private static void idle() {
        // runToEndOfTasks also runs delayed tasks by moving the looper clock forward to the last
        // one.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    @Test
    public void screensGetTheirViewModelsFromTheInjectedFactory() {
        // get() without setup runs no lifecycle, so injection is done by hand with
        // AndroidInjection.inject.
        ViewModelBaseActivity screen = Robolectric.buildActivity(SyncAfterLoginActivity.class).get();
        AndroidInjection.inject(screen);
        assertTrue(screen.viewModelFactory instanceof ViewModelFactory);
        // A fresh ViewModelStore keeps the model apart from the screen's own store.
        ViewModelProvider provider = new ViewModelProvider(new ViewModelStore(), screen.viewModelFactory);
        ArticleCategoryViewModel model = provider.get(ArticleCategoryViewModel.class);
        // a view model no module binds is refused
        assertThrows(IllegalArgumentException.class, () -> provider.get(SelectConversationUserViewModel.class));

        // the base view model's events reach an observer once, not again after it re-subscribes
        SettingsActivity owner = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        List<String> toasts = new ArrayList<>();
        // The owner is resumed, so the observer is active and setValue on the main thread reaches
        // it at once.
        model.getDisplayErrorToastEvent().observe(owner, toasts::add);
        model.getDisplayErrorToastEvent().setValue("No connection");
        model.getDisplayErrorToastEvent().observe(owner, toasts::add);
        assertEquals(List.of("No connection"), toasts);
    }

    @Test
    public void inAppWebViewShowsAUrlOrABodyAndClosesWithoutEither() {
        // A WEB_URL_KEY extra is loaded as a URL.
        Activity page = Robolectric.buildActivity(InAppWebViewActivity.class,
                new Intent().putExtra("WEB_URL_KEY", "http://localhost:8765/help")).setup().get();
        assertEquals("http://localhost:8765/help", shadowOf((WebView) page.findViewById(R.id.successFactorsWebView)).getLastLoadedUrl());

        // A WEB_BODY_KEY extra is loaded as data with a base URL, and the loaded data contains the
        // body.
        Activity body = Robolectric.buildActivity(InAppWebViewActivity.class,
                new Intent().putExtra("WEB_BODY_KEY", "<p>Opening hours</p>")).setup().get();
        assertTrue(shadowOf((WebView) body.findViewById(R.id.successFactorsWebView)).getLastLoadDataWithBaseURL().data.contains("<p>Opening hours</p>"));

        // With neither extra the screen finishes at once with RESULT_CANCELED and a toast.
        Activity none = Robolectric.buildActivity(InAppWebViewActivity.class, new Intent()).setup().get();
        assertTrue(none.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(none).getResultCode());
        assertEquals("The page could not be loaded.", ShadowToast.getTextOfLatestToast());
    }

    /** The app's web client fetches pages of the running instance itself, with the app's headers, and leaves all others to the web view. */
    @Test
    public void webClientFetchesOnlyRunningInstancePagesItself() {
        // The server must run so that intercepting an instance page can actually fetch it.
        StandInServer.start();
        String instance = RuntimeEnvironment.getApplication().getString(R.string.running_instance);
        ChromeTabWebClient client = new ChromeTabWebClient();

        // A non-null response means the client fetched the page itself; no WebView is needed for
        // that.
        assertNotNull(client.shouldInterceptRequest((WebView) null, instance + "/help"));
        // a page elsewhere that only names the instance in its query
        assertNull(client.shouldInterceptRequest((WebView) null, "http://127.0.0.1:8765/help?from=" + instance));
    }

    /** A page whose certificate is not valid is not loaded, even when the user taps continue in the warning. */
    @Test
    public void webClientDoesNotLoadAPageWithAnInvalidCertificate() {
        // The warning dialog needs an activity context, so a resumed SettingsActivity hosts the
        // WebView.
        Activity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        SslErrorHandler handler = new SslErrorHandler() {
            @Override public void proceed() { answers.add("proceed"); }
            @Override public void cancel() { answers.add("cancel"); }
        };
        // The handler only records what the client calls; the client shows an AlertDialog before
        // it answers.
        new ChromeTabWebClient().onReceivedSslError(new WebView(screen), handler, new SslError(SslError.SSL_UNTRUSTED,
                new SslCertificate("localhost", "localhost", new Date(), new Date()), "https://localhost:8766/help"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work of the click; only cancel is recorded, so even the positive button
        // cancels.
        idle();
        assertEquals(List.of("cancel"), answers);
    }

    /** Media already stored on the server and swiped away is deleted there too, as with its delete button. */
    @Test
    public void swipingAwayStoredMediaRecordsItsServerDeletion() {
        NewAttachMediaWidget widget = new NewAttachMediaWidget(RuntimeEnvironment.getApplication(), null);
        List<BaseMedia> deleted = new ArrayList<>();
        widget.setEventListener(new DynamicMediaList.EventListener() {
            @Override public void onAdd() { }
            @Override public void onDelete(BaseMedia media) { deleted.add(media); }
        });
        BaseMedia stored = new BaseMedia();
        // A server id marks the item as stored on the server.
        stored.setServerId(42);
        widget.setItems(List.of(stored));

        // as the touch helper reports a swipe of the first row
        ((ItemTouchHelperAdapter) widget.getAdapter()).onItemDismiss(0);
        // The dismissed row's server id 42 is recorded for deletion, and onDelete gets the same
        // object.
        assertEquals(List.of(42L), widget.getRemovedMediaServerIds());
        assertEquals(List.of(stored), deleted);
    }

    @Test
    public void userTurnsMentionNotificationsOffAndGoesBack() throws InterruptedException {
        // Idling after setup attaches the screen's first fragment, which the back navigation
        // returns to later.
        BaseActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        Fragment main = settings.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        settings.switchToFragment(UserMentionNotificationSettingsFragment.newInstance(1, R.string.settingsUserMentionNotificationLabel),
                "MENTIONS", true, BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT);
        idle();
        BaseFragment mentions = (BaseFragment) settings.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(mentions instanceof UserMentionNotificationSettingsFragment);
        // A BaseFragment's activity controller is its host while attached and is null once it has
        // left.
        assertSame(settings, mentions.getActivityController());
        // The row title comes from the label resource passed to newInstance.
        assertEquals("Mentions", ((TextView) mentions.requireView().findViewById(R.id.settingsRowBlock).findViewById(R.id.titleTextView)).getText().toString());
        SwitchCompat notifications = mentions.requireView().findViewById(R.id.notificationsSwitch);
        assertTrue(notifications.isChecked());

        // The preference changes at once; the toast comes later, so the loop polls up to 100 times
        // at 100 ms, about 10 seconds, idling each time.
        notifications.performClick();
        assertFalse(TaggingPreferences.getInstance().getNotificationsEnabled());
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("Notifications turned off for Mentions", ShadowToast.getTextOfLatestToast());

        // The left button returns to the main fragment and detaches the mentions fragment.
        mentions.requireView().findViewById(R.id.leftButton).performClick();
        idle();
        assertSame(main, settings.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));
        assertNull(mentions.getActivityController());
    }
}
