/*
 * Declares get/set pairs for a stored user group: local and server ids, an element key, a name and
 * the owner user's id as a plain long.
 */
package io.realm;

public interface dk_alririo_bmp_biauthentication_models_UserGroupModelRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$serverId();
    public void realmSet$serverId(long value);
    public String realmGet$elementKey();
    public void realmSet$elementKey(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public long realmGet$ownerUserId();
    public void realmSet$ownerUserId(long value);
}
