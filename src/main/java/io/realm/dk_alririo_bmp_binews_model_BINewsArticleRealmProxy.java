/*
 * Maps the BINewsArticle model onto the stored table named "BINewsArticle". A proxy subclass reads
 * and writes every field through a Row, using column indices held in BINewsArticleColumnInfo, and
 * static helpers build, copy, insert or detach whole objects. A proxy only works once
 * realm$injectObjectContext has copied Realm, row, column info and flags from
 * BaseRealm.objectContext. The factories here set that context right before constructing a proxy
 * and clear it right after. Data comes in from JSON, from unmanaged objects (copyOrUpdate, copy,
 * update) or through bulk native writes (insert, insertOrUpdate), and leaves through
 * createDetachedCopy. In the copy and insert paths a caller-supplied cache maps each source object
 * to its stored counterpart, and linked objects are handed to their own classes' proxies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import dk.alririo.bicontent.data.models.ContentModel;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.common.data.models.BIAuthor;
import dk.alririo.common.data.models.BIMedia;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every accessor here bypasses the inherited BINewsArticle state and goes through proxyState's
 * row, so a read reflects what is stored now and a write lands in storage at once; the only value
 * kept in a field is the optionalMedia list wrapper.
 */
@SuppressWarnings("all")
public class dk_alririo_bmp_binews_model_BINewsArticleRealmProxy extends BINewsArticle
        implements RealmObjectProxy, dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface {

    /**
     * Holds the table column index of each persisted property in the open file, looked up by
     * property name. The numbers follow whatever layout the stored schema has, not the order of
     * these fields; proxies receive an instance from the object context or from the schema's
     * getColumnInfo.
     */
    static final class BINewsArticleColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key; besides the getter, findFirstLong and nativeFindFirstInt use
         * it to find an existing row by id in the JSON, copy and insert paths.
         */
        long idIndex;
        long serverIdIndex;
        long createdByIndex;
        long titleIndex;
        long subtitleIndex;
        long linkIndex;
        long articleBodyIndex;
        long authorIndex;
        long categoryIndex;
        long locationIndex;
        long commentsIndex;
        long imageURLIndex;
        long videoURLIndex;
        long thumbnailURLIndex;
        long guidIndex;
        long pubDateIndex;
        long updatedTimestampIndex;
        long createdTimestampIndex;
        long originalPubDateIndex;
        long mediainfoIndex;
        /**
         * source, authorDetails and contentModel are single-link columns and optionalMedia is a
         * list-of-links column; every other index points at a plain value column.
         */
        long sourceIndex;
        long solutionIdIndex;
        long featureIdIndex;
        long syncIgnoreIndex;
        long typeIndex;
        long imageAspectRatioIndex;
        long readIndex;
        long keyValuesIndex;
        long sortOrderIndex;
        long optionalMediaCountIndex;
        long authorDetailsIndex;
        long contentModelIndex;
        long optionalMediaIndex;
        long reactionsIndex;
        /**
         * Not a property but the highest column index the object schema reports; copy and update
         * pass it to OsObjectBuilder.
         */
        long maxColumnIndexValue;

        /**
         * super(34) declares 34 columns, matching the 34 addColumnDetails calls below and the 34
         * properties in createExpectedObjectSchemaInfo, so adding or removing a property means
         * changing all three together.
         */
        BINewsArticleColumnInfo(OsSchemaInfo schemaInfo) {
            super(34);
            // Resolves indices against the schema entry named "BINewsArticle", the same string as
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BINewsArticle");
            // Each call passes the Java field name and the stored property name, which are
            // identical for every property here, so both strings must change together when a
            // property is renamed.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.serverIdIndex = addColumnDetails("serverId", "serverId", objectSchemaInfo);
            this.createdByIndex = addColumnDetails("createdBy", "createdBy", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.subtitleIndex = addColumnDetails("subtitle", "subtitle", objectSchemaInfo);
            this.linkIndex = addColumnDetails("link", "link", objectSchemaInfo);
            this.articleBodyIndex = addColumnDetails("articleBody", "articleBody", objectSchemaInfo);
            this.authorIndex = addColumnDetails("author", "author", objectSchemaInfo);
            this.categoryIndex = addColumnDetails("category", "category", objectSchemaInfo);
            this.locationIndex = addColumnDetails("location", "location", objectSchemaInfo);
            this.commentsIndex = addColumnDetails("comments", "comments", objectSchemaInfo);
            this.imageURLIndex = addColumnDetails("imageURL", "imageURL", objectSchemaInfo);
            this.videoURLIndex = addColumnDetails("videoURL", "videoURL", objectSchemaInfo);
            this.thumbnailURLIndex = addColumnDetails("thumbnailURL", "thumbnailURL", objectSchemaInfo);
            this.guidIndex = addColumnDetails("guid", "guid", objectSchemaInfo);
            this.pubDateIndex = addColumnDetails("pubDate", "pubDate", objectSchemaInfo);
            this.updatedTimestampIndex = addColumnDetails("updatedTimestamp", "updatedTimestamp", objectSchemaInfo);
            this.createdTimestampIndex = addColumnDetails("createdTimestamp", "createdTimestamp", objectSchemaInfo);
            this.originalPubDateIndex = addColumnDetails("originalPubDate", "originalPubDate", objectSchemaInfo);
            this.mediainfoIndex = addColumnDetails("mediainfo", "mediainfo", objectSchemaInfo);
            this.sourceIndex = addColumnDetails("source", "source", objectSchemaInfo);
            this.solutionIdIndex = addColumnDetails("solutionId", "solutionId", objectSchemaInfo);
            this.featureIdIndex = addColumnDetails("featureId", "featureId", objectSchemaInfo);
            this.syncIgnoreIndex = addColumnDetails("syncIgnore", "syncIgnore", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.imageAspectRatioIndex = addColumnDetails("imageAspectRatio", "imageAspectRatio", objectSchemaInfo);
            this.readIndex = addColumnDetails("read", "read", objectSchemaInfo);
            this.keyValuesIndex = addColumnDetails("keyValues", "keyValues", objectSchemaInfo);
            this.sortOrderIndex = addColumnDetails("sortOrder", "sortOrder", objectSchemaInfo);
            this.optionalMediaCountIndex = addColumnDetails("optionalMediaCount", "optionalMediaCount", objectSchemaInfo);
            this.authorDetailsIndex = addColumnDetails("authorDetails", "authorDetails", objectSchemaInfo);
            this.contentModelIndex = addColumnDetails("contentModel", "contentModel", objectSchemaInfo);
            this.optionalMediaIndex = addColumnDetails("optionalMedia", "optionalMedia", objectSchemaInfo);
            this.reactionsIndex = addColumnDetails("reactions", "reactions", objectSchemaInfo);
            // Read last, after every column is registered, and carried along with the indices by
            // copy().
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Snapshot constructor behind copy(boolean): the base constructor handles the mutable
         * flag, and copy(src, this) then transfers this subclass's index fields, which the base
         * class has no knowledge of.
         */
        BINewsArticleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column-info object with the same indices and the requested mutability,
         * built by the snapshot constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BINewsArticleColumnInfo(this, mutable);
        }

        /**
         * Field-by-field transfer. Both arguments must really be BINewsArticleColumnInfo or the
         * casts throw ClassCastException; an index field added to the class but left out here
         * would stay 0 in every copy and send reads to column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BINewsArticleColumnInfo src = (BINewsArticleColumnInfo) rawSrc;
            final BINewsArticleColumnInfo dst = (BINewsArticleColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.serverIdIndex = src.serverIdIndex;
            dst.createdByIndex = src.createdByIndex;
            dst.titleIndex = src.titleIndex;
            dst.subtitleIndex = src.subtitleIndex;
            dst.linkIndex = src.linkIndex;
            dst.articleBodyIndex = src.articleBodyIndex;
            dst.authorIndex = src.authorIndex;
            dst.categoryIndex = src.categoryIndex;
            dst.locationIndex = src.locationIndex;
            dst.commentsIndex = src.commentsIndex;
            dst.imageURLIndex = src.imageURLIndex;
            dst.videoURLIndex = src.videoURLIndex;
            dst.thumbnailURLIndex = src.thumbnailURLIndex;
            dst.guidIndex = src.guidIndex;
            dst.pubDateIndex = src.pubDateIndex;
            dst.updatedTimestampIndex = src.updatedTimestampIndex;
            dst.createdTimestampIndex = src.createdTimestampIndex;
            dst.originalPubDateIndex = src.originalPubDateIndex;
            dst.mediainfoIndex = src.mediainfoIndex;
            dst.sourceIndex = src.sourceIndex;
            dst.solutionIdIndex = src.solutionIdIndex;
            dst.featureIdIndex = src.featureIdIndex;
            dst.syncIgnoreIndex = src.syncIgnoreIndex;
            dst.typeIndex = src.typeIndex;
            dst.imageAspectRatioIndex = src.imageAspectRatioIndex;
            dst.readIndex = src.readIndex;
            dst.keyValuesIndex = src.keyValuesIndex;
            dst.sortOrderIndex = src.sortOrderIndex;
            dst.optionalMediaCountIndex = src.optionalMediaCountIndex;
            dst.authorDetailsIndex = src.authorDetailsIndex;
            dst.contentModelIndex = src.contentModelIndex;
            dst.optionalMediaIndex = src.optionalMediaIndex;
            dst.reactionsIndex = src.reactionsIndex;
            // maxColumnIndexValue travels with the indices so a copied info hands OsObjectBuilder
            // the same bound as its source.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Exposes the table's internal name as a compile-time constant for code that needs it without
     * a proxy instance.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BINewsArticle";
    }

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo returns this same
     * instance to every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext; every getter and setter indexes the row through
     * it, so it must be set before any accessor runs.
     */
    private BINewsArticleColumnInfo columnInfo;
    /**
     * Carries the Realm, the Row, the accept-default flag and the excluded field names. It stays
     * null until realm$injectObjectContext runs, and equals, hashCode and every accessor
     * dereference it.
     */
    private ProxyState<BINewsArticle> proxyState;
    /**
     * Lazily built wrapper over the row's optionalMedia list column, handed back by every later
     * realmGet$optionalMedia call on this proxy.
     */
    private RealmList<BIMedia> optionalMediaRealmList;

    /**
     * Package-private, so callers sit in io.realm. proxyState must already be non-null when this
     * body runs, and its only assignment is in realm$injectObjectContext, so that method has to
     * have executed by then from the context the factory set; otherwise this line throws
     * NullPointerException.
     */
    dk_alririo_bmp_binews_model_BINewsArticleRealmProxy() {
        // Ends construction: from here on the setters take their normal path instead of the
        // default-value path.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's current object context into a fresh ProxyState. The early return makes
     * it idempotent, so a second call cannot rebind an initialised proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject set this context just
        // before constructing a proxy and clear it just after; outside that window it does not
        // describe this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds this table's column info, which every set call in
        // this class supplies via getColumnInfo(BINewsArticle.class) or a passed
        // BINewsArticleColumnInfo.
        this.columnInfo = (BINewsArticleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BINewsArticle>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, setter calls made during construction are dropped so stored values are not
        // overwritten by whatever the model assigns while being built; when true they are written
        // as default values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields that setters must leave alone during construction because the
        // caller sets them afterwards, as createOrUpdateUsingJsonObject does for links present in
        // its JSON.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column. Like every getter, it calls checkIfValid first so a closed or
     * invalid Realm fails before the row is touched.
     */
    @SuppressWarnings("cast")
    public long realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key is fixed once the row exists, since every creation path in this class
     * supplies it up front (createObjectInternal, createRowWithPrimaryKey, OsObjectBuilder). So
     * during construction the value is silently dropped, and afterwards any call throws, even one
     * with the value already stored.
     */
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        // Validity is checked before throwing, so a closed Realm reports that problem rather than
        // the primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Indexed, required 64-bit integer column in the expected schema; the cast is a no-op.
     */
    @SuppressWarnings("cast")
    public long realmGet$serverId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.serverIdIndex);
    }

    /**
     * Two-phase setter used by every scalar field. Under construction it writes only when defaults
     * are accepted, through the Table with the default flag true; afterwards it checks validity
     * and writes straight to the row. Example: in createOrUpdateUsingJsonObject's update path the
     * context refuses defaults, so a value set during construction never reaches the existing row,
     * while the later call with the JSON value does.
     */
    public void realmSet$serverId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction-phase write goes through the row's table by index because it must
            // carry the default flag, which the two-argument Row.setLong used after construction
            // lacks.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.serverIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Normal write after construction; it needs a Realm in a write state, which checkIfValid
        // above does not itself establish.
        proxyState.getRow$realm().setLong(columnInfo.serverIdIndex, value);
    }

    /**
     * Required integer column that, unlike serverId, is not indexed.
     */
    @SuppressWarnings("cast")
    public long realmGet$createdBy() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createdByIndex);
    }

    /**
     * Same two-phase pattern as realmSet$serverId, for createdBy.
     */
    public void realmSet$createdBy(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createdByIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createdByIndex, value);
    }

    /**
     * Nullable string column; a stored null comes back as null.
     */
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * String setters add a null branch: null is stored with setNull, which the column accepts
     * because createExpectedObjectSchemaInfo declares every string property not required.
     */
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // In the construction phase null goes through Table.setNull with the default flag,
            // mirroring the setString call for non-null values.
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the same null split applies, but directly on the row.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    /**
     * Nullable string read straight from the row, same as title.
     */
    public String realmGet$subtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subtitleIndex);
    }

    /**
     * Follows realmSet$title: two phases, with null mapped to setNull in each.
     */
    public void realmSet$subtitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.subtitleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subtitleIndex, value);
        }
    }

    /**
     * Nullable string column, read without caching.
     */
    public String realmGet$link() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.linkIndex);
    }

    /**
     * Same nullable-string setter pattern as title.
     */
    public void realmSet$link(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.linkIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.linkIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.linkIndex, value);
        }
    }

    /**
     * Nullable string column; the stored text is returned unchanged.
     */
    public String realmGet$articleBody() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.articleBodyIndex);
    }

    /**
     * Same nullable-string setter pattern as title.
     */
    public void realmSet$articleBody(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.articleBodyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.articleBodyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.articleBodyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.articleBodyIndex, value);
        }
    }

    /**
     * Plain string column, separate from the authorDetails link further down.
     */
    public String realmGet$author() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.authorIndex);
    }

    /**
     * Same nullable-string setter pattern; it does not touch the authorDetails link.
     */
    public void realmSet$author(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.authorIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authorIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.authorIndex, value);
        }
    }

    public String realmGet$category() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.categoryIndex);
    }

    public void realmSet$category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.categoryIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.categoryIndex, value);
        }
    }

    public String realmGet$location() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.locationIndex);
    }

    public void realmSet$location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.locationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.locationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.locationIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.locationIndex, value);
        }
    }

    public String realmGet$comments() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.commentsIndex);
    }

    public void realmSet$comments(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.commentsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.commentsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commentsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.commentsIndex, value);
        }
    }

    public String realmGet$imageURL() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imageURLIndex);
    }

    public void realmSet$imageURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageURLIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imageURLIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageURLIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.imageURLIndex, value);
        }
    }

    public String realmGet$videoURL() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.videoURLIndex);
    }

    public void realmSet$videoURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoURLIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.videoURLIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoURLIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.videoURLIndex, value);
        }
    }

    public String realmGet$thumbnailURL() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.thumbnailURLIndex);
    }

    public void realmSet$thumbnailURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbnailURLIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.thumbnailURLIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbnailURLIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.thumbnailURLIndex, value);
        }
    }

    /**
     * Nullable string column, neither indexed nor the key; lookups here use id.
     */
    public String realmGet$guid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.guidIndex);
    }

    public void realmSet$guid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.guidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.guidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.guidIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.guidIndex, value);
        }
    }

    /**
     * Required integer column; the JSON readers reject a null for it.
     */
    @SuppressWarnings("cast")
    public long realmGet$pubDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.pubDateIndex);
    }

    public void realmSet$pubDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pubDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pubDateIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$updatedTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.updatedTimestampIndex);
    }

    public void realmSet$updatedTimestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updatedTimestampIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updatedTimestampIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$createdTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createdTimestampIndex);
    }

    public void realmSet$createdTimestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createdTimestampIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createdTimestampIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$originalPubDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.originalPubDateIndex);
    }

    public void realmSet$originalPubDate(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.originalPubDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.originalPubDateIndex, value);
    }

    /**
     * Required integer column read as a long.
     */
    @SuppressWarnings("cast")
    public long realmGet$mediainfo() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.mediainfoIndex);
    }

    public void realmSet$mediainfo(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mediainfoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mediainfoIndex, value);
    }

    /**
     * Returns null for an empty link; otherwise asks the Realm for a BINewsSource over the linked
     * row index with no excluded fields. Nothing is cached, unlike optionalMedia, so each call
     * performs a fresh lookup.
     */
    public BINewsSource realmGet$source() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.sourceIndex)) {
            return null;
        }
        // isNullLink is checked first so getLink is only read when the link is set.
        return proxyState.getRealm$realm().get(BINewsSource.class, proxyState.getRow$realm().getLink(columnInfo.sourceIndex), false, Collections.<String>emptyList());
    }

    /**
     * Single-link setter. Under construction it returns when defaults are refused or when "source"
     * is in the exclude list, which createOrUpdateUsingJsonObject fills with links its JSON will
     * set itself. An unmanaged value is first stored with copyToRealm, because a link can only
     * hold a stored row's index.
     */
    public void realmSet$source(BINewsSource value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("source")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast means this construction-time copy needs a typed Realm rather than
                // another BaseRealm kind.
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.sourceIndex);
            } else {
                // checkValidObject vets the object before its row index is read through its own
                // proxy state.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.sourceIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction no automatic copy is made: the value goes to checkValidObject as it
        // is, then its row index is written into the link column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.sourceIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.sourceIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Required integer column, same handling as the other long fields.
     */
    @SuppressWarnings("cast")
    public long realmGet$solutionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.solutionIdIndex);
    }

    public void realmSet$solutionId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.solutionIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.solutionIdIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$featureId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.featureIdIndex);
    }

    public void realmSet$featureId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.featureIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.featureIdIndex, value);
    }

    /**
     * Boolean column, required in the schema; the cast is a no-op.
     */
    public boolean realmGet$syncIgnore() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.syncIgnoreIndex);
    }

    /**
     * Two-phase pattern with setBoolean in place of setLong.
     */
    public void realmSet$syncIgnore(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.syncIgnoreIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.syncIgnoreIndex, value);
    }

    /**
     * Nullable string column, distinct from the Java class of the object.
     */
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
        }
    }

    /**
     * Required double column; read and written as a 64-bit floating value.
     */
    public double realmGet$imageAspectRatio() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.imageAspectRatioIndex);
    }

    /**
     * Two-phase pattern with setDouble in place of setLong.
     */
    public void realmSet$imageAspectRatio(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.imageAspectRatioIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.imageAspectRatioIndex, value);
    }

    /**
     * Stored as a 64-bit integer and narrowed to int on read, so a stored value outside int range
     * wraps: 4294967297 reads back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$read() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.readIndex);
    }

    /**
     * The int widens to long without loss on write, so values written through this setter read
     * back unchanged.
     */
    public void realmSet$read(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.readIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.readIndex, value);
    }

    /**
     * Nullable string column read as stored, with no parsing.
     */
    public String realmGet$keyValues() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.keyValuesIndex);
    }

    public void realmSet$keyValues(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.keyValuesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.keyValuesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.keyValuesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.keyValuesIndex, value);
        }
    }

    /**
     * Same narrowing from the 64-bit column to int as read.
     */
    @SuppressWarnings("cast")
    public int realmGet$sortOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortOrderIndex);
    }

    public void realmSet$sortOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sortOrderIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sortOrderIndex, value);
    }

    /**
     * Same narrowing to int as read. It is its own column and is not derived from the
     * optionalMedia list's size.
     */
    @SuppressWarnings("cast")
    public int realmGet$optionalMediaCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.optionalMediaCountIndex);
    }

    public void realmSet$optionalMediaCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.optionalMediaCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.optionalMediaCountIndex, value);
    }

    /**
     * Same link-read pattern as realmGet$source, for the BIAuthor link.
     */
    public BIAuthor realmGet$authorDetails() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.authorDetailsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BIAuthor.class, proxyState.getRow$realm().getLink(columnInfo.authorDetailsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-phase link setter as realmSet$source, for authorDetails, with "authorDetails" as
     * the exclude-list key.
     */
    public void realmSet$authorDetails(BIAuthor value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("authorDetails")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.authorDetailsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.authorDetailsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.authorDetailsIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.authorDetailsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same link-read pattern as realmGet$source, for the ContentModel link.
     */
    public ContentModel realmGet$contentModel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.contentModelIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ContentModel.class, proxyState.getRow$realm().getLink(columnInfo.contentModelIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same two-phase link setter as realmSet$source, for contentModel, with "contentModel" as the
     * exclude-list key.
     */
    public void realmSet$contentModel(ContentModel value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("contentModel")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.contentModelIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.contentModelIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.contentModelIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.contentModelIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns a live list over the row's column: edits through it change storage directly.
     */
    public RealmList<BIMedia> realmGet$optionalMedia() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (optionalMediaRealmList != null) {
            // Reuse keeps one wrapper per proxy, so every caller sees the same list object.
            return optionalMediaRealmList;
        } else {
            // getModelList gives the native list bound to this row's column; wrapping it in a
            // RealmList typed to BIMedia lets callers read and edit it like a Java list.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.optionalMediaIndex);
            optionalMediaRealmList = new RealmList<BIMedia>(BIMedia.class, osList, proxyState.getRealm$realm());
            return optionalMediaRealmList;
        }
    }

    /**
     * Replaces the stored list contents. Unlike the single-link setters, the construction branch
     * does not return after converting the value; it falls through to the common write below. It
     * does return early when defaults are refused or "optionalMedia" is excluded.
     */
    public void realmSet$optionalMedia(RealmList<BIMedia> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("optionalMedia")) {
                return;
            }
            // An unmanaged list is rebuilt so that every element is stored: null and already
            // managed items are kept as they are, others are copied with copyToRealm. The caller's
            // own list object is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<BIMedia> original = value;
                value = new RealmList<>();
                for (BIMedia item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Common write path for both phases.
        proxyState.getRealm$realm().checkIfValid();
        // The current stored length decides whether the list is overwritten in place or rebuilt.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.optionalMediaIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Same-length input is written slot by slot. Example: stored [A, B, C] and value [A,
            // D, C] give setRow at 0, 1 and 2, ending as [A, D, C] without the list ever being
            // emptied.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BIMedia linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different lengths: empty the stored list, then append. Example: stored [A, B, C] and
            // value [D] give removeAll then addRow(D); a null value leaves the list empty and
            // returns.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                BIMedia linkedObject = value.get(i);
                // Each element must pass checkValidObject, and its row index is read from its own
                // proxy state, so it has to be a managed proxy by this point.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Nullable string column handled like title.
     */
    public String realmGet$reactions() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.reactionsIndex);
    }

    /**
     * Same nullable-string setter pattern as title.
     */
    public void realmSet$reactions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reactionsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.reactionsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reactionsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.reactionsIndex, value);
        }
    }

    /**
     * Declares the schema this class expects: 34 persisted properties and no computed ones, in the
     * same order as the column-info fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BINewsArticle", 34, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // serverId is indexed but not the primary key, so the schema demands no uniqueness for it.
        builder.addPersistedProperty("serverId", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("createdBy", RealmFieldType.INTEGER, false, false, true);
        // Every string property is declared not required, which lets the string setters store
        // null; every number and the boolean are required, which is why the JSON readers reject
        // null for them.
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subtitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("link", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("articleBody", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("author", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("category", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("comments", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("imageURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("videoURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("thumbnailURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("guid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("pubDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("updatedTimestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("createdTimestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("originalPubDate", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("mediainfo", RealmFieldType.INTEGER, false, false, true);
        // Link properties name their target class instead of taking flags; a single link uses
        // OBJECT.
        builder.addPersistedLinkProperty("source", RealmFieldType.OBJECT, "BINewsSource");
        builder.addPersistedProperty("solutionId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("featureId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("syncIgnore", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("imageAspectRatio", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("read", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("keyValues", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sortOrder", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("optionalMediaCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("authorDetails", RealmFieldType.OBJECT, "BIAuthor");
        builder.addPersistedLinkProperty("contentModel", RealmFieldType.OBJECT, "ContentModel");
        // optionalMedia is a LIST of links to BIMedia, the only list property in this schema.
        builder.addPersistedLinkProperty("optionalMedia", RealmFieldType.LIST, "BIMedia");
        builder.addPersistedProperty("reactions", RealmFieldType.STRING, false, false, false);
        // The built info is what getExpectedObjectSchemaInfo returns.
        return builder.build();
    }

    /**
     * Returns the instance built at class initialisation, so every caller gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds indices against the schema of an actual open file; accessors and the static helpers
     * use the result.
     */
    public static BINewsArticleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BINewsArticleColumnInfo(schemaInfo);
    }

    /**
     * Name under which this model's table appears; matches INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "BINewsArticle";
    }

    /**
     * Creates, or with update set overwrites, the article identified by the JSON "id", then copies
     * only the keys the object contains, so absent keys keep the new row's defaults or the
     * existing row's values. Nullable strings accept JSON null; a null for any required number or
     * the boolean throws IllegalArgumentException after earlier fields were written. Nested
     * objects and media items go through their own proxies with the same update flag.
     */
    public static BINewsArticle createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link keys present in the JSON and passes them to createObjectInternal, so
        // construction-time setters leave those links for the explicit calls below. The capacity 4
        // equals the number of link properties.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("source")) {
            excludeFields.add("source");
        }
        if (json.has("authorDetails")) {
            excludeFields.add("authorDetails");
        }
        if (json.has("contentModel")) {
            excludeFields.add("contentModel");
        }
        if (json.has("optionalMedia")) {
            excludeFields.add("optionalMedia");
        }
        dk_alririo_bmp_binews_model_BINewsArticleRealmProxy obj = null;
        // With update, look for an existing row whose id equals the JSON id; without update, or
        // with no match, the code falls through to creation.
        if (update) {
            Table table = realm.getTable(BINewsArticle.class);
            BINewsArticleColumnInfo columnInfo = (BINewsArticleColumnInfo) realm.getSchema().getColumnInfo(BINewsArticle.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null id skips the lookup, leaving NO_MATCH and forcing the create branch.
            if (!json.isNull("id")) {
                // getLong throws JSONException when the value cannot be read as a number.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue false keeps values the model assigns while being
                    // constructed from overwriting the row being updated; the exclude list is
                    // empty because nothing is written in that phase.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(BINewsArticle.class), false, Collections.<String> emptyList());
                    obj = new dk_alririo_bmp_binews_model_BINewsArticleRealmProxy();
                } finally {
                    // Cleared in finally so a failure during construction does not leave this row
                    // in the thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched.
        if (obj == null) {
            // A missing "id" key is rejected here, but a key present with JSON null goes on to
            // createObjectInternal with a null key.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                // true accepts default values for the new row, so values the model sets during
                // construction are stored before the JSON overwrites the keys it contains.
                obj = (dk_alririo_bmp_binews_model_BINewsArticleRealmProxy) realm.createObjectInternal(BINewsArticle.class, null, true, excludeFields);
            } else {
                obj = (dk_alririo_bmp_binews_model_BINewsArticleRealmProxy) realm.createObjectInternal(BINewsArticle.class, json.getLong("id"), true, excludeFields);
            }
        }

        // Setters are called through the proxy interface; obj is a managed proxy whose
        // construction is finished, so each call writes straight to its row.
        final dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface objProxy = (dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) obj;
        // Required field: the key may be absent, but an explicit JSON null throws.
        if (json.has("serverId")) {
            if (json.isNull("serverId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'serverId' to null.");
            } else {
                objProxy.realmSet$serverId((long) json.getLong("serverId"));
            }
        }
        if (json.has("createdBy")) {
            if (json.isNull("createdBy")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdBy' to null.");
            } else {
                objProxy.realmSet$createdBy((long) json.getLong("createdBy"));
            }
        }
        // Nullable string: JSON null stores null, any other value is read with getString.
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("subtitle")) {
            if (json.isNull("subtitle")) {
                objProxy.realmSet$subtitle(null);
            } else {
                objProxy.realmSet$subtitle((String) json.getString("subtitle"));
            }
        }
        if (json.has("link")) {
            if (json.isNull("link")) {
                objProxy.realmSet$link(null);
            } else {
                objProxy.realmSet$link((String) json.getString("link"));
            }
        }
        if (json.has("articleBody")) {
            if (json.isNull("articleBody")) {
                objProxy.realmSet$articleBody(null);
            } else {
                objProxy.realmSet$articleBody((String) json.getString("articleBody"));
            }
        }
        if (json.has("author")) {
            if (json.isNull("author")) {
                objProxy.realmSet$author(null);
            } else {
                objProxy.realmSet$author((String) json.getString("author"));
            }
        }
        if (json.has("category")) {
            if (json.isNull("category")) {
                objProxy.realmSet$category(null);
            } else {
                objProxy.realmSet$category((String) json.getString("category"));
            }
        }
        if (json.has("location")) {
            if (json.isNull("location")) {
                objProxy.realmSet$location(null);
            } else {
                objProxy.realmSet$location((String) json.getString("location"));
            }
        }
        if (json.has("comments")) {
            if (json.isNull("comments")) {
                objProxy.realmSet$comments(null);
            } else {
                objProxy.realmSet$comments((String) json.getString("comments"));
            }
        }
        if (json.has("imageURL")) {
            if (json.isNull("imageURL")) {
                objProxy.realmSet$imageURL(null);
            } else {
                objProxy.realmSet$imageURL((String) json.getString("imageURL"));
            }
        }
        if (json.has("videoURL")) {
            if (json.isNull("videoURL")) {
                objProxy.realmSet$videoURL(null);
            } else {
                objProxy.realmSet$videoURL((String) json.getString("videoURL"));
            }
        }
        if (json.has("thumbnailURL")) {
            if (json.isNull("thumbnailURL")) {
                objProxy.realmSet$thumbnailURL(null);
            } else {
                objProxy.realmSet$thumbnailURL((String) json.getString("thumbnailURL"));
            }
        }
        if (json.has("guid")) {
            if (json.isNull("guid")) {
                objProxy.realmSet$guid(null);
            } else {
                objProxy.realmSet$guid((String) json.getString("guid"));
            }
        }
        // Same required-integer rule as serverId.
        if (json.has("pubDate")) {
            if (json.isNull("pubDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pubDate' to null.");
            } else {
                objProxy.realmSet$pubDate((long) json.getLong("pubDate"));
            }
        }
        if (json.has("updatedTimestamp")) {
            if (json.isNull("updatedTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedTimestamp' to null.");
            } else {
                objProxy.realmSet$updatedTimestamp((long) json.getLong("updatedTimestamp"));
            }
        }
        if (json.has("createdTimestamp")) {
            if (json.isNull("createdTimestamp")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdTimestamp' to null.");
            } else {
                objProxy.realmSet$createdTimestamp((long) json.getLong("createdTimestamp"));
            }
        }
        if (json.has("originalPubDate")) {
            if (json.isNull("originalPubDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'originalPubDate' to null.");
            } else {
                objProxy.realmSet$originalPubDate((long) json.getLong("originalPubDate"));
            }
        }
        if (json.has("mediainfo")) {
            if (json.isNull("mediainfo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mediainfo' to null.");
            } else {
                objProxy.realmSet$mediainfo((long) json.getLong("mediainfo"));
            }
        }
        // The nested JSON object is turned into a stored BINewsSource by that class's proxy, with
        // the same update flag, then linked; JSON null clears the link.
        if (json.has("source")) {
            if (json.isNull("source")) {
                objProxy.realmSet$source(null);
            } else {
                // getJSONObject throws JSONException if the value is not an object.
                BINewsSource sourceObj = dk_alririo_bmp_binews_model_BINewsSourceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("source"), update);
                objProxy.realmSet$source(sourceObj);
            }
        }
        if (json.has("solutionId")) {
            if (json.isNull("solutionId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'solutionId' to null.");
            } else {
                objProxy.realmSet$solutionId((long) json.getLong("solutionId"));
            }
        }
        if (json.has("featureId")) {
            if (json.isNull("featureId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'featureId' to null.");
            } else {
                objProxy.realmSet$featureId((long) json.getLong("featureId"));
            }
        }
        // Required boolean; getBoolean throws JSONException for values it cannot read as a
        // boolean.
        if (json.has("syncIgnore")) {
            if (json.isNull("syncIgnore")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'syncIgnore' to null.");
            } else {
                objProxy.realmSet$syncIgnore((boolean) json.getBoolean("syncIgnore"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        // Required double read with getDouble.
        if (json.has("imageAspectRatio")) {
            if (json.isNull("imageAspectRatio")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'imageAspectRatio' to null.");
            } else {
                objProxy.realmSet$imageAspectRatio((double) json.getDouble("imageAspectRatio"));
            }
        }
        // int fields are read with getInt instead of getLong, matching the setter's parameter
        // type.
        if (json.has("read")) {
            if (json.isNull("read")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'read' to null.");
            } else {
                objProxy.realmSet$read((int) json.getInt("read"));
            }
        }
        if (json.has("keyValues")) {
            if (json.isNull("keyValues")) {
                objProxy.realmSet$keyValues(null);
            } else {
                objProxy.realmSet$keyValues((String) json.getString("keyValues"));
            }
        }
        if (json.has("sortOrder")) {
            if (json.isNull("sortOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sortOrder' to null.");
            } else {
                objProxy.realmSet$sortOrder((int) json.getInt("sortOrder"));
            }
        }
        if (json.has("optionalMediaCount")) {
            if (json.isNull("optionalMediaCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'optionalMediaCount' to null.");
            } else {
                objProxy.realmSet$optionalMediaCount((int) json.getInt("optionalMediaCount"));
            }
        }
        // Same nested create-or-update as source, through BIAuthor's proxy.
        if (json.has("authorDetails")) {
            if (json.isNull("authorDetails")) {
                objProxy.realmSet$authorDetails(null);
            } else {
                BIAuthor authorDetailsObj = dk_alririo_common_data_models_BIAuthorRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("authorDetails"), update);
                objProxy.realmSet$authorDetails(authorDetailsObj);
            }
        }
        // Same nested create-or-update as source, through ContentModel's proxy.
        if (json.has("contentModel")) {
            if (json.isNull("contentModel")) {
                objProxy.realmSet$contentModel(null);
            } else {
                ContentModel contentModelObj = dk_alririo_bicontent_data_models_ContentModelRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("contentModel"), update);
                objProxy.realmSet$contentModel(contentModelObj);
            }
        }
        // JSON null empties the list through realmSet$optionalMedia(null). Otherwise the stored
        // list is cleared and each array element is created or updated and appended in array
        // order, so the array replaces the list. Example: stored [A, B] with JSON [C] gives [C];
        // an empty JSON array gives an empty list.
        if (json.has("optionalMedia")) {
            if (json.isNull("optionalMedia")) {
                objProxy.realmSet$optionalMedia(null);
            } else {
                // realmGet$optionalMedia returns the same cached wrapper each time, so clearing
                // and the repeated adds all edit one list.
                objProxy.realmGet$optionalMedia().clear();
                JSONArray array = json.getJSONArray("optionalMedia");
                // getJSONObject fails for any element that is not a JSON object.
                for (int i = 0; i < array.length(); i++) {
                    BIMedia item = dk_alririo_common_data_models_BIMediaRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$optionalMedia().add(item);
                }
            }
        }
        if (json.has("reactions")) {
            if (json.isNull("reactions")) {
                objProxy.realmSet$reactions(null);
            } else {
                objProxy.realmSet$reactions((String) json.getString("reactions"));
            }
        }
        // The managed proxy is returned whether it was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged BINewsArticle, then stores it with
     * copyToRealm; unlike the JSONObject variant it has no update mode. The id must be present and
     * non-null, and unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static BINewsArticle createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Plain model instance: its setters fill Java fields, not a row, until the final copy.
        BINewsArticle obj = new BINewsArticle();
        final dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface objProxy = (dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) obj;
        // Consumes the opening brace; endObject below must match it.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek looks at the next token without consuming it, so null is told apart from a
                // number; skipValue then consumes the null before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextLong throws when the token cannot be read as a long.
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                // Set only after a value was read, so a missing id is caught after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("serverId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'serverId' to null.");
                } else {
                    objProxy.realmSet$serverId((long) reader.nextLong());
                }
            } else if (name.equals("createdBy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createdBy' to null.");
                } else {
                    objProxy.realmSet$createdBy((long) reader.nextLong());
                }
            } else if (name.equals("title")) {
                // Nullable strings store null on a JSON null token; nextString also accepts a
                // number token and returns its text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("subtitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subtitle(null);
                } else {
                    objProxy.realmSet$subtitle((String) reader.nextString());
                }
            } else if (name.equals("link")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$link(null);
                } else {
                    objProxy.realmSet$link((String) reader.nextString());
                }
            } else if (name.equals("articleBody")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$articleBody(null);
                } else {
                    objProxy.realmSet$articleBody((String) reader.nextString());
                }
            } else if (name.equals("author")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$author(null);
                } else {
                    objProxy.realmSet$author((String) reader.nextString());
                }
            } else if (name.equals("category")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$category(null);
                } else {
                    objProxy.realmSet$category((String) reader.nextString());
                }
            } else if (name.equals("location")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$location(null);
                } else {
                    objProxy.realmSet$location((String) reader.nextString());
                }
            } else if (name.equals("comments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$comments(null);
                } else {
                    objProxy.realmSet$comments((String) reader.nextString());
                }
            } else if (name.equals("imageURL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imageURL(null);
                } else {
                    objProxy.realmSet$imageURL((String) reader.nextString());
                }
            } else if (name.equals("videoURL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$videoURL(null);
                } else {
                    objProxy.realmSet$videoURL((String) reader.nextString());
                }
            } else if (name.equals("thumbnailURL")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thumbnailURL(null);
                } else {
                    objProxy.realmSet$thumbnailURL((String) reader.nextString());
                }
            } else if (name.equals("guid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$guid(null);
                } else {
                    objProxy.realmSet$guid((String) reader.nextString());
                }
            } else if (name.equals("pubDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pubDate' to null.");
                } else {
                    objProxy.realmSet$pubDate((long) reader.nextLong());
                }
            } else if (name.equals("updatedTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updatedTimestamp' to null.");
                } else {
                    objProxy.realmSet$updatedTimestamp((long) reader.nextLong());
                }
            } else if (name.equals("createdTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createdTimestamp' to null.");
                } else {
                    objProxy.realmSet$createdTimestamp((long) reader.nextLong());
                }
            } else if (name.equals("originalPubDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'originalPubDate' to null.");
                } else {
                    objProxy.realmSet$originalPubDate((long) reader.nextLong());
                }
            } else if (name.equals("mediainfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mediainfo' to null.");
                } else {
                    objProxy.realmSet$mediainfo((long) reader.nextLong());
                }
            } else if (name.equals("source")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$source(null);
                } else {
                    // The nested reader call consumes the entire nested object from the same
                    // stream, leaving the reader on the next key.
                    BINewsSource sourceObj = dk_alririo_bmp_binews_model_BINewsSourceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$source(sourceObj);
                }
            } else if (name.equals("solutionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'solutionId' to null.");
                } else {
                    objProxy.realmSet$solutionId((long) reader.nextLong());
                }
            } else if (name.equals("featureId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'featureId' to null.");
                } else {
                    objProxy.realmSet$featureId((long) reader.nextLong());
                }
            } else if (name.equals("syncIgnore")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'syncIgnore' to null.");
                } else {
                    // nextBoolean throws when the token is not a boolean.
                    objProxy.realmSet$syncIgnore((boolean) reader.nextBoolean());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("imageAspectRatio")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'imageAspectRatio' to null.");
                } else {
                    // nextDouble reads number tokens and also tries to parse string tokens as
                    // doubles.
                    objProxy.realmSet$imageAspectRatio((double) reader.nextDouble());
                }
            } else if (name.equals("read")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'read' to null.");
                } else {
                    // nextInt throws when the value cannot be represented exactly as an int.
                    objProxy.realmSet$read((int) reader.nextInt());
                }
            } else if (name.equals("keyValues")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$keyValues(null);
                } else {
                    objProxy.realmSet$keyValues((String) reader.nextString());
                }
            } else if (name.equals("sortOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sortOrder' to null.");
                } else {
                    objProxy.realmSet$sortOrder((int) reader.nextInt());
                }
            } else if (name.equals("optionalMediaCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'optionalMediaCount' to null.");
                } else {
                    objProxy.realmSet$optionalMediaCount((int) reader.nextInt());
                }
            } else if (name.equals("authorDetails")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$authorDetails(null);
                } else {
                    BIAuthor authorDetailsObj = dk_alririo_common_data_models_BIAuthorRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$authorDetails(authorDetailsObj);
                }
            } else if (name.equals("contentModel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contentModel(null);
                } else {
                    ContentModel contentModelObj = dk_alririo_bicontent_data_models_ContentModelRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$contentModel(contentModelObj);
                }
            } else if (name.equals("optionalMedia")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$optionalMedia(null);
                } else {
                    // A fresh list replaces any earlier one, then items are appended in stream
                    // order; obj is unmanaged, so this is an in-memory list.
                    objProxy.realmSet$optionalMedia(new RealmList<BIMedia>());
                    // beginArray and endArray bracket the elements; each element call consumes
                    // exactly one nested object.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        BIMedia item = dk_alririo_common_data_models_BIMediaRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$optionalMedia().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("reactions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reactions(null);
                } else {
                    objProxy.realmSet$reactions((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with any nested value, so the reader stays in
                // step.
                reader.skipValue();
            }
        }
        // The object is closed before the key check, so the whole object has been consumed when
        // the error is thrown.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm stores the whole graph, including the nested objects and list items gathered
        // above.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Wraps a row that already exists in a proxy. It sets the thread's context with this table's
     * column info and defaults refused, constructs the proxy, then clears the context. Refusing
     * defaults keeps values the model sets during construction out of the row that copy has just
     * written.
     */
    private static dk_alririo_bmp_binews_model_BINewsArticleRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The Realm's schema supplies the column info here instead of a caller-passed one.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BINewsArticle.class), false, Collections.<String>emptyList());
        dk_alririo_bmp_binews_model_BINewsArticleRealmProxy obj = new dk_alririo_bmp_binews_model_BINewsArticleRealmProxy();
        // Cleared so the next proxy built on this thread does not pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for storing a BINewsArticle graph. It returns this Realm's managed objects
     * unchanged and returns a cached result if the object was already handled in this operation.
     * Otherwise it updates the row with the same id, when update is set and such a row exists, or
     * creates a new row via copy.
     */
    public static BINewsArticle copyOrUpdate(Realm realm, BINewsArticleColumnInfo columnInfo, BINewsArticle object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A proxy bound to a Realm on another thread is refused outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path: the object is already stored here and is returned without
                // copying. A proxy from another file on this thread falls through and is copied
                // like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts across the whole operation,
        // so an article reachable twice is stored once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BINewsArticle) cachedRealmObject;
        }

        BINewsArticle realmObject = null;
        boolean canUpdate = update;
        // update only enables the lookup. When no row has this id, canUpdate turns false and copy
        // creates the row, but copy still receives the original update flag, so nested objects are
        // still updated where possible.
        if (canUpdate) {
            Table table = realm.getTable(BINewsArticle.class);
            long pkColumnIndex = columnInfo.idIndex;
            // Reads the id through the proxy interface, which works for unmanaged models as well
            // as proxies.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Proxy over the existing row, built with defaults refused so construction
                    // cannot overwrite stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new dk_alririo_bmp_binews_model_BINewsArticleRealmProxy();
                    // Cached before update runs, so references back to this article within its own
                    // graph resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update rewrites the found row; copy builds a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject: all value columns go in one builder call, then the links
     * and the media list, each resolved through the cache or copied recursively.
     */
    public static BINewsArticle copy(Realm realm, BINewsArticleColumnInfo columnInfo, BINewsArticle newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can be reached directly, not only from copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BINewsArticle) cachedRealmObject;
        }

        dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface realmObjectSource = (dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) newObject;

        Table table = realm.getTable(BINewsArticle.class);
        // OsObjectBuilder collects column values by index and carries the caller's import flags
        // into the build.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.serverIdIndex, realmObjectSource.realmGet$serverId());
        builder.addInteger(columnInfo.createdByIndex, realmObjectSource.realmGet$createdBy());
        // Strings are passed with whatever value the source holds, null included.
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.subtitleIndex, realmObjectSource.realmGet$subtitle());
        builder.addString(columnInfo.linkIndex, realmObjectSource.realmGet$link());
        builder.addString(columnInfo.articleBodyIndex, realmObjectSource.realmGet$articleBody());
        builder.addString(columnInfo.authorIndex, realmObjectSource.realmGet$author());
        builder.addString(columnInfo.categoryIndex, realmObjectSource.realmGet$category());
        builder.addString(columnInfo.locationIndex, realmObjectSource.realmGet$location());
        builder.addString(columnInfo.commentsIndex, realmObjectSource.realmGet$comments());
        builder.addString(columnInfo.imageURLIndex, realmObjectSource.realmGet$imageURL());
        builder.addString(columnInfo.videoURLIndex, realmObjectSource.realmGet$videoURL());
        builder.addString(columnInfo.thumbnailURLIndex, realmObjectSource.realmGet$thumbnailURL());
        builder.addString(columnInfo.guidIndex, realmObjectSource.realmGet$guid());
        builder.addInteger(columnInfo.pubDateIndex, realmObjectSource.realmGet$pubDate());
        builder.addInteger(columnInfo.updatedTimestampIndex, realmObjectSource.realmGet$updatedTimestamp());
        builder.addInteger(columnInfo.createdTimestampIndex, realmObjectSource.realmGet$createdTimestamp());
        builder.addInteger(columnInfo.originalPubDateIndex, realmObjectSource.realmGet$originalPubDate());
        builder.addInteger(columnInfo.mediainfoIndex, realmObjectSource.realmGet$mediainfo());
        builder.addInteger(columnInfo.solutionIdIndex, realmObjectSource.realmGet$solutionId());
        builder.addInteger(columnInfo.featureIdIndex, realmObjectSource.realmGet$featureId());
        builder.addBoolean(columnInfo.syncIgnoreIndex, realmObjectSource.realmGet$syncIgnore());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addDouble(columnInfo.imageAspectRatioIndex, realmObjectSource.realmGet$imageAspectRatio());
        builder.addInteger(columnInfo.readIndex, realmObjectSource.realmGet$read());
        builder.addString(columnInfo.keyValuesIndex, realmObjectSource.realmGet$keyValues());
        builder.addInteger(columnInfo.sortOrderIndex, realmObjectSource.realmGet$sortOrder());
        builder.addInteger(columnInfo.optionalMediaCountIndex, realmObjectSource.realmGet$optionalMediaCount());
        builder.addString(columnInfo.reactionsIndex, realmObjectSource.realmGet$reactions());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the new row as a proxy, so the link setters below run in their normal,
        // post-construction phase.
        dk_alririo_bmp_binews_model_BINewsArticleRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The key is the source object and the value is the new managed proxy.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        BINewsSource sourceObj = realmObjectSource.realmGet$source();
        // A null source is written explicitly as an empty link. A cached source is reused;
        // otherwise BINewsSource's copyOrUpdate stores it with the same update flag, cache and
        // flags.
        if (sourceObj == null) {
            realmObjectCopy.realmSet$source(null);
        } else {
            BINewsSource cachesourceObj = (BINewsSource) cache.get(sourceObj);
            if (cachesourceObj != null) {
                realmObjectCopy.realmSet$source(cachesourceObj);
            } else {
                realmObjectCopy.realmSet$source(dk_alririo_bmp_binews_model_BINewsSourceRealmProxy.copyOrUpdate(realm, (dk_alririo_bmp_binews_model_BINewsSourceRealmProxy.BINewsSourceColumnInfo) realm.getSchema().getColumnInfo(BINewsSource.class), sourceObj, update, cache, flags));
            }
        }

        BIAuthor authorDetailsObj = realmObjectSource.realmGet$authorDetails();
        if (authorDetailsObj == null) {
            realmObjectCopy.realmSet$authorDetails(null);
        } else {
            BIAuthor cacheauthorDetailsObj = (BIAuthor) cache.get(authorDetailsObj);
            if (cacheauthorDetailsObj != null) {
                realmObjectCopy.realmSet$authorDetails(cacheauthorDetailsObj);
            } else {
                realmObjectCopy.realmSet$authorDetails(dk_alririo_common_data_models_BIAuthorRealmProxy.copyOrUpdate(realm, (dk_alririo_common_data_models_BIAuthorRealmProxy.BIAuthorColumnInfo) realm.getSchema().getColumnInfo(BIAuthor.class), authorDetailsObj, update, cache, flags));
            }
        }

        ContentModel contentModelObj = realmObjectSource.realmGet$contentModel();
        if (contentModelObj == null) {
            realmObjectCopy.realmSet$contentModel(null);
        } else {
            ContentModel cachecontentModelObj = (ContentModel) cache.get(contentModelObj);
            if (cachecontentModelObj != null) {
                realmObjectCopy.realmSet$contentModel(cachecontentModelObj);
            } else {
                realmObjectCopy.realmSet$contentModel(dk_alririo_bicontent_data_models_ContentModelRealmProxy.copyOrUpdate(realm, (dk_alririo_bicontent_data_models_ContentModelRealmProxy.ContentModelColumnInfo) realm.getSchema().getColumnInfo(ContentModel.class), contentModelObj, update, cache, flags));
            }
        }

        // From an unmanaged source the list may be null, and the new row's list is then left
        // untouched. Otherwise the list is rebuilt in source order. Example: source [M1, M2]
        // yields two entries in that order, each either a cached managed copy or one made now.
        RealmList<BIMedia> optionalMediaList = realmObjectSource.realmGet$optionalMedia();
        if (optionalMediaList != null) {
            RealmList<BIMedia> optionalMediaRealmList = realmObjectCopy.realmGet$optionalMedia();
            // Cleared first so the result holds exactly the source's items.
            optionalMediaRealmList.clear();
            for (int i = 0; i < optionalMediaList.size(); i++) {
                BIMedia optionalMediaItem = optionalMediaList.get(i);
                BIMedia cacheoptionalMedia = (BIMedia) cache.get(optionalMediaItem);
                if (cacheoptionalMedia != null) {
                    optionalMediaRealmList.add(cacheoptionalMedia);
                } else {
                    optionalMediaRealmList.add(dk_alririo_common_data_models_BIMediaRealmProxy.copyOrUpdate(realm, (dk_alririo_common_data_models_BIMediaRealmProxy.BIMediaColumnInfo) realm.getSchema().getColumnInfo(BIMedia.class), optionalMediaItem, update, cache, flags));
                }
            }
        }

        // Returns the new proxy, which is also in the cache under newObject.
        return realmObjectCopy;
    }

    /**
     * Writes a BINewsArticle graph straight into native tables and returns its row index, without
     * creating proxies for the result. An object already managed by this file is not rewritten;
     * its own row index is returned. An existing row with the same id triggers a
     * duplicate-primary-key exception, and null strings and null links are simply not written.
     */
    public static long insert(Realm realm, BINewsArticle object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BINewsArticle.class);
        // The native table pointer feeds the static native setters used below.
        long tableNativePtr = table.getNativePtr();
        BINewsArticleColumnInfo columnInfo = (BINewsArticleColumnInfo) realm.getSchema().getColumnInfo(BINewsArticle.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$id());
        }
        // Example: inserting id 7 into a table without id 7 creates that row; inserting id 7 again
        // ends in throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed, so nested inserts that reach this article again
        // reuse this row index.
        cache.put(object, rowIndex);
        // Despite its name this holds the row index, the row argument of every native setter
        // below.
        long firstColumnIndex = rowIndex;

        // Add all non-"object reference" fields
        Table.nativeSetLong(tableNativePtr, columnInfo.serverIdIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$serverId(), false);
        // The trailing false marks each write as an ordinary value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.createdByIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$createdBy(), false);
        // Null strings are skipped rather than written, leaving the fresh row's initial value in
        // place.
        String realmGet$title = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, firstColumnIndex, realmGet$title, false);
        }
        String realmGet$subtitle = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, firstColumnIndex, realmGet$subtitle, false);
        }
        String realmGet$link = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, firstColumnIndex, realmGet$link, false);
        }
        String realmGet$articleBody = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$articleBody();
        if (realmGet$articleBody != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.articleBodyIndex, firstColumnIndex, realmGet$articleBody, false);
        }
        String realmGet$author = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$author();
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorIndex, firstColumnIndex, realmGet$author, false);
        }
        String realmGet$category = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, firstColumnIndex, realmGet$category, false);
        }
        String realmGet$location = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, firstColumnIndex, realmGet$location, false);
        }
        String realmGet$comments = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$comments();
        if (realmGet$comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentsIndex, firstColumnIndex, realmGet$comments, false);
        }
        String realmGet$imageURL = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$imageURL();
        if (realmGet$imageURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageURLIndex, firstColumnIndex, realmGet$imageURL, false);
        }
        String realmGet$videoURL = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$videoURL();
        if (realmGet$videoURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoURLIndex, firstColumnIndex, realmGet$videoURL, false);
        }
        String realmGet$thumbnailURL = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$thumbnailURL();
        if (realmGet$thumbnailURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURLIndex, firstColumnIndex, realmGet$thumbnailURL, false);
        }
        String realmGet$guid = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$guid();
        if (realmGet$guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guidIndex, firstColumnIndex, realmGet$guid, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pubDateIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$pubDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedTimestampIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$updatedTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createdTimestampIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$createdTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.originalPubDateIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$originalPubDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mediainfoIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$mediainfo(), false);

        // A cached row index is reused; otherwise BINewsSource's proxy inserts the source and
        // returns its row. A null source writes nothing, leaving the link as it was created.
        BINewsSource sourceObj = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$source();
        if (sourceObj != null) {
            Long cacheSource = cache.get(sourceObj);
            if (cacheSource == null) {
                cacheSource = dk_alririo_bmp_binews_model_BINewsSourceRealmProxy.insert(realm, sourceObj, cache);
            }
            // Stores the target row index in this row's link column.
            Table.nativeSetLink(tableNativePtr, columnInfo.sourceIndex, firstColumnIndex, cacheSource, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.solutionIdIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$solutionId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.featureIdIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$featureId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncIgnoreIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$syncIgnore(), false);
        String realmGet$type = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, firstColumnIndex, realmGet$type, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.imageAspectRatioIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$imageAspectRatio(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.readIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$read(), false);
        String realmGet$keyValues = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$keyValues();
        if (realmGet$keyValues != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyValuesIndex, firstColumnIndex, realmGet$keyValues, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$sortOrder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.optionalMediaCountIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$optionalMediaCount(), false);

        BIAuthor authorDetailsObj = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$authorDetails();
        if (authorDetailsObj != null) {
            Long cacheauthorDetails = cache.get(authorDetailsObj);
            if (cacheauthorDetails == null) {
                cacheauthorDetails = dk_alririo_common_data_models_BIAuthorRealmProxy.insert(realm, authorDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.authorDetailsIndex, firstColumnIndex, cacheauthorDetails, false);
        }

        ContentModel contentModelObj = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$contentModel();
        if (contentModelObj != null) {
            Long cachecontentModel = cache.get(contentModelObj);
            if (cachecontentModel == null) {
                cachecontentModel = dk_alririo_bicontent_data_models_ContentModelRealmProxy.insert(realm, contentModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contentModelIndex, firstColumnIndex, cachecontentModel, false);
        }

        // Appends each media item's row index in list order, inserting only items not yet in the
        // cache; a null list writes nothing.
        RealmList<BIMedia> optionalMediaList = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$optionalMedia();
        if (optionalMediaList != null) {
            // Opens the list column of the row just created, which starts out as the row was made.
            OsList optionalMediaOsList = new OsList(table.getUncheckedRow(firstColumnIndex), columnInfo.optionalMediaIndex);
            for (BIMedia optionalMediaItem : optionalMediaList) {
                Long cacheoptionalMedia = cache.get(optionalMediaItem);
                if (cacheoptionalMedia == null) {
                    cacheoptionalMedia = dk_alririo_common_data_models_BIMediaRealmProxy.insert(realm, optionalMediaItem, cache);
                }
                optionalMediaOsList.addRow(cacheoptionalMedia);
            }
        }
        String realmGet$reactions = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$reactions();
        if (realmGet$reactions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reactionsIndex, firstColumnIndex, realmGet$reactions, false);
        }
        // The same index is now in the cache under object.
        return rowIndex;
    }

    /**
     * Batch form of insert that records each object's row index in cache instead of returning it.
     * Table, pointer and column info are fetched once for the batch, and objects already in the
     * cache are skipped, so one model appearing twice in the iterator is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BINewsArticle.class);
        long tableNativePtr = table.getNativePtr();
        BINewsArticleColumnInfo columnInfo = (BINewsArticleColumnInfo) realm.getSchema().getColumnInfo(BINewsArticle.class);
        long pkColumnIndex = columnInfo.idIndex;
        BINewsArticle object = null;
        while (objects.hasNext()) {
            // Every element is cast to BINewsArticle, so another model type in the iterator throws
            // ClassCastException.
            object = (BINewsArticle) objects.next();
            // Objects already handled in this operation, directly or as nested links, are not
            // written again.
            if(!cache.containsKey(object)) {
                // Objects already stored in this file are only recorded, not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$id());
                } else {
                    // A duplicate id stops the batch at this object; rows written for earlier
                    // objects are not undone here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                long firstColumnIndex = rowIndex;

                // Add all non-"object reference" fields
                Table.nativeSetLong(tableNativePtr, columnInfo.serverIdIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$serverId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createdByIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$createdBy(), false);
                String realmGet$title = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, firstColumnIndex, realmGet$title, false);
                }
                String realmGet$subtitle = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$subtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, firstColumnIndex, realmGet$subtitle, false);
                }
                String realmGet$link = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$link();
                if (realmGet$link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, firstColumnIndex, realmGet$link, false);
                }
                String realmGet$articleBody = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$articleBody();
                if (realmGet$articleBody != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.articleBodyIndex, firstColumnIndex, realmGet$articleBody, false);
                }
                String realmGet$author = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$author();
                if (realmGet$author != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authorIndex, firstColumnIndex, realmGet$author, false);
                }
                String realmGet$category = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$category();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, firstColumnIndex, realmGet$category, false);
                }
                String realmGet$location = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$location();
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, firstColumnIndex, realmGet$location, false);
                }
                String realmGet$comments = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$comments();
                if (realmGet$comments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentsIndex, firstColumnIndex, realmGet$comments, false);
                }
                String realmGet$imageURL = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$imageURL();
                if (realmGet$imageURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageURLIndex, firstColumnIndex, realmGet$imageURL, false);
                }
                String realmGet$videoURL = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$videoURL();
                if (realmGet$videoURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoURLIndex, firstColumnIndex, realmGet$videoURL, false);
                }
                String realmGet$thumbnailURL = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$thumbnailURL();
                if (realmGet$thumbnailURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURLIndex, firstColumnIndex, realmGet$thumbnailURL, false);
                }
                String realmGet$guid = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$guid();
                if (realmGet$guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.guidIndex, firstColumnIndex, realmGet$guid, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pubDateIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$pubDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedTimestampIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$updatedTimestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createdTimestampIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$createdTimestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.originalPubDateIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$originalPubDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mediainfoIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$mediainfo(), false);

                BINewsSource sourceObj = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$source();
                if (sourceObj != null) {
                    Long cacheSource = cache.get(sourceObj);
                    if (cacheSource == null) {
                        cacheSource = dk_alririo_bmp_binews_model_BINewsSourceRealmProxy.insert(realm, sourceObj, cache);
                    }
                    // The link goes through the Table instance instead of the static native call;
                    // the target row index comes from the cache or a recursive insert, as in the
                    // single-object form.
                    table.setLink(columnInfo.sourceIndex, firstColumnIndex, cacheSource, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.solutionIdIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$solutionId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.featureIdIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$featureId(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.syncIgnoreIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$syncIgnore(), false);
                String realmGet$type = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, firstColumnIndex, realmGet$type, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.imageAspectRatioIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$imageAspectRatio(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.readIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$read(), false);
                String realmGet$keyValues = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$keyValues();
                if (realmGet$keyValues != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyValuesIndex, firstColumnIndex, realmGet$keyValues, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$sortOrder(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.optionalMediaCountIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$optionalMediaCount(), false);

                BIAuthor authorDetailsObj = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$authorDetails();
                if (authorDetailsObj != null) {
                    Long cacheauthorDetails = cache.get(authorDetailsObj);
                    if (cacheauthorDetails == null) {
                        cacheauthorDetails = dk_alririo_common_data_models_BIAuthorRealmProxy.insert(realm, authorDetailsObj, cache);
                    }
                    table.setLink(columnInfo.authorDetailsIndex, firstColumnIndex, cacheauthorDetails, false);
                }

                ContentModel contentModelObj = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$contentModel();
                if (contentModelObj != null) {
                    Long cachecontentModel = cache.get(contentModelObj);
                    if (cachecontentModel == null) {
                        cachecontentModel = dk_alririo_bicontent_data_models_ContentModelRealmProxy.insert(realm, contentModelObj, cache);
                    }
                    table.setLink(columnInfo.contentModelIndex, firstColumnIndex, cachecontentModel, false);
                }

                RealmList<BIMedia> optionalMediaList = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$optionalMedia();
                if (optionalMediaList != null) {
                    OsList optionalMediaOsList = new OsList(table.getUncheckedRow(firstColumnIndex), columnInfo.optionalMediaIndex);
                    for (BIMedia optionalMediaItem : optionalMediaList) {
                        Long cacheoptionalMedia = cache.get(optionalMediaItem);
                        if (cacheoptionalMedia == null) {
                            cacheoptionalMedia = dk_alririo_common_data_models_BIMediaRealmProxy.insert(realm, optionalMediaItem, cache);
                        }
                        optionalMediaOsList.addRow(cacheoptionalMedia);
                    }
                }
                String realmGet$reactions = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$reactions();
                if (realmGet$reactions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reactionsIndex, firstColumnIndex, realmGet$reactions, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of rejected. Nulls
     * are written explicitly, so null strings become null and null links are cleared, and the
     * stored row mirrors the object exactly. Nested objects go through their own proxies'
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, BINewsArticle object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BINewsArticle.class);
        long tableNativePtr = table.getNativePtr();
        BINewsArticleColumnInfo columnInfo = (BINewsArticleColumnInfo) realm.getSchema().getColumnInfo(BINewsArticle.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$id());
        }
        // No else branch: a match reuses the found row and its values are overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$id());
        }
        // Recorded before links are followed, as in insert.
        cache.put(object, rowIndex);
        long firstColumnIndex = rowIndex;

        // Add all non-"object reference" fields
        Table.nativeSetLong(tableNativePtr, columnInfo.serverIdIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$serverId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createdByIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$createdBy(), false);
        String realmGet$title = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, firstColumnIndex, realmGet$title, false);
        } else {
            // Explicit null so a value stored earlier in this row is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, firstColumnIndex, false);
        }
        String realmGet$subtitle = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, firstColumnIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, firstColumnIndex, false);
        }
        String realmGet$link = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, firstColumnIndex, realmGet$link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, firstColumnIndex, false);
        }
        String realmGet$articleBody = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$articleBody();
        if (realmGet$articleBody != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.articleBodyIndex, firstColumnIndex, realmGet$articleBody, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.articleBodyIndex, firstColumnIndex, false);
        }
        String realmGet$author = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$author();
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorIndex, firstColumnIndex, realmGet$author, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authorIndex, firstColumnIndex, false);
        }
        String realmGet$category = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$category();
        if (realmGet$category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, firstColumnIndex, realmGet$category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, firstColumnIndex, false);
        }
        String realmGet$location = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$location();
        if (realmGet$location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, firstColumnIndex, realmGet$location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, firstColumnIndex, false);
        }
        String realmGet$comments = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$comments();
        if (realmGet$comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentsIndex, firstColumnIndex, realmGet$comments, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commentsIndex, firstColumnIndex, false);
        }
        String realmGet$imageURL = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$imageURL();
        if (realmGet$imageURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageURLIndex, firstColumnIndex, realmGet$imageURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageURLIndex, firstColumnIndex, false);
        }
        String realmGet$videoURL = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$videoURL();
        if (realmGet$videoURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoURLIndex, firstColumnIndex, realmGet$videoURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoURLIndex, firstColumnIndex, false);
        }
        String realmGet$thumbnailURL = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$thumbnailURL();
        if (realmGet$thumbnailURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURLIndex, firstColumnIndex, realmGet$thumbnailURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailURLIndex, firstColumnIndex, false);
        }
        String realmGet$guid = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$guid();
        if (realmGet$guid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guidIndex, firstColumnIndex, realmGet$guid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.guidIndex, firstColumnIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pubDateIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$pubDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updatedTimestampIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$updatedTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createdTimestampIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$createdTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.originalPubDateIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$originalPubDate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.mediainfoIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$mediainfo(), false);

        BINewsSource sourceObj = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$source();
        if (sourceObj != null) {
            Long cacheSource = cache.get(sourceObj);
            if (cacheSource == null) {
                cacheSource = dk_alririo_bmp_binews_model_BINewsSourceRealmProxy.insertOrUpdate(realm, sourceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sourceIndex, firstColumnIndex, cacheSource, false);
        } else {
            // Clears a link that may have pointed at another row before.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sourceIndex, firstColumnIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.solutionIdIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$solutionId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.featureIdIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$featureId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncIgnoreIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$syncIgnore(), false);
        String realmGet$type = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, firstColumnIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, firstColumnIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.imageAspectRatioIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$imageAspectRatio(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.readIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$read(), false);
        String realmGet$keyValues = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$keyValues();
        if (realmGet$keyValues != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyValuesIndex, firstColumnIndex, realmGet$keyValues, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyValuesIndex, firstColumnIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$sortOrder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.optionalMediaCountIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$optionalMediaCount(), false);

        BIAuthor authorDetailsObj = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$authorDetails();
        if (authorDetailsObj != null) {
            Long cacheauthorDetails = cache.get(authorDetailsObj);
            if (cacheauthorDetails == null) {
                cacheauthorDetails = dk_alririo_common_data_models_BIAuthorRealmProxy.insertOrUpdate(realm, authorDetailsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.authorDetailsIndex, firstColumnIndex, cacheauthorDetails, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.authorDetailsIndex, firstColumnIndex);
        }

        ContentModel contentModelObj = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$contentModel();
        if (contentModelObj != null) {
            Long cachecontentModel = cache.get(contentModelObj);
            if (cachecontentModel == null) {
                cachecontentModel = dk_alririo_bicontent_data_models_ContentModelRealmProxy.insertOrUpdate(realm, contentModelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contentModelIndex, firstColumnIndex, cachecontentModel, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.contentModelIndex, firstColumnIndex);
        }

        // The row's list is opened before the comparison because its current length picks the
        // strategy.
        OsList optionalMediaOsList = new OsList(table.getUncheckedRow(firstColumnIndex), columnInfo.optionalMediaIndex);
        RealmList<BIMedia> optionalMediaList = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$optionalMedia();
        // Example: stored [A, B] and object [A, C] have the same length, so slot 0 gets A and slot
        // 1 gets C with no removal. Stored [A, B] and object [C] differ, so the list is emptied
        // and C appended; a null object list empties the stored list.
        if (optionalMediaList != null && optionalMediaList.size() == optionalMediaOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = optionalMediaList.size();
            for (int i = 0; i < objects; i++) {
                BIMedia optionalMediaItem = optionalMediaList.get(i);
                Long cacheoptionalMedia = cache.get(optionalMediaItem);
                if (cacheoptionalMedia == null) {
                    cacheoptionalMedia = dk_alririo_common_data_models_BIMediaRealmProxy.insertOrUpdate(realm, optionalMediaItem, cache);
                }
                optionalMediaOsList.setRow(i, cacheoptionalMedia);
            }
        } else {
            // Clears every entry first, so the rebuilt list holds only the object's items.
            optionalMediaOsList.removeAll();
            if (optionalMediaList != null) {
                for (BIMedia optionalMediaItem : optionalMediaList) {
                    Long cacheoptionalMedia = cache.get(optionalMediaItem);
                    if (cacheoptionalMedia == null) {
                        cacheoptionalMedia = dk_alririo_common_data_models_BIMediaRealmProxy.insertOrUpdate(realm, optionalMediaItem, cache);
                    }
                    optionalMediaOsList.addRow(cacheoptionalMedia);
                }
            }
        }
        String realmGet$reactions = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$reactions();
        if (realmGet$reactions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reactionsIndex, firstColumnIndex, realmGet$reactions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reactionsIndex, firstColumnIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: objects already in the cache are skipped, each processed
     * object gets its row index recorded, and existing rows with matching ids are overwritten
     * rather than rejected.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BINewsArticle.class);
        long tableNativePtr = table.getNativePtr();
        BINewsArticleColumnInfo columnInfo = (BINewsArticleColumnInfo) realm.getSchema().getColumnInfo(BINewsArticle.class);
        long pkColumnIndex = columnInfo.idIndex;
        BINewsArticle object = null;
        while (objects.hasNext()) {
            object = (BINewsArticle) objects.next();
            // Objects handled earlier in this operation are not written twice.
            if(!cache.containsKey(object)) {
                // Objects stored in this file are recorded with their own row and not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                long firstColumnIndex = rowIndex;

                // Add all non-"object reference" fields
                Table.nativeSetLong(tableNativePtr, columnInfo.serverIdIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$serverId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createdByIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$createdBy(), false);
                String realmGet$title = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, firstColumnIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, firstColumnIndex, false);
                }
                String realmGet$subtitle = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$subtitle();
                if (realmGet$subtitle != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, firstColumnIndex, realmGet$subtitle, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, firstColumnIndex, false);
                }
                String realmGet$link = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$link();
                if (realmGet$link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, firstColumnIndex, realmGet$link, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, firstColumnIndex, false);
                }
                String realmGet$articleBody = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$articleBody();
                if (realmGet$articleBody != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.articleBodyIndex, firstColumnIndex, realmGet$articleBody, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.articleBodyIndex, firstColumnIndex, false);
                }
                String realmGet$author = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$author();
                if (realmGet$author != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.authorIndex, firstColumnIndex, realmGet$author, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.authorIndex, firstColumnIndex, false);
                }
                String realmGet$category = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$category();
                if (realmGet$category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryIndex, firstColumnIndex, realmGet$category, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryIndex, firstColumnIndex, false);
                }
                String realmGet$location = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$location();
                if (realmGet$location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationIndex, firstColumnIndex, realmGet$location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.locationIndex, firstColumnIndex, false);
                }
                String realmGet$comments = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$comments();
                if (realmGet$comments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentsIndex, firstColumnIndex, realmGet$comments, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commentsIndex, firstColumnIndex, false);
                }
                String realmGet$imageURL = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$imageURL();
                if (realmGet$imageURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageURLIndex, firstColumnIndex, realmGet$imageURL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageURLIndex, firstColumnIndex, false);
                }
                String realmGet$videoURL = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$videoURL();
                if (realmGet$videoURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoURLIndex, firstColumnIndex, realmGet$videoURL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoURLIndex, firstColumnIndex, false);
                }
                String realmGet$thumbnailURL = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$thumbnailURL();
                if (realmGet$thumbnailURL != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.thumbnailURLIndex, firstColumnIndex, realmGet$thumbnailURL, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailURLIndex, firstColumnIndex, false);
                }
                String realmGet$guid = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$guid();
                if (realmGet$guid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.guidIndex, firstColumnIndex, realmGet$guid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.guidIndex, firstColumnIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.pubDateIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$pubDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.updatedTimestampIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$updatedTimestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createdTimestampIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$createdTimestamp(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.originalPubDateIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$originalPubDate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.mediainfoIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$mediainfo(), false);

                BINewsSource sourceObj = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$source();
                if (sourceObj != null) {
                    Long cacheSource = cache.get(sourceObj);
                    if (cacheSource == null) {
                        cacheSource = dk_alririo_bmp_binews_model_BINewsSourceRealmProxy.insertOrUpdate(realm, sourceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.sourceIndex, firstColumnIndex, cacheSource, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.sourceIndex, firstColumnIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.solutionIdIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$solutionId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.featureIdIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$featureId(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.syncIgnoreIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$syncIgnore(), false);
                String realmGet$type = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, firstColumnIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, firstColumnIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.imageAspectRatioIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$imageAspectRatio(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.readIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$read(), false);
                String realmGet$keyValues = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$keyValues();
                if (realmGet$keyValues != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyValuesIndex, firstColumnIndex, realmGet$keyValues, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyValuesIndex, firstColumnIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sortOrderIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$sortOrder(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.optionalMediaCountIndex, firstColumnIndex, ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$optionalMediaCount(), false);

                BIAuthor authorDetailsObj = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$authorDetails();
                if (authorDetailsObj != null) {
                    Long cacheauthorDetails = cache.get(authorDetailsObj);
                    if (cacheauthorDetails == null) {
                        cacheauthorDetails = dk_alririo_common_data_models_BIAuthorRealmProxy.insertOrUpdate(realm, authorDetailsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.authorDetailsIndex, firstColumnIndex, cacheauthorDetails, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.authorDetailsIndex, firstColumnIndex);
                }

                ContentModel contentModelObj = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$contentModel();
                if (contentModelObj != null) {
                    Long cachecontentModel = cache.get(contentModelObj);
                    if (cachecontentModel == null) {
                        cachecontentModel = dk_alririo_bicontent_data_models_ContentModelRealmProxy.insertOrUpdate(realm, contentModelObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.contentModelIndex, firstColumnIndex, cachecontentModel, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.contentModelIndex, firstColumnIndex);
                }

                // Opened per object because each row has its own list.
                OsList optionalMediaOsList = new OsList(table.getUncheckedRow(firstColumnIndex), columnInfo.optionalMediaIndex);
                RealmList<BIMedia> optionalMediaList = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$optionalMedia();
                // Same length rule as the single-object form: equal sizes are overwritten in
                // place, anything else is emptied and rebuilt.
                if (optionalMediaList != null && optionalMediaList.size() == optionalMediaOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = optionalMediaList.size();
                    for (int i = 0; i < objectCount; i++) {
                        BIMedia optionalMediaItem = optionalMediaList.get(i);
                        Long cacheoptionalMedia = cache.get(optionalMediaItem);
                        if (cacheoptionalMedia == null) {
                            cacheoptionalMedia = dk_alririo_common_data_models_BIMediaRealmProxy.insertOrUpdate(realm, optionalMediaItem, cache);
                        }
                        optionalMediaOsList.setRow(i, cacheoptionalMedia);
                    }
                } else {
                    // A null object list leaves the stored list empty after this.
                    optionalMediaOsList.removeAll();
                    if (optionalMediaList != null) {
                        for (BIMedia optionalMediaItem : optionalMediaList) {
                            Long cacheoptionalMedia = cache.get(optionalMediaItem);
                            if (cacheoptionalMedia == null) {
                                cacheoptionalMedia = dk_alririo_common_data_models_BIMediaRealmProxy.insertOrUpdate(realm, optionalMediaItem, cache);
                            }
                            optionalMediaOsList.addRow(cacheoptionalMedia);
                        }
                    }
                }
                String realmGet$reactions = ((dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) object).realmGet$reactions();
                if (realmGet$reactions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reactionsIndex, firstColumnIndex, realmGet$reactions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reactionsIndex, firstColumnIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a stored article, following links up to maxDepth levels: the
     * article sits at currentDepth and its linked objects one level deeper. Anything beyond
     * maxDepth becomes null, and a null input returns null.
     */
    public static BINewsArticle createDetachedCopy(BINewsArticle realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records, per stored object, its copy and the shallowest depth at which that
        // copy was filled.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BINewsArticle unmanagedObject;
        // First visit: the new copy is registered before its links are followed, so a link cycle
        // back to this article returns this copy.
        if (cachedObject == null) {
            unmanagedObject = new BINewsArticle();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate outdated object.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so its links already reach at least
                // as far; it is reused. Example: filled at depth 1 and met again at depth 2, it is
                // returned as is.
                return (BINewsArticle)cachedObject.object;
            }
            // Now met at a shallower depth, the same instance is refilled with minDepth lowered,
            // so its links go one level deeper. Example: with maxDepth 2, first seen at depth 2
            // its links were cut off; seen again at depth 1 they are copied at depth 2.
            unmanagedObject = (BINewsArticle)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface unmanagedCopy = (dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) unmanagedObject;
        dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface realmSource = (dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) realmObject;
        // On an unmanaged model these setters just assign fields, so the id is copied like any
        // other value.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$serverId(realmSource.realmGet$serverId());
        unmanagedCopy.realmSet$createdBy(realmSource.realmGet$createdBy());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$subtitle(realmSource.realmGet$subtitle());
        unmanagedCopy.realmSet$link(realmSource.realmGet$link());
        unmanagedCopy.realmSet$articleBody(realmSource.realmGet$articleBody());
        unmanagedCopy.realmSet$author(realmSource.realmGet$author());
        unmanagedCopy.realmSet$category(realmSource.realmGet$category());
        unmanagedCopy.realmSet$location(realmSource.realmGet$location());
        unmanagedCopy.realmSet$comments(realmSource.realmGet$comments());
        unmanagedCopy.realmSet$imageURL(realmSource.realmGet$imageURL());
        unmanagedCopy.realmSet$videoURL(realmSource.realmGet$videoURL());
        unmanagedCopy.realmSet$thumbnailURL(realmSource.realmGet$thumbnailURL());
        unmanagedCopy.realmSet$guid(realmSource.realmGet$guid());
        unmanagedCopy.realmSet$pubDate(realmSource.realmGet$pubDate());
        unmanagedCopy.realmSet$updatedTimestamp(realmSource.realmGet$updatedTimestamp());
        unmanagedCopy.realmSet$createdTimestamp(realmSource.realmGet$createdTimestamp());
        unmanagedCopy.realmSet$originalPubDate(realmSource.realmGet$originalPubDate());
        unmanagedCopy.realmSet$mediainfo(realmSource.realmGet$mediainfo());

        // Deep copy of source
        unmanagedCopy.realmSet$source(dk_alririo_bmp_binews_model_BINewsSourceRealmProxy.createDetachedCopy(realmSource.realmGet$source(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$solutionId(realmSource.realmGet$solutionId());
        unmanagedCopy.realmSet$featureId(realmSource.realmGet$featureId());
        unmanagedCopy.realmSet$syncIgnore(realmSource.realmGet$syncIgnore());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$imageAspectRatio(realmSource.realmGet$imageAspectRatio());
        unmanagedCopy.realmSet$read(realmSource.realmGet$read());
        unmanagedCopy.realmSet$keyValues(realmSource.realmGet$keyValues());
        unmanagedCopy.realmSet$sortOrder(realmSource.realmGet$sortOrder());
        unmanagedCopy.realmSet$optionalMediaCount(realmSource.realmGet$optionalMediaCount());

        // Deep copy of authorDetails
        unmanagedCopy.realmSet$authorDetails(dk_alririo_common_data_models_BIAuthorRealmProxy.createDetachedCopy(realmSource.realmGet$authorDetails(), currentDepth + 1, maxDepth, cache));

        // Deep copy of contentModel
        unmanagedCopy.realmSet$contentModel(dk_alririo_bicontent_data_models_ContentModelRealmProxy.createDetachedCopy(realmSource.realmGet$contentModel(), currentDepth + 1, maxDepth, cache));

        // Deep copy of optionalMedia
        if (currentDepth == maxDepth) {
            // At the depth limit the list would already be one level too deep, so it is set to
            // null rather than to an empty list.
            unmanagedCopy.realmSet$optionalMedia(null);
        } else {
            // Only reached when currentDepth is below maxDepth, so nextDepth stays within the
            // limit for every item.
            RealmList<BIMedia> managedoptionalMediaList = realmSource.realmGet$optionalMedia();
            RealmList<BIMedia> unmanagedoptionalMediaList = new RealmList<BIMedia>();
            // Attached before filling; it is the same list object, so items added below appear in
            // the copy.
            unmanagedCopy.realmSet$optionalMedia(unmanagedoptionalMediaList);
            int nextDepth = currentDepth + 1;
            // The managed list's size is read once; items are copied in order.
            int size = managedoptionalMediaList.size();
            for (int i = 0; i < size; i++) {
                BIMedia item = dk_alririo_common_data_models_BIMediaRealmProxy.createDetachedCopy(managedoptionalMediaList.get(i), nextDepth, maxDepth, cache);
                unmanagedoptionalMediaList.add(item);
            }
        }
        // The last field, a plain string, is copied after the list.
        unmanagedCopy.realmSet$reactions(realmSource.realmGet$reactions());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, links and list
     * included, in one builder pass, and returns realmObject. Nested objects missing from the
     * cache are stored with copyOrUpdate with update forced to true.
     */
    static BINewsArticle update(Realm realm, BINewsArticleColumnInfo columnInfo, BINewsArticle realmObject, BINewsArticle newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface realmObjectTarget = (dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) realmObject;
        dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface realmObjectSource = (dk_alririo_bmp_binews_model_BINewsArticleRealmProxyInterface) newObject;
        Table table = realm.getTable(BINewsArticle.class);
        // Same builder setup as copy, but the collected values go to an existing row.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.serverIdIndex, realmObjectSource.realmGet$serverId());
        builder.addInteger(columnInfo.createdByIndex, realmObjectSource.realmGet$createdBy());
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.subtitleIndex, realmObjectSource.realmGet$subtitle());
        builder.addString(columnInfo.linkIndex, realmObjectSource.realmGet$link());
        builder.addString(columnInfo.articleBodyIndex, realmObjectSource.realmGet$articleBody());
        builder.addString(columnInfo.authorIndex, realmObjectSource.realmGet$author());
        builder.addString(columnInfo.categoryIndex, realmObjectSource.realmGet$category());
        builder.addString(columnInfo.locationIndex, realmObjectSource.realmGet$location());
        builder.addString(columnInfo.commentsIndex, realmObjectSource.realmGet$comments());
        builder.addString(columnInfo.imageURLIndex, realmObjectSource.realmGet$imageURL());
        builder.addString(columnInfo.videoURLIndex, realmObjectSource.realmGet$videoURL());
        builder.addString(columnInfo.thumbnailURLIndex, realmObjectSource.realmGet$thumbnailURL());
        builder.addString(columnInfo.guidIndex, realmObjectSource.realmGet$guid());
        builder.addInteger(columnInfo.pubDateIndex, realmObjectSource.realmGet$pubDate());
        builder.addInteger(columnInfo.updatedTimestampIndex, realmObjectSource.realmGet$updatedTimestamp());
        builder.addInteger(columnInfo.createdTimestampIndex, realmObjectSource.realmGet$createdTimestamp());
        builder.addInteger(columnInfo.originalPubDateIndex, realmObjectSource.realmGet$originalPubDate());
        builder.addInteger(columnInfo.mediainfoIndex, realmObjectSource.realmGet$mediainfo());
        BINewsSource sourceObj = realmObjectSource.realmGet$source();
        if (sourceObj == null) {
            // A null source clears the stored link instead of keeping the old one.
            builder.addNull(columnInfo.sourceIndex);
        } else {
            // A nested object already handled in this operation is reused rather than stored
            // again.
            BINewsSource cachesource = (BINewsSource) cache.get(sourceObj);
            if (cachesource != null) {
                builder.addObject(columnInfo.sourceIndex, cachesource);
            } else {
                builder.addObject(columnInfo.sourceIndex, dk_alririo_bmp_binews_model_BINewsSourceRealmProxy.copyOrUpdate(realm, (dk_alririo_bmp_binews_model_BINewsSourceRealmProxy.BINewsSourceColumnInfo) realm.getSchema().getColumnInfo(BINewsSource.class), sourceObj, true, cache, flags));
            }
        }
        builder.addInteger(columnInfo.solutionIdIndex, realmObjectSource.realmGet$solutionId());
        builder.addInteger(columnInfo.featureIdIndex, realmObjectSource.realmGet$featureId());
        builder.addBoolean(columnInfo.syncIgnoreIndex, realmObjectSource.realmGet$syncIgnore());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addDouble(columnInfo.imageAspectRatioIndex, realmObjectSource.realmGet$imageAspectRatio());
        builder.addInteger(columnInfo.readIndex, realmObjectSource.realmGet$read());
        builder.addString(columnInfo.keyValuesIndex, realmObjectSource.realmGet$keyValues());
        builder.addInteger(columnInfo.sortOrderIndex, realmObjectSource.realmGet$sortOrder());
        builder.addInteger(columnInfo.optionalMediaCountIndex, realmObjectSource.realmGet$optionalMediaCount());
        BIAuthor authorDetailsObj = realmObjectSource.realmGet$authorDetails();
        if (authorDetailsObj == null) {
            builder.addNull(columnInfo.authorDetailsIndex);
        } else {
            BIAuthor cacheauthorDetails = (BIAuthor) cache.get(authorDetailsObj);
            if (cacheauthorDetails != null) {
                builder.addObject(columnInfo.authorDetailsIndex, cacheauthorDetails);
            } else {
                builder.addObject(columnInfo.authorDetailsIndex, dk_alririo_common_data_models_BIAuthorRealmProxy.copyOrUpdate(realm, (dk_alririo_common_data_models_BIAuthorRealmProxy.BIAuthorColumnInfo) realm.getSchema().getColumnInfo(BIAuthor.class), authorDetailsObj, true, cache, flags));
            }
        }
        ContentModel contentModelObj = realmObjectSource.realmGet$contentModel();
        if (contentModelObj == null) {
            builder.addNull(columnInfo.contentModelIndex);
        } else {
            ContentModel cachecontentModel = (ContentModel) cache.get(contentModelObj);
            if (cachecontentModel != null) {
                builder.addObject(columnInfo.contentModelIndex, cachecontentModel);
            } else {
                builder.addObject(columnInfo.contentModelIndex, dk_alririo_bicontent_data_models_ContentModelRealmProxy.copyOrUpdate(realm, (dk_alririo_bicontent_data_models_ContentModelRealmProxy.ContentModelColumnInfo) realm.getSchema().getColumnInfo(ContentModel.class), contentModelObj, true, cache, flags));
            }
        }
        RealmList<BIMedia> optionalMediaList = realmObjectSource.realmGet$optionalMedia();
        // Cached managed items are reused and others stored now; the collected list then replaces
        // the row's list in order.
        if (optionalMediaList != null) {
            RealmList<BIMedia> optionalMediaManagedCopy = new RealmList<BIMedia>();
            for (int i = 0; i < optionalMediaList.size(); i++) {
                BIMedia optionalMediaItem = optionalMediaList.get(i);
                BIMedia cacheoptionalMedia = (BIMedia) cache.get(optionalMediaItem);
                if (cacheoptionalMedia != null) {
                    optionalMediaManagedCopy.add(cacheoptionalMedia);
                } else {
                    optionalMediaManagedCopy.add(dk_alririo_common_data_models_BIMediaRealmProxy.copyOrUpdate(realm, (dk_alririo_common_data_models_BIMediaRealmProxy.BIMediaColumnInfo) realm.getSchema().getColumnInfo(BIMedia.class), optionalMediaItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.optionalMediaIndex, optionalMediaManagedCopy);
        } else {
            // A null list is written as an empty list, so the stored list is cleared.
            builder.addObjectList(columnInfo.optionalMediaIndex, new RealmList<BIMedia>());
        }
        // Nullable string, so null here stores null.
        builder.addString(columnInfo.reactionsIndex, realmObjectSource.realmGet$reactions());

        // Applies all collected values to the existing row at once; this article's row is not
        // changed before this call.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Debug text of every field; it returns "Invalid object" for a deleted row or closed Realm
     * instead of reading from it. Example opening: BINewsArticle =
     * proxy[{id:5},{serverId:12},{createdBy:3},{title:null},...
     */
    @Override
    public String toString() {
        // Checked first because every getter below would otherwise throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BINewsArticle = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverId:");
        stringBuilder.append(realmGet$serverId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdBy:");
        stringBuilder.append(realmGet$createdBy());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(realmGet$subtitle() != null ? realmGet$subtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link:");
        stringBuilder.append(realmGet$link() != null ? realmGet$link() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{articleBody:");
        stringBuilder.append(realmGet$articleBody() != null ? realmGet$articleBody() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author:");
        stringBuilder.append(realmGet$author() != null ? realmGet$author() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category:");
        stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(realmGet$location() != null ? realmGet$location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append(realmGet$comments() != null ? realmGet$comments() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageURL:");
        stringBuilder.append(realmGet$imageURL() != null ? realmGet$imageURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoURL:");
        stringBuilder.append(realmGet$videoURL() != null ? realmGet$videoURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnailURL:");
        stringBuilder.append(realmGet$thumbnailURL() != null ? realmGet$thumbnailURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guid:");
        stringBuilder.append(realmGet$guid() != null ? realmGet$guid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pubDate:");
        stringBuilder.append(realmGet$pubDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedTimestamp:");
        stringBuilder.append(realmGet$updatedTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdTimestamp:");
        stringBuilder.append(realmGet$createdTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originalPubDate:");
        stringBuilder.append(realmGet$originalPubDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediainfo:");
        stringBuilder.append(realmGet$mediainfo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        // Links appear only as their class name or "null" and are not expanded, so printing cannot
        // recurse through the graph.
        stringBuilder.append(realmGet$source() != null ? "BINewsSource" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{solutionId:");
        stringBuilder.append(realmGet$solutionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featureId:");
        stringBuilder.append(realmGet$featureId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncIgnore:");
        stringBuilder.append(realmGet$syncIgnore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageAspectRatio:");
        stringBuilder.append(realmGet$imageAspectRatio());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{read:");
        stringBuilder.append(realmGet$read());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyValues:");
        stringBuilder.append(realmGet$keyValues() != null ? realmGet$keyValues() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortOrder:");
        stringBuilder.append(realmGet$sortOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optionalMediaCount:");
        stringBuilder.append(realmGet$optionalMediaCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authorDetails:");
        stringBuilder.append(realmGet$authorDetails() != null ? "BIAuthor" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contentModel:");
        stringBuilder.append(realmGet$contentModel() != null ? "ContentModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{optionalMedia:");
        // The media list is summarised by its size, for example RealmList<BIMedia>[2].
        stringBuilder.append("RealmList<BIMedia>[").append(realmGet$optionalMedia().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reactions:");
        stringBuilder.append(realmGet$reactions() != null ? realmGet$reactions() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets other proxies and Realm code reach this proxy's Realm and row, as the link setters
     * above do through checkValidObject and getRow$realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the Realm file path, the table name and the row index, so two proxies over the
     * same row hash alike whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination; each part shifts the previous result before adding its own
        // hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high half into its low half; row
        // index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal when both objects are this proxy class and point at the same row of the same table in
     * the same file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means an unmanaged BINewsArticle never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        dk_alririo_bmp_binews_model_BINewsArticleRealmProxy aBINewsArticle = (dk_alririo_bmp_binews_model_BINewsArticleRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBINewsArticle.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBINewsArticle.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, once file and table match.
        if (proxyState.getRow$realm().getIndex() != aBINewsArticle.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
