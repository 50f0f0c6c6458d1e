/*
 * Syncs the comments of a SharePoint article through the sync manager, keyed by the local server
 * id and the SharePoint article id, and emits true when the sync is done. Setters allow the same
 * task to be rerun for another article.
 */
package dk.alririo.bisharepointstandard.data.tasks;

import android.content.Context;

import dk.alririo.bisharepointstandard.data.SharepointSyncManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

public class SyncSharepointReactionTask extends SingleUseCase<Boolean> {

    private Context context = BaseApplicationController.getInstance().getApplicationContext();
    private String sharepointApiBaseUrl;
    private long articleServerId;
    private String sharepointArticleId;

    public SyncSharepointReactionTask(String sharepointApiBaseUrl, long articleServerId, String sharepointArticleId){

        this.sharepointApiBaseUrl = sharepointApiBaseUrl;
        this.articleServerId = articleServerId;
        this.sharepointArticleId = sharepointArticleId;
    }

    public void setSharepointApiBaseUrl(String sharepointApiBaseUrl) {
        this.sharepointApiBaseUrl = sharepointApiBaseUrl;
    }

    public void setArticleServerId(long articleServerId) {
        this.articleServerId = articleServerId;
    }

    public void setSharepointArticleId(String sharepointArticleId) {
        this.sharepointArticleId = sharepointArticleId;
    }

    @Override
    protected Boolean executeTask() throws Exception {

        // Nothing is caught here, so any error from the sync fails the task instead of producing
        // false.
        SharepointSyncManager.syncComments(context, sharepointApiBaseUrl, articleServerId, sharepointArticleId);

        return true;
    }
}
