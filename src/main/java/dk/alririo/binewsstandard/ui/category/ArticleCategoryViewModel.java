/*
 * Loads the news categories of one feature and publishes them as a LiveData resource for the
 * category screen to observe. loadNewsCategories starts a FetchNewsCategoriesTask with a
 * subscriber whose success callback wraps the list in a success Resource. Errors go only to the
 * default subscriber handling and set no value, so observers see successful results only. Each
 * call starts a new fetch and replaces the stored value when it succeeds.
 */
package dk.alririo.binewsstandard.ui.category;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.tasks.FetchNewsCategoriesTask;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.liveData.Resource;
import dk.alririo.common.views.BaseAndroidViewModel;

import java.util.List;

import javax.inject.Inject;

public class ArticleCategoryViewModel extends BaseAndroidViewModel {

    private final MutableLiveData<Resource<List<NewsCategoryDTO>>> newsCategoryItems = new MutableLiveData<>();

    @Inject
    public ArticleCategoryViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Resource<List<NewsCategoryDTO>>> getNewsCategoryItems() {
        return newsCategoryItems;
    }

    public void loadNewsCategories(int newsFeatureId) {
        // A new task and subscriber are created per call, so overlapping calls each deliver their
        // own result.
        new FetchNewsCategoriesTask(newsFeatureId).execute(new LoadQuestionsSubscriber());
    }

    private final class LoadQuestionsSubscriber extends DefaultSingleSubscriber<List<NewsCategoryDTO>> {
        @Override
        public void onSuccess(List<NewsCategoryDTO> data) {
            // setValue rather than postValue is used, so this callback has to arrive on the main
            // thread.
            newsCategoryItems.setValue(Resource.success(data));
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
        }
    }
}
