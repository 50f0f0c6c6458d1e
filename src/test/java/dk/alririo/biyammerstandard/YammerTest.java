package dk.alririo.biyammerstandard;

import static dk.alririo.biyammerstandard.AzureSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsActivity;
import standin.server.StandInServer;
import standin.server.YammerHandler;

@RunWith(RobolectricTestRunner.class)
public class YammerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private YammerHandler yammer;
    private long ann, bob;

    @Before
    public void signIn() {
        ann = AzureSession.signIn("ann@alririo.dk").get("userId").getAsLong();
        JsonObject user = StandInServer.addUser("bob@alririo.dk", "Secret12");
        user.addProperty("name", "Bob");
        bob = user.get("userId").getAsLong();
        yammer = StandInServer.get().area(YammerHandler.class);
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
        waitFor(() -> yammer.memberships.all().size() == 2);
        search.setText("board");
        assertEquals(app.getString(R.string.search_yammer_groups_action_request), text(row(list, 0), R.id.privateGroupActionTextView));
        row(list, 0).performClick();
        waitFor(() -> yammer.memberships.all().size() == 3);
        waitFor(() -> app.getString(R.string.search_yammer_groups_action_pending).equals(text(row(list, 0), R.id.privateGroupActionTextView)));
        assertEquals(false, membership(sales, ann).get("pending").getAsBoolean());
        assertEquals(true, membership(board, ann).get("pending").getAsBoolean());
    }

    private JsonObject membership(long group, long user) {
        return yammer.memberships.where(m -> m.get("group_id").getAsLong() == group && m.get("user_id").getAsLong() == user).get(0);
    }

    /** The row at this position, laid out as on screen. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
