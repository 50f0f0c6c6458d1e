/*
 * Shows the first item of a media list as a feature block: setData picks the item, sizes the image
 * grid by an aspect ratio and reveals a play or link button from its MIME type, and onClick either
 * hands the URL to a VideoPlayerHandler or opens it in InAppWebViewActivity. The host must call
 * setFullScreenVideo before onViewCreated, because the handler is built from the field's value at
 * that moment, and must call initListeners before the buttons react. The onPause, onResume and
 * onDestroy methods forward to the handler and do nothing until onViewCreated has built it.
 */
package dk.alririo.common.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.ui.InAppWebViewActivity;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.utils.ImageUtils;
import dk.alririo.common.utils.VideoPlayerHandler;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.widgets.imageGrid.MultiImageView;

import io.realm.RealmList;

public class FeatureBlockView extends ConstraintLayout implements View.OnClickListener {
    protected WebView externalVideoView;
    protected FrameLayout fullScreenVideo;
    protected MultiImageView featureMultiImageView;
    protected View playButton;
    protected ImageView playButtonIcon;
    protected View linkButton;
    protected VideoPlayerHandler videoPlayerHandler;
    /**
     * Null until setData receives a non-empty list; a null or empty list afterwards leaves the
     * previous item in place.
     */
    protected BIMedia featuredMedia = null;

    public FeatureBlockView(Context context) {
        super(context);
        initConfig(context);
    }

    public FeatureBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    public FeatureBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig(context);
    }

    /**
     * Shared by all three constructors: inflates the block's layout with this view as parent and
     * attaches it, then caches the child views; click listeners are registered separately in
     * initListeners.
     */
    private void initConfig(Context context) {
        LayoutInflater inflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.feature_block_layout, this, true);
        externalVideoView = findViewById(R.id.externalVideoView);
        featureMultiImageView = findViewById(R.id.featureMultiImageView);
        playButton = findViewById(R.id.playButton);
        playButtonIcon = findViewById(R.id.playButtonIcon);
        linkButton = findViewById(R.id.linkButton);
    }

    public void setFullScreenVideo(FrameLayout fullScreenVideo) {
        this.fullScreenVideo = fullScreenVideo;
    }

    public void onPause() {
        if (videoPlayerHandler != null) {
            videoPlayerHandler.onPause();
        }
    }

    public void onResume() {
        if (videoPlayerHandler != null) {
            videoPlayerHandler.onResume();
        }
    }

    public void onDestroy() {
        if (videoPlayerHandler != null) {
            videoPlayerHandler.onMediaDestroy();
        }
    }

    /**
     * Replaces any earlier handler; fullScreenVideo is read now, so a later setFullScreenVideo
     * call does not reach this handler.
     */
    public void onViewCreated(Activity activity, ViewGroup nativeAdImage) {
        videoPlayerHandler =
            new VideoPlayerHandler(activity, null, externalVideoView, fullScreenVideo, nativeAdImage);
    }

    public void initListeners() {
        playButton.setOnClickListener(this);
        linkButton.setOnClickListener(this);
    }

    /**
     * Depends on setData having set featuredMedia and, for the play button, on onViewCreated
     * having built the handler.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.playButton) {
            videoPlayerHandler.openVideoPlayer(featuredMedia.getUrl());
            // The image grid becomes INVISIBLE rather than GONE so it still takes its space and
            // the block keeps the height its dimension ratio gave it while the video plays.
            playButton.setVisibility(GONE);
            featureMultiImageView.setVisibility(INVISIBLE);
        } else if (viewId == R.id.linkButton) {
            Intent intent = new Intent(BaseApplicationController.getInstance(), InAppWebViewActivity.class);
            intent.putExtra("WEB_URL_KEY", featuredMedia.getUrl());
            Context context = getContext();
            // A BaseActivity host uses its own start method with no transition animation; any
            // other context starts the activity directly.
            if (context instanceof BaseActivity) {
                ((BaseActivity)context).startActivityWithAnimation(intent, BaseActivity.AnimationType.NONE);
            } else {
                context.startActivity(intent);
            }
        }
    }

    public void setData(RealmList<BIMedia> biMedia, Double videoAspectRatio, Double imageAspectRatio, int placementType) {
        if (biMedia != null && biMedia.size() > 0) {
            featuredMedia = biMedia.first();
            boolean isVideo = false;
            String mimeType = featuredMedia.getMimeType();

            // Both video MIME types make the tinted play button visible; "text/url" makes the link
            // button visible; any other type makes neither visible here.
            if ("video/url".equals(mimeType) || "text/uri-list".equals(mimeType)) {
                playButton.setVisibility(VISIBLE);
                playButtonIcon.setColorFilter(BIColor.generalTextWhite());
                isVideo = true;
            } else if ("text/url".equals(mimeType)) {
                linkButton.setVisibility(VISIBLE);
            }

            // Ratio choice: a video with no videoAspectRatio gives 16.0/9 ≈ 1.778; a non-video
            // item with placementType 1 uses imageAspectRatio or else the item's own ratio; a
            // non-video item with any other placementType stays 1.0.
            double ratio = 1.0;
            if (isVideo) {
                ratio = (videoAspectRatio != null) ? videoAspectRatio : 16.0/9;
            } else if (placementType == 1) {
                ratio = (imageAspectRatio != null) ? imageAspectRatio : featuredMedia.getImageAspectRatio();
            }
            String ratioString = ImageUtils.getLayoutDimensionRatioFromImageAspectRatio(ratio);
            // The new dimension ratio takes effect only once the changed params are set back on
            // the view.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) featureMultiImageView.getLayoutParams();
            layoutParams.dimensionRatio = ratioString;
            featureMultiImageView.setLayoutParams(layoutParams);

            featureMultiImageView.setVisibility(VISIBLE);
            featureMultiImageView.setBIMedias(biMedia);
        } else {
            featureMultiImageView.setVisibility(GONE);
        }
    }

    public BIMedia getFeaturedMedia() {
        return featuredMedia;
    }
}
