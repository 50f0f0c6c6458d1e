/*
 * Posts a reaction as a comment on the SharePoint article with the given id and emits true when
 * the call returns. Its inputs are final, so each comment needs a new task instance.
 */
package dk.alririo.bisharepointstandard.data.tasks;

import android.content.Context;

import dk.alririo.bireactions.services.model.reaction.ReactionDTO;
import dk.alririo.bisharepointstandard.data.SharepointSyncManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

public class SaveSharepointCommentTask extends SingleUseCase<Boolean> {

    private final Context context = BaseApplicationController.getInstance().getApplicationContext();
    private final String sharepointApiBaseUrl;
    private final String articleGuid;
    private final ReactionDTO reactionDTO;

    public SaveSharepointCommentTask(String sharepointApiBaseUrl, String articleGuid, ReactionDTO reactionDTO) {
        this.sharepointApiBaseUrl = sharepointApiBaseUrl;
        this.articleGuid = articleGuid;
        this.reactionDTO = reactionDTO;
    }

    @Override
    protected Boolean executeTask() throws Exception {
        // Errors propagate as exceptions and false is never returned, so callers must treat an
        // error, not the value, as failure.
        SharepointSyncManager.saveComment(context, sharepointApiBaseUrl, articleGuid, reactionDTO);
        return true;
    }

}
