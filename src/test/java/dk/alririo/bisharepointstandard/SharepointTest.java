package dk.alririo.bisharepointstandard;

import static dk.alririo.biyammerstandard.AzureSession.clickDialogButton;
import static dk.alririo.biyammerstandard.AzureSession.clickPopupItem;
import static dk.alririo.biyammerstandard.AzureSession.nextScreen;
import static dk.alririo.biyammerstandard.AzureSession.shown;
import static dk.alririo.biyammerstandard.AzureSession.shownViews;
import static dk.alririo.biyammerstandard.AzureSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.binewsstandard.utils.NewsConstants;
import dk.alririo.bisharepointstandard.data.SharepointSyncManager;
import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsActivity;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedActivity;
import dk.alririo.biyammerstandard.AzureSession;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.widgets.blocks.FeedbackComponent;
import dk.alririo.pandora.data.SyncManager;
import dk.alririo.pandora.ui.startup.LogoutActivity;
import io.realm.Realm;
import standin.server.NewsHandler;
import standin.server.SharepointHandler;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SharepointTest {

    private SharepointHandler sharepoint;
    private long ann, bob, page;
    private Activity screen;

    /** Ann signed in; a news page of a SharePoint news source, with Bob's comment, opened from the list. */
    @Before
    public void signInAndOpenAPage() throws Exception {
        JsonObject me = AzureSession.signIn("ann@alririo.dk");
        me.addProperty("name", "Ann");
        ann = me.get("userId").getAsLong();
        bob = StandInServer.addUser("bob@alririo.dk", "Secret12").get("userId").getAsLong();
        sharepoint = StandInServer.get().area(SharepointHandler.class);
        NewsHandler news = StandInServer.get().area(NewsHandler.class);
        String api = StandInServer.url(false) + "/sharepoint/sites/news/_api/web/lists/pages";
        JsonObject source = news.source(1, "INFORA - Global", false);
        source.addProperty("keyValues", "{\"SharepointApiBaseUrl\":\"" + api + "\"}");
        JsonObject article = news.article(source.get("identifier").getAsLong(), "Town hall", "<p>Friday</p>", new Date());
        page = article.get("guid").getAsLong();
        JsonObject comment = new JsonObject();
        comment.addProperty("item", page);
        comment.addProperty("parent", 0);
        comment.addProperty("text", "See you there");
        comment.addProperty("createdDate", new SimpleDateFormat(SharepointHandler.DATE_FORMAT).format(new Date()));
        comment.addProperty("author", bob);
        comment.add("liked_by_ids", new JsonArray());
        sharepoint.comments.add(comment);
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            SyncManager.getNewsSources(realm);
            SharepointSyncManager.updateSharepointUserId(source.get("identifier").getAsLong(), api);
            new NewsRepository().loadArticle(article.get("identifier").getAsLong()).blockingGet();
            BINewsArticle stored = realm.copyFromRealm(realm.where(BINewsArticle.class).findFirst());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharepointNewsDetailsActivity.class)
                    .putExtra(NewsConstants.MODEL_KEY, (Parcelable) stored);
            screen = Robolectric.buildActivity(SharepointNewsDetailsActivity.class, intent).setup().get();
        }
        waitFor(() -> shown(screen, "See you there"));
    }

    @Test
    public void aCommentIsSavedOnThePageAndItsWriterCanDeleteIt() {
        assertTrue("others' comments offer no deletion", shownViews(screen, R.id.commentEditButton).isEmpty());
        ((FeedbackComponent) screen.findViewById(R.id.mainFeedbackContainer)).setReachText("Great news");
        screen.findViewById(R.id.iconSend).performClick();
        waitFor(() -> sharepoint.comments.all().size() == 2);
        JsonObject saved = sharepoint.comments.all().get(1);
        assertEquals(ann, saved.get("author").getAsLong());
        assertEquals(page, saved.get("item").getAsLong());
        waitFor(() -> shown(screen, "Great news"));
        shownViews(screen, R.id.commentEditButton).get(0).performClick();
        clickPopupItem(screen.getString(R.string.edit_comment_menu_delete));
        clickDialogButton(screen, R.id.positiveButton);
        waitFor(() -> sharepoint.comments.all().size() == 1);
        waitFor(() -> !shown(screen, "Great news"));
    }

    @Test
    public void likingThePageSendsTheLikeShowsTheCountAndListsWhoReacted() {
        View reactions = screen.findViewById(R.id.reactionsComponent);
        reactions.findViewById(R.id.doLikesContainer).performClick();
        waitFor(() -> sharepoint.pages.get(page).getAsJsonArray("liked_by_ids").size() == 1);
        TextView count = reactions.findViewById(R.id.likesCountView);
        waitFor(() -> "1".equals(count.getText().toString()));
        reactions.findViewById(R.id.viewLikesContainer).performClick();
        Activity likers = Robolectric.buildActivity(SharepointWhoReactedActivity.class, nextScreen()).setup().get();
        waitFor(() -> shown(likers, "Ann"));
    }

    @Test
    public void anExpiredSharepointSessionSignsTheUserOut() {
        StandInServer.get().expireSessions();
        screen.findViewById(R.id.reactionsComponent).findViewById(R.id.doLikesContainer).performClick();
        assertEquals(LogoutActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
