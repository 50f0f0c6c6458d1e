/*
 * Keeps the who-reacted list for one entity and loads it in pages through
 * GetWhoReactedForEntityTask. setData must be called before the first load, because the task is
 * built from those fields once and then reused. Each load first publishes LOADING. The subscriber
 * then sets canLoadMore and passes the page to onFinishedLoading, which grows the private likedBy
 * list and publishes a copy as SUCCESS. loadNextPage starts a load only while canLoadMore is true,
 * and it clears the flag first, so repeated scroll callbacks start one request at a time.
 */
package dk.alririo.bireactionstandardutils.ui.likesList;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import dk.alririo.bireactions.services.model.reaction.WhoReactedDTO;
import dk.alririo.bireactionstandardutils.tasks.GetWhoReactedForEntityTask;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.liveData.Resource;
import dk.alririo.common.views.BaseAndroidViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the people who reacted to an entity, page by page; subclasses load from other sources by
 * overriding loadWhoReactedList.
 */
public class WhoReactedListViewModel extends BaseAndroidViewModel {

    /**
     * Observed by the screen. It holds LOADING, ERROR, or SUCCESS with a copy of all items loaded
     * so far.
     */
    protected final MutableLiveData<Resource<List<WhoReactedDTO>>> likedByLiveData = new MutableLiveData<>();
    /**
     * Starts false, so no paging happens until a full page has arrived.
     */
    protected final MutableLiveData<Boolean> canLoadMore = new MutableLiveData<>(false);
    private final List<WhoReactedDTO> likedBy = new ArrayList<>();

    protected long featureId;
    protected Long entityId;
    protected String entityType;
    protected String reactionType;

    /**
     * Page counter starting at 0. Only page 0 makes onFinishedLoading drop the earlier entries.
     */
    protected int pageToLoad = 0;
    /**
     * Unpaged by default: the reactions service sends the whole list in one response.
     */
    protected int itemsPerPage = Integer.MAX_VALUE;
    protected GetLikedBySubscriber likedBySubscriber;
    private GetWhoReactedForEntityTask getWhoReactedForEntityTask;

    @Inject
    public WhoReactedListViewModel(Application application) {
        super(application);
    }

    public void setData(long featureId, Long entityId, String entityType, String reactionType) {
        this.featureId = featureId;
        this.entityId = entityId;
        this.entityType = entityType;
        this.reactionType = reactionType;
    }

    public MutableLiveData<Resource<List<WhoReactedDTO>>> getLikedByLiveData() {
        return likedByLiveData;
    }

    public MutableLiveData<Boolean> getCanLoadMore() {
        return canLoadMore;
    }

    public void loadWhoReactedList() {
        likedByLiveData.setValue(Resource.loading());
        if (getWhoReactedForEntityTask == null) {
            getWhoReactedForEntityTask = new GetWhoReactedForEntityTask(featureId, entityId, entityType, reactionType);
        }
        // Disposing the old subscriber makes its late onSuccess return early, so a replaced
        // request cannot overwrite the list.
        if (likedBySubscriber != null) {
            likedBySubscriber.dispose();
        }
        likedBySubscriber = new GetLikedBySubscriber();
        getWhoReactedForEntityTask.execute(likedBySubscriber);
    }

    public void loadNextPage() {
        if (Boolean.TRUE.equals(canLoadMore.getValue())) {
            canLoadMore.setValue(false);
            pageToLoad++;
            loadWhoReactedList();
        }
    }

    /**
     * The first page replaces the list, later pages are added to it.
     */
    protected void onFinishedLoading(List<WhoReactedDTO> page) {
        // Page 0 is a fresh load, so earlier entries are dropped. A null page simply republishes
        // the current list.
        if (pageToLoad == 0) {
            likedBy.clear();
        }
        if (page != null) {
            likedBy.addAll(page);
        }
        // Publishes a copy, so observers never hold the list this class keeps adding to.
        likedByLiveData.setValue(Resource.success(new ArrayList<>(likedBy)));
    }

    public class GetLikedBySubscriber extends DefaultSingleSubscriber<List<WhoReactedDTO>> {

        @Override
        public void onSuccess(List<WhoReactedDTO> likedBy) {
            // Results for a request replaced by a newer one are ignored.
            if (isDisposed()) {
                return;
            }
            // A full page means there may be more.
            canLoadMore.setValue(likedBy != null && likedBy.size() >= itemsPerPage);
            onFinishedLoading(likedBy);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Publishes only the message. likedBy and pageToLoad are left unchanged, and
            // canLoadMore keeps any false set by loadNextPage.
            likedByLiveData.setValue(Resource.error(e.getMessage()));
        }
    }
}
