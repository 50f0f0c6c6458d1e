/*
 * Plugs the private groups list into the shared NewsListFragment: when created, the fragment swaps
 * in PrivateGroupsListViewModel and a reaction handler whose like and unlike both go through
 * updateYammerLike. That method disposes the previous like's subscriber, fills one
 * UpdateYammerLikeTask kept on the fragment with values from the article, and runs it. As a result
 * only the newest like result reaches a live subscriber.
 */
package dk.alririo.biyammerstandard.ui.privateGroups;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.biyammerstandard.R;
import dk.alririo.biyammerstandard.data.tasks.UpdateYammerLikeTask;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.RealmProvider;

/**
 * News list of the user's private Yammer groups; likes go to Yammer.
 */
public class PrivateGroupsListFragment extends NewsListFragment {

    /**
     * Created on the first like and reused for every later one, with its values overwritten before
     * each run; it lives on the fragment, so every handler instance shares it.
     */
    protected UpdateYammerLikeTask updateYammerLikeTask;

    /**
     * Reads businessId and solutionId from the app's resources through the application singleton,
     * so BaseApplicationController must be set up before this is called.
     */
    public static PrivateGroupsListFragment newInstance(NewsCategoryDTO category) {
        Resources resources = BaseApplicationController.getInstance().getApplicationContext().getResources();
        PrivateGroupsListFragment fragment = new PrivateGroupsListFragment();
        Bundle args = new Bundle();
        // The keys NewsListFragment.initData reads back
        args.putSerializable("LIST_CATEGORY_KEY", category);
        args.putInt("NEWS_BUSINESS_ID_EXTRA", resources.getInteger(R.integer.businessId));
        args.putInt("NEWS_SOLUTION_ID_EXTRA", resources.getInteger(R.integer.solutionId));
        fragment.setArguments(args);
        // Keeps this fragment object, and with it updateYammerLikeTask, across configuration
        // changes.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    protected void initOnCreated() {
        viewModel = new ViewModelProvider(this).get(PrivateGroupsListViewModel.class);
    }

    @Override
    protected void initNewsItemReactionHandler() {
        newsItemReactionHandler = new PrivateGroupsItemReactionHandler(getContext(), realmProvider);
    }

    public class PrivateGroupsItemReactionHandler extends NewsListFragment.NewsItemReactionHandler {

        public PrivateGroupsItemReactionHandler(Context context, RealmProvider realmProvider) {
            super(context, realmProvider);
        }

        @Override
        public void saveLike(BINewsArticle article, Reaction reaction) {
            updateYammerLike(article, reaction, true);
        }

        @Override
        public void deleteLike(BINewsArticle article, Reaction reaction) {
            updateYammerLike(article, reaction, false);
        }

        /**
         * Example: liking article A creates the task with didLike true; unliking article B later
         * reuses it after the six setters replace every value taken from A, so nothing from A
         * leaks into B's request. article.getSource() must not be null here.
         */
        protected void updateYammerLike(BINewsArticle article, Reaction reaction, boolean didLike) {
            if (updateLikeSubscriber != null) {
                updateLikeSubscriber.dispose();
            }
            updateLikeSubscriber = new UpdateLikeSubscriber(article.getServerId(), reaction, didLike);
            if (updateYammerLikeTask == null) {
                updateYammerLikeTask = new UpdateYammerLikeTask(didLike, article.getFeatureId(), article.getServerId(),
                        article.getGuid(), article.getSource().getServerId(), article.getCategory(), true);
            } else {
                updateYammerLikeTask.setDidLike(didLike);
                updateYammerLikeTask.setFeatureId(article.getFeatureId());
                updateYammerLikeTask.setArticleServerId(article.getServerId());
                updateYammerLikeTask.setArticleGuid(article.getGuid());
                updateYammerLikeTask.setArticleSourceId(article.getSource().getServerId());
                updateYammerLikeTask.setArticleCategory(article.getCategory());
            }
            updateYammerLikeTask.execute(updateLikeSubscriber);
        }
    }
}
