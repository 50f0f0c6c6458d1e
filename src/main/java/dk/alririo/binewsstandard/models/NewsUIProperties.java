/*
 * Holds one mutable set of display and behaviour settings for the news screens, each seeded with a
 * default at construction and changed only through its paired setter. Every getter returns the
 * stored field as is, and every setter overwrites it with no validation, event or side effect, so
 * a read reflects the last write. Primitive fields always have a value, while the Double and
 * Integer fields can hold null and several start that way. No field is synchronized or volatile,
 * so sharing one instance across threads relies on the callers' own ordering.
 */
package dk.alririo.binewsstandard.models;

import dk.alririo.binewsstandard.R;

/**
 * Has only the implicit no-argument constructor, so a fresh instance always starts from the field
 * initializers below and callers adjust it through setters.
 */
public class NewsUIProperties {
    /**
     * Defaults to true; most boolean flags here start true, and only five start false:
     * showShareButton, allowToCropImageOnCreateNewsComment, showEmptyListButton,
     * swipeToRefreshInDetailsScreenEnabled and showPostedByPrefixInNewsDetails.
     */
    private boolean addWithContentEnabled = true;

    private boolean displayNumberOfOtherImagesInList = true;

    /**
     * Count and action flags are stored independently; nothing here ties them, so a count can be
     * hidden while its action stays shown, or the reverse.
     */
    private boolean showListLikeCount = true;
    private boolean showListLikeAction = true;

    private boolean showListCommentCount = true;
    private boolean showListCommentAction = true;

    /**
     * The details screen has its own three like flags, separate from the list flags above;
     * changing a list flag leaves these untouched.
     */
    private boolean showDetailsLikeCount = true;
    private boolean showDetailsLikeAction = true;
    private boolean showDetailsLikesInfo = true;

    private boolean showDetailsCommentCount = true;
    private boolean showDetailsCommentAction = true;
    private boolean showDetailsCommentsInfo = true;

    /**
     * allTabIsFirst is kept even when showAllTab is false; the class accepts that pairing
     * unchanged and does not reconcile the two.
     */
    private boolean allTabIsFirst = true;
    private boolean showAllTab = true;

    private boolean showShareButton = false;

    /**
     * Cropping is split by target: on by default for articles, off by default for comments.
     */
    private boolean allowToCropImageOnCreateNewsArticle = true;
    private boolean allowToCropImageOnCreateNewsComment = false;

    private boolean showEmptyListButton = false;

    private boolean showAuthor = true;

    /**
     * Heights are plain ints with no unit or range enforced here; zero or negative values pass
     * through the setters unchanged.
     */
    private int imageListDefaultHeight = 160;
    private int featureImageDefaultHeight = 182;

    /**
     * Both ratios stay null until set; unboxing a null Double into a double throws
     * NullPointerException, so readers need a null check.
     */
    private Double imageAspectRatio;
    private Double videoAspectRatio;

    /**
     * Drawable resource ids from the generated R class, boxed as Integer so a caller can also
     * store null through the setter.
     */
    private Integer newsLoadingDrawable = R.drawable.media_downloading;
    private Integer newsDefaultDrawable = R.drawable.ic_app_logo;

    private boolean groupSourcesByCategoryInSettings = true;

    private boolean showCategorySelectionDialogInCreateArticle = true;

    private boolean goToTopEnabled = true;
    /**
     * Both colors start at -1 and, being primitive ints, can never be null, unlike the Integer
     * color fields below.
     */
    private int goToTopIconColor = -1;
    private int goToTopBackgroundColor = -1;

    private boolean swipeToRefreshInDetailsScreenEnabled = false;
    private boolean showPostedByPrefixInNewsDetails = false;
    /**
     * The explicit null matches the implicit default of the tab color fields; these Integers stay
     * null until a setter stores a value.
     */
    private Integer newsReactionBarBgColor = null;
    private Integer newsListReactionsColor = null;

    /**
     * The four tab colors form selected and unselected pairs for background and text; each is set
     * on its own, so setting one leaves the others null.
     */
    private Integer selectedNewsCategoryTabBgColor;
    private Integer unselectedNewsCategoryTabBgColor;
    private Integer selectedNewsCategoryTabTextColor;
    private Integer unselectedNewsCategoryTabTextColor;

    public boolean getAddWithContentEnabled() {
        return addWithContentEnabled;
    }

    /**
     * Setters replace the value outright; calling one twice keeps only the second value.
     */
    public void setAddWithContentEnabled(boolean addWithContentEnabled) {
        this.addWithContentEnabled = addWithContentEnabled;
    }

    public boolean getDisplayNumberOfOtherImagesInList() {
        return displayNumberOfOtherImagesInList;
    }

    public void setDisplayNumberOfOtherImagesInList(boolean displayNumberOfOtherImagesInList) {
        this.displayNumberOfOtherImagesInList = displayNumberOfOtherImagesInList;
    }

    public boolean getShowListLikeCount() {
        return showListLikeCount;
    }

