package dk.alririo.biappstandard.data.tasks;

import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

/**
 * Runs the startup sync of the standard application handler
 */
public class StartupSyncTask extends SingleUseCase<Boolean>
{
    /**
     * Runs the handler's startup sync; any exception it throws propagates from executeTask instead
     * of returning true.
     */
    @Override
    protected Boolean executeTask() throws Exception {
        StandardApplicationController.getInstance().getStandardApplicationHandler().doStartupSync();
        return true;
    }
}
