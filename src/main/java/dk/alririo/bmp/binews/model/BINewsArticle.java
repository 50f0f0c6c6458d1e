/*
 * Holds one news article as a Realm-stored record and converts it to and from NewsArticleDTO and
 * an Android Parcel. fromDTO either builds a detached article when no Realm is given, or looks up
 * the stored article by serverId and updates it, creating it if absent. toDTO goes the other way
 * and fills in defaults for empty fields. The Parcel constructor and writeToParcel use one shared
 * field order. Both constructors draw a fresh local id from a counter kept in
 * BINewsUserPreferences.
 */
package dk.alririo.bmp.binews.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import dk.alririo.bicontent.data.models.ContentModel;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.binews.R;
import dk.alririo.bmp.binews.preferences.BINewsUserPreferences;
import dk.alririo.bmp.binews.services.INewsApplication;
import dk.alririo.bmp.binews.services.model.NewsArticleDTO;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIAuthor;
import dk.alririo.common.data.models.BIMedia;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Doubles as Realm model, Parcelable and Serializable; the Realm primary key is the local id,
 * while serverId links the record to the server's copy.
 */
public class BINewsArticle extends RealmObject implements Parcelable, Serializable {

    /**
     * Local key, taken from the incrementing counter in BINewsUserPreferences rather than from the
     * server, so articles created on the device get one too.
     */
    @PrimaryKey
    private long id;
    /**
     * Indexed because fromDTO finds existing articles with an equality query on this field; the
     * constructors set it to -1.
     */
    @Index
    private long serverId;
    private long createdBy;
    private String title;
    private String subtitle;
    private String link;
    private String articleBody;
    private String author;
    private String category;
    private String location;
    private String comments;
    private String imageURL;
    private String videoURL;
    private String thumbnailURL;
    private String guid;
    private String type;
    /**
     * Timestamps and dates are epoch milliseconds, with 0 meaning absent: fromDTO turns a null
     * Date into 0 and toDTO turns 0 back into null.
     */
    private long updatedTimestamp;
    private long createdTimestamp;
    private long pubDate;
    private long originalPubDate;
    private long mediainfo;
    private long solutionId;
    private long featureId;
    /**
     * In fromDTO a stored article keeps this true only while every incoming DTO also says true.
     */
    private boolean syncIgnore;
    /**
     * Kept as an int; isRead treats any positive value as read, and setReadState writes only 1 or
     * 0.
     */
    private int read;
    private double imageAspectRatio;
    private String keyValues;
    /**
     * -1 means no order set; fromDTO keeps the stored order when a DTO carries -1.
     */
    private int sortOrder;
    @Nullable
    private ContentModel contentModel;
    @Nullable
    private String reactions;

    private RealmList<BIMedia> optionalMedia;
    /**
     * Copied from the DTO on its own and not worked out from the size of optionalMedia, so the two
     * can differ.
     */
    private int optionalMediaCount;
    private BIAuthor authorDetails;
    private BINewsSource source;

