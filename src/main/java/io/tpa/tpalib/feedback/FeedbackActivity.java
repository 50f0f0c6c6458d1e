/*
 * Lets the user mark up a screenshot and add a comment, then stores both as one Feedback message.
 * The screenshot is read once into a base bitmap. Every edit changes only the stroke lists, and
 * redraw rebuilds the shown bitmap from a fresh copy with all strokes, so undo and delete only
 * need a list change. Touches are mapped from view to bitmap coordinates. send compresses the
 * current drawing to PNG and hands it to PersistHelper.
 */
package io.tpa.tpalib.feedback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import io.tpa.tpalib.android.R;
import io.tpa.tpalib.protobuf.nano.ProtobufMessages;
import io.tpa.tpalib.utils.PersistHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the screenshot given as the extra "screenshotPath", lets the user draw on it in a few
 * colours and write a comment, and stores both as feedback for the tracking server.
 */
public class FeedbackActivity extends Activity {
    private static final int[] DRAW_COLORS = {R.color.ui_draw_color_1, R.color.ui_draw_color_2,
            R.color.ui_draw_color_3, R.color.ui_draw_color_4};

    /**
     * strokes and strokeColors run in parallel: the colour at index i belongs to stroke i, so
     * every add or remove must change both lists.
     */
    private final List<Path> strokes = new ArrayList<>();
    private final List<Integer> strokeColors = new ArrayList<>();
    private Bitmap screenshot;
    /**
     * The screenshot with all strokes drawn on it, replaced on each redraw. Its size sets the
     * scale in draw, and it is the image that send stores.
     */
    private Bitmap drawing;
    private ImageView screenshotView;
    private int color;
    /**
     * Starts empty and changes only through the OK button of the comment popup.
     */
    private String comment = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (FeedbackManager.useFullscreenDrawView()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.feedback_activity);
        String path = getIntent().getStringExtra("screenshotPath");
        screenshot = path == null ? null : BitmapFactory.decodeFile(path);
        // A missing extra or a file that cannot be decoded falls back to a 1x1 bitmap, so drawing
        // and sending still work.
        if (screenshot == null) {
            screenshot = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        // Strokes use the first of the four colours until the picker changes it.
        color = getResources().getColor(DRAW_COLORS[0]);
        screenshotView = findViewById(R.id.screenshot_view);
        screenshotView.setOnTouchListener((view, event) -> draw(event));
        redraw();

        findViewById(R.id.feedback_button_back).setOnClickListener(view -> finish());
        findViewById(R.id.feedback_button_undo).setOnClickListener(view -> {
            if (!strokes.isEmpty()) {
                strokes.remove(strokes.size() - 1);
                strokeColors.remove(strokeColors.size() - 1);
                redraw();
            }
        });
        findViewById(R.id.feedback_button_delete).setOnClickListener(view -> {
            strokes.clear();
            strokeColors.clear();
            redraw();
        });
        findViewById(R.id.feedback_button_color).setOnClickListener(this::showColorPicker);
        findViewById(R.id.feedback_button_comment).setOnClickListener(this::showCommentPopup);
        findViewById(R.id.feedback_button_send).setOnClickListener(view -> send());
    }

    /**
     * Adds the touch to the stroke being drawn, in the screenshot's own pixels.
     */
    private boolean draw(MotionEvent event) {
        // Scales by the ratio of bitmap size to view size: a 1080-pixel-wide bitmap in a 540-pixel
        // view maps x 100 to 200. Math.max prevents a division by zero when the view has not been
        // laid out yet.
        float x = event.getX() * drawing.getWidth() / Math.max(1, screenshotView.getWidth());
        float y = event.getY() * drawing.getHeight() / Math.max(1, screenshotView.getHeight());
        // A down event starts a new stroke in the colour selected at that moment. A move event
        // extends only the last stroke. Up and other actions add nothing, but the view is still
        // redrawn.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Path stroke = new Path();
            stroke.moveTo(x, y);
            strokes.add(stroke);
            strokeColors.add(color);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !strokes.isEmpty()) {
            strokes.get(strokes.size() - 1).lineTo(x, y);
        }
        redraw();
        // Returning true claims the whole gesture, so move events keep arriving after the down
        // event.
        return true;
    }

    private void redraw() {
        // Copying the base screenshot every time means removed strokes are gone from the next
        // picture.
        drawing = screenshot.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(drawing);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.ui_draw_paint_width));
        for (int i = 0; i < strokes.size(); i++) {
            paint.setColor(strokeColors.get(i));
            canvas.drawPath(strokes.get(i), paint);
        }
        screenshotView.setImageBitmap(drawing);
    }

    private void showColorPicker(View anchor) {
        LinearLayout picker = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.color_picker, null);
        PopupWindow popup = new PopupWindow(picker, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int size = getResources().getDimensionPixelSize(R.dimen.ui_color_picker_button_size);
        int margin = getResources().getDimensionPixelSize(R.dimen.ui_color_picker_margin_size);
        for (int colorRes : DRAW_COLORS) {
            View button = new View(this);
            button.setBackgroundColor(getResources().getColor(colorRes));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            // Changes the colour only for strokes drawn afterwards; earlier strokes keep theirs in
            // strokeColors.
            button.setOnClickListener(view -> {
                color = getResources().getColor(colorRes);
                popup.dismiss();
            });
            picker.addView(button, params);
        }
        popup.setAnimationStyle(R.style.PopupAnimations);
        popup.showAsDropDown(anchor);
    }

    private void showCommentPopup(View anchor) {
        View content = LayoutInflater.from(this).inflate(R.layout.comment_popup, null);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        EditText text = content.findViewById(R.id.feedback_comment_text);
        text.setText(comment);
        // Clear empties only the text field. Cancel drops the edit and keeps the stored comment.
        content.findViewById(R.id.feedback_button_clear).setOnClickListener(view -> text.setText(""));
        content.findViewById(R.id.feedback_button_cancel).setOnClickListener(view -> popup.dismiss());
        content.findViewById(R.id.feedback_button_ok).setOnClickListener(view -> {
            comment = text.getText().toString();
            popup.dismiss();
        });
        popup.setAnimationStyle(R.style.PopupAnimations);
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private void send() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The drawing is sent, not the bare screenshot, so the user's marks are part of the image.
        drawing.compress(Bitmap.CompressFormat.PNG, 100, png);
        ProtobufMessages.Feedback feedback = new ProtobufMessages.Feedback();
        feedback.comment = comment;
        feedback.mimeType = "image/png";
        feedback.media = png.toByteArray();
        ProtobufMessages.BaseMessage wrapper = PersistHelper.initializedBaseMessageInstance();
        wrapper.feedback = feedback;
        PersistHelper.saveProtobufMessage(wrapper, true);
        Toast.makeText(this, R.string.feedback_sent_toast, Toast.LENGTH_SHORT).show();
        finish();
        // Called after finish so that the closing uses the send animation.
        overridePendingTransition(0, R.anim.feedback_activity_send_animation);
    }

    /**
     * A shake stops the detection while feedback is open; it starts again here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FeedbackManager.startDetection();
    }
}
