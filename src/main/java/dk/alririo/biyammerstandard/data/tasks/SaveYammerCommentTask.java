/*
 * Sends one reaction's text and media URL as a comment on a Yammer thread, using the application
 * context taken when the task is built, and returns true if the call does not throw.
 */
package dk.alririo.biyammerstandard.data.tasks;

import android.content.Context;

import dk.alririo.bireactions.services.model.reaction.ReactionDTO;
import dk.alririo.biyammerstandard.data.YammerSyncManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

public class SaveYammerCommentTask extends SingleUseCase<Boolean>  {

    private final Context context = BaseApplicationController.getInstance().getApplicationContext();
    private final ReactionDTO reactionDTO;
    private final String articleGuid;
    private final Long groupId;


    public SaveYammerCommentTask(String articleGuid, Long groupId, ReactionDTO reactionDTO) {
        this.articleGuid = articleGuid;
        this.reactionDTO = reactionDTO;
        this.groupId = groupId;
    }

    @Override
    protected Boolean executeTask() throws Exception {
        // articleGuid must hold a decimal long; otherwise Long.parseLong throws
        // NumberFormatException and no comment is sent. A null reactionDTO also fails here.
        YammerSyncManager.saveYammerComment(context,
                Long.parseLong(articleGuid), groupId, reactionDTO.getText(), reactionDTO.getMediaUrl());

        return true;
    }
}
