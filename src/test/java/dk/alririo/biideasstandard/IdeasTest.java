package dk.alririo.biideasstandard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.aad.adal.UserInfo;

import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dk.alririo.biideas.model.Follower;
import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideas.services.model.IdeaDTO;
import dk.alririo.biideas.services.model.SearchIdeasRequestDTO;
import dk.alririo.biideas.services.utils.SyncIdeasManager;
import dk.alririo.biideas.services.utils.SyncWithDBIdeasManager;
import dk.alririo.biideasstandard.data.tasks.IdeaSyncExtension;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity;
import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;
import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.ui.main.HomeActivity;
import io.realm.Realm;
import standin.server.IdeasHandler;
import standin.server.ReactionsHandler;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IdeasTest {

    private static final int FEATURE = 4;
    private final ApplicationController app = ApplicationController.getInstance();
    private IdeasHandler ideas;
    private ReactionsHandler reactions;
    private long group, campaign, idea, campaignIdea;

    @Before
    public void seedAndSignIn() throws Exception {
        StandInServer.start();
        StandInServer server = StandInServer.reset();
        UserModel ann = new UserModel();
        ann.setUserId(StandInServer.addUser("ann", "Secret12").get("userId").getAsLong());
        ann.setUsername("ann");
        BIAuthentificationUserPreferences.getInstance().setUser(app, ann);
        ideas = server.area(IdeasHandler.class);
        reactions = server.area(ReactionsHandler.class);
        group = ideas.group(FEATURE, "IDEAS", "Canteen", "Food ideas", null, null).get("id").getAsLong();
        campaign = ideas.group(FEATURE, "IDEAS", "Summer 2025", "Summer campaign",
                new Date(System.currentTimeMillis() - 9_000_000_000L), new Date(System.currentTimeMillis() - 86_400_000L)).get("id").getAsLong();
        idea = idea(group, "Salad bar", "Fresh salads every day");
        campaignIdea = idea(campaign, "Beach party", "Party at the beach");
        Constructor<AuthenticationResult> token = AuthenticationResult.class.getDeclaredConstructor(
                String.class, String.class, String.class, Date.class, UserInfo.class);
        token.setAccessible(true);
        app.getLoginApplicationHandler().setLocalToken(token.newInstance(null, server.issueToken("ann"), null, null, null));
    }

    private long idea(long groupId, String title, String description) {
        JsonObject row = new JsonObject();
        row.addProperty("featureId", FEATURE);
        row.addProperty("title", title);
        row.addProperty("description", description);
        JsonArray groups = new JsonArray();
        groups.add(groupId);
        row.add("groupIds", groups);
        JsonObject by = new JsonObject();
        by.addProperty("id", 1);
        by.addProperty("name", "ann");
        row.add("createdBy", by);
        for (String date : new String[]{"publishedDate", "createdTimestamp", "updatedTimestamp"}) {
            row.addProperty(date, "2026-01-0" + (groupId == group ? 2 : 1) + "T10:00:00.000+0000");
        }
        return ideas.ideas.add(row).get("id").getAsLong();
    }

    /** The idea as the app stores it after fetching it (as a notification does), and its local id. */
    private long fetched(long serverId) throws Exception {
        try (Realm realm = app.getRealm()) {
            SyncWithDBIdeasManager.getIdeaById(app, realm, FEATURE, serverId);
            return realm.where(Idea.class).equalTo("serverId", serverId).findFirst().getId();
        }
    }

    @Test
    public void ideasTabShowsTheGroupsTheirIdeasAndOpensDetailsOrAdd() throws Exception {
        try (Realm realm = app.getRealm()) {
            IdeaSyncExtension.getAllIdeaGroups(realm);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AHBottomNavigation tabs = home.findViewById(R.id.bottom_navigation);
        tabs.setCurrentItem(tabs.getItemsCount() - 1);
        View root = home.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Salad bar"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("Canteen|Summer 2025|") && shown.contains("Salad bar"));
        RecyclerView list = listShowing(root, "Salad bar");
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(IdeaDetailsActivity.class.getName(), details.getComponent().getClassName());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.anyIdeasButton).performClick();
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(AddIdeaActivity.class.getName(), add.getComponent().getClassName());

        ((ViewPager) root.findViewById(R.id.ideasViewPager)).setCurrentItem(1);
        waitFor(() -> texts(root).contains("Beach party"));
        assertTrue(texts(root).contains("Summer campaign|" + app.getString(R.string.idea_group_ended_dates_text)));
        listShowing(root, "Beach party").findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(CampaignIdeaDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addIdeaChecksItsFieldsAndStoresItOnTheServer() throws Exception {
        long localGroup;
        try (Realm realm = app.getRealm()) {
            IdeaSyncExtension.getAllIdeaGroups(realm);
            localGroup = realm.where(IdeaGroup.class).equalTo("serverId", group).findFirst().getId();
        }
        Intent intent = new Intent(app, AddIdeaActivity.class).putExtra("IDEA_GROUP_LOCAL_ID_KEY", localGroup);
        AddIdeaActivity add = Robolectric.buildActivity(AddIdeaActivity.class, intent).setup().get();
        View save = add.findViewById(R.id.rightTextButton);
        save.performClick();
        assertEquals(app.getString(R.string.title_required_message),
                String.valueOf(((TextInputLayout) add.findViewById(R.id.titleInputLayout)).getError()));
        ((EditText) add.findViewById(R.id.titleEditText)).setText("Bike racks");
        save.performClick();
        assertEquals(app.getString(R.string.description_required_message),
                String.valueOf(((TextInputLayout) add.findViewById(R.id.descriptionInputLayout)).getError()));
        ((EditText) add.findViewById(R.id.descriptionEditText)).setText("More racks by the door");
        save.performClick();
        waitFor(add::isFinishing);
        JsonObject stored = ideas.ideas.where(i -> "Bike racks".equals(i.get("title").getAsString())).get(0);
        assertEquals("More racks by the door", stored.get("description").getAsString());
        assertEquals(group, stored.getAsJsonArray("groupIds").get(0).getAsLong());
        assertEquals("ann", stored.getAsJsonObject("createdBy").get("username").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(group, shadowOf(add).getResultIntent().getLongExtra("ADDED_TO_GROUP_SERVER_ID", 0));
    }

    @Test
    public void detailsShowTheIdeaWithItsCommentsAndANewCommentIsStored() throws Exception {
        JsonObject comment = new JsonObject();
        comment.addProperty("featureId", FEATURE);
        comment.addProperty("entityType", "Idea");
        comment.addProperty("entityId", idea);
        comment.addProperty("reactionType", "Comment");
        comment.addProperty("text", "Love it");
        comment.addProperty("createdTimestamp", "2026-01-03T10:00:00.000+0000");
        comment.addProperty("updatedTimestamp", "2026-01-03T10:00:00.000+0000");
        JsonObject by = new JsonObject();
        by.addProperty("id", 2);
        by.addProperty("name", "bob");
        comment.add("createdBy", by);
        reactions.reactions.add(comment);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Intent intent = new Intent(app, IdeaDetailsActivity.class).putExtra("IDEA_ID_KEY", fetched(idea));
        IdeaDetailsActivity details = Robolectric.buildActivity(IdeaDetailsActivity.class, intent).setup().get();
        View root = details.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Love it"));
        try (Realm realm = app.getRealm()) {
            for (dk.alririo.bireactions.model.Reaction r : realm.where(dk.alririo.bireactions.model.Reaction.class).findAll())
                System.out.println("DBGR " + r.getServerId() + " " + r.getEntityType() + " " + r.getEntityId() + " " + r.getFeatureId() + " " + r.getReactionType() + " " + r.getText() + " parent=" + r.getParentReaction());
            try {
                System.out.println("DBGT " + new dk.alririo.bireactionstandardutils.tasks.GetReactionsForEntityTask(app, app, 4L, idea, "Idea", "Comment", 10, true, true).getSingleToExecute().blockingGet());
            } catch (Throwable t) { t.printStackTrace(System.out); }

            for (dk.alririo.bireactions.model.Reaction r : realm.where(dk.alririo.bireactions.model.Reaction.class).findAll())
                System.out.println("DBGR2 " + r.getServerId() + " " + r.getEntityType() + " " + r.getEntityId() + " " + r.getFeatureId() + " " + r.getReactionType() + " " + r.getText() + " parent=" + r.getParentReaction()+ " sync=" + r.isSyncIgnore());
            System.out.println("DBGS " + dk.alririo.bireactions.services.utils.SyncReactionsManager.getReactions(app, new com.google.gson.Gson().fromJson("{\"entityId\":" + idea + ",\"entityType\":\"Idea\",\"reactionType\":\"Comment\",\"batchSize\":10}", dk.alririo.bireactions.services.model.reaction.GetReactionsForEntityRequestDTO.class), 4L).size());
            System.out.println("DBGI " + realm.where(Idea.class).findAll().size() + " " + realm.where(Idea.class).findFirst().getServerId()+ " f=" + realm.where(Idea.class).findFirst().getFeatureId());
        }
        String shown = texts(root);
        assertTrue(shown, shown.contains("Salad bar") && shown.contains("Fresh salads every day") && shown.contains("Love it"));

        details.findViewById(R.id.feedbackEditText).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(AddIdeaCommentActivity.class.getName(), next.getComponent().getClassName());
        AddIdeaCommentActivity add = Robolectric.buildActivity(AddIdeaCommentActivity.class, next).setup().get();
        EditText text = add.findViewById(R.id.addCommentTextView);
        text.setText("  ");
        add.findViewById(R.id.rightButton).performClick();
        assertEquals(app.getString(R.string.comment_required), String.valueOf(text.getError()));
        text.setText("Add soups too");
        add.findViewById(R.id.rightButton).performClick();
        waitFor(add::isFinishing);
        JsonObject stored = reactions.reactions.where(r -> "Add soups too".equals(r.get("text").getAsString())).get(0);
        assertEquals("Comment", stored.get("reactionType").getAsString());
        assertEquals(idea, stored.get("entityId").getAsLong());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void anEndedCampaignsIdeaShowsItsCampaignAndTakesNoComment() throws Exception {
        Intent intent = new Intent(app, CampaignIdeaDetailsActivity.class).putExtra("IDEA_ID_KEY", fetched(campaignIdea));
        CampaignIdeaDetailsActivity details = Robolectric.buildActivity(CampaignIdeaDetailsActivity.class, intent).setup().get();
        waitFor(() -> false);
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Beach party") && shown.contains("Summer 2025"));
        details.findViewById(R.id.feedbackEditText).performClick();
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void followingAnIdeaIsStoredOnTheServerAndLocallyAndSearchFindsIdeas() throws Exception {
        long ann = app.getUserId_2();
        try (Realm realm = app.getRealm()) {
            fetched(idea);
            SyncWithDBIdeasManager.updateFollowingIdea(app, realm, FEATURE, idea, ann, true);
            assertEquals(1, SyncIdeasManager.isFollowingIdea(app, FEATURE, idea));
            assertEquals(idea, realm.where(Follower.class).equalTo("userId", ann).findFirst().getIdeas().get(0).getServerId());
            SyncWithDBIdeasManager.updateFollowingIdea(app, realm, FEATURE, idea, ann, false);
            assertEquals(0, SyncIdeasManager.isFollowingIdea(app, FEATURE, idea));
            assertTrue(realm.where(Follower.class).equalTo("userId", ann).findFirst().getIdeas().isEmpty());
        }
        SearchIdeasRequestDTO search = new SearchIdeasRequestDTO();
        search.filter = "BEACH";
        search.size = 10;
        List<IdeaDTO> found = SyncIdeasManager.searchIdeas(app, FEATURE, search).ideas;
        assertEquals(1, found.size());
        assertEquals("Beach party", found.get(0).getTitle());
    }

    private static RecyclerView listShowing(View view, String text) {
        if (view instanceof RecyclerView && texts(view).contains(text)) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listShowing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
