/*
 * Runs TPA's feedback flow under Robolectric. TPA.startFeedback must first ask for screen capture;
 * FeedbackActivity is then opened on a screenshot saved with Screenshot.saveToDisk. A comment is
 * typed into the popup, and sending must deliver both the comment and the image to the tracking
 * server. It reuses TpaTest's startTpa and received, so the server is started and reset here by
 * hand.
 */
package io.tpa.tpalib.feedback;

import static io.tpa.tpalib.TpaTest.received;
import static io.tpa.tpalib.TpaTest.startTpa;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import io.tpa.tpalib.TPA;
import io.tpa.tpalib.android.R;
import io.tpa.tpalib.protobuf.nano.ProtobufMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Feedback with a screenshot and a comment, sent to the stand-in tracking server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void asksToCaptureTheScreenThenSendsTheScreenshotWithAComment() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        startTpa(app);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        // startFeedback starts the permission screen from the activity in front, whose next
        // started intent is checked.
        TPA.startFeedback();
        assertEquals(ScreenshotPermissionActivity.class.getName(),
                shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());

        // The capture itself (MediaProjection into an ImageReader) does not run on Robolectric: the
        // feedback screen opens on a screenshot stored as the capture stores it.
        String shot = Screenshot.saveToDisk(app, Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
        // The path saveToDisk returned goes in as the screenshotPath extra.
        Intent intent = new Intent(app, FeedbackActivity.class).putExtra("screenshotPath", shot);
        ActivityController<FeedbackActivity> opened = Robolectric.buildActivity(FeedbackActivity.class, intent).setup();
        FeedbackActivity feedback = opened.get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) feedback.findViewById(R.id.screenshot_view)).getDrawable()).getBitmap();
        // A width of 20 matches the saved 20x10 bitmap, so the screen shows that very file.
        assertEquals(20, shown.getWidth());

        feedback.findViewById(R.id.feedback_button_comment).performClick();
        // The comment editor is a PopupWindow, found through the application's shadow.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.feedback_comment_text)).setText("The list is empty");
        popup.findViewById(R.id.feedback_button_ok).performClick();
        // Sending shows the toast and finishes the screen at once; the message itself is waited
        // for with received.
        feedback.findViewById(R.id.feedback_button_send).performClick();
        assertEquals(app.getString(R.string.feedback_sent_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        ProtobufMessages.Feedback sent = received(m -> m.feedback);
        assertEquals("The list is empty", sent.comment);
        // The media bytes decode back to an image with the screenshot's width.
        assertEquals(20, BitmapFactory.decodeByteArray(sent.media, 0, sent.media.length).getWidth());
        opened.pause().stop().destroy();
        screen.pause().stop().destroy();
    }
}
