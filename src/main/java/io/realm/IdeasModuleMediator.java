/*
 * Connects generic Realm operations to the eight model types dk.alririo.biideas.model.User,
 * IdeaGroupSettings, Follower, HashTag, IdeaBadge, IdeaGroup, IdeaAuditTrail and Idea. Each public
 * method takes a model class, or derives it from an object, and compares it against those eight
 * classes in a fixed if-else chain. It then forwards the call to the static method of the matching
 * dk_alririo_biideas_model_*RealmProxy class. Any class outside the eight falls through to
 * getMissingProxyClassException, which is thrown. The only state held here is the read-only
 * MODEL_CLASSES set. newInstance also fills a shared object context from BaseRealm before
 * constructing a proxy and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every dispatch chain in this class needs one branch per model class. A model added to
 * MODEL_CLASSES but missing from any chain reaches the final else of that chain and throws from
 * getMissingProxyClassException instead of being handled.
 */
@io.realm.annotations.RealmModule
class IdeasModuleMediator extends RealmProxyMediator {

    /**
     * Holds exactly the eight model classes this mediator handles. getModelClasses hands out this
     * one instance on every call, so it is wrapped read-only to keep callers from changing it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity hint of 8 matches the eight classes added below. With the HashSet default
        // load factor of 0.75, the table's threshold is 6, so adding the seventh class grows the
        // table to 16 buckets once during class initialisation.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(8);
        modelClasses.add(dk.alririo.biideas.model.User.class);
        modelClasses.add(dk.alririo.biideas.model.IdeaGroupSettings.class);
        modelClasses.add(dk.alririo.biideas.model.Follower.class);
        modelClasses.add(dk.alririo.biideas.model.HashTag.class);
        modelClasses.add(dk.alririo.biideas.model.IdeaBadge.class);
        modelClasses.add(dk.alririo.biideas.model.IdeaGroup.class);
        modelClasses.add(dk.alririo.biideas.model.IdeaAuditTrail.class);
        modelClasses.add(dk.alririo.biideas.model.Idea.class);
        // Only the unmodifiable view escapes the static block, and the modifiable set stays a
        // local variable. No code can add or remove classes later, and any attempt through the
        // view throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call rather than caching one. Each value is whatever the matching
     * proxy's static getExpectedObjectSchemaInfo returns. Callers get a map they may change
     * without affecting later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity hint is eight, one slot per model class put below. The keys are the same
        // eight classes as in MODEL_CLASSES.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(8);
        infoMap.put(dk.alririo.biideas.model.User.class, dk_alririo_biideas_model_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(dk.alririo.biideas.model.IdeaGroupSettings.class, dk_alririo_biideas_model_IdeaGroupSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(dk.alririo.biideas.model.Follower.class, dk_alririo_biideas_model_FollowerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(dk.alririo.biideas.model.HashTag.class, dk_alririo_biideas_model_HashTagRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(dk.alririo.biideas.model.IdeaBadge.class, dk_alririo_biideas_model_IdeaBadgeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(dk.alririo.biideas.model.IdeaGroup.class, dk_alririo_biideas_model_IdeaGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(dk.alririo.biideas.model.IdeaAuditTrail.class, dk_alririo_biideas_model_IdeaAuditTrailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(dk.alririo.biideas.model.Idea.class, dk_alririo_biideas_model_IdeaRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column info produced by the proxy for the given class from the supplied schema
     * info. checkClass runs before any comparison, so its checks apply before dispatch.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        // Classes are compared with equals against the exact model class. A proxy subclass passed
        // in here does not match any branch and ends in the exception at the bottom.
        if (clazz.equals(dk.alririo.biideas.model.User.class)) {
            return dk_alririo_biideas_model_UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroupSettings.class)) {
            return dk_alririo_biideas_model_IdeaGroupSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(dk.alririo.biideas.model.Follower.class)) {
            return dk_alririo_biideas_model_FollowerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(dk.alririo.biideas.model.HashTag.class)) {
            return dk_alririo_biideas_model_HashTagRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaBadge.class)) {
            return dk_alririo_biideas_model_IdeaBadgeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroup.class)) {
            return dk_alririo_biideas_model_IdeaGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaAuditTrail.class)) {
            return dk_alririo_biideas_model_IdeaAuditTrailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(dk.alririo.biideas.model.Idea.class)) {
            return dk_alririo_biideas_model_IdeaRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class other than the eight models. The exception is built by
            // getMissingProxyClassException and thrown here, so the method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its bare class name as a string literal, without the package. For
     * example, dk.alririo.biideas.model.IdeaAuditTrail yields "IdeaAuditTrail".
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // The returned strings must stay in step with the model classes. Each literal equals the
        // simple name of the class tested in the same branch.
        if (clazz.equals(dk.alririo.biideas.model.User.class)) {
            return "User";
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroupSettings.class)) {
            return "IdeaGroupSettings";
        } else if (clazz.equals(dk.alririo.biideas.model.Follower.class)) {
            return "Follower";
        } else if (clazz.equals(dk.alririo.biideas.model.HashTag.class)) {
            return "HashTag";
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaBadge.class)) {
            return "IdeaBadge";
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroup.class)) {
            return "IdeaGroup";
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaAuditTrail.class)) {
            return "IdeaAuditTrail";
        } else if (clazz.equals(dk.alririo.biideas.model.Idea.class)) {
            return "Idea";
        } else {
            // As in every chain here, an unlisted class is never given a name; it always ends in
            // the thrown exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy for one of the eight model types bound to the given realm, row and column
     * info. Those values are not passed to the constructor. They are placed in the shared object
     * context first, and the no-argument proxy constructor runs while they are set.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once, so the same instance is filled before construction
        // and cleared in the finally block.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and the branch test. The finally block
            // therefore runs in every path, including when checkClass throws or no branch matches.
            // A baseRealm that is not a BaseRealm fails this cast with ClassCastException before
            // anything is set.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(dk.alririo.biideas.model.User.class)) {
                // clazz.cast succeeds because the proxy is a subclass of the requested model
                // class. The caller gets the proxy typed as E, for example a
                // dk_alririo_biideas_model_UserRealmProxy returned as a User.
                return clazz.cast(new dk_alririo_biideas_model_UserRealmProxy());
            } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroupSettings.class)) {
                return clazz.cast(new dk_alririo_biideas_model_IdeaGroupSettingsRealmProxy());
            } else if (clazz.equals(dk.alririo.biideas.model.Follower.class)) {
                return clazz.cast(new dk_alririo_biideas_model_FollowerRealmProxy());
            } else if (clazz.equals(dk.alririo.biideas.model.HashTag.class)) {
                return clazz.cast(new dk_alririo_biideas_model_HashTagRealmProxy());
            } else if (clazz.equals(dk.alririo.biideas.model.IdeaBadge.class)) {
                return clazz.cast(new dk_alririo_biideas_model_IdeaBadgeRealmProxy());
            } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroup.class)) {
                return clazz.cast(new dk_alririo_biideas_model_IdeaGroupRealmProxy());
            } else if (clazz.equals(dk.alririo.biideas.model.IdeaAuditTrail.class)) {
                return clazz.cast(new dk_alririo_biideas_model_IdeaAuditTrailRealmProxy());
            } else if (clazz.equals(dk.alririo.biideas.model.Idea.class)) {
                return clazz.cast(new dk_alririo_biideas_model_IdeaRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps the realm, row and column info of this call from remaining
            // in the context. Without it, a later construction could pick up stale values, even
            // after an exception.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static block, not a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into the realm, or updates an existing object when update is true, through the
     * matching proxy. The proxy is handed the realm's column info for that model, cast to the
     * proxy's own ColumnInfo subtype. The cache and flags are passed through unchanged, so nested
     * objects copied by the proxy share the same cache.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // For a managed Idea, obj is a dk_alririo_biideas_model_IdeaRealmProxy, and clazz resolves
        // to its superclass Idea. For an unmanaged Idea created with new, clazz is Idea directly.
        // Both cases land in the same Idea branch.
        if (clazz.equals(dk.alririo.biideas.model.User.class)) {
            // The column info comes from realm.getSchema() for the model class, not for the proxy
            // class. The cast to UserColumnInfo relies on the schema returning the info created
            // for User by createColumnInfo.
            return clazz.cast(dk_alririo_biideas_model_UserRealmProxy.copyOrUpdate(realm, (dk_alririo_biideas_model_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(dk.alririo.biideas.model.User.class), (dk.alririo.biideas.model.User) obj, update, cache, flags));
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroupSettings.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaGroupSettingsRealmProxy.copyOrUpdate(realm, (dk_alririo_biideas_model_IdeaGroupSettingsRealmProxy.IdeaGroupSettingsColumnInfo) realm.getSchema().getColumnInfo(dk.alririo.biideas.model.IdeaGroupSettings.class), (dk.alririo.biideas.model.IdeaGroupSettings) obj, update, cache, flags));
        } else if (clazz.equals(dk.alririo.biideas.model.Follower.class)) {
            return clazz.cast(dk_alririo_biideas_model_FollowerRealmProxy.copyOrUpdate(realm, (dk_alririo_biideas_model_FollowerRealmProxy.FollowerColumnInfo) realm.getSchema().getColumnInfo(dk.alririo.biideas.model.Follower.class), (dk.alririo.biideas.model.Follower) obj, update, cache, flags));
        } else if (clazz.equals(dk.alririo.biideas.model.HashTag.class)) {
            return clazz.cast(dk_alririo_biideas_model_HashTagRealmProxy.copyOrUpdate(realm, (dk_alririo_biideas_model_HashTagRealmProxy.HashTagColumnInfo) realm.getSchema().getColumnInfo(dk.alririo.biideas.model.HashTag.class), (dk.alririo.biideas.model.HashTag) obj, update, cache, flags));
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaBadge.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaBadgeRealmProxy.copyOrUpdate(realm, (dk_alririo_biideas_model_IdeaBadgeRealmProxy.IdeaBadgeColumnInfo) realm.getSchema().getColumnInfo(dk.alririo.biideas.model.IdeaBadge.class), (dk.alririo.biideas.model.IdeaBadge) obj, update, cache, flags));
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroup.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaGroupRealmProxy.copyOrUpdate(realm, (dk_alririo_biideas_model_IdeaGroupRealmProxy.IdeaGroupColumnInfo) realm.getSchema().getColumnInfo(dk.alririo.biideas.model.IdeaGroup.class), (dk.alririo.biideas.model.IdeaGroup) obj, update, cache, flags));
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaAuditTrail.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaAuditTrailRealmProxy.copyOrUpdate(realm, (dk_alririo_biideas_model_IdeaAuditTrailRealmProxy.IdeaAuditTrailColumnInfo) realm.getSchema().getColumnInfo(dk.alririo.biideas.model.IdeaAuditTrail.class), (dk.alririo.biideas.model.IdeaAuditTrail) obj, update, cache, flags));
        } else if (clazz.equals(dk.alririo.biideas.model.Idea.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaRealmProxy.copyOrUpdate(realm, (dk_alririo_biideas_model_IdeaRealmProxy.IdeaColumnInfo) realm.getSchema().getColumnInfo(dk.alririo.biideas.model.Idea.class), (dk.alririo.biideas.model.Idea) obj, update, cache, flags));
        } else {
            // The exception carries clazz as resolved above. For a proxy object that is its model
            // superclass, not the proxy class itself.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a single object through the matching proxy's static insert and returns nothing. The
     * caller's cache map of objects to Long values is forwarded as is, so it can be shared across
     * several calls. Unlike the class-taking methods, no checkClass call precedes the chain.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz =  (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // A null object is not an instance of RealmObjectProxy, so object.getClass() above throws
        // NullPointerException before this test is reached.
        if (clazz.equals(dk.alririo.biideas.model.User.class)) {
            dk_alririo_biideas_model_UserRealmProxy.insert(realm, (dk.alririo.biideas.model.User) object, cache);
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroupSettings.class)) {
            dk_alririo_biideas_model_IdeaGroupSettingsRealmProxy.insert(realm, (dk.alririo.biideas.model.IdeaGroupSettings) object, cache);
        } else if (clazz.equals(dk.alririo.biideas.model.Follower.class)) {
            dk_alririo_biideas_model_FollowerRealmProxy.insert(realm, (dk.alririo.biideas.model.Follower) object, cache);
        } else if (clazz.equals(dk.alririo.biideas.model.HashTag.class)) {
            dk_alririo_biideas_model_HashTagRealmProxy.insert(realm, (dk.alririo.biideas.model.HashTag) object, cache);
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaBadge.class)) {
            dk_alririo_biideas_model_IdeaBadgeRealmProxy.insert(realm, (dk.alririo.biideas.model.IdeaBadge) object, cache);
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroup.class)) {
            dk_alririo_biideas_model_IdeaGroupRealmProxy.insert(realm, (dk.alririo.biideas.model.IdeaGroup) object, cache);
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaAuditTrail.class)) {
            dk_alririo_biideas_model_IdeaAuditTrailRealmProxy.insert(realm, (dk.alririo.biideas.model.IdeaAuditTrail) object, cache);
        } else if (clazz.equals(dk.alririo.biideas.model.Idea.class)) {
            dk_alririo_biideas_model_IdeaRealmProxy.insert(realm, (dk.alririo.biideas.model.Idea) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection with one cache shared by every element. An empty collection does
     * nothing and throws nothing, because the block below is skipped entirely.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is sized to the collection, since each inserted object may add an entry. For
        // example, a list of 50 objects starts with a capacity hint of 50.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz =  (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            // The first element goes through the single-object insert. This is the only place its
            // runtime class is checked before the rest are handed over.
            if (clazz.equals(dk.alririo.biideas.model.User.class)) {
                dk_alririo_biideas_model_UserRealmProxy.insert(realm, (dk.alririo.biideas.model.User) object, cache);
            } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroupSettings.class)) {
                dk_alririo_biideas_model_IdeaGroupSettingsRealmProxy.insert(realm, (dk.alririo.biideas.model.IdeaGroupSettings) object, cache);
            } else if (clazz.equals(dk.alririo.biideas.model.Follower.class)) {
                dk_alririo_biideas_model_FollowerRealmProxy.insert(realm, (dk.alririo.biideas.model.Follower) object, cache);
            } else if (clazz.equals(dk.alririo.biideas.model.HashTag.class)) {
                dk_alririo_biideas_model_HashTagRealmProxy.insert(realm, (dk.alririo.biideas.model.HashTag) object, cache);
            } else if (clazz.equals(dk.alririo.biideas.model.IdeaBadge.class)) {
                dk_alririo_biideas_model_IdeaBadgeRealmProxy.insert(realm, (dk.alririo.biideas.model.IdeaBadge) object, cache);
            } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroup.class)) {
                dk_alririo_biideas_model_IdeaGroupRealmProxy.insert(realm, (dk.alririo.biideas.model.IdeaGroup) object, cache);
            } else if (clazz.equals(dk.alririo.biideas.model.IdeaAuditTrail.class)) {
                dk_alririo_biideas_model_IdeaAuditTrailRealmProxy.insert(realm, (dk.alririo.biideas.model.IdeaAuditTrail) object, cache);
            } else if (clazz.equals(dk.alririo.biideas.model.Idea.class)) {
                dk_alririo_biideas_model_IdeaRealmProxy.insert(realm, (dk.alririo.biideas.model.Idea) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // the remaining objects are routed by the type of the first one
            if (iterator.hasNext()) {
                // Only clazz from the first element is tested here. Later elements are not checked
                // in this method before being passed to that model's proxy.
                if (clazz.equals(dk.alririo.biideas.model.User.class)) {
                    // The same cache map that received the first element is passed on. The
                    // single-object call and the bulk call therefore see one shared set of
                    // entries.
                    dk_alririo_biideas_model_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroupSettings.class)) {
                    dk_alririo_biideas_model_IdeaGroupSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biideas.model.Follower.class)) {
                    dk_alririo_biideas_model_FollowerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biideas.model.HashTag.class)) {
                    dk_alririo_biideas_model_HashTagRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biideas.model.IdeaBadge.class)) {
                    dk_alririo_biideas_model_IdeaBadgeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroup.class)) {
                    dk_alririo_biideas_model_IdeaGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biideas.model.IdeaAuditTrail.class)) {
                    dk_alririo_biideas_model_IdeaAuditTrailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biideas.model.Idea.class)) {
                    dk_alririo_biideas_model_IdeaRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Works like the single-object insert, but calls each proxy's insertOrUpdate so an existing
     * object can be updated instead of only added. The cache of objects to Long values is passed
     * through unchanged.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // As in insert, a proxy object is routed by its model superclass. A managed IdeaGroup
        // therefore goes to dk_alririo_biideas_model_IdeaGroupRealmProxy.insertOrUpdate.
        if (clazz.equals(dk.alririo.biideas.model.User.class)) {
            dk_alririo_biideas_model_UserRealmProxy.insertOrUpdate(realm, (dk.alririo.biideas.model.User) obj, cache);
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroupSettings.class)) {
            dk_alririo_biideas_model_IdeaGroupSettingsRealmProxy.insertOrUpdate(realm, (dk.alririo.biideas.model.IdeaGroupSettings) obj, cache);
        } else if (clazz.equals(dk.alririo.biideas.model.Follower.class)) {
            dk_alririo_biideas_model_FollowerRealmProxy.insertOrUpdate(realm, (dk.alririo.biideas.model.Follower) obj, cache);
        } else if (clazz.equals(dk.alririo.biideas.model.HashTag.class)) {
            dk_alririo_biideas_model_HashTagRealmProxy.insertOrUpdate(realm, (dk.alririo.biideas.model.HashTag) obj, cache);
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaBadge.class)) {
            dk_alririo_biideas_model_IdeaBadgeRealmProxy.insertOrUpdate(realm, (dk.alririo.biideas.model.IdeaBadge) obj, cache);
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroup.class)) {
            dk_alririo_biideas_model_IdeaGroupRealmProxy.insertOrUpdate(realm, (dk.alririo.biideas.model.IdeaGroup) obj, cache);
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaAuditTrail.class)) {
            dk_alririo_biideas_model_IdeaAuditTrailRealmProxy.insertOrUpdate(realm, (dk.alririo.biideas.model.IdeaAuditTrail) obj, cache);
        } else if (clazz.equals(dk.alririo.biideas.model.Idea.class)) {
            dk_alririo_biideas_model_IdeaRealmProxy.insertOrUpdate(realm, (dk.alririo.biideas.model.Idea) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate with the same steps as the collection insert: one shared
     * cache, the first element handled alone, then the rest through the proxy's iterator variant.
     * An empty collection is a no-op.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to the number of objects, like the cache in the collection insert. It lives only
        // for this call, so separate calls never share entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());
            // If the first element is null, getClass above throws NullPointerException and nothing
            // is written.
            if (clazz.equals(dk.alririo.biideas.model.User.class)) {
                dk_alririo_biideas_model_UserRealmProxy.insertOrUpdate(realm, (dk.alririo.biideas.model.User) object, cache);
            } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroupSettings.class)) {
                dk_alririo_biideas_model_IdeaGroupSettingsRealmProxy.insertOrUpdate(realm, (dk.alririo.biideas.model.IdeaGroupSettings) object, cache);
            } else if (clazz.equals(dk.alririo.biideas.model.Follower.class)) {
                dk_alririo_biideas_model_FollowerRealmProxy.insertOrUpdate(realm, (dk.alririo.biideas.model.Follower) object, cache);
            } else if (clazz.equals(dk.alririo.biideas.model.HashTag.class)) {
                dk_alririo_biideas_model_HashTagRealmProxy.insertOrUpdate(realm, (dk.alririo.biideas.model.HashTag) object, cache);
            } else if (clazz.equals(dk.alririo.biideas.model.IdeaBadge.class)) {
                dk_alririo_biideas_model_IdeaBadgeRealmProxy.insertOrUpdate(realm, (dk.alririo.biideas.model.IdeaBadge) object, cache);
            } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroup.class)) {
                dk_alririo_biideas_model_IdeaGroupRealmProxy.insertOrUpdate(realm, (dk.alririo.biideas.model.IdeaGroup) object, cache);
            } else if (clazz.equals(dk.alririo.biideas.model.IdeaAuditTrail.class)) {
                dk_alririo_biideas_model_IdeaAuditTrailRealmProxy.insertOrUpdate(realm, (dk.alririo.biideas.model.IdeaAuditTrail) object, cache);
            } else if (clazz.equals(dk.alririo.biideas.model.Idea.class)) {
                dk_alririo_biideas_model_IdeaRealmProxy.insertOrUpdate(realm, (dk.alririo.biideas.model.Idea) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // the remaining objects are routed by the type of the first one
            if (iterator.hasNext()) {
                if (clazz.equals(dk.alririo.biideas.model.User.class)) {
                    dk_alririo_biideas_model_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroupSettings.class)) {
                    dk_alririo_biideas_model_IdeaGroupSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biideas.model.Follower.class)) {
                    dk_alririo_biideas_model_FollowerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biideas.model.HashTag.class)) {
                    dk_alririo_biideas_model_HashTagRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biideas.model.IdeaBadge.class)) {
                    dk_alririo_biideas_model_IdeaBadgeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroup.class)) {
                    dk_alririo_biideas_model_IdeaGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biideas.model.IdeaAuditTrail.class)) {
                    dk_alririo_biideas_model_IdeaAuditTrailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biideas.model.Idea.class)) {
                    dk_alririo_biideas_model_IdeaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }

        }
    }

    /**
     * Creates an object from a JSONObject, or updates it when update is true, through the proxy
     * for the requested class. Any JSONException raised by the proxy propagates unchanged to the
     * caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class is given by the caller rather than derived from an object, so checkClass
        // validates it before the chain runs.
        checkClass(clazz);

        if (clazz.equals(dk.alririo.biideas.model.User.class)) {
            // The proxy's result is cast to E. This succeeds because the User branch is taken only
            // when clazz is User.class.
            return clazz.cast(dk_alririo_biideas_model_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroupSettings.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaGroupSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(dk.alririo.biideas.model.Follower.class)) {
            return clazz.cast(dk_alririo_biideas_model_FollowerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(dk.alririo.biideas.model.HashTag.class)) {
            return clazz.cast(dk_alririo_biideas_model_HashTagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaBadge.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaBadgeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroup.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaAuditTrail.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaAuditTrailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(dk.alririo.biideas.model.Idea.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an object by reading from an android.util.JsonReader through the matching proxy.
     * There is no update flag on this path. IOException from the reader propagates to the caller,
     * and the position the reader is left in depends on the proxy.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Validation happens before the reader is touched, so a rejected class does not consume
        // any of the stream here.
        checkClass(clazz);

        if (clazz.equals(dk.alririo.biideas.model.User.class)) {
            return clazz.cast(dk_alririo_biideas_model_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroupSettings.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaGroupSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(dk.alririo.biideas.model.Follower.class)) {
            return clazz.cast(dk_alririo_biideas_model_FollowerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(dk.alririo.biideas.model.HashTag.class)) {
            return clazz.cast(dk_alririo_biideas_model_HashTagRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaBadge.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaBadgeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroup.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaAuditTrail.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaAuditTrailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(dk.alririo.biideas.model.Idea.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a realm object through its proxy. The copy starts at depth 0 and
     * goes no further than maxDepth. The caller's cache map is shared with the proxy and can be
     * reused across calls.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a RealmProxy subclass, so its superclass is the model type
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The class is always taken from the superclass, so only a proxy object resolves to a
        // model type here. An object that is not a proxy resolves to its own superclass, which
        // matches no branch, and it ends in getMissingProxyClassException.
        if (clazz.equals(dk.alririo.biideas.model.User.class)) {
            // The literal 0 is the starting depth for this top-level object, and maxDepth is the
            // limit. For example, with maxDepth 2 the proxy starts counting at 0 for the User
            // itself.
            return clazz.cast(dk_alririo_biideas_model_UserRealmProxy.createDetachedCopy((dk.alririo.biideas.model.User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroupSettings.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaGroupSettingsRealmProxy.createDetachedCopy((dk.alririo.biideas.model.IdeaGroupSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(dk.alririo.biideas.model.Follower.class)) {
            return clazz.cast(dk_alririo_biideas_model_FollowerRealmProxy.createDetachedCopy((dk.alririo.biideas.model.Follower) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(dk.alririo.biideas.model.HashTag.class)) {
            return clazz.cast(dk_alririo_biideas_model_HashTagRealmProxy.createDetachedCopy((dk.alririo.biideas.model.HashTag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaBadge.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaBadgeRealmProxy.createDetachedCopy((dk.alririo.biideas.model.IdeaBadge) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaGroup.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaGroupRealmProxy.createDetachedCopy((dk.alririo.biideas.model.IdeaGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(dk.alririo.biideas.model.IdeaAuditTrail.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaAuditTrailRealmProxy.createDetachedCopy((dk.alririo.biideas.model.IdeaAuditTrail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(dk.alririo.biideas.model.Idea.class)) {
            return clazz.cast(dk_alririo_biideas_model_IdeaRealmProxy.createDetachedCopy((dk.alririo.biideas.model.Idea) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true; nothing in this class ever changes the value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
