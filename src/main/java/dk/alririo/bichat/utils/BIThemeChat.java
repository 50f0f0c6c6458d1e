/*
 * Reads two chat theme settings by key: a boxed Float bubble corner radius, and a profile-image
 * flag whose call also passes true.
 */
package dk.alririo.bichat.utils;

import dk.alririo.common.ui.themes.BITheme;

public class BIThemeChat extends BITheme{
    public static Float getChatConversationMessageSpeechBubbleCornerRadius() {
        return floatValueForKey("chatConversationMessageSpeechBubbleCornerRadius");
    }

    public static boolean getChatShowProfileImageInMessage() {
        return boolValueForKey("chatShowProfileImageInMessage", true);
    }

}
