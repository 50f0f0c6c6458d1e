/*
 * A status line made of text and an icon. init inflates the layout, finds the text and image
 * views, and gives the text the body font and the general text color. Callers then set the text
 * and switch the icon's visibility.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;

public class ProgramStatusComponent extends ConstraintLayout implements BIBuildingBlock {

    private TextView text;
    private ImageView imageView;

    public ProgramStatusComponent(Context context) {
        super(context);
        init();
    }

    public ProgramStatusComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgramStatusComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * defStyleRes is dropped; super gets the same arguments as in the three-argument constructor.
     */
    public ProgramStatusComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public void init() {
        inflate(getContext(), R.layout.program_status_layout, this);
        text = findViewById(R.id.infoTextView);
        imageView = findViewById(R.id.infoImageView);
        // Theming must follow the lookups because applyTheme uses the text field.
        applyTheme();

    }

    @Override
    public void applyTheme() {

        text.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(text, BIFont.body);
    }

    /**
     * A null string shows empty text, as with any TextView.
     */
    public void setTVText(String providedText) {
        text.setText(providedText);
    }

    // Sets the visibility of the image to the given value.
    public void setImageView(int visibility) {
        // Expects a View constant such as View.VISIBLE, View.INVISIBLE or View.GONE, not a
        // boolean.
        imageView.setVisibility(visibility);
    }
}
