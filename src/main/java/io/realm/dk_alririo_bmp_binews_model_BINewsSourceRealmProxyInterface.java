/*
 * Declares the getter and setter pairs through which Realm reads and writes the stored fields of a
 * news source object: its ids, display data, switches for notifications, reactions and the source
 * itself, a top-news limit, and its linked settings and permissions. Each realmGet$ and realmSet$
 * pair maps to one stored field.
 */
package io.realm;

import dk.alririo.bmp.binews.model.BINewsSettings;

/**
 * Accessor contract for a news source with its settings, permissions and linked articles.
 */
public interface dk_alririo_bmp_binews_model_BINewsSourceRealmProxyInterface {
    /**
     * Articles have a getter only. They come back as query results rather than a list this object
     * holds, so there is no setter to assign them.
     */
    public RealmResults realmGet$articles();
    public int realmGet$featureId();
    public long realmGet$id();
    public String realmGet$imageURL();
    public String realmGet$keyValues();
    public String realmGet$name();
    public BINewsSettings realmGet$newsSettings();
    public boolean realmGet$notificationsCanBeDisabled();
    public boolean realmGet$notificationsEnabledByDefault();
    /**
     * Permissions, unlike articles, are a list that can be replaced through realmSet$permissions.
     */
    public RealmList realmGet$permissions();
    public boolean realmGet$reactionsEnabledByDefault();
    public long realmGet$serverId();
    public boolean realmGet$socialMedia();
    public boolean realmGet$sourceCanBeDisabled();
    public boolean realmGet$sourceEnabledByDefault();
    public int realmGet$topNewsMaxCount();
    public String realmGet$type();
    public void realmSet$featureId(int value);
    public void realmSet$id(long value);
    public void realmSet$imageURL(String value);
    public void realmSet$keyValues(String value);
    public void realmSet$name(String value);
    public void realmSet$newsSettings(BINewsSettings value);
    public void realmSet$notificationsCanBeDisabled(boolean value);
    public void realmSet$notificationsEnabledByDefault(boolean value);
    public void realmSet$permissions(RealmList value);
    public void realmSet$reactionsEnabledByDefault(boolean value);
    public void realmSet$serverId(long value);
    public void realmSet$socialMedia(boolean value);
    public void realmSet$sourceCanBeDisabled(boolean value);
    public void realmSet$sourceEnabledByDefault(boolean value);
    public void realmSet$topNewsMaxCount(int value);
    public void realmSet$type(String value);
}
