package dk.alririo.pandora.notifications.model;

import java.io.Serializable;

/**
 * This model is to be used for push notifications to users
 * where statuses inside followed groups change
 */
public class UpdatesToFollowedIdeaGroups implements Serializable {

}
