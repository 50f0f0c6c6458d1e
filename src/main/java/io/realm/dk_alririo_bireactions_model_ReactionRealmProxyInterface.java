/*
 * Declares get/set pairs for a stored reaction. It holds the target entity, feature, type, text
 * and media fields, a creating ReactionsUser, timestamps, an image aspect ratio, an optional
 * number and a sync flag. Through parentReaction, a reaction can link to another Reaction, so
 * reactions can form a chain.
 */
package io.realm;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactions.model.ReactionsUser;

public interface dk_alririo_bireactions_model_ReactionRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$serverId();
    public void realmSet$serverId(long value);
    /**
     * Boxed Long, so entityId and featureId may be null, unlike the primitive id and serverId.
     */
    public Long realmGet$entityId();
    public void realmSet$entityId(Long value);
    public String realmGet$entityType();
    public void realmSet$entityType(String value);
    public Long realmGet$featureId();
    public void realmSet$featureId(Long value);
    public String realmGet$reactionType();
    public void realmSet$reactionType(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$mediaType();
    public void realmSet$mediaType(String value);
    public String realmGet$mediaUrl();
    public void realmSet$mediaUrl(String value);
    public ReactionsUser realmGet$createdBy();
    public void realmSet$createdBy(ReactionsUser value);
    public long realmGet$createdTimestamp();
    public void realmSet$createdTimestamp(long value);
    public long realmGet$updatedTimestamp();
    public void realmSet$updatedTimestamp(long value);
    /**
     * Stored as a double.
     */
    public double realmGet$imageAspectRatio();
    public void realmSet$imageAspectRatio(double value);
    public long realmGet$userEditedTimestamp();
    public void realmSet$userEditedTimestamp(long value);
    /**
     * Self-link to another Reaction; the getter may return null when none is linked.
     */
    public Reaction realmGet$parentReaction();
    public void realmSet$parentReaction(Reaction value);
    /**
     * Boxed Integer, so number may be null.
     */
    public Integer realmGet$number();
    public void realmSet$number(Integer value);
    public boolean realmGet$syncIgnore();
    public void realmSet$syncIgnore(boolean value);
}
