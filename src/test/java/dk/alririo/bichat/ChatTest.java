/*
 * Runs the chat screens end to end under Robolectric against a local server returned by signIn:
 * the @Before step signs in, adds two more users and keeps the server's chat and reactions areas,
 * whose stored JSON each test seeds and later reads back. Conversations and messages are added as
 * JSON with one feature id and fixed timestamps; the app fetches them, and tests poll with waitFor
 * until views, Realm or the server lists change. Helpers open the conversations list from the home
 * screen, collect the texts a view draws, reach the message editor by reflection and copy a
 * message out of Realm.
 */
package dk.alririo.bichat;

import static dk.alririo.binewsstandard.NewsSession.find;
import static dk.alririo.binewsstandard.NewsSession.row;
import static dk.alririo.binewsstandard.NewsSession.tapInDialog;
import static dk.alririo.pandora.PandoraSession.texts;
import static dk.alririo.pandora.PandoraSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import dk.alririo.biappstandard.ui.main.HomePagerAdapter;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.ui.TextReactionEditWidget;
import dk.alririo.biappstandard.ui.settings.SettingsActivity;
import dk.alririo.bichat.data.models.ChatConversation;
import dk.alririo.bichat.data.models.ChatSettings;
import dk.alririo.bichat.data.tasks.GetUserConversationsTask;
import dk.alririo.bichat.interfaces.ChatStandardApplicationHandler;
import dk.alririo.bichat.ui.create.CreateConversationActivity;
import dk.alririo.bichat.ui.details.ConversationDetailsActivity;
import dk.alririo.bichat.ui.details.ConversationDetailsFragment;
import dk.alririo.bichat.ui.list.ConversationsDialogFragment;
import dk.alririo.bichat.ui.settings.ChatNotificationSettingsFragment;
import dk.alririo.biyammerstandard.AzureSession;
import dk.alririo.common.notifications.activities.NotificationWithSyncHandlerActivity;
import dk.alririo.common.views.listUtils.EndlessRecyclerViewTopBottom;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.PandoraSession;
import dk.alririo.pandora.notifications.FCMMessageReceiverService;
import dk.alririo.pandora.notifications.NotificationManagerUtils;
import dk.alririo.pandora.notifications.activities.NotificationHandlerActivity;
import dk.alririo.pandora.ui.main.HomeActivity;
import io.realm.Realm;
import standin.server.ChatHandler;
import standin.server.PandoraHandler;
import standin.server.ReactionsHandler;
import standin.server.StandInServer;

