/*
 * Declares get/set pairs for a stored user record used by reactions: ids, name, username, profile
 * image URL and keyValues. All are plain values, with no links.
 */
package io.realm;

public interface dk_alririo_bireactions_model_ReactionsUserRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$serverId();
    public void realmSet$serverId(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$profileImageUrl();
    public void realmSet$profileImageUrl(String value);
    public String realmGet$keyValues();
    public void realmSet$keyValues(String value);
}
