/*
 * Tests the app's Yammer features under Robolectric against the local StandInServer: group search
 * and membership, the Groups tab's private page, post details with replies and likes, writing a
 * new post, and token and session handling. Setup signs Ann in through AzureSession, adds Bob and
 * syncs Ann's Yammer user id. Tests seed groups and messages in YammerHandler and news sources,
 * categories and articles in NewsHandler. They sync what they need into Realm, drive the screens
 * and poll with waitFor until the server's messages or memberships and the shown texts agree with
 * the expected result. The helpers at the end seed messages, open a post's details screen and read
 * Realm and membership state.
 */
package dk.alririo.biyammerstandard;

import static dk.alririo.biyammerstandard.AzureSession.dialog;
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

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.binewsstandard.utils.NewsConstants;
import dk.alririo.biyammerstandard.data.YammerAuthHelper;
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

    /**
     * The feature id shared by the group news sources seeded here and the FEATURE_ID extra of the
     * write screen, which links the two.
     */
    private static final int GROUPS_FEED = 2;
    private final Application app = RuntimeEnvironment.getApplication();
    private YammerHandler yammer;
    private NewsHandler news;
    /**
     * User ids from the server's records, used as Yammer sender and member ids.
     */
    private long ann, bob;

    /** Ann signed in through Azure AD, the app's startup sync of her Yammer user done; Bob is another user. */
    @Before
    public void signIn() {
        // signIn starts and resets the server, so it must run first; the Yammer user sync comes
        // last, after the server holds both users.
        JsonObject me = AzureSession.signIn("ann@alririo.dk");
        me.addProperty("name", "Ann");
        ann = me.get("userId").getAsLong();
        bob = StandInServer.addUser("bob@alririo.dk", "Secret12").get("userId").getAsLong();
        yammer = StandInServer.get().area(YammerHandler.class);
        news = StandInServer.get().area(NewsHandler.class);
        YammerSyncManager.updateYammerUserId();
    }

    @Test
    public void searchFiltersGroupsJoinsAPublicOneAsksToJoinAPrivateOneAndMyGroupsLeavesOne() {
        // Sales is public with no members; Board is private with Bob as its only member.
        long sales = yammer.group("Sales", "public").get("id").getAsLong();
        long board = yammer.group("Board", "private", bob).get("id").getAsLong();
        SearchYammerGroupsActivity search = Robolectric.buildActivity(SearchYammerGroupsActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // With no search text both groups are listed.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        ((EditText) search.findViewById(R.id.searchEditText)).setText("board");
        // A private group the user is not in offers a join request rather than a join.
        assertEquals(app.getString(R.string.search_yammer_groups_action_request), text(row(list, 0), R.id.privateGroupActionTextView));
        row(list, 0).performClick();
        // After the tap the row turns to pending once the server has the request.
        waitFor(() -> app.getString(R.string.search_yammer_groups_action_pending).equals(text(row(list, 0), R.id.privateGroupActionTextView)));
        ((EditText) search.findViewById(R.id.searchEditText)).setText("SAL");
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        // A tap on a public group joins at once, so the membership is not pending, while the
        // private group's stays pending.
        waitFor(() -> membership(sales) != null);
        assertFalse(membership(sales).get("pending").getAsBoolean());
        assertTrue(membership(board).get("pending").getAsBoolean());
        MyYammerGroupsActivity mine = Robolectric.buildActivity(MyYammerGroupsActivity.class).setup().get();
        RecyclerView groups = mine.findViewById(R.id.recyclerView);
        // Both memberships are listed, the pending one too, with Sales in the first row.
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        assertEquals("Sales", text(row(groups, 0), R.id.textView));
        row(groups, 0).performClick();
        // A tap on a row leaves that group, which removes the membership on the server and the row
        // from the list.
        waitFor(() -> membership(sales) == null && groups.getAdapter().getItemCount() == 1);
    }

    /** The Groups tab's private page: its source and category on the server, synced to the device. */
    private void privateGroupsCategory() throws Exception {
        JsonObject source = news.source(GROUPS_FEED, "Private groups", false);
        // The index 3 in keyValues matches the index given to the category on the next line.
        source.addProperty("keyValues", "{\"index\":3,\"color\":\"#336699\"}");
        news.category(GROUPS_FEED, "Private", 3, source.get("identifier").getAsLong());
        // Sources are synced before categories, and the Realm instance closes with the block.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            SyncManager.getNewsSources(realm);
            SyncManager.getNewsPublicNewsCategories(realm);
        }
    }

    /** Opens the group chooser of the write screen, picks its one group and hands the choice back. */
    private static void chooseTheOnlyGroup(AddYammerArticleActivity screen) {
        screen.findViewById(R.id.addGroupTextView).performClick();
        // The chooser is started for a result, so its intent is taken from the screen's own shadow
        // rather than from nextScreen.
        Intent choose = shadowOf(screen).getNextStartedActivityForResult().intent;
        AddYammerArticleSetGroupActivity groups = Robolectric.buildActivity(AddYammerArticleSetGroupActivity.class, choose).setup().get();
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // The chooser was built separately, so its result code and intent are handed back by hand.
        shadowOf(screen).receiveResult(choose, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
    }

    @Test
    public void thePrivateGroupsPageOfTheGroupsTabListsThePostsOfTheUsersPrivateGroups() throws Exception {
        // Ann belongs only to Board; Owners has only Bob, so its post must not reach her page.
        post(yammer.group("Board", "private", ann, bob).get("id").getAsLong(), bob, "Board meeting moved", null);
        post(yammer.group("Owners", "private", bob).get("id").getAsLong(), bob, "Owners only", null);
        privateGroupsCategory();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        waitFor(() -> shown(home, "Board meeting moved"));
        assertFalse(shown(home, "Owners only"));
    }

    @Test
    public void aLinkInAPrivateGroupPostBecomesOneAnchorInTheArticleBody() throws Exception {
        post(yammer.group("Board", "private", ann, bob).get("id").getAsLong(), bob, "Agenda http://www.alririo.dk", null);
        privateGroupsCategory();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        waitFor(() -> articleBody() != null);
        // The URL in the text becomes an anchor with single-quoted href and the URL as its text;
        // the rest of the text stays as it was.
        assertEquals("Agenda <a href='http://www.alririo.dk'>http://www.alririo.dk</a>", articleBody());
    }

    @Test
    public void theDetailsShowTheGroupAndTheRepliesAndTheUserCanCommentAndDeleteTheComment() throws Exception {
        long sales = yammer.group("Sales", "public", ann, bob).get("id").getAsLong();
        // The second post replies to the first, which is the one the details screen shows.
        long post = post(sales, bob, "Lunch at noon", null);
        post(sales, bob, "Pizza please", post);
        Activity screen = openArticle(sales, post);
        waitFor(() -> shown(screen, "Pizza please"));
        // The screen shows the group's name as well as the reply.
        assertTrue(shown(screen, "Sales"));
        ((FeedbackComponent) screen.findViewById(R.id.mainFeedbackContainer)).setReachText("Count me in");
        screen.findViewById(R.id.iconSend).performClick();
        // The two seeded messages come first, so the new reply is at index 2.
        waitFor(() -> yammer.messages.all().size() == 3);
        JsonObject reply = yammer.messages.all().get(2);
        assertEquals(post, reply.get("replied_to_id").getAsLong());
        assertEquals(ann, reply.get("sender_id").getAsLong());
        waitFor(() -> shown(screen, "Count me in"));
        List<View> delete = AzureSession.views(screen, view -> view.getId() == R.id.commentEditButton);
        // Bob's reply is shown too, but only Ann's own comment carries an edit button.
        assertEquals("only the user's own comment offers deletion", 1, delete.size());
        delete.get(0).performClick();
        AzureSession.clickPopupItem(app.getString(R.string.edit_comment_menu_delete));
        dialog(screen).findViewById(R.id.positiveButton).performClick();
        waitFor(() -> yammer.messages.all().size() == 2 && !shown(screen, "Count me in"));
    }

    @Test
    public void aLikeIsSentAndCountedTheLikersAreListedAndATapAgainUnlikes() throws Exception {
        long sales = yammer.group("Sales", "public", ann, bob).get("id").getAsLong();
        long post = post(sales, bob, "Lunch at noon", null);
        View reactions = openArticle(sales, post).findViewById(R.id.reactionsComponent);
        TextView count = reactions.findViewById(R.id.likesCountView);
        reactions.findViewById(R.id.doLikesContainer).performClick();
        // The like counts only once the server's liked_by_ids and the count shown both reach 1.
        waitFor(() -> yammer.messages.get(post).getAsJsonArray("liked_by_ids").size() == 1 && "1".contentEquals(count.getText()));
        reactions.findViewById(R.id.viewLikesContainer).performClick();
        // Tapping the likes view starts the likers screen, which is built from that intent.
        Activity likers = Robolectric.buildActivity(YammerWhoReactedActivity.class, nextScreen()).setup().get();
        waitFor(() -> shown(likers, "Ann"));
        reactions.findViewById(R.id.doLikesContainer).performClick();
        waitFor(() -> yammer.messages.get(post).getAsJsonArray("liked_by_ids").size() == 0 && "0".contentEquals(count.getText()));
    }

    @Test
    public void aNewArticleNeedsTextAndAGroupAndIsPostedToTheChosenGroupAndImportedByTheBackend() throws Exception {
        // Ann is the only member, so Sales is the single group the chooser offers.
        long sales = yammer.group("Sales", "public", ann).get("id").getAsLong();
        // The news source has the same feature id and name as the group; the last assertion
        // expects the post to be imported as an article of this source.
        long source = news.source(GROUPS_FEED, "Sales", false).get("identifier").getAsLong();
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            SyncManager.getNewsSources(realm);
        }
        Intent intent = new Intent(app, AddYammerArticleActivity.class).putExtra(AddYammerArticleActivity.FEATURE_ID, GROUPS_FEED);
        AddYammerArticleActivity screen = Robolectric.buildActivity(AddYammerArticleActivity.class, intent).setup().get();
        // With no text the send is refused with the no-content dialog; with text but no group it
        // is refused with the no-group dialog.
        screen.findViewById(R.id.rightTextButton).performClick();
        assertEquals(app.getString(R.string.add_blog_no_content_error), dialogText(screen));
        ((TextView) screen.findViewById(R.id.addCommentTextView)).setText("Lunch at noon");
        screen.findViewById(R.id.rightTextButton).performClick();
        assertEquals(app.getString(R.string.add_blog_no_group_error), dialogText(screen));
        chooseTheOnlyGroup(screen);
        screen.findViewById(R.id.rightTextButton).performClick();
        // The screen finishes once the post has been sent.
        waitFor(screen::isFinishing);
        JsonObject posted = yammer.messages.all().get(0);
        assertEquals("Lunch at noon", posted.get("text").getAsString());
        assertEquals(sales, posted.get("group_id").getAsLong());
        // The imported article is found by its guid, which must equal the posted message's id, and
        // by its source; exactly one may exist.
        assertEquals(1, news.articles.where(a -> posted.get("id").getAsString().equals(a.get("guid").getAsString())
                && a.get("sourceId").getAsLong() == source).size());
    }

    @Test
    public void aPostToAPrivateGroupSavedWhileTheSyncsRunIsStoredOnceAndClosesTheScreen() throws Exception {
        // as in a new process: the view models' factory outlives the tests and keeps an earlier test's Application,
        // whose preferences hold another id counter
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        long board = yammer.group("Board Room", "private", ann, bob).get("id").getAsLong();
        // Twenty posts; the last one, "Agenda item 19", is what marks the end of the page's sync
        // at the end of the test.
        for (int i = 0; i < 20; i++) post(board, bob, "Agenda item " + i, null);
        privateGroupsCategory();
        Intent intent = new Intent(app, AddYammerArticleActivity.class).putExtra(AddYammerArticleActivity.FEATURE_ID, GROUPS_FEED);
        AddYammerArticleActivity screen = Robolectric.buildActivity(AddYammerArticleActivity.class, intent).setup().get();
        ((TextView) screen.findViewById(R.id.addCommentTextView)).setText("Budget approved");
        chooseTheOnlyGroup(screen);
        // the Groups tab's private page starts its syncs; the post is saved meanwhile
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        screen.findViewById(R.id.rightTextButton).performClick();
        // The wait ends either when the screen finishes or when a dialog fragment appears, so an
        // error dialog makes the next assertion fail at once rather than after the time limit.
        waitFor(() -> screen.isFinishing() || screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        assertTrue(screen.isFinishing());
        // The post must be stored on the server exactly once.
        assertEquals(1, yammer.messages.where(m -> "Budget approved".equals(m.get("text").getAsString())).size());
        waitFor(() -> shown(home, "Agenda item 19")); // the private page's sync has ended
    }

    @Test
    public void withoutATokenInMemoryTheFirstYammerCallGetsOneSilentlyFromAzureAD() {
        yammer.group("Sales", "public", ann);
        YammerAuthHelper.getInstance().setYammerApiToken(null); // as when the app's process was restarted
        RecyclerView list = Robolectric.buildActivity(MyYammerGroupsActivity.class).setup().get().findViewById(R.id.recyclerView);
        // The list fills only if the call got a token without any screen being shown.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void anExpiredYammerSessionSignsTheUserOut() {
        yammer.group("Sales", "public", ann);
        // After the sessions expire, the next Yammer call must lead to the logout screen.
        StandInServer.get().expireSessions();
        Robolectric.buildActivity(MyYammerGroupsActivity.class).setup();
        assertEquals(LogoutActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    /** The details of the post as the backend serves it (an article of the group's news source), opened from the list. */
    private Activity openArticle(long group, long post) throws Exception {
        // The article's guid is the post's id and its keyValues name the category and group, which
        // link the details screen to the Yammer message.
        JsonObject article = news.article(news.source(GROUPS_FEED, "Sales", false).get("identifier").getAsLong(), "Lunch at noon", "Lunch at noon", new Date());
        article.addProperty("guid", String.valueOf(post));
        article.addProperty("keyValues", "{\"category\":\"Sales\",\"groupId\":" + group + "}");
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            SyncManager.getNewsSources(realm);
            new NewsRepository().loadArticle(article.get("identifier").getAsLong()).blockingGet();
            // copyFromRealm detaches the article so it can go into the intent as a Parcelable.
            Parcelable stored = realm.copyFromRealm(realm.where(BINewsArticle.class).findFirst());
            Intent intent = new Intent(app, YammerNewsDetailsActivity.class).putExtra(NewsConstants.MODEL_KEY, stored);
            return Robolectric.buildActivity(YammerNewsDetailsActivity.class, intent).setup().get();
        }
    }

    /** Seeds a message of the group (a reply when repliedTo is not null), as Yammer holds it. */
    private long post(long group, long sender, String text, Long repliedTo) {
        // Builds lenient JSON: without repliedTo, replied_to_id is written as null and thread_id
        // is left out; with it, both take its value, so post(5, 2, "Hi", 9L) gives
        // replied_to_id:9,thread_id:9. The id the server assigns is returned.
        return yammer.messages.add("{group_id:" + group + ",sender_id:" + sender + ",replied_to_id:" + repliedTo
                + (repliedTo == null ? "" : ",thread_id:" + repliedTo) + ",text:'" + text + "',liked_by_ids:[],attachments:[],created_at:'"
                + new SimpleDateFormat(YammerHandler.DATE_FORMAT).format(new Date()) + "'}").get("id").getAsLong();
    }

    /** The body of the one stored article, or null. */
    private static String articleBody() {
        // The Realm instance closes before the method returns; only the plain body string is
        // returned.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            BINewsArticle article = realm.where(BINewsArticle.class).findFirst();
            return article == null ? null : article.getArticleBody();
        }
    }

    /** Ann's membership of the group, or null. */
    private JsonObject membership(long group) {
        // Matches on both group and user, so only Ann's membership counts; the first match is
        // returned.
        List<JsonObject> found = yammer.memberships.where(m -> m.get("group_id").getAsLong() == group && m.get("user_id").getAsLong() == ann);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
