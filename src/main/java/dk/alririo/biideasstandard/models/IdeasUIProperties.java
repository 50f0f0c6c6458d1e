package dk.alririo.biideasstandard.models;

import dk.alririo.biideasstandard.R;

/**
 * UI configuration for ideas screens, created through Builder; the setters still allow changes
 * after build.
 */
public class IdeasUIProperties {
    //Fields
    private DisplayComments displayComments = DisplayComments.IN_DETAILS;
    /**
     * No field default here, but the builder supplies BOTH, so built instances get it unless the
     * builder is given null.
     */
    private DisplayVotes displayVotes;
    private ReactionTypeEnum reactionType = ReactionTypeEnum.UP_DOWN_VOTE;
    private boolean showShareButton = false;
    private boolean allowToCropImageOnCreateNewsComment = true;
    private boolean allowToCropImageOnCreateNewsArticle = true;
    private boolean showAuthor = true;
    private int imageListDefaultHeight = 160;
    private int featureImageDefaultHeight = 182;
    private Integer newsLoadingDrawable = R.drawable.media_downloading;
    private Integer newsDefaultDrawable = R.drawable.ic_app_logo;
    private boolean disabledIdeaInteraction;
    private boolean showIdeasSortBy = false;
    private String defaultSortBy = "createdTimestamp";
    private int defaultItemsOnPage = 15;
    private boolean goToTopEnabled = true;
    /**
     * -1 is used as the unset colour value for both Go To Top colours.
     */
    private int goToTopIconColor = -1;
    private int goToTopBackgroundColor = -1;

    private boolean showConfirmationOnAddIdeaWithoutImage;
    private Double imageAspectRatio;
    private Double commentImageAspectRatio;
    private Integer selectedIdeaTabBgColor;
    private Integer unselectedIdeaTabBgColor;

    private Integer selectedIdeaTabTextColor;
    private Integer unselectedIdeaTabTextColor;

    /**
     * Unused private constructor; instances come only from the builder.
     */
    private IdeasUIProperties() {
    }

    /**
     * Copies every builder value; a field added to the builder must also be copied here or it
     * keeps the field's own default.
     */
    private IdeasUIProperties(Builder builder) {
        setDisplayComments(builder.displayComments);
        setDisplayVotes(builder.displayVotes);
        setReactionType(builder.reactionType);
        setShowShareButton(builder.showShareButton);
        setAllowToCropImageOnCreateNewsComment(builder.allowToCropImageOnCreateNewsComment);
        setAllowToCropImageOnCreateNewsArticle(builder.allowToCropImageOnCreateNewsArticle);
        setShowAuthor(builder.showAuthor);
        setImageListDefaultHeight(builder.imageListDefaultHeight);
        setFeatureImageDefaultHeight(builder.featureImageDefaultHeight);
        setNewsLoadingDrawable(builder.newsLoadingDrawable);
        setNewsDefaultDrawable(builder.newsDefaultDrawable);
        setDisabledIdeaInteraction(builder.disabledIdeaInteraction);
        setShowIdeasSortBy(builder.showIdeasSortBy);
        setDefaultSortBy(builder.defaultSortBy);
        setDefaultItemsOnPage(builder.defaultItemsOnPage);
        setGoToTopEnabled(builder.goToTopEnabled);
        setGoToTopIconColor(builder.goToTopIconColor);
        setGoToTopBackgroundColor(builder.goToTopBackgroundColor);
        setShowConfirmationOnAddIdeaWithoutImage(builder.showConfirmationOnAddIdeaWithoutImage);
        setImageAspectRatio(builder.imageAspectRatio);
        setCommentImageAspectRatio(builder.commentImageAspectRatio);
        setSelectedIdeaTabBgColor(builder.selectedIdeaTabBgColor);
        setUnselectedIdeaTabBgColor(builder.unselectedIdeaTabBgColor);
        setSelectedIdeaTabTextColor(builder.selectedIdeaTabTextColor);
        setUnselectedIdeaTabTextColor(builder.unselectedIdeaTabTextColor);
    }

    /**
     * Returns comments display type
     *
     * @return - comments display type
     */
    public DisplayComments getDisplayComments() {
        return displayComments;
    }

