/*
 * Two stacked text views, a title and a subtitle, inflated from a layout and themed with
 * generalText, H1 for the title and body for the subtitle. Each setter hides its view when given
 * null or an empty string and shows it otherwise.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;

import org.apache.commons.lang.StringUtils;

public class TitleSubtitleComponent extends ConstraintLayout implements BIBuildingBlock {

    private TextView title;
    private TextView subtitle;

    public TitleSubtitleComponent(Context context) {
        super(context);
        init();
    }

    public TitleSubtitleComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleSubtitleComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.base_title_subtitle_component, this);
        title = findViewById(R.id.titleTextView);
        subtitle = findViewById(R.id.subtitleTextView);
        applyTheme();
    }

    @Override
    public void applyTheme() {
        // The layout editor preview gets placeholder texts and no theme.
        if (isInEditMode()) {
            title.setText("Title");
            subtitle.setText("Subtitle");
            return;
        }
        title.setTextColor(BIColor.generalText());
        subtitle.setTextColor(BIColor.generalText());

        FontUtils.applyNewFont(title, BIFont.H1);
        FontUtils.applyNewFont(subtitle, BIFont.body);
    }

    /**
     * StringUtils.isEmpty is true only for null and "", so a string of spaces keeps the title
     * visible with blank text. A hidden view keeps whatever text it had before.
     */
    public void setTitle(String newRemitterName) {
        if (StringUtils.isEmpty(newRemitterName)) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(newRemitterName);
        }
    }

    public void setTitleColor(int color) {
        title.setTextColor(color);
    }


    /**
     * Same rule as setTitle: null or "" hides the subtitle without clearing its old text.
     */
    public void setSubtitle(String description) {
        if (StringUtils.isEmpty(description)) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(description);
        }
    }
}
