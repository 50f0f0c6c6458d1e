/*
 * Declares the get/set contract for a stored idea group, with one realmGet$/realmSet$ pair per
 * persisted field. Alongside scalar values, a group links to other Realm objects: a creating User,
 * one IdeaGroupSettings object, and lists of Idea, BIMedia and HashTag objects. The ideasCount
 * field is stored as its own int. Nothing in this contract computes it from the ideas list, so the
 * two are set independently.
 */
package io.realm;

import dk.alririo.biideas.model.HashTag;
import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaGroupSettings;
import dk.alririo.biideas.model.User;
import dk.alririo.common.data.models.BIMedia;

public interface dk_alririo_biideas_model_IdeaGroupRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$serverId();
    public void realmSet$serverId(long value);
    /**
     * Boxed Long, so the value may be null, unlike the primitive id and serverId.
     */
    public Long realmGet$featureId();
    public void realmSet$featureId(Long value);
    public int realmGet$ideasCount();
    public void realmSet$ideasCount(int value);
    public User realmGet$createdBy();
    public void realmSet$createdBy(User value);
    public long realmGet$createdTimestamp();
    public void realmSet$createdTimestamp(long value);
    public long realmGet$updatedTimestamp();
    public void realmSet$updatedTimestamp(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Ordered to-many link to Idea objects. Idea declares its own groups list as a separate
     * accessor pair, and neither pair sets the other.
     */
    public RealmList<Idea> realmGet$ideas();
    public void realmSet$ideas(RealmList<Idea> value);
    public int realmGet$sortOrder();
    public void realmSet$sortOrder(int value);
    /**
     * These two group-level notification flags are separate stored fields from the flags held in
     * the linked IdeaGroupSettings object.
     */
    public boolean realmGet$notificationsCanBeDisabled();
    public void realmSet$notificationsCanBeDisabled(boolean value);
    public boolean realmGet$notificationsEnabledByDefault();
    public void realmSet$notificationsEnabledByDefault(boolean value);
    /**
     * To-one link; the getter may return null when no settings object is linked.
     */
    public IdeaGroupSettings realmGet$ideaGroupSettings();
    public void realmSet$ideaGroupSettings(IdeaGroupSettings value);
    public String realmGet$groupType();
    public void realmSet$groupType(String value);
    /**
     * Primitive longs, so startDate and endDate always hold a number and cannot represent an
     * absent date as null.
     */
    public long realmGet$startDate();
    public void realmSet$startDate(long value);
    public long realmGet$endDate();
    public void realmSet$endDate(long value);
    public RealmList<BIMedia> realmGet$media();
    public void realmSet$media(RealmList<BIMedia> value);
    public RealmList<HashTag> realmGet$hashTags();
    public void realmSet$hashTags(RealmList<HashTag> value);
    public String realmGet$keyValues();
    public void realmSet$keyValues(String value);
}
