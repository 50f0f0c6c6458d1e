/*
 * Supplies the chat module's app hooks. A change to chat notification settings triggers a push
 * token refresh and passes back its boolean result.
 */
package dk.alririo.pandora.standardHandlers;

import android.content.Context;

import dk.alririo.bichat.data.models.ChatConversation;
import dk.alririo.bichat.data.models.ContactItem;
import dk.alririo.bichat.interfaces.ChatStandardApplicationHandler;
import dk.alririo.pandora.notifications.NotificationManagerUtils;

import io.realm.RealmResults;

public class PandoraChatStandardHandler extends ChatStandardApplicationHandler {
    @Override
    public boolean onChangedNotificationsSettings(Context context) {
        return NotificationManagerUtils.performTokenRefresh(context);
    }

    @Override
    public String getConversationInactiveMessage(ChatConversation conversation, RealmResults<ContactItem> contacts) {
        // Null is returned for every conversation and contact list.
        return null;
    }
}
