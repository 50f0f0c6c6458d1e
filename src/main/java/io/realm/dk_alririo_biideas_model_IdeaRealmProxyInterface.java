/*
 * Declares the get/set contract for a stored idea, with one realmGet$/realmSet$ pair per persisted
 * field. Plain values cover ids, text, status, timestamps, dates and several flags. Links point to
 * a creating User, plus lists of IdeaBadge, BIMedia, HashTag and IdeaGroup objects. Status is a
 * free String, so this contract does not restrict which values it may take.
 */
package io.realm;

import dk.alririo.biideas.model.HashTag;
import dk.alririo.biideas.model.IdeaBadge;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideas.model.User;
import dk.alririo.common.data.models.BIMedia;

public interface dk_alririo_biideas_model_IdeaRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$serverId();
    public void realmSet$serverId(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public User realmGet$createdBy();
    public void realmSet$createdBy(User value);
    public long realmGet$createdTimestamp();
    public void realmSet$createdTimestamp(long value);
    public long realmGet$updatedTimestamp();
    public void realmSet$updatedTimestamp(long value);
    /**
     * Boxed Long, so featureId may be null, whereas serverId is a primitive long.
     */
    public Long realmGet$featureId();
    public void realmSet$featureId(Long value);
    public long realmGet$publishedDate();
    public void realmSet$publishedDate(long value);
    /**
     * Primitive booleans cannot be null; each of these flags is either true or false.
     */
    public boolean realmGet$isInactive();
    public void realmSet$isInactive(boolean value);
    public boolean realmGet$deleted();
    public void realmSet$deleted(boolean value);
    /**
     * Boxed Boolean, so isPromoted has three states, null, true or false, unlike the primitive
     * flags around it.
     */
    public Boolean realmGet$isPromoted();
    public void realmSet$isPromoted(Boolean value);
    public boolean realmGet$syncIgnore();
    public void realmSet$syncIgnore(boolean value);
    /**
     * Ordered to-many link to IdeaBadge objects.
     */
    public RealmList<IdeaBadge> realmGet$badges();
    public void realmSet$badges(RealmList<IdeaBadge> value);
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
    /**
     * Ordered list of groups this idea is placed in. It is stored separately from each group's
     * ideas list.
     */
    public RealmList<IdeaGroup> realmGet$groups();
    public void realmSet$groups(RealmList<IdeaGroup> value);
}