    public void setShowListLikeCount(boolean showListLikeCount) {
        this.showListLikeCount = showListLikeCount;
    }

    public boolean getShowListLikeAction() {
        return showListLikeAction;
    }

    public void setShowListLikeAction(boolean showListLikeAction) {
        this.showListLikeAction = showListLikeAction;
    }

    public boolean getShowListCommentCount() {
        return showListCommentCount;
    }

    public void setShowListCommentCount(boolean showListCommentCount) {
        this.showListCommentCount = showListCommentCount;
    }

    public boolean getShowListCommentAction() {
        return showListCommentAction;
    }

    public void setShowListCommentAction(boolean showListCommentAction) {
        this.showListCommentAction = showListCommentAction;
    }

    public boolean getShowDetailsLikeCount() {
        return showDetailsLikeCount;
    }

    public void setShowDetailsLikeCount(boolean showDetailsLikeCount) {
        this.showDetailsLikeCount = showDetailsLikeCount;
    }

    public boolean getShowDetailsLikeAction() {
        return showDetailsLikeAction;
    }

    public void setShowDetailsLikeAction(boolean showDetailsLikeAction) {
        this.showDetailsLikeAction = showDetailsLikeAction;
    }

    public boolean getShowDetailsCommentCount() {
        return showDetailsCommentCount;
    }

    public void setShowDetailsCommentCount(boolean showDetailsCommentCount) {
        this.showDetailsCommentCount = showDetailsCommentCount;
    }

    public boolean getShowDetailsCommentAction() {
        return showDetailsCommentAction;
    }

    public void setShowDetailsCommentAction(boolean showDetailsCommentAction) {
        this.showDetailsCommentAction = showDetailsCommentAction;
    }

    public boolean getShowDetailsLikesInfo() {
        return showDetailsLikesInfo;
    }

    public void setShowDetailsLikesInfo(boolean showDetailsLikesInfo) {
        this.showDetailsLikesInfo = showDetailsLikesInfo;
    }

    public boolean getShowDetailsCommentsInfo() {
        return showDetailsCommentsInfo;
    }

    public void setShowDetailsCommentsInfo(boolean showDetailsCommentsInfo) {
        this.showDetailsCommentsInfo = showDetailsCommentsInfo;
    }

    public boolean getAllTabIsFirst() {
        return this.allTabIsFirst;
    }

    public void setAllTabIsFirst(boolean allTabIsFirst) {
        this.allTabIsFirst = allTabIsFirst;
    }

    public boolean getShowAllTab() {
        return this.showAllTab;
    }

    public void setShowAllTab(boolean showAllTab) {
        this.showAllTab = showAllTab;
    }

    public boolean getShowShareButton() {
        return showShareButton;
    }

    public void setShowShareButton(boolean showShareButton) {
        this.showShareButton = showShareButton;
    }

    public boolean getAllowToCropImageOnCreateNewsArticle() {
        return allowToCropImageOnCreateNewsArticle;
    }

    public void setAllowToCropImageOnCreateNewsArticle(boolean allowToCropImageOnCreateNewsArticle) {
        this.allowToCropImageOnCreateNewsArticle = allowToCropImageOnCreateNewsArticle;
    }

    public boolean getAllowToCropImageOnCreateNewsComment() {
        return allowToCropImageOnCreateNewsComment;
    }

    public void setAllowToCropImageOnCreateNewsComment(boolean allowToCropImageOnCreateNewsComment) {
        this.allowToCropImageOnCreateNewsComment = allowToCropImageOnCreateNewsComment;
    }

    public boolean getShowEmptyListButton() {
        return showEmptyListButton;
    }

    public void setShowEmptyListButton(boolean showEmptyListButton) {
        this.showEmptyListButton = showEmptyListButton;
    }

    public boolean getShowAuthor() {
        return showAuthor;
    }

    public void setShowAuthor(boolean showAuthor) {
        this.showAuthor = showAuthor;
    }

    public int getImageListDefaultHeight() {
        return imageListDefaultHeight;
    }

    /**
     * No check on the argument: setImageListDefaultHeight(-5) stores -5, and
     * getImageListDefaultHeight then returns -5.
     */
    public void setImageListDefaultHeight(int imageListDefaultHeight) {
        this.imageListDefaultHeight = imageListDefaultHeight;
    }

    public int getFeatureImageDefaultHeight() {
        return featureImageDefaultHeight;
    }

    public void setFeatureImageDefaultHeight(int featureImageDefaultHeight) {
        this.featureImageDefaultHeight = featureImageDefaultHeight;
    }

    /**
     * Returns null unless a non-null ratio was set; no ratio is derived from the default heights.
     */
    public Double getImageAspectRatio() {
        return imageAspectRatio;
    }

    public void setImageAspectRatio(Double imageAspectRatio) {
        this.imageAspectRatio = imageAspectRatio;
    }

    public Double getVideoAspectRatio() {
        return videoAspectRatio;
    }

