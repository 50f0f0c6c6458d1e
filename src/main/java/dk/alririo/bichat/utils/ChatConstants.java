/*
 * Holds shared chat keys and flags, mostly final Strings used as identifiers.
 */
package dk.alririo.bichat.utils;

/**
 * This class defines the required constants for this module
 */
public class ChatConstants {

    public static final String GROUP_CHAT= "GROUP_CHAT";
    public static final String USER_ID_KEY = "USER_ID_KEY";
    public static final String SHOW_CONVERSATION_DETAILS= "SHOW_CONVERSATION_DETAILS";
    public static final String CONVERSATION_ID_KEY = "CONVERSATION_ID_KEY";
    /**
     * Its value is IDEAS_LIST_FEATURE_ID_KEY rather than its own name, so code matching the raw
     * string must use the value.
     */
    public static final String CHAT_LIST_FEATURE_ID_KEY = "IDEAS_LIST_FEATURE_ID_KEY";
    public static final String CONVERSATION_SERVER_ID_KEY = "CONVERSATION_SERVER_ID_KEY";
    public static final String CONVERSATION_STARTED_FROM_NOTIFICATION = "idea_started_from_notification";
    public static final String CONVERSATION_RECEIVED_MESSAGE_NOTIFICATION = "idea_received_comment_notification";
    /**
     * Likewise, its value is REACTION_SERVER_ID_KEY rather than its own name.
     */
    public static final String MESSAGE_SERVER_ID_KEY = "REACTION_SERVER_ID_KEY";
    /**
     * Not final, so any code can reassign this shared static at runtime.
     */
    public static boolean PRIVATE_GROUP = false;
    public static final int DEFAULT_SEARCH_USERS_SIZE = 15;
}