    /**
     * Each call moves the shared id counter forward, so building an instance has a side effect on
     * preferences even if the object is never stored.
     */
    public BINewsArticle() {
        // For a Realm proxy the object context must be injected before the field writes below,
        // which go through the proxy.
        if (this instanceof RealmObjectProxy) {
            // Realm proxies need their object context before any field is touched
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.id = BINewsUserPreferences.getInstance().incrementArticleLastInsertId(BmpApplication.getInstance());
        // -1 marks an article the server has not assigned an id to; toDTO falls back to the local
        // id only for a serverId of 0, not -1.
        this.serverId = -1;
        this.title = "";
        this.subtitle = "";
        this.link = "";
        this.articleBody = "";
        this.author = "";
        this.category = "";
        this.comments = "";
        this.guid = "";
        this.pubDate = 0;
        this.updatedTimestamp = 0;
        this.createdTimestamp = 0;
        this.originalPubDate = 0;
        this.syncIgnore = false;
        this.type = "";
        this.read = 0;
        this.keyValues = "";
        // Same -1 "unset" marker that fromDTO checks when merging sort orders.
        this.sortOrder = -1;
        this.optionalMedia = new RealmList<>();
    }

    /**
     * Sets the same defaults as the no-argument constructor, including a counter draw, and then
     * overwrites every field from the parcel. Reads must follow writeToParcel's order exactly, or
     * each later value lands in the wrong field.
     */
    public BINewsArticle(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            // Realm proxies need their object context before any field is touched
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.id = BINewsUserPreferences.getInstance().incrementArticleLastInsertId(BmpApplication.getInstance());
        this.serverId = -1;
        this.title = "";
        this.subtitle = "";
        this.link = "";
        this.articleBody = "";
        this.author = "";
        this.category = "";
        this.comments = "";
        this.guid = "";
        this.pubDate = 0;
        this.updatedTimestamp = 0;
        this.createdTimestamp = 0;
        this.originalPubDate = 0;
        this.syncIgnore = false;
        this.type = "";
        this.read = 0;
        this.keyValues = "";
        this.sortOrder = -1;
        this.optionalMedia = new RealmList<>();
        // The parcel's id replaces the one just taken from the counter, so an unparceled article
        // keeps the identity it was written with.
        this.id = in.readLong();
        this.serverId = in.readLong();
        this.createdBy = in.readLong();
        this.createdTimestamp = in.readLong();
        this.updatedTimestamp = in.readLong();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.link = in.readString();
        this.articleBody = in.readString();
        this.author = in.readString();
        this.category = in.readString();
        this.location = in.readString();
        this.comments = in.readString();
        this.imageURL = in.readString();
        this.videoURL = in.readString();
        this.thumbnailURL = in.readString();
        this.guid = in.readString();
        this.pubDate = in.readLong();
        this.originalPubDate = in.readLong();
        this.mediainfo = in.readLong();
        // Read with readValue because writeToParcel writes it with writeValue, which also carries
        // a null source through.
        this.source = (BINewsSource) in.readValue(BINewsSource.class.getClassLoader());
        this.solutionId = in.readLong();
        // featureId went out as a boxed Long through writeValue, so it comes back as a Long and is
        // unboxed here.
        this.featureId = (Long) in.readValue(Long.class.getClassLoader());
        // The boolean travels as 1 or 0 to match writeToParcel.
        this.syncIgnore = in.readInt() == 1;
        this.type = in.readString();
        this.imageAspectRatio = in.readDouble();
        this.read = in.readInt();
        this.keyValues = in.readString();
        this.sortOrder = in.readInt();
        this.contentModel = (ContentModel) in.readValue(ContentModel.class.getClassLoader());
        this.reactions = in.readString();
        // Goes through setOptionalMedia, so the RealmList made above is cleared and refilled
        // instead of replaced.
        this.setOptionalMedia(in.createTypedArrayList(BIMedia.CREATOR));
        this.optionalMediaCount = in.readInt();
        this.authorDetails = in.readParcelable(BIAuthor.class.getClassLoader());
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getArticleBody() {
        return articleBody;
    }

    public void setArticleBody(String articleBody) {
        this.articleBody = articleBody;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    /**
     * True only for a non-null, non-empty video URL.
     */
    public boolean hasVideo() {
        return !TextUtils.isEmpty(videoURL);
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public String getGuid() {
        return guid;
    }

    public String realmGet$guid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public long getPubDate() {
        return pubDate;
    }

    public void setPubDate(long pubDate) {
        this.pubDate = pubDate;
    }

    public long getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public void setUpdatedTimestamp(long updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public long getOriginalPubDate() {
        return originalPubDate;
    }

    public void setOriginalPubDate(long originalPubDate) {
        this.originalPubDate = originalPubDate;
    }

    public long getMediainfo() {
        return mediainfo;
    }

    public void setMediainfo(long mediainfo) {
        this.mediainfo = mediainfo;
    }

    public BINewsSource getSource() {
        return source;
    }

    public void setSource(BINewsSource source) {
        this.source = source;
    }

    public long getSolutionId() {
        return solutionId;
    }

    public void setSolutionId(long solutionId) {
        this.solutionId = solutionId;
    }

    public long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(long featureId) {
        this.featureId = featureId;
    }

    public boolean isSyncIgnore() {
        return syncIgnore;
    }

    public void setSyncIgnore(boolean syncIgnore) {
        this.syncIgnore = syncIgnore;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getImageAspectRatio() {
        return imageAspectRatio;
    }

    public void setImageAspectRatio(double imageAspectRatio) {
        this.imageAspectRatio = imageAspectRatio;
    }

    /**
     * Any positive count counts as read, e.g. a stored 2 gives true.
     */
    public boolean isRead() {
        return read > 0;
    }

    /**
     * Writes only 1 or 0, so after this call getRead reports exactly those two values.
     */
    public void setReadState(boolean state) {
        if (state) {
            this.read = 1;
        } else {
            this.read = 0;
        }
    }

    public String getKeyValues() {
        return keyValues;
    }

    public void setKeyValues(String keyValues) {
        this.keyValues = keyValues;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Nullable
    public ContentModel getContentModel() {
        return contentModel;
    }

    public void setContentModel(@Nullable ContentModel contentModel) {
        this.contentModel = contentModel;
    }

    public RealmList<BIMedia> getOptionalMedia() {
        return optionalMedia;
    }

    /**
     * Reuses the current list when there is one, clearing it and adding the new items, so callers
     * holding that RealmList see the change. A null argument leaves an empty list, and a missing
     * list is created first.
     */
    public void setOptionalMedia(List<BIMedia> optionalMedia) {
        if (this.optionalMedia == null) {
            this.optionalMedia = new RealmList<>();
        } else {
            this.optionalMedia.clear();
        }
        if (optionalMedia != null) {
            this.optionalMedia.addAll(optionalMedia);
        }
    }

    @Nullable
    public String getReactions() {
        return reactions;
    }

    public void setReactions(@Nullable String reactions) {
        this.reactions = reactions;
    }

    public int getOptionalMediaCount() {
        return optionalMediaCount;
    }

    public void setOptionalMediaCount(int optionalMediaCount) {
        this.optionalMediaCount = optionalMediaCount;
    }

    /**
     * Returns null for a null DTO. With no Realm it builds a new detached article whose source is
     * made from the DTO's source id and name. With a Realm it updates the first article whose
     * serverId matches, or creates one, and links the stored source. It must then run inside a
     * write transaction for createObject and the setters to succeed.
     */
    @Nullable
    public static BINewsArticle fromDTO(Context context, Realm realm, NewsArticleDTO dto) {
        if (dto == null) return null;

        BINewsArticle dao;
        if (realm == null) {
            // Detached path: the article takes a counter id from the constructor and keeps
            // syncIgnore false, because that flag is only copied on the Realm path.
            dao = new BINewsArticle();
            dao.setServerId(dto.getIdentifier());

            BINewsSource source = new BINewsSource();
            source.setServerId(dto.getSourceId());
            source.setName(dto.getSourceName());
            dao.setSource(source);
        } else {
            // The match is on serverId, not on the local primary key, so a DTO updates whichever
            // stored article the server id points to.
            dao = realm.where(BINewsArticle.class).equalTo("serverId", dto.getIdentifier()).findFirst();
            if (dao == null) {
                // A new managed row takes its primary key from the same counter, passed the
                // caller's context this time.
                dao = realm.createObject(BINewsArticle.class, BINewsUserPreferences.getInstance().incrementArticleLastInsertId(context));
                dao.setServerId(dto.getIdentifier());
                dao.setSyncIgnore(dto.isSyncIgnore());
            } else {
                // Borrows the stored order when the DTO has none. This changes the DTO itself:
                // stored 5 with DTO -1 makes the DTO 5, and later that 5 is written back.
                if (dto.getSortOrder() == -1) {
                    dto.setSortOrder(dao.getSortOrder());
                }
                // Logical AND: stored true and DTO false gives false, and a false stored value
                // stays false whatever the DTO says.
                dao.setSyncIgnore(dao.isSyncIgnore() && dto.isSyncIgnore());
            }

            // Only a source already in Realm is linked; if none matches, the article keeps its
            // previous source and featureId. The source's featureId can still be overridden below
            // when the DTO has its own.
            BINewsSource source = realm.where(BINewsSource.class).equalTo("serverId", dto.getSourceId()).findFirst();
            if (source != null) {
                dao.setSource(source);
                dao.setFeatureId(source.getFeatureId());
            }
        }

        // A missing creator becomes -1.
        dao.setCreatedBy(dto.getCreatedBy() != null ? dto.getCreatedBy() : -1L);
        // HTML entities in title, subtitle and body are decoded before storage, e.g. "&amp;"
        // becomes "&".
        dao.setTitle(StringEscapeUtils.unescapeHtml(dto.getTitle()));
        dao.setSubtitle(StringEscapeUtils.unescapeHtml(dto.getSubtitle()));
        dao.setLink(dto.getLink());
        dao.setArticleBody(StringEscapeUtils.unescapeHtml(dto.getArticleBody()));
        dao.setAuthor(dto.getAuthor());
        dao.setCategory(dto.getCategory());
        dao.setLocation(dto.getLocation());
        dao.setComments(dto.getComments());
        dao.setImageURL(dto.getImageURL());
        dao.setVideoURL(dto.getVideoUrl());
        dao.setThumbnailURL(dto.getThumbnailURL());
        dao.setGuid(dto.getGuid());
        // Null dates become 0, the model's "absent" value.
        dao.setPubDate(dto.getPubDate() == null ? 0 : dto.getPubDate().getTime());
        dao.setUpdatedTimestamp(dto.getUpdatedTimestamp() == null ? 0 : dto.getUpdatedTimestamp().getTime());
        dao.setCreatedTimestamp(dto.getCreatedTimestamp() == null ? 0 : dto.getCreatedTimestamp().getTime());
        dao.setOriginalPubDate(dto.getOriginalPubDate() == null ? 0 : dto.getOriginalPubDate().getTime());

        dao.setPubDate(dto.getPubDate() != null ? dto.getPubDate().getTime() : 0);
        // A null mediainfo leaves the stored value untouched instead of clearing it.
        if (dto.getMediainfo() != null) {
            dao.setMediainfo(dto.getMediainfo());
        }

        // With no solution id in the DTO, the app's solutionId integer resource is used.
        dao.setSolutionId(dto.getSolutionId() == null ? context.getResources().getInteger(R.integer.solutionId) : dto.getSolutionId());

        // A DTO feature id wins over the one taken from the linked source.
        if (dto.getFeatureId() != null) {
            dao.setFeatureId(dto.getFeatureId());
        }
        dao.setType(dto.getType());
        dao.setKeyValues(dto.getKeyValues());
        // A missing aspect ratio becomes 0.
        dao.setImageAspectRatio(dto.getImageAspectRatio() == null ? 0 : dto.getImageAspectRatio());

        dao.setSortOrder(dto.getSortOrder());

        // Without DTO content the stored content model is kept, not cleared.
        if (dto.getContent() != null) {
            dao.setContentModel(ContentModel.fromDTO(context, realm, dto.getContent()));
        }

        if (dto.getReactions() != null) {
            dao.setReactions(dto.getReactions().toString());
        }

        // Always replaces the media: setOptionalMedia clears the list before adding what
        // BIMedia.fromDTO returns.
        dao.setOptionalMedia(BIMedia.fromDTO(context, realm, dto.getOptionalMedia()));
        dao.setOptionalMediaCount(dto.getOptionalMediaCount());

        // Author details are updated only when present, so an earlier value survives a DTO without
        // them.
        if (dto.getAuthorDetails() != null) {
            dao.setAuthorDetails(BIAuthor.fromDTO(context, realm, dto.getAuthorDetails()));
        }

        ((INewsApplication) BaseApplicationController.getInstance()).getNewsApplicationHandler().extraNewsArticleFromDTO(context, realm, dto, dao);
        return dao;
    }

    /**
     * A null list gives an empty list. A null element gives a null entry, because the single-item
     * fromDTO returns null for it.
     */
    public static List<BINewsArticle> fromDTO(Context context, Realm realm, List<NewsArticleDTO> dtos) {
        List<BINewsArticle> arrayList = new ArrayList<BINewsArticle>();
        if (dtos == null) return arrayList;
        for (NewsArticleDTO each : dtos) {
            arrayList.add(fromDTO(context, realm, each));
        }
        return arrayList;
    }

    /**
     * Returns null for a null article. Empty values are filled from the running app: creator,
     * author and guid get defaults, and zero timestamps become null Dates.
     */
    public static NewsArticleDTO toDTO(BINewsArticle dao) {
        if (dao == null) return null;
        NewsArticleDTO dto = new NewsArticleDTO();

        // A serverId of 0 sends the local id instead, e.g. serverId 0 with id 42 sends 42. The
        // default -1 is sent unchanged.
        dto.setIdentifier(dao.getServerId() == 0 ? dao.getId() : dao.getServerId());
        // A creator of 0 is taken as unset and replaced by the current user's id.
        dto.setCreatedBy(dao.getCreatedBy() == 0 ? BaseApplicationController.getInstance().getCurrentUserId() : dao.getCreatedBy());
        // Decoded again on the way out, so text stored by fromDTO is already plain and stays the
        // same.
        dto.setTitle(StringEscapeUtils.unescapeHtml(dao.getTitle()));
        dto.setSubtitle(StringEscapeUtils.unescapeHtml(dao.getSubtitle()));
        dto.setLink(dao.getLink());
        dto.setArticleBody(StringEscapeUtils.unescapeHtml(dao.getArticleBody()));
        // Empty or null author falls back to the current username.
        dto.setAuthor(TextUtils.isEmpty(dao.getAuthor()) ? BaseApplicationController.getInstance().getUsername() : dao.getAuthor());
        // Category and location are set only when non-empty, so the DTO keeps its own defaults
        // otherwise.
        if (!TextUtils.isEmpty(dao.getCategory())) {
            dto.setCategory(dao.getCategory());
        }
        if (!TextUtils.isEmpty(dao.getLocation())) {
            dto.setLocation(dao.getLocation());
        }
        dto.setComments(dao.getComments());
        dto.setImageURL(dao.getImageURL());
        dto.setVideoUrl(dao.getVideoURL());
        dto.setThumbnailURL(dao.getThumbnailURL());
        // An empty guid is replaced by the high 64 bits of a random UUID as a decimal string. The
        // value is not stored back, so each call on such an article sends a different guid.
        dto.setGuid(TextUtils.isEmpty(dao.getGuid()) ? "" + UUID.randomUUID().getMostSignificantBits() : dao.getGuid());

        // 0 is read as "no timestamp" and sent as null, the reverse of fromDTO.
        dto.setCreatedTimestamp(dao.getCreatedTimestamp() == 0 ? null : new Date(dao.getCreatedTimestamp()));
        dto.setUpdatedTimestamp(dao.getUpdatedTimestamp() == 0 ? null : new Date(dao.getUpdatedTimestamp()));
        dto.setPubDate(dao.getPubDate() == 0 ? null : new Date(dao.getPubDate()));
        dto.setOriginalPubDate(dao.getOriginalPubDate() == 0 ? null : new Date(dao.getOriginalPubDate()));

        dto.setMediainfo(dao.getMediainfo());

        // Both the flat source id and the nested source DTO come from the linked source.
        dto.setSourceId(dao.getSource().getServerId());
        dto.setSource(BINewsSource.toDTO(dao.getSource()));
        dto.setSolutionId(dao.getSolutionId());
        dto.setFeatureId(dao.getFeatureId());
        dto.setSyncIgnore(dao.isSyncIgnore());
        dto.setType(dao.getType());
        dto.setKeyValues(dao.getKeyValues());
        dto.setSortOrder(dao.getSortOrder());
        dto.setImageAspectRatio(dao.getImageAspectRatio());

        // Content is attached only when present, so the DTO's content stays unset otherwise.
        if (dao.getContentModel() != null) {
            dto.setContent(ContentModel.toDTO(dao.getContentModel()));
        }

        // The media list and its separate count are both copied, matching how fromDTO reads them.
        dto.setOptionalMedia(BIMedia.toDTO(dao.getOptionalMedia()));
        dto.setOptionalMediaCount(dao.getOptionalMediaCount());
        return dto;
    }

    /**
     * No file descriptors or other special objects are written, so 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format read back by the Parcel constructor. Adding, removing or
     * moving a field means changing both places in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.serverId);
        dest.writeLong(this.createdBy);
        dest.writeLong(this.createdTimestamp);
        dest.writeLong(this.updatedTimestamp);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.link);
        dest.writeString(this.articleBody);
        dest.writeString(this.author);
        dest.writeString(this.category);
        dest.writeString(this.location);
        dest.writeString(this.comments);
        dest.writeString(this.imageURL);
        dest.writeString(this.videoURL);
        dest.writeString(this.thumbnailURL);
        dest.writeString(this.guid);
        dest.writeLong(this.pubDate);
        dest.writeLong(this.originalPubDate);
        dest.writeLong(this.mediainfo);
        // writeValue is used for the source, featureId and contentModel. The matching readValue
        // calls in the constructor need these exact positions.
        dest.writeValue(this.source);
        dest.writeLong(this.solutionId);
        dest.writeValue(this.featureId);
        dest.writeInt(this.syncIgnore ? 1 : 0);
        dest.writeString(this.type);
        dest.writeDouble(this.imageAspectRatio);
        dest.writeInt(this.read);
        dest.writeString(this.keyValues);
        dest.writeInt(this.sortOrder);
        dest.writeValue(this.contentModel);
        dest.writeString(this.reactions);
        // Written as a typed list so the constructor can rebuild it with BIMedia.CREATOR.
        dest.writeTypedList(getOptionalMedia());
        dest.writeInt(this.optionalMediaCount);
        // The flags are passed through so the author's own writeToParcel sees the same context.
        dest.writeParcelable(this.authorDetails, flags);
    }

    public void setAuthorDetails(BIAuthor authorDetails) {
        this.authorDetails = authorDetails;
    }

    public BIAuthor getAuthorDetails() {
        return authorDetails;
    }

    /**
     * Unparceling goes through the Parcel constructor, which also moves the id counter forward
     * before restoring the parceled id.
     */
    public static final Parcelable.Creator<BINewsArticle> CREATOR = new Parcelable.Creator<BINewsArticle>() {
        @Override
        public BINewsArticle createFromParcel(Parcel source) {
            return new BINewsArticle(source);
        }

        @Override
        public BINewsArticle[] newArray(int size) {
            return new BINewsArticle[size];
        }
    };
}