/** Chat (part 10): the conversations list from the home screen and its search, a new conversation, messages (paged, with a picture), chat notifications and their settings, and an error shown. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Every seeded conversation, message, push and interest uses this one feature id, so the app
     * lists them under the same chat feature.
     */
    private static final int FEATURE = 5;
    private final ApplicationController app = ApplicationController.getInstance();
    private ChatHandler chat;
    private ReactionsHandler reactions;
    private long ann, bob, carl;

    @Before
    public void seedAndSignIn() throws Exception {
        // The signed-in account is the user record read by its username just below.
        StandInServer server = PandoraSession.signIn();
        ann = server.user("ann").get("userId").getAsLong();
        // Giving the signed-in user a display name lets tests check that their own name never
        // shows in lists.
        server.user("ann").addProperty("name", "Ann Andersen");
        bob = user("bob", "Bob Berg");
        carl = user("carl", "Carl Cole");
        chat = server.area(ChatHandler.class);
        reactions = server.area(ReactionsHandler.class);
    }

    /**
     * Each extra user gets the same password; the id returned is the one the server assigned.
     */
    private static long user(String username, String name) {
        JsonObject user = StandInServer.addUser(username, "Secret12");
        user.addProperty("name", name);
        return user.get("userId").getAsLong();
    }

    /**
     * Name and topic may be null, as for a one-to-one conversation; a group uses
     * ChatHandler.GROUP_CHAT as topic and gets a name.
     */
    private long conversation(String name, String topic, long... people) {
        JsonObject c = new JsonObject();
        c.addProperty("featureId", FEATURE);
        c.addProperty("name", name);
        c.addProperty("topic", topic);
        // Both timestamps are fixed, an hour before the messages' default time.
        c.addProperty("createdTimestamp", "2026-01-01T10:00:00.000+0000");
        c.addProperty("updatedTimestamp", "2026-01-01T10:00:00.000+0000");
        JsonArray ids = new JsonArray();
        for (long id : people) ids.add(id);
        c.add("participantIds", ids);
        return chat.conversations.add(c).get("id").getAsLong();
    }

    /**
     * A message is stored as a ConversationMessage reaction on the Conversation entity, with the
     * sender's id and name nested under createdBy.
     */
    private void message(long conversation, long from, String name, String text) {
        JsonObject r = new JsonObject();
        r.addProperty("featureId", FEATURE);
        r.addProperty("entityType", "Conversation");
        r.addProperty("entityId", conversation);
        r.addProperty("reactionType", "ConversationMessage");
        r.addProperty("text", text);
        // Every message gets this same created time unless a test rewrites it afterwards.
        r.addProperty("createdTimestamp", "2026-01-01T11:00:00.000+0000");
        r.addProperty("updatedTimestamp", "2026-01-01T11:00:00.000+0000");
        JsonObject by = new JsonObject();
        by.addProperty("id", from);
        by.addProperty("name", name);
        r.add("createdBy", by);
        reactions.reactions.add(r);
    }

    @Test
    public void conversationsListShowsMineAndSearchFindsMessagesAndConversations() throws Exception {
        // Three conversations: one with the signed-in user and one other, a named group, and one
        // the signed-in user is not in.
        long withBob = conversation(null, null, ann, bob);
        conversation("Lunch club", ChatHandler.GROUP_CHAT, ann, bob, carl);
        conversation(null, null, bob, carl);
        message(withBob, bob, "Bob Berg", "See you at noon");
        HomeActivity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ConversationsDialogFragment list = openConversations(host);
        // The group name appearing shows the sync has filled the list.
        waitFor(() -> texts(list.getView()).contains("Lunch club"));
        String shown = texts(list.getView());
        // A one-to-one row names the other person; the group row shows its own name rather than
        // its members, and the conversation of others is left out.
        assertTrue(shown, shown.contains("Bob Berg") && !shown.contains("Carl Cole") && !shown.contains("Ann Andersen"));
        row(list.getView(), "Lunch club").performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the search sees
        // only the newly started one.
        assertEquals(ConversationDetailsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        EditText search = list.getView().findViewById(R.id.searchView);
        // A query matching message text swaps the plain list for the search results.
        search.setText("noon");
        waitFor(() -> texts(list.getView()).contains("See you at noon"));
        RecyclerView results = list.getView().findViewById(R.id.searchRecyclerView);
        assertTrue(results.isShown() && !list.getView().findViewById(R.id.recyclerView).isShown());
        // Taps every result row that shows the message.
        for (int i = 0; i < results.getChildCount(); i++) {
            if (texts(results.getChildAt(i)).contains("See you at noon")) results.getChildAt(i).performClick();
        }
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ConversationDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The started screen gets the server id of the message's conversation; 0 would mean the
        // extra is missing.
        assertEquals(withBob, open.getLongExtra("CONVERSATION_SERVER_ID_KEY", 0));
        search.setText("lunch");
        // "lunch" finds the group named with a capital letter, while the message without that word
        // drops out of the results.
        waitFor(() -> texts(results).contains("Lunch club"));
        assertTrue(texts(results), texts(results).contains("Lunch club") && !texts(results).contains("See you at noon"));
        // An empty query brings the plain list back at once.
        search.setText("");
        assertTrue(list.getView().findViewById(R.id.recyclerView).isShown());
    }

    @Test
    public void conversationsListShowsTheNewestMessageReceivedInEachConversationNewestFirst() throws Exception {
        // The signed-in user is listed second here, after the other participant.
        long withBob = conversation(null, null, bob, ann);
        long withCarl = conversation(null, null, carl, ann);
        message(withBob, bob, "Bob Berg", "Morning, Ann");
        message(withBob, bob, "Bob Berg", "Lunch at noon?"); // at 11, the helper's time
        message(withCarl, carl, "Carl Cole", "Budget draft attached");
        // Moves this message two hours earlier, so the other message of the same conversation,
        // left at 11:00, becomes its newest.
        reactions.reactions.where(r -> "Morning, Ann".equals(r.get("text").getAsString())).get(0).addProperty("createdTimestamp", "2026-01-01T09:00:00.000+0000");
        // Moves the other conversation's only message an hour later, to 12:00, so that
        // conversation's row must come first: 12:00 before 11:00.
        reactions.reactions.where(r -> "Budget draft attached".equals(r.get("text").getAsString())).get(0).addProperty("createdTimestamp", "2026-01-01T12:00:00.000+0000");
        HomeActivity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ConversationsDialogFragment list = openConversations(host);
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        // Also waits for the progress bar to hide, so the rows are not rebound while being read.
        assertTrue(waitFor(() -> texts(rows).contains("Bob Berg") && texts(rows).contains("Carl Cole")
                && !list.getView().findViewById(R.id.progressBar).isShown())); // the sync has ended
        shadowOf(Looper.getMainLooper()).idle();
        // The row shows the time in the app's format, e.g. pattern "d.MMM.yyyy, HH:mm" in the
        // default locale, so the expected text is built by parsing the server format and
        // formatting it the same way.
        SimpleDateFormat shown = new SimpleDateFormat("d.MMM.yyyy, HH:mm", Locale.getDefault()), sent = new SimpleDateFormat(ReactionsHandler.DATE_FORMAT);
        String first = texts(rows.findViewHolderForAdapterPosition(0).itemView), second = texts(rows.findViewHolderForAdapterPosition(1).itemView);
        // texts ends each text with '|', so this checks name, message and time side by side in the
        // first row.
        assertTrue(first, first.contains("Carl Cole|Budget draft attached|" + shown.format(sent.parse("2026-01-01T12:00:00.000+0000")) + "|"));
        assertTrue(second, second.contains("Bob Berg|Lunch at noon?|" + shown.format(sent.parse("2026-01-01T11:00:00.000+0000")) + "|"));
    }

    @Test
    public void aFailedSyncOfTheConversationsKeepsTheStoredOnes() throws Exception {
        long withBob = conversation(null, null, ann, bob);
        // The sync task is built directly, outside any screen.
        GetUserConversationsTask sync = new GetUserConversationsTask(app, FEATURE);
        // The first run succeeds and stores the conversation in Realm.
        sync.getSingleToExecute().blockingGet();
        // Adds participant id -1, which the server has no user for.
        chat.conversations.get(withBob).getAsJsonArray("participantIds").add(-1); // a user the server lacks: the list answers 404
        // The failed second run surfaces through blockingGet as a RuntimeException.
        assertThrows(RuntimeException.class, () -> sync.getSingleToExecute().blockingGet());
        try (Realm realm = app.getRealm()) {
            // The conversation stored by the first run must still be in Realm after the failure.
            assertNotNull(realm.where(ChatConversation.class).equalTo("serverId", withBob).findFirst());
        }
    }

    @Test
    public void searchShowsEachEmptySectionAndViewAllOnTheStickyHeaderLoadsTheRestOfItsSection() throws Exception {
        // Six group conversations, each named so the query "team" matches all of them.
        for (int i = 1; i <= 6; i++) conversation("Team " + i, ChatHandler.GROUP_CHAT, ann, bob);
        HomeActivity host = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ConversationsDialogFragment list = openConversations(host);
        EditText search = list.getView().findViewById(R.id.searchView);
        RecyclerView results = list.getView().findViewById(R.id.searchRecyclerView);
        String none = app.getString(R.string.chatSearchNoResultsFound);
        // A query matching nothing must still show both sections, each with its no-results text.
        search.setText("nothing like it");
        waitFor(() -> texts(results).contains(none));
        // Exactly two texts are laid out: one no-results row per section and nothing else.
        assertEquals(none + "|" + none + "|", texts(results));

        search.setText("team");
        waitFor(() -> texts(results).contains("Team 1"));
        // Five of the six conversations plus one no-results row for the messages section, so the
        // participants section shows only its first five.
        assertEquals(5 + 1, results.getAdapter().getItemCount());
        // The section header and its "View all" count are drawn onto the canvas rather than laid
        // out as views, so only drawn can read them.
        assertTrue(drawn(results), drawn(results).contains("Participants|View all (6)|"));
        // The headers are drawn, not laid out: the first one spans the top offset of the first row, "View all" at its right.
        float x = results.getWidth() - 12 * results.getResources().getDisplayMetrics().density, y = results.getChildAt(0).getTop() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up event 50 ms apart at the same point make a tap on the drawn header.
        results.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        results.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Tapping "View all" opens no screen; it loads more rows in place.
        assertNull(shadowOf(host).getNextStartedActivity());
        // All six conversations plus the messages section's no-results row.
        waitFor(() -> results.getAdapter().getItemCount() == 6 + 1);
        results.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idle();
        // After scrolling to the last row, the sixth conversation shows and the list still ends
        // with the messages section's no-results row.
        assertTrue(texts(results), texts(results).contains("Team 6|") && texts(results).endsWith(none + "|"));
        String headers = drawn(results); // the top one stays while its section's first row is scrolled away
        // Both headers are drawn once the first section's top row is gone, and "View all"
        // disappears since that section is complete.
        assertTrue(headers, headers.contains("Participants") && headers.contains("Messages") && !headers.contains("View all"));
    }

    /** The texts the view draws, its drawn (not laid out) section headers too, each followed by '|'. */
    private static String drawn(View view) {
        // Each drawText call is recorded in order; no pixels need to be read.
        StringBuilder out = new StringBuilder();
        // The bitmap matches the view's size; Bitmap.createBitmap throws if the view has not been
        // laid out and its width or height is 0.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                out.append(text, start, end).append('|');
            }
        });
        return out.toString();
    }

    /** Taps the chat button of the home screen's first tab and returns the conversations list it opens. */
    private static ConversationsDialogFragment openConversations(HomeActivity home) throws InterruptedException {
        // The pager's current primary item is the tab whose chat button is tapped.
        Fragment tab = ((HomePagerAdapter) ((ViewPager) home.findViewById(R.id.viewPager)).getAdapter()).getLocalCurrentPrimaryItem();
        // Waits until the tab has a view and its chat button is visible, as a click on a view not
        // yet shown is not what a user could do.
        assertTrue(waitFor(() -> tab.getView() != null && tab.getView().findViewById(R.id.chatButton).isShown()));
        tab.getView().findViewById(R.id.chatButton).performClick();
        // The list is a dialog fragment added under this tag to the tab's child fragment manager.
        waitFor(() -> tab.getChildFragmentManager().findFragmentByTag("CONVERSATIONS_LIST") != null);
        ConversationsDialogFragment list = (ConversationsDialogFragment) tab.getChildFragmentManager().findFragmentByTag("CONVERSATIONS_LIST");
        // The fragment may be added before its view is created, so this waits for the view too.
        assertTrue(waitFor(() -> list.getView() != null));
        return list;
    }

    @Test
    public void newConversationNeedsPeopleAndAGroupNameAndIsCreatedOnTheServer() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // This button starts the screen for a new conversation.
        openConversations(home).getView().findViewById(R.id.rightImageButton1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Robolectric only records started intents, so the screen is built here from the recorded
        // intent.
        CreateConversationActivity create = Robolectric.buildActivity(CreateConversationActivity.class, intent).setup().get();
        View root = create.getWindow().getDecorView();
        // Waits for the people list; the signed-in user must not appear among the choices.
        waitFor(() -> texts(root).contains("Carl Cole"));
        assertFalse(texts(root).contains("Ann Andersen"));
        View done = root.findViewById(R.id.rightTextButton);
        // Done with no one picked shows a dialog asking to pick people.
        done.performClick();
        assertDialogSays(R.string.chatStartConversationSelectUserHeader);

        RecyclerView people = root.findViewById(R.id.recyclerView);
        EditText groupName = root.findViewById(R.id.groupNameEditText);
        // Picking one person fills the group name with that person's name and locks the field.
        people.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue("Bob Berg".contentEquals(groupName.getText()) && !groupName.isEnabled());
        // Picking reorders the list, so it must be laid out again before position 1 has a holder.
        shadowOf(Looper.getMainLooper()).idle(); // lays the reordered list out
        // A second pick makes it a group, which unlocks the name field, and done then asks for a
        // name.
        people.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(groupName.isEnabled());
        done.performClick();
        assertDialogSays(R.string.groupNameMissingErrorMessage);
        groupName.setText("Lunch club");
        done.performClick();
        // The screen finishes once the server has stored the conversation.
        waitFor(create::isFinishing);
        // The only conversation on the server is the one just created.
        JsonObject stored = chat.conversations.all().get(0);
        assertEquals("Lunch club", stored.get("name").getAsString());
        assertEquals(ChatHandler.GROUP_CHAT, stored.get("topic").getAsString());
        Set<Long> members = new HashSet<>();
        stored.getAsJsonArray("participantIds").forEach(id -> members.add(id.getAsLong()));
        // The stored participants include the creator as well as both picked people.
        assertEquals(Set.of(ann, bob, carl), members);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The new conversation's server id is handed back in the result intent.
        assertEquals(stored.get("id").getAsLong(), shadowOf(create).getResultIntent().getLongExtra("DATA_KEY", 0));
    }

    /** A search typed after a pick shows whom it finds, beside the picked people. */
    @Test
    public void aSearchAfterAPickShowsWhomItFinds() throws Exception {
        // A fourth user, so the list has someone the later search leaves out.
        user("dora", "Dora Dahl");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        openConversations(home).getView().findViewById(R.id.rightImageButton1).performClick();
        CreateConversationActivity create = Robolectric.buildActivity(CreateConversationActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View root = create.getWindow().getDecorView();
        RecyclerView people = root.findViewById(R.id.recyclerView);
        waitFor(() -> texts(people).contains("Dora Dahl"));
        // Picks the first row before typing the search.
        people.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) root.findViewById(R.id.searchView)).setText("carl");
        // The search "carl" must hide the unpicked user it does not match.
        assertTrue(texts(people), waitFor(() -> !texts(people).contains("Dora Dahl")));
        // The picked person stays listed beside the person the search found.
        assertTrue(texts(people), texts(people).contains("Bob Berg") && texts(people).contains("Carl Cole"));
    }

    @Test
    public void conversationShowsItsMessagesAndASentMessageIsStoredAndShown() throws Exception {
        long withBob = conversation(null, null, ann, bob);
        message(withBob, bob, "Bob Berg", "See you at noon");
        // The details screen is opened directly with the conversation's server id.
        Intent intent = new Intent(app, ConversationDetailsActivity.class).putExtra("CONVERSATION_SERVER_ID_KEY", withBob);
        ConversationDetailsActivity details = Robolectric.buildActivity(ConversationDetailsActivity.class, intent).setup().get();
        View messages = details.findViewById(R.id.commentsRecyclerView);
        waitFor(() -> texts(messages).contains("See you at noon"));
        // The title of a one-to-one conversation names the other person.
        assertTrue(texts(details.findViewById(R.id.conversationTitleText)).contains("Bob Berg"));
        ((EditText) details.findViewById(R.id.feedbackEditText)).setText("Great, see you");
        details.findViewById(R.id.iconSend).performClick();
        waitFor(() -> texts(messages).contains("Great, see you"));
        // The earlier message is still listed after the sent one appears.
        assertTrue(texts(messages).contains("See you at noon|"));
        JsonObject stored = reactions.reactions.where(r -> "Great, see you".equals(r.get("text").getAsString())).get(0);
        assertEquals("ConversationMessage", stored.get("reactionType").getAsString());
        assertEquals(withBob, stored.get("entityId").getAsLong());
        // The sent message is stored as a ConversationMessage on this conversation, created by the
        // signed-in user.
        assertEquals(ann, stored.getAsJsonObject("createdBy").get("id").getAsLong());
    }

    @Test
    public void openingAConversationKeepsTheStoredMessagesOfTheOthers() throws Exception {
        long withCarl = conversation(null, null, ann, carl);
        long withBob = conversation(null, null, ann, bob);
        message(withCarl, carl, "Carl Cole", "Budget draft attached");
        message(withBob, bob, "Bob Berg", "See you at noon");
        // Opens each conversation in turn; each pair is the conversation id as text and the
        // message it must show.
        for (String[] open : new String[][]{{String.valueOf(withCarl), "Budget draft attached"}, {String.valueOf(withBob), "See you at noon"}}) {
            Intent intent = new Intent(app, ConversationDetailsActivity.class).putExtra("CONVERSATION_SERVER_ID_KEY", Long.parseLong(open[0]));
            ConversationDetailsActivity details = Robolectric.buildActivity(ConversationDetailsActivity.class, intent).setup().get();
            assertTrue(open[1], waitFor(() -> texts(details.findViewById(R.id.commentsRecyclerView)).contains(open[1])));
        }
        try (Realm realm = app.getRealm()) {
            // After the second conversation is opened, the first one's message must still be
            // stored in Realm.
            assertNotNull(realm.where(Reaction.class).equalTo("text", "Budget draft attached").findFirst());
        }
    }

    @Test
    public void twoMessagesDeletedOneAfterTheOtherAreBothGone() throws Exception {
        long withBob = conversation(null, null, ann, bob);
        message(withBob, ann, "Ann Andersen", "First draft");
        message(withBob, ann, "Ann Andersen", "Second draft");
        Intent intent = new Intent(app, ConversationDetailsActivity.class).putExtra("CONVERSATION_SERVER_ID_KEY", withBob);
        ConversationDetailsActivity details = Robolectric.buildActivity(ConversationDetailsActivity.class, intent).setup().get();
        View messages = details.findViewById(R.id.commentsRecyclerView);
        assertTrue(waitFor(() -> texts(messages).contains("Second draft")));
        // Deletes each message in turn through the editor's menu and confirms; the next delete
        // starts only after the server no longer has the previous one.
        for (String text : List.of("First draft", "Second draft")) {
            // The menu gets a detached copy of the stored message.
            editor(details).openEditCommentMenu(stored(text), messages);
            AzureSession.clickPopupItem(app.getString(R.string.edit_comment_menu_delete));
            tapInDialog(R.id.positiveButton);
            assertTrue(text, waitFor(() -> reactions.reactions.where(r -> text.equals(r.get("text").getAsString())).isEmpty()));
        }
    }

    @Test
    public void aReplyIsStoredUnderTheMessageItAnswers() throws Exception {
        long withBob = conversation(null, null, ann, bob);
        message(withBob, bob, "Bob Berg", "Lunch at noon?");
        Intent intent = new Intent(app, ConversationDetailsActivity.class).putExtra("CONVERSATION_SERVER_ID_KEY", withBob);
        ConversationDetailsActivity details = Robolectric.buildActivity(ConversationDetailsActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> texts(details.findViewById(R.id.commentsRecyclerView)).contains("Lunch at noon?")));
        // The Realm copy carries the server id that the reply must point to.
        Reaction question = stored("Lunch at noon?");
        editor(details).enableCommentReplyMode(question);
        ((EditText) details.findViewById(R.id.feedbackEditText)).setText("Yes, see you");
        details.findViewById(R.id.iconSend).performClick();
        assertTrue(waitFor(() -> !reactions.reactions.where(r -> "Yes, see you".equals(r.get("text").getAsString())).isEmpty()));
        JsonObject reply = reactions.reactions.where(r -> "Yes, see you".equals(r.get("text").getAsString())).get(0);
        // The reply is stored with its parent's id under parentReaction.
        assertEquals(question.getServerId(), reply.getAsJsonObject("parentReaction").get("id").getAsLong());
    }

    @Test
    public void aLongConversationShowsTheNewestPageAndLoadsOlderMessagesAtTheTop() throws Exception {
        long withBob = conversation(null, null, ann, bob);
        // 45 messages, numbered 10 to 54.
        for (int i = 10; i < 55; i++) message(withBob, bob, "Bob Berg", "Message " + i);
        for (JsonObject r : reactions.reactions.all()) {
            // substring(8) of "Message 37" is "37", so each message's minute equals its number,
            // 11:37 here, which gives all 45 a distinct order.
            r.addProperty("createdTimestamp", "2026-01-01T11:" + r.get("text").getAsString().substring(8) + ":00.000+0000");
        }
        Intent intent = new Intent(app, ConversationDetailsActivity.class).putExtra("CONVERSATION_SERVER_ID_KEY", withBob);
        ConversationDetailsActivity details = Robolectric.buildActivity(ConversationDetailsActivity.class, intent).setup().get();
        RecyclerView messages = details.findViewById(R.id.commentsRecyclerView);
        waitFor(() -> texts(messages).contains("Message 54"));
        // Only the newest page is loaded at first, one BATCH_SIZE of rows.
        assertEquals(ConversationDetailsFragment.BATCH_SIZE.intValue(), messages.getAdapter().getItemCount());
        // Scrolling far upward reaches the top and loads the page before.
        messages.scrollBy(0, -100000); // up to the top: the page before loads
        // Also waits for the refresh to end before the fling; after two pages 40 rows are loaded.
        assertTrue(waitFor(() -> messages.getAdapter().getItemCount() == 40 && !((EndlessRecyclerViewTopBottom) messages).isRefreshing()));
        shadowOf(Looper.getMainLooper()).idle();
        // A fling at the top loads the next older page, the last 5 messages, for 45 rows.
        messages.fling(0, -10000); // a fling at the top loads the one before that
        // The oldest message appearing shows everything is loaded.
        waitFor(() -> texts(messages).contains("Message 10|"));
        assertEquals(45, messages.getAdapter().getItemCount());
    }

    @Test
    public void aMessageWithAPictureFromTheGalleryIsUploadedAndShown() throws Exception {
        long withBob = conversation(null, null, ann, bob);
        Intent intent = new Intent(app, ConversationDetailsActivity.class).putExtra("CONVERSATION_SERVER_ID_KEY", withBob);
        ConversationDetailsActivity details = Robolectric.buildActivity(ConversationDetailsActivity.class, intent).setup().get();
        // Waits until the send icon is enabled, i.e. after the first page has loaded.
        waitFor(() -> texts(details.findViewById(R.id.conversationTitleText)).contains("Bob Berg")
                && details.findViewById(R.id.iconSend).isEnabled()); // the first page has loaded
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 PNG written to the cache serves as the picked gallery file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        details.findViewById(R.id.iconPickImage).performClick();
        AzureSession.clickPopupItem(app.getString(R.string.image_menu_gallery));
        Intent picker = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Delivers the file's URI as the picker's result, as a gallery would.
        shadowOf(details).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picked picture shows as a preview inside the input area before sending.
        View preview = details.findViewById(R.id.feedbackContainer).findViewById(R.id.commentImage);
        assertTrue(preview.isShown());
        ((EditText) details.findViewById(R.id.feedbackEditText)).setText("Our new office");
        details.findViewById(R.id.iconSend).performClick();
        View messages = details.findViewById(R.id.commentsRecyclerView);
        waitFor(() -> texts(messages).contains("Our new office"));
        JsonObject stored = reactions.reactions.where(r -> "Our new office".equals(r.get("text").getAsString())).get(0);
        assertEquals(withBob, stored.get("entityId").getAsLong());
        // The uploaded picture is stored under the message's id with some bytes.
        assertTrue(reactions.media.get(stored.get("id").getAsLong()).data.length > 0);
        // The first laid-out message row shows the picture.
        assertTrue(((RecyclerView) messages).getChildAt(0).findViewById(R.id.commentImage).isShown());
        // The preview hides once the message is sent.
        assertTrue(waitFor(() -> !preview.isShown()));
    }

    @Test
    public void aConversationOfOthersShowsAnError() throws Exception {
        // The signed-in user is not a participant in this conversation.
        long others = conversation(null, null, bob, carl);
        Intent intent = new Intent(app, ConversationDetailsActivity.class).putExtra("CONVERSATION_SERVER_ID_KEY", others);
        ConversationDetailsActivity details = Robolectric.buildActivity(ConversationDetailsActivity.class, intent).setup().get();
        // Opening it must end in the general error dialog, found by its tag.
        waitFor(() -> details.getSupportFragmentManager().findFragmentByTag("GeneralErrorDialog") != null);
        assertNotNull(details.getSupportFragmentManager().findFragmentByTag("GeneralErrorDialog"));
    }

    @Test
    public void aChatPushPostsANotificationThatOpensTheConversationOverTheHomeScreen() throws Exception {
        long withBob = conversation(null, null, ann, bob);
        // The home screen is built first; the push below then arrives while the app is running.
        Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowNotificationManager posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The push is handed straight to the messaging service as if it came from Firebase.
        Robolectric.setupService(FCMMessageReceiverService.class).onMessageReceived(push(withBob, "Bob: lunch?"));
        Notification notification = posted.getAllNotifications().get(0);
        // The push payload becomes the notification's title.
        assertEquals("Bob: lunch?", shadowOf(notification).getContentTitle().toString());

        // Building the handler activity with the notification's saved intent replays what a tap on
        // it does.
        Robolectric.buildActivity(NotificationHandlerActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup();
        Intent sync = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationWithSyncHandlerActivity.class.getName(), sync.getComponent().getClassName());
        // This activity fetches the conversation and then starts the screens.
        Robolectric.buildActivity(NotificationWithSyncHandlerActivity.class, sync).setup();
        // once the conversation is fetched, the home screen and then the details are started
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null
                && ConversationDetailsActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName())));
        // getNextStartedActivity returns the most recently started intent first, so the details
        // screen comes before the home screen.
        Intent details = shadowOf(app).getNextStartedActivity(); // the latest first: the details over the home screen
        assertEquals(ConversationDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(withBob, details.getLongExtra("CONVERSATION_SERVER_ID_KEY", 0));
        // The home screen was started beneath the details.
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushForTheOpenConversationPostsNoNotificationButReachesTheConversation() throws Exception {
        long withBob = conversation(null, null, ann, bob);
        ChatStandardApplicationHandler handler = app.getChatStandardApplicationHandler();
        // Marks this conversation as the one the user has open.
        handler.setActiveConversation(withBob);
        Robolectric.setupService(FCMMessageReceiverService.class).onMessageReceived(push(withBob, "Bob: lunch?"));
        // Runs the work the push posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        // No notification is posted for the open conversation.
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        // Instead the message reaches the handler's new-message event, with its text and
        // conversation id.
        assertEquals("Bob: lunch?", handler.getNewMessageEvent().getValue().getText());
        assertEquals(withBob, (long) handler.getNewMessageEvent().getValue().getEntityId());
    }

    private static RemoteMessage push(long conversation, String text) {
        // The data keys the service reads: the payload text, the notification type, the
        // conversation and the feature.
        return new RemoteMessage.Builder("pandora@gcm").addData("payload", text).addData("notificationType", "messageOnConversation")
                .addData("conversationId", String.valueOf(conversation)).addData("featureId", String.valueOf(FEATURE)).build();
    }

    @Test
    public void turningChatNotificationsOffInTheSettingsStoresItAndDropsTheChatInterest() throws Exception {
        PandoraHandler push = StandInServer.get().area(PandoraHandler.class);
        // The chat interest as it appears in the server's JSON device record.
        String chatInterest = "{\"interestKey\":\"chat_feature\",\"valueSet\":\"" + FEATURE + "\"}";
        NotificationManagerUtils.updateDeviceToken(app, "device-1");
        // Registering the token and running the startup sync sends the device's interests to the
        // server, chat included.
        app.getStandardApplicationHandler().doStartupSync();
        assertTrue(push.devices.get("device-1").toString().contains(chatInterest));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View root = settings.getWindow().getDecorView();
        // Taps "Notifications" and then "Chat", waiting for each row to be shown first.
        for (String entry : new String[]{"Notifications", "Chat"}) {
            assertTrue(entry, waitFor(() -> find(root, entry) != null));
            row(root, entry).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = settings.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(shown instanceof ChatNotificationSettingsFragment && texts(shown.getView()).contains("Chat notifications|"));
        SwitchCompat notifications = shown.requireView().findViewById(R.id.notificationsSwitch);
        assertTrue(notifications.isChecked());
        // Turning the switch off writes the chat settings to Realm before this returns.
        notifications.performClick();
        try (Realm realm = app.getRealm()) {
            assertFalse(realm.where(ChatSettings.class).equalTo("featureId", FEATURE).findFirst().isNotificationsEnabled());
        }
        // The server record then loses the chat interest, once the app has re-registered the
        // device.
        assertTrue(waitFor(() -> !push.devices.get("device-1").toString().contains(chatInterest)));
        // The device is still registered under the same single token.
        assertEquals(List.of("device-1"), List.copyOf(push.devices.keySet())); // re-registered, keeping the other interests
        // The other interests remain on the device after re-registration.
        assertTrue(push.devices.get("device-1").toString().contains("splash_feature"));
    }

    /** The message editor of the open conversation: no tap on a message row reaches its delete menu or its reply mode. */
    private static TextReactionEditWidget editor(ConversationDetailsActivity details) throws Exception {
        // The editor is a private field of the details fragment, read by reflection.
        Field field = ConversationDetailsFragment.class.getDeclaredField("textReactionEditWidget");
        field.setAccessible(true);
        // Returns the editor of the first conversation fragment the activity holds.
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationDetailsFragment) return (TextReactionEditWidget) field.get(f);
        }
        throw new AssertionError("no conversation shown");
    }

    /** The app's stored message with this text, detached from Realm. */
    private Reaction stored(String text) {
        try (Realm realm = app.getRealm()) {
            // copyFromRealm gives a detached object that stays usable after the try block closes
            // the Realm.
            return realm.copyFromRealm(realm.where(Reaction.class).equalTo("text", text).findFirst());
        }
    }

    private void assertDialogSays(int message) throws InterruptedException {
        // Passes only while the latest dialog is showing and contains the expected text.
        BooleanSupplier shown = () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(message));
        assertTrue(app.getString(message), waitFor(shown));
        // Dismissing makes isShowing false, so a later check must wait for a new dialog rather
        // than pass on this one.
        ShadowDialog.getLatestDialog().dismiss();
    }
}
