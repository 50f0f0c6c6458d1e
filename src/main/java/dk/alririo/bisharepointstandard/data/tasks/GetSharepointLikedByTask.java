/*
 * Fetches one page of users who liked a SharePoint thread or comment. It turns each user into a
 * reaction-list entry with their name, their email and a profile photo URL. The setters let one
 * instance be reused for another thread, comment or page before it runs again. The application
 * context is captured once, at construction.
 */
package dk.alririo.bisharepointstandard.data.tasks;

import android.content.Context;

import dk.alririo.bireactions.services.model.reaction.WhoReactedDTO;
import dk.alririo.bisharepointstandard.data.SharepointSyncManager;
import dk.alririo.bisharepointstandard.data.dto.SharepointUserDTO;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import java.util.ArrayList;
import java.util.List;

public class GetSharepointLikedByTask extends SingleUseCase<List<WhoReactedDTO>> {

    private final Context context;
    private String sharepointApiBaseUrl;
    private int page;
    private String threadId;
    private String commentId;


    public GetSharepointLikedByTask(String sharepointApiBaseUrl, String threadId, String commentId, int page) {

        this.page = page;
        this.context = BaseApplicationController.getInstance().getApplicationContext();
        this.sharepointApiBaseUrl = sharepointApiBaseUrl;
        this.threadId = threadId;
        this.commentId = commentId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSharepointApiBaseUrl(String sharepointApiBaseUrl) {
        this.sharepointApiBaseUrl = sharepointApiBaseUrl;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    @Override
    protected List<WhoReactedDTO> executeTask() throws Exception {
        List<WhoReactedDTO> result = new ArrayList<>();

        // Nothing here catches errors, so any exception from this call leaves executeTask and
        // fails the task.
        List<SharepointUserDTO> likedUsers = SharepointSyncManager.getWhoLikedList(context, sharepointApiBaseUrl, threadId, commentId, page);

        for (SharepointUserDTO like : likedUsers) {
            WhoReactedDTO whoLikedDTO = new WhoReactedDTO();
            whoLikedDTO.setName(like.getName());
            whoLikedDTO.setStore(like.getEmail());

            String profileImageURL = sharepointApiBaseUrl.split("/sites/")[0];
            profileImageURL += "/_layouts/15/userphoto.aspx?size=S&username=";
            profileImageURL += like.getEmail();

            whoLikedDTO.setProfileImageUrl(profileImageURL);

            result.add(whoLikedDTO);
        }

        return result;

    }
}
