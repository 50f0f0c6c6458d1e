/*
 * Declares get/set pairs for a stored user profile: a long user id and six String fields for name,
 * job title, two image URL forms, email and profile image.
 */
package io.realm;

public interface dk_alririo_bisharepointstandard_data_models_SharepointUserRealmProxyInterface {
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$jobTitle();
    public void realmSet$jobTitle(String value);
    public String realmGet$mugshotUrl();
    public void realmSet$mugshotUrl(String value);
    public String realmGet$mugshotUrlTemplate();
    public void realmSet$mugshotUrlTemplate(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$profileImage();
    public void realmSet$profileImage(String value);
}
