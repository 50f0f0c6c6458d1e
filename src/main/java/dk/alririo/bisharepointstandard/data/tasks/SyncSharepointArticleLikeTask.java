/*
 * Refreshes an article's like state from SharePoint through the sync manager, passing both the
 * SharePoint article id and the local server id, then emits true. Setters allow the task to be
 * reused for another article before the next run.
 */
package dk.alririo.bisharepointstandard.data.tasks;

import android.content.Context;

import dk.alririo.bisharepointstandard.data.SharepointSyncManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

public class SyncSharepointArticleLikeTask extends SingleUseCase<Boolean> {
    private Context context = BaseApplicationController.getInstance().getApplicationContext();
    private String sharepointApiBaseUrl;
    private String articleGuid;
    private long articleServerId;

    public SyncSharepointArticleLikeTask(String sharepointApiBaseUrl, String articleGuid, long articleServerId){
        this.sharepointApiBaseUrl = sharepointApiBaseUrl;
        this.articleGuid = articleGuid;
        this.articleServerId = articleServerId;
    }

    public void setArticleServerId(long articleServerId) {
        this.articleServerId = articleServerId;
    }

    public void setArticleGuid(String articleGuid) {
        this.articleGuid = articleGuid;
    }

    public void setSharepointApiBaseUrl(String sharepointApiBaseUrl) {
        this.sharepointApiBaseUrl = sharepointApiBaseUrl;
    }

    @Override
    protected Boolean executeTask() throws Exception {

        // The argument order differs from the constructor's: here the server id comes before the
        // guid. Exceptions are not caught and fail the task.
        SharepointSyncManager.syncLikeStatus(context, sharepointApiBaseUrl, articleServerId, articleGuid);
        return true;
    }
}
