/*
 * Holds the drawables and list height used to render comment cards. It can be built through
 * Builder, which starts from the same default drawables, or through the public no-argument
 * constructor, which keeps the field initializers. The setters can change any value after
 * construction.
 */
package dk.alririo.bireactionstandardutils.models;

import dk.alririo.bireactionstandardutils.R;

import java.util.Objects;

/**
 * Model which hold all ui properties
 */
public class ReactionsUIProperties {

    // Height for image list recycler view in comment card in dp
    private int imageListDefaultHeight = 160;
    // Drawable that is displayed whilst downloading comments media file
    private Integer commentLoadingDrawable = R.drawable.media_downloading;
    // Place holder drawable for comment media
    private Integer commentDefaultDrawable = R.drawable.ic_app_logo;

    /**
     * The height is always set to 160 here rather than read from the builder, so only the two
     * drawables come from Builder; a null builder fails fast with a NullPointerException.
     */
    private ReactionsUIProperties(Builder builder) {
        Objects.requireNonNull(builder);
        setImageListDefaultHeight(160);
        // Either drawable may end up null if the caller passed null to the builder setter, because
        // nothing here checks for it.
        setCommentDefaultDrawable(builder.commentDefaultDrawable);
        setCommentLoadingDrawable(builder.commentLoadingDrawable);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Integer getImageListDefaultHeight() {
        return imageListDefaultHeight;
    }

    public void setImageListDefaultHeight(int imageListDefaultHeight) {
        this.imageListDefaultHeight = imageListDefaultHeight;
    }

    public Integer getCommentDefaultDrawable() {
        return this.commentDefaultDrawable;
    }

    public void setCommentDefaultDrawable(Integer commentDefaultDrawable) {
        this.commentDefaultDrawable = commentDefaultDrawable;
    }

    public Integer getCommentLoadingDrawable() {
        return this.commentLoadingDrawable;
    }

    public void setCommentLoadingDrawable(Integer commentLoadingDrawable) {
        this.commentLoadingDrawable = commentLoadingDrawable;
    }

    /**
     * Each setter returns the same builder so calls can be chained before build(); the height
     * field is final and cannot be changed through Builder.
     */
    public static final class Builder {
        private final int imageListDefaultHeight = 160;
        private Integer commentLoadingDrawable = R.drawable.media_downloading;
        private Integer commentDefaultDrawable = R.drawable.ic_app_logo;

        private Builder() {
        }

        public Builder setCommentDefaultDrawable(Integer val) {
            commentDefaultDrawable = val;
            return this;
        }

        public Builder setCommentLoadingDrawable(Integer val) {
            commentLoadingDrawable = val;
            return this;
        }

        public ReactionsUIProperties build() {
            return new ReactionsUIProperties(this);
        }
    }

    /**
     * Leaves all three fields at their declared defaults, which match the builder defaults.
     */
    public ReactionsUIProperties() {
    }
}
