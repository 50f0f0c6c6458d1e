/*
 * Declares get/set pairs for a stored average reaction value, keyed by entity id and entity type
 * plus a reaction type.
 */
package io.realm;

public interface dk_alririo_bireactions_model_EntityAverageReactionRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$entityId();
    public void realmSet$entityId(long value);
    public String realmGet$entityType();
    public void realmSet$entityType(String value);
    public String realmGet$reactionType();
    public void realmSet$reactionType(String value);
    /**
     * The average is held as a String, not a numeric type.
     */
    public String realmGet$average();
    public void realmSet$average(String value);
}
