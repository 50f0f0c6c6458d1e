/*
 * Provides an editable title or text input block with an inline error state. init inflates the
 * layout, binds its views, sets defaults, attaches the listeners and applies the theme. In title
 * mode a text watcher limits input to three lines by reverting to the last accepted text held in
 * specialRequests; in text-block mode no limit applies. showError reveals the error group with
 * errorMessage and may hide the input, and clearError undoes both.
 */
package dk.alririo.bicontent.ui.blocks;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dk.alririo.bicontent.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.ui.themes.FontInfo;
import dk.alririo.common.utils.KeyboardUtils;
import dk.alririo.common.widgets.richText.RichTextControl;

public class ContentCreatorTitleBlock extends BaseContentCreatorBuildingBlock {

    /**
     * Final and 0, so every rejected edit places the cursor at the start of the restored text.
     */
    protected final int lastSpecialRequestsCursorPosition = 0;
    protected TextView errorTextView;

    protected View errorOverlay;

    protected View errorGroup;

    /**
     * False selects title mode, where the three-line limit in afterTextChanged applies; true skips
     * it.
     */
    protected boolean isUsedAsTextBlock = false;

    protected boolean alwaysShowValueAboveError = false;

    /**
     * Read by showError each time it runs, so setting it before calling showError changes the
     * shown text.
     */
    protected String errorMessage;

    protected String noDataEnteredMessage = "Enter a value or remove this block";

    protected RichTextControl editText;
    protected TextView placeholderTextView;
    protected ImageView alertImageView;

    /**
     * Last text accepted in title mode; it starts empty, so an over-long edit before any accepted
     * one clears the field.
     */
    protected String specialRequests = "";

    /**
     * Gates placeholderTextView in onTextChanged; while false, every text change hides the
     * placeholder.
     */
    boolean usePlaceHolder = false;
    FontInfo editTextFont = BIFont.body;

    public ContentCreatorTitleBlock(Context context) {
        super(context);

        init();
    }

    public ContentCreatorTitleBlock(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ContentCreatorTitleBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public ContentCreatorTitleBlock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    /**
     * Called from each constructor after the superclass constructor. applyTheme runs last because
     * it reads every view found above; the error group starts hidden and title mode is the
     * default.
     */
    protected void init() {
        inflate(getContext(), R.layout.content_creator_title_layout, this);

        errorGroup = findViewById(R.id.errorGroup);
        errorOverlay = findViewById(R.id.errorOverlay);
        errorTextView = findViewById(R.id.errorTextView);
        placeholderTextView = findViewById(R.id.placeholderTextView);
        editText = findViewById(R.id.titleInput);
        alertImageView = findViewById(R.id.alertImageView);
        setUsedAsTextBlock(false);
        editText.setHint(R.string.contentCreatorTextBlockPlaceholder);
        errorGroup.setVisibility(GONE);
        errorMessage = getContext().getString(R.string.contentCreatorNoTextError);
        attachListeners();
        applyTheme();
    }

    public RichTextControl getEditText() {
        return editText;
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setText(Spanned text) {
        editText.setText(text);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setUsedAsTextBlock(boolean usedAsTextBlock) {
        isUsedAsTextBlock = usedAsTextBlock;
    }

    public void setAlwaysShowValueAboveError(boolean alwaysShowValueAboveError) {
        this.alwaysShowValueAboveError = alwaysShowValueAboveError;
    }

    /**
     * The input is hidden only for EMPTY_TEXT errors while alwaysShowValueAboveError is false; an
     * INVALID_URL error, for example, returns true and keeps the entered value visible.
     */
    public boolean showValueAboveError(ContentCreatorError error) {
        return alwaysShowValueAboveError || !ContentCreatorValidatorEnum.EMPTY_TEXT.equals(error.getErrorType());
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public void applyTheme() {
        // isInEditMode is the layout-preview flag of View, not a content edit state; theme colours
        // and fonts are skipped there.
        if (isInEditMode()) {
            return;
        }

        editText.setTextColor(BIColor.generalText());
        editText.setHintTextColor(BIColor.colorLabelText());
        placeholderTextView.setTextColor(BIColor.colorLabelText());
        editText.setHighlightColor(BIColor.generalText());
        editText.setLinkTextColor(BIColor.generalText());

        FontUtils.applyNewFont(editText, editTextFont);
        FontUtils.applyNewFont(placeholderTextView, BIFont.body);
        FontUtils.applyNewFont(errorTextView, BIFont.body);

        errorTextView.setTextColor(BIColor.colorFail());

        alertImageView.setColorFilter(BIColor.colorFail());

        drawBorder(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void attachListeners() {

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The placeholder shows only when usePlaceHolder is true and the text is
                // non-empty; empty text hides it either way.
                if (s.length() == 0 || !usePlaceHolder) {
                    placeholderTextView.setVisibility(View.GONE);
                } else {
                    placeholderTextView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text-block mode does no line check and never updates specialRequests.
                if (!isUsedAsTextBlock) {
                    // Detached while reverting, because setText inside the watcher would fire it
                    // again and re-enter this method; it is reattached below so later edits are
                    // still checked.
                    editText.removeTextChangedListener(this);

                    // Titles are limited to three lines; revert to the last accepted text otherwise
                    if (editText.getLineCount() > 3) {
                        editText.setText(specialRequests);
                        editText.setSelection(lastSpecialRequestsCursorPosition);
                    } else {
                        // Within the limit, the current text becomes the fallback for the next
                        // over-long edit.
                        specialRequests = editText.getText().toString();
                    }

                    editText.addTextChangedListener(this);
                }
            }
        });

        errorOverlay.setOnClickListener(view -> {
            clearError();
            KeyboardUtils.showKeyboardDelayed(editText);
        });
    }

    @Override
    public void showError(ContentCreatorError error) {
        super.showError(error);

        // Passes false in the error state; applyTheme and clearError pass true.
        drawBorder(false);

        if (showValueAboveError(error)) {
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }

        errorGroup.setVisibility(View.VISIBLE);
        errorTextView.setText(errorMessage);
    }

    @Override
    public void clearError() {
        super.clearError();

        drawBorder(true);

        // Always restores the input, since showError may have hidden it for an empty-text error.
        editText.setVisibility(View.VISIBLE);
        errorGroup.setVisibility(View.GONE);
    }

    public void enableTagging(boolean enableTagging) {
        editText.setTaggingEnabled(enableTagging);
    }

    public void setUsePlaceHolder(boolean usePlaceHolder) {
        this.usePlaceHolder = usePlaceHolder;
    }

    /**
     * Applies the font at once and stores it, so a later applyTheme keeps it instead of the body
     * default.
     */
    public void setEditTextFont(FontInfo editTextFont) {
        this.editTextFont = editTextFont;
        FontUtils.applyNewFont(editText, this.editTextFont);
    }
}
