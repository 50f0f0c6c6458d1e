/*
 * One survey answer row, built in code or from XML, with an answer field, a delete button and an
 * error overlay. Showing an error hides the field and shows the error group in its place. Tapping
 * the overlay clears the error and brings the keyboard back. The delete button is shown only while
 * deleting is allowed and no error is visible, and each state change calls onAllowDeleteUpdated to
 * enforce this.
 */
package dk.alririo.bicontent.ui.blocks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dk.alririo.bicontent.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.KeyboardUtils;
import dk.alririo.common.widgets.richText.RichTextControl;

public class ContentCreatorSurveyAnswerBlock extends BaseContentCreatorBuildingBlock {
    protected ImageView alertImageView;
    protected TextView errorTextView;
    protected View errorGroup;
    protected View errorOverlay;

    /**
     * False until setAllowDelete is called, so a new row starts without a delete button.
     */
    boolean allowDelete;
    private Listener listener;

    private RichTextControl editText;
    private ImageView deleteAnswerImageView;
    /**
     * Tells its two click targets apart by view id. Delete empties the field before telling the
     * listener. The overlay clears the error, then shows the keyboard on the field after a delay.
     */
    final View.OnClickListener
            onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == deleteAnswerImageView.getId()) {
                editText.setText("");

                if (listener != null) {
                    listener.onDelete();
                }
            } else if (v.getId() == errorOverlay.getId()) {
                clearError();
                KeyboardUtils.showKeyboardDelayed(editText);
            }
        }
    };

    /**
     * Every constructor calls init after super, so the views exist before any other method uses
     * them.
     */
    public ContentCreatorSurveyAnswerBlock(Context context) {
        super(context);
        init();
    }

    public ContentCreatorSurveyAnswerBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContentCreatorSurveyAnswerBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ContentCreatorSurveyAnswerBlock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Draws the normal border and colours the field, hint, delete icon and error views. It reads
     * views found in init, so it only works after init has looked them up.
     */
    @Override
    public void applyTheme() {
        drawBorder(true);

        editText.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(editText, BIFont.body);
        editText.setHintTextColor(BIColor.colorLabelText());
        editText.setHint(R.string.contentAddSurveyAnswerPlaceholder);
        deleteAnswerImageView.setColorFilter(BIColor.colorCallToAction());

        FontUtils.applyNewFont(errorTextView, BIFont.body);
        errorTextView.setTextColor(BIColor.colorFail());
        alertImageView.setColorFilter(BIColor.colorFail());
    }

    /**
     * Inflates the row layout into this view, looks up its children, attaches click handlers,
     * themes them and then sets the starting state of no error and no delete button.
     */
    public void init() {
        inflate(getContext(), R.layout.content_creator_survey_answer_layout, this);

        editText = (RichTextControl) findViewById(R.id.inputAnswer);
        editText.setTaggingEnabled(false);

        deleteAnswerImageView = (ImageView) findViewById(R.id.deleteAnswer);

        errorGroup = findViewById(R.id.errorGroup);
        errorOverlay = findViewById(R.id.errorOverlay);
        errorTextView = (TextView) findViewById(R.id.errorTextView);
        alertImageView = (ImageView) findViewById(R.id.alertImageView);

        deleteAnswerImageView.setOnClickListener(onClickListener);
        errorOverlay.setOnClickListener(onClickListener);

        applyTheme();

        editText.setVisibility(VISIBLE);
        errorGroup.setVisibility(GONE);

        onAllowDeleteUpdated();
    }

    public RichTextControl getEditText() {
        return editText;
    }

    @Override
    public void showError(ContentCreatorError error) {
        // super runs first so isErrorVisible is already true when onAllowDeleteUpdated hides the
        // delete button. The message is the same whatever the error type.
        super.showError(error);
        drawBorder(false);

        editText.setVisibility(View.GONE);
        errorGroup.setVisibility(View.VISIBLE);
        errorTextView.setText(R.string.contentCreatorSurveyWithoutAnswer);

        onAllowDeleteUpdated();
    }

    @Override
    public void clearError() {
        // super marks the error cleared first, so onAllowDeleteUpdated can show the delete button
        // again if deleting is allowed.
        super.clearError();
        drawBorder(true);

        errorGroup.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);


        onAllowDeleteUpdated();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Click handlers are also attached in init, so blocks built in code get them as well.
        deleteAnswerImageView.setOnClickListener(onClickListener);
        errorOverlay.setOnClickListener(onClickListener);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Each change refreshes the button at once, and any error currently shown still keeps it
     * hidden.
     */
    public void setAllowDelete(boolean allowDelete) {
        this.allowDelete = allowDelete;

        onAllowDeleteUpdated();
    }

    /**
     * The button is visible only when allowDelete is true and no error is visible. For example,
     * allowDelete true with an error shown hides it.
     */
    private void onAllowDeleteUpdated() {
        if (allowDelete && !isErrorVisible()) {
            deleteAnswerImageView.setVisibility(View.VISIBLE);
        } else {
            deleteAnswerImageView.setVisibility(View.GONE);
        }
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public interface Listener {
        void onDelete();
    }
}
