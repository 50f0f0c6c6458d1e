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
    private StandInServer server;

    @Before
    public void signInAndSync() throws Exception {
        server = PandoraSession.signIn();
        NewsHandler news = server.area(NewsHandler.class);
        String[] names = {"Pandora news", "Stores", "Pandora media"};
        long[] sources = new long[3];
        for (int feed = 1; feed <= 3; feed++) {
            JsonObject source = news.source(feed, names[feed - 1], false);
            source.addProperty("keyValues", "{\"color\":\"#0A3D91\"}");
            sources[feed - 1] = source.get("identifier").getAsLong();
            news.category(feed, names[feed - 1], 0, sources[feed - 1]);
        }
        news.article(sources[0], "Welcome to Pandora", "<p>The staff app</p>", new Date());
        news.article(sources[1], "Store opening", "<p>In Aarhus</p>", new Date());
        news.article(sources[2], "Spring collection", "<p>The film</p>", new Date()).addProperty("author", "Studio team");
        server.area(IdeasHandler.class).group(4, "WORLD_CHILDRENS_DAY", "World Children's Day", "Drawings", new Date(), null);
        try (Realm realm = app.getRealm()) {
            SyncManager.getNewsSources(realm);
            SyncManager.getNewsPublicNewsCategories(realm);
            SyncManager.getIdeaGroupsByType(realm);
        }
    }

    @Test
    public void switchingTabsShowsNewsGroupsMediaAndIdeas() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AHBottomNavigation tabs = home.findViewById(R.id.bottom_navigation);
        HomePagerAdapter pager = (HomePagerAdapter) ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter();
        Class<?>[] pages = {ArticleCategoryFragment.class, YammerArticleCategoryFragment.class, ArticleCategoryFragment.class, IdeaGroupsFragment.class};
        String[] shown = {"Welcome to Pandora", "Store opening", "Spring collection", "World Children's Day"};
        for (int tab = 0; tab < pages.length; tab++) {
            tabs.setCurrentItem(tab);
            String text = shown[tab];
            assertTrue(text, waitFor(() -> texts(pager.getLocalCurrentPrimaryItem().getView()).contains(text)));
            assertSame(pages[tab], pager.getLocalCurrentPrimaryItem().getClass());
        }
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getChildFragmentManager()
                .getFragments().stream().anyMatch(PandoraNewsListFragment.class::isInstance)));
    }

    @Test
    public void aMediaArticlesDetailsShowItsAuthorAsTheSource() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(2);
        waitFor(() -> row(home.getWindow().getDecorView(), "Spring collection") != null);
        row(home.getWindow().getDecorView(), "Spring collection").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PandoraNewsDetailsActivity.class.getName(), next.getComponent().getClassName());
        PandoraNewsDetailsActivity details = Robolectric.buildActivity(PandoraNewsDetailsActivity.class, next).setup().get();
        waitFor(() -> texts(details.findViewById(R.id.newsSourceComponent)).contains("Studio team"));
        assertTrue(texts(details.findViewById(R.id.newsSourceComponent)).contains("Studio team"));
        assertEquals(View.GONE, details.findViewById(R.id.authorComponent).getVisibility());
    }

    @Test
    public void settingsOpenTheTrainingPageAndTheGroupsNotificationSettings() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View root = settings.getWindow().getDecorView();
        waitFor(() -> row(root, "Training") != null);
        row(root, "Training").performClick();
        waitFor(() -> shown(settings) instanceof TrainingFragment);
        assertEquals(app.getString(R.string.training_url), shadowOf((WebView) shown(settings).getView()).getLastLoadedUrl());

        settings.onBackPressed();
        waitFor(() -> row(root, "Notifications") != null);
        row(root, "Notifications").performClick();
        waitFor(() -> row(root, "Groups") != null);
        row(root, "Groups").performClick();
        waitFor(() -> shown(settings) instanceof BlogsNotificationSettingsFragment && texts(shown(settings).getView()).contains("Stores"));
        RecyclerView list = shown(settings).getView().findViewById(R.id.recyclerView);
        assertTrue(texts(list.getChildAt(0)).contains(app.getString(R.string.my_yammer_groups_screen_title)));
        list.getChildAt(0).findViewById(R.id.button).performClick();
        assertEquals(MyYammerGroupsActivity.class.getName(), nextScreen());
    }

    @Test
    public void logoutFromTheSettingsClearsTheSessionAndDataAndReturnsToLogin() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        waitFor(() -> settings.findViewById(R.id.logRowComponent) != null);
        settings.findViewById(R.id.logRowComponent).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals(LogoutActivity.class.getName(), nextScreen());

        Robolectric.buildActivity(LogoutActivity.class).setup();
        assertEquals(PandoraGetAzureInfoActivity.class.getName(), nextScreen());
        assertFalse(BICoreUserPreferences.getInstance().getIsLoggedIn(app));
        try (Realm realm = app.getRealm()) {
            assertEquals(0, realm.where(IdeaGroup.class).count());
        }
        // the device is registered again, now without the user's interests
        assertEquals(0, server.area(PandoraHandler.class).devices.values().iterator().next().getAsJsonArray("interests").size());
    }

    private static Fragment shown(SettingsActivity settings) {
        return settings.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** The list row showing this text, or null. */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            while (view != null && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
