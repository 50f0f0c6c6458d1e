/*
 * Serializable holder of a single idea id, with no behavior.
 */
package dk.alririo.biideasstandard.notifications.model;

import java.io.Serializable;

public class NewRatingOnUsersOwnIdea implements Serializable {
	public long ideaId;
}
