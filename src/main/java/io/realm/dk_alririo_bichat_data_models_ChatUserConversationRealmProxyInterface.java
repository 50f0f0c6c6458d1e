/*
 * Declares getter and setter pairs for a record tying a userId to a conversationId, with its own
 * id, a serverId, an active flag and a keyValues string. All ids are primitive longs and cannot be
 * null.
 */
package io.realm;

public interface dk_alririo_bichat_data_models_ChatUserConversationRealmProxyInterface {
    public boolean realmGet$active();
    public long realmGet$conversationId();
    public long realmGet$id();
    public String realmGet$keyValues();
    public long realmGet$serverId();
    public long realmGet$userId();
    public void realmSet$active(boolean value);
    public void realmSet$conversationId(long value);
    public void realmSet$id(long value);
    public void realmSet$keyValues(String value);
    public void realmSet$serverId(long value);
    public void realmSet$userId(long value);
}
