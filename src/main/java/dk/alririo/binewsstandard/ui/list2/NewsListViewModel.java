/*
 * Backs a news article list for one category. The view model opens a Realm and builds a live query
 * of that category's articles. It then runs network refreshes, page loads and new-data checks, and
 * reports their outcome through LiveData. Callers set the realm provider, the category and the
 * ids, then call initRealm, which builds the query. The three loading methods need a usable realm
 * and category, and otherwise post an error. All loads share articleLoadingData, whose loading
 * status blocks a second request until the first one ends. onFinishedLoading turns the returned
 * count into the canLoadMore flag. Clearing the view model closes the realm and disposes every
 * running request.
 */
package dk.alririo.binewsstandard.ui.list2;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.models.NewsSourceDTO;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.api.requests.FindRequest;
import dk.alririo.common.liveData.Resource;
import dk.alririo.common.liveData.SingleLiveEvent;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseAndroidViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import javax.inject.Inject;

public class NewsListViewModel extends BaseAndroidViewModel {

    protected int businessId;
    protected int solutionId;
    /**
     * Starts true and is set false by invalidateNewsQuery as soon as one of the category's sources
     * has its news setting disabled; nothing in this class sets it back to true.
     */
    protected boolean allSourcesEnabled = true;
    /**
     * Starts true so paging is allowed before the first load; onFinishedLoading then sets it from
     * the number of articles the last load returned.
     */
    protected final MutableLiveData<Boolean> canLoadMore = new MutableLiveData<>(true);
    /**
     * Set true by invalidateNewsQuery when any of the category's sources has reactions enabled by
     * default.
     */
    protected boolean shouldLoadReactions;
    /**
     * One-shot event carrying the clicked article together with the category name it was opened
     * from.
     */
    protected final SingleLiveEvent<Pair<BINewsArticle, String>> openNewsDetailsEvent = new SingleLiveEvent<>();
    /**
     * Shared status of all three loads; isLoadingData reads its loading state, and a null value
     * means no request has run yet.
     */
    protected final MutableLiveData<Resource> articleLoadingData = new MutableLiveData<>();
    protected final SingleLiveEvent<Boolean> displayNewDataEvent = new SingleLiveEvent<>();
    protected RealmProvider realmProvider;
    protected Realm realm;
    protected NewsCategoryDTO newsCategory;
    /**
     * Server ids of the category's sources, filled by setNewsCategory and used as the in-filter
     * for both the source query and the article query.
     */
    protected Long[] newsSourcesIds;
    /**
     * Live async results of the current query; stays null until invalidateNewsQuery runs with both
     * a realm and a category.
     */
    protected RealmResults<BINewsArticle> articlesToDisplay = null;
    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected final NewsRepository newsRepository = new NewsRepository();

    @Inject
    public NewsListViewModel(@NonNull Application application) {
        super(application);
    }

    public void setRealmProvider(RealmProvider realmProvider) {
        this.realmProvider = realmProvider;
    }

    public SingleLiveEvent<Pair<BINewsArticle, String>> getOpenNewsDetailsEvent() {
        return openNewsDetailsEvent;
    }

    public SingleLiveEvent<Boolean> getDisplayNewDataEvent() {
        return displayNewDataEvent;
    }

    public MutableLiveData<Resource> getArticleLoadingData() {
        return articleLoadingData;
    }

    public RealmResults<BINewsArticle> getArticlesToDisplay() {
        return articlesToDisplay;
    }

    public MutableLiveData<Boolean> getCanLoadMore() {
        return canLoadMore;
    }

    public NewsCategoryDTO getNewsCategory() {
        return newsCategory;
    }

