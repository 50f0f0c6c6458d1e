package dk.alririo.pandora.notifications.model;

import java.io.Serializable;

/**
 * This model is to be used to trigger pushes
 * to users when some one comments on the idea
 */
public class NewCommentOnUsersOwnIdea implements Serializable {

    /**
     * Both ids are primitive longs, so a payload missing either field leaves it at 0 rather than
     * null.
     */
    public long ideaId;
    public long reactionId;

}
