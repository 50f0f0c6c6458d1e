/*
 * Wraps the shared news list for this app so that liking or unliking an article is sent either to
 * SharePoint or to Yammer, depending on the kind of article. The factory methods put the category
 * and the business and solution ids into the fragment arguments. The fragment then swaps in its
 * own reaction handler. That inner handler decides the backend for each like and drives one of two
 * update tasks, which are stored on the fragment and reused from call to call. The fragment also
 * picks the empty-list message by whether a refresh is running.
 */
package dk.alririo.pandora.ui.articles;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.models.NewsSourceExtra;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.utils.BaseItemLikeReactionHandler;
import dk.alririo.bisharepointstandard.data.models.SharepointNewsSourceExtra;
import dk.alririo.bisharepointstandard.data.tasks.UpdateSharepointLikeTask;
import dk.alririo.biyammerstandard.data.tasks.UpdateYammerLikeTask;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.R;
import dk.alririo.pandora.utils.Utils;

public class PandoraNewsListFragment extends NewsListFragment {

    /**
     * Reads the default business and solution ids from the app's integer resources and passes them
     * to the three-argument factory.
     */
    public static PandoraNewsListFragment newInstance(NewsCategoryDTO newsCategory) {

        Resources resources =
                BaseApplicationController.getInstance().getApplicationContext().getResources();

        return newInstance(newsCategory,
                resources.getInteger(R.integer.businessId),
                resources.getInteger(R.integer.solutionId));
    }

    public static PandoraNewsListFragment newInstance(NewsCategoryDTO newsCategory, int businessId, int solutionId) {

        // The framework keeps fragment arguments when it recreates a fragment.
        // setRetainInstance(true) also keeps this same instance, and with it the cached like
        // tasks, across configuration changes.
        PandoraNewsListFragment fragment = new PandoraNewsListFragment();

        Bundle args = new Bundle();

        args.putSerializable("LIST_CATEGORY_KEY", newsCategory);
        args.putInt("NEWS_BUSINESS_ID_EXTRA", businessId);
        args.putInt("NEWS_SOLUTION_ID_EXTRA", solutionId);

        fragment.setArguments(args);
        fragment.setRetainInstance(true);

        return fragment;
    }

    /**
     * Each task is null until the first like of its kind. After that the same object is reused,
     * and every later call writes the new article's values through setters before it runs the task
     * again.
     */
    protected UpdateYammerLikeTask updateYammerLikeTask;
    protected UpdateSharepointLikeTask updateSharepointLikeTask;

    @Override
    protected void initNewsItemReactionHandler() {
        // Replacing the base handler sends likes and unlikes through the overrides in
        // PandoraNewsItemReactionHandler below.
        newsItemReactionHandler = new PandoraNewsItemReactionHandler(getContext(), realmProvider);
    }

    /**
     * Fetch the sharepoint api base url for this article
     * from its associated news source extra.
     *
     * @return sharepoint api base url, null if not found
     */
    private String getSharepointApiBaseUrl(BINewsArticle article) {
        String keyValues = article.getSource().getKeyValues();
        // Gson gives null for a null key-value string, and the null check below turns that into a
        // null URL. getSource() itself must not be null.
        SharepointNewsSourceExtra newsSourceExtra = new Gson().fromJson(keyValues, SharepointNewsSourceExtra.class);
        return newsSourceExtra != null ? newsSourceExtra.sharepointApiBaseUrl : null;
    }

    @Override
    protected void setEmptyListVisibility(boolean isListEmpty) {

        // While a refresh is running, the plain empty-list text is shown. Otherwise an empty list
        // is put down to disabled sources, and that message is shown instead.
        if (newsRefreshLayout.isRefreshing()) {
            emptyListView.setText(R.string.empty_article_list);
        } else {
            emptyListView.setText(R.string.empty_article_list_sources_disabled);
        }
        // The empty view and the list are always shown the opposite way round, so only one of them
        // is visible at a time.
        emptyListView.setVisibility(isListEmpty ? View.VISIBLE : View.GONE);
        newsRecyclerView.setVisibility(isListEmpty ? View.GONE : View.VISIBLE);

        setEmptyListButtonVisibility(isListEmpty);
    }

    /**
     * This is an inner class so that it can reach the fragment's cached tasks and the SharePoint
     * URL helper.
     */
    public class PandoraNewsItemReactionHandler extends NewsListFragment.NewsItemReactionHandler {

        public PandoraNewsItemReactionHandler(Context context, RealmProvider realmProvider) {
            super(context, realmProvider);
        }

