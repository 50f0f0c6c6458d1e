/*
 * Holds the state for adding an article: a lazily opened Realm and the outcome of saving a blog
 * post to a Yammer group. saveBlogPost runs a save task whose subscriber publishes the task's
 * Boolean, or false on error, through blogSaved. A new save disposes the previous subscriber, so
 * only the latest save reports. The Realm is closed when the view model is cleared.
 */
package dk.alririo.biyammerstandard.ui.add;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.biyammerstandard.data.tasks.SaveYammerBlogTask;
import dk.alririo.bmp.binews.services.model.NewsArticleDTO;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseAndroidViewModel;

import io.realm.Realm;

import javax.inject.Inject;

public class AddYammerArticleViewModel extends BaseAndroidViewModel
{
    private Realm realm;
    private RealmProvider realmProvider;

    private MutableLiveData<Boolean> blogSaved;

    private SaveYammerBlogSubscriber saveYammerBlogSubscriber;
    private SaveYammerBlogTask saveYammerBlogTask;

    @Inject
    public AddYammerArticleViewModel(Application app)
    {
        super(app);
        blogSaved = new MutableLiveData<>();
    }

    public Realm getRealm() {
        return realm;
    }

    public RealmProvider getRealmProvider() {
        return realmProvider;
    }

    public void setRealmProvider(RealmProvider realmProvider) {
        this.realmProvider = realmProvider;
    }

    public MutableLiveData<Boolean> getBlogSaved() {
        return blogSaved;
    }

    @Override
    protected void onCleared()
    {
        super.onCleared();

        if(realm != null)
            realm.close();
    }

    public void initQueries()
    {
        // setRealmProvider must be called first, since realmProvider is otherwise null; a Realm
        // that has been closed is replaced with a fresh one rather than reused.
        if(realm == null || realm.isClosed())
            realm = realmProvider.getRealm();
    }

    public void saveBlogPost(YammerGroupDTO yammerGroup, NewsArticleDTO newsBlogArticle)
    {
        if(saveYammerBlogSubscriber != null)
            saveYammerBlogSubscriber.dispose();

        saveYammerBlogSubscriber = new SaveYammerBlogSubscriber();
        saveYammerBlogTask = new SaveYammerBlogTask(yammerGroup, newsBlogArticle);
        saveYammerBlogTask.execute(saveYammerBlogSubscriber);
    }

    protected final class SaveYammerBlogSubscriber extends DefaultSingleSubscriber<Boolean>
    {
        @Override
        public void onError(Throwable e)
        {
            super.onError(e);

            if(isDisposed())
                return;

            // An error is reported as false, the same as a save the task reports as unsuccessful,
            // so observers see only whether the post was saved.
            blogSaved.setValue(false);
        }

        @Override
        public void onSuccess(Boolean value)
        {
            if(isDisposed())
                return;

            blogSaved.setValue(value);
        }
    }
}
