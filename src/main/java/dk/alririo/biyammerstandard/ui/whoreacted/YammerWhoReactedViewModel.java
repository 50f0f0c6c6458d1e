/*
 * Loads the list of who reacted to a message or reply one page at a time, 50 entries per page,
 * publishing a loading state to the inherited likedByLiveData before each fetch.
 */
package dk.alririo.biyammerstandard.ui.whoreacted;

import android.app.Application;

import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListViewModel;
import dk.alririo.biyammerstandard.data.tasks.GetYammerLikedByTask;
import dk.alririo.common.liveData.Resource;

import javax.inject.Inject;

public class YammerWhoReactedViewModel extends WhoReactedListViewModel {

    @Inject
    public YammerWhoReactedViewModel(Application application) {
        super(application);
        this.itemsPerPage = 50;
    }

    protected GetYammerLikedByTask getYammerLikedByTask;

    @Override
    public void loadWhoReactedList() {
        likedByLiveData.setValue(Resource.loading());

        // The task is built once with entityId and reused for later pages; only its page number
        // changes.
        if (getYammerLikedByTask == null) {
            getYammerLikedByTask = new GetYammerLikedByTask(entityId, pageToLoad);
        } else {
            getYammerLikedByTask.setPage(pageToLoad);
        }

        // Disposing the previous subscriber first leaves only the newest one attached to results.
        if (likedBySubscriber != null) {
            likedBySubscriber.dispose();
        }
        likedBySubscriber = new GetLikedBySubscriber();

        getYammerLikedByTask.execute(likedBySubscriber);
    }
}
