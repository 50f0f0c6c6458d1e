/*
 * Drives the SharePoint news details screen under Robolectric against the local StandInServer.
 * Setup signs Ann in, then seeds a news source whose keyValues point at the server's SharePoint
 * list API, one article and one comment by Bob. It syncs the source and article into Realm and
 * opens the details activity with the stored article. Each test taps views on that screen, then
 * polls with waitFor until both the server's collections (sharepoint.comments, sharepoint.pages)
 * and the texts shown on screen reach the expected state. The fields written in setup are read by
 * every test and by the two helpers at the end.
 */
package dk.alririo.bisharepointstandard;

import static dk.alririo.biyammerstandard.AzureSession.clickPopupItem;
import static dk.alririo.biyammerstandard.AzureSession.dialog;
import static dk.alririo.biyammerstandard.AzureSession.nextScreen;
import static dk.alririo.biyammerstandard.AzureSession.shown;
import static dk.alririo.biyammerstandard.AzureSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.binewsstandard.utils.NewsConstants;
import dk.alririo.bisharepointstandard.data.SharepointAuthHelper;
import dk.alririo.bisharepointstandard.data.SharepointSyncManager;
import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsActivity;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedActivity;
import dk.alririo.biyammerstandard.AzureSession;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.widgets.blocks.FeedbackComponent;
import dk.alririo.pandora.data.SyncManager;
import io.realm.Realm;
import standin.server.NewsHandler;
import standin.server.SharepointHandler;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SharepointTest {

    /**
     * The server's SharePoint area; its comments and pages collections are what the tests check
     * the app's requests against.
     */
    private SharepointHandler sharepoint;
    /**
     * ann and bob are user ids taken from the server's user records; page is the article's guid,
     * the SharePoint item that comments and likes attach to.
     */
    private long ann, bob, page;
    /**
     * Kept so a test can alter the article's guid after the screen has loaded it.
     */
    private JsonObject article;
    private Activity screen;

    /** Ann signed in; a news page of a SharePoint news source, with Bob's comment, opened from the list. */
    @Before
    public void signInAndOpenAPage() throws Exception {
        // signIn starts and resets the server, so it must run before any other StandInServer call
        // here; the names are set on the returned records, and the tests later look for "Ann" and
        // "Bob" on screen.
        JsonObject me = AzureSession.signIn("ann@alririo.dk");
        me.addProperty("name", "Ann");
        ann = me.get("userId").getAsLong();
        JsonObject user = StandInServer.addUser("bob@alririo.dk", "Secret12");
        user.addProperty("name", "Bob");
        bob = user.get("userId").getAsLong();
        sharepoint = StandInServer.get().area(SharepointHandler.class);
        NewsHandler news = StandInServer.get().area(NewsHandler.class);
        // The source's keyValues pass this URL as SharepointApiBaseUrl, so the app sends its
        // SharePoint calls for this source to the local server.
        String api = StandInServer.url(false) + "/sharepoint/sites/news/_api/web/lists/pages";
        JsonObject source = news.source(1, "INFORA - Global", false);
        source.addProperty("keyValues", "{\"SharepointApiBaseUrl\":\"" + api + "\"}");
        article = news.article(source.get("identifier").getAsLong(), "Town hall", "<p>Friday</p>", new Date());
        page = article.get("guid").getAsLong();
        // The comment is added as lenient JSON: parent 0 at top level, Bob as author, no likes,
        // and a createdDate written with the handler's own DATE_FORMAT so it reads like dates the
        // server writes itself.
        sharepoint.comments.add("{item:" + page + ",parent:0,text:'See you there',author:" + bob + ",liked_by_ids:[],createdDate:'"
                + new SimpleDateFormat(SharepointHandler.DATE_FORMAT).format(new Date()) + "'}");
        // The Realm instance closes when the block ends; the order matters: sources are synced
        // first so the SharePoint source exists locally, then the SharePoint user id is fetched
        // for it, then the article is loaded into Realm and read back.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            SyncManager.getNewsSources(realm);
            SharepointSyncManager.updateSharepointUserId(source.get("identifier").getAsLong(), api);
            new NewsRepository().loadArticle(article.get("identifier").getAsLong()).blockingGet();
            // findFirst takes the one article stored above; copyFromRealm gives a detached object
            // that can be put in the intent as a Parcelable.
            Parcelable stored = realm.copyFromRealm(realm.where(BINewsArticle.class).findFirst());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharepointNewsDetailsActivity.class)
                    .putExtra(NewsConstants.MODEL_KEY, stored);
            // setup() takes the activity through create, start and resume, which starts its first
            // load.
            screen = Robolectric.buildActivity(SharepointNewsDetailsActivity.class, intent).setup().get();
        }
    }

    @Test
    public void theDetailsShowThePageAndItsCommentsAndTheUserCanCommentAndDeleteTheComment() {
        // Comments load in the background, so the test polls; seeing "Bob" shows the comment's
        // author was resolved to a name.
        waitFor(() -> shown(screen, "See you there") && shown(screen, "Bob"));
        assertTrue(shown(screen, "Town hall"));
        // Only Bob's comment exists at this point, so no edit button may be visible.
        assertTrue("others' comments offer no deletion", deleteButtons().isEmpty());
        ((FeedbackComponent) screen.findViewById(R.id.mainFeedbackContainer)).setReachText("Great news");
        screen.findViewById(R.id.iconSend).performClick();
        // The new comment follows Bob's, so it is at index 1 of the server's list.
        waitFor(() -> sharepoint.comments.all().size() == 2);
        assertEquals(ann, sharepoint.comments.all().get(1).get("author").getAsLong());
        assertEquals(page, sharepoint.comments.all().get(1).get("item").getAsLong());
        waitFor(() -> shown(screen, "Great news"));
        // After the post, Ann's comment carries the only edit button, hence index 0.
        deleteButtons().get(0).performClick();
        // Deletion takes two steps: the popup menu item, then the positive button of the
        // confirmation dialog.
        clickPopupItem(screen.getString(R.string.edit_comment_menu_delete));
        dialog(screen).findViewById(R.id.positiveButton).performClick();
        waitFor(() -> sharepoint.comments.all().size() == 1 && !shown(screen, "Great news"));
    }

    @Test
    public void aLikeIsSentAndCountedTheLikersAreListedAndATapAgainUnlikes() {
        View reactions = screen.findViewById(R.id.reactionsComponent);
        TextView count = reactions.findViewById(R.id.likesCountView);
        reactions.findViewById(R.id.doLikesContainer).performClick();
        waitFor(() -> likes() == 1 && "1".contentEquals(count.getText()));
        reactions.findViewById(R.id.viewLikesContainer).performClick();
        Activity likers = Robolectric.buildActivity(SharepointWhoReactedActivity.class, nextScreen()).setup().get();
        waitFor(() -> shown(likers, "Ann"));
        reactions.findViewById(R.id.doLikesContainer).performClick();
        waitFor(() -> likes() == 0 && "0".contentEquals(count.getText()));
    }

    @Test
    public void aCommentOnAPageThatIsGoneShowsAnError() {
        waitFor(() -> shown(screen, "See you there")); // the screen's first load (it makes the page) has ended
        // Both the server's page and the article's guid are changed, so the send targets a page
        // the server no longer has.
        sharepoint.pages.remove(page);
        article.addProperty("guid", "0");
        ((FeedbackComponent) screen.findViewById(R.id.mainFeedbackContainer)).setReachText("Great news");
        screen.findViewById(R.id.iconSend).performClick();
        waitFor(() -> screen.getString(R.string.general_error).equals(ShadowToast.getTextOfLatestToast()));
        // The failed send must leave only Bob's seeded comment on the server.
        assertEquals(1, sharepoint.comments.all().size());
    }

    @Test
    public void withoutATokenInMemoryTheFirstSharepointCallGetsOneSilentlyFromAzureAD() {
        SharepointAuthHelper.getInstance().setSharepointApiToken(null); // as when the app's process was restarted
        screen.findViewById(R.id.reactionsComponent).findViewById(R.id.doLikesContainer).performClick();
        // A like counted on the server shows the request got through after the token was obtained.
        waitFor(() -> likes() == 1);
    }

    @Test
    public void aReplyWhoseAuthorIsGoneIsLoadedWithTheOtherComments() {
        waitFor(() -> shown(screen, "See you there")); // the screen's first load has ended
        // The id of Bob's comment, assigned by the server, becomes the reply's parent.
        long first = sharepoint.comments.all().get(0).get("id").getAsLong();
        // The reply has author 0 and names the first comment as its parent.
        sharepoint.comments.add("{item:" + page + ",parent:" + first + ",text:'Count me in',author:0,liked_by_ids:[],createdDate:'"
                + new SimpleDateFormat(SharepointHandler.DATE_FORMAT).format(new Date()) + "'}");
        ((FeedbackComponent) screen.findViewById(R.id.mainFeedbackContainer)).setReachText("Great news");
        screen.findViewById(R.id.iconSend).performClick();
        // Sending makes the screen load its comments again; both the new comment and the reply
        // with author 0 must be shown.
        waitFor(() -> shown(screen, "Great news") && shown(screen, "Count me in"));
    }

    private int likes() {
        // The page's like count is the length of its liked_by_ids array on the server.
        return sharepoint.pages.get(page).getAsJsonArray("liked_by_ids").size();
    }

    private List<View> deleteButtons() {
        // Collects only visible comment edit buttons, laid out across the whole window.
        return AzureSession.views(screen, view -> view.getId() == R.id.commentEditButton);
    }
}
