/*
 * Reuses NewsListViewModel's article list but routes every load (refresh, load more and the
 * new-data check) through loadPrivateGroupsNews, which runs one reusable
 * RefreshMultiplePrivateGroupsNewsTask. The task's result count or error comes back through
 * RefreshPrivateGroupsNewsSubscriber into the base class's onFinishedLoading or
 * onGetNewsArticlesError. articleLoadingData carries the loading and error states to the screen.
 */
package dk.alririo.biyammerstandard.ui.privateGroups;

import android.app.Application;

import androidx.annotation.NonNull;

import dk.alririo.binewsstandard.ui.list2.NewsListViewModel;
import dk.alririo.biyammerstandard.data.tasks.RefreshMultiplePrivateGroupsNewsTask;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.services.model.NewsSyncServiceBundle.REQUEST_ARTICLES_TYPE;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.liveData.Resource;

import io.realm.RealmQuery;
import io.realm.Sort;

import javax.inject.Inject;

/**
 * News list of the user's private Yammer groups: articles are loaded from Yammer (GraphQL) instead
 * of the backend, newest first.
 */
public class PrivateGroupsListViewModel extends NewsListViewModel {

    protected RefreshMultiplePrivateGroupsNewsTask refreshPrivateGroupsNewsTask;
    protected RefreshPrivateGroupsNewsSubscriber refreshPrivateGroupsNewsSubscriber;

    @Inject
    public PrivateGroupsListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void applySortOrder(RealmQuery<BINewsArticle> query) {
        // Newest first by the original publication date, replacing the base class's order for the
        // Realm query.
        query.sort("originalPubDate", Sort.DESCENDING);
    }

    @Override
    public void refreshNewsArticles() {
        loadPrivateGroupsNews(REQUEST_ARTICLES_TYPE.GET_UPDATES);
    }

    @Override
    public void loadMoreArticles() {
        loadPrivateGroupsNews(REQUEST_ARTICLES_TYPE.LOAD_MORE);
    }

    /**
     * Yammer has no cheap check for new messages, so this reloads the newest ones.
     */
    @Override
    public void checkForNewData() {
        loadPrivateGroupsNews(REQUEST_ARTICLES_TYPE.GET_UPDATES);
    }

    /**
     * Without a usable realm and category it only posts an error naming both. While a load is
     * running the call is dropped, not queued, so a refresh during a load more does nothing.
     */
    protected void loadPrivateGroupsNews(REQUEST_ARTICLES_TYPE requestType) {
        if (!canDoQueries()) {
            articleLoadingData.setValue(Resource.error("Invalid data: realm " + realm + ", category: " + newsCategory));
        } else if (!isLoadingData()) {
            if (refreshPrivateGroupsNewsTask == null) {
                refreshPrivateGroupsNewsTask = new RefreshMultiplePrivateGroupsNewsTask(getApplication(), newsCategory, requestType);
            } else {
                refreshPrivateGroupsNewsTask.setNewsCategory(newsCategory);
                refreshPrivateGroupsNewsTask.setRequestType(requestType);
            }
            refreshPrivateGroupsNewsSubscriber = new RefreshPrivateGroupsNewsSubscriber();
            // Loading is posted before execute so observers see it ahead of any result.
            articleLoadingData.setValue(Resource.loading());
            refreshPrivateGroupsNewsTask.execute(refreshPrivateGroupsNewsSubscriber);
        }
    }

    @Override
    protected void onCleared() {
        // Disposing first keeps a late result from reaching this view model after it is cleared.
        if (refreshPrivateGroupsNewsSubscriber != null) {
            refreshPrivateGroupsNewsSubscriber.dispose();
        }
        super.onCleared();
    }

    protected final class RefreshPrivateGroupsNewsSubscriber extends DefaultSingleSubscriber<Integer> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Only onCleared disposes this subscriber, so a disposed one belongs to a cleared view
            // model and its result is dropped.
            if (isDisposed()) {
                return;
            }
            onGetNewsArticlesError(e);
        }

        @Override
        public void onSuccess(Integer loadedArticlesCount) {
            if (isDisposed()) {
                return;
            }
            onFinishedLoading(loadedArticlesCount);
        }
    }
}
