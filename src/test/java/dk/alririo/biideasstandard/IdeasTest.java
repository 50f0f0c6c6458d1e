package dk.alririo.biideasstandard;

import static dk.alririo.pandora.PandoraSession.texts;
import static dk.alririo.pandora.PandoraSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dk.alririo.biideas.model.Follower;
import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaBadge;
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
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment;
import dk.alririo.biideasstandard.ui.list.adapters.IdeaGroupsPageAdapter;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.PandoraSession;
import dk.alririo.pandora.ui.main.HomeActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import standin.server.IdeasHandler;
import standin.server.ReactionsHandler;
import standin.server.StandInServer;

/** Ideas (part 8): groups and their lists in the Ideas tab, details, comments, add, campaigns, follow and search. */
@RunWith(RobolectricTestRunner.class)
public class IdeasTest {

    /**
     * Feature id shared by every seeded row and every sync call; rows under another feature would
     * not match.
     */
    private static final int FEATURE = 4;
    private final ApplicationController app = ApplicationController.getInstance();
    private IdeasHandler ideas;
    private ReactionsHandler reactions;
    /**
     * Server ids of the plain group, its idea and the campaign's idea; Realm ids differ and are
     * looked up when needed.
     */
    private long group, idea, campaignIdea;

    @Before
    public void seedAndSignIn() throws Exception {
        // the app's background work runs on this thread, so none of it is left running into the next test
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        StandInServer server = PandoraSession.signIn();
        ideas = server.area(IdeasHandler.class);
        reactions = server.area(ReactionsHandler.class);
        // Null start and end dates make Canteen a plain group; the campaign below gets dates
        // instead.
        group = ideas.group(FEATURE, "IDEAS", "Canteen", "Food ideas", null, null).get("id").getAsLong();
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        long day = 86_400_000L, now = System.currentTimeMillis();
        // The campaign ran from 100 days ago until one day ago, so it has ended, which the list
        // shows with the ended-dates text.
        long campaign = ideas.group(FEATURE, "IDEAS", "Summer 2025", "Summer campaign", new Date(now - 100 * day),
                new Date(now - day)).get("id").getAsLong();
        idea = idea(group, "Salad bar", "Fresh salads every day", "2026-01-02");
        campaignIdea = idea(campaign, "Beach party", "Party at the beach", "2026-01-01");
    }

