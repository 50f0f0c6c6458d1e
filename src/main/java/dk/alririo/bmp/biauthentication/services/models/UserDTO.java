package dk.alririo.bmp.biauthentication.services.models;

/**
 * A user as the server refers to it (e.g. a group's owner).
 */
public class UserDTO extends AbstractDTO {
}
