package dk.alririo.pandora.notifications.model;

import java.io.Serializable;

/**
 * This model is to be used for push notifications to users
 * which owns ideas and receives new ratings
 */
public class NewRatingOnUsersOwnIdea implements Serializable {
    /**
     * Defaults to 0 when not set.
     */
    public long ideaId;
}