    /**
     * Define comments display type
     *
     * @param displayComments - comments display type
     */
    public void setDisplayComments(DisplayComments displayComments) {
        this.displayComments = displayComments;
    }

    /**
     * Set votes display type
     *
     * @param displayVotes - votes display type
     */
    public void setDisplayVotes(DisplayVotes displayVotes) {
        this.displayVotes = displayVotes;
    }

    /**
     * Returns votes display type
     *
     * @return - votes display type
     */
    public DisplayVotes getDisplayVotes() {
        return displayVotes;
    }

    public ReactionTypeEnum getReactionType() {
        return reactionType;
    }

    public void setReactionType(ReactionTypeEnum reactionType) {
        this.reactionType = reactionType;
    }

    /**
     * If true than the share show will be add to toolbar of details screen
     *
     * @return - is show share
     */
    public boolean showShareButton() {
        return showShareButton;
    }

    public void setShowShareButton(boolean showShareButton) {
        this.showShareButton = showShareButton;
    }

    /**
     * Check if image should be cropped for add news comment
     *
     * @return - need to crop
     */
    public boolean allowToCropImageOnCreateNewsComment() {
        return allowToCropImageOnCreateNewsComment;
    }

    /**
     * Define if image should be cropped for add idea comment
     *
     * @param allowToCropImageOnCreateNewsComment - need to crop
     */
    public void setAllowToCropImageOnCreateNewsComment(boolean allowToCropImageOnCreateNewsComment) {
        this.allowToCropImageOnCreateNewsComment = allowToCropImageOnCreateNewsComment;
    }

    /**
     * Check if image should be cropped for add news article
     *
     * @return - need to crop
     */
    public boolean allowToCropImageOnCreateNewsArticle() {
        return allowToCropImageOnCreateNewsArticle;
    }

    /**
     * Define if image should be cropped for add idea article
     *
     * @param allowToCropImageOnCreateNewsArticle - need to crop
     */
    public void setAllowToCropImageOnCreateNewsArticle(boolean allowToCropImageOnCreateNewsArticle) {
        this.allowToCropImageOnCreateNewsArticle = allowToCropImageOnCreateNewsArticle;
    }

    /**
     * If set to true shows the author in
     * the Article detail view and in the corresponding comment mode.
     *
     * @return - is show author
     */
    public boolean showAuthor() {
        return showAuthor;
    }

    public void setShowAuthor(boolean showAuthor) {
        this.showAuthor = showAuthor;
    }

    /**
     * Get default image height for list of ideas (in dp)
     *
     * @return - value (in dp)
     */
    public int getImageListDefaultHeight() {
        return imageListDefaultHeight;
    }

    /**
     * Set image height for list of ideas (in dp)
     *
     * @param imageListDefaultHeight - image height value (in dp)
     */
    public void setImageListDefaultHeight(int imageListDefaultHeight) {
        this.imageListDefaultHeight = imageListDefaultHeight;
    }

    /**
     * Get default image height for details of idea (in dp)
     *
     * @return - value (in dp)
     */
    public int getFeatureImageDefaultHeight() {
        return featureImageDefaultHeight;
    }

    /**
     * Set image height for details of idea (in dp)
     *
     * @param featureImageDefaultHeight - image height value (in dp)
     */
    public void setFeatureImageDefaultHeight(int featureImageDefaultHeight) {
        this.featureImageDefaultHeight = featureImageDefaultHeight;
    }

    /**
     * News image loading placeholder resource id
     *
     * @return - Drawable resource ID
     */
    public Integer getNewsLoadingDrawable() {
        return newsLoadingDrawable;
    }

    /**
     * Set news image loading placeholder resource id
     *
     * @param newsLoadingDrawable - Drawable resource ID
     */
    public void setNewsLoadingDrawable(Integer newsLoadingDrawable) {
        this.newsLoadingDrawable = newsLoadingDrawable;
    }

    /**
     * News image loading default resource id
     *
     * @return - Drawable resource ID
     */
    public Integer getNewsDefaultDrawable() {
        return newsDefaultDrawable;
    }

    /**
     * Set news image loading default resource id
     *
     * @param newsDefaultDrawable - Drawable resource ID
     */
    public void setNewsDefaultDrawable(Integer newsDefaultDrawable) {
        this.newsDefaultDrawable = newsDefaultDrawable;
    }

