package dk.alririo.biideas.services.model;

/**
 * A user as the ideas service sends it: the same user object as the reactions service's, under the
 * name the ideas models import.
 */
public class UserDTO extends dk.alririo.bireactions.services.model.UserDTO {
}
