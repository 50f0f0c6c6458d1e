package dk.alririo.biyammerstandard;

import static dk.alririo.biyammerstandard.AzureSession.dialogText;
import static dk.alririo.biyammerstandard.AzureSession.nextScreen;
import static dk.alririo.biyammerstandard.AzureSession.row;
import static dk.alririo.biyammerstandard.AzureSession.shown;
import static dk.alririo.biyammerstandard.AzureSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.binewsstandard.utils.NewsConstants;
import dk.alririo.biyammerstandard.data.YammerSyncManager;
import dk.alririo.biyammerstandard.ui.YammerNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupActivity;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedActivity;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.widgets.blocks.FeedbackComponent;
import dk.alririo.pandora.data.SyncManager;
import dk.alririo.pandora.ui.main.HomeActivity;
import dk.alririo.pandora.ui.startup.LogoutActivity;
import io.realm.Realm;
import standin.server.NewsHandler;
import standin.server.StandInServer;
import standin.server.YammerHandler;

@RunWith(RobolectricTestRunner.class)
public class YammerTest {

    private static final int GROUPS_FEED = 2;
    private final Application app = RuntimeEnvironment.getApplication();
    private YammerHandler yammer;
    private NewsHandler news;
    private long ann, bob;

    @Before
    public void signIn() {
        JsonObject me = AzureSession.signIn("ann@alririo.dk");
        me.addProperty("name", "Ann");
        ann = me.get("userId").getAsLong();
        JsonObject user = StandInServer.addUser("bob@alririo.dk", "Secret12");
        user.addProperty("name", "Bob");
        bob = user.get("userId").getAsLong();
        yammer = StandInServer.get().area(YammerHandler.class);
        news = StandInServer.get().area(NewsHandler.class);
        YammerSyncManager.updateYammerUserId();
    }

