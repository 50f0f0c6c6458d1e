/*
 * Runs the home screen and the settings screen under Robolectric against a signed-in session.
 * Setup seeds three news feeds, each a source with a colour in its keyValues, one category and one
 * article by a set author, and syncs sources and categories into Realm. The tab test walks tabs 0
 * to 3 and opens the third feed's article. The settings tests find rows by their text with tap and
 * row and follow the screens those rows open. The logout test expects the login flag and Realm
 * cleared, and the sync test adds a source whose keyValues are not JSON.
 */
package dk.alririo.pandora.ui.main;

import static dk.alririo.pandora.PandoraSession.nextScreen;
import static dk.alririo.pandora.PandoraSession.texts;
import static dk.alririo.pandora.PandoraSession.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonObject;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dk.alririo.biappstandard.ui.main.HomePagerAdapter;
import dk.alririo.biappstandard.ui.settings.SettingsActivity;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment;
import dk.alririo.biyammerstandard.ui.YammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsActivity;
import dk.alririo.bmp.bicore.preferences.BICoreUserPreferences;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.PandoraSession;
import dk.alririo.pandora.R;
import dk.alririo.pandora.data.SyncManager;
import dk.alririo.pandora.ui.articles.ArticleCategoryFragment;
import dk.alririo.pandora.ui.articles.BlogsNotificationSettingsFragment;
import dk.alririo.pandora.ui.articles.PandoraNewsDetailsActivity;
import dk.alririo.pandora.ui.articles.PandoraNewsListFragment;
import dk.alririo.pandora.ui.link.TrainingFragment;
import dk.alririo.pandora.ui.startup.LogoutActivity;
import dk.alririo.pandora.ui.startup.PandoraGetAzureInfoActivity;
import io.realm.Realm;
import standin.server.IdeasHandler;
import standin.server.NewsHandler;
import standin.server.PandoraHandler;
import standin.server.StandInServer;