    public void setNewsCategory(NewsCategoryDTO newsCategory) {
        this.newsCategory = newsCategory;
        if(newsCategory != null) {
            // When the category is null the ids are left as they were, so ids from an earlier
            // category stay in place.
            newsSourcesIds = newsCategory.sources.stream().map(NewsSourceDTO::getId).toArray(Long[]::new);
        }
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setSolutionId(int solutionId) {
        this.solutionId = solutionId;
    }

    public boolean getAllSourcesEnabled() {
        return allSourcesEnabled;
    }

    public void initRealm() {
        // A new realm and query are made only when there is no realm or it was closed, so repeated
        // calls keep the open instance; realmProvider must be set before the first call.
        if(realm == null || realm.isClosed()) {
            realm = realmProvider.getRealm();
            invalidateNewsQuery();
        }
    }

    public RealmProvider getRealmProvider() {
        return realmProvider;
    }

    public Realm getRealm() {
        return realm;
    }

    public void invalidateNewsQuery() {
        if(realm != null && newsCategory != null) {
            // check the category's sources for disabled sources and default-enabled reactions
            for (BINewsSource source : realm.where(BINewsSource.class).in("serverId", newsSourcesIds).findAll()) {
                if (!source.getNewsSettings().isSourceEnabled()) {
                    allSourcesEnabled = false;
                }
                if(source.areReactionsEnabledByDefault()) {
                    shouldLoadReactions = true;
                }
                // Stops early once both flags have left their defaults, since later sources can no
                // longer change either of them.
                if(shouldLoadReactions && !allSourcesEnabled) {
                    break;
                }
            }

            // Articles marked syncIgnore are left out, and only those belonging to the category's
            // feature are kept.
            RealmQuery<BINewsArticle> query = realm.where(BINewsArticle.class)
                    .equalTo("syncIgnore", false)
                    .equalTo("featureId", newsCategory.featureId);
            if(!TextUtils.isEmpty(newsCategory.name)) { // only named categories are limited to their sources
                query.in("source.serverId", newsSourcesIds);
            }
            applySortOrder(query);

            // findAllAsync returns at once and the results fill in later; being live results, they
            // follow later changes to the stored articles.
            articlesToDisplay = query.findAllAsync();
        }
    }

    /**
     * Hook for subclasses to change the ordering; the default sorts by sortOrder, lowest first.
     */
    protected void applySortOrder(RealmQuery<BINewsArticle> query) {
        query.sort("sortOrder", Sort.ASCENDING);
    }

    protected boolean canDoQueries() {
        return realm != null && !realm.isClosed() && newsCategory != null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops requests that are still running, so their callbacks no longer reach this
        // view model.
        if(realm != null) {
            realm.close();
        }
        disposables.dispose();
    }

    public void openArticleDetails(BINewsArticle clickedArticle, String categoryName) {
        // Clicks on articles that were deleted, or whose realm is closed, are ignored because
        // isValid is false for them.
        if(clickedArticle != null && clickedArticle.isValid()) {
            Pair<BINewsArticle, String> data = new Pair<>(clickedArticle, categoryName);
            openNewsDetailsEvent.setValue(data);
        }
    }


    public void refreshNewsArticles() {
        if(!canDoQueries()) {
            // The message embeds the current realm and category, so a null in either shows up in
            // it.
            articleLoadingData.setValue(Resource.error("Invalid data: realm " + realm + ", category: " + newsCategory));
        } else if(!isLoadingData()) {
            FindRequest request = ((INewsStandardApplication) BaseApplicationController.getInstance())
                    .getNewsStandardsApplicationHandler().getFindNewsRequest(newsCategory, 0, null);
            // Likes for the feature are refreshed first, and the article load starts only after
            // that completes. A failure in either step skips the rest and goes to
            // onGetNewsArticlesError. The empty error consumer in subscribe keeps RxJava from
            // raising an unhandled error, since doOnError has already reported it.
            disposables.add(
                    newsRepository.refreshLikesForUser(newsCategory.featureId)
                    .andThen(newsRepository.loadArticles(request, true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> articleLoadingData.setValue(Resource.loading()))
                    .doOnNext(this::onFinishedLoading)
                    .doOnError(this::onGetNewsArticlesError)
                    .subscribe(dl -> {}, e -> {})
            );
        }
    }

    public void loadMoreArticles() {
        if(!canDoQueries()) {
            articleLoadingData.setValue(Resource.error("Invalid data: realm " + realm + ", category: " + newsCategory));
        } else if(!isLoadingData()) {
            FindRequest request = ((INewsStandardApplication) BaseApplicationController.getInstance())
                    .getNewsStandardsApplicationHandler().getFindNewsRequest(newsCategory, articlesToDisplay.size(), null);
            disposables.add(
                    newsRepository.loadArticles(request, false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(d -> articleLoadingData.setValue(Resource.loading()))
                            .doOnNext(this::onFinishedLoading)
                            .doOnError(this::onGetNewsArticlesError)
                            .subscribe(dl -> {}, e -> {})
            );
        }
    }

    public void checkForNewData() {
        if(!canDoQueries()) {
            articleLoadingData.setValue(Resource.error("Invalid data: realm " + realm + ", category: " + newsCategory));
        } else if(!isLoadingData()) {
            FindRequest request = ((INewsStandardApplication) BaseApplicationController.getInstance())
                    .getNewsStandardsApplicationHandler().getFindNewsRequest(newsCategory, 0, 1);
            disposables.add(
                    newsRepository.checkForNewData(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess(b -> {
                                // Skips the event when a refresh or page load began while the
                                // check was running; errors from the check are dropped without
                                // touching articleLoadingData.
                                if (!isLoadingData()) {
                                    displayNewDataEvent.call();
                                }
                            })
                            .subscribe(b -> {}, e -> {})
            );
        }
    }

    public boolean isLoadingData() {
        return articleLoadingData.getValue() != null && articleLoadingData.getValue().getStatus().isLoading();
    }

    protected void onGetNewsArticlesError(Throwable e) {
        // Replacing the loading status with an error also ends the isLoadingData guard, so the
        // next request can start.
        articleLoadingData.setValue(Resource.error(e.getMessage()));
    }

    /**
     * loadedArticlesCount is the count passed back by the repository; zero means nothing more came, so paging
     * stops. Invalid results, e.g. after the realm closed, end as an error.
     */
    protected void onFinishedLoading(int loadedArticlesCount) {
        if(!articlesToDisplay.isValid()) {
            articleLoadingData.setValue(Resource.error("Invalid data"));
        } else {
            // With 12 articles returned, canLoadMore becomes true. With 0 it becomes false and
            // stays so until a later load returns articles. Either way the success status ends the
            // loading state.
            if (loadedArticlesCount > 0) {
                canLoadMore.setValue(true);
            } else {
                canLoadMore.setValue(false);
            }
            articleLoadingData.setValue(Resource.success(null));
        }
    }
}
