/*
 * Holds shared constants: bundle and intent keys, entity and field names, group names, the hashtag
 * character, two request codes and analytics screen names. The private constructor means the class
 * is never instantiated.
 */
package dk.alririo.biideasstandard.utils;

public class IdeaConstants {
    public static final String IDEAS_LIST_FEATURE_ID_KEY = "IDEAS_LIST_FEATURE_ID_KEY";

    public static final String IDEA_GROUP_LOCAL_ID_KEY = "IDEA_GROUP_LOCAL_ID_KEY";

    public static final String IDEA_ID_KEY = "IDEA_ID_KEY";
    public static final String IDEA_GROUP_IDEAS = "Ideas";
    public static final String IDEA_GROUP_CHALLENGES = "Challenges";

    public static final String IDEA_STARTED_FROM_NOTIFICATION = "idea_started_from_notification";
    public static final String IDEA_RECEIVED_COMMENT_NOTIFICATION = "idea_received_comment_notification";
    public static final String FIELD_TITLE = "title";
    public static final String IDEA_ENTITY_BADGE_NAME = "ideaBadge";
    public static final String IDEA_ENTITY_GROUP_NAME = "ideaGroup";
    public static final String ENTITY_ID = "entityId";
    public static final String NO_TOPIC_BADGE_TITLE = "NO_TOPIC";

    /**
     * HashTagUtils compares only the first character of this string when it finds tags. It also
     * removes this string from a tag before passing it to the listener.
     */
    public static final String HASHTAG_CHAR = "#";

    public static final String IDEA_SERVER_ID_KEY = "IDEA_SERVER_ID_KEY";
    public static final String REACTION_SERVER_ID_KEY = "REACTION_SERVER_ID_KEY";

    /**
     * These two request codes are different ints, so callers can tell which screen a result came
     * from.
     */
    public static final int SHOW_IDEA_DETAILS = 31;
    public static final int SHOW_IDEA_FEATURE = 32;

    public static final String DELETED_ACTION = "DELETED_ACTION";

    // analytics tracking screen names
    public static final String TPA_SCREEN_SEARCH = "Search";
    public static final String TPA_SCREEN_CHALLENGE_DETAILS = "Challenge details";
    public static final String TPA_SCREEN_IDEA_DETAILS = "Idea details";
    public static final String TPA_SCREEN_ADD_IDEA = "Create Idea";
    public static final String TPA_SCREEN_EDIT_IDEA = "Edit Idea";
    public static final String TPA_SCREEN_ADD_CHALLENGE = "Create Challenge";
    public static final String TPA_SCREEN_EDIT_CHALLENGE = "Edit Challenge";
    public static final String TPA_SCREEN_RATING_DIALOG = "Rating Dialog";

    // ideas public page screen names
    public static final String TPA_SCREEN_CREATORS = "Creators";
    public static final String TPA_SCREEN_EVALUATED = "Evaluated";
    public static final String TPA_SCREEN_MY_STUFF = "My stuff";

    private IdeaConstants() {
        // hide public constructor
    }
}
