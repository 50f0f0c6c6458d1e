/*
 * Declares getter and setter pairs for the sixteen fields of an announcement record, which mix
 * text, flags, long timestamps and ids with two linked objects, BIUserProfile and BIMedia. Each
 * getter has a setter with the matching type, so any change to a field's type has to be made to
 * both.
 */
package io.realm;

import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.data.models.BIUserProfile;

public interface dk_alririo_biannouncement_model_AnnouncementModelRealmProxyInterface {
    public String realmGet$actionUrl();
    public boolean realmGet$alreadyRead();
    public String realmGet$content();
    /**
     * Returns a linked BIUserProfile object, not an id, unlike the plain long fields around it.
     */
    public BIUserProfile realmGet$createdBy();
    public long realmGet$createdTimestamp();
    public long realmGet$endDate();
    /**
     * featureId is a boxed Long and can be null, while id, serverId and the timestamp and date
     * fields are primitive longs and always hold a number.
     */
    public Long realmGet$featureId();
    public boolean realmGet$forceUpdate();
    public String realmGet$headline();
    public long realmGet$id();
    public boolean realmGet$isPublished();
    public BIMedia realmGet$media();
    public long realmGet$publishedTimestamp();
    public long realmGet$serverId();
    public long realmGet$startDate();
    public long realmGet$updatedTimestamp();
    public void realmSet$actionUrl(String value);
    public void realmSet$alreadyRead(boolean value);
    public void realmSet$content(String value);
    public void realmSet$createdBy(BIUserProfile value);
    public void realmSet$createdTimestamp(long value);
    public void realmSet$endDate(long value);
    public void realmSet$featureId(Long value);
    public void realmSet$forceUpdate(boolean value);
    public void realmSet$headline(String value);
    public void realmSet$id(long value);
    public void realmSet$isPublished(boolean value);
    public void realmSet$media(BIMedia value);
    public void realmSet$publishedTimestamp(long value);
    public void realmSet$serverId(long value);
    public void realmSet$startDate(long value);
    public void realmSet$updatedTimestamp(long value);
}