    public void setVideoAspectRatio(Double videoAspectRatio) {
        this.videoAspectRatio = videoAspectRatio;
    }

    /**
     * Starts as R.drawable.media_downloading but returns null after setNewsLoadingDrawable(null).
     */
    public Integer getNewsLoadingDrawable() {
        return newsLoadingDrawable;
    }

    public void setNewsLoadingDrawable(Integer newsLoadingDrawable) {
        this.newsLoadingDrawable = newsLoadingDrawable;
    }

    /**
     * Same pattern as the loading drawable: initialized from R.drawable.ic_app_logo and
     * overwritable with any Integer, including null.
     */
    public Integer getNewsDefaultDrawable() {
        return newsDefaultDrawable;
    }

    public void setNewsDefaultDrawable(Integer newsDefaultDrawable) {
        this.newsDefaultDrawable = newsDefaultDrawable;
    }

    public boolean getGroupSourcesByCategoryInSettings() {
        return groupSourcesByCategoryInSettings;
    }

    public void setGroupSourcesByCategoryInSettings(boolean groupSourcesByCategoryInSettings) {
        this.groupSourcesByCategoryInSettings = groupSourcesByCategoryInSettings;
    }

    public boolean getShowCategorySelectionDialogInCreateArticle() {
        return showCategorySelectionDialogInCreateArticle;
    }

    public void setShowCategorySelectionDialogInCreateArticle(boolean showCategorySelectionDialogInCreateArticle) {
        this.showCategorySelectionDialogInCreateArticle = showCategorySelectionDialogInCreateArticle;
    }

    public boolean getGoToTopEnabled() {
        return goToTopEnabled;
    }

    public void setGoToTopEnabled(boolean goToTopEnabled) {
        this.goToTopEnabled = goToTopEnabled;
    }

    /**
     * Returns -1 until setGoToTopIconColor is called; the class keeps no flag telling a stored -1
     * apart from the initial one.
     */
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

    /**
     * False by default, so swipe to refresh on the details screen is off until a caller switches
     * it on.
     */
    public boolean getSwipeToRefreshInDetailsScreenEnabled() {
        return swipeToRefreshInDetailsScreenEnabled;
    }

    public void setSwipeToRefreshInDetailsScreenEnabled(boolean swipeToRefreshInDetailsScreenEnabled) {
        this.swipeToRefreshInDetailsScreenEnabled = swipeToRefreshInDetailsScreenEnabled;
    }

    public boolean getShowPostedByPrefixInNewsDetails() {
        return this.showPostedByPrefixInNewsDetails;
    }

    public void setShowPostedByPrefixInNewsDetails(boolean showPostedByPrefixInNewsDetails) {
        this.showPostedByPrefixInNewsDetails = showPostedByPrefixInNewsDetails;
    }

    /**
     * Returns null until set, so any caller using it as a color needs its own fallback.
     */
    public Integer getNewsReactionBarBgColor() {
        return newsReactionBarBgColor;
    }

    public void setNewsReactionBarBgColor(Integer newsReactionBarBgColor) {
        this.newsReactionBarBgColor = newsReactionBarBgColor;
    }

    public Integer getNewsListReactionsColor() {
        return newsListReactionsColor;
    }

    public void setNewsListReactionsColor(Integer newsListReactionsColor) {
        this.newsListReactionsColor = newsListReactionsColor;
    }

    /**
     * Like the other tab colors, returns null until its own setter runs, whatever its selected or
     * unselected partner holds.
     */
    public Integer getSelectedNewsCategoryTabBgColor() {
        return selectedNewsCategoryTabBgColor;
    }

    public void setSelectedNewsCategoryTabBgColor(Integer selectedNewsCategoryTabBgColor) {
        this.selectedNewsCategoryTabBgColor = selectedNewsCategoryTabBgColor;
    }

    public Integer getUnselectedNewsCategoryTabBgColor() {
        return unselectedNewsCategoryTabBgColor;
    }

    public void setUnselectedNewsCategoryTabBgColor(Integer unselectedNewsCategoryTabBgColor) {
        this.unselectedNewsCategoryTabBgColor = unselectedNewsCategoryTabBgColor;
    }

    public Integer getSelectedNewsCategoryTabTextColor() {
        return selectedNewsCategoryTabTextColor;
    }

    public void setSelectedNewsCategoryTabTextColor(Integer selectedNewsCategoryTabTextColor) {
        this.selectedNewsCategoryTabTextColor = selectedNewsCategoryTabTextColor;
    }

    public Integer getUnselectedNewsCategoryTabTextColor() {
        return unselectedNewsCategoryTabTextColor;
    }

    /**
     * Last of the setters; like all the others it only assigns the field and notifies nobody.
     */
    public void setUnselectedNewsCategoryTabTextColor(Integer unselectedNewsCategoryTabTextColor) {
        this.unselectedNewsCategoryTabTextColor = unselectedNewsCategoryTabTextColor;
    }
}
