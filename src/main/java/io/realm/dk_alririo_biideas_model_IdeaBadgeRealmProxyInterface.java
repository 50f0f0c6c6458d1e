/*
 * Declares the get/set contract for a stored idea badge. Each persisted field gets one
 * realmGet$/realmSet$ pair, and Realm routes reads and writes through these pairs. Most fields are
 * plain values: ids, title, description, timestamps and keyValues. The exceptions are createdBy, a
 * link to one User, and media, an ordered list of BIMedia objects.
 */
package io.realm;

import dk.alririo.biideas.model.User;
import dk.alririo.common.data.models.BIMedia;

public interface dk_alririo_biideas_model_IdeaBadgeRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$serverId();
    public void realmSet$serverId(long value);
    /**
     * Boxed Long, unlike the primitive id and serverId, so a badge can carry a null featureId.
     */
    public Long realmGet$featureId();
    public void realmSet$featureId(Long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public RealmList<BIMedia> realmGet$media();
    public void realmSet$media(RealmList<BIMedia> value);
    public User realmGet$createdBy();
    public void realmSet$createdBy(User value);
    public long realmGet$createdTimestamp();
    public void realmSet$createdTimestamp(long value);
    public long realmGet$updatedTimestamp();
    public void realmSet$updatedTimestamp(long value);
    public String realmGet$keyValues();
    public void realmSet$keyValues(String value);
}
