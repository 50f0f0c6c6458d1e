/*
 * Declares get/set pairs for a stored reaction count, keyed by entity id and entity type plus a
 * reaction type.
 */
package io.realm;

public interface dk_alririo_bireactions_model_EntityCountReactionRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$entityId();
    public void realmSet$entityId(long value);
    public String realmGet$entityType();
    public void realmSet$entityType(String value);
    public String realmGet$reactionType();
    public void realmSet$reactionType(String value);
    /**
     * Primitive int, so the count is never null.
     */
    public int realmGet$count();
    public void realmSet$count(int value);
}
