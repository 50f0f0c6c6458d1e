/*
 * Supplies the ideas screens with UI settings, screen classes, image loading and analytics. The
 * constructor builds the shared uiProperties from the overridable getUiProperties() builder. The
 * image and dynamic-image methods read heights and placeholder or error drawables from it. Feature
 * images go through loadFeatureImage and one reused listener. Add-comment images get a fresh
 * listener that resizes the view to the loaded image's ratio. Subclasses must implement
 * onChangedNotificationsSettings and may override the builder, screen classes, sharing and the
 * list fragment.
 */
package dk.alririo.biideasstandard.interfaces;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideasstandard.models.IdeasUIProperties;
import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment;
import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListActivity;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.analytics.model.AnalyticsEventStructure;
import dk.alririo.common.analytics.model.AnalyticsManager;
import dk.alririo.common.analytics.model.ArticleWriteEvent;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.utils.ImageUtils;
import dk.alririo.common.widgets.DynamicImageView;

/**
 * Ideas standard application handler
 */
public abstract class IdeasStandardApplicationHandler {

    protected IdeasUIProperties uiProperties;
    private RequestListener<Drawable> ideasImageListener;

    public IdeasStandardApplicationHandler() {
        // Runs inside the constructor, so a subclass override of getUiProperties() runs before
        // that subclass's own field initializers and must not rely on them.
        initNewsUIProperties();
    }

    /**
     * Init ideas UI properties
     */
    protected void initNewsUIProperties() {
        // Holds builder defaults only; per-group interaction disabling is computed by
        // getUiProperties(Context, IdeaGroup) instead.
        uiProperties = getUiProperties().build();
    }

    /**
     * Get the builder for configure ideas UI properties
     * @return - ideas UI properties builder
     */
    protected IdeasUIProperties.Builder getUiProperties() {
        return IdeasUIProperties.newBuilder();
    }

    public IdeasUIProperties getUiProperties(Context context, IdeaGroup ideaGroup) {
        // Disabled only when the group has a positive end date already past: endDate 1000 with now
        // 2000 disables, while endDate 0 or a null group keeps interaction on. Each call builds a
        // new object and leaves uiProperties unchanged.
        boolean disabledIdeaInteraction = ideaGroup!=null && (ideaGroup.getEndDate()>0 && ideaGroup.getEndDate()<System.currentTimeMillis());
        return getUiProperties().disabledIdeaInteraction(disabledIdeaInteraction).build();
    }


    /**
     * Returns the details activity class for the idea; ideas whose first group
     * has an end date use the campaign details screen.
     *
     * @param idea - Idea Object.
     */
    public Class<? extends IdeaDetailsActivity> getIdeasDetailsActivity(Idea idea) {
        // Only the first group decides. A positive end date picks the campaign screen; null or
        // empty groups, or an end date of 0 or less, give the plain details screen.
        IdeaGroup ideaGroup = null;
        if (idea.getGroups()!=null && !idea.getGroups().isEmpty()) {
            ideaGroup = idea.getGroups().get(0);
        }
        if (ideaGroup!=null && ideaGroup.getEndDate()>0) {
            return CampaignIdeaDetailsActivity.class;
        } else {
            return IdeaDetailsActivity.class;
        }
    }

    public abstract boolean onChangedNotificationsSettings(Context context);

    /**
     * To Get Who Reacted List Activity class.
     *
     * @param featureId - feature id of the idea or comment.
     * @return - activity class.
     */
    public Class<? extends WhoReactedListActivity> getWhoReactedListActivity(long featureId, long entityId) {
        // Ignores both ids and returns the base class; a subclass can override this to choose a
        // screen per feature or entity.
        return WhoReactedListActivity.class;
    }

    public void configureListDynamicImageWithAspectRatio(View parent, DynamicImageView imageView, double aspectRatio) {
        // The list variant falls back to imageListDefaultHeight and the details variant below to
        // featureImageDefaultHeight.
        ImageUtils.configureDynamicImage(parent, imageView, aspectRatio, uiProperties.getImageListDefaultHeight(), true);
    }

    public void configureDetailsDynamicImageWithAspectRatio(View parent, DynamicImageView imageView, double aspectRatio) {
        ImageUtils.configureDynamicImage(parent, imageView, aspectRatio, uiProperties.getFeatureImageDefaultHeight(), true);
    }

    public void loadDetailsFeatureImage(BIMedia media, DynamicImageView imageView) {
        // Both list and details loads delegate to the same loader, so they share crop mode and
        // listener; override one to make them differ.
        loadFeatureImage(media, imageView);
    }

