/*
 * Declares the single getter and setter that Realm uses for a permission's stored value string.
 */
package io.realm;

/**
 * Accessor contract for a news source permission, identified by its value.
 */
public interface dk_alririo_bmp_binews_model_PermissionModelRealmProxyInterface {
    public String realmGet$permissionValue();
    public void realmSet$permissionValue(String value);
}
