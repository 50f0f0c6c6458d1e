/*
 * Plain data holder for one news article, exchanged as JSON with the news service. Fields marked
 * @Expose take part in Gson conversion when Gson is built to require that annotation; syncIgnore
 * and sortOrder have no @Expose and then stay local. The accessors copy values in and out without
 * checks, so lists, the JsonObject and the content object are shared with the caller.
 */
package dk.alririo.bmp.binews.services.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;

import dk.alririo.bicontent.data.dto.ContentDTO;
import dk.alririo.common.service.model.AuthorDTO;
import dk.alririo.common.service.model.MediaDTO;

import java.util.Date;
import java.util.List;

/**
 * A news article as the BMP news service sends and receives it. A sortOrder of -1 means the server gave no order.
 */
public class NewsArticleDTO {
    /**
     * A primitive long, so an article whose JSON lacks this field keeps 0 instead of null.
     */
    @Expose private long identifier;
    /**
     * Boxed, unlike identifier, so a missing creator stays null.
     */
    @Expose private Long createdBy;
    @Expose private String title;
    @Expose private String subtitle;
    @Expose private String link;
    @Expose private String articleBody;
    @Expose private String author;
    @Expose private String category;
    @Expose private String location;
    @Expose private String comments;
    @Expose private String imageURL;
    @Expose private String videoUrl;
    @Expose private String thumbnailURL;
    @Expose private String guid;
    @Expose private String type;
    /**
     * Date fields are parsed with whatever date format the Gson instance is configured with;
     * DateUtils.JSON_STANDARD_FORMAT is the form the server's JSON expects.
     */
    @Expose private Date pubDate;
    @Expose private Date originalPubDate;
    @Expose private Date createdTimestamp;
    @Expose private Date updatedTimestamp;
    @Expose private Long mediainfo;
    /**
     * Primitive like identifier, so a missing value reads back as 0.
     */
    @Expose private long sourceId;
    @Expose private String sourceName;
    /**
     * Has no getter, so within this class its value is read only by reflective serialization such
     * as Gson's.
     */
    @Expose private NewsSourceDTO source;
    @Expose private Long solutionId;
    @Expose private Long featureId;
    private boolean syncIgnore;
    /**
     * Primitive boolean, so a value absent from the JSON means false.
     */
    @Expose private boolean removed;
    @Expose private String keyValues;
    /**
     * Starts at -1 because Gson builds the object with the implicit no-argument constructor, which
     * runs field initializers, so an article never given an order reads -1 rather than 0.
     */
    private int sortOrder = -1;
    /**
     * Boxed Double, so null marks an unknown ratio rather than 0.0.
     */
    @Expose private Double imageAspectRatio;
    @Expose private ContentDTO content;
    /**
     * Kept as a raw Gson JsonObject, so its keys are not checked when parsing and callers must
     * read them by name.
     */
    @Expose private JsonObject reactions;
    /**
     * optionalMedia holds full media objects and optionalMediaIds holds only ids;
     * optionalMediaCount is stored on its own and is not derived from either list here.
     */
    @Expose private List<MediaDTO> optionalMedia;
    @Expose private List<Long> optionalMediaIds;
    @Expose private int optionalMediaCount;
    /**
     * Has a getter but no setter, so it is filled by reflective deserialization, not by local
     * code.
     */
    @Expose private AuthorDTO authorDetails;

    public long getIdentifier() {
        return identifier;
    }

    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    public Long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Long createdBy) {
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getPubDate() {
        return pubDate;
    }

    public void setPubDate(Date pubDate) {
        this.pubDate = pubDate;
    }

    public Date getOriginalPubDate() {
        return originalPubDate;
    }

    public void setOriginalPubDate(Date originalPubDate) {
        this.originalPubDate = originalPubDate;
    }

    public Date getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(Date createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public Date getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public void setUpdatedTimestamp(Date updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public Long getMediainfo() {
        return mediainfo;
    }

    public void setMediainfo(Long mediainfo) {
        this.mediainfo = mediainfo;
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        // Read from the flat sourceName field, not from the nested source object.
        return sourceName;
    }

    public void setSource(NewsSourceDTO source) {
        this.source = source;
    }

    public Long getSolutionId() {
        return solutionId;
    }

    public void setSolutionId(Long solutionId) {
        this.solutionId = solutionId;
    }

    public Long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(Long featureId) {
        this.featureId = featureId;
    }

    public boolean isSyncIgnore() {
        return syncIgnore;
    }

    public void setSyncIgnore(boolean syncIgnore) {
        this.syncIgnore = syncIgnore;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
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

    /**
     * No range check: any int, including -1 for no order, is stored as given.
     */
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Double getImageAspectRatio() {
        return imageAspectRatio;
    }

    public void setImageAspectRatio(Double imageAspectRatio) {
        this.imageAspectRatio = imageAspectRatio;
    }

    public ContentDTO getContent() {
        return content;
    }

    public void setContent(ContentDTO content) {
        this.content = content;
    }

    public JsonObject getReactions() {
        return reactions;
    }

    public void setReactions(JsonObject reactions) {
        this.reactions = reactions;
    }

    public List<MediaDTO> getOptionalMedia() {
        // Returns the stored list itself, which is null when the JSON had no such field.
        return optionalMedia;
    }

    public void setOptionalMedia(List<MediaDTO> optionalMedia) {
        this.optionalMedia = optionalMedia;
    }

    public void setOptionalMediaIds(List<Long> optionalMediaIds) {
        this.optionalMediaIds = optionalMediaIds;
    }

    public int getOptionalMediaCount() {
        return optionalMediaCount;
    }

    public void setOptionalMediaCount(int optionalMediaCount) {
        this.optionalMediaCount = optionalMediaCount;
    }

    public AuthorDTO getAuthorDetails() {
        return authorDetails;
    }
}
