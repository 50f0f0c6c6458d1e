/*
 * Displays a news thumbnail with an optional corner badge that marks either a video or a count of
 * extra images. setNoImage hides the whole component. It shows itself again whenever an image is
 * set, the image view is handed out, or a badge is shown. setImage sets the thumbnail's aspect
 * ratio before loading, and setNoVideo hides only the badge parts while the component stays
 * visible.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.widgets.DynamicImageView;

public class MediaComponent extends ConstraintLayout implements BIBuildingBlock {

    private DynamicImageView imageView;
    private ImageView extraIconVideo;
    private ImageView extraIconImages;
    private TextView textView;
    private LinearLayout countLayout;

    public MediaComponent(Context context) {
        super(context);
        init();
    }

    public MediaComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.base_media_component, this);

        this.countLayout = this.findViewById(R.id.countFrame);
        this.imageView = this.findViewById(R.id.newsThumbnail);
        this.extraIconVideo = this.findViewById(R.id.extra_video_media_icon);
        this.extraIconImages = this.findViewById(R.id.extra_images_media_icon);
        this.textView = this.findViewById(R.id.text_media_corner_card);

        applyTheme();
    }

    @Override
    public void applyTheme() {

        // Skipped in the layout editor preview, so the theme lookups don't run there.
        if (isInEditMode())
            return;


        // The badge frame is tinted with the additional-box colour, while its text and both icons
        // take the card background colour.
        this.countLayout.setBackgroundTintList(ColorStateList.valueOf(BIColor.colorAdditionalBox()));
        FontUtils.applyNewFont(this.textView, BIFont.H3);
        this.textView.setTextColor(BIColor.cardBackground());
        this.extraIconVideo.setColorFilter(BIColor.cardBackground());
        this.extraIconImages.setColorFilter(BIColor.cardBackground());
    }

    /**
     * As a side effect, this makes the component visible again, undoing an earlier setNoImage.
     */
    public DynamicImageView getImageViewForExternalUse() {
        this.setVisibility(VISIBLE);
        return this.imageView;
    }

    /**
     * Shows the badge with the fixed video label and the video icon, and hides the images icon.
     * showExtraImgsUI below does the reverse with caller-supplied text.
     */
    public void showVideoUI() {
        this.countLayout.setVisibility(VISIBLE);
        this.textView.setVisibility(VISIBLE);
        this.textView.setText(this.getContext().getString(R.string.video_extra_card_text));
        this.extraIconVideo.setVisibility(VISIBLE);
        this.extraIconImages.setVisibility(GONE);
        this.setVisibility(VISIBLE);
    }

    public void showExtraImgsUI(String text) {
        this.countLayout.setVisibility(VISIBLE);
        this.textView.setVisibility(VISIBLE);
        this.textView.setText(text);
        this.extraIconVideo.setVisibility(GONE);
        this.extraIconImages.setVisibility(VISIBLE);
        this.setVisibility(VISIBLE);
    }

    /**
     * The ratio is set on the DynamicImageView before the load starts. image_placeholder is passed
     * to ImageLoadUtils as the placeholder drawable.
     */
    public void setImage(String imageUrl, double ratio) {

        this.setVisibility(VISIBLE);
        this.imageView.setAspectRatio(ratio);
        ImageLoadUtils.loadImageToImageView(this.imageView, imageUrl, R.drawable.image_placeholder);
    }

    public void setNoImage() {
        this.setVisibility(GONE);
    }

    /**
     * Hides the badge frame, text and both icons, but does not change the component's own
     * visibility or the thumbnail.
     */
    public void setNoVideo() {
        countLayout.setVisibility(GONE);
        textView.setVisibility(GONE);
        extraIconVideo.setVisibility(GONE);
        extraIconImages.setVisibility(GONE);
    }
}
