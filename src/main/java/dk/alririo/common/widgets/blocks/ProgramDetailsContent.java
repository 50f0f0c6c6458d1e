/*
 * A block with a title and a body text. init inflates a layout into this ConstraintLayout and
 * looks up both text views. It then themes them with the general text color, using the H1 font for
 * the title and the body font for the content. Callers fill in the text through the returned
 * views.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;

public class ProgramDetailsContent extends ConstraintLayout implements BIBuildingBlock {

    private TextView titleTextView;
    private TextView contentTextView;

    public ProgramDetailsContent(Context context) {
        super(context);
        init();
    }

    public ProgramDetailsContent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgramDetailsContent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * defStyleRes is not passed on, so this constructor behaves like the three-argument one.
     */
    public ProgramDetailsContent(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public void init() {
        inflate(getContext(), R.layout.program_details_content_layout, this);
        titleTextView = findViewById(R.id.titleContentTextView);
        contentTextView = findViewById(R.id.contentTextView);
        // Must come after both lookups, because applyTheme dereferences both fields.
        applyTheme();

    }

    @Override
    public void applyTheme() {

        titleTextView.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(titleTextView, BIFont.H1);
        contentTextView.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(contentTextView, BIFont.body);
    }

    /**
     * Changes only the title color; a later applyTheme call resets it to the general text color.
     */
    public void setTitleTextViewColor(int color) {
        titleTextView.setTextColor(color);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /**
     * Only the field is replaced; the inflated view stays in the layout. Later applyTheme and
     * setTitleTextViewColor calls act on the view passed here.
     */
    public void setTitleTextView(TextView titleTextView) {
        this.titleTextView = titleTextView;

    }

    public TextView getContentTextView() {

        return contentTextView;
    }

    public void setContentTextView(TextView contentTextView) {
        this.contentTextView = contentTextView;
    }

}