    @Test
    public void myGroupsListsTheUsersGroupsAndATapLeavesOne() {
        yammer.group("Sales", "public", ann);
        MyYammerGroupsActivity screen = Robolectric.buildActivity(MyYammerGroupsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Sales", text(row(list, 0), R.id.textView));
        row(list, 0).performClick();
        TextView empty = screen.findViewById(R.id.emptyListView);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.add_blog_no_subscribed_groups), empty.getText().toString());
        assertTrue(yammer.memberships.all().isEmpty());
    }

    @Test
    public void searchGroupsFiltersByNameJoinsAPublicGroupAndAsksToJoinAPrivateOne() {
        long sales = yammer.group("Sales", "public").get("id").getAsLong();
        long board = yammer.group("Board", "private", bob).get("id").getAsLong();
        SearchYammerGroupsActivity screen = Robolectric.buildActivity(SearchYammerGroupsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        EditText search = screen.findViewById(R.id.searchEditText);
        search.setText("SAL");
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        waitFor(() -> membership(sales, ann) != null);
        search.setText("board");
        assertEquals(app.getString(R.string.search_yammer_groups_action_request), text(row(list, 0), R.id.privateGroupActionTextView));
        row(list, 0).performClick();
        waitFor(() -> app.getString(R.string.search_yammer_groups_action_pending).equals(text(row(list, 0), R.id.privateGroupActionTextView)));
        assertFalse(membership(sales, ann).get("pending").getAsBoolean());
        assertTrue(membership(board, ann).get("pending").getAsBoolean());
    }

    @Test
    public void thePrivateGroupsPageOfTheGroupsTabListsThePostsOfTheUsersPrivateGroups() throws Exception {
        long board = yammer.group("Board", "private", ann, bob).get("id").getAsLong();
        long other = yammer.group("Owners", "private", bob).get("id").getAsLong();
        post(board, bob, "Board meeting moved", null);
        post(other, bob, "Owners only", null);
        JsonObject source = news.source(GROUPS_FEED, "Private groups", false);
        source.addProperty("keyValues", "{\"index\":3}");
        news.category(GROUPS_FEED, "Private", 3, source.get("identifier").getAsLong());
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            SyncManager.getNewsSources(realm);
            SyncManager.getNewsPublicNewsCategories(realm);
        }
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        waitFor(() -> shown(home, "Board meeting moved"));
        assertFalse(shown(home, "Owners only"));
    }

    @Test
    public void theArticleDetailsShowItsGroupAndTheRepliesOfTheThread() throws Exception {
        long sales = yammer.group("Sales", "public", ann, bob).get("id").getAsLong();
        long post = post(sales, bob, "Lunch at noon", null);
        post(sales, bob, "Pizza please", post);
        Activity screen = openArticle(sales, post);
        waitFor(() -> shown(screen, "Pizza please"));
        assertTrue(shown(screen, "Sales"));
    }

    @Test
    public void aCommentIsPostedToTheThreadAndItsWriterCanDeleteIt() throws Exception {
        long sales = yammer.group("Sales", "public", ann, bob).get("id").getAsLong();
        long post = post(sales, bob, "Lunch at noon", null);
        post(sales, bob, "Pizza please", post);
        Activity screen = openArticle(sales, post);
        waitFor(() -> shown(screen, "Pizza please"));
        ((FeedbackComponent) screen.findViewById(R.id.mainFeedbackContainer)).setReachText("Count me in");
        screen.findViewById(R.id.iconSend).performClick();
        waitFor(() -> yammer.messages.all().size() == 3);
        JsonObject reply = yammer.messages.all().get(2);
        assertEquals(post, reply.get("replied_to_id").getAsLong());
        assertEquals(ann, reply.get("sender_id").getAsLong());
        assertEquals(sales, reply.get("group_id").getAsLong());
        waitFor(() -> shown(screen, "Count me in"));
        List<View> editButtons = AzureSession.shownViews(screen, R.id.commentEditButton);
        assertEquals("only the user's own comment offers deletion", 1, editButtons.size());
        editButtons.get(0).performClick();
        AzureSession.clickPopupItem(app.getString(R.string.edit_comment_menu_delete));
        assertEquals(app.getString(R.string.comment_delete_alert_title), dialogText(screen));
        AzureSession.clickDialogButton(screen, R.id.positiveButton);
        waitFor(() -> yammer.messages.all().size() == 2);
        waitFor(() -> !shown(screen, "Count me in"));
    }

    @Test
    public void likingTheArticleSendsTheLikeShowsTheCountAndListsWhoLiked() throws Exception {
        long sales = yammer.group("Sales", "public", ann, bob).get("id").getAsLong();
        long post = post(sales, bob, "Lunch at noon", null);
        Activity screen = openArticle(sales, post);
        View reactions = screen.findViewById(R.id.reactionsComponent);
        reactions.findViewById(R.id.doLikesContainer).performClick();
        waitFor(() -> yammer.messages.get(post).getAsJsonArray("liked_by_ids").size() == 1);
        TextView count = reactions.findViewById(R.id.likesCountView);
        waitFor(() -> "1".equals(count.getText().toString()));
        reactions.findViewById(R.id.viewLikesContainer).performClick();
        Activity likers = Robolectric.buildActivity(YammerWhoReactedActivity.class, nextScreen()).setup().get();
        waitFor(() -> shown(likers, "Ann"));
    }

    @Test
    public void aNewArticleIsPostedToTheChosenGroupAndTheBackendImportsIt() {
        long sales = yammer.group("Sales", "public", ann).get("id").getAsLong();
        long source = news.source(GROUPS_FEED, "Sales", false).get("identifier").getAsLong();
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            SyncManager.getNewsSources(realm);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        AddYammerArticleActivity screen = openAddArticle();
        ((TextView) screen.findViewById(R.id.addCommentTextView)).setText("Lunch at noon");
        screen.findViewById(R.id.addGroupTextView).performClick();
        ShadowActivity.IntentForResult choose = shadowOf(screen).getNextStartedActivityForResult();
        AddYammerArticleSetGroupActivity groups = Robolectric.buildActivity(AddYammerArticleSetGroupActivity.class, choose.intent).setup().get();
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        shadowOf(screen).receiveResult(choose.intent, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        assertEquals("Sales", ((TextView) screen.findViewById(R.id.addGroupTextView)).getText().toString());
        screen.findViewById(R.id.rightTextButton).performClick();
        waitFor(screen::isFinishing);
        JsonObject posted = yammer.messages.all().get(0);
        assertEquals("Lunch at noon", posted.get("text").getAsString());
        assertEquals(sales, posted.get("group_id").getAsLong());
        assertEquals(1, news.articles.where(a -> posted.get("id").getAsString().equals(a.get("guid").getAsString())
                && a.get("sourceId").getAsLong() == source).size());
    }

    @Test
    public void aNewArticleNeedsTextAndThenAGroup() {
        AddYammerArticleActivity screen = openAddArticle();
        screen.findViewById(R.id.rightTextButton).performClick();
        assertEquals(app.getString(R.string.add_blog_no_content_error), dialogText(screen));
        ((TextView) screen.findViewById(R.id.addCommentTextView)).setText("Lunch at noon");
        screen.findViewById(R.id.rightTextButton).performClick();
        assertEquals(app.getString(R.string.add_blog_no_group_error), dialogText(screen));
        assertFalse(screen.isFinishing());
        assertTrue(yammer.messages.all().isEmpty());
    }

    @Test
    public void anExpiredYammerSessionSignsTheUserOut() {
        yammer.group("Sales", "public", ann);
        StandInServer.get().expireSessions();
        Robolectric.buildActivity(MyYammerGroupsActivity.class).setup();
        assertEquals(LogoutActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    private AddYammerArticleActivity openAddArticle() {
        Intent intent = new Intent(app, AddYammerArticleActivity.class).putExtra(AddYammerArticleActivity.FEATURE_ID, GROUPS_FEED);
        return Robolectric.buildActivity(AddYammerArticleActivity.class, intent).setup().get();
    }

    /** The details of the post as the backend serves it (a news article of the group's source), opened from the list. */
    private Activity openArticle(long group, long post) throws Exception {
        JsonObject source = news.source(GROUPS_FEED, "Sales", false);
        JsonObject article = news.article(source.get("identifier").getAsLong(), "Lunch at noon", "Lunch at noon", new Date());
        article.addProperty("guid", String.valueOf(post));
        article.addProperty("keyValues", "{\"category\":\"Sales\",\"groupId\":" + group + "}");
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            SyncManager.getNewsSources(realm);
            new NewsRepository().loadArticle(article.get("identifier").getAsLong()).blockingGet();
            BINewsArticle stored = realm.copyFromRealm(realm.where(BINewsArticle.class).findFirst());
            Intent intent = new Intent(app, YammerNewsDetailsActivity.class).putExtra(NewsConstants.MODEL_KEY, (Parcelable) stored);
            return Robolectric.buildActivity(YammerNewsDetailsActivity.class, intent).setup().get();
        }
    }

    /** Seeds a message of the group (a reply when repliedTo is not null), as Yammer holds it. */
    private long post(long group, long sender, String text, Long repliedTo) {
        JsonObject m = new JsonObject();
        m.addProperty("group_id", group);
        m.addProperty("sender_id", sender);
        m.addProperty("replied_to_id", repliedTo);
        if (repliedTo != null) m.addProperty("thread_id", repliedTo);
        m.addProperty("text", text);
        m.addProperty("created_at", new SimpleDateFormat(YammerHandler.DATE_FORMAT).format(new Date()));
        m.add("liked_by_ids", new JsonArray());
        m.add("attachments", new JsonArray());
        return yammer.messages.add(m).get("id").getAsLong();
    }

    private JsonObject membership(long group, long user) {
        List<JsonObject> found = yammer.memberships.where(m -> m.get("group_id").getAsLong() == group && m.get("user_id").getAsLong() == user);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
