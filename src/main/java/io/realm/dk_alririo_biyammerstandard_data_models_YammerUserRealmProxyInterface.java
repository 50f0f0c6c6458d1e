/*
 * Declares get/set pairs for a stored user profile: a long user id, six String profile fields, and
 * a list of YammerGroup objects the user belongs to.
 */
package io.realm;

import dk.alririo.biyammerstandard.data.models.YammerGroup;

public interface dk_alririo_biyammerstandard_data_models_YammerUserRealmProxyInterface {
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
    /**
     * Ordered to-many link to YammerGroup objects.
     */
    public RealmList<YammerGroup> realmGet$groupMemberships();
    public void realmSet$groupMemberships(RealmList<YammerGroup> value);
}
