/*
 * Declares get/set pairs for a stored user: ids, name, username, profile image URL and keyValues
 * as plain values, plus a list of Follower objects.
 */
package io.realm;

import dk.alririo.biideas.model.Follower;

public interface dk_alririo_biideas_model_UserRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$serverId();
    public void realmSet$serverId(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    /**
     * To-many link to Follower objects; each element is a separate Realm object, not an embedded
     * value.
     */
    public RealmList<Follower> realmGet$followers();
    public void realmSet$followers(RealmList<Follower> value);
    public String realmGet$profileImageUrl();
    public void realmSet$profileImageUrl(String value);
    public String realmGet$keyValues();
    public void realmSet$keyValues(String value);
}
