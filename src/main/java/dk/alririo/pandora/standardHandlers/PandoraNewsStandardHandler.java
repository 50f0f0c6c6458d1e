package dk.alririo.pandora.standardHandlers;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import dk.alririo.binewsstandard.interfaces.NewsStandardsApplicationHandler;
import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.models.NewsSourceExtra;
import dk.alririo.binewsstandard.models.NewsUIProperties;
import dk.alririo.binewsstandard.ui.details.AbstractNewsDetailsActivity;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.binewsstandard.ui.list2.adapters.viewHolders.BaseArticleListViewHolder;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.PrivateGroupsNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.YammerNewsDetailsActivity;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsFeatureGroup;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.common.data.api.requests.conditions.OrderByConditionRequest;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.R;
import dk.alririo.pandora.notifications.NotificationManagerUtils;
import dk.alririo.pandora.preferences.UserPreferences;
import dk.alririo.pandora.ui.articles.EditDeleteBottomSheetFragment;
import dk.alririo.pandora.ui.articles.PandoraNewsDetailsActivity;
import dk.alririo.pandora.ui.articles.PandoraNewsListFragment;
import dk.alririo.pandora.ui.articles.adapter.viewholder.PandoraNewsViewHolder;
import dk.alririo.pandora.utils.NewsServiceManager;
import dk.alririo.pandora.utils.Utils;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;

/**
 * This class inherits from the abstract @{@link NewsStandardsApplicationHandler} which is used to
 * let the news related activities know, that they have to use our configurations and not the default one.
 */
public class PandoraNewsStandardHandler extends NewsStandardsApplicationHandler {

    /**
     * Articles are ordered by original publication date first and sort order second; the same list
     * instance is returned for every category.
     */
    private List<OrderByConditionRequest> orderByConditionRequests =
            Arrays.asList(new OrderByConditionRequest("originalPubDate", false, 1), new OrderByConditionRequest("sortOrder", false, 2));

    @Override
    public List<BINewsFeatureGroup> getFeatureGroups(@NonNull Context context, @Nullable Integer depth) {
        return NewsServiceManager.getFeatureGroups(context, depth);
    }

    @Override
    protected NewsUIProperties getNewsArticleUIProperties() {
        NewsUIProperties newsUIProperties = super.getNewsArticleUIProperties();
        newsUIProperties.setAllTabIsFirst(false);
        newsUIProperties.setShowAllTab(false);
        newsUIProperties.setShowShareButton(false);
        newsUIProperties.setAllowToCropImageOnCreateNewsArticle(false);
        newsUIProperties.setAllowToCropImageOnCreateNewsComment(false);
        newsUIProperties.setNewsDefaultDrawable(R.drawable.news_default_image);
        newsUIProperties.setShowEmptyListButton(false);
        return newsUIProperties;
    }

    @Override
    public NewsUIProperties getNewsArticleUIProperties(Context context, long featureId) {
        NewsUIProperties newsUIProperties = getNewsArticleUIProperties();
        newsUIProperties.setShowAllTab(false);
        return newsUIProperties;
    }

    /**
     * Reactions are shown only for news or groups feeds whose source enables them by default.
     * Actions (liking or commenting from details) additionally need access: group feeds need a
     * private feed or Yammer access, news feeds need Sharepoint access. For any other feed both
     * flags are false.
     */
    @Override
    public NewsUIProperties getNewsArticleUIProperties(Context context, BINewsSource news) {
        ApplicationController applicationController = ApplicationController.getInstance();
        Resources resources = context.getResources();
        int featureId_Groups = resources.getInteger(R.integer.feed_groups_id);
        int featureId_News = resources.getInteger(R.integer.feed_news_id);

        boolean reactionsEnabled = (news.getFeatureId() == featureId_News || news.getFeatureId() == featureId_Groups) && news.areReactionsEnabledByDefault();
        boolean actionsEnabled = reactionsEnabled;
        if (news.getFeatureId() == featureId_Groups) {
            // The source key values are parsed as JSON; a null result leaves the feed treated as
            // non-private.
            NewsSourceExtra extra = new Gson().fromJson(news.getKeyValues(), NewsSourceExtra.class);
            boolean isPrivateFeed = extra != null && extra.index == 3; //private group index = 3.
            boolean hasYammerAccess = applicationController.getYammerApplicationHandler().hasAccessToYammerUrl(null);
            // Actions can never be enabled when reactions are disabled, because both branches
            // combine with reactionsEnabled.
            actionsEnabled = (isPrivateFeed || hasYammerAccess) && reactionsEnabled;
        } else if (news.getFeatureId() == featureId_News) {
            actionsEnabled = applicationController.getSharepointApplicationHandler().hasAccessToSharepointUrl(null) && reactionsEnabled;
        }

        // The base properties come from the shared configuration, and the per-source changes below
        // are applied after them.
        NewsUIProperties newsUIProperties = getNewsArticleUIProperties();
        newsUIProperties.setShowAllTab(false);
        newsUIProperties.setImageAspectRatio(null);

        newsUIProperties.setShowDetailsLikesInfo(reactionsEnabled);
        newsUIProperties.setShowListLikeAction(reactionsEnabled);
        newsUIProperties.setShowListLikeCount(reactionsEnabled);

        // Like and comment actions in details follow actionsEnabled, while counts and info follow
        // reactionsEnabled, so users without access still see counts.
        newsUIProperties.setShowDetailsLikeAction(actionsEnabled);
        newsUIProperties.setShowDetailsLikeCount(reactionsEnabled);
        newsUIProperties.setShowDetailsCommentsInfo(reactionsEnabled);

        newsUIProperties.setShowListCommentAction(reactionsEnabled);
        // The list comment count is always hidden, whatever the reaction setting.
        newsUIProperties.setShowListCommentCount(false);

        newsUIProperties.setShowDetailsCommentAction(actionsEnabled);
        newsUIProperties.setShowDetailsCommentCount(reactionsEnabled);

        return newsUIProperties;
    }

