/*
 * Holds the display and behaviour options for the chat UI and builds them through the nested
 * Builder. The options cover comment and vote display modes, share and author visibility, image
 * crop permissions, image height bounds, placeholder drawables, paging size and the go-to-top
 * control. newBuilder() hands out a Builder whose fields carry the effective defaults, and build()
 * passes it to the private constructor, which copies each Builder value through the public
 * setters. The setters stay public, so a built instance can still be changed afterwards, and every
 * holder of that instance sees the change.
 */
package dk.alririo.bichat.models;

import dk.alririo.bichat.R;

public class ChatUIProperties {

    /**
     * The constructor that takes a Builder overwrites these field initializers with the Builder's
     * values, except for allowCommentWithMedia. So displayComments and displayVotes, which start
     * null here, end up as IN_DETAILS and BOTH unless the Builder was told otherwise.
     */
    private DisplayComments displayComments;
    private DisplayVotes displayVotes;
    private boolean showShareButton;
    private boolean allowToCropImageOnCreateMessageComment = true;
    private boolean allowToCropImageOnCreateMessageArticle = true;
    private boolean showAuthor = true;
    private int imageMinHeight;
    private int imageMaxHeight;
    /**
     * These are boxed drawable resource ids, so null can be stored through the setters or the
     * Builder; the Builder defaults them to media_downloading and ic_app_logo.
     */
    private Integer messageLoadingDrawable;
    private Integer messageDefaultDrawable;
    private boolean disabledConversationInteraction;
    private int defaultItemsOnPage = 15;
    private boolean goToTopEnabled = true;
    private int goToTopIconColor = -1;
    private int goToTopBackgroundColor = -1;

    /**
     * The Builder has no option for this flag and the constructor does not copy it, so every built
     * instance starts with false, and only setAllowCommentWithMedia changes it.
     */
    private boolean allowCommentWithMedia = false;

    private ChatUIProperties(){

    }

    /**
     * Copies the Builder's current values, which are all primitives, enums or Integer, so later
     * calls on the same Builder leave an already built instance untouched, and one Builder can
     * produce several differing instances.
     */
    private ChatUIProperties(Builder builder) {
        setDisplayComments(builder.displayComments);
        setDisplayVotes(builder.displayVotes);
        setShowShareButton(builder.showShareButton);
        setAllowToCropImageOnCreateMessageComment(builder.allowToCropImageOnCreateMessageComment);
        setAllowToCropImageOnCreateMessageArticle(builder.allowToCropImageOnCreateMessageArticle);
        setShowAuthor(builder.showAuthor);
        setImageMinHeight(builder.imageMinHeight);
        setImageMaxHeight(builder.imageMaxHeight);
        setMessageLoadingDrawable(builder.messageLoadingDrawable);
        setMessageDefaultDrawable(builder.messageDefaultDrawable);
        setDisabledConversationInteraction(builder.disabledConversationInteraction);
        setDefaultItemsOnPage(builder.defaultItemsOnPage);
        setGoToTopEnabled(builder.goToTopEnabled);
        setGoToTopIconColor(builder.goToTopIconColor);
        setGoToTopBackgroundColor(builder.goToTopBackgroundColor);
    }

    public DisplayComments getDisplayComments() {
        return displayComments;
    }

    public void setDisplayComments(DisplayComments displayComments) {
        this.displayComments = displayComments;
    }

    public DisplayVotes getDisplayVotes() {
        return displayVotes;
    }

    public void setDisplayVotes(DisplayVotes displayVotes) {
        this.displayVotes = displayVotes;
    }

    public boolean showShareButton() {
        return showShareButton;
    }

    public void setShowShareButton(boolean showShareButton) {
        this.showShareButton = showShareButton;
    }

    public boolean allowToCropImageOnCreateMessageComment() {
        return allowToCropImageOnCreateMessageComment;
    }

    public void setAllowToCropImageOnCreateMessageComment(boolean allowToCropImageOnCreateMessageComment) {
        this.allowToCropImageOnCreateMessageComment = allowToCropImageOnCreateMessageComment;
    }

    public boolean allowToCropImageOnCreateMessageArticle() {
        return allowToCropImageOnCreateMessageArticle;
    }

    public void setAllowToCropImageOnCreateMessageArticle(boolean allowToCropImageOnCreateMessageArticle) {
        this.allowToCropImageOnCreateMessageArticle = allowToCropImageOnCreateMessageArticle;
    }

    public boolean showAuthor() {
        return showAuthor;
    }

    public void setShowAuthor(boolean showAuthor) {
        this.showAuthor = showAuthor;
    }

    public int getImageMinHeight() {
        return imageMinHeight;
    }

    /**
     * The value is stored as given, with no range check, and nothing in this class compares it
     * with imageMaxHeight.
     */
    public void setImageMinHeight(int imageMinHeight) {
        this.imageMinHeight = imageMinHeight;
    }

    public int getImageMaxHeight() {
        return imageMaxHeight;
    }

    public void setImageMaxHeight(int imageMaxHeight) {
        this.imageMaxHeight = imageMaxHeight;
    }

    public Integer getMessageLoadingDrawable() {
        return messageLoadingDrawable;
    }

    public void setMessageLoadingDrawable(Integer messageLoadingDrawable) {
        this.messageLoadingDrawable = messageLoadingDrawable;
    }

