/*
 * Declares get/set pairs for a user profile record with a numeric id and string fields for
 * username, name, email, profile image URL, phone and location.
 */
package io.realm;

public interface dk_alririo_common_data_models_BIUserProfileRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$profileImageUrl();
    public void realmSet$profileImageUrl(String value);
    /**
     * userProfile is its own String field on the profile, separate from the other named fields.
     */
    public String realmGet$userProfile();
    public void realmSet$userProfile(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
}
