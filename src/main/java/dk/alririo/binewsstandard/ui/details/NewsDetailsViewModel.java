/*
 * Holds the state behind a news details screen: the article it was opened with, whether the
 * current user may edit it, and a Realm opened on demand. refreshNewsArticle reloads the article
 * through NewsRepository on an io thread, optionally chains a reaction-properties refresh, and
 * reports loading, success with the returned id, or error through articleLoadingData. initRealm
 * and setCurrentArticle must both run before a refresh, or it reports an error at once. onCleared
 * closes the Realm and disposes all subscriptions.
 */
package dk.alririo.binewsstandard.ui.details;

import android.app.Application;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.liveData.Resource;
import dk.alririo.common.liveData.SingleLiveEvent;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseAndroidViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import javax.inject.Inject;

/**
 * Base view model for news details screens.
 */
public class NewsDetailsViewModel extends BaseAndroidViewModel {
    @Inject protected NewsRepository newsRepository;
    @Inject protected RealmProvider realmProvider;
    protected Realm realm;

    protected final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Also acts as the busy flag, since isLoadingData reads its last value.
     */
    protected final SingleLiveEvent<Resource<Long>> articleLoadingData = new SingleLiveEvent<>();

    /**
     * Article this was opened with. Not always up to date with server data
     */
    protected BINewsArticle currentArticle;
    /**
     * Set only in setCurrentArticle.
     */
    protected boolean isEditable;
    protected int solutionId;
    protected int businessId;

    @Inject
    public NewsDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    @CallSuper
    public Realm getRealm() {
        return realm;
    }

    public RealmProvider getRealmProvider() {
        return realmProvider;
    }
    public SingleLiveEvent<Resource<Long>> getArticleLoadingData() { return articleLoadingData; }

    public boolean isEditable() { return isEditable; }

    public BINewsArticle getCurrentArticle() {
        return currentArticle;
    }

    public void setCurrentArticle(BINewsArticle currentArticle) {
        this.currentArticle = currentArticle;
        // True only when creator id equals the current user id; an article created by user 42 is
        // editable only while getCurrentUserId() returns 42. A null article throws here.
        isEditable = currentArticle.getCreatedBy() == BaseApplicationController.getInstance().getCurrentUserId(); }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setSolutionId(int solutionId) {
        this.solutionId = solutionId;
    }

    public void initRealm() {
        // Opens a Realm only when none exists or the last one was closed, so repeated calls reuse
        // one open instance.
        if (realm == null || realm.isClosed()) {
            realm = realmProvider.getRealm();
        }
    }

    @CallSuper
    protected boolean canDoQueries() {
        // Overrides must call super so the Realm and article checks still apply.
        return realm != null && !realm.isClosed() && currentArticle != null;
    }

    public void refreshNewsArticle(boolean isNewsPublisher) {
        if (!canDoQueries()) {
            // The message includes both values so the log shows which one was missing or closed.
            articleLoadingData.setValue(Resource.error("Invalid data: realm " + realm + ", article: " + currentArticle));
            return;
        }

        // While a refresh is running, another call returns without starting a second request.
        if (isLoadingData()) {
            return;
        }
        long newsId = currentArticle.getServerId();
        long featureId = currentArticle.getFeatureId();

        Single<Long> articleSingle = newsRepository.loadArticle(newsId);
        if (isNewsPublisher) {
            // The reaction refresh runs after the load and passes the loaded id through, so
            // onFinishedLoading gets the same id on both paths; a failed reaction refresh fails
            // the whole refresh.
            articleSingle = articleSingle
                    .flatMap(loadedId -> refreshReactionsProperties(newsId, (int) featureId, loadedId).andThen(Single.just(loadedId)));
        }

        disposables.add(articleSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> articleLoadingData.setValue(Resource.loading()))
                .subscribe(this::onFinishedLoading, this::onGetNewsArticlesError));
    }

    /**
     * Refreshes the reaction properties of the article.
     *
     * @param newsId    id.
     * @param featureId feature.
     * @param loadedId  id of the loaded article.
     */
    @CallSuper
    protected Completable refreshReactionsProperties(long newsId, int featureId, Long loadedId) {
        // The repository takes the feature id first, then the news id.
        return newsRepository.refreshReactionsProperties(featureId, newsId, loadedId);
    }

    public boolean isLoadingData() {
        // False when no status was ever set, so this check never blocks the first refresh.
        return articleLoadingData.getValue() != null &&
                articleLoadingData.getValue().getStatus().isLoading();
    }

    @CallSuper
    protected void onGetNewsArticlesError(Throwable throwable) {
        articleLoadingData.setValue(Resource.error(throwable.getMessage()));
    }

    @CallSuper
    protected void onFinishedLoading(Long articleId) {
        articleLoadingData.setValue(Resource.success(articleId));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // realm is null when initRealm was never called.
        if(realm != null) {
            realm.close();
        }
        // dispose, unlike clear, makes the container dispose anything added later at once.
        disposables.dispose();
    }
}
