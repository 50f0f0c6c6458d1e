/*
 * Serializable holder for an idea id and a reaction id.
 */
package dk.alririo.biideasstandard.notifications.model;

import java.io.Serializable;

public class NewCommentOnUsersOwnIdea implements Serializable {
	public long ideaId;
	public long reactionId;
}
