/*
 * A heading strip with an icon and a label. init inflates the layout, binds both views and applies
 * the theme: a call-to-action background, with white text and a white icon tint. setIcon takes
 * either a drawable resource id or a string that is handed to ImageLoadUtils.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.ImageLoadUtils;

public class SectionHeadingComponent extends ConstraintLayout implements BIBuildingBlock {

    private ImageView imageView;
    private TextView textView;


    public SectionHeadingComponent(Context context) {
        super(context);
        init();
    }

    public SectionHeadingComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SectionHeadingComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SectionHeadingComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        inflate(getContext(), R.layout.base_section_heading_layout, this);

        imageView = findViewById(R.id.seactionHeadingIcon);
        textView = findViewById(R.id.seactionHeadingText);
        applyTheme();

    }

    @Override
    public void applyTheme() {
        // In the layout editor preview, theming is skipped and the layout's own colors show.
        if (isInEditMode()) {
            return;
        }
        setBackgroundColor(BIColor.colorCallToAction());
        imageView.setColorFilter(BIColor.generalTextWhite());
        textView.setTextColor(BIColor.generalTextWhite());
        FontUtils.applyNewFont(textView, BIFont.source);

    }

    /**
     * Chooses by runtime type: an Integer is used as a drawable resource id and a String is passed
     * to loadImageToImageViewNoCrop. null or any other type leaves the current image unchanged.
     */
    public void setIcon(@Nullable Object icon) {
        if (icon instanceof Integer) {
            // For example, setIcon(R.drawable.icon) autoboxes the int to Integer and takes this
            // branch.
            imageView.setImageResource((int) icon);
        } else if (icon instanceof String) {
            ImageLoadUtils.loadImageToImageViewNoCrop(imageView, (String) icon);
        }
    }

    /**
     * Sets only the inner label; a null string shows empty text.
     */
    public void setText(@Nullable String text) {
        textView.setText(text);
    }


}
