/*
 * Binds a news article to a list row. Each bindView loads the UI properties for the article's
 * source, configures the reaction row, fills title, author, source name, icon, colors and date,
 * sizes and loads the thumbnail, and shows either the video overlay or an extra-images label. Two
 * reaction handlers are built once in the constructor and get a fresh entity type and article ids
 * on each bind; unbindView releases them. Cell color is computed per bind and handed to
 * setupCellColor, which subclasses can override.
 */
package dk.alririo.binewsstandard.ui.list2.adapters.viewHolders;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.binewsstandard.interfaces.NewsStandardsApplicationHandler;
import dk.alririo.binewsstandard.models.NewsCategoryKeyValuesDTO;
import dk.alririo.binewsstandard.models.NewsUIProperties;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.binewsstandard.utils.NewsUtils;
import dk.alririo.bireactions.model.EntityCountReaction;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.utils.BaseBindReactionWithCountHandler;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIAuthor;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.utils.DateUtils;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.widgets.DynamicImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

public class NewsViewHolder extends BaseArticleListViewHolder<BINewsArticle> {
    protected final ViewGroup parent;
    protected final Realm realm;
    protected final ICategoryColorProvider categoryColorProvider;
    protected final boolean useSourceColor;
    protected final boolean useSourceColorForIcon;
    protected final BaseBindReactionWithCountHandler<Reaction> bindReactionLikeHandler;
    protected final BaseBindReactionWithCountHandler<Reaction> bindReactionCommentHandler;
    protected NewsUIProperties uiProperties;

    /**
     * Filled by NewsViewHolder_MembersInjector, not by the constructor, so it stays null until
     * injectMembers runs on this holder.
     */
    @Inject
    public RealmProvider realmProvider;



    public NewsViewHolder(ViewGroup parent, View view, Realm realm, ICategoryColorProvider categoryColorProvider, boolean useSourceColor,
                          boolean useSourceColorForIcon) {
        super(view);

        this.parent = parent;
        this.realm = realm;
        this.categoryColorProvider = categoryColorProvider;
        this.useSourceColor = useSourceColor;
        this.useSourceColorForIcon = useSourceColorForIcon;

        // Registered at construction, but taps reach nobody until setItemClickListener supplies
        // newsInterface.
        view.setOnClickListener(onItemClickListener);

        // Shows the like count, "0" when no count record exists, and fills the like icon when the
        // current reaction record is non-null.
        bindReactionLikeHandler = new BaseBindReactionWithCountHandler<Reaction>(realm, "News", "Like") {
            @Override
            protected void bindReactionsCount(EntityCountReaction reactionTypeCount) {
                reactionsComponent.setLikesTextView(reactionTypeCount != null ?
                        String.valueOf(reactionTypeCount.getCount()) : "0");
            }

            @Override
            protected void bindMessagesStatus(Reaction reactionType) {
                reactionsComponent.setLikesIcon((reactionType != null));
            }

            @Override
            protected void bindMessagesStatus(RealmResults<Reaction> reactionType) {
            }
        };

        // Only the comment count is shown; both status callbacks are empty, so no comment icon
        // state is tracked.
        bindReactionCommentHandler = new BaseBindReactionWithCountHandler<Reaction>(realm, "News", "Comment") {
            @Override
            protected void bindReactionsCount(EntityCountReaction reactionTypeCount) {
                reactionsComponent.setCommentsTextView(reactionTypeCount != null ?
                        String.valueOf(reactionTypeCount.getCount()) : "0");
            }

            @Override
            protected void bindMessagesStatus(Reaction reactionType) {
            }

            @Override
            protected void bindMessagesStatus(RealmResults<Reaction> reactionType) {
            }
        };
    }

    /**
     * Reads uiProperties, so it must run after bindView loads them; a call before the first bind
     * throws NullPointerException. Registering this holder as listener routes the component's taps
     * into the base callbacks.
     */
    protected void initUI() {
        super.reactionsComponent.showCommentsCount(uiProperties.getShowListCommentCount());
        super.reactionsComponent.showCommentsAction(uiProperties.getShowListCommentAction());

        super.reactionsComponent.showLikesCount(uiProperties.getShowListLikeCount());
        super.reactionsComponent.showLikesAction(uiProperties.getShowListLikeAction());

        super.reactionsComponent.setListener(this);
    }

