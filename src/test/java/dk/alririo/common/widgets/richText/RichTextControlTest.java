package dk.alririo.common.widgets.richText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.common.service.model.UserTagDTO;
import dk.alririo.common.views.activities.ImageViewerActivity;
import standin.server.StandInServer;

/** Mentions: typing "@" and a name finds users on the server; the pick is kept as userTag markup and shown as a span. */
@RunWith(RobolectricTestRunner.class)
public class RichTextControlTest {

    private RichTextControl editor() throws Exception {
        StandInServer.start();
        StandInServer.addUser("ann.berg@pandora.example", "Secret12").addProperty("name", "Ann Berg");
        Context app = RuntimeEnvironment.getApplication();
        BIHttpClient.getInstance(app, true).post(app.getString(R.string.running_instance) + String.format(app.getString(R.string.login_service_path),
                app.getResources().getInteger(R.integer.businessId), app.getResources().getInteger(R.integer.solutionId)),
                "{\"username\":\"ann.berg@pandora.example\",\"password\":\"Secret12\"}");
        Activity screen = Robolectric.buildActivity(ImageViewerActivity.class, new Intent()).setup().get();
        RichTextControl editor = new RichTextControl(screen);
        screen.addContentView(editor, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editor.requestFocus();
        return editor;
    }

    private static void waitForSuggestions(RichTextControl editor) throws InterruptedException {
        for (int i = 0; i < 100 && (editor.getAdapter() == null || editor.getAdapter().getCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void mentionIsStoredAsUserTagMarkupAndShownAsSpan() throws Exception {
        RichTextControl editor = editor();
        long id = StandInServer.get().user("ann.berg@pandora.example").get("userId").getAsLong();
        String[] value = new String[1];
        editor.setValueChangedListener(v -> value[0] = v);
        editor.getText().append("Hi @ann");
        waitForSuggestions(editor);
        assertEquals("Ann Berg", editor.getAdapter().getItem(0).toString());
        editor.setListSelection(0);
        editor.performCompletion();
        shadowOf(Looper.getMainLooper()).idle();

        String stored = "Hi <userTag id=\"" + id + "\" notificationsent=\"false\" name=\"@Ann Berg\">@Ann Berg</userTag> ";
        assertEquals(stored, value[0]);
        assertEquals(stored, editor.getCurrentValue());

        RichTextControl shown = new RichTextControl(editor.getContext());
        shown.setText(stored);
        Spanned text = shown.getText();
        UserTagSpan[] spans = text.getSpans(0, text.length(), UserTagSpan.class);
        assertEquals(1, spans.length);
        assertEquals(id, spans[0].getUserId());
        assertEquals("@Ann Berg", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // shown again, the text gives back the same markup
        assertEquals(stored.trim(), shown.getCurrentValue().trim());
    }

    @Test
    public void unknownNameOffersOnlyANoUserFoundEntry() throws Exception {
        RichTextControl editor = editor();
        editor.getText().append("@zzq");
        waitForSuggestions(editor);
        UserTagDTO only = (UserTagDTO) editor.getAdapter().getItem(0);
        assertEquals(1, editor.getAdapter().getCount());
        assertEquals("No user found", only.getName());
        assertNull(only.getId());
        editor.setListSelection(0);
        editor.performCompletion();
        assertEquals("@zzq", editor.getCurrentValue());
    }
}
