package dk.alririo.pandora.notifications.model;

import java.io.Serializable;

/**
 * This model is to be used to send out notifications for trophy unlocks
 */
public class NewProfileTrophy implements Serializable {
    /**
     * Defaults to 0 when not set.
     */
    public long trophyId;
}
