/*
 * Declares getter and setter pairs for one audit-trail entry: an event name and timestamp, a
 * linked User, a deleted flag, and several ids.
 */
package io.realm;

import dk.alririo.biideas.model.User;

public interface dk_alririo_biideas_model_IdeaAuditTrailRealmProxyInterface {
    public boolean realmGet$deleted();
    public String realmGet$eventName();
    public long realmGet$eventTimestamp();
    public Long realmGet$featureId();
    public long realmGet$id();
    /**
     * ideaId and featureId are boxed Longs and can be null, while id and serverId are primitive
     * and always hold a number.
     */
    public Long realmGet$ideaId();
    public long realmGet$serverId();
    public User realmGet$user();
    public void realmSet$deleted(boolean value);
    public void realmSet$eventName(String value);
    public void realmSet$eventTimestamp(long value);
    public void realmSet$featureId(Long value);
    public void realmSet$id(long value);
    public void realmSet$ideaId(Long value);
    public void realmSet$serverId(long value);
    public void realmSet$user(User value);
}
