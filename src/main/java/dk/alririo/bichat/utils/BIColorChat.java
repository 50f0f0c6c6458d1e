/*
 * Exposes each chat-screen colour as a static int getter that calls the inherited getColorWithKey
 * with a key string and a second argument. The key is always the getter's own name written as a
 * string literal, so the lookup depends on that literal and not on the Java method name; renaming
 * one without the other makes them diverge. The second argument takes one of four forms in this
 * file: textColorPrimary, the hex string #FFFFFF, main_background or colorAccent. The class
 * declares no fields, so the getters share no state of their own.
 */
package dk.alririo.bichat.utils;

import dk.alririo.common.ui.themes.BIColor;

/**
 * Adds no fields or instance behaviour; every member is static, so callers go through the class
 * name rather than an instance.
 */
public class BIColorChat extends BIColor {

    /*
     * **********************************************************************
     * Open conversation window
     * **********************************************************************
     */

    public static int chatOpenConversationListNavigationBarIconUnreadMessageDotBackgroundColor() { return getColorWithKey("chatOpenConversationListNavigationBarIconUnreadMessageDotBackgroundColor", "textColorPrimary"); }

    /*
      * **********************************************************************
      * GRID
      * **********************************************************************
      */
    public static int chatConversationListParticipantNamesReadTextColor() { return getColorWithKey("chatConversationListParticipantNamesReadTextColor", "textColorPrimary"); }

    public static int chatConversationListParticipantNamesUnreadTextColor() { return getColorWithKey("chatConversationListParticipantNamesUnreadTextColor", "textColorPrimary"); }

    public static int chatConversationListMessageTimeReadTextColor() { return getColorWithKey("chatConversationListMessageTimeReadTextColor", "textColorPrimary"); }

    public static int chatConversationListMessageTimeUnreadTextColor() { return getColorWithKey("chatConversationListMessageTimeUnreadTextColor", "textColorPrimary"); }

    public static int chatConversationListMessagePreviewReadTextColor() { return getColorWithKey("chatConversationListMessagePreviewReadTextColor", "textColorPrimary"); }

    public static int chatConversationListMessagePreviewUnreadTextColor() { return getColorWithKey("chatConversationListMessagePreviewUnreadTextColor", "textColorPrimary"); }

    public static int chatConversationListUnreadMessageDotBackgroundColor() { return getColorWithKey("chatConversationListUnreadMessageDotBackgroundColor", "#FFFFFF"); }

    /*
     * **********************************************************************
     * Search for message and conversation
     * **********************************************************************
     */
    public static int chatSearchSectionHeaderBackgroundColor() { return getColorWithKey("chatSearchSectionHeaderBackgroundColor", "#FFFFFF"); }

    public static int chatSearchSectionHeaderIconColor() { return getColorWithKey("chatSearchSectionHeaderIconColor", "textColorPrimary"); }

    public static int chatSearchSectionHeaderTitleTextColor() { return getColorWithKey("chatSearchSectionHeaderTitleTextColor", "textColorPrimary"); }

    public static int chatSearchSectionHeaderLoadMoreTextColor() { return getColorWithKey("chatSearchSectionHeaderLoadMoreTextColor", "textColorPrimary"); }

    public static int chatSearchResultEntryTitleTextColor() { return getColorWithKey("chatSearchResultEntryTitleTextColor", "textColorPrimary"); }

    public static int chatSearchResultEntryTimestampTextColor() { return getColorWithKey("chatSearchResultEntryTimestampTextColor", "textColorPrimary"); }

    public static int chatSearchResultEntryDescriptionTextColor() { return getColorWithKey("chatSearchResultEntryDescriptionTextColor", "textColorPrimary"); }

    /*
     * **********************************************************************
     * Conversation messages
     * **********************************************************************
     */
    public static int chatConversationMessageHeaderParticipantNameTextColor() { return getColorWithKey("chatConversationMessageHeaderParticipantNameTextColor", "textColorPrimary"); }

    /**
     * Sits under the conversation-messages heading although its key names the select-people
     * screen; the section headings only group declarations and play no part in the lookup.
     */
    public static int chatSelectPeopleDescriptionTextColor() { return getColorWithKey("chatSelectPeopleDescriptionTextColor", "textColorPrimary"); }

