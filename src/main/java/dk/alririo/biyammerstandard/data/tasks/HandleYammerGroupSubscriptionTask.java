/*
 * Joins or leaves a group for the signed-in user. It passes the group id, the user id from
 * YammerAuthHelper and the alreadyMember flag to YammerSyncManager.handleSubscription and returns
 * that call's Boolean result.
 */
package dk.alririo.biyammerstandard.data.tasks;

import android.content.Context;

import dk.alririo.biyammerstandard.data.YammerAuthHelper;
import dk.alririo.biyammerstandard.data.YammerSyncManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

public class HandleYammerGroupSubscriptionTask extends SingleUseCase<Boolean> {

    private Long groupId;
    private boolean alreadyMember;
    private Context context;

    public HandleYammerGroupSubscriptionTask(Long groupId, boolean alreadyMember) {
        this.groupId = groupId;
        this.alreadyMember = alreadyMember;
        context =
                BaseApplicationController.getInstance().getApplicationContext();
    }

    @Override
    protected Boolean executeTask() throws Exception {
        // The user id is read when the task runs, not when it is built, so it reflects the login
        // current at execution.
        return YammerSyncManager.handleSubscription(context, groupId, YammerAuthHelper.getInstance().getUserId(), alreadyMember);
    }
}
