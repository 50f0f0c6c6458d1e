/*
 * Loads the list of people who reacted to a SharePoint thread or comment, feeding results into the
 * inherited live data. It does this through one reusable GetSharepointLikedByTask. The setters
 * store the base URL, thread id and comment id, and each load copies the current values and the
 * inherited page number into the task.
 */
package dk.alririo.bisharepointstandard.ui.whoreacted;

import android.app.Application;

import dk.alririo.bireactions.services.model.reaction.WhoReactedDTO;
import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListViewModel;
import dk.alririo.bisharepointstandard.data.tasks.GetSharepointLikedByTask;
import dk.alririo.common.liveData.Resource;

import java.util.List;

import javax.inject.Inject;

public class SharepointWhoReactedViewModel extends WhoReactedListViewModel {


    protected GetSharepointLikedByTask getSharepointLikedByTask;
    private String sharepointApiBaseUrl;
    private String threadId;
    private String commentId;


    @Inject
    public SharepointWhoReactedViewModel(Application application) {
        super(application);
    }

    @Override
    public void loadWhoReactedList() {
        likedByLiveData.setValue(Resource.loading());
        // The task is built on the first load and then updated in place, so later loads pick up
        // changed ids without a new instance.
        if(getSharepointLikedByTask == null) {
            getSharepointLikedByTask = new GetSharepointLikedByTask(sharepointApiBaseUrl, threadId, commentId,
                    pageToLoad);
        } else {
            getSharepointLikedByTask.setThreadId(threadId);
            getSharepointLikedByTask.setCommentId(commentId);
            getSharepointLikedByTask.setSharepointApiBaseUrl(sharepointApiBaseUrl);
            getSharepointLikedByTask.setPage(pageToLoad);
        }
        // Disposing the previous subscriber makes any still-pending earlier result return early in
        // onSuccess, so only the latest load updates the list.
        if(likedBySubscriber != null) {
            likedBySubscriber.dispose();
        }
        likedBySubscriber = new SharepointGetLikedBySubscriber();

        getSharepointLikedByTask.execute(likedBySubscriber);
    }

    public void setSharepointApiBaseUrl(String sharepointApiBaseUrl) {
        this.sharepointApiBaseUrl = sharepointApiBaseUrl;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public class SharepointGetLikedBySubscriber extends GetLikedBySubscriber {

        @Override
        public void onSuccess(List<WhoReactedDTO> likedBy) {
            if(isDisposed()) {
                return;
            }
            // Every successful result is treated as the last page, so paging stops after one load.
            canLoadMore.setValue(false);
            onFinishedLoading(likedBy);
        }
    }
}
