/*
 * Declares getter and setter pairs for a featureId and two on/off flags, all primitive, so none of
 * them can be null.
 */
package io.realm;

public interface dk_alririo_bichat_data_models_ChatSettingsRealmProxyInterface {
    public long realmGet$featureId();
    public boolean realmGet$notificationsEnabled();
    public boolean realmGet$sourceEnabled();
    public void realmSet$featureId(long value);
    public void realmSet$notificationsEnabled(boolean value);
    public void realmSet$sourceEnabled(boolean value);
}
