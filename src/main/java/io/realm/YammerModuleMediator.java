/*
 * Routes the model-level operations that the Realm runtime asks of this module to the proxy class
 * of one of three model classes: YammerUser, YammerAccessToken and YammerGroup. Most methods first
 * work out the model class, either from a Class argument or from the object itself, taking the
 * superclass when the object is a RealmObjectProxy. They then walk an equals chain and call the
 * matching proxy's static method of the same purpose. A class that matches none of the three ends
 * in the exception built by getMissingProxyClassException. The only state kept here is the
 * immutable MODEL_CLASSES set, and newInstance fills and then clears the object context held by
 * BaseRealm around building a proxy.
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
 * Every dispatch chain below tests the three classes in the same order: user, access token, group.
 * A model added to this module needs a branch in each chain, an entry in MODEL_CLASSES and an
 * entry in the schema map, or calls for it fall through to the missing-proxy exception.
 */
@io.realm.annotations.RealmModule
class YammerModuleMediator extends RealmProxyMediator {

    /**
     * The fixed set of model classes this module handles; getModelClasses hands out this one
     * instance.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 3 matches the three classes added below.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(3);
        modelClasses.add(dk.alririo.biyammerstandard.data.models.YammerUser.class);
        modelClasses.add(dk.alririo.biyammerstandard.data.models.YammerAccessToken.class);
        modelClasses.add(dk.alririo.biyammerstandard.data.models.YammerGroup.class);
        // The unmodifiable wrapper lets the same set be returned on every call without callers
        // being able to add or remove classes.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, with one entry per model class, each holding the schema its
     * proxy expects.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(3);
        infoMap.put(dk.alririo.biyammerstandard.data.models.YammerUser.class, dk_alririo_biyammerstandard_data_models_YammerUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(dk.alririo.biyammerstandard.data.models.YammerAccessToken.class, dk_alririo_biyammerstandard_data_models_YammerAccessTokenRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(dk.alririo.biyammerstandard.data.models.YammerGroup.class, dk_alririo_biyammerstandard_data_models_YammerGroupRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column info for one model class, built by that class's proxy from the given
     * schema info.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass from the base mediator runs before any branch, so a rejected class never
        // reaches the equals chain.
        checkClass(clazz);

        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerUser.class)) {
            return dk_alririo_biyammerstandard_data_models_YammerUserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerAccessToken.class)) {
            return dk_alririo_biyammerstandard_data_models_YammerAccessTokenRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerGroup.class)) {
            return dk_alririo_biyammerstandard_data_models_YammerGroupRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when the class passes checkClass but equals none of the three models.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to a fixed simple name; for example, YammerGroup.class gives
     * "YammerGroup". Any other class throws instead of returning null.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerUser.class)) {
            return "YammerUser";
        }
        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerAccessToken.class)) {
            return "YammerAccessToken";
        }
        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerGroup.class)) {
            return "YammerGroup";
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Builds an empty proxy object for the given model class, bound to the realm, row and column
     * info passed in.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is filled before the proxy constructor runs, so the new object can be bound
        // to baseRealm, row, columnInfo and excludeFields.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits inside the try, so if it throws, the finally block still clears the
            // context that was just set.
            checkClass(clazz);

        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerUser.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of the requested
                // class before the unchecked cast to E.
                return (E) clazz.cast(new dk_alririo_biyammerstandard_data_models_YammerUserRealmProxy());
        }
        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerAccessToken.class)) {
                return (E) clazz.cast(new dk_alririo_biyammerstandard_data_models_YammerAccessTokenRealmProxy());
        }
        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerGroup.class)) {
                return (E) clazz.cast(new dk_alririo_biyammerstandard_data_models_YammerGroupRealmProxy());
        }
        throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing in finally means that neither a normal return nor an exception leaves this
            // call's realm, row or column info in the context for a later call.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set, not a copy.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates it when update is true, through the proxy of its
     * model class; cache and flags pass through unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The column info comes from the realm's schema for the model class and is downcast to the
        // proxy's own ColumnInfo subtype that its copyOrUpdate expects.
        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerUser.class)) {
                return clazz.cast(dk_alririo_biyammerstandard_data_models_YammerUserRealmProxy.copyOrUpdate(realm, (dk_alririo_biyammerstandard_data_models_YammerUserRealmProxy.YammerUserColumnInfo) realm.getSchema().getColumnInfo(dk.alririo.biyammerstandard.data.models.YammerUser.class), (dk.alririo.biyammerstandard.data.models.YammerUser) obj, update, cache, flags));
        }
        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerAccessToken.class)) {
                return clazz.cast(dk_alririo_biyammerstandard_data_models_YammerAccessTokenRealmProxy.copyOrUpdate(realm, (dk_alririo_biyammerstandard_data_models_YammerAccessTokenRealmProxy.YammerAccessTokenColumnInfo) realm.getSchema().getColumnInfo(dk.alririo.biyammerstandard.data.models.YammerAccessToken.class), (dk.alririo.biyammerstandard.data.models.YammerAccessToken) obj, update, cache, flags));
        }
        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerGroup.class)) {
                return clazz.cast(dk_alririo_biyammerstandard_data_models_YammerGroupRealmProxy.copyOrUpdate(realm, (dk_alririo_biyammerstandard_data_models_YammerGroupRealmProxy.YammerGroupColumnInfo) realm.getSchema().getColumnInfo(dk.alririo.biyammerstandard.data.models.YammerGroup.class), (dk.alririo.biyammerstandard.data.models.YammerGroup) obj, update, cache, flags));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Inserts one object through its model's proxy. A managed YammerUser proxy resolves to
     * YammerUser through getSuperclass, and a plain YammerUser resolves to YammerUser through
     * getClass, so both take the same branch.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerUser.class)) {
            dk_alririo_biyammerstandard_data_models_YammerUserRealmProxy.insert(realm, (dk.alririo.biyammerstandard.data.models.YammerUser) object, cache);
        } else if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerAccessToken.class)) {
            dk_alririo_biyammerstandard_data_models_YammerAccessTokenRealmProxy.insert(realm, (dk.alririo.biyammerstandard.data.models.YammerAccessToken) object, cache);
        } else if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerGroup.class)) {
            dk_alririo_biyammerstandard_data_models_YammerGroupRealmProxy.insert(realm, (dk.alririo.biyammerstandard.data.models.YammerGroup) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, using the class of its first element to choose the proxy for
     * every element.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is shared by the first single insert and by the
        // iterator insert for the rest.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything, so nothing is inserted and no class check or
        // exception happens.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerUser.class)) {
                dk_alririo_biyammerstandard_data_models_YammerUserRealmProxy.insert(realm, (dk.alririo.biyammerstandard.data.models.YammerUser) object, cache);
            } else if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerAccessToken.class)) {
                dk_alririo_biyammerstandard_data_models_YammerAccessTokenRealmProxy.insert(realm, (dk.alririo.biyammerstandard.data.models.YammerAccessToken) object, cache);
            } else if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerGroup.class)) {
                dk_alririo_biyammerstandard_data_models_YammerGroupRealmProxy.insert(realm, (dk.alririo.biyammerstandard.data.models.YammerGroup) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The rest of the elements are handed over through the same iterator, already past the
            // first one. For a collection of 5 YammerGroup objects, the first goes to the single
            // insert and the other 4 go to the iterator insert, all through the YammerGroup proxy.
            if (iterator.hasNext()) {
                if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerUser.class)) {
                    dk_alririo_biyammerstandard_data_models_YammerUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerAccessToken.class)) {
                    dk_alririo_biyammerstandard_data_models_YammerAccessTokenRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerGroup.class)) {
                    dk_alririo_biyammerstandard_data_models_YammerGroupRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single insert above, but calls each proxy's insertOrUpdate with the
     * caller's cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerUser.class)) {
            dk_alririo_biyammerstandard_data_models_YammerUserRealmProxy.insertOrUpdate(realm, (dk.alririo.biyammerstandard.data.models.YammerUser) obj, cache);
        } else if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerAccessToken.class)) {
            dk_alririo_biyammerstandard_data_models_YammerAccessTokenRealmProxy.insertOrUpdate(realm, (dk.alririo.biyammerstandard.data.models.YammerAccessToken) obj, cache);
        } else if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerGroup.class)) {
            dk_alririo_biyammerstandard_data_models_YammerGroupRealmProxy.insertOrUpdate(realm, (dk.alririo.biyammerstandard.data.models.YammerGroup) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same structure as the batch insert: the first element fixes the class, and its proxy then
     * takes the rest through the shared iterator and cache. An empty collection does nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") final Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerUser.class)) {
                dk_alririo_biyammerstandard_data_models_YammerUserRealmProxy.insertOrUpdate(realm, (dk.alririo.biyammerstandard.data.models.YammerUser) object, cache);
            } else if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerAccessToken.class)) {
                dk_alririo_biyammerstandard_data_models_YammerAccessTokenRealmProxy.insertOrUpdate(realm, (dk.alririo.biyammerstandard.data.models.YammerAccessToken) object, cache);
            } else if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerGroup.class)) {
                dk_alririo_biyammerstandard_data_models_YammerGroupRealmProxy.insertOrUpdate(realm, (dk.alririo.biyammerstandard.data.models.YammerGroup) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            if (iterator.hasNext()) {
                if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerUser.class)) {
                    dk_alririo_biyammerstandard_data_models_YammerUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerAccessToken.class)) {
                    dk_alririo_biyammerstandard_data_models_YammerAccessTokenRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerGroup.class)) {
                    dk_alririo_biyammerstandard_data_models_YammerGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of the requested class from a JSONObject through that class's
     * proxy; the update flag is passed on unchanged, and JSONException from the proxy propagates.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerUser.class)) {
                return clazz.cast(dk_alririo_biyammerstandard_data_models_YammerUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerAccessToken.class)) {
                return clazz.cast(dk_alririo_biyammerstandard_data_models_YammerAccessTokenRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerGroup.class)) {
                return clazz.cast(dk_alririo_biyammerstandard_data_models_YammerGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one object of the requested class from a JsonReader through that class's proxy;
     * IOException from the reader propagates.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        checkClass(clazz);

        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerUser.class)) {
                return clazz.cast(dk_alririo_biyammerstandard_data_models_YammerUserRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerAccessToken.class)) {
                return clazz.cast(dk_alririo_biyammerstandard_data_models_YammerAccessTokenRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerGroup.class)) {
                return clazz.cast(dk_alririo_biyammerstandard_data_models_YammerGroupRealmProxy.createUsingJsonStream(realm, reader));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Resolves the model class through getSuperclass alone, with no instanceof test, so
     * realmObject is expected to be a proxy instance; an object whose superclass is none of the
     * three models reaches the exception.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerUser.class)) {
            // Copying starts at depth 0, and maxDepth bounds how far the proxy follows references;
            // the cache is shared across the whole copy.
            return clazz.cast(dk_alririo_biyammerstandard_data_models_YammerUserRealmProxy.createDetachedCopy((dk.alririo.biyammerstandard.data.models.YammerUser) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerAccessToken.class)) {
            return clazz.cast(dk_alririo_biyammerstandard_data_models_YammerAccessTokenRealmProxy.createDetachedCopy((dk.alririo.biyammerstandard.data.models.YammerAccessToken) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(dk.alririo.biyammerstandard.data.models.YammerGroup.class)) {
            return clazz.cast(dk_alririo_biyammerstandard_data_models_YammerGroupRealmProxy.createDetachedCopy((dk.alririo.biyammerstandard.data.models.YammerGroup) realmObject, 0, maxDepth, cache));
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports true to the base mediator on every call, with no checks.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