    @Override
    public BaseArticleListViewHolder getArticleViewHolder(@NonNull ViewGroup parent, @NonNull Realm realm, ICategoryColorProvider categoryColorProvider, boolean showBottomSpacings, boolean isFirstItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.modern_news_list_row, parent, false);
        return new PandoraNewsViewHolder(parent, view, realm, categoryColorProvider);
    }

    /**
     * Group articles pick their details screen from the source index, Sharepoint articles get
     * their own screen, and everything else uses the default one. The group check runs first, so a
     * group article never reaches the Sharepoint check.
     */
    @Override
    public Class<? extends AbstractNewsDetailsActivity> getNewsDetailsActivity(BINewsArticle article) {
        //check if is a group article
        if (article.getFeatureId() == ApplicationController.getInstance().getApplicationContext().getResources().getInteger(R.integer.feed_groups_id)) {
            // A source whose key values parse to null is treated as a public group and opens the
            // Yammer screen.
            NewsSourceExtra extra = new Gson().fromJson(article.getSource().getKeyValues(), NewsSourceExtra.class);
            boolean isPrivateFeed = extra != null && extra.index == 3; //private group index = 3.
            return isPrivateFeed ? PrivateGroupsNewsDetailsActivity.class : YammerNewsDetailsActivity.class;
            //check if is a sharepoint article
        } else if (Utils.isSharepointArticle(article)) {
            return SharepointNewsDetailsActivity.class;
        } else {
            return PandoraNewsDetailsActivity.class;
        }
    }

    /**
     * Share a pandora news article
     *
     * @param appCompatActivity The calling activity
     * @param article           the pandora article which we want to share.
     */
    @Override
    public void shareArticle(AppCompatActivity appCompatActivity, BINewsArticle article) {
        //do nothing since we don't need to show the share button anyway
    }

    @Override
    public void displayEditActionSheet(AppCompatActivity appCompatActivity, BINewsArticle article) {
        // The tag passed to show identifies the sheet in the fragment manager.
        EditDeleteBottomSheetFragment fragment = EditDeleteBottomSheetFragment.getInstance(article);
        fragment.show(appCompatActivity.getSupportFragmentManager(), "EditDeleteBottomSheetFragment");
        fragment.setCancelable(true);
    }

    /**
     * The order by conditions which are used to order the list of the news articles.
     */
    @Override
    protected List<OrderByConditionRequest> getOrderByConditions(@NonNull NewsCategoryDTO categoryDTO) {
        return orderByConditionRequests;
    }

    /**
     * This will be called if the notification settings have been changed
     *
     * @param context - {@link Context} context
     * @return if the refresh was successful
     */
    @Override
    public boolean onChangedNotificationsSettings(Context context) {
        return NotificationManagerUtils.performTokenRefresh(context);
    }

    /**
     * @return the ad brand
     */
    @Override
    public String getAdBrand() {
        return UserPreferences.getInstance().getAdBrand();
    }

    /**
     * Stores whether the brand theme should be reset.
     */
    @Override
    public void setResetBrandTheme(boolean resetBrandTheme) {
        UserPreferences.getInstance().setResetBrandTheme(resetBrandTheme);
    }

    /**
     * This method is used to know which newsListFragment is initialized
     * for the current category.
     *
     * @return Custom news list fragment
     */
    @Override
    public <T extends NewsListFragment> T getNewsListFragmentInstance(@NonNull NewsCategoryDTO categoryDto) {
        // This is an unchecked cast, and the same fragment type is returned for every category; a
        // caller expecting another subclass gets a ClassCastException.
        return (T) new PandoraNewsListFragment();
    }

    /**
     * @return the reaction entityType which should be used for the news entity in reactions
     */
    @Override
    public String getReactionEntityTypeNews(BINewsArticle article) {
        //check if is a group article
        if (article.getFeatureId() == ApplicationController.getInstance().getApplicationContext().getResources().getInteger(R.integer.feed_groups_id)) {
            return "YammerStandardNews";
            //check if is a sharepoint article
        } else if (Utils.isSharepointArticle(article)) {
            return "SharepointStandardNews";
        }
        return super.getReactionEntityTypeNews(article);
    }

    /**
     * @return the reaction entityType which should be used for the comment entity in reactions
     */
    @Override
    public String getReactionEntityTypeComment(BINewsArticle article) {
        //check if is a group article
        if (article.getFeatureId() == ApplicationController.getInstance().getApplicationContext().getResources().getInteger(R.integer.feed_groups_id)) {
            return "YammerStandardComment";
        } else if (Utils.isSharepointArticle(article)) {
            //check if is a sharepoint article
            return "SharepointStandardComment";
        }
        return super.getReactionEntityTypeComment(article);
    }

    @Override
    public boolean getNewsSubscriptionHideCategory() {
        return true;
    }

    @Override
    public boolean getNewsSubscriptionHideDisabledEntries() {
        return true;
    }
}
