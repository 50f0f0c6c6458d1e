/*
 * Declares getter and setter pairs for a conversation record, covering ids, a featureId,
 * timestamps, names, last-message data, a count of new messages, a deleted flag and a list of
 * participants. All numeric fields are primitive, so none of them can be null.
 */
package io.realm;

import dk.alririo.bichat.data.models.ContactItem;

public interface dk_alririo_bichat_data_models_ChatConversationRealmProxyInterface {
    public long realmGet$createdTimestamp();
    public boolean realmGet$deleted();
    public long realmGet$featureId();
    public String realmGet$foreignSystemId();
    public long realmGet$id();
    public String realmGet$lastMessageText();
    public long realmGet$lastMessageTimestamp();
    public String realmGet$name();
    public int realmGet$newMessagesCount();
    /**
     * Participants are held as a RealmList of ContactItem, and the matching setter replaces the
     * whole list instead of adding single entries.
     */
    public RealmList<ContactItem> realmGet$participants();
    public long realmGet$serverId();
    public String realmGet$topic();
    public long realmGet$updatedTimestamp();
    public void realmSet$createdTimestamp(long value);
    public void realmSet$deleted(boolean value);
    public void realmSet$featureId(long value);
    public void realmSet$foreignSystemId(String value);
    public void realmSet$id(long value);
    public void realmSet$lastMessageText(String value);
    public void realmSet$lastMessageTimestamp(long value);
    public void realmSet$name(String value);
    public void realmSet$newMessagesCount(int value);
    public void realmSet$participants(RealmList<ContactItem> value);
    public void realmSet$serverId(long value);
    public void realmSet$topic(String value);
    public void realmSet$updatedTimestamp(long value);
}