/** The home screen with its tabs, Pandora's news details, and what the settings open: training, groups notifications, logout. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final ApplicationController app = ApplicationController.getInstance();
    /**
     * Kept so that tests can seed further server areas after setup.
     */
    private StandInServer server;

    @Before
    public void signInAndSync() throws Exception {
        server = PandoraSession.signIn();
        NewsHandler news = server.area(NewsHandler.class);
        // One pair per feed: the feed's title and its article's title; the loop counts from 1,
        // hence feed - 1, so feed 2 gives Stores and Store opening.
        String[][] feeds = {{"Pandora news", "Welcome to Pandora"}, {"Stores", "Store opening"}, {"Pandora media", "Spring collection"}};
        for (int feed = 1; feed <= 3; feed++) {
            JsonObject source = news.source(feed, feeds[feed - 1][0], false);
            source.addProperty("keyValues", "{\"color\":\"#0A3D91\"}"); // the list colours each source
            // The category and the article are tied to the source by the identifier the server
            // gave it.
            long id = source.get("identifier").getAsLong();
            news.category(feed, feeds[feed - 1][0], 0, id);
            // The author is added after creation; the tab test expects it as the source line of
            // the details screen.
            news.article(id, feeds[feed - 1][1], "<p>News</p>", new Date()).addProperty("author", "Studio team");
        }
        try (Realm realm = app.getRealm()) {
            SyncManager.getNewsSources(realm);
            // Only sources and categories are synced here; the tabs load the articles themselves.
            SyncManager.getNewsPublicNewsCategories(realm);
        }
    }

    @Test
    public void switchingTabsShowsEachAndAMediaArticleOpensWithItsAuthorAsSource() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomePagerAdapter pager = (HomePagerAdapter) ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter();
        // Expected fragment per tab: the first and third feeds use the app's
        // ArticleCategoryFragment, the second the Yammer one, and tab 3 the idea groups.
        Class<?>[] pages = {ArticleCategoryFragment.class, YammerArticleCategoryFragment.class, ArticleCategoryFragment.class, IdeaGroupsFragment.class};
        String[] shown = {"Welcome to Pandora", "Store opening", "Spring collection", ""};
        for (int tab = 0; tab < 4; tab++) {
            ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(tab);
            // Copied into a local because the lambda can capture only effectively final variables,
            // which tab is not.
            String text = shown[tab];
            assertTrue(text, waitFor(() -> texts(pager.getLocalCurrentPrimaryItem().getView()).contains(text)));
            // assertSame on the classes demands the exact class, not a subclass.
            assertSame(pages[tab], pager.getLocalCurrentPrimaryItem().getClass());
            // Only the first tab is expected to nest Pandora's news list as a child fragment.
            if (tab == 0) assertTrue(pager.getLocalCurrentPrimaryItem().getChildFragmentManager().getFragments().get(0) instanceof PandoraNewsListFragment);
        }

        // The third feed's article, which the test expects to start the details screen.
        tap(home.getWindow().getDecorView(), "Spring collection");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PandoraNewsDetailsActivity.class.getName(), next.getComponent().getClassName());
        PandoraNewsDetailsActivity details = Robolectric.buildActivity(PandoraNewsDetailsActivity.class, next).setup().get();
        assertTrue(waitFor(() -> texts(details.findViewById(R.id.newsSourceComponent)).contains("Studio team")));
        // The author appears in the source component, and the separate author component is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.authorComponent).getVisibility());
    }

    @Test
    public void settingsOpenTheTrainingPageAndTheGroupsNotificationSettings() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View root = settings.getWindow().getDecorView();
        tap(root, "Training");
        assertTrue(waitFor(() -> shown(settings) instanceof TrainingFragment));
        // The training fragment's view is itself the WebView, expected to load the training_url
        // string resource.
        assertEquals(app.getString(R.string.training_url), shadowOf((WebView) shown(settings).getView()).getLastLoadedUrl());

        // Back returns to the settings list, so the Notifications row can be tapped.
        settings.onBackPressed();
        tap(root, "Notifications");
        tap(root, "Groups");
        assertTrue(waitFor(() -> shown(settings) instanceof BlogsNotificationSettingsFragment && texts(shown(settings).getView()).contains("Stores")));
        // The first row is expected to be the My Yammer groups entry, whose button opens that
        // screen.
        View first = ((RecyclerView) shown(settings).getView().findViewById(R.id.recyclerView)).getChildAt(0);
        assertTrue(texts(first).contains(app.getString(R.string.my_yammer_groups_screen_title)));
        first.findViewById(R.id.button).performClick();
        assertEquals(MyYammerGroupsActivity.class.getName(), nextScreen());
    }

    @Test
    public void logoutFromTheSettingsClearsTheSessionAndDataAndReturnsToLogin() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The log row asks for confirmation in a dialog; its positive button starts
        // LogoutActivity.
        settings.findViewById(R.id.logRowComponent).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals(LogoutActivity.class.getName(), nextScreen());

        // Built by hand, since Robolectric only records the intent; it must lead on to the Azure
        // info screen.
        Robolectric.buildActivity(LogoutActivity.class).setup();
        assertEquals(PandoraGetAzureInfoActivity.class.getName(), nextScreen());
        assertFalse(BICoreUserPreferences.getInstance().getIsLoggedIn(app));
        try (Realm realm = app.getRealm()) {
            assertEquals(0, realm.where(BINewsSource.class).count());
        }
        // the device is registered again, without the user's interests
        assertEquals(0, server.area(PandoraHandler.class).devices.get("null").getAsJsonArray("interests").size());
    }

    @Test
    public void theStartupSyncSkipsAnInforaSourceWhoseSettingsAreNotJsonAndSyncsTheRest() throws Exception {
        // This source's keyValues are plain text, not JSON.
        server.area(NewsHandler.class).source(1, "INFORA - Local", false).addProperty("keyValues", "Local news");
        server.area(IdeasHandler.class).group(4, "WORLD_CHILDRENS_DAY", "World Children's Day", "Drawings", new Date(), null);
        // Runs the whole startup sync directly; the single IdeaGroup found afterwards shows that
        // the sync went on past the bad source.
        app.getStandardApplicationHandler().doStartupSync();
        try (Realm realm = app.getRealm()) {
            assertEquals(1, realm.where(IdeaGroup.class).count());
        }
    }

    /**
     * The fragment now in the settings container, or null before one is added.
     */
    private static Fragment shown(SettingsActivity settings) {
        return settings.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Waits until a shown row with this text exists, then clicks the row rather than the text view
     * inside it.
     */
    private static void tap(View root, String text) throws InterruptedException {
        assertTrue(text, waitFor(() -> row(root, text) != null));
        row(root, text).performClick();
    }

    /** The list row showing this text, or null. */
    private static View row(View view, String text) {
        // Matches only a visible TextView with exactly this text, then climbs to the item view
        // directly under the RecyclerView.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            while (view != null && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        // Depth first over the children, so the first match in view order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
