/*
 * Declares get/set pairs for a stored user account. It holds ids, login and contact Strings, a
 * support id and customer field, and two similarly named key/value Strings. It also has ordered
 * lists of UserGroupModel and UserRoleModel objects.
 */
package io.realm;

import dk.alririo.bmp.biauthentication.models.UserGroupModel;
import dk.alririo.bmp.biauthentication.models.UserRoleModel;

public interface dk_alririo_bmp_biauthentication_models_UserModelRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$userId();
    public void realmSet$userId(long value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$profileImageUrl();
    public void realmSet$profileImageUrl(String value);
    public long realmGet$supportId();
    public void realmSet$supportId(long value);
    public String realmGet$customer();
    public void realmSet$customer(String value);
    public String realmGet$keyValues();
    public void realmSet$keyValues(String value);
    /**
     * Distinct from keyValues above. The names differ only in letter case, so each has its own
     * accessor pair and holds its own value.
     */
    public String realmGet$keyvalues();
    public void realmSet$keyvalues(String value);
    /**
     * Ordered to-many links to UserGroupModel and UserRoleModel objects.
     */
    public RealmList<UserGroupModel> realmGet$groups();
    public void realmSet$groups(RealmList<UserGroupModel> value);
    public RealmList<UserRoleModel> realmGet$roles();
    public void realmSet$roles(RealmList<UserRoleModel> value);
}