    public void bindView(BINewsArticle model) {
        super.bindView(model);

        NewsStandardsApplicationHandler newApplicationHandler =
                ((INewsStandardApplication)BaseApplicationController.getInstance()).getNewsStandardsApplicationHandler();

        // The entity type is looked up per article and set on both handlers before either of them
        // binds below.
        String reactionEntityType = newApplicationHandler.getReactionEntityTypeNews(super.model);

        bindReactionLikeHandler.setEntityType(reactionEntityType);
        bindReactionCommentHandler.setEntityType(reactionEntityType);

        BINewsSource source = model.getSource();
        BIAuthor authorDetails = model.getAuthorDetails();

        newApplicationHandler = ((INewsStandardApplication) BaseApplicationController.getInstance()).getNewsStandardsApplicationHandler();
        // Properties depend on the source, so they are reloaded on every bind rather than cached
        // per holder; an article without a source gets the general ones.
        uiProperties = source != null ?
                newApplicationHandler.getNewsArticleUIProperties(BaseApplicationController.getInstance(), source) :
                newApplicationHandler.getNewsArticleUIProperties(BaseApplicationController.getInstance());

        initUI();

        // An article without a source has no category color and gets the theme background.
        int cellColor = source != null ?
                categoryColorProvider.getColorForCategory(realm, source.getServerId()) :
                BIColor.backgroundColor();

        // The whole reactions row appears when either detail-info flag is set; which counts and
        // actions show inside it follows the list flags applied in initUI.
        boolean hasReactions = uiProperties.getShowDetailsLikesInfo() || uiProperties.getShowDetailsCommentsInfo();
        boolean hasImage = !TextUtils.isEmpty(model.getImageURL());

        // Social media posts put their text in the subtitle slot and clear the title, e.g. a post
        // with an empty subtitle shows its title as the subtitle.
        if (source != null && source.isSocialMedia()) {
            if (TextUtils.isEmpty(model.getSubtitle())) {
                newsTitleText.setSubtitle(model.getTitle());
            } else {
                newsTitleText.setSubtitle(model.getSubtitle());
            }

            newsTitleText.setTitle(null);
        } else {
            newsTitleText.setTitle(model.getTitle());
        }

        if (uiProperties.getShowAuthor()) {
            authorComponent.setVisibility(View.VISIBLE);

            if (authorDetails != null) {
                // A null or empty profile URL clears the icon, so a reused row doesn't keep the
                // previous author's picture.
                if (authorDetails.getProfileImageUrl() != null &&
                        !authorDetails.getProfileImageUrl().equalsIgnoreCase("")) {
                    authorComponent.setAuthorIcon(authorDetails.getProfileImageUrl());
                } else {
                    authorComponent.setAuthorIcon(null);
                }
            } else {
                authorComponent.setAuthorIcon(null);
            }

            authorComponent.setAuthorValue(model.getAuthor());
        } else {
            authorComponent.setVisibility(View.GONE);
        }

        String newsSourceNameLocalized = NewsUtils.getNewsSourceNameLocalized(model.getSource());

        // The source key-values JSON may be missing or omit color or textColor, falling back to
        // theme colors; a malformed color string makes parseColor throw. When disabled, colors set
        // on a previous bind stay as they were.
        if (useSourceColor) {
            String keyValuesJson = source != null ? source.getKeyValues() : null;
            // Gson returns null for a null string, which the null checks below turn into theme
            // colors.
            final NewsCategoryKeyValuesDTO keyValues = new Gson().fromJson(keyValuesJson, NewsCategoryKeyValuesDTO.class);

            int color = keyValues != null && keyValues.color != null ?
                    Color.parseColor(keyValues.color) :
                    BIColor.backgroundColor();

            int textColor = keyValues != null && keyValues.textColor != null ?
                    Color.parseColor(keyValues.textColor) :
                    BIColor.textColor();

            sourceDateComponent.setColors(color, textColor, useSourceColor);
        }

        sourceDateComponent.setNameText(TextUtils.isEmpty(newsSourceNameLocalized) ?
                "NO_SOURCE" : newsSourceNameLocalized);

        // The source icon is hidden when there is no source or no image URL, so a reused row drops
        // the previous icon.
        if(model.getSource() != null && !TextUtils.isEmpty(source.getImageURL())) {
            sourceDateComponent.setIcon(source.getImageURL());
        } else {
            sourceDateComponent.hideImageView();
        }

        customizeNewsThumbnail(model);

        boolean isVideo = model.getVideoURL() != null && !model.getVideoURL().isEmpty();

        // Videos get the video overlay instead of the extra-images label.
        if (isVideo) {
            mediaComponent.showVideoUI();
        } else {
            bindExtraImagesCount(model);
        }

        String st =
                DateUtils.getInstance().getLocaleDateTimeShortDisplayFormat(model.getOriginalPubDate());
        sourceDateComponent.setDateText(st);


        // Comments bind before likes, both keyed by the article's feature and server ids; the
        // counts and like icon are then set through the callbacks defined in the constructor.
        if(hasReactions) {
            reactionsComponent.setVisibility(View.VISIBLE);

            bindReactionCommentHandler.bind(model.getFeatureId(), model.getServerId());
            bindReactionLikeHandler.bind(model.getFeatureId(), model.getServerId());
        } else {
            reactionsComponent.setVisibility(View.GONE);
        }

        // Runs last so an override sees the finished row; the base version does nothing.
        setupCellColor(cellColor, hasImage, hasReactions);
    }

