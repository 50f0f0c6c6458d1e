/*
 * Declares getter and setter pairs that tie a primitive userId to two lists, one of Idea and one
 * of IdeaGroup entries.
 */
package io.realm;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaGroup;

public interface dk_alririo_biideas_model_FollowerRealmProxyInterface {
    public RealmList<IdeaGroup> realmGet$ideaGroups();
    public RealmList<Idea> realmGet$ideas();
    public long realmGet$userId();
    public void realmSet$ideaGroups(RealmList<IdeaGroup> value);
    public void realmSet$ideas(RealmList<Idea> value);
    public void realmSet$userId(long value);
}
