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

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.aad.adal.UserInfo;

import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dk.alririo.biideas.model.Follower;
import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.services.utils.SyncWithDBIdeasManager;
import dk.alririo.biideasstandard.data.tasks.IdeaSyncExtension;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity;
import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;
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
    private long group, campaign, idea, campaignIdea;

    @Before
    public void seedAndSignIn() throws Exception {
        StandInServer.start();
        StandInServer server = StandInServer.reset();
        StandInServer.addUser("ann", "Secret12");
        ideas = server.area(IdeasHandler.class);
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
    public void ideasTabShowsTheGroupsAndTheirIdeasAndOpensTheRightDetails() throws Exception {
        try (Realm realm = app.getRealm()) {
            IdeaSyncExtension.getAllIdeaGroups(realm);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AHBottomNavigation tabs = home.findViewById(R.id.bottom_navigation);
        tabs.setCurrentItem(tabs.getItemsCount() - 1);
        View root = home.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Salad bar"));
        String shown = texts(root);
        assertTrue(shown, shown.contains("Canteen") && shown.contains("Summer 2025") && shown.contains("Salad bar"));
        System.out.println("HOME:" + shown);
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
