/*
 * Tests the rich-text editor's user mentions against an in-process server whose state is reset
 * first. A signed-in user with a display name is looked up by typing "@" plus a prefix, and
 * picking the suggestion produces userTag markup carrying that user's id. The same markup, set on
 * a fresh editor, is parsed back into one UserTagSpan covering the visible "@" name.
 */
package dk.alririo.common.widgets.richText;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.ViewGroup.LayoutParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dk.alririo.common.service.CommonSyncTest;
import dk.alririo.common.views.activities.ImageViewerActivity;
import standin.server.StandInServer;

/** Mentions: "@" and a name finds users on the server; the pick is kept as userTag markup and shown as a span. */
@RunWith(RobolectricTestRunner.class)
public class RichTextControlTest {

    /**
     * Appends text, then polls up to 100 times at 50 ms (about 5 s), idling the main looper so
     * posted lookup results reach the adapter. Row 0 is selected even if the wait times out.
     */
    private static void type(RichTextControl editor, String text) throws InterruptedException {
        editor.getText().append(text);
        for (int i = 0; i < 100 && (editor.getAdapter() == null || editor.getAdapter().getCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        editor.setListSelection(0);
    }

    @Test
    public void mentionIsStoredAsUserTagMarkupAndShownAsSpan() throws Exception {
        StandInServer.reset();
        // The returned user id is what the expected markup must embed.
        long id = CommonSyncTest.signIn("ann.berg@pandora.example").get("userId").getAsLong();
        // Gives the server user the display name shown in suggestions and in the tag.
        StandInServer.get().user("ann.berg@pandora.example").addProperty("name", "Ann Berg");
        Activity screen = Robolectric.buildActivity(ImageViewerActivity.class, new Intent()).setup().get();
        RichTextControl editor = new RichTextControl(screen);
        screen.addContentView(editor, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // One-element array lets the lambda record the latest reported value.
        String[] value = new String[1];
        editor.setValueChangedListener(v -> value[0] = v);

        type(editor, "Hi @ann");
        assertEquals("Ann Berg", editor.getAdapter().getItem(0).toString());
        editor.performCompletion();
        // Flushes posted callbacks so the listener has fired before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        // Expected markup ends with a space after the closing tag.
        String stored = "Hi <userTag id=\"" + id + "\" notificationsent=\"false\" name=\"@Ann Berg\">@Ann Berg</userTag> ";
        assertEquals(stored, value[0]);
        assertEquals(stored, editor.getCurrentValue());
        // no such user: the only entry cannot be picked
        type(editor, "@zzq");
        assertEquals("No user found", editor.getAdapter().getItem(0).toString());
        editor.performCompletion();
        assertEquals(stored + "@zzq", editor.getCurrentValue());

        RichTextControl shown = new RichTextControl(screen);
        shown.setText(stored);
        Spanned text = shown.getText();
        UserTagSpan[] spans = text.getSpans(0, text.length(), UserTagSpan.class);
        assertEquals(1, spans.length);
        assertEquals(id, spans[0].getUserId());
        assertEquals("@Ann Berg", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // Round trip matches the stored markup apart from leading and trailing whitespace.
        assertEquals(stored.trim(), shown.getCurrentValue().trim());
    }
}
