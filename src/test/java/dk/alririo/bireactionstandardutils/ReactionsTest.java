/*
 * Robolectric tests of likes and comments on a news article's details screen. Before each test,
 * one user is signed in and one writable source is seeded with one category and one article. The
 * article is then synced, loaded into Realm and opened, and the comment list is kept in comments.
 * Each test taps the screen's views, then waits until ReactionsHandler's stored reactions and the
 * shown text agree. commentMenu reaches the comment menu's entries through the screen's private
 * listener field.
 */
package dk.alririo.bireactionstandardutils;

import static dk.alririo.binewsstandard.NewsSession.find;
import static dk.alririo.binewsstandard.NewsSession.openNext;
import static dk.alririo.binewsstandard.NewsSession.row;
import static dk.alririo.binewsstandard.NewsSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import dk.alririo.binewsstandard.NewsSession;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import dk.alririo.binewsstandard.ui.details.AbstractNewsDetailsActivity;
import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListActivity;
import dk.alririo.common.widgets.blocks.FeedbackComponent;
import dk.alririo.pandora.ui.articles.PandoraNewsDetailsActivity;
import standin.server.Area;
import standin.server.NewsHandler;
import standin.server.ReactionsHandler;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReactionsTest {

    private ReactionsHandler server;
    private long articleId;
    private PandoraNewsDetailsActivity details;
    private View comments;

    @Before
    public void openAnArticle() throws Exception {
        // the app's background work runs on this thread, so none of it is left running into the next test
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        NewsSession.signIn("ann@alririo.dk");
        NewsHandler news = StandInServer.get().area(NewsHandler.class);
        long source = NewsSession.source("Local", true);
        news.category(1, "Local", 0, source);
        // new Date() dates the article at the current time.
        articleId = news.article(source, "Canteen menu", "<p>Soup today</p>", new Date()).get("identifier").getAsLong();
        // server keeps the reactions area, whose stored reactions each test checks.
        server = StandInServer.get().area(ReactionsHandler.class);
        NewsSession.syncNews();
        details = NewsSession.openDetails(NewsSession.load(articleId));
        // comments is the list that comment rows are searched in.
        comments = details.findViewById(R.id.recyclerView);
    }

    @After
    public void backgroundWorkOnItsOwnThreadsAgain() {
        // Passing null resets the io handler, so later tests get RxJava's default io scheduler
        // again.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /**
     * The like counter as shown text, compared as strings such as 0 or 1.
     */
    private String likes() {
        return ((TextView) details.findViewById(R.id.likesCountView)).getText().toString();
    }

    @Test
    public void likeIsCountedListedAndTakenBack() {
        // With no likes yet, opening the likes list shows a toast instead of a screen.
        details.findViewById(R.id.viewLikesContainer).performClick();
        assertEquals(details.getString(R.string.no_like), ShadowToast.getTextOfLatestToast());

        details.findViewById(R.id.doLikesContainer).performClick();
        // The wait needs both the server's record and the shown count, since the count updates
        // after the save.
        waitFor(() -> server.reactions.all().size() == 1 && "1".equals(likes()));
        JsonObject like = server.reactions.all().get(0);
        // The reaction is a Like on entity type News, with the article's id as entityId.
        assertEquals("Like", Area.text(like, "reactionType"));
        assertEquals("News", Area.text(like, "entityType"));
        assertEquals(articleId, like.get("entityId").getAsLong());

        details.findViewById(R.id.viewLikesContainer).performClick();
        // This time the tap opens the list of who reacted. It shows the signed-in user and the
        // count 1 likes.
        View who = openNext(WhoReactedListActivity.class).getWindow().getDecorView();
        waitFor(() -> find(who, "ann@alririo.dk") != null);
        assertNotNull(find(who, "1 likes"));

        // Tapping like again takes it back: the reaction is gone on the server and the count reads
        // 0.
        details.findViewById(R.id.doLikesContainer).performClick();
        waitFor(() -> server.reactions.all().isEmpty() && "0".equals(likes()));
    }

    @Test
    public void commentIsWrittenEditedAndDeleted() throws Exception {
        FeedbackComponent feedback = details.findViewById(R.id.mainFeedbackContainer);
        // An empty comment is refused with a toast, and nothing reaches the server.
        details.findViewById(R.id.iconSend).performClick();
        assertEquals(details.getString(R.string.comment_required), ShadowToast.getTextOfLatestToast());
        assertTrue(server.reactions.all().isEmpty());

        feedback.getRichTextControl().setText("Looks tasty");
        details.findViewById(R.id.iconSend).performClick();
        // the screen takes taps again once the save has ended and the field is cleared
        waitFor(() -> find(comments, "Looks tasty") != null && feedback.getRichTextControl().length() == 0);
        // The first stored reaction is the comment. Its id is kept so the same record can be read
        // after the edit.
        JsonObject comment = server.reactions.all().get(0);
        assertEquals("Comment", Area.text(comment, "reactionType"));
        long id = comment.get("id").getAsLong();

        // After the edit entry, sending the field updates the stored reaction: it keeps the same
        // id, has the new text, and stays the only reaction.
        commentMenu("Looks tasty", R.id.editCommentButton);
        feedback.getRichTextControl().setText("Looks very tasty");
        details.findViewById(R.id.iconSend).performClick();
        waitFor(() -> find(comments, "Looks very tasty") != null && feedback.getRichTextControl().length() == 0);
        assertEquals("Looks very tasty", Area.text(server.reactions.get(id), "text"));
        assertEquals(1, server.reactions.all().size());

        commentMenu("Looks very tasty", R.id.deleteCommentButton);
        // Delete asks for confirmation. The wait needs the server's store empty and the row gone.
        NewsSession.tapInDialog(R.id.positiveButton);
        waitFor(() -> server.reactions.all().isEmpty() && find(comments, "Looks very tasty") == null);
    }

    /** Taps the edit button of the comment showing this text, then this entry of the menu it opens. */
    private void commentMenu(String text, int entry) throws Exception {
        // The row is found by its comment text, and its own edit button is tapped.
        View row = row(comments, text);
        row.findViewById(R.id.commentEditButton).performClick();
        // the menu is AppCompat's PopupMenu, which Robolectric cannot reach: its entries go to the screen's listener
        Field listener = AbstractNewsDetailsActivity.class.getDeclaredField("editCommentPopupListener");
        listener.setAccessible(true);
        // A menu inflated from the same resource supplies a MenuItem carrying the entry's id,
        // which the listener receives as if tapped.
        PopupMenu menu = new PopupMenu(details, row);
        menu.inflate(R.menu.edit_comment_menu);
        ((PopupMenu.OnMenuItemClickListener) listener.get(details)).onMenuItemClick(menu.getMenu().findItem(entry));
        // Idling runs what the listener posted, such as the delete dialog, before the test goes
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
