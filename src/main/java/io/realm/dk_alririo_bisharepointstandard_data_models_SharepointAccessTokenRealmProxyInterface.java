/*
 * Declares get/set pairs for a stored access token. It holds the token String, three long time
 * values (created, authorized, expires) and the owning user's id as a plain long.
 */
package io.realm;

public interface dk_alririo_bisharepointstandard_data_models_SharepointAccessTokenRealmProxyInterface {
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public long realmGet$authorizedAt();
    public void realmSet$authorizedAt(long value);
    public long realmGet$expiresAt();
    public void realmSet$expiresAt(long value);
    public long realmGet$userId();
    public void realmSet$userId(long value);
}
