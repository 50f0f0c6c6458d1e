/*
 * Collects the current user's groups. It refreshes the user through
 * YammerSyncManager.updateYammerUserId, then joins the groups the user belongs to with the groups
 * still pending. An empty list is returned when no user comes back.
 */
package dk.alririo.biyammerstandard.data.tasks;

import dk.alririo.biyammerstandard.data.YammerSyncManager;
import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.biyammerstandard.data.dto.YammerUserDTO;
import dk.alririo.common.data.rx2.SingleUseCase;

import java.util.ArrayList;

public class GetYammerSubscribedGroupsTask extends SingleUseCase<ArrayList<YammerGroupDTO>> {

    @Override
    protected ArrayList<YammerGroupDTO> executeTask() throws Exception {
        ArrayList<YammerGroupDTO> yammerGroupDTOS = new ArrayList<>();

        YammerUserDTO yammerUserDTO = YammerSyncManager.updateYammerUserId();
        if (yammerUserDTO != null) {
            // Member groups come first and pending groups after them, each in the order given.
            yammerGroupDTOS.addAll(yammerUserDTO.groupMemberships);
            yammerGroupDTOS.addAll(yammerUserDTO.pendingGroupMemberships);
        }

        return yammerGroupDTOS;
    }
}