    /**
     * Is interaction option for idea disabled
     *
     * @return - is disabled idea interaction
     */
    public boolean isDisabledIdeaInteraction() {
        return disabledIdeaInteraction;
    }

    /**
     * Disable (true) interaction option for idea
     *
     * @param disabledIdeaInteraction - interaction option is disabled
     */
    public void setDisabledIdeaInteraction(boolean disabledIdeaInteraction) {
        this.disabledIdeaInteraction = disabledIdeaInteraction;
    }

    /**
     * Show sort by for idea list page.
     *
     * @return - is show idea list sort by menu
     */
    public boolean showIdeasSortBy() {
        return showIdeasSortBy;
    }

    /**
     * If true - then sort by for idea list page is shown.
     *
     * @param showIdeasSortBy - is show idea list sort by
     */
    public void setShowIdeasSortBy(boolean showIdeasSortBy) {
        this.showIdeasSortBy = showIdeasSortBy;
    }

    /**
     * To get default sorting attribute name. This is attribute
     * should be matched with one of the list sorting attributes.
     * @return - sorting attribute name
     */
    public String getDefaultSortBy() {
        return defaultSortBy;
    }

    /**
     * To set default sorting attribute name. This is attribute
     * should be matched with one of the list sorting attributes.
     * @param defaultSortBy - sorting attribute name
     */
    public void setDefaultSortBy(String defaultSortBy) {
        this.defaultSortBy = defaultSortBy;
    }

    /**
     * To get default count of items that should be loaded on one page.
     * Default value = 15
     * @return - count of items on page.
     */
    public int getDefaultItemsOnPage() {
        return defaultItemsOnPage;
    }

    /**
     * To set default count of items that should be loaded on one page.
     * Default value = 15
     * @param defaultItemsOnPage - count of items on page.
     */
    public void setDefaultItemsOnPage(int defaultItemsOnPage) {
        this.defaultItemsOnPage = defaultItemsOnPage;
    }

    /**
     * Is 'Go To Top' button enabled in 'Idea List'
     *
     * @return - is enabled
     */
    public boolean isGoToTopEnabled() {
        return goToTopEnabled;
    }

    /**
     * Set is 'Go To Top' button enabled in 'Idea List'
     *
     * @param goToTopEnabled - is enabled
     */
    public void setGoToTopEnabled(boolean goToTopEnabled) {
        this.goToTopEnabled = goToTopEnabled;
    }

    /**
     * To get color of icon 'Go To Top' button
     *
     * @return - color
     */
    public int getGoToTopIconColor() {
        return goToTopIconColor;
    }

    /**
     * To set color of icon 'Go To Top' button
     *
     * @param goToTopIconColor - icon color
     */
    public void setGoToTopIconColor(int goToTopIconColor) {
        this.goToTopIconColor = goToTopIconColor;
    }

    /**
     * To get color of background 'Go To Top' button
     *
     * @return - color
     */
    public int getGoToTopBackgroundColor() {
        return goToTopBackgroundColor;
    }

    /**
     * To set color of background 'Go To Top' button
     *
     * @param goToTopBackgroundColor - background color
     */
    public void setGoToTopBackgroundColor(int goToTopBackgroundColor) {
        this.goToTopBackgroundColor = goToTopBackgroundColor;
    }

    /**
     * If true, then user will be prompted by a pop up message,
     * in case when user try to add new idea without image.
     *
     * @return - show or not confirmation dialog
     */
    public boolean getShowConfirmationOnAddIdeaWithoutImage() {
        return showConfirmationOnAddIdeaWithoutImage;
    }

    /**
     * If true - then user will be prompted by a pop up message,
     * in case when user try to add new idea without image.
     *
     * @param showConfirmationOnAddIdeaWithoutImage - show confirmation dialog
     */
    public void setShowConfirmationOnAddIdeaWithoutImage(boolean showConfirmationOnAddIdeaWithoutImage) {
        this.showConfirmationOnAddIdeaWithoutImage = showConfirmationOnAddIdeaWithoutImage;
    }

    /**
     * Getter names say IdeaGroupTab while the setters say IdeaTab; both refer to the same field.
     */
    public Integer getSelectedIdeaGroupTabBgColor() {
        return selectedIdeaTabBgColor;
    }