    public void loadListFeatureImage(BIMedia media, DynamicImageView imageView) {
        loadFeatureImage(media, imageView);
    }

    public void loadAddCommentImage(String imageURL, DynamicImageView imageView) {

        RequestOptions requestOptions = new RequestOptions();
        // Placeholder and error drawables are set only when their resource ids are non-null.
        if (uiProperties.getNewsLoadingDrawable() != null)
            requestOptions = requestOptions.placeholder(uiProperties.getNewsLoadingDrawable());
        if (uiProperties.getNewsDefaultDrawable() != null)
            requestOptions = requestOptions.error(uiProperties.getNewsDefaultDrawable());
        // Unlike feature images, comment images use fitCenter so the whole image shows, and they
        // bypass the memory cache.
        requestOptions = requestOptions.fitCenter().dontAnimate().skipMemoryCache(true);
        // A null or empty URL sets the view to GONE so it takes no layout space; a URL sets it
        // VISIBLE, undoing an earlier GONE on the same view.
        if (!TextUtils.isEmpty(imageURL)) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageToImageView(
                    requestOptions, imageView, imageURL,
                    new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on and apply the error drawable, if
                            // one was set.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Only image-view targets are resized, and the cast assumes the target
                            // wraps a DynamicImageView. The ratio is intrinsic width over height,
                            // so an 800x400 image gives 2.0. The call goes through the
                            // application's handler with the details default height.
                            if (target instanceof DrawableImageViewTarget) {
                                DrawableImageViewTarget imageViewTarget = (DrawableImageViewTarget) target;
                                DynamicImageView dynamicImageView = (DynamicImageView) imageViewTarget.getView();
                                ((IIdeasStandardApplication) BaseApplicationController.getInstance()).getIdeasStandardApplicationHandler().configureDetailsDynamicImageWithAspectRatio((View) dynamicImageView.getParent(), dynamicImageView, (double) resource.getIntrinsicWidth() / resource.getIntrinsicHeight());
                                // The layout request is posted so it runs after Glide, given false
                                // below, has put the drawable on the view.
                                dynamicImageView.post(dynamicImageView::requestLayout);
                            }
                            return false;
                        }
                    }
            );
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    protected void loadFeatureImage(BIMedia media, DynamicImageView imageView) {
        // media must be non-null; only its download URL is used.
        loadFeatureImage(media.getDownloadURL(), imageView);
    }

    protected void loadFeatureImage(String imageURL, DynamicImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        if (uiProperties.getNewsLoadingDrawable() != null)
            requestOptions = requestOptions.placeholder(uiProperties.getNewsLoadingDrawable());
        if (uiProperties.getNewsDefaultDrawable() != null)
            requestOptions = requestOptions.error(uiProperties.getNewsDefaultDrawable());
        // centerCrop fills the view and may trim edges; dontAnimate shows the result without a
        // fade.
        requestOptions = requestOptions.centerCrop().dontAnimate();
        if (!TextUtils.isEmpty(imageURL)) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageToImageView(requestOptions, imageView, imageURL, getIdeasImageListener());
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Created lazily once and reused by every feature image load. It reads uiProperties when each
     * callback fires, so a later change to that field takes effect.
     */
    protected RequestListener<Drawable> getIdeasImageListener() {
        if (ideasImageListener == null) {
            ideasImageListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // With no default drawable there is nothing to show on failure, so the view is
                    // hidden and true stops Glide's own error handling. Otherwise false lets the
                    // error drawable appear.
                    if (uiProperties.getNewsDefaultDrawable() == null && target instanceof DrawableImageViewTarget) {
                        ((DrawableImageViewTarget) target).getView().setVisibility(View.GONE);
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            };
        }
        return ideasImageListener;
    }


    public Fragment getIdeasListPageFragment(IdeaGroup ideaGroup, int selectedPageId) {
        // ideaGroup must be non-null; only its id and the selected page id reach the fragment.
        return IdeasListPageFragment.newInstance(ideaGroup.getId(), selectedPageId);
    }

    public void shareIdea(AppCompatActivity activity, Idea idea) {
        //do nothing
    }

    public void trackAnalyticsActionArticleWrite(String actionLabel, String contentId) {
        // Records a direct write event in the "Ideas" category. Only the action label and content
        // id vary; every other field is fixed as null or empty.
        AnalyticsManager.trackWriteEvent(new ArticleWriteEvent(
                AnalyticsEventStructure.AnalyticsEventReference.DIRECT.getValue(),
                "Ideas",
                AnalyticsEventStructure.AnalyticsEventType.WRITE,
                null,
                contentId,
                "",
                "",
                null,
                null,
                null,
                null,
                actionLabel,
                ""));
    }

}
