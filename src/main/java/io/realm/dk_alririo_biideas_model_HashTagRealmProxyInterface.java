/*
 * Declares getter and setter pairs for a hashtag record: a title, ids, timestamps, a boxed
 * featureId that can be null, and a creator.
 */
package io.realm;

import dk.alririo.biideas.model.User;

public interface dk_alririo_biideas_model_HashTagRealmProxyInterface {
    /**
     * createdBy returns a linked User object, not a user id.
     */
    public User realmGet$createdBy();
    public long realmGet$createdTimestamp();
    public Long realmGet$featureId();
    public long realmGet$id();
    public long realmGet$serverId();
    public String realmGet$title();
    public long realmGet$updatedTimestamp();
    public void realmSet$createdBy(User value);
    public void realmSet$createdTimestamp(long value);
    public void realmSet$featureId(Long value);
    public void realmSet$id(long value);
    public void realmSet$serverId(long value);
    public void realmSet$title(String value);
    public void realmSet$updatedTimestamp(long value);
}
