package dk.alririo.pandora.notifications.model;

import java.io.Serializable;

/**
 * Has no fields; only the type carries meaning.
 */
public class UpdatesToFollowedIdeas implements Serializable {
    /**
     * This model is to be used for push notifications to users
     * where statuses inside followed ideas change
     */
}
