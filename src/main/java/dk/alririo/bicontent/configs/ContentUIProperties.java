/*
 * Holds display settings for content: an optional crop aspect ratio, an optional embed aspect
 * ratio, and the list of content item types allowed. Instances are made only through the nested
 * Builder, whose build step copies its three fields into a new object through the private
 * constructor. The builder starts with every ContentItemType allowed, so the order of
 * allowContentTypes and excludeContentTypes calls decides the final list.
 */
package dk.alririo.bicontent.configs;

import dk.alririo.bicontent.data.models.ContentItemType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class for passing the content view properties like allowed content items, aspect ratio of the images/videos etc
 */

public class ContentUIProperties {

    /**
     * Null when the builder never set it; the same holds for embedAspectRatio.
     */
    private Double cropAspectRatio;

    private Double embedAspectRatio;

    private List<ContentItemType> allowedContentTypes;

    public Double getCropAspectRatio() {
        return cropAspectRatio;
    }

    public Double getEmbedAspectRatio() {
        return embedAspectRatio;
    }

    public List<ContentItemType> getAllowedContentTypes() {
        return allowedContentTypes;
    }

    public void setAllowedContentTypes(List<ContentItemType> allowedContentTypes) {
        this.allowedContentTypes = allowedContentTypes;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private ContentUIProperties() {
    }

    private ContentUIProperties(Builder builder) {
        cropAspectRatio = builder.cropAspectRatio;
        embedAspectRatio = builder.embedAspectRatio;
        setAllowedContentTypes(builder.allowedContentTypes);
    }

    public static final class Builder {
        private Double cropAspectRatio;
        private Double embedAspectRatio;
        /**
         * Starts as a resizable ArrayList of all enum values so that excludeContentTypes can
         * remove from it; the fixed-size list from Arrays.asList alone would throw on removeAll.
         */
        private List<ContentItemType> allowedContentTypes = new ArrayList<>(Arrays.asList(ContentItemType.values()));

        public ContentUIProperties build() {
            return new ContentUIProperties(this);
        }

        public Builder cropAspectRatio(Double cropAspectRatio) {
            this.cropAspectRatio = cropAspectRatio;
            return this;
        }

        public Builder embedAspectRatio(Double embedAspectRatio) {
            this.embedAspectRatio = embedAspectRatio;
            return this;
        }

        /**
         * Replaces the whole list with the caller's own list, not a copy, so a later
         * excludeContentTypes removes from that caller's list. Calling this after
         * excludeContentTypes discards the earlier exclusions.
         */
        public Builder allowContentTypes(List<ContentItemType> allowedContentTypes) {
            this.allowedContentTypes = allowedContentTypes;
            return this;
        }

        /**
         * Removes from whatever list is current, either the all-types default or one passed to
         * allowContentTypes; for example, excluding [SURVEY] from the default leaves the other ten
         * types.
         */
        public Builder excludeContentTypes(List<ContentItemType> contentTypes) {
            allowedContentTypes.removeAll(contentTypes);
            return this;
        }
    }
}
