/*
 * Drives the World Children's Day screens of the ideas feature under Robolectric, against a
 * signed-in server session. Setup creates a drawings group with one drawing, syncs the groups into
 * Realm and keeps two ids for the group: the one the server gave it and the one of its local
 * IdeaGroup row. The list test expects the first row to open the add screen with the local id, and
 * the second row to open the details of the seeded drawing. The add test walks the save checks in
 * the order the screen applies them, and the edit test expects no terms to be asked again. Every
 * test reads its results back from the rows of the IdeasHandler.
 */
package dk.alririo.pandora.ui.ideas;

import static dk.alririo.pandora.PandoraSession.texts;
import static dk.alririo.pandora.PandoraSession.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideas.services.utils.SyncWithDBIdeasManager;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.PandoraSession;
import dk.alririo.pandora.R;
import dk.alririo.pandora.data.SyncManager;
import dk.alririo.pandora.ui.main.HomeActivity;
import io.realm.Realm;
import standin.server.IdeasHandler;

/** World Children's Day: the drawings list of the ideas tab, their details, adding one and its terms. */
@RunWith(RobolectricTestRunner.class)
public class WorldChildrensDayTest {

    private final ApplicationController app = ApplicationController.getInstance();
    private IdeasHandler ideas;
    /**
     * group is the server id of the drawings group, which saved ideas carry in groupIds;
     * localGroup is the id of the IdeaGroup synced from it, which the screens take as
     * IDEA_GROUP_LOCAL_ID_KEY.
     */
    private long group, localGroup;

    @Before
    public void seedAndSync() throws Exception {
        // Signs in and takes the ideas area of the server, which the tests both seed and read
        // back.
        ideas = PandoraSession.signIn().area(IdeasHandler.class);
        group = ideas.group(4, "WORLD_CHILDRENS_DAY", "World Children's Day", "Drawings", new Date(), null).get("id").getAsLong();
        // The same single-quoted timestamp fills all three date fields; Gson's
        // JsonParser.parseString reads leniently, so single quotes are accepted.
        String date = "'2026-01-02T10:00:00.000+0000'";
        JsonObject row = JsonParser.parseString("{'featureId':4,'title':'A rainbow bracelet','description':'Rainbows after rain','groupIds':["
                + group + "],'publishedDate':" + date + ",'createdTimestamp':" + date + ",'updatedTimestamp':" + date + "}").getAsJsonObject();
        // keyValues holds a JSON string inside the row rather than a nested object, so it is added
        // after parsing; the details test expects name, age and country from it.
        row.addProperty("keyValues", "{\"name\":\"Ida\",\"age\":7,\"country\":\"Denmark\"}");
        // Added straight to the server's rows; the app gets it only when the list loads it.
        ideas.ideas.add(row);
        try (Realm realm = app.getRealm()) {
            // The groups must be synced first: without the IdeaGroup row, findFirst gives null and
            // getId throws.
            SyncManager.getIdeaGroupsByType(realm);
            localGroup = realm.where(IdeaGroup.class).equalTo("serverId", group).findFirst().getId();
        }
    }

