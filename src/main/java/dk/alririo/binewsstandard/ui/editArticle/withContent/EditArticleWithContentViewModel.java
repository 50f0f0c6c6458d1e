/*
 * Backs an article editing screen. Saving runs the repository save on an IO thread and reports
 * loading, success or error through loadingData on the main thread. Empty content items are
 * stripped from the article when that save is subscribed. A separate lookup by feature id posts a
 * found source through a single-event holder. Both chains are kept in one CompositeDisposable,
 * which is disposed when the view model is cleared.
 */
package dk.alririo.binewsstandard.ui.editArticle.withContent;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.ui.blocks.ContentCreatorValidator;
import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.common.liveData.Resource;
import dk.alririo.common.liveData.SingleLiveEvent;
import dk.alririo.common.views.BaseAndroidViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class EditArticleWithContentViewModel extends BaseAndroidViewModel {
    @Inject
    protected NewsRepository repository;

    /**
     * Holds the state of the latest save, moving through loading and then either success with the
     * saved article or error with the exception message.
     */
    protected final MutableLiveData<Resource<BINewsArticle>> loadingData = new MutableLiveData<>();
    /**
     * Receives only successful lookups from checkSingleSourceAddArticleOn, each wrapped as a
     * success resource.
     */
    protected final SingleLiveEvent<Resource<BINewsSource>> singleSourceAddArticleOn = new SingleLiveEvent<>();
    protected final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public EditArticleWithContentViewModel(Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Cancels any save or lookup still running, so their callbacks no longer set values on
        // these holders after the view model is gone.
        disposables.dispose();
    }

    public MutableLiveData<Resource<BINewsArticle>> getLoadingData() {
        return loadingData;
    }

    public SingleLiveEvent<Resource<BINewsSource>> getSingleSourceAddArticleOn() {
        return singleSourceAddArticleOn;
    }

    /**
     * The same article object is filtered in place and then returned in the success resource, so
     * observers see the sanitized item list.
     */
    public void saveArticle(BINewsArticle article) {
        disposables.add(repository.saveArticle(article)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(e -> {
                    loadingData.setValue(Resource.loading());
                    sanitizeArticle(article);
                })
                .doOnComplete(() -> loadingData.setValue(Resource.success(article)))
                .doOnError(e -> loadingData.setValue(Resource.error(e.getMessage())))
                .subscribe(() -> { }, e -> { }));
    }

    /**
     * Only success is posted. There is no loading state, and errors are ignored.
     */
    public void checkSingleSourceAddArticleOn(int featureId) {
        // Each call adds another subscription, so repeated calls with the same feature id can post
        // the source more than once.
        disposables.add(repository.getSingleSourceAddArticleOn(featureId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(e -> singleSourceAddArticleOn.setValue(Resource.success(e)))
                .subscribe(e -> { }, e -> { }));
    }

    // Drops content items that the validator considers empty before saving
    protected void sanitizeArticle(BINewsArticle article) {
        // getItems must not return null here, or stream() throws before the save starts.
        List<ContentItemModel> items = article.getContentModel().getItems();

        // Replaces the list with a new filtered one, so three items with one empty becomes a
        // two-item list in the same order.
        article.getContentModel().setItems(items.stream()
                .filter(e -> !ContentCreatorValidator.isEmpty(e))
                .collect(Collectors.toList()));
    }
}
