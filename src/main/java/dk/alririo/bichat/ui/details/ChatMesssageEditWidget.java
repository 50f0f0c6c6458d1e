/*
 * Adapts the shared text-reaction editor for chat: every argument passes through unchanged, and
 * media attachments are switched on.
 */
package dk.alririo.bichat.ui.details;

import android.view.View;

import dk.alririo.bireactionstandardutils.ui.TextReactionEditWidget;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseActivity;

/**
 * The message editor of a conversation: text with an optional picture from the camera or the gallery,
 * saved as one reaction on the conversation.
 */
public class ChatMesssageEditWidget extends TextReactionEditWidget {

    public ChatMesssageEditWidget(String entityType, String reactionType, View container, BaseActivity context,
                                  RealmProvider realmProvider, ReactionEditListener listener) {
        super(entityType, reactionType, container, context, realmProvider, listener);
        // Runs after the base constructor has set the widget up with the caller's container, Realm
        // provider and listener.
        setAllowReactionWithMedia(true);
    }
}
