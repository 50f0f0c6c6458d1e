/*
 * Checks the Yammer token through YammerSyncManager and returns that call's boolean as the task
 * result, using the application context taken when the task is created.
 */
package dk.alririo.biyammerstandard.data.tasks;

import android.content.Context;

import dk.alririo.biyammerstandard.data.YammerSyncManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

public class TestTokenTask extends SingleUseCase<Boolean> {

    private Context context = BaseApplicationController.getInstance().getApplicationContext();


    @Override
    protected Boolean executeTask() throws Exception {
        return YammerSyncManager.testYammerToken(context);
    }
}
