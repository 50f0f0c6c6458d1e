/*
 * Shows a source name, a date and a small icon in one inflated row, themed from BIColor and
 * BIFont. init, run by every constructor, binds the three child views before applying the theme.
 * applyTheme, applyThemeForDetailsOnboarding and setColors all recolor the same three views and
 * the background, so whichever runs last wins. The icon can be set from a resource or a URL, and
 * the loaders and hideImageView switch its visibility.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.ImageLoadUtils;

public class SourceDateComponent extends ConstraintLayout implements BIBuildingBlock {

    private TextView nameTextView;
    private TextView dateTextView;
    private ImageView imageView;

    /**
     * In both branches the text color also tints the icon. useBackground only decides whether the
     * background takes backgroundColor or becomes transparent.
     */
    public void setColors(int backgroundColor, int textColor, boolean useBackground) {
        if (useBackground) {
            setBackgroundColor(backgroundColor);
            nameTextView.setTextColor(textColor);
            dateTextView.setTextColor(textColor);
            imageView.setImageTintList(ColorStateList.valueOf(textColor));
        } else {
            nameTextView.setTextColor(textColor);
            dateTextView.setTextColor(textColor);
            imageView.setImageTintList(ColorStateList.valueOf(textColor));
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public SourceDateComponent(Context context) {
        super(context);
        init();
    }

    public SourceDateComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SourceDateComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.base_news_source_component, this);
        nameTextView = findViewById(R.id.categoryNameText);
        dateTextView = findViewById(R.id.newsDateText);
        imageView = findViewById(R.id.categoryIcon);
        applyTheme();
    }

    @Override
    public void applyTheme() {
        // Skipped in the layout editor preview, where the inflated layout's own colors and fonts
        // stay.
        if (isInEditMode()) return;

        int generalText = BIColor.generalText();

        nameTextView.setTextColor(generalText);
        dateTextView.setTextColor(generalText);
        imageView.setImageTintList(ColorStateList.valueOf(generalText));

        nameTextView.setTextColor(generalText);
        dateTextView.setTextColor(generalText);
        setBackgroundColor(BIColor.cardBackground());

        FontUtils.applyNewFont(nameTextView, BIFont.source);
        FontUtils.applyNewFont(dateTextView, BIFont.date);
    }

    /**
     * Unlike applyTheme, this uses the onboarding text color and puts the primary color in the
     * background. It leaves the fonts as they were and has no edit-mode check.
     */
    public void applyThemeForDetailsOnboarding() {
        int generalTextOnboarding = BIColor.generalTextOnboarding();
        nameTextView.setTextColor(generalTextOnboarding);
        dateTextView.setTextColor(generalTextOnboarding);
        imageView.setImageTintList(ColorStateList.valueOf(generalTextOnboarding));

        nameTextView.setTextColor(generalTextOnboarding);
        dateTextView.setTextColor(generalTextOnboarding);
        setBackgroundColor(BIColor.colorPrimary());
    }

    public void setNameText(String nameText) {
        nameTextView.setText(nameText);
    }

    public void setNameTextColor(int nameTextColor) {
        nameTextView.setTextColor(nameTextColor);
    }

    public void setDateTextColor(int dateTextColor) {
        dateTextView.setTextColor(dateTextColor);
    }

    /**
     * Sets a color filter on the icon rather than the tint list that applyTheme and setColors use.
     */
    public void setIconColor(int iconColor) {
        imageView.setColorFilter(iconColor);
    }

    public void setDateText(String dateText) {
        dateTextView.setText(dateText);
    }

    /**
     * Makes the icon visible first, since hideImageView or a failed URL load may have set it to
     * GONE.
     */
    public void setIcon(int drawableId) {
        imageView.setVisibility(VISIBLE);
        imageView.setImageResource(drawableId);
    }

    public void setIcon(String imageUrl, int placeholderId) {
        // The listener sets visibility from the Glide result. When a load into a
        // DrawableImageViewTarget fails, it hides both the target view and the icon and returns
        // true, which tells Glide the failure is handled so Glide does not set an error drawable
        // itself. For other targets it returns false and Glide handles the failure as usual.
        ImageLoadUtils.loadImageToImageViewHideImageIfError(imageView, imageUrl, placeholderId, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (target instanceof DrawableImageViewTarget) {
                    ((DrawableImageViewTarget) target).getView().setVisibility(GONE);
                    imageView.setVisibility(GONE);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Shows the icon again after an earlier failure hid it. Returning false lets Glide
                // put the drawable into the view.
                imageView.setVisibility(VISIBLE);
                return false;
            }
        });
    }

    public void hideImageView() {
        imageView.setVisibility(GONE);
    }

    /**
     * Makes the icon visible before loading; this overload passes no listener of its own.
     */
    public void setIcon(String imageUrl) {
        imageView.setVisibility(VISIBLE);
        ImageLoadUtils.loadImageToImageView(imageView, imageUrl);
    }
}
