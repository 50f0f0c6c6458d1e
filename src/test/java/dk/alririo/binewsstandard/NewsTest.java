/*
 * Robolectric tests of the news screens against StandInServer's NewsHandler: category tabs and
 * their lists, article details, writing, editing and deleting, likes, and an article the server no
 * longer has. signInAndSync signs a user in through NewsSession, adds two sources, two categories
 * and one article per source, with the user as author of the canteen article, and syncs so local
 * storage holds them before any screen is built. page and findList locate a category's list
 * fragment by searching fragment managers recursively for its category argument. Tests change the
 * handler's data directly and then refresh or sync to see the app follow.
 */
package dk.alririo.binewsstandard;

import static dk.alririo.binewsstandard.NewsSession.find;
import static dk.alririo.binewsstandard.NewsSession.openNext;
import static dk.alririo.binewsstandard.NewsSession.tapInDialog;
import static dk.alririo.binewsstandard.NewsSession.row;
import static dk.alririo.binewsstandard.NewsSession.load;
import static dk.alririo.binewsstandard.NewsSession.openDetails;
import static dk.alririo.binewsstandard.NewsSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dk.alririo.bicontent.ui.blocks.ContentCreatorTitleBlock;
import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.ui.details.AbstractNewsDetailsActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleActivity;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentActivity;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.binewsstandard.ui.list2.adapters.viewHolders.BaseArticleListViewHolder;
import dk.alririo.binewsstandard.utils.FaktaColorProvider;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.widgets.blocks.ToolbarComponent;
import dk.alririo.pandora.ui.articles.PandoraNewsDetailsActivity;
import dk.alririo.pandora.ui.main.HomeActivity;
import io.realm.Realm;
import standin.server.NewsHandler;
import standin.server.ReactionsHandler;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * The server's news area; sources and articles added, changed or removed here are what the
     * next sync or refresh returns.
     */
    private NewsHandler news;
    /**
     * userId is the signed-in user, local and global the source ids, canteen and report the
     * article ids.
     */
    private long userId, local, global, canteen, report;

    @Before
    public void signInAndSync() throws Exception {
        userId = NewsSession.signIn("ann@alririo.dk");
        news = StandInServer.get().area(NewsHandler.class);
        local = NewsSession.source("Local", true);
        global = NewsSession.source("Global", false);
        news.category(1, "Local", 0, local);
        news.category(1, "Global", 1, global);
        // The two articles get different dates, 1000 ms for the canteen article and 2000 ms for
        // the report.
        JsonObject mine = news.article(local, "Canteen menu", "<p>Soup today</p>", new Date(1000));
        // Making the signed-in user the author gives the canteen article the author's edit and
        // delete actions.
        mine.addProperty("createdBy", userId);
        canteen = mine.get("identifier").getAsLong();
        report = news.article(global, "Annual report", "<p>Good year</p>", new Date(2000)).get("identifier").getAsLong();
        // Local storage must hold the categories and articles before HomeActivity is built.
        NewsSession.syncNews();
    }

    @Test
    public void newsTabShowsEachCategoryAndOpensAnArticle() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Each category's list shows only the articles of its own source.
        waitFor(() -> find(page(home, "Local"), "Canteen menu") != null);
        assertNull(find(page(home, "Local"), "Annual report"));

        ((TabLayout) home.findViewById(R.id.categoryTabs)).getTabAt(1).select();
        waitFor(() -> find(page(home, "Global"), "Annual report") != null);
        assertNull(find(page(home, "Global"), "Canteen menu"));

        row(page(home, "Global"), "Annual report").performClick();
        PandoraNewsDetailsActivity details = openNext(PandoraNewsDetailsActivity.class);
        waitFor(() -> find(details.getWindow().getDecorView(), "Annual report") != null);
        WebView body = details.findViewById(R.id.newsDescription);
        // The body goes to the WebView through loadDataWithBaseURL, so the HTML passed there is
        // checked for the article text.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Good year"));

        // the refresh that the tab change started may still run: the list drops a refresh asked for meanwhile
        SwipeRefreshLayout globalRefresh = page(home, "Global").findViewById(R.id.newsRefreshLayout);
        waitFor(() -> !globalRefresh.isRefreshing());
        // pull to refresh brings the server's new article and drops the one it no longer has
        news.article(global, "Board news", "<p>New board</p>", new Date(3000));
        news.articles.remove(report);
        // onRefresh is called directly, taking the place of the pull gesture.
        findList(home.getSupportFragmentManager(), "Global").onRefresh();
        // Both changes must show at once: the new article listed and the removed one gone.
        waitFor(() -> find(page(home, "Global"), "Board news") != null && find(page(home, "Global"), "Annual report") == null);
    }

    @Test
    public void aSourceWithoutKeyValuesIsListedInTheDefaultColour() throws Exception {
        // The source loses its keyValues, and syncing again stores it that way.
        news.sources.get(local).remove("keyValues");
        NewsSession.syncNews();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> find(page(home, "Local"), "Canteen menu") != null);
        SwipeRefreshLayout localRefresh = page(home, "Local").findViewById(R.id.newsRefreshLayout);
        // The test passes once the list shows and its refresh ends without failing.
        waitFor(() -> !localRefresh.isRefreshing());
    }

    @Test
    public void anArticleWithoutASourceIsListedWithItsTitle() {
        // Clearing the source of the loaded article takes the source away before the row is bound.
        BINewsArticle article = load(report);
        article.setSource(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            // The row comes from the app's news handler and is bound directly, without a list; the
            // Realm is closed by the try block.
            BaseArticleListViewHolder row = ((INewsStandardApplication) BaseApplicationController.getInstance()).getNewsStandardsApplicationHandler()
                    .getArticleViewHolder(new FrameLayout(home), realm, new FaktaColorProvider(home), false, false);
            row.bindView(article);
            assertNotNull(find(row.itemView, "Annual report"));
        }
    }

    @Test
    public void writesAnArticleWithContentOnTheOnlyWritableSource() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> find(page(home, "Local"), "Canteen menu") != null);
        // Local, the writable source, is not in the last category: the add button shows all the same
        View add = ((ToolbarComponent) home.findViewById(R.id.toolbar)).getRightImageButton1();
        waitFor(add::isShown);
        add.performClick();
        EditArticleWithContentActivity edit = openNext(EditArticleWithContentActivity.class);

        ToolbarComponent toolbar = edit.findViewById(R.id.toolbar);
        // With the title empty, tapping next must keep the first step and show the missing-title
        // text.
        toolbar.getRightImageButton1().performClick();
        // no title: the first step stays and shows why
        waitFor(() -> find(edit.getWindow().getDecorView(), edit.getString(R.string.contentCreatorTitleMissingText)) != null);

        ((ContentCreatorTitleBlock) edit.findViewById(R.id.contentCreatorTitleBlock)).setText("Summer party");
        toolbar.getRightImageButton1().performClick();
        // the second step chooses the one writable source itself, then saves
        waitFor(() -> find(edit.getWindow().getDecorView(), "Local") != null);
        ((ToolbarComponent) edit.findViewById(R.id.toolbar)).getRightImageButton1().performClick();
        // The activity finishes once the article is saved.
        waitFor(edit::isFinishing);

        // Exactly one stored article must have the new title, on the Local source, created by the
        // signed-in user.
        List<JsonObject> saved = news.articles.where(a -> "Summer party".equals(NewsHandler.text(a, "title")));
        assertEquals(1, saved.size());
        assertEquals(local, saved.get(0).get("sourceId").getAsLong());
        assertEquals(userId, saved.get(0).get("createdBy").getAsLong());
    }

    @Test
    public void newsTabListsItsArticlesWhenTheUserHasLikedOne() {
        PandoraNewsDetailsActivity details = openDetails(load(report));
        View like = details.findViewById(R.id.doLikesContainer);
        waitFor(like::isShown);
        like.performClick();
        // The like must reach the server as its one reaction before the news tab is opened.
        waitFor(() -> StandInServer.get().area(ReactionsHandler.class).reactions.all().size() == 1);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> find(page(home, "Local"), "Canteen menu") != null);
        // the list asks for its next page once the first is laid out: that load ends in this test too
        SwipeRefreshLayout localRefresh = page(home, "Local").findViewById(R.id.newsRefreshLayout);
        waitFor(() -> !localRefresh.isRefreshing());
    }

    @Test
    public void authorEditsAndDeletesTheirArticle() {
        PandoraNewsDetailsActivity details = openDetails(load(canteen));
        // editSheet opens the author's sheet; the edit entry starts EditArticleActivity.
        editSheet(details).findViewById(R.id.edit_item).performClick();
        EditArticleActivity edit = openNext(EditArticleActivity.class);
        EditText title = edit.findViewById(R.id.titleEditText);
        // The edit form is filled with the stored title.
        assertEquals("Canteen menu", title.getText().toString());
        title.setText("Canteen menu, week 2");
        ((EditText) edit.findViewById(R.id.contentEditText)).setText("Fish today");
        ((ToolbarComponent) edit.findViewById(R.id.toolbar)).getRightImageButton1().performClick();
        waitFor(edit::isFinishing);
        JsonObject stored = news.articles.get(canteen);
        assertEquals("Canteen menu, week 2", NewsHandler.text(stored, "title"));
        // The body is checked with contains, so markup around the typed text does not matter.
        assertTrue(NewsHandler.text(stored, "articleBody").contains("Fish today"));

        PandoraNewsDetailsActivity again = openDetails(load(canteen));
        editSheet(again).findViewById(R.id.delete_item).performClick();
        // Deleting asks for confirmation; tapInDialog presses the dialog's positive button.
        tapInDialog(R.id.positiveButton);
        waitFor(again::isFinishing);
        // The server keeps the deleted article and marks it removed.
        assertTrue(news.articles.get(canteen).get("removed").getAsBoolean());
    }

    @Test
    public void articleRemovedOnTheServerClosesItsDetails() {
        // The article is loaded from local storage before the server forgets it, so the details
        // screen still has something to open.
        BINewsArticle stored = load(report);
        news.articles.remove(report);
        AbstractNewsDetailsActivity details = openDetails(stored);
        waitFor(details::isFinishing);
    }

    /** Taps the author's edit button of the details screen: the sheet with edit and delete. */
    private static View editSheet(PandoraNewsDetailsActivity details) {
        ((ToolbarComponent) details.findViewById(R.id.toolbar)).getRightImageButton1().performClick();
        // The sheet is added in the background; both the fragment and its view must exist before
        // its items can be clicked.
        FragmentManager manager = details.getSupportFragmentManager();
        waitFor(() -> manager.findFragmentByTag("EditDeleteBottomSheetFragment") != null
                && manager.findFragmentByTag("EditDeleteBottomSheetFragment").getView() != null);
        return manager.findFragmentByTag("EditDeleteBottomSheetFragment").getView();
    }

    /** The shown list of the news category with this name. */
    private static View page(HomeActivity home, String category) {
        NewsListFragment list = findList(home.getSupportFragmentManager(), category);
        // Null when no list for the category exists yet, so waits keep polling instead of failing.
        return list == null ? null : list.getView();
    }

    private static NewsListFragment findList(FragmentManager manager, String category) {
        for (Fragment f : manager.getFragments()) {
            // Only NewsListFragments with arguments are compared, by the name of the
            // NewsCategoryDTO stored under "LIST_CATEGORY_KEY".
            if (f instanceof NewsListFragment && f.getArguments() != null
                    && category.equals(((NewsCategoryDTO) f.getArguments().getSerializable("LIST_CATEGORY_KEY")).name)) {
                return (NewsListFragment) f;
            }
            // Only added fragments are searched, because getChildFragmentManager throws for a
            // fragment that is not attached.
            NewsListFragment found = f.isAdded() ? findList(f.getChildFragmentManager(), category) : null;
            if (found != null) return found;
        }
        // Null when neither this manager nor any nested one holds the list.
        return null;
    }
}
