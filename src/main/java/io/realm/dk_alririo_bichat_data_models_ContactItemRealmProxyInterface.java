/*
 * Declares getter and setter pairs for a contact record: an id, a serverId, an active flag, and
 * text fields for name, username, email, phone, location, image URL, profile and key values.
 */
package io.realm;

public interface dk_alririo_bichat_data_models_ContactItemRealmProxyInterface {
    public boolean realmGet$active();
    public String realmGet$email();
    public long realmGet$id();
    public String realmGet$keyValues();
    public String realmGet$location();
    public String realmGet$name();
    public String realmGet$phone();
    public String realmGet$profileImageUrl();
    /**
     * serverId is a boxed Long and can be null, unlike the primitive id.
     */
    public Long realmGet$serverId();
    public String realmGet$userProfile();
    public String realmGet$username();
    public void realmSet$active(boolean value);
    public void realmSet$email(String value);
    public void realmSet$id(long value);
    public void realmSet$keyValues(String value);
    public void realmSet$location(String value);
    public void realmSet$name(String value);
    public void realmSet$phone(String value);
    public void realmSet$profileImageUrl(String value);
    public void realmSet$serverId(Long value);
    public void realmSet$userProfile(String value);
    public void realmSet$username(String value);
}
