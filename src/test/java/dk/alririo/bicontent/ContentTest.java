package dk.alririo.bicontent;

import static dk.alririo.binewsstandard.NewsSession.find;
import static dk.alririo.binewsstandard.NewsSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import dk.alririo.bicontent.data.dto.ContentItemAdditionalFieldDTO;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.data.models.ContentItemType;
import dk.alririo.bicontent.ui.ContentScreenActivity;
import dk.alririo.bicontent.ui.blocks.ContentCreatorError;
import dk.alririo.bicontent.ui.blocks.ContentCreatorValidator;
import dk.alririo.bicontent.ui.blocks.ContentCreatorValidatorEnum;
import dk.alririo.bicontent.ui.contentRenderer.edittems.FileContentItemEditVH;
import dk.alririo.binewsstandard.NewsSession;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.widgets.blocks.ToolbarComponent;
import io.realm.Realm;
import standin.server.ContentHandler;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    private ContentHandler server;
    /**
     * The element as the server stored it; the tests read the ids the server assigned to it, the
     * survey and each answer, since the seed JSON gives none.
     */
    private JsonObject about;

    @Before
    public void seedTheAboutScreen() {
        NewsSession.signIn("ann@alririo.dk");
        server = StandInServer.get().area(ContentHandler.class);
        // The survey is second in the items array with sortOrder 1, so the tests reach it as items
        // index 1, and its answers as index 0 = Yes and 1 = No.
        about = server.content("{elementKey: 'ABOUT', name: 'About', featureId: 6, items: ["
                + "{type: 'rich_text', value: 'Our story', sortOrder: 0},"
                + "{type: 'survey', sortOrder: 1, additionalField: {text: 'Lunch together?', answers: [{text: 'Yes'}, {text: 'No'}]}}]}", 7);
    }

    /** The settings' "our story" entry opens the content screen of element key ABOUT. */
    private View openAbout() {
        // The extras must match the seeded featureId 6 and elementKey ABOUT, or the screen finds
        // no content.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentScreenActivity.class)
                .putExtra(ContentScreenActivity.FEATURE_ID_KEY, 6).putExtra(ContentScreenActivity.ELEMENT_KEY_KEY, "ABOUT");
        View screen = Robolectric.buildActivity(ContentScreenActivity.class, intent).setup().get().getWindow().getDecorView();
        // No is the last text the seed produces, so once it is found the whole survey has been
        // rendered.
        waitFor(() -> find(screen, "No") != null);
        return screen;
    }

    @Test
    public void contentScreenShowsItsItemsAndStoresTheSurveyAnswer() {
        View screen = openAbout();
        assertNotNull(find(screen, "Our story"));
        assertNotNull(find(screen, "Lunch together?"));
        JsonObject survey = about.getAsJsonArray("items").get(1).getAsJsonObject().getAsJsonObject("additionalField");
        long surveyId = survey.get("id").getAsLong();
        long no = survey.getAsJsonArray("answers").get(1).getAsJsonObject().get("id").getAsLong();

        find(screen, "No").performClick();
        // Realm keeps the answer as the chosen answer's id in text form, so the wait compares
        // against String.valueOf(no).
        waitFor(() -> String.valueOf(no).equals(storedAnswer()));
        // The server files answers by survey id, then by the user's email.
        assertEquals(Long.valueOf(no), server.answers.get(surveyId).get("ann@alririo.dk"));
        assertTrue(((CheckBox) find(screen, "No")).isChecked());
        assertFalse(((CheckBox) find(screen, "Yes")).isChecked());
    }

    @Test
    public void answeredSurveyShowsItsAnswerWhenOpenedAgain() {
        View screen = openAbout();
        find(screen, "Yes").performClick();
        waitFor(() -> storedAnswer() != null);
        View back = ((ToolbarComponent) screen.findViewById(R.id.toolbar)).getLeftButton();
        waitFor(back::isShown);
        back.performClick();
        // Waiting for the first activity to finish makes the second openAbout build a fresh
        // screen, not reuse the old one.
        waitFor(((Activity) back.getContext())::isFinishing);

        View again = openAbout();
        // the screen's sync of the content from the server has ended
        waitFor(() -> !again.findViewById(R.id.progressBar).isShown());
        // The Yes box is still checked after the reopened screen's server sync, so the stored
        // answer survives that sync.
        assertTrue(((CheckBox) find(again, "Yes")).isChecked());
    }

    /** The answer stored on the survey item in Realm: the chosen answer's id. */
    private static String storedAnswer() {
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            // findFirst on type survey relies on the seed holding exactly one survey item; the
            // value is null while it is unanswered.
            return realm.where(ContentItemModel.class).equalTo("type", "survey").findFirst().getValue();
        }
    }

    @Test
    public void answerTheServerRefusesShowsAnError() {
        View screen = openAbout();
        // With the element removed from the server, the answer has nothing to attach to and is
        // refused.
        server.contents.remove(about.get("id").getAsLong());
        find(screen, "Yes").performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.general_error), ShadowToast.getTextOfLatestToast());
        // A refused answer leaves the Realm value null, so nothing is stored locally ahead of the
        // server.
        assertNull(storedAnswer());
    }

    @Test
    public void aPickedFileKeepsTheNameTheUserGaveIt() {
        FileContentItemEditVH holder = FileContentItemEditVH.newInstance(new FrameLayout(RuntimeEnvironment.getApplication()), null);
        ContentItemModel file = ContentItemModel.empty(ContentItemType.FILE, 0);
        BIMedia picked = new BIMedia();
        picked.setUploadURL("file:///sdcard/Download/report.pdf");
        file.setMedia(List.of(picked));
        holder.bindView(file);
        assertEquals("report.pdf", file.getValue());
        EditText name = holder.itemView.findViewById(R.id.contentFileEditModeText);
        name.setText("Q3 report");
        // The edited name reaches the model's value through the text field, which may lag, hence
        // the wait.
        waitFor(() -> "Q3 report".equals(file.getValue()));
        // Recycling then rebinding must keep the typed name rather than derive report.pdf from the
        // URL again.
        holder.recycleView(); // scrolled away and back
        holder.bindView(file);
        assertEquals("Q3 report", file.getValue());
        assertEquals("Q3 report", name.getText().toString());
    }

    @Test
    public void creatorValidatorNamesWhatIsMissing() {
        ContentItemModel survey = ContentItemModel.empty(ContentItemType.SURVEY, 0);
        // A blank survey yields three errors; once the question and the first answer are filled,
        // one error is left.
        assertEquals(3, ContentCreatorValidator.isContentValidForSave(survey).size());
        ContentItemAdditionalFieldDTO field = ContentItemAdditionalFieldDTO.empty();
        field.setText("Lunch together?");
        field.getAnswers().get(0).setText("Yes");
        survey.setAdditionalField(new Gson().toJson(field));
        List<ContentCreatorError> errors = ContentCreatorValidator.isContentValidForSave(survey);
        assertEquals(1, errors.size());
        assertEquals(ContentCreatorValidatorEnum.EMPTY_SURVEY_ANSWER_VALUE, errors.get(0).getErrorType());
        // getData() is 1, matching the zero-based position of the second answer, the one still
        // blank.
        assertEquals(1, errors.get(0).getData());

        ContentItemModel link = ContentItemModel.empty(ContentItemType.LINK, 1);
        // A bare scheme counts as empty text, a malformed address as an invalid URL, and a valid
        // link gives null rather than an empty list.
        link.setValue("https://");
        assertEquals(ContentCreatorValidatorEnum.EMPTY_TEXT, ContentCreatorValidator.isContentValidForSave(link).get(0).getErrorType());
        link.setValue("https://not a link");
        assertEquals(ContentCreatorValidatorEnum.INVALID_URL, ContentCreatorValidator.isContentValidForSave(link).get(0).getErrorType());
        link.setValue("https://alririo.dk/story");
        assertNull(ContentCreatorValidator.isContentValidForSave(link));
        assertEquals(ContentCreatorValidatorEnum.EMPTY_SIGN_OFF_CAPTION, ContentCreatorValidator.isContentValidForSave(
                ContentItemModel.empty(ContentItemType.SIGN_OFF, 2)).get(0).getErrorType());
    }
}
