/*
 * Loads one page of users who liked a news article and turns them into WhoReactedDTO objects. It
 * looks up the stored article by server id in Realm and passes its guid to
 * YammerSyncManager.getWhoLikedList. It then copies each user's name, email and mugshot URL into a
 * result. setPage changes the page for the next run.
 */
package dk.alririo.biyammerstandard.data.tasks;

import android.content.Context;

import dk.alririo.bireactions.services.model.reaction.WhoReactedDTO;
import dk.alririo.biyammerstandard.data.YammerSyncManager;
import dk.alririo.biyammerstandard.data.dto.YammerUserDTO;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class GetYammerLikedByTask extends SingleUseCase<List<WhoReactedDTO>> {

    private Context context;
    /**
     * Zero-based page index, shifted by one when sent to the sync call.
     */
    private int page;
    private Long entityId;

    public GetYammerLikedByTask(Long entityId, int page) {
        this.page = page;
        context =
                BaseApplicationController.getInstance().getApplicationContext();
        this.entityId = entityId;
    }

    @Override
    protected List<WhoReactedDTO> executeTask() throws Exception {
        List<WhoReactedDTO> reactedDTOList = new ArrayList<>();
        // try-with-resources closes the Realm after the loop, so the article is read only while it
        // is open.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            // The article with this serverId must already be stored locally. Otherwise findFirst
            // yields null and getGuid cannot be called on it.
            final BINewsArticle baseNewsArticle = realm.where(BINewsArticle.class).equalTo("serverId", entityId).findFirst();
            // page 0 requests page 1 from getWhoLikedList, page 1 requests page 2, and so on.
            for (YammerUserDTO yammerUserDTO : YammerSyncManager.getWhoLikedList(context, baseNewsArticle.getGuid(), page + 1)) {
                WhoReactedDTO whoReactedDTO = new WhoReactedDTO();
                whoReactedDTO.setName(yammerUserDTO.fullName);
                // The user's email goes into the store field of the DTO.
                whoReactedDTO.setStore(yammerUserDTO.email);
                whoReactedDTO.setProfileImageUrl(yammerUserDTO.mugshotUrl);
                reactedDTOList.add(whoReactedDTO);
            }
        }
        return reactedDTOList;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
