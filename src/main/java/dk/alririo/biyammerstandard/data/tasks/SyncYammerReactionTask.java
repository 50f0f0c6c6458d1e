/*
 * Resyncs the reactions of one article thread through YammerSyncManager and returns true when that
 * call completes without throwing. The constructor sets all three inputs, and the setters let a
 * caller change them before the task runs. The context is read from the application controller
 * when the task is constructed.
 */
package dk.alririo.biyammerstandard.data.tasks;

import android.content.Context;

import dk.alririo.biyammerstandard.data.YammerSyncManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

public class SyncYammerReactionTask
        extends SingleUseCase<Boolean> {

    private String articleGuid;
    private long articleServerId;
    private boolean yammerPrivateGroup;
    private Context context = BaseApplicationController.getInstance().getApplicationContext();

    public SyncYammerReactionTask(long articleServerId, String articleGuid, boolean yammerPrivateGroup) {
        this.articleGuid = articleGuid;
        this.articleServerId = articleServerId;
        this.yammerPrivateGroup = yammerPrivateGroup;
    }

    /**
     * The setters only have an effect if they are called before executeTask reads the fields.
     */
    public void setArticleServerId(long articleServerId) {
        this.articleServerId = articleServerId;
    }

    public void setArticleGuid(String articleGuid) {
        this.articleGuid = articleGuid;
    }

    public void setYammerPrivateGroup(boolean yammerPrivateGroup) {
        this.yammerPrivateGroup = yammerPrivateGroup;
    }

    @Override
    protected Boolean executeTask() throws Exception {

        YammerSyncManager.syncReactionsForThread(
                context, articleServerId, articleGuid, yammerPrivateGroup);
        return true;
    }
}
