/*
 * A list row with a title, a description and an icon. init inflates the layout, binds the three
 * views and applies the theme. The theme sets text colors and fonts, tints the icon with the
 * navigation icon color, and gives the row a background with a thin stroke.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;

public class SearchListRowBlock extends ConstraintLayout implements BIBuildingBlock {

    private TextView titleTextView;
    private ImageView imageView;
    private TextView descriptionTextView;

    public SearchListRowBlock(Context context) {
        super(context);
        init();
    }

    public SearchListRowBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchListRowBlock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SearchListRowBlock(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }


    protected void init() {
        inflate(getContext(), R.layout.search_list_row_block_layout, this);
        titleTextView = findViewById(R.id.titleTextView);
        descriptionTextView = findViewById(R.id.descriptionTextView);
        imageView = findViewById(R.id.searchImageView);
        applyTheme();
    }

    @Override
    public void applyTheme() {
        // This plain color is replaced a few lines below by the border drawable, so the row ends
        // up with the GradientDrawable as its background.
        this.setBackgroundColor(BIColor.buttonBackground());

        titleTextView.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(titleTextView, BIFont.body);
        descriptionTextView.setTextColor(BIColor.generalText());
        // The description uses the H3 font, while the title uses the body font.
        FontUtils.applyNewFont(descriptionTextView, BIFont.H3);
        imageView.setColorFilter(BIColor.navigationIcons());

        GradientDrawable border = new GradientDrawable();
        // GradientDrawable takes the stroke width in pixels, so this border is one physical pixel
        // at any screen density.
        border.setStroke(1, BIColor.generalStroke());
        border.setColor(BIColor.buttonBackground());
        // A new drawable is built on each applyTheme call, so rows never share one background
        // instance.
        this.setBackground(border);

    }

    public void setTitleTextView(String text) {
        titleTextView.setText(text);
    }

    public void setDescriptionTextView(String text) {
        descriptionTextView.setText(text);
    }
}