    @Test
    public void theIdeasTabListsTheDrawingsWhoseDetailsShowTheChildAndOpensTheAddScreen() throws Exception {
        // setup runs create, start and resume, so the tab bar exists before item 3, the ideas tab
        // in HomeTest's page order, is selected.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(3);
        View root = home.getWindow().getDecorView();
        // the drawing shows while the list's load still runs; its end redraws the list (view holders void till laid out)
        assertTrue(waitFor(() -> texts(root).contains("A rainbow bracelet")
                && !((SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshIdeaRoot)).isRefreshing()
                && !((RecyclerView) root.findViewById(R.id.ideasRecyclerView)).hasPendingAdapterUpdates()));
        RecyclerView list = root.findViewById(R.id.ideasRecyclerView);
        // Position 0 is the add row and position 1 the seeded drawing: the first click must start
        // the add screen with the local group id, the second the details screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so the next call sees
        // only the second click's intent.
        Intent add = shadowOf(home).getNextStartedActivity();
        assertEquals(WorldChildrensDayAddIdeaActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(localGroup, add.getLongExtra("IDEA_GROUP_LOCAL_ID_KEY", 0));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(WorldChildrensDayIdeaDetailsActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric only records started intents, so the details screen is built here from the
        // recorded one.
        WorldChildrensDayIdeaDetailsActivity details = Robolectric.buildActivity(WorldChildrensDayIdeaDetailsActivity.class, open).setup().get();
        // The parent of the name text holds all the custom fields; the expected string has each
        // text followed by a bar, in layout order: name, age, country, title, description.
        View custom = (View) details.findViewById(R.id.customNameTextView).getParent();
        assertTrue(texts(custom), waitFor(() -> texts(custom).equals("Ida|7|Denmark|A rainbow bracelet|Rainbows after rain|")));
        assertEquals(View.GONE, details.findViewById(R.id.ideaBadgeIcon).getVisibility());
    }

    @Test
    public void addingADrawingShowsTheTermsAsksForEachFieldInTurnThenStoresItWithTheChildsDetails() throws Exception {
        Intent intent = new Intent(app, WorldChildrensDayAddIdeaActivity.class).putExtra("IDEA_GROUP_LOCAL_ID_KEY", localGroup);
        WorldChildrensDayAddIdeaActivity add = Robolectric.buildActivity(WorldChildrensDayAddIdeaActivity.class, intent).setup().get();
        // The span's own onClick is called, as a tap on the link would call it, to open the terms
        // dialog.
        TextView terms = add.findViewById(R.id.acceptLegalTermsText);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        // Waits, because showing a dialog fragment commits a transaction that runs later on the
        // main looper.
        assertTrue(waitFor(() -> add.getSupportFragmentManager().findFragmentByTag("") instanceof WorldChildrensDayTermsDialogFragment));
        View form = add.getSupportFragmentManager().findFragmentByTag("").requireView();
        // The release form is loaded into the WebView as data, so the shadow's last
        // loadDataWithBaseURL holds its text.
        assertTrue(shadowOf((WebView) form.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("RELEASE FORM"));
        form.findViewById(R.id.leftButton).performClick();

        View save = add.findViewById(R.id.rightTextButton);
        // Save checks in a fixed order and stops at the first failure: image, then title, then
        // age, then terms; each step below fixes only the field that failed.
        save.performClick();
        assertDialog(R.string.world_children_day_missing_images);

        // Writes an 8x8 PNG that the result below points to by a file URI.
        File drawing = new File(app.getCacheDir(), "drawing.png");
        try (FileOutputStream out = new FileOutputStream(drawing)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the picture the gallery gives back
        shadowOf(add).callOnActivityResult(20, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(drawing)));
        // With an image present, the title is checked next, and its failure shows as an error on
        // the input layout, not in a dialog.
        save.performClick();
        assertEquals(app.getString(R.string.world_children_day_title_required_message),
                String.valueOf(((TextInputLayout) add.findViewById(R.id.titleInputLayout)).getError()));
        ((EditText) add.findViewById(R.id.titleEditText)).setText("A star necklace");
        ((EditText) add.findViewById(R.id.descriptionEditText)).setText("The night sky");
        ((EditText) add.findViewById(R.id.customNameEditText)).setText("Bo");
        save.performClick();
        // Title, description and name now pass, so age is the next check, reported in a dialog.
        assertDialog(R.string.world_children_day_customAge_required_message);
        ((Spinner) add.findViewById(R.id.customAgeSpinner)).setSelection(9);
        ((Spinner) add.findViewById(R.id.customCountrySpinner)).setSelection(10);
        // Spinner positions 9 and 10 end up stored as age 9 and country Denmark, which leaves only
        // the terms box unmet.
        save.performClick();
        assertDialog(R.string.world_children_day_terms_not_agreed);
        ((CheckBox) add.findViewById(R.id.acceptLegalTermsCheck)).setChecked(true);
        save.performClick();
        // A save that passes finishes the screen; the stored row is read only after that.
        assertTrue(waitFor(add::isFinishing));

        JsonObject stored = ideas.ideas.where(i -> "A star necklace".equals(i.get("title").getAsString())).get(0);
        // An exact string compare, so the key order name, country, age and the age written as a
        // number both matter.
        assertEquals("{\"name\":\"Bo\",\"country\":\"Denmark\",\"age\":9}", stored.get("keyValues").getAsString());
        assertEquals(group, stored.getAsJsonArray("groupIds").get(0).getAsLong());
        assertEquals(1, ideas.media.all().size());
        // The result carries the group's server id, not the local one.
        assertEquals(group, shadowOf(add).getResultIntent().getLongExtra("ADDED_TO_GROUP_SERVER_ID", 0));
    }

    @Test
    public void editingADrawingAsksNoTermsAgainAndSavesTheChange() throws Exception {
        JsonObject bracelet = ideas.ideas.where(i -> "A rainbow bracelet".equals(i.get("title").getAsString())).get(0);
        // Gives the seeded drawing one PNG media item on the server before the app fetches it.
        JsonObject media = ideas.media.add(JsonParser.parseString("{'mimeType':'image/png','downloadURL':'http://localhost:8765/bmp/Ideas/Media/1'}"));
        bracelet.add("mediaIds", JsonParser.parseString("[" + media.get("id") + "]"));
        long id = bracelet.get("id").getAsLong();
        try (Realm realm = app.getRealm()) {
            // Fetches the idea into Realm by feature and server id, so the edit screen finds it
            // locally.
            SyncWithDBIdeasManager.getIdeaById(app, realm, 4, id);
        }
        // IDEA_SERVER_ID_KEY opens the add screen on an existing idea, for editing.
        Intent intent = new Intent(app, WorldChildrensDayAddIdeaActivity.class)
                .putExtra("IDEA_SERVER_ID_KEY", id).putExtra("IDEA_GROUP_LOCAL_ID_KEY", localGroup);
        WorldChildrensDayAddIdeaActivity edit = Robolectric.buildActivity(WorldChildrensDayAddIdeaActivity.class, intent).setup().get();
        // When editing, the terms card is hidden, so saving needs no ticked box.
        assertEquals(View.GONE, edit.findViewById(R.id.acceptLegalTermsCardView).getVisibility());
        ((EditText) edit.findViewById(R.id.titleEditText)).setText("A rainbow necklace");
        edit.findViewById(R.id.rightTextButton).performClick();
        assertTrue(waitFor(edit::isFinishing));
        // The server row, looked up by its id, holds the new title.
        assertEquals("A rainbow necklace", ideas.ideas.get(id).get("title").getAsString());
    }

    /**
     * Checks that the latest dialog shows the given message, then dismisses it before the next
     * save.
     */
    private static void assertDialog(int message) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(ApplicationController.getInstance().getString(message)));
        ShadowDialog.getLatestDialog().dismiss();
    }
}
