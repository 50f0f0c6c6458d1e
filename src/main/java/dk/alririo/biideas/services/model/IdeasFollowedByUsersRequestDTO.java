package dk.alririo.biideas.services.model;

/**
 * The body of the ideas-followed-by-users request; the user and the flag travel in the path.
 */
public class IdeasFollowedByUsersRequestDTO {
}
