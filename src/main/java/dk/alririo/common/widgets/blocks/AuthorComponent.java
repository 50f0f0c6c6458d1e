/*
 * Shows an author as a name line plus a picture, inflating its layout into itself and theming the
 * name with the H3 font and navigation-icon color. Every constructor runs init, which looks up the
 * name text, icon and initials views before applyTheme, so every setter can rely on those fields.
 * Owners fill the name with setAuthorValue and the picture with either setAuthorIcon or
 * showProfileImageFallToInitials.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.ImageLoadUtils;

/**
 * Custom view which shows the author.
 */
public class AuthorComponent extends ConstraintLayout implements BIBuildingBlock {
    private TextView userTextView;
    private ImageView userIcon;
    private TextView userInitials;

    public AuthorComponent(Context context) {
        super(context);
        init();
    }

    public AuthorComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AuthorComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.base_author_component, this);
        userTextView = findViewById(R.id.userNameText);
        userIcon = findViewById(R.id.userIcon);
        userInitials = findViewById(R.id.userInitials);

        applyTheme();
    }

    @Override
    public void applyTheme() {
        // In the layout editor preview the theme helpers are skipped and the layout's own styling
        // is shown.
        if (isInEditMode()) {
            return;
        }
        FontUtils.applyNewFont(userTextView, BIFont.H3);
        userTextView.setTextColor(BIColor.navigationIcons());
    }

    /**
     * Falls back in two steps: a non-empty name is shown, otherwise the no_author string resource,
     * and if that is also empty the name line is hidden. Null counts as empty here.
     */
    public void setAuthorValue(String authorName) {
        String authorNoValue = getResources().getString(R.string.no_author);

        userTextView.setTextColor(BIColor.navigationIcons());

        if (!TextUtils.isEmpty(authorName)) {
            userTextView.setText(authorName);
            userTextView.setVisibility(VISIBLE);
        } else if (!TextUtils.isEmpty(authorNoValue)) {
            userTextView.setText(authorNoValue);
            userTextView.setVisibility(VISIBLE);
        } else {
            userTextView.setVisibility(GONE);
        }
    }

    public void setAuthorIcon(String reference) {
        // The initials view is always hidden here, so a picture set by this method replaces any
        // initials shown earlier.
        userInitials.setVisibility(GONE);
        userIcon.setVisibility(VISIBLE);
        if (reference != null) {
            ImageLoadUtils.loadImageToImageView(userIcon,
                    reference, R.drawable.ic_user_light_mode);
            // Drops any tint on the icon so the loaded photo shows in its own colors; the null
            // branch below keeps whatever filter is already set.
            userIcon.clearColorFilter();
        } else {
            userIcon.setImageResource(R.drawable.ic_user_light_mode);
        }
    }

    public TextView getUserTextView() {
        return userTextView;
    }

    public void showProfileImageFallToInitials(String initials, String url) {
        ImageLoadUtils.showProfileImageFallToInitials(userIcon, userInitials,
                url, initials);
    }

    public void hideAuthorText() {
        userTextView.setVisibility(GONE);
    }

    public void setMyBackgroundColor(int color) {
        this.setBackgroundColor(color);
    }
}
