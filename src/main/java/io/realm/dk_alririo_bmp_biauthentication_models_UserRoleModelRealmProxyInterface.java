/*
 * A pair of Realm proxy accessors that read and write a user role's name.
 */
package io.realm;

/**
 * Accessor contract for a user role, identified by its name.
 */
public interface dk_alririo_bmp_biauthentication_models_UserRoleModelRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
}