    public Integer getMessageDefaultDrawable() {
        return messageDefaultDrawable;
    }

    public void setMessageDefaultDrawable(Integer messageDefaultDrawable) {
        this.messageDefaultDrawable = messageDefaultDrawable;
    }

    public boolean isDisabledConversationInteraction() {
        return disabledConversationInteraction;
    }

    public void setDisabledConversationInteraction(boolean disabledConversationInteraction) {
        this.disabledConversationInteraction = disabledConversationInteraction;
    }

    public int getDefaultItemsOnPage() {
        return defaultItemsOnPage;
    }

    public void setDefaultItemsOnPage(int defaultItemsOnPage) {
        this.defaultItemsOnPage = defaultItemsOnPage;
    }

    public boolean isGoToTopEnabled() {
        return goToTopEnabled;
    }

    public void setGoToTopEnabled(boolean goToTopEnabled) {
        this.goToTopEnabled = goToTopEnabled;
    }

    public int getGoToTopIconColor() {
        return goToTopIconColor;
    }

    public void setGoToTopIconColor(int goToTopIconColor) {
        this.goToTopIconColor = goToTopIconColor;
    }

    public int getGoToTopBackgroundColor() {
        return goToTopBackgroundColor;
    }

    public void setGoToTopBackgroundColor(int goToTopBackgroundColor) {
        this.goToTopBackgroundColor = goToTopBackgroundColor;
    }

    public boolean isAllowCommentWithMedia() {
        return allowCommentWithMedia;
    }

    public void setAllowCommentWithMedia(boolean allowCommentWithMedia) {
        this.allowCommentWithMedia = allowCommentWithMedia;
    }

    /**
     * Selects which vote counts the UI shows; the Builder picks BOTH unless displayVotes() is
     * called.
     */
    public enum DisplayVotes{
        NONE,
        BOTH,
        UP_VOTES,
        DOWN_VOTES
    }

    /**
     * Selects where comments are shown; the Builder default is IN_DETAILS.
     */
    public enum DisplayComments{
        NONE,
        IN_DETAILS,
        IN_DETAILS_AND_LIST
    }

    /**
     * Returns a fresh Builder on each call, so values set for one configuration never carry into
     * another.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each option method assigns one field and returns this so calls can be chained. The defaults
     * declared below are the defaults any built instance actually gets.
     */
    public static final class Builder {
        private boolean disabledConversationInteraction;
        private DisplayComments displayComments = DisplayComments.IN_DETAILS;
        private DisplayVotes displayVotes = DisplayVotes.BOTH;
        private boolean showShareButton = false;
        private boolean allowToCropImageOnCreateMessageComment = true;
        private boolean allowToCropImageOnCreateMessageArticle = true;
        private boolean showAuthor = true;
        /**
         * The defaults 80 and 400 pass to the instance unchanged, and no check runs between them:
         * setImageMinHeight(500) with the default max yields min 500 and max 400.
         */
        private int imageMinHeight = 80;
        private int imageMaxHeight = 400;
        /**
         * The default ids come from the generated R class. Passing null to
         * setMessageLoadingDrawable or setMessageDefaultDrawable stores null in the built
         * instance.
         */
        private Integer messageLoadingDrawable = R.drawable.media_downloading;
        private Integer messageDefaultDrawable = R.drawable.ic_app_logo;
        private int defaultItemsOnPage = 15;
        private boolean goToTopEnabled = true;
        private int goToTopIconColor = -1;
        private int goToTopBackgroundColor = -1;

        public Builder displayComments(DisplayComments val) {
            displayComments = val;
            return this;
        }

        public Builder displayVotes(DisplayVotes val) {
            displayVotes = val;
            return this;
        }

        public Builder showShareButton(boolean val) {
            showShareButton = val;
            return this;
        }


        public Builder allowToCropImageOnCreateMessageComment(boolean val) {
            allowToCropImageOnCreateMessageComment = val;
            return this;
        }

        public Builder allowToCropImageOnCreateMessageArticle(boolean val) {
            allowToCropImageOnCreateMessageArticle = val;
            return this;
        }

        public Builder showAuthor(boolean val) {
            showAuthor = val;
            return this;
        }

        public Builder setImageMinHeight(int val) {
            imageMinHeight = val;
            return this;
        }

        public Builder setImageMaxHeight(int val) {
            imageMaxHeight = val;
            return this;
        }

        public Builder setMessageLoadingDrawable(Integer val) {
            messageLoadingDrawable = val;
            return this;
        }

        public Builder setMessageDefaultDrawable(Integer val) {
            messageDefaultDrawable = val;
            return this;
        }

        public Builder disabledConversationInteraction(boolean val) {
            disabledConversationInteraction = val;
            return this;
        }

        public Builder setDefaultItemsOnPage(int val) {
            defaultItemsOnPage = val;
            return this;
        }

        public Builder setGoToTopEnabled(boolean val) {
            goToTopEnabled = val;
            return this;
        }

        public Builder goToTopIconColor(int val) {
            goToTopIconColor = val;
            return this;
        }

        public Builder goToTopBackgroundColor(int val) {
            goToTopBackgroundColor = val;
            return this;
        }

        /**
         * Each call creates a new instance from the current values, so build() can be called
         * repeatedly on the same Builder.
         */
        public ChatUIProperties build() {
            return new ChatUIProperties(this);
        }
    }
}