    @Override
    public void unbindView() {
        // Undoes the two handler binds made in bindView.
        bindReactionLikeHandler.unbind();
        bindReactionCommentHandler.unbind();
    }

    protected void customizeNewsThumbnail(BINewsArticle model) {
        boolean isVideo = model.getVideoURL() != null && !model.getVideoURL().isEmpty();

        NewsStandardsApplicationHandler applicationHandler =
                ((INewsStandardApplication) BaseApplicationController.getInstance()).getNewsStandardsApplicationHandler();

        DynamicImageView imageViewForList = mediaComponent.getImageViewForExternalUse();

        // Configured image ratio wins, then the article's own, with 0 treated as 1.0; e.g. no
        // configured ratio and article ratio 0 gives a square image. For videos the configured
        // video ratio applies, else 16/9, about 1.78.
        double ratio = uiProperties.getImageAspectRatio() != null ?
                uiProperties.getImageAspectRatio() :
                model.getImageAspectRatio() == 0 ? 1.0 : model.getImageAspectRatio();

        ratio = isVideo ? (uiProperties.getVideoAspectRatio() != null ?
                uiProperties.getVideoAspectRatio() :
                16.0 / 9.0) :
                ratio;

        // The image view is sized to the ratio before the image is loaded into it.
        applicationHandler.loadListDynamicImageWithAspectRatio(itemView, imageViewForList, ratio);
        applicationHandler.loadNewsListImage(model, imageViewForList);
    }

// can be overriden in custom - view holder
    protected void bindExtraImagesCount(BINewsArticle model) {
        // Shows one fewer than the media count, capped at one fewer than the slot maximum: with
        // maxSlots 4, six media give min(3, 5) = 3; three media give min(3, 2) = 2; one medium
        // gives 0.
        int maxSlots = BaseApplicationController.getInstance().getCommonApplicationHandler().getMaximumMultiImageSlotsCount();
        int slots = model.getOptionalMediaCount() > 1 ?
                Math.min(maxSlots - 1, model.getOptionalMediaCount() - 1) : 0;

        boolean hasExtraSlotsToShow = slots > 0;

        // With no extra slots the media component is left untouched.
        if (hasExtraSlotsToShow) {
            String labelToDisplay = super.itemView.getContext().getResources().getString(R.string.news_list_element_additional_images_label, slots);
            mediaComponent.showExtraImgsUI(labelToDisplay);
        }
    }

    /**
     * Subclass hook receiving the category or background color and the image and reactions flags
     * computed in bindView.
     */
    protected void setupCellColor(int cellColor, boolean hasImage, boolean hasReactions) {};
}
