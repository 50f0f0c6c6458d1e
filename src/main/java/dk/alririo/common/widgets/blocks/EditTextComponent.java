/*
 * Wraps a Material text field, a TextInputLayout holding a TextInputEditText inflated from
 * edit_text_component, behind a small API for setting, reading, hinting and validating one text
 * value. Construction inflates the layout, binds both views and applies the BIColor and BIFont
 * theme, so every public method can rely on both fields being set.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;

import java.util.Objects;

public class EditTextComponent extends ConstraintLayout implements BIBuildingBlock {

    /**
     * These fields are package-private, so other classes in this package can reach them directly.
     * inputLayout carries the hint and box styling, while editText carries the text and the error.
     */
    TextInputEditText editText;
    TextInputLayout   inputLayout;

    public EditTextComponent(@NonNull Context context) {
        super(context);
        init();
    }

    public EditTextComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.edit_text_component, this);

        inputLayout = findViewById(R.id.textInputLayout01);
        editText    = findViewById(R.id.titleEditText01);
        applyTheme();
    }

    @Override
    public void applyTheme() {

        if (isInEditMode()) {
            return;
        }

        FontUtils.applyNewFont(editText, BIFont.body);
        editText.setTextColor(BIColor.generalText());
        inputLayout.setDefaultHintTextColor(ColorStateList.valueOf(BIColor.generalText()));
        inputLayout.setHintTextColor(ColorStateList.valueOf(BIColor.generalText()));
        inputLayout.setBoxBackgroundColor(BIColor.generalText());
        inputLayout.setBoxStrokeColor(BIColor.generalText());
        inputLayout.setBackgroundTintList(ColorStateList.valueOf(BIColor.generalText()));
        editText.setBackgroundTintList(ColorStateList.valueOf(BIColor.generalText()));

    }

    public void setTitleText(String title) {
        editText.setText(title);
    }

    /**
     * requireNonNull throws NullPointerException if the field's Editable is null, rather than
     * returning a null title.
     */
    public String getTitle() {
        return Objects.requireNonNull(editText.getText()).toString();
    }

    /**
     * Returns true and flags the field when the text is empty, and false otherwise. No trimming is
     * done, so "" fails while "  " passes. Focus goes to the layout, and the error message is set
     * on the inner edit text.
     */
    public boolean warnIfEmpty(String stringError) {
        if (TextUtils.isEmpty(this.getTitle())) {
            inputLayout.requestFocus();
            editText.setError(stringError);
            return true;

        } else {
            return false;
        }
    }

    public void setHint(String hint) {
        inputLayout.setHint(hint);
    }

    public TextInputEditText getEditText() {
        return editText;
    }
}