        @Override
        public void saveLike(BINewsArticle article, Reaction reaction) {

            // SharePoint is checked first. Otherwise only an article whose feature id equals the
            // feed_groups_id resource goes to Yammer. Any other article is ignored and nothing is
            // saved.
            if (Utils.isSharepointArticle(article)) {
                updateSharepointLike(article, reaction, true);
            } else if (article.getFeatureId() == ApplicationController.getInstance().getApplicationContext().getResources().getInteger(R.integer.feed_groups_id)) {
                updateYammerLike(article, reaction, true);
            }
        }

        @Override
        public void deleteLike(BINewsArticle article, Reaction reaction) {

            // Takes the same route as saveLike, but passes didLike=false so the backend removes
            // the like.
            if (Utils.isSharepointArticle(article)) {
                updateSharepointLike(article, reaction, false);
            } else if (article.getFeatureId() == ApplicationController.getInstance().getApplicationContext().getResources().getInteger(R.integer.feed_groups_id)) {
                updateYammerLike(article, reaction, false);
            }
        }

        protected void updateSharepointLike(BINewsArticle article, Reaction reaction, boolean didLike) {

            BaseItemLikeReactionHandler.UpdateLikeSubscriber likeSubscriber =
                    new BaseItemLikeReactionHandler.UpdateLikeSubscriber(article.getServerId(), reaction, didLike);

            // An article whose source has no SharePoint base URL ends the call here, and no
            // request is sent.
            String sharepointApiBaseUrl = getSharepointApiBaseUrl(article);
            if (sharepointApiBaseUrl == null) {
                return;
            }

            // The setters in the else branch cover the same seven values as the constructor. So a
            // reused task carries nothing over from the previous article.
            if (updateSharepointLikeTask == null) {
                updateSharepointLikeTask = new UpdateSharepointLikeTask(
                        sharepointApiBaseUrl,
                        didLike,
                        article.getFeatureId(),
                        article.getServerId(),
                        dk.alririo.bisharepointstandard.Utils.getSharepointArticleId(article),
                        article.getSource().getServerId(),
                        Reaction.toDTO(reaction));
            } else {
                updateSharepointLikeTask.setSharepointApiBaseUrl(sharepointApiBaseUrl);
                updateSharepointLikeTask.setArticleServerId(article.getServerId());
                updateSharepointLikeTask.setArticleGuid(dk.alririo.bisharepointstandard.Utils.getSharepointArticleId(article));
                updateSharepointLikeTask.setDidLike(didLike);
                updateSharepointLikeTask.setParentReactionDTO(Reaction.toDTO(reaction));
                updateSharepointLikeTask.setArticleSourceId(article.getSource().getServerId());
                updateSharepointLikeTask.setFeatureId(article.getFeatureId());
            }

            // The subscriber is given the article's server id, the reaction and the like flag. It
            // receives the task's result.
            updateSharepointLikeTask.execute(likeSubscriber);
        }

        protected void updateYammerLike(BINewsArticle article, Reaction reaction, boolean didLike) {

            NewsSourceExtra newsSourceExtra =
                    new Gson().fromJson(article.getSource().getKeyValues(), NewsSourceExtra.class);

            // Only private group articles are liked here; others open the article details
            boolean isPrivateGroup = newsSourceExtra != null && newsSourceExtra.index == 3;
            if (!isPrivateGroup) {
                viewModel.openArticleDetails(article, "list");

                return;
            }

            // Disposes the subscriber from the previous Yammer like before a new one takes its
            // place. This way only the latest request's subscriber stays live.
            if (updateLikeSubscriber != null) {
                updateLikeSubscriber.dispose();
            }

            // The constructor and the seven setters set the same values: server id, like flag,
            // category, feature id, guid, source id and private-group flag.
            if (updateYammerLikeTask == null) {
                updateYammerLikeTask = new UpdateYammerLikeTask(
                        didLike,
                        article.getFeatureId(),
                        article.getServerId(),
                        article.getGuid(),
                        article.getSource().getServerId(),
                        article.getCategory(),
                        false);
            } else {
                updateYammerLikeTask.setArticleServerId(article.getServerId());
                updateYammerLikeTask.setDidLike(didLike);
                updateYammerLikeTask.setArticleCategory(article.getCategory());
                updateYammerLikeTask.setFeatureId(article.getFeatureId());
                updateYammerLikeTask.setArticleGuid(article.getGuid());
                updateYammerLikeTask.setArticleSourceId(article.getSource().getServerId());
                updateYammerLikeTask.setPrivateGroup(false);
            }

            // The subscriber is kept in a field so that the next Yammer like can dispose of it.
            updateLikeSubscriber =
                    new BaseItemLikeReactionHandler.UpdateLikeSubscriber(article.getServerId(), reaction, didLike);
            updateYammerLikeTask.execute(updateLikeSubscriber);
        }
    }
}
