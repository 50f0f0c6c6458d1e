/*
 * Exposes chat-screen fonts as static getters that return FontInfo from the inherited fontWithKey,
 * each passing its own name as the key string. Most use the one-argument form. Two pass a second
 * argument: null for the inactive-user label and BIFont.headlineFontInfo for the group-name label.
 * The class declares no fields, so the getters share no state of their own.
 */
package dk.alririo.bichat.utils;

import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.ui.themes.FontInfo;

public class BIFontChat extends BIFont {


    /**
     * Font keys are worded differently from the colour keys for the same element: this one says
     * ConversationName where the colour getters say ParticipantNames, so fonts and colours for
     * this text are configured under differently named entries.
     */
    public static FontInfo chatConversationListConversationNameReadFont() {
        return fontWithKey("chatConversationListConversationNameReadFont");
    }

    public static FontInfo chatConversationListConversationNameUnreadFont() { return fontWithKey("chatConversationListConversationNameUnreadFont"); }

    public static FontInfo chatConversationListMessageTimeReadFont() { return fontWithKey("chatConversationListMessageTimeReadFont"); }

    public static FontInfo chatConversationListMessageTimeUnreadFont() { return fontWithKey("chatConversationListMessageTimeUnreadFont"); }

    public static FontInfo chatConversationListMessagePreviewReadFont() { return fontWithKey("chatConversationListMessagePreviewReadFont"); }

    public static FontInfo chatConversationListMessagePreviewUnreadFont() { return fontWithKey("chatConversationListMessagePreviewUnreadFont"); }

    /**
     * Search fonts cover the section header's title and load-more text and the result entry's
     * title, timestamp and description. The header icon has a colour getter but no font getter.
     */
    public static FontInfo chatSearchSectionHeaderTitleFont() { return fontWithKey("chatSearchSectionHeaderTitleFont"); }

    public static FontInfo chatSearchSectionHeaderLoadMoreFont() { return fontWithKey("chatSearchSectionHeaderLoadMoreFont"); }

    public static FontInfo chatSearchResultEntryTitleFont() { return fontWithKey("chatSearchResultEntryTitleFont"); }

    public static FontInfo chatSearchResultEntryTimestampFont() { return fontWithKey("chatSearchResultEntryTimestampFont"); }

    public static FontInfo chatSearchResultEntryDescriptionFont() { return fontWithKey("chatSearchResultEntryDescriptionFont"); }

    /*
     * **********************************************************************
     * Conversation messages
     * **********************************************************************
     */
    public static FontInfo chatConversationMessageHeaderParticipantNameFont() { return fontWithKey("chatConversationMessageHeaderParticipantNameFont"); }

    /**
     * The logged-in, other-user and inactive-user bubble fonts use separate keys, matching the
     * three bubble colour pairs in the colour class.
     */
    public static FontInfo chatConversationMessageSpeechBubblePostedByLoggedInUserFont() { return fontWithKey("chatConversationMessageSpeechBubblePostedByLoggedInUserFont"); }

    public static FontInfo chatConversationMessageSpeechBubblePostedByOtherUserFont() { return fontWithKey("chatConversationMessageSpeechBubblePostedByOtherUserFont"); }

    public static FontInfo chatConversationMessageTimestampFont() { return fontWithKey("chatConversationMessageTimestampFont"); }

    public static FontInfo chatConversationMessagePostedByFont() { return fontWithKey("chatConversationMessagePostedByFont"); }

    public static FontInfo chatSelectPeopleDescriptionFont() { return fontWithKey("chatSelectPeopleDescriptionFont"); }

    /**
     * Breaks the Font suffix naming and, unlike its neighbours, calls the two-argument fontWithKey
     * with an explicit null second argument.
     */
    public static FontInfo chatInactiveUserLabel() { return fontWithKey("chatInactiveUserLabel", null); }

    /*
     * **********************************************************************
     * Conversation message send bar
     * **********************************************************************
     */
    public static FontInfo chatConversationAddMessageTextInputFont() { return fontWithKey("chatConversationAddMessageTextInputFont"); }

    public static FontInfo chatConversationAddMessageTextInputPlaceholderFont() { return fontWithKey("chatConversationAddMessageTextInputPlaceholderFont"); }

    public static FontInfo chatConversationAddMessageSendButtonFont() { return fontWithKey("chatConversationAddMessageSendButtonFont"); }

    public static FontInfo chatConversationAddMessageImageButtonFont() { return fontWithKey("chatConversationAddMessageImageButtonFont"); }

    public static FontInfo chatConversationMessageSpeechBubbleInactiveUserFont() { return fontWithKey("chatConversationMessageSpeechBubbleInactiveUserFont"); }

    /**
     * Supplies the inherited static BIFont.headlineFontInfo as the second argument, the only
     * getter here that hands over an existing FontInfo.
     */
    public static FontInfo chatCreateGroupNameLabel() { return fontWithKey("chatCreateGroupNameLabel", BIFont.headlineFontInfo); }
}
