package dk.alririo.bireactionstandardutils.interfaces;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.models.ReactionsUIProperties;
import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListActivity;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.utils.ImageUtils;
import dk.alririo.common.widgets.DynamicImageView;

/**
 * Base handler controlling how reactions are loaded and displayed; subclasses can override its defaults.
 */

public abstract class ReactionsStandardsApplicationHandler {
    /**
     * Created in the constructor, so it is non-null before any subclass code runs.
     */
    protected ReactionsUIProperties uiProperties;

    public ReactionsStandardsApplicationHandler() {
        // Called from the constructor: a subclass override runs before the subclass's own fields
        // are set up.
        initNewsUIProperties();
    }

    protected void initNewsUIProperties() {
        uiProperties = new ReactionsUIProperties();
    }

    /**
     * Takes care of loading of image on Imageview, handling dynamic height of imageview on the basis of aspect ratio of image
     * @param parent root relative layout of the imageview
     * @param imageView Imageview who's height is to be set dynamically
     * @param aspectRatio aspect ratio of the image for which to resize the imageview height
     */
    public void loadDynamicImageWithAspectRatio(View parent, DynamicImageView imageView, double aspectRatio) {
        ImageUtils.configureDynamicImage(parent, imageView, aspectRatio, uiProperties.getImageListDefaultHeight(), true);
    }

    /**
     * @param reaction to decide for this type of reaction, like logic will be enabled or not
     * @param entityType  currently its not used
     * @return boolean to check if this reaction is likeable or not
     */
    @SuppressWarnings("UnusedParameters")
    public boolean isLikeEnabledForReaction(Reaction reaction, String entityType) {
        // Default enables likes for every reaction; subclasses override it to restrict.
        return true;
    }

    /**
     * @param reaction to decide for this type of reaction, like count will be updated or not
     * @param entityType  currently its not used
     * @return boolean to check if this reaction logic should be enabled or not
     */
    @SuppressWarnings("UnusedParameters")
    public boolean isLikeCountEnabledForReaction(Reaction reaction, String entityType) {
        return true;
    }

    /**
     * @param reaction to decide for this type of reaction, replies will be enabled or not
     * @param entityType  currently its not used
     * @return boolean to decide if this reaction is replyable or not
     */
    @SuppressWarnings("UnusedParameters")
    public boolean isReplyEnabledForReaction(Reaction reaction, String entityType) {
        // Replies are disabled by default.
        return false;
    }

    /**
     * @param reaction to decide for this type of reaction, comment count will be shown or not
     * @param entityType  currently its not used
     * @return boolean to decide if this reaction should display comment count in UI or not
     */
    @SuppressWarnings("UnusedParameters")
    public boolean isCommentCountEnabledForReaction(Reaction reaction, String entityType) {
        // Comment counts are hidden by default.
        return false;
    }

    /**
     * A null or empty mediaUrl hides the view instead of loading; placeholder and error images are
     * set only when configured.
     */
    public void loadReactionImage(Reaction reaction, DynamicImageView imageDv) {
        String imageUrl = reaction.getMediaUrl();
        RequestOptions options = new RequestOptions();
        if (uiProperties.getCommentLoadingDrawable() != null) {
            options = options.placeholder(uiProperties.getCommentLoadingDrawable());
        }
        if (uiProperties.getCommentDefaultDrawable() != null) {
            options = options.error(uiProperties.getCommentDefaultDrawable());
        }
        options = options.centerCrop().dontAnimate();
        if (TextUtils.isEmpty(imageUrl)) {
            imageDv.setVisibility(View.GONE);
        } else {
            imageDv.setVisibility(View.VISIBLE);
           ImageLoadUtils.loadImageToImageView(options, imageDv, imageUrl, getCommentImageListener());
        }
    }

    /**
     * Created lazily and reused for every image load, so it must not keep per-call state.
     */
    private RequestListener<Drawable> reactionImageListener;
    protected RequestListener<Drawable> getCommentImageListener() {
        if (reactionImageListener == null) {
            reactionImageListener = new RequestListener<Drawable>() {
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // With no default drawable the failed view is hidden, and returning true stops
                    // Glide from handling the failure further.
                    if (uiProperties.getCommentDefaultDrawable() == null && target instanceof DrawableImageViewTarget) {
                        ((DrawableImageViewTarget)target).getView().setVisibility(View.GONE);
                        return true;
                    }
                    // Returning false lets Glide show the configured error drawable.
                    return false;
                }
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            };
        }
        return reactionImageListener;
    }

    public void loadTextReactionImage(String imageUrl, DynamicImageView imageView, Integer placeHolderDrawable, Integer errorDrawable) {

        RequestOptions options = new RequestOptions();
        if (placeHolderDrawable != null) {
            options = options.placeholder(placeHolderDrawable);
        }
        if (errorDrawable != null) {
            options = options.error(errorDrawable);
        }
        // skipMemoryCache forces a fresh decode each time, so onResourceReady always gets a
        // resource to measure.
        options = options.fitCenter().dontAnimate().skipMemoryCache(true);
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // A new listener for each call, unlike the shared one used for reaction images.
            ImageLoadUtils.loadImageToImageView(options, imageView, imageUrl, new RequestListener<Drawable>() {
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (target instanceof DrawableImageViewTarget) {
                        DynamicImageView imageView = (DynamicImageView) ((DrawableImageViewTarget) target).getView();
                        // Example: a 400x200 image gives aspect ratio 2.0; a zero intrinsic height
                        // gives infinity.
                        double aspectRatio = (double)resource.getIntrinsicWidth()/(double)resource.getIntrinsicHeight();
                        View parent = (View) imageView.getParent();
                        configureDetailsDynamicImageWithAspectRatio(parent, imageView, aspectRatio);
                        // Layout is requested on a later frame, after Glide has set the drawable.
                        imageView.post(imageView::requestLayout);
                    }
                    // False lets Glide still set the drawable on the view.
                    return false;
                }
            });
        }
    }

    public void configureDetailsDynamicImageWithAspectRatio(View parent, DynamicImageView dynamicImageView, double aspectRatio) {
        ImageUtils.configureDynamicImage(parent, dynamicImageView, aspectRatio, uiProperties.getImageListDefaultHeight(), true);
    }

    /**
     * Returns the intent for WhoReactedListActivity.
     * @param context for starting the activity
     * @param reactionsLength total number of count of number of reactions on this entity
     * @param entityType type of entity to get reactions info on
     * @param entityId id of entity to get reaction info on
     * @return intent starting WhoReactedListActivity
     */
    public Intent getWhoReactedListActivityIntent(Context context, long reactionsLength, String entityType, long entityId) {
        // The reaction count, entity type and entity id are not put into the intent; only the
        // target class is set.
        return new Intent(context, WhoReactedListActivity.class);
    }
}
