/*
 * Empty Serializable type with no fields or behavior.
 */
package dk.alririo.biideasstandard.notifications.model;

import java.io.Serializable;

public class UpdatesToFollowedIdeaGroups implements Serializable {
}