    @After
    public void backgroundWorkOnItsOwnThreadsAgain() {
        // A null handler puts back the default io scheduler.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    /**
     * Adds an idea row to the server in one group, created by Bob Berg (id 2), and returns the id
     * the server assigns. All three timestamps share one time: 2026-01-02 becomes
     * 2026-01-02T10:00:00.000+0000.
     */
    private long idea(long groupId, String title, String description, String date) {
        JsonObject row = new JsonObject();
        row.addProperty("featureId", FEATURE);
        row.addProperty("title", title);
        row.addProperty("description", description);
        JsonArray groups = new JsonArray();
        groups.add(groupId);
        row.add("groupIds", groups);
        JsonObject by = new JsonObject();
        by.addProperty("id", 2);
        by.addProperty("name", "Bob Berg");
        row.add("createdBy", by);
        for (String field : new String[]{"publishedDate", "createdTimestamp", "updatedTimestamp"}) {
            row.addProperty(field, date + "T10:00:00.000+0000");
        }
        return ideas.ideas.add(row).get("id").getAsLong();
    }

    /** Stores the idea as the app does when it fetches one (an idea notification); gives its local id. */
    private long fetched(long serverId) throws Exception {
        try (Realm realm = app.getRealm()) {
            // getIdeaById reads the idea from the server into Realm; the local id is then found by
            // its server id, which is what the details screens take.
            SyncWithDBIdeasManager.getIdeaById(app, realm, FEATURE, serverId);
            return realm.where(Idea.class).equalTo("serverId", serverId).findFirst().getId();
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView, parent before children, whose texts
     * contain the text, or null when none does.
     */
    private static RecyclerView listShowing(View view, String text) {
        if (view instanceof RecyclerView && texts(view).contains(text)) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listShowing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The home screen on its Ideas tab, once the idea groups are synced. */
    private HomeActivity openIdeasTab() {
        try (Realm realm = app.getRealm()) {
            // Groups are synced into Realm before the home screen is built, so its ideas pager has
            // tabs to show.
            IdeaSyncExtension.getAllIdeaGroups(realm);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(3);
        return home;
    }

    @Test
    public void ideasTabShowsEachGroupsIdeasAndOpensDetailsAddOrTheCampaignScreen() throws Exception {
        HomeActivity home = openIdeasTab();
        View root = home.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Salad bar"));
        // The tab texts list Canteen before Summer 2025; the expected strings put a bar after each
        // text, matching how texts(...) returns them.
        assertTrue(texts(root), texts(root).contains("Canteen|Summer 2025|"));
        RecyclerView list = listShowing(root, "Salad bar");
        // Position 0 is the group's header, which holds anyIdeasButton; position 1 is the first
        // idea.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity takes the started intent off the queue, so each assert sees only
        // the activity the last click started.
        assertEquals(IdeaDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.anyIdeasButton).performClick();
        assertEquals(AddIdeaActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        ((ViewPager) root.findViewById(R.id.ideasViewPager)).setCurrentItem(1);
        waitFor(() -> texts(root).contains("Beach party"));
        assertTrue(texts(root).contains("Summer campaign|" + app.getString(R.string.idea_group_ended_dates_text)));
        // An idea in a campaign group opens the campaign details screen, not the plain one.
        listShowing(root, "Beach party").findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(CampaignIdeaDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVoteTappedInTheListIsStoredAndOpensNoDetails() throws Exception {
        HomeActivity home = openIdeasTab();
        View root = home.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Salad bar"));
        listShowing(root, "Salad bar").findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.upVoteCountText).performClick();
        // The tap must reach the server as an UpVoting reaction, without opening details.
        assertTrue(waitFor(() -> !reactions.reactions.where(r -> "UpVoting".equals(r.get("reactionType").getAsString())).isEmpty()));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** The texts of the page that the pager shows, once its load has ended ("" till then). */
    private static String shownPage(ViewPager pager) {
        // Returns "" while there is no page, no page view, or the page is still refreshing, so
        // waiting on contains(...) also waits for the load to end.
        Fragment page = ((IdeaGroupsPageAdapter) pager.getAdapter()).getLocalCurrentPrimaryItem();
        View view = page == null ? null : page.getView();
        return view == null || ((SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshIdeaRoot)).isRefreshing() ? "" : texts(view);
    }

    @Test
    public void groupsPulledInFromTheServerEachShowTheirOwnIdeasInTheirTab() throws Exception {
        HomeActivity home = openIdeasTab();
        ViewPager pager = home.findViewById(R.id.ideasViewPager);
        assertTrue(waitFor(() -> shownPage(pager).contains("Salad bar")));
        // a group that sorts first is added on the server; pull to refresh brings it in
        idea(ideas.group(FEATURE, "IDEAS", "Bakery", "Bread ideas", null, null).get("id").getAsLong(),
                "Sourdough Fridays", "Fresh bread on Fridays", "2026-01-03");
        ((IdeasListPageFragment) ((IdeaGroupsPageAdapter) pager.getAdapter()).getLocalCurrentPrimaryItem()).onRefresh();
        // After the pull the pager must hold three tabs: Bakery, the two seeded groups.
        TabLayout tabs = home.findViewById(R.id.ideaGroupTabs);
        assertTrue(waitFor(() -> tabs.getTabCount() == 3));
        // Expected tab order and the one idea each tab's page must show.
        String[][] tabIdeas = {{"Bakery", "Sourdough Fridays"}, {"Canteen", "Salad bar"}, {"Summer 2025", "Beach party"}};
        for (int i = 0; i < tabIdeas.length; i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            assertTrue(tabs.isShown() && texts(tab.view).contains(tabIdeas[i][0] + "|"));
            tab.view.performClick();
            String own = tabIdeas[i][1];
            assertTrue(waitFor(() -> shownPage(pager).contains(own)));
            String shown = shownPage(pager);
            for (String[] other : tabIdeas) {
                // Each page must contain its own idea and none of the other tabs' ideas; the
                // message names the tab and what it showed.
                assertEquals(tabIdeas[i][0] + ": " + shown, other[1].equals(own), shown.contains(other[1]));
            }
        }
    }

    @Test
    public void addIdeaAsksForTitleAndDescriptionThenStoresItOnTheServer() throws Exception {
        long localGroup;
        try (Realm realm = app.getRealm()) {
            IdeaSyncExtension.getAllIdeaGroups(realm);
            // The add screen takes the group's Realm id, so groups are synced first to get it.
            localGroup = realm.where(IdeaGroup.class).equalTo("serverId", group).findFirst().getId();
        }
        Intent intent = new Intent(app, AddIdeaActivity.class).putExtra("IDEA_GROUP_LOCAL_ID_KEY", localGroup);
        AddIdeaActivity add = Robolectric.buildActivity(AddIdeaActivity.class, intent).setup().get();
        View save = add.findViewById(R.id.rightTextButton);
        // Saving with both fields empty flags the title first; the description is flagged only
        // once a title is given.
        save.performClick();
        assertEquals(app.getString(R.string.title_required_message),
                String.valueOf(((TextInputLayout) add.findViewById(R.id.titleInputLayout)).getError()));
        ((EditText) add.findViewById(R.id.titleEditText)).setText("Bike racks");
        save.performClick();
        assertEquals(app.getString(R.string.description_required_message),
                String.valueOf(((TextInputLayout) add.findViewById(R.id.descriptionInputLayout)).getError()));
        ((EditText) add.findViewById(R.id.descriptionEditText)).setText("More racks by the door");
        save.performClick();
        // The third save passes validation, sends the idea and closes the screen.
        waitFor(add::isFinishing);
        JsonObject stored = ideas.ideas.where(i -> "Bike racks".equals(i.get("title").getAsString())).get(0);
        assertEquals("More racks by the door", stored.get("description").getAsString());
        assertEquals(group, stored.getAsJsonArray("groupIds").get(0).getAsLong());
        // The creator is the signed-in user, not the seeded Bob Berg.
        assertEquals("ann", stored.getAsJsonObject("createdBy").get("username").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The result carries the group's server id so the caller knows which list gained an idea.
        assertEquals(group, shadowOf(add).getResultIntent().getLongExtra("ADDED_TO_GROUP_SERVER_ID", 0));
    }

    @Test
    public void editingAnIdeaShowsItsBadgeSelected() throws Exception {
        // Green gets an early created timestamp; Blue is the only badge in the idea's badgeIds,
        // and the selected tab must carry Blue's server id.
        ideas.badge(FEATURE, "Green", "Green ideas").addProperty("createdTimestamp", "2020-01-01T10:00:00.000+0000");
        long blue = ideas.badge(FEATURE, "Blue", "Blue ideas").get("id").getAsLong();
        JsonArray badgeIds = new JsonArray();
        badgeIds.add(blue);
        // The badge is put on the server row before fetched(idea), so the Realm copy includes it.
        ideas.ideas.get(idea).add("badgeIds", badgeIds);
        long localGroup;
        try (Realm realm = app.getRealm()) {
            IdeaSyncExtension.getAllIdeaGroups(realm);
            SyncWithDBIdeasManager.getAllBadges(app, realm, FEATURE);
            localGroup = realm.where(IdeaGroup.class).equalTo("serverId", group).findFirst().getId();
        }
        fetched(idea);
        // Passing the idea's server id opens the add screen as an editor of that idea.
        Intent intent = new Intent(app, AddIdeaActivity.class).putExtra("IDEA_SERVER_ID_KEY", idea)
                .putExtra("IDEA_GROUP_LOCAL_ID_KEY", localGroup);
        TabLayout badges = Robolectric.buildActivity(AddIdeaActivity.class, intent).setup().get().findViewById(R.id.badgesTabs);
        // Each badge tab's tag is its IdeaBadge, which gives the server id.
        assertEquals(blue, ((IdeaBadge) badges.getTabAt(badges.getSelectedTabPosition()).getTag()).getServerId());
    }

    @Test
    public void aStoredBadgeSentThroughAParcelAndSavedBackKeepsItsOneRow() throws Exception {
        ideas.badge(FEATURE, "Green", "Green ideas");
        try (Realm realm = app.getRealm()) {
            SyncWithDBIdeasManager.getAllBadges(app, realm, FEATURE);
            Parcel parcel = Parcel.obtain();
            realm.where(IdeaBadge.class).findFirst().writeToParcel(parcel, 0);
            // The write leaves the parcel at its end; rewinding to 0 lets createFromParcel read
            // from the start.
            parcel.setDataPosition(0);
            IdeaBadge copy = IdeaBadge.CREATOR.createFromParcel(parcel);
            // Saving the parcel copy must update the stored badge, so the count stays at one row.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(copy));
            assertEquals(1, realm.where(IdeaBadge.class).count());
        }
    }

    @Test
    public void mediaRemovedFromABadgeOnTheServerIsDroppedOnTheNextSync() throws Exception {
        JsonArray media = new JsonArray();
        for (int id = 1; id <= 2; id++) {
            JsonObject one = new JsonObject();
            one.addProperty("id", id);
            media.add(one);
        }
        // JsonObject.add keeps this array itself, so later removals from media change the server's
        // badge too.
        ideas.badge(FEATURE, "Green", "Green ideas").add("media", media);
        try (Realm realm = app.getRealm()) {
            SyncWithDBIdeasManager.getAllBadges(app, realm, FEATURE);
            // Removing index 1 drops the media with id 2 on the server between the two syncs.
            media.remove(1);
            SyncWithDBIdeasManager.getAllBadges(app, realm, FEATURE);
            // The second sync must replace the stored media list, not just add to it.
            assertEquals(1, realm.where(IdeaBadge.class).findFirst().getMedia().size());
        }
    }

    /** A key model with a list field. */
    public static class TaggedKeys {
        String title = "Salad";
        List<String> tags = Arrays.asList("food", "daily");
    }

    @Test
    public void aKeyModelWithAListFieldIsSavedIntoTheKeyValues() {
        IdeaGroup group = new IdeaGroup();
        IdeaBadge badge = new IdeaBadge();
        Idea idea = new Idea();
        group.setKeyValuesModel(new TaggedKeys());
        badge.setKeyValuesModel(new TaggedKeys());
        idea.setKeyValuesModel(new TaggedKeys());
        // Each model serializes its key model into its key-values text, lists included.
        group.saveElementKeyModel();
        badge.saveElementKeyModel();
        idea.saveElementKeyModel();
        String saved = "{\"title\":\"Salad\",\"tags\":[\"food\",\"daily\"]}";
        assertEquals(saved, group.getKeyValues());
        assertEquals(saved, badge.getKeyValues());
        assertEquals(saved, idea.getKeyValues());
    }

    @Test
    public void detailsShowTheIdeaAndItsCommentsAndANewCommentIsStored() throws Exception {
        JsonObject comment = new JsonObject();
        comment.addProperty("featureId", FEATURE);
        comment.addProperty("entityType", "Idea");
        comment.addProperty("entityId", idea);
        comment.addProperty("reactionType", "Comment");
        comment.addProperty("text", "Love it");
        comment.addProperty("createdTimestamp", "2026-01-03T10:00:00.000+0000");
        comment.addProperty("updatedTimestamp", "2026-01-03T10:00:00.000+0000");
        // The comment shares the idea's creator object.
        comment.add("createdBy", ideas.ideas.get(idea).get("createdBy"));
        reactions.reactions.add(comment);
        // Details take the idea's Realm id, which fetched gives, not its server id.
        Intent intent = new Intent(app, IdeaDetailsActivity.class).putExtra("IDEA_ID_KEY", fetched(idea));
        IdeaDetailsActivity details = Robolectric.buildActivity(IdeaDetailsActivity.class, intent).setup().get();
        View root = details.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Love it"));
        assertTrue(texts(root), texts(root).contains("Salad bar|Fresh salads every day|"));

        // Tapping the feedback field starts the comment screen; that intent is reused to build it.
        details.findViewById(R.id.feedbackEditText).performClick();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(AddIdeaCommentActivity.class.getName(), next.getComponent().getClassName());
        AddIdeaCommentActivity add = Robolectric.buildActivity(AddIdeaCommentActivity.class, next).setup().get();
        EditText text = add.findViewById(R.id.addCommentTextView);
        // Text of spaces only counts as no comment.
        text.setText("  ");
        add.findViewById(R.id.rightButton).performClick();
        assertEquals(app.getString(R.string.comment_required), String.valueOf(text.getError()));
        text.setText("Add soups too");
        add.findViewById(R.id.rightButton).performClick();
        waitFor(add::isFinishing);
        // The sent comment is stored as a Comment reaction on this idea.
        JsonObject stored = reactions.reactions.where(r -> "Add soups too".equals(r.get("text").getAsString())).get(0);
        assertEquals("Comment", stored.get("reactionType").getAsString());
        assertEquals(idea, stored.get("entityId").getAsLong());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    public void detailsShowAnHtmlDescriptionWithItsTagOnTheTagsText() throws Exception {
        // The HTML description should show as plain text, with the #soup tag coloured by one span.
        long soup = idea(group, "Soup", "<b>Soups</b> every day #soup", "2026-01-04");
        Intent intent = new Intent(app, IdeaDetailsActivity.class).putExtra("IDEA_ID_KEY", fetched(soup));
        IdeaDetailsActivity details = Robolectric.buildActivity(IdeaDetailsActivity.class, intent).setup().get();
        TextView description = details.findViewById(R.id.ideaDescription);
        waitFor(() -> "Soups every day #soup".equals(description.getText().toString()));
        Spanned shown = (Spanned) description.getText();
        ForegroundColorSpan[] tags = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals(1, tags.length);
        // The span covers exactly the tag's characters.
        assertEquals("#soup", shown.subSequence(shown.getSpanStart(tags[0]), shown.getSpanEnd(tags[0])).toString());
    }

    @Test
    public void theCommentScreenClosesWhenItsIdeaIsNotStored() throws Exception {
        // No idea in Realm has this local id, so the comment screen finishes during setup and
        // reports RESULT_CANCELED.
        Intent intent = new Intent(app, AddIdeaCommentActivity.class).putExtra("IDEA_ID_KEY", 987_654L);
        AddIdeaCommentActivity add = Robolectric.buildActivity(AddIdeaCommentActivity.class, intent).setup().get();
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());
    }

    @Test
    public void anEndedCampaignsIdeaShowsItsCampaignAndTakesNoComment() throws Exception {
        // The campaign details show the campaign's name, and tapping feedback starts nothing
        // because the campaign has ended.
        Intent intent = new Intent(app, CampaignIdeaDetailsActivity.class).putExtra("IDEA_ID_KEY", fetched(campaignIdea));
        CampaignIdeaDetailsActivity details = Robolectric.buildActivity(CampaignIdeaDetailsActivity.class, intent).setup().get();
        waitFor(() -> texts(details.getWindow().getDecorView()).contains("Beach party|"));
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Summer 2025|") && shown.contains("Beach party|"));
        details.findViewById(R.id.feedbackEditText).performClick();
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void followingAnIdeaIsStoredOnTheServerAndLocallyAndSearchFindsIdeas() throws Exception {
        long ann = app.getCurrentUserId();
        try (Realm realm = app.getRealm()) {
            fetched(idea);
            // Following sets isFollowingIdea to 1 and lists the idea under the user's Follower
            // row; unfollowing gives 0 and an empty list.
            SyncWithDBIdeasManager.updateFollowingIdea(app, realm, FEATURE, idea, ann, true);
            assertEquals(1, SyncIdeasManager.isFollowingIdea(app, FEATURE, idea));
            assertEquals(idea, realm.where(Follower.class).equalTo("userId", ann).findFirst().getIdeas().get(0).getServerId());
            SyncWithDBIdeasManager.updateFollowingIdea(app, realm, FEATURE, idea, ann, false);
            assertEquals(0, SyncIdeasManager.isFollowingIdea(app, FEATURE, idea));
            assertTrue(realm.where(Follower.class).equalTo("userId", ann).findFirst().getIdeas().isEmpty());
        }
        SearchIdeasRequestDTO search = new SearchIdeasRequestDTO();
        // The uppercase filter still finds Beach party, so the match ignores case; Salad bar does
        // not match.
        search.filter = "BEACH";
        search.size = 10;
        List<IdeaDTO> found = SyncIdeasManager.searchIdeas(app, FEATURE, search).ideas;
        assertEquals(1, found.size());
        assertEquals("Beach party", found.get(0).getTitle());
    }
}
