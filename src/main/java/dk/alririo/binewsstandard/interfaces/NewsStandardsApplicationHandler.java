/*
 * Supplies default news-screen behaviour that an app subclass can override: paged server find
 * requests, UI property sets, screen classes, list view holders, Glide image loading and analytics
 * events. The constructor fills uiProperties once, and that shared object later gates the reaction
 * conditions and drives image heights, placeholders and failure handling. getFindNewsRequest joins
 * getWhereConditions, getOrderByConditions and getReactionConditions in one builder. The where
 * step reads Realm so that only sources whose local settings are enabled reach the server.
 * Subclasses must supply feature groups, the ad brand, the notification-settings hook and theme
 * reset.
 */
package dk.alririo.binewsstandard.interfaces;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.models.NewsCategoryKeyValuesDTO;
import dk.alririo.binewsstandard.models.NewsSourceDTO;
import dk.alririo.binewsstandard.models.NewsUIProperties;
import dk.alririo.binewsstandard.ui.details.AbstractNewsDetailsActivity;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.ui.details.NewsDetailsWithContentActivity;
import dk.alririo.binewsstandard.ui.editArticle.AbstractEditArticleActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleActivity;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentActivity;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.binewsstandard.ui.list2.adapters.viewHolders.BaseArticleListViewHolder;
import dk.alririo.binewsstandard.ui.list2.adapters.viewHolders.NewsViewHolder;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.binewsstandard.utils.NewsUtils;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsFeatureGroup;
import dk.alririo.bmp.binews.model.BINewsSettings;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.analytics.model.AnalyticsArticleEvent;
import dk.alririo.common.analytics.model.AnalyticsArticleList;
import dk.alririo.common.analytics.model.AnalyticsEventStructure;
import dk.alririo.common.analytics.model.AnalyticsManager;
import dk.alririo.common.analytics.model.ArticleWriteEvent;
import dk.alririo.common.data.api.requests.FindRequest;
import dk.alririo.common.data.api.requests.conditions.OrderByConditionRequest;
import dk.alririo.common.data.api.requests.conditions.ReactionConditionRequest;
import dk.alririo.common.data.api.requests.conditions.WhereConditionRequest;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.utils.ImageUtils;
import dk.alririo.common.utils.LocalizationMessageUtils;
import dk.alririo.common.views.listUtils.ListViewManager;
import dk.alririo.common.widgets.DynamicImageView;
import dk.alririo.common.widgets.blocks.SettingsRowBlock;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class NewsStandardsApplicationHandler {

    /**
     * Built once in the constructor and shared by getReactionConditions, the image-size helpers,
     * loadNewsImage and the failure listener, so changes to it reach all of them.
     */
    protected NewsUIProperties uiProperties;

    public NewsStandardsApplicationHandler() {
        // This calls an overridable method, so a subclass override runs before that subclass's own
        // field initializers and must not depend on them.
        this.uiProperties = getNewsArticleUIProperties();
    }

    public abstract List<BINewsFeatureGroup> getFeatureGroups(Context context, @Nullable Integer featureId);

    public abstract String getAdBrand();

    public abstract boolean onChangedNotificationsSettings(Context context);

    public int getFindNewsRequestDefaultSize() {
        // Page size used by getFindNewsRequest whenever the caller passes a null size.
        return 30;
    }

    public FindRequest getFindNewsRequest(NewsCategoryDTO category, int offset, @Nullable Integer size) {
        // With offset 60 and a null size, the builder gets (60, 30), which is the third page of
        // the default size.
        FindRequest.Builder builder = new FindRequest.Builder(offset, size != null ? size : getFindNewsRequestDefaultSize());
        builder.where(getWhereConditions(category))
                .orderBy(getOrderByConditions(category))
                .reactions(getReactionConditions(category));

        return builder.build();
    }

    public FindRequest getFindSingleNewsRequest(NewsCategoryDTO category, long newsId) {
        // A single item at offset 0 is fetched with no ordering, but the category still decides
        // which reaction counts come back with it.
        FindRequest.Builder builder = new FindRequest.Builder(0, 1);
        builder
                .where(getWhereConditions(newsId))
                .reactions(getReactionConditions(category));

        return builder.build();
    }

    protected List<WhereConditionRequest> getWhereConditions(NewsCategoryDTO category) {
        List<WhereConditionRequest> whereConditions = new ArrayList<>();
        // A null category or a null sources list throws here, before Realm is opened.
        Long[] sourceIds = category.sources.stream().map(NewsSourceDTO::getId).toArray(Long[]::new);

        Long[] filteredSourceIds = null;

        // Try-with-resources closes this Realm instance once the enabled ids are copied into a
        // plain array.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            RealmResults<BINewsSettings> results = realm.where(BINewsSettings.class)
                    .in("sourceId", sourceIds)
                    .equalTo("sourceEnabled", true)
                    .findAll();

            // If a category has sources 1, 2 and 3 and only 2 is enabled locally,
            // filteredSourceIds becomes [2]; if none is enabled, it stays null.
            if (!results.isEmpty()) {
                filteredSourceIds = results.stream().map(BINewsSettings::getSourceId).toArray(Long[]::new);
            }
        }

        // A null result is sent as an empty In list instead of dropping the filter, so a category
        // whose sources are all disabled still carries the source condition.
        whereConditions.add(new WhereConditionRequest.In("newsadapter", filteredSourceIds != null ? filteredSourceIds : new Long[0]));
        // Both this overload and the single-article one restrict results to published items.
        whereConditions.add(new WhereConditionRequest.Equals("status", "published"));

        return whereConditions;
    }

    protected List<WhereConditionRequest> getWhereConditions(long newsId) {
        List<WhereConditionRequest> whereConditions = new ArrayList<>();
        whereConditions.add(new WhereConditionRequest.Equals("id", newsId));
        whereConditions.add(new WhereConditionRequest.Equals("status", "published"));

        return whereConditions;
    }

    protected List<OrderByConditionRequest> getOrderByConditions(NewsCategoryDTO category) {
        // The category is ignored here, so every list is ordered by original publication date, and
        // an override can vary this per category.
        return Collections.singletonList(
                new OrderByConditionRequest("originalPubDate", false, 1));
    }

    protected List<String> getReactionConditions(NewsCategoryDTO category) {
        // The category-specific properties decide only whether the comment count is added; the
        // on/off check below reads the constructor-time uiProperties field instead.
        NewsUIProperties articleUIProperties = getNewsArticleUIProperties(
                BaseApplicationController.getInstance().getApplicationContext(),
                category
        );
        boolean showReactions = uiProperties.getShowDetailsLikesInfo() ||
                uiProperties.getShowDetailsCommentsInfo();

        // A null list, not an empty one, is returned when neither details likes nor details
        // comments are shown, so the request gets no reactions clause.
        if (!showReactions) {
            return null;
        }

        List<String> reactionConditions = new ArrayList<>();
        // Whenever reactions are on, the Like count is requested; for example, if the field shows
        // likes info but the category shows no comment count anywhere, the result is the Like
        // count alone.
        reactionConditions.add(ReactionConditionRequest.getReactionCondition(ReactionConditionRequest.ReactionOperation.COUNT, "Like"));

        if (articleUIProperties.getShowListCommentCount() || articleUIProperties.getShowDetailsCommentCount()) {
            reactionConditions.add(ReactionConditionRequest.getReactionCondition(ReactionConditionRequest.ReactionOperation.COUNT, "Comment"));
        }

        return reactionConditions;
    }


    protected NewsUIProperties getNewsArticleUIProperties() {
        // Base of every overload: each call returns a fresh object, so callers can change it
        // without touching the shared field, and overriding it changes the constructor and all
        // overloads at once.
        return new NewsUIProperties();
    }

    public NewsUIProperties getNewsArticleUIProperties(@NonNull Context context) {
        return getNewsArticleUIProperties();
    }

    /**
     * @param category news category to get UI properties
     * @return news UI configuration
     */
    public NewsUIProperties getNewsArticleUIProperties(
            @NonNull Context context,
            @Nullable NewsCategoryDTO category
    ) {
        // The category is ignored by default; subclasses can override to give a category its own
        // UI settings.
        return getNewsArticleUIProperties();
    }

    public NewsUIProperties getNewsArticleUIProperties(@NonNull Context context, long categoryId) {
        // The category id is ignored; only the go-to-top colours are added from resources on top
        // of the defaults.
        NewsUIProperties properties = getNewsArticleUIProperties();
        properties.setGoToTopIconColor(context.getResources().getColor(R.color.goToTopIconColor));
        properties.setGoToTopBackgroundColor(context.getResources().getColor(R.color.goToTopBackgroundColor));

        return properties;
    }

    public NewsUIProperties getNewsArticleUIProperties(Context context, BINewsSource source) {
        NewsUIProperties properties = getNewsArticleUIProperties();

        // A single source flag switches all like and comment actions, counts and info rows on or
        // off together.
        boolean enabled = source.areReactionsEnabledByDefault();
        properties.setShowDetailsLikesInfo(enabled);
        properties.setShowListLikeAction(enabled);
        properties.setShowListLikeCount(enabled);
        properties.setShowDetailsLikeAction(enabled);
        properties.setShowDetailsLikeCount(enabled);
        properties.setShowDetailsCommentsInfo(enabled);
        properties.setShowListCommentAction(enabled);
        properties.setShowListCommentCount(enabled);
        properties.setShowDetailsCommentAction(enabled);
        properties.setShowDetailsCommentCount(enabled);
        // Source-based screens use a square image ratio of 1.0, and the author is hidden for
        // social-media sources.
        properties.setImageAspectRatio(1.0);
        properties.setShowAuthor(!source.isSocialMedia());

        return properties;
    }

    /** Provide viewHolder for news list
     * @param parent viewgroup for viewholder to implement
     * @param realm current istance of realm
     * @param categoryColorProvider category color provider
     * @param isHorizontalList whether list is horizontal
     * @param showDate whether to show date
     * @return news viewholder
     */
    public BaseArticleListViewHolder getArticleViewHolder(ViewGroup parent, Realm realm, final ICategoryColorProvider categoryColorProvider,
                                                          boolean isHorizontalList, boolean showDate) {
        // Passing the parent while not attaching lets the layout params resolve against the list
        // without adding the row to it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.modern_news_list_row, parent, false);
        return new NewsViewHolder(parent, v, realm, categoryColorProvider, isHorizontalList, showDate);
    }

    public abstract void setResetBrandTheme(boolean reset);

    public String getTab(long categoryId) {
        // An empty string is the default tab for every category id.
        return "";
    }

    /**
     * Whether to hide disabled subscription entries
     *
     * @return true/false
     */
    public boolean getNewsSubscriptionHideDisabledEntries() {
        // Defaults to showing disabled subscription entries.
        return false;
    }

    /**
     * Whether to hide the subscription category
     *
     * @return true/false
     */
    public boolean getNewsSubscriptionHideCategory() {
        // Defaults to showing the subscription category.
        return false;
    }

    public SettingsRowBlock.SubscriptionOffThenSetNotification getNewsSubscriptionOffThenSetNotification() {
        // The default is NOTIFICATION_OFF; subclasses can return another value.
        return SettingsRowBlock.SubscriptionOffThenSetNotification.NOTIFICATION_OFF;
    }

    @NonNull
    public Class<? extends AbstractEditArticleActivity> getEditArticleActivity() {
        // Default editor used unless a subclass returns another AbstractEditArticleActivity.
        return EditArticleActivity.class;
    }

    /**
     * Default edit article screen which allows enter news body/details
     */
    @NonNull
    public Class<? extends AbstractEditArticleActivity> getEditArticleWithContentActivity() {
        return EditArticleWithContentActivity.class;
    }

    /**
     * Provide Class of Details Activity link (showed on click in list Activity)
     *
     * @param article selected article
     *
     * @return current News Details Activity
     */
    public Class<? extends AbstractNewsDetailsActivity> getNewsDetailsActivity(BINewsArticle article) {
        // The article is ignored by default, so every article opens the with-content details
        // screen.
        return NewsDetailsWithContentActivity.class;
    }

    public <T extends NewsListFragment> T getNewsListFragmentInstance(NewsCategoryDTO category) {
        // The cast is unchecked, so this default always gives a plain NewsListFragment whatever T
        // the caller infers; an override must return the subclass its callers expect.
        return (T) new NewsListFragment();
    }

    public List<ListViewManager> getAdditionalListViewManagers(NewsCategoryDTO category) {
        // A new empty list is returned each call, so callers may add to it.
        return new ArrayList<>();
    }


    public void displayEditActionSheet(AppCompatActivity currentActivity, BINewsArticle article) {
        EditDeleteBottomSheetFragment modalBottomSheet  = EditDeleteBottomSheetFragment.getInstance(article);
        // The fragment is shown under a fixed tag in the activity's support fragment manager.
        modalBottomSheet.show(currentActivity.getSupportFragmentManager(), "EditDeleteBottomSheetFragment");
        modalBottomSheet.setCancelable(true);
    }

    public void shareArticle(AppCompatActivity activity, BINewsArticle article) {

    }

    /** Track analytics action for news list page show
     * @param category category applied for news list (or null to show all)
     * @param view list view Id
     * @param referrer article reference
     */
    public void trackAnalyticsActionArticleList(NewsCategoryDTO category, String view, String referrer) {
        // The raw category name is the fallback, and "" is used when there is no category.
        String categoryName = category != null ? category.name : "";

        try {
            // The localized name is looked up only for a named category that is not the all-news
            // label.
            if (category != null && !TextUtils.isEmpty(category.name) &&
                    !category.name.equals(BaseApplicationController.getInstance().getString(R.string.all_news_category_label))) {
                NewsCategoryKeyValuesDTO categoryKeyValuesDTO = new Gson().fromJson(category.keyValues, NewsCategoryKeyValuesDTO.class);
                if (categoryKeyValuesDTO != null) {
                    // The key is built from the category id in the keyValues JSON, so categoryId 7
                    // gives "newsCategory_7_name"; if no translation is found, the raw name stays.
                    String localizedString = LocalizationMessageUtils.getTranslation("newsCategory_" + categoryKeyValuesDTO.categoryId + "_name");
                    if (localizedString != null) {
                        categoryName = localizedString;
                    }
                }
            }
        } catch (Exception ex) {
            // hide errors in tracking
            LogsHandler.logException(ex);
        }

        // categoryName is null only when the category's own name is null, and then "" is sent
        // instead.
        AnalyticsManager.trackListEvent(categoryName != null ? new AnalyticsArticleList(referrer, view, categoryName) :
                new AnalyticsArticleList(referrer, view, ""));
    }

    /**
     * Track analytics action for news details page show
     *
     * @param article selected news article
     * @param type    AnalyticsEvent Type
     * @param screen  screen class name
     * @param index   current visible article index
     * @param total   current visible articles list size
     */
    public void trackAnalyticsActionArticleRead(BINewsArticle article, AnalyticsEventStructure.AnalyticsEventType type, String screen, Integer index, Integer total, String referrer) {
        // "NO_SOURCE" is reported when the article has no source; otherwise the localized source
        // name is used.
        String source = article.getSource() == null ? "NO_SOURCE" : NewsUtils.getNewsSourceNameLocalized(article.getSource());
        // Any optional media, a video or a non-null image URL marks the article as multimedia, and
        // an empty URL string still counts.
        boolean hasMultimedia = article.getOptionalMedia().size() > 0 || article.hasVideo() || article.getImageURL() != null;
        AnalyticsArticleEvent event = new AnalyticsArticleEvent(
                referrer,
                screen,
                type,
                article.getServerId(),
                article.getTitle(),
                article.getAuthor().isEmpty() ? "" : article.getAuthor(),
                source,
                hasMultimedia,
                index,
                total,
                null
        );
        AnalyticsManager.trackDetailsEvent(event);
    }

    /**
     * Track analytics action for article write page
     *
     * @param source  source for the article will be added
     */
    public void trackAnalyticsActionArticleWrite(BINewsSource source, String channel, String placement) {
        String sourceName = source.getName();
        // Write events are always recorded as a direct WRITE with the placement as the screen and
        // the source's id and name; the channel is passed through and the remaining fields are
        // blank or null.
        ArticleWriteEvent event = new ArticleWriteEvent(
                AnalyticsEventStructure.AnalyticsEventReference.DIRECT.getValue(),
                placement,
                AnalyticsEventStructure.AnalyticsEventType.WRITE,
                source.getServerId(),
                sourceName,
                "",
                "",
                null,
                null,
                null,
                null,
                channel,
                ""
        );
        AnalyticsManager.trackWriteEvent(event);
    }

    @Deprecated
    public RealmQuery<BINewsArticle> applySortOrder(int sortOrder, RealmQuery<BINewsArticle> query) {
        // sortOrder is ignored, so every query is sorted newest-updated first and ties are broken
        // by newest original publication date.
        return query.sort(
                new String[] {
                        "updatedTimestamp",
                        "originalPubDate"
                },
                new Sort[] {
                        Sort.DESCENDING,
                        Sort.DESCENDING
                });
    }

    /** Provide size for dynamic image view depends on aspect ratio
     * @param view container to calculate fill axis
     * @param image dynamic image view to set size
     * @param aspectRatio image aspect ratio
     */
    public void loadListDynamicImageWithAspectRatio(View view, DynamicImageView image, double aspectRatio) {
        // List images fall back to the list default height from uiProperties, while the feature
        // variant below uses the feature default height.
        ImageUtils.configureDynamicImage(view, image, aspectRatio, uiProperties.getImageListDefaultHeight(), true);
    }

    public void loadFeatureImageDynamicImageWithAspectRatio(View view, DynamicImageView image, double aspectRatio) {
        ImageUtils.configureDynamicImage(view, image, aspectRatio, uiProperties.getFeatureImageDefaultHeight(), true);
    }

    public void loadFeatureImage(BINewsArticle article, DynamicImageView newsImage) {
        // Both feature and list images go through the same loader by default, so a subclass can
        // override them separately.
        loadNewsImage(article, newsImage);
    }

    public void loadNewsListImage(BINewsArticle article, DynamicImageView newsImage) {
        loadNewsImage(article, newsImage);
    }

    protected void loadNewsImage(BINewsArticle article, DynamicImageView newsImage) {
        RequestOptions requestOptions = new RequestOptions();
        // The placeholder and error drawables are applied only when uiProperties sets them, and a
        // missing error drawable changes how the listener handles failure.
        if (uiProperties.getNewsLoadingDrawable() != null) {
            requestOptions = requestOptions.placeholder(uiProperties.getNewsLoadingDrawable());
        }
        if (uiProperties.getNewsDefaultDrawable() != null) {
            requestOptions = requestOptions.error(uiProperties.getNewsDefaultDrawable());
        }
        requestOptions = requestOptions.centerCrop().dontAnimate();

        // The thumbnail is preferred over the full image, and with neither URL present the view is
        // hidden without starting a load.
        if (!TextUtils.isEmpty(article.getThumbnailURL())) {
            // Visibility is set back to VISIBLE on every load, because a view hidden by an earlier
            // call or by the failure listener would otherwise stay hidden.
            newsImage.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageToImageView(requestOptions,
                    newsImage, article.getThumbnailURL(), getNewsImageListener());
        }
        else if (!TextUtils.isEmpty(article.getImageURL())) {
            newsImage.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageToImageView(requestOptions,
                    newsImage, article.getImageURL(), getNewsImageListener());
        }
        else {
            newsImage.setVisibility(View.GONE);
        }
    }

    /**
     * One lazily created listener is shared by every image load from this handler.
     */
    private RequestListener<Drawable> newsImageListener;

    protected RequestListener<Drawable> getNewsImageListener() {
        if (newsImageListener == null) {
            newsImageListener = new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // With no default drawable, a failed load in an ImageView target hides the
                    // view; returning true tells Glide the failure is handled.
                    if (uiProperties.getNewsDefaultDrawable() == null && target instanceof DrawableImageViewTarget) {
                        ((DrawableImageViewTarget) target).getView().setVisibility(View.GONE);
                        return true;
                    }
                    // Returning false lets Glide apply the error drawable, if one was set, to the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide set the loaded drawable on the target as usual.
                    return false;
                }
            };
        }

        return newsImageListener;
    }

    /**
     * Called when the action button of an empty list is clicked
     */
    public void onEmptyListActionButtonClicked() {
    }

    /**
     * Called when news are refreshed - there is place for business logic
     */
    public void onNewsRefreshed(int featureId) {
    }

    public RealmResults<BINewsSource> getSourcesAddArticleOn(int featureId, RealmQuery<BINewsSource> query) {
        // Conditions are added to the caller's query: sources of this feature whose local settings
        // are enabled and whose permission values contain the substring "WRITE".
        RealmResults<BINewsSource> results = query.equalTo("featureId", featureId)
                .and()
                .equalTo("newsSettings.sourceEnabled", true)
                .contains("permissions.permissionValue", "WRITE")
                .findAll();

        return results;
    }

    public void trackAnalyticsActionItemLiked(BINewsArticle newsArticle, boolean liked) {
        Resources resources = BaseApplicationController.getInstance().getResources();
        Map<String, String> segmentation = new HashMap<>();
        // Segment keys and the event name come from string resources, so they can change without
        // code edits.
        String articleTitleSegmentKey = resources.getString(R.string.countly_news_article_like_event_article_title_segment);
        String articleIdSegmentKey = resources.getString(R.string.countly_news_article_like_event_article_id_segment);
        String eventKey = resources.getString(R.string.countly_news_article_like_event);

        segmentation.put(articleTitleSegmentKey, newsArticle.getTitle());
        segmentation.put(articleIdSegmentKey, String.valueOf(newsArticle.getServerId()));

        // A like is sent with count "1" and an unlike with "-1", together with the article title
        // and server id.
        BaseApplicationController.getInstance().getTrackingManager().trackEventWithName(eventKey, liked ? "1" : "-1", segmentation);
    }

    /**
     * Send analytics action for "Adding comment"
     *
     * @param newsArticle commented article
     */
    public void trackAnalyticsActionCommentAdded(BINewsArticle newsArticle) {
        Resources resources = BaseApplicationController.getInstance().getResources();
        Map<String, String> segmentation = new HashMap<>();
        String articleTitleSegmentKey = resources.getString(R.string.countly_news_article_commented_event_article_title_segment);
        String articleIdSegmentKey = resources.getString(R.string.countly_news_article_commented_event_article_id_segment);
        String eventKey = resources.getString(R.string.countly_news_article_commented_event);

        segmentation.put(articleTitleSegmentKey, newsArticle.getTitle());
        segmentation.put(articleIdSegmentKey, String.valueOf(newsArticle.getServerId()));

        // A comment event carries a null count, unlike the like event's plus or minus one.
        BaseApplicationController.getInstance().getTrackingManager().trackEventWithName(eventKey, null, segmentation);
    }

    /**
     * Reaction entity type used for comments on the article
     */
    public String getReactionEntityTypeComment(BINewsArticle article) {
        // The default ignores the article and matches the "Comment" reaction name counted in
        // getReactionConditions.
        return "Comment";
    }

    /**
     * Reaction entity type used for the article itself
     */
    public String getReactionEntityTypeNews(BINewsArticle article) {
        // The article is ignored by default; an override can vary the entity type per article.
        return "News";
    }
}
