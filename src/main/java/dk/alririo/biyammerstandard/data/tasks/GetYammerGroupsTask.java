/*
 * Single-run use case that fetches the group list by calling YammerSyncManager.getGroups with the
 * application context. The context is taken once, in the constructor, from the application
 * controller singleton.
 */
package dk.alririo.biyammerstandard.data.tasks;

import android.content.Context;

import dk.alririo.biyammerstandard.data.YammerSyncManager;
import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import java.util.ArrayList;

public class GetYammerGroupsTask extends SingleUseCase<ArrayList<YammerGroupDTO>> {

    private Context context;

    public GetYammerGroupsTask() {
        context =
                BaseApplicationController.getInstance().getApplicationContext();
    }

    /**
     * Any exception from getGroups is not caught here and passes on to the SingleUseCase base
     * class.
     */
    @Override
    protected ArrayList<YammerGroupDTO> executeTask() throws Exception {
        return YammerSyncManager.getGroups(context);
    }
}