    public void setSelectedIdeaTabBgColor(Integer selectedIdeaTabBgColor) {
        this.selectedIdeaTabBgColor = selectedIdeaTabBgColor;
    }

    public Integer getUnselectedIdeaGroupTabBgColor() {
        return unselectedIdeaTabBgColor;
    }

    public void setUnselectedIdeaTabBgColor(Integer unselectedIdeaTabBgColor) {
        this.unselectedIdeaTabBgColor = unselectedIdeaTabBgColor;
    }

    public Integer getSelectedIdeaGroupTabTextColor() {
        return selectedIdeaTabTextColor;
    }

    public void setSelectedIdeaTabTextColor(Integer selectedIdeaTabTextColor) {
        this.selectedIdeaTabTextColor = selectedIdeaTabTextColor;
    }

    public Integer getUnselectedIdeaGroupTabTextColor() {
        return unselectedIdeaTabTextColor;
    }

    public void setUnselectedIdeaTabTextColor(Integer unselectedIdeaTabTextColor) {
        this.unselectedIdeaTabTextColor = unselectedIdeaTabTextColor;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Double getImageAspectRatio() {
        return imageAspectRatio;
    }

    public Double getCommentImageAspectRatio() {
        return commentImageAspectRatio;
    }

    public void setImageAspectRatio(Double imageAspectRatio) {
        this.imageAspectRatio = imageAspectRatio;
    }

    public void setCommentImageAspectRatio(Double commentImageAspectRatio) {
        this.commentImageAspectRatio = commentImageAspectRatio;
    }

    /**
     * Defines how comments should be displayed.
     */
    public enum DisplayComments {
        /**
         * Hide comments
         */
        NONE,
        /**
         * Comments are shown in details view only
         */
        IN_DETAILS,
        /**
         * Comments are shown on articles list and in details view
         */
        IN_DETAILS_AND_LIST
    }

    /**
     * Defines how votes should be displayed.
     */
    public enum DisplayVotes {
        /**
         * Votes are hidden
         */
        NONE,
        /**
         * Display up votes and down votes
         */
        BOTH,
        /**
         * Display up votes only
         */
        UP_VOTES,
        /**
         * Display down votes only
         */
        DOWN_VOTES
    }

    public enum ReactionTypeEnum{
        NONE, UP_DOWN_VOTE, LIKE
    }



    /**
     * Defaults here mirror the outer class's field defaults and are the ones that take effect,
     * since build() copies all of them.
     */
    public static final class Builder {
        private DisplayComments displayComments = DisplayComments.IN_DETAILS;
        private DisplayVotes displayVotes = DisplayVotes.BOTH;
        private ReactionTypeEnum reactionType = ReactionTypeEnum.UP_DOWN_VOTE;
        private boolean showShareButton = false;
        private boolean allowToCropImageOnCreateNewsComment = true;
        private  boolean allowToCropImageOnCreateNewsArticle = true;
        private boolean showAuthor = true;
        private  int imageListDefaultHeight = 160;
        private  int featureImageDefaultHeight = 182;
        /**
         * Setting either drawable to null removes the placeholder or error image; a null default
         * drawable also makes failed feature loads hide the view.
         */
        private  Integer newsLoadingDrawable = R.drawable.media_downloading;
        private  Integer newsDefaultDrawable = R.drawable.ic_app_logo;
        private boolean disabledIdeaInteraction;
        private boolean showIdeasSortBy = false;
        /**
         * Must match one of the list sorting attribute names.
         */
        private String defaultSortBy = "createdTimestamp";
        private int defaultItemsOnPage = 15;
        private boolean goToTopEnabled = true;
        private int goToTopIconColor = -1;
        private int goToTopBackgroundColor = -1;
        private boolean showConfirmationOnAddIdeaWithoutImage = false;

        /**
         * Aspect ratios and tab colours stay null unless set.
         */
        private Double imageAspectRatio;
        private Double commentImageAspectRatio;

        private Integer selectedIdeaTabBgColor;
        private Integer unselectedIdeaTabBgColor;
        private Integer selectedIdeaTabTextColor;
        private Integer unselectedIdeaTabTextColor;

        public Builder() {
        }

        public Builder displayComments(DisplayComments displayComments) {
            this.displayComments = displayComments;
            return this;
        }

        public Builder displayVotes(DisplayVotes displayVotes) {
            this.displayVotes = displayVotes;
            return this;
        }

        public Builder reactionType(ReactionTypeEnum reactionType) {
            this.reactionType = reactionType;
            return this;
        }

        public Builder showShareButton(boolean showShareButton) {
            this.showShareButton = showShareButton;
            return this;
        }

        public Builder allowToCropImageOnCreateNewsComment(boolean allowToCropImageOnCreateNewsComment) {
            this.allowToCropImageOnCreateNewsComment = allowToCropImageOnCreateNewsComment;
            return this;
        }

        public Builder allowToCropImageOnCreateNewsArticle(boolean allowToCropImageOnCreateNewsArticle) {
            this.allowToCropImageOnCreateNewsArticle = allowToCropImageOnCreateNewsArticle;
            return this;
        }

        public Builder showAuthor(boolean showAuthor) {
            this.showAuthor = showAuthor;
            return this;
        }

        public Builder setImageListDefaultHeight(int imageListDefaultHeight) {
            this.imageListDefaultHeight = imageListDefaultHeight;
            return this;
        }

        public Builder setFeatureImageDefaultHeight(int featureImageDefaultHeight) {
            this.featureImageDefaultHeight = featureImageDefaultHeight;
            return this;
        }

        public Builder setNewsLoadingDrawable(Integer newsLoadingDrawable) {
            this.newsLoadingDrawable = newsLoadingDrawable;
            return this;
        }

        public Builder setNewsDefaultDrawable(Integer newsDefaultDrawable) {
            this.newsDefaultDrawable = newsDefaultDrawable;
            return this;
        }

        public Builder disabledIdeaInteraction(boolean disabledIdeaInteraction) {
            this.disabledIdeaInteraction = disabledIdeaInteraction;
            return this;
        }

        public Builder showIdeasSortBy(boolean showIdeasSortBy) {
            this.showIdeasSortBy = showIdeasSortBy;
            return this;
        }

        public Builder setDefaultSortBy(String defaultSortBy) {
            this.defaultSortBy = defaultSortBy;
            return this;
        }

        public Builder setDefaultItemsOnPage(int defaultItemsOnPage) {
            this.defaultItemsOnPage = defaultItemsOnPage;
            return this;
        }

        public Builder setGoToTopEnabled(boolean goToTopEnabled) {
            this.goToTopEnabled = goToTopEnabled;
            return this;
        }

        public Builder goToTopIconColor(int goToTopIconColor) {
            this.goToTopIconColor = goToTopIconColor;
            return this;
        }

        public Builder goToTopBackgroundColor(int goToTopBackgroundColor) {
            this.goToTopBackgroundColor = goToTopBackgroundColor;
            return this;
        }

        public Builder setShowConfirmationOnAddIdeaWithoutImage(boolean showConfirmationOnAddIdeaWithoutImage) {
            this.showConfirmationOnAddIdeaWithoutImage = showConfirmationOnAddIdeaWithoutImage;
            return this;
        }

        public Builder setImageAspectRatio(Double imageAspectRatio) {
            this.imageAspectRatio = imageAspectRatio;
            return this;
        }

        public Builder setCommentImageAspectRatio(Double commentImageAspectRatio) {
            this.commentImageAspectRatio = commentImageAspectRatio;
            return this;
        }

        public Builder setUnselectedIdeaTabBgColor(Integer unselectedIdeaTabBgColor) {
            this.unselectedIdeaTabBgColor = unselectedIdeaTabBgColor;
            return this;
        }

        public Builder setUnselectedIdeaTabTextColor(Integer unselectedIdeaTabTextColor) {
            this.unselectedIdeaTabTextColor = unselectedIdeaTabTextColor;
            return this;
        }

        public Builder setSelectedIdeaTabBgColor(Integer selectedIdeaTabBgColor) {
            this.selectedIdeaTabBgColor = selectedIdeaTabBgColor;
            return this;
        }

        public Builder setSelectedIdeaTabTextColor(Integer selectedIdeaTabTextColor) {
            this.selectedIdeaTabTextColor = selectedIdeaTabTextColor;
            return this;
        }

        public IdeasUIProperties build() {
            return new IdeasUIProperties(this);
        }
    }


}
