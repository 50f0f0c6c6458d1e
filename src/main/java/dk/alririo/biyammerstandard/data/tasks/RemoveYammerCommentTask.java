/*
 * Deletes a comment through YammerSyncManager.removeComment and returns true once the call comes
 * back. A failure shows up as an exception, never as false.
 */
package dk.alririo.biyammerstandard.data.tasks;

import android.content.Context;

import dk.alririo.biyammerstandard.data.YammerSyncManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

public class RemoveYammerCommentTask extends SingleUseCase<Boolean> {

    private Context context;
    private Long commentId;

    public RemoveYammerCommentTask(long commentId) {
        this.commentId = commentId;
        context =
                BaseApplicationController.getInstance().getApplicationContext();
    }

    @Override
    protected Boolean executeTask() throws Exception {
        YammerSyncManager.removeComment(context, commentId);
        return true;
    }

    /**
     * Lets one task instance be reused for another comment; the new id applies on the next run.
     */
    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }
}
