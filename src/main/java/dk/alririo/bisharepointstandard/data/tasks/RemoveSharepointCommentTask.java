/*
 * Deletes a comment in a SharePoint thread as a single-result use case and reports true once the
 * call returns. Setters can change the base URL, thread id and comment id before execution, so the
 * instance can be reused.
 */
package dk.alririo.bisharepointstandard.data.tasks;

import android.content.Context;

import dk.alririo.bisharepointstandard.data.SharepointSyncManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

public class RemoveSharepointCommentTask extends SingleUseCase<Boolean> {

    private Context context = BaseApplicationController.getInstance().getApplicationContext();
    private String sharepointApiBaseUrl;
    private String commentId;
    private String threadId;

    public RemoveSharepointCommentTask(String sharepointApiBaseUrl, String threadId, String commentId){

        this.sharepointApiBaseUrl = sharepointApiBaseUrl;
        this.commentId = commentId;
        this.threadId = threadId;
    }

    @Override
    protected Boolean executeTask() throws Exception {

        // The result is always true. A failure surfaces only as an exception thrown from this
        // call, never as false.
        SharepointSyncManager.removeComment(context, sharepointApiBaseUrl, threadId, commentId);

        return true;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void setSharepointApiBaseUrl(String sharepointApiBaseUrl) {
        this.sharepointApiBaseUrl = sharepointApiBaseUrl;
    }
}