    public static int chatConversationMessageSpeechBubblePostedByLoggedInUserBackgroundColor() { return getColorWithKey("chatConversationMessageSpeechBubblePostedByLoggedInUserBackgroundColor", "#FFFFFF"); }

    public static int chatConversationMessageSpeechBubblePostedByLoggedInUserTextColor() { return getColorWithKey("chatConversationMessageSpeechBubblePostedByLoggedInUserTextColor", "textColorPrimary"); }

    public static int chatConversationMessageSpeechBubblePostedByOtherUserBackgroundColor() { return getColorWithKey("chatConversationMessageSpeechBubblePostedByOtherUserBackgroundColor", "#FFFFFF"); }

    public static int chatConversationMessageSpeechBubblePostedByOtherUserTextColor() { return getColorWithKey("chatConversationMessageSpeechBubblePostedByOtherUserTextColor", "textColorPrimary"); }

    public static int chatConversationMessageTimestampTextColor() { return getColorWithKey("chatConversationMessageTimestampTextColor", "textColorPrimary"); }

    public static int chatConversationMessagePostedByTextColor() { return getColorWithKey("chatConversationMessagePostedByTextColor", "textColorPrimary"); }

    /*
     * **********************************************************************
     * Conversation message send bar
     * **********************************************************************
     */
    public static int chatConversationAddMessageBarBackgroundColor() { return getColorWithKey("chatConversationAddMessageBarBackgroundColor", "#FFFFFF"); }

    public static int chatConversationAddMessageTextInputBackgroundColor() { return getColorWithKey("chatConversationAddMessageTextInputBackgroundColor", "#FFFFFF"); }

    /**
     * The only getter that passes main_background, unlike the #FFFFFF given for the input's own
     * background.
     */
    public static int chatConversationAddMessageTextInputBorderColor() { return getColorWithKey("chatConversationAddMessageTextInputBorderColor", "main_background"); }

    public static int chatConversationAddMessageTextInputTextColor() { return getColorWithKey("chatConversationAddMessageTextInputTextColor", "textColorPrimary"); }

    public static int chatConversationAddMessageTextInputPlaceholderTextColor() { return getColorWithKey("chatConversationAddMessageTextInputPlaceholderTextColor", "textColorPrimary"); }

    public static int chatConversationAddMessageSendButtonBackgroundColor() { return getColorWithKey("chatConversationAddMessageSendButtonBackgroundColor", "#FFFFFF"); }

    public static int chatConversationAddMessageSendButtonTintColor() { return getColorWithKey("chatConversationAddMessageSendButtonTintColor", "textColorPrimary"); }

    public static int chatConversationAddMessageImageButtonBackgroundColor() { return getColorWithKey("chatConversationAddMessageImageButtonBackgroundColor", "#FFFFFF"); }

    public static int chatConversationAddMessageImageButtonTintColor() { return getColorWithKey("chatConversationAddMessageImageButtonTintColor", "textColorPrimary"); }

    /**
     * Together with the logged-in and other-user getters above, this gives three background/text
     * key pairs for speech bubbles: logged-in user, other user and inactive user.
     */
    public static int chatConversationMessageSpeechBubbleInactiveUserBackgroundColor() {
        return getColorWithKey("chatConversationMessageSpeechBubbleInactiveUserBackgroundColor", "#FFFFFF");
    }

    public static int chatConversationMessageSpeechBubbleInactiveUserTextColor() {
        return getColorWithKey("chatConversationMessageSpeechBubbleInactiveUserTextColor",
                "textColorPrimary");
    }

    /**
     * A separate key from the inactive-user bubble getters above, and the only getter here that
     * passes colorAccent.
     */
    public static int chatInactiveUserBackground() {
        return getColorWithKey("chatInactiveUserBackground", "colorAccent");
    }

    public static int chatInactiveUserText() {
        return getColorWithKey("chatInactiveUserText", "textColorPrimary");
    }

    /**
     * Declared after the send-bar block although its key belongs to search results; declaration
     * order has no effect on the lookup.
     */
    public static int chatSearchResultBackgroundColor() {
        return getColorWithKey("chatSearchResultBackgroundColor", "#FFFFFF");
    }


}
