/*
 * Declares get/set pairs for per-group notification settings: the group's id as a plain long, not
 * a link to the group, plus two boolean flags.
 */
package io.realm;

public interface dk_alririo_biideas_model_IdeaGroupSettingsRealmProxyInterface {
    public long realmGet$groupId();
    public void realmSet$groupId(long value);
    public boolean realmGet$notificationsEnabled();
    public void realmSet$notificationsEnabled(boolean value);
    public boolean realmGet$notificationsCanBeDisabled();
    public void realmSet$notificationsCanBeDisabled(boolean value);
}
