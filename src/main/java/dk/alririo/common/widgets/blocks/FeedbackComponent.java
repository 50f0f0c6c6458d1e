/*
 * Shows a comment composer: a rich-text input, a send icon, an icon for picking an image, and a
 * preview image with a delete icon. The host wires behaviour by passing a FeedbackInterface to
 * setListeners. That routes the keyboard editor action and the send tap to onSendClick with the
 * trimmed text, and the pick and delete taps to their own callbacks. The host calls updateUI with
 * an image location to show or clear the preview, and setAllowMedia to show or hide the pick icon.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.utils.KeyboardUtils;
import dk.alririo.common.widgets.DynamicImageView;
import dk.alririo.common.widgets.richText.RichTextControl;

public class FeedbackComponent extends ConstraintLayout implements BIBuildingBlock {

    protected ConstraintLayout rootLayout;
    protected ImageView deleteImage;
    protected ImageView iconSend;
    protected DynamicImageView commentImage;
    protected ImageView iconPickImage;
    protected RichTextControl richTextControl;
    protected boolean allowMedia;

    public FeedbackComponent(Context context) {
        super(context);
        init();
    }

    public FeedbackComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FeedbackComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.feedback_component, this);

        rootLayout = findViewById(R.id.feedback_component_root);
        commentImage = findViewById(R.id.commentImage);
        deleteImage = findViewById(R.id.deleteImage);
        richTextControl = findViewById(R.id.richTextControl);
        iconPickImage = findViewById(R.id.iconPickImage);
        iconSend = findViewById(R.id.iconSend);
        applyTheme();
    }

    /**
     * Call this after construction; until then the icons have no click handlers. Calling it again
     * replaces the earlier listeners with the new interface's.
     */
    public void setListeners(FeedbackInterface feedbackInterface) {

        // Runs on the keyboard's editor action, and returning true marks the action as handled.
        // onSendClick is called whether or not the comment is empty, so the callback can receive
        // an empty string.
        richTextControl.setOnEditorActionListener((v, actionId, event) -> {

            final String comment = richTextControl.getCurrentValue().trim();
            // The required-comment error is shown only when the comment is empty.
            if (TextUtils.isEmpty(comment)) {
                richTextControl.setError(v.getContext().getString(R.string.comment_required));
                richTextControl.requestFocusFromTouch();
            }

            feedbackInterface.onSendClick(comment);

            return true;
        });

        // Unlike the editor action, a tap on the send icon shows no error for an empty comment. It
        // only forwards the trimmed text, so "  hi " arrives as "hi".
        iconSend.setOnClickListener(v -> {

            final String comment = richTextControl.getCurrentValue().trim();
            feedbackInterface.onSendClick(comment);
        });

        iconPickImage.setOnClickListener(v -> feedbackInterface.onPickImage(v, v.getContext()));
        deleteImage.setOnClickListener(feedbackInterface::onDeleteClick);
    }

    @Override
    public void applyTheme() {
        setMyBackgroundColor();
        richTextControl.setTextColor(BIColor.generalText());
        richTextControl.setHintTextColor(BIColor.colorLabelText());
        FontUtils.applyNewFont(richTextControl, BIFont.body);
        iconSend.setImageTintList(ColorStateList.valueOf(BIColor.colorCallToAction()));
        deleteImage.setImageTintList(ColorStateList.valueOf(BIColor.colorCallToAction()));
    }

    /**
     * GradientDrawable takes the radius 4f and the stroke width 1 in raw pixels, so these sizes
     * are not scaled to screen density here.
     */
    private void setMyBackgroundColor() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(4f);
        drawable.setStroke(1, BIColor.generalStroke());
        drawable.setColor(BIColor.contentBackground());
        this.setBackground(drawable);
    }

    /**
     * A non-empty image string shows the preview and the delete icon and loads the image into the
     * preview. Null or "" clears the drawable and hides both, so no earlier image stays on screen.
     */
    public void updateUI(String image) {
        if (!TextUtils.isEmpty(image)) {
            commentImage.setVisibility(VISIBLE);
            deleteImage.setVisibility(VISIBLE);
            ImageLoadUtils.loadImageToImageView(commentImage, image);
        } else {
            this.commentImage.setImageDrawable(null);
            this.commentImage.setVisibility(GONE);
            this.deleteImage.setVisibility(GONE);
        }
    }


    public RichTextControl getRichTextControl() {
        return richTextControl;
    }

    public void setReachText(String text) {
        richTextControl.setText(text);
    }

    public void showKeyboard() {
        richTextControl.requestFocusFromTouch();
        KeyboardUtils.showKeyboard(richTextControl.getContext(), richTextControl);
    }

    /**
     * allowMedia only records the choice for getAllowMedia. The visible effect is switching the
     * pick-image icon between VISIBLE and GONE.
     */
    public void setAllowMedia(boolean allow) {
        this.allowMedia = allow;
        iconPickImage.setVisibility(allow ? View.VISIBLE : View.GONE);
    }

    public boolean getAllowMedia() {
        return this.allowMedia;
    }


    /**
     * Implemented by the host. These methods are invoked from the click and editor-action
     * listeners, which Android runs on the UI thread.
     */
    public  interface FeedbackInterface {

        void onSendClick(String value);
        void onDeleteClick(View v);
        void onPickImage(View v, Context context);
    }
}
