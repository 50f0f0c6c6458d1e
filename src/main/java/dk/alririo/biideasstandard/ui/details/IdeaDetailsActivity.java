/*
 * Shows one idea's details screen. It reads the idea's local and server ids from the intent, loads
 * the idea through IdeaDetailsViewModel, and draws the author, date, hashtag-linked title and
 * description, feature image, badge, group tab, vote or like counts, and a RecyclerView of
 * comments. onCreate runs in a fixed order: setContentView, initView, applyTheme, then view model
 * creation. Only when initData succeeds do initUI, initListeners, initObservers and showIdeaInfo
 * run, followed by a refresh request. After that, LiveData events from the view model redraw parts
 * of the screen. Clicks call view-model actions or start other screens: image viewer, idea editor,
 * comment editor and who-liked lists. The comment being edited or deleted is held in the view
 * model's reactionInEdit, and it stays set across the popup menu and dialog.
 */
package dk.alririo.biideasstandard.ui.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaBadge;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideas.model.User;
import dk.alririo.biideasstandard.R;
import dk.alririo.biideasstandard.interfaces.IIdeasStandardApplication;
import dk.alririo.biideasstandard.interfaces.IdeasStandardApplicationHandler;
import dk.alririo.biideasstandard.models.IdeasUIProperties;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;
import dk.alririo.biideasstandard.ui.details.adapters.IdeaCommentRecyclerAdapter;
import dk.alririo.biideasstandard.utils.BaseIdeasLikeReactionHandler;
import dk.alririo.biideasstandard.utils.HashTagUtils;
import dk.alririo.biideasstandard.utils.IdeaUtils;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.liveData.Status;
import dk.alririo.common.ui.ViewModelBaseActivity;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.AppThemeModel;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.utils.DateUtils;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.utils.PlatformUtils;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.activities.ImageViewerActivity;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.views.listUtils.SpaceItemDecoration;
import dk.alririo.common.widgets.CircularImageView;
import dk.alririo.common.widgets.ConfirmationDialog;
import dk.alririo.common.widgets.CusFontTextView;
import dk.alririo.common.widgets.DynamicImageView;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Handles every view click in onClick by switching on view id, and answers every hashtag click
 * with a "not available" toast. Most members are protected, so a subclass can replace steps such
 * as getLayout or the process* methods.
 */
public class IdeaDetailsActivity extends ViewModelBaseActivity
		implements HashTagUtils.IHashTagListener, View.OnClickListener {

	/**
	 * Request code for AddIdeaActivity in edit mode; onActivityResult refreshes the idea only when
	 * this code comes back with RESULT_OK.
	 */
	protected static final int EDIT_IDEA_REQ_CODE = 45;
	/**
	 * Request code for AddIdeaCommentActivity; onActivityResult in this class takes no action of
	 * its own for it beyond calling super.
	 */
	public static final int ADD_EDIT_COMMENT = 30;

	/**
	 * Created in onCreate after initView and applyTheme, and before initData, which needs it to
	 * take the ids and load the idea.
	 */
	protected IdeaDetailsViewModel viewModel;
	/**
	 * Handed to the view model right after its creation, and to the like reaction handler.
	 */
	@Inject
	public RealmProvider realmProvider;

	/**
	 * Built once in initCommentsListUI over the view model's comment list, so a comments-refreshed
	 * event only has to call notifyDataSetChanged.
	 */
	protected IdeaCommentRecyclerAdapter listAdapter;
	/**
	 * Read from boolean intent extras in initData; a missing extra gives false.
	 */
	protected boolean startedFromNotification, ideaReceivedCommentNotification;

	/**
	 * Chosen in initData for the idea's first group. It decides the reaction type, the image
	 * aspect ratio override and whether interaction is disabled.
	 */
	protected IdeasUIProperties uiProperties;
	/**
	 * Created at the end of onCreate, only when initData succeeds; here it is used to open the
	 * who-liked list for the idea.
	 */
	protected BaseIdeasLikeReactionHandler ideasLikeReactionHandler;

	/**
	 * All view fields below are bound in initView, which runs right after setContentView and
	 * before any other step reads them.
	 */
	protected ImageView deleteImage, iconSend, iconPickImage;
	protected CusFontTextView feedbackEditText;
	protected DynamicImageView commentImage;

	protected ConstraintLayout constraintLayout, ideaDetailsConstraintLayout, mainConstraintLayout, reactionsConstraintLayout;
	protected SwipeRefreshLayout ideaDetailsSwipeToRefresh;
	protected NestedScrollView nestedScrollView;
    protected Barrier topBarrier;
    protected ToolbarComponent toolbarComponent;
    protected ImageView titleImageView;

    protected CircularImageView userIcon;
	protected ImageView ideaBadgeIcon;
	protected CusFontTextView ideaBadgeText, ideaDateText, userNameText, ideaTitleText, ideaDescription;
	protected DynamicImageView ideaThumbnail;
	protected CusFontTextView groupTabTextView;
	protected FrameLayout detailsRootLayout, ideaGroupName;

	protected ImageView iconDownVote, iconUpVote, iconLike;
    protected CusFontTextView commentsTitle, upVoteCountText, downVoteCountText, likesCountText;

	protected CusFontTextView noDataDescription, disabledIdeaLayoutTitle;
    protected RecyclerView recyclerView;
    protected CusFontTextView emptyListView;

    /**
     * processIdeaGroup keeps these two opposite: exactly one is visible, depending on the
     * disabled-interaction flag.
     */
    protected ConstraintLayout disabledIdeaLayout, mainFeedbackContainer;

    /**
     * initObservers hides all three and then shows only the set matching the reaction type.
     */
    protected LinearLayout downVoteRoot, upVoteRoot, likesRoot;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Steps after this line only work in this order: initView binds the views that applyTheme
		// tints, and the view model must exist before initData calls initParams and loadRealmData
		// on it.
		super.onCreate(savedInstanceState);
		setContentView(getLayout());
		initView();
		applyTheme();
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(IdeaDetailsViewModel.class);
		viewModel.setRealmProvider(realmProvider);

		// When initData returns false it has already finished the activity with an error toast, so
		// no UI, listener or observer is set up.
		if (initData()) {
			initUI();
			initListeners();
			initObservers();
			showIdeaInfo();
			// The idea cached in Realm is drawn first. Results of this refresh arrive through the
			// events observed in initObservers and redraw the screen.
			viewModel.refreshData();

			// Its three callbacks are left empty here; only the idea-level who-liked click in
			// onClick uses this handler.
			ideasLikeReactionHandler = new BaseIdeasLikeReactionHandler(this, realmProvider) {
				@Override
				protected void onSaveLikeError() {

				}

				@Override
				protected void onLikeUpdateSuccessful(boolean isLiked) {

				}

				@Override
				protected void onCommentLikeUpdateSuccessful(boolean isLiked, Reaction reaction) {
				}
			};
		}
	}

	/**
	 * initView looks up every view by id, so a replacement layout must contain the same ids with
	 * the same view types.
	 */
	protected int getLayout() {
		return R.layout.idea_details_layout;
	}

	@Override
	protected void onResume() {
		super.onResume();
		ideaBadgeText.requestFocus();
		// Sends the article-read analytics event on every resume, including when the user comes
		// back from a child screen.
		trackAnalyticsActionArticleRead();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// viewModel is non-null here because onCreate creates it before initData can fail. Some of
		// these events are not observed in this class, and removing observers from an unobserved
		// LiveData has no effect.
		viewModel.getDisplayErrorToastEvent().removeObservers(this);
		viewModel.getDisplayLoadingDialogEvent().removeObservers(this);
		viewModel.getNavigateToNextActivityEvent().removeObservers(this);
		viewModel.getOnIdeaDeleteStatusUpdatedEvent().removeObservers(this);
		viewModel.getOnCommentSaveStatusUpdatedEvent().removeObservers(this);
		viewModel.getOnIdeaUpdateStatusUpdatedEvent().removeObservers(this);
		viewModel.getOnUpVoteCountUpdatedEvent().removeObservers(this);
		viewModel.getOnDownVoteCountUpdatedEvent().removeObservers(this);
		viewModel.getOnUserVoteStatusUpdatedEvent().removeObservers(this);
		viewModel.getOnLikeCountUpdatedEvent().removeObservers(this);
		viewModel.getOnUserLikeStatusUpdatedEvent().removeObservers(this);
		viewModel.getOnCommentsRefreshedEvent().removeObservers(this);
	}

	/**
	 * Returns true only when the extras contain at least one id key and the view model can load
	 * the idea. For example, extras with only IDEA_SERVER_ID_KEY = 77 give ideaLocalId 0, because
	 * Bundle.getLong returns 0 for a missing key, and initParams receives (0, 77).
	 */
	protected boolean initData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle == null || (!bundle.containsKey("IDEA_ID_KEY") &&
				!bundle.containsKey("IDEA_SERVER_ID_KEY"))) {
			returnToListWithError();
			return false;
		}

		long ideaLocalId = bundle.getLong("IDEA_ID_KEY");
		long ideaServerId = bundle.getLong("IDEA_SERVER_ID_KEY");
		viewModel.initParams(ideaLocalId, ideaServerId);
		startedFromNotification = bundle.getBoolean("idea_started_from_notification");
		ideaReceivedCommentNotification = bundle.getBoolean("idea_received_comment_notification");

		// A failed local load takes the same error path as missing extras.
		if (!viewModel.loadRealmData()) {
			returnToListWithError();
			return false;
		}

		// getCurrentIdea is assumed non-null after a successful load; only the first group, if
		// any, selects the UI properties, and a null group is passed when the idea has none.
		Idea idea = viewModel.getCurrentIdea();
		IdeaGroup group = null;
		if (idea.getGroups() != null && !idea.getGroups().isEmpty()) {
			group = idea.getGroups().get(0);
		}
        // The application controller must implement IIdeasStandardApplication, or this cast throws
        // ClassCastException.
        uiProperties = ((IIdeasStandardApplication)BaseApplicationController.getInstance()).
                getIdeasStandardApplicationHandler().getUiProperties(this, group);

		return true;
	}

	protected void initUI() {
        toolbarComponent = (ToolbarComponent) findViewById(R.id.toolbar);
        // The left toolbar button acts as back, and the first right button opens the edit/delete
        // menu. processCreatedByUi later hides that button for ideas that are not editable.
        toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_arrow_back);
        toolbarComponent.setRightButtonAction1(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_edit);

		// Send, image-pick and delete icons are hidden here, because writing a comment goes
		// through AddIdeaCommentActivity when feedbackEditText is tapped.
		iconSend.setVisibility(View.GONE);
		iconPickImage.setVisibility(View.GONE);
		deleteImage.setVisibility(View.GONE);

		initCommentsListUI();

		// An optional theme entry keyed "mainFeedbackContainer" can set the feedback bar's
		// background. Color.parseColor throws IllegalArgumentException when the string is not a
		// valid color.
		AppThemeModel appThemeModel = BaseApplicationController.getInstance().getAppThemeModel();
		if (appThemeModel != null) {
			if (appThemeModel.getUiAndroid().containsKey("mainFeedbackContainer")) {
				AppThemeModel.UIElement mainFeedbackContainerTheme =
						appThemeModel.getUiAndroid().get("mainFeedbackContainer");
				if (mainFeedbackContainerTheme != null && mainFeedbackContainerTheme.getBackgroundColor() != null) {
					mainFeedbackContainer.setBackgroundColor(Color.parseColor(mainFeedbackContainerTheme.getBackgroundColor()));
				}
			}
		}
	}

	@Override
	protected void applyTheme() {
		// Vote icons, their counts and the comments header all take the call-to-action color; the
		// header text is white on it.
		super.applyTheme();
		iconDownVote.setColorFilter(BIColor.colorCallToAction());
		iconUpVote.setColorFilter(BIColor.colorCallToAction());

		downVoteCountText.setTextColor(BIColor.colorCallToAction());
		upVoteCountText.setTextColor(BIColor.colorCallToAction());

		commentsTitle.setBackgroundColor(BIColor.colorCallToAction());
		commentsTitle.setTextColor(BIColor.generalTextWhite());
		FontUtils.applyNewFont(commentsTitle, BIFont.H2);
	}

    protected void initCommentsListUI() {
		// The null guard keeps a second call from adding another adapter and, more visibly, a
		// second spacing decoration, since decorations accumulate. The spacing is twice the
		// dimension, for example 8 px gives 16 px between comments.
		if (listAdapter == null) {
            listAdapter = new IdeaCommentRecyclerAdapter(getOnCommentItemClickListener(),
                    viewModel.getCommentsList(), viewModel.getRealm());

            recyclerView.setAdapter(listAdapter);

            SpaceItemDecoration decoration = new SpaceItemDecoration(getResources().
                    getDimensionPixelSize(R.dimen.idea_list_item_spacing) * 2);
            recyclerView.addItemDecoration(decoration);

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }

	}

	protected void initListeners() {

        // The second right button is never given an icon in initUI, so its action is left empty.
        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void leftButtonAction() {
                onBackPressed();
            }

            @Override
            public void firstRightButtonAction() {
                openEditIdeaMenu();
            }

            @Override
            public void secondRightButtonAction() {

            }
        });

		// All of these route to onClick, which dispatches by view id.
		ideaThumbnail.setOnClickListener(this);
		feedbackEditText.setOnClickListener(this);

		iconUpVote.setOnClickListener(this);
		iconDownVote.setOnClickListener(this);
		iconLike.setOnClickListener(this);
		likesCountText.setOnClickListener(this);

		ideaDetailsSwipeToRefresh.setOnRefreshListener(getRefreshListener());
	}

	protected void initObservers() {
		// While loading, the swipe spinner and the base indeterminate progress are shown and the
		// fields under detailsRootLayout are disabled; the else branch reverses all three.
		viewModel.getDisplayLoadingDialogEvent().observe(this, isLoading -> {
			if (isLoading) {
				ideaDetailsSwipeToRefresh.setRefreshing(true);
				// show progress
				acceptOperation(SHOW_INDETEREMINATE_PROGRESS);
				PlatformUtils.changeFieldState(detailsRootLayout, false);
			} else {
				ideaDetailsSwipeToRefresh.setRefreshing(false);
				// hide progress
				acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
				PlatformUtils.changeFieldState(detailsRootLayout, true);
			}
		});

		// A successful update redraws the idea from the view model, and an error shows the
		// server's message in an error dialog.
		viewModel.getOnIdeaUpdateStatusUpdatedEvent().observe(this, ideaResource -> {
			if (ideaResource.getStatus() == Status.SUCCESS) {
				showIdeaInfo();
            } else if (ideaResource.getStatus() == Status.ERROR) {
                onIdeaSaveError(ideaResource.getErrorMessage());
            }
        });

		// Success finishes the screen with a deleted result; a failure reuses the save-error
		// dialog with an empty message.
		viewModel.getOnIdeaDeleteStatusUpdatedEvent().observe(this, ideaResource -> {
			if (ideaResource.getStatus() == Status.SUCCESS) {
				onIdeaDeleted();
			} else if (ideaResource.getStatus() == Status.ERROR) {
				onIdeaSaveError("");
			}
		});

		// Vote and like counters are mutually exclusive. For any reaction type other than
		// UP_DOWN_VOTE or LIKE, none are shown and no count observers are registered.
		downVoteRoot.setVisibility(View.GONE);
		upVoteRoot.setVisibility(View.GONE);
		likesRoot.setVisibility(View.GONE);

		if (uiProperties.getReactionType() == IdeasUIProperties.ReactionTypeEnum.UP_DOWN_VOTE) {
			downVoteRoot.setVisibility(View.VISIBLE);
			upVoteRoot.setVisibility(View.VISIBLE);

			// The pair carries (isUpVoted, isDownVoted), in that order.
			viewModel.getOnUserVoteStatusUpdatedEvent().observe(this, userVoteStatus -> processVoteStatus(userVoteStatus.first, userVoteStatus.second));
			viewModel.getOnUpVoteCountUpdatedEvent().observe(this, upVotesCount -> updateVotesUI(upVotesCount, upVoteCountText));
			viewModel.getOnDownVoteCountUpdatedEvent().observe(this, downVotesCount -> updateVotesUI(downVotesCount, downVoteCountText));
		} else if (uiProperties.getReactionType() == IdeasUIProperties.ReactionTypeEnum.LIKE) {
			likesRoot.setVisibility(View.VISIBLE);

			viewModel.getOnUserLikeStatusUpdatedEvent().observe(this, isLiked -> processLikeStatus(isLiked));
			viewModel.getOnLikeCountUpdatedEvent().observe(this, likesCount -> updateLikesUI(likesCount, likesCountText));
		}

        // The adapter shares viewModel.commentsList, so a full notify is enough, and an empty list
        // swaps in emptyListView.
        viewModel.getOnCommentsRefreshedEvent().observe(this, o -> {
            listAdapter.notifyDataSetChanged();
            setCommentsListVisibility(!viewModel.commentsList.isEmpty());
        });
	}

	/**
	 * Safe to call again after an update event; it redraws author, text, image, badge and group
	 * from the current idea and does nothing while the idea is null.
	 */
	protected void showIdeaInfo() {
		Idea currentIdea = viewModel.getCurrentIdea();
		if (currentIdea == null) {
			return;
		}

		processCreatedByUi(currentIdea);

		// Title and description both get hashtag spans in the primary dark color; taps on them
		// arrive at onHashTagClick.
		int linkColor = getResources().getColor(R.color.colorPrimaryDark);
		CusFontTextView tagsTextView = ideaTitleText;
		HashTagUtils.setTags(tagsTextView, currentIdea.getTitle(), linkColor, this);
		tagsTextView = ideaDescription;
		HashTagUtils.setTags(tagsTextView, currentIdea.getDescription(), linkColor, this);

		// Only the first media item is shown, and an empty media list hides the thumbnail.
		BIMedia biIdeaMedia = currentIdea.getMedia().isEmpty() ? null : currentIdea.getMedia().get(0);
		processIdeaFeatureImage(biIdeaMedia);

		processBadgeUI(currentIdea);
		processIdeaGroup(currentIdea);
	}

	protected void processCreatedByUi(Idea idea) {
        // The edit button's visibility follows viewModel.isEditable. Editable ideas show a fixed
        // label for the logged-in user in place of the author's name.
        ideaDateText.setText(DateUtils.getInstance().getDeviceDateTimeFormatted(idea.getCreatedTimestamp()));
        toolbarComponent.getRightImageButton1().setVisibility(viewModel.isEditable() ? View.VISIBLE : View.GONE);

		User createdByUser = idea.getCreatedBy();
		if (createdByUser != null) {
			String profileImageUrl = createdByUser.getProfileImageUrl();

			String createdByName = viewModel.isEditable() ?
                    getString(R.string.created_by_display_name_for_logged_in_user) :
					createdByUser.getName();
			userNameText.setText(createdByName);

			// A null profile URL shows the default avatar, and the same drawable is the
			// placeholder while a URL loads.
			if (profileImageUrl != null) {
				ImageLoadUtils.loadImageToImageView(userIcon, profileImageUrl, R.drawable.user_default);
			} else {
				userIcon.setImageResource(R.drawable.user_default);
			}
		}
	}

	protected void processIdeaFeatureImage(BIMedia ideaMedia) {
		// The bitmap is cleared as well as hidden, so no image from an earlier draw stays
		// attached.
		if (ideaMedia == null) {
			ideaThumbnail.setImageBitmap(null);
			ideaThumbnail.setVisibility(View.GONE);
		} else {

		    IdeasStandardApplicationHandler handler = ((IIdeasStandardApplication)BaseApplicationController.getInstance()).
                    getIdeasStandardApplicationHandler();

		    // A ratio set in uiProperties overrides the media's own ratio. For example, a property
		    // of 1.5 gives 1.5 whatever the media reports, while a null property falls back to
		    // ideaMedia.getImageAspectRatio().
		    double aspectRatio = (uiProperties.getImageAspectRatio() != null ?
                    uiProperties.getImageAspectRatio() : ideaMedia.getImageAspectRatio());

			// The parent view is passed together with the thumbnail, so the handler can size the
			// container as well as the image.
			handler.configureDetailsDynamicImageWithAspectRatio((View) ideaThumbnail.getParent(),
                    ideaThumbnail, aspectRatio);

			handler.loadDetailsFeatureImage(ideaMedia, ideaThumbnail);
		}
	}

	protected void processBadgeUI(Idea idea) {
		// Only the first badge is shown. With no badge, the badge icon and text are left untouched
		// rather than cleared.
		IdeaBadge badge = idea.getBadges() == null || idea.getBadges().isEmpty() ? null : idea.getBadges().get(0);
		if (badge != null) {
			// The icon is loaded only when the badge's first media entry exists and is non-null;
			// the localized title is set either way.
			if (!badge.getMedia().isEmpty() && badge.getMedia().get(0) != null) {
				ImageLoadUtils.loadImageToImageView(ideaBadgeIcon, badge.getMedia().get(0).getDownloadURL());
			}
			ideaBadgeText.setText(IdeaUtils.getIdeaBadgeTitleLocalized(badge));
		}
	}

	protected void processIdeaGroup(Idea idea) {
		IdeaGroup group = idea.getGroups() == null || idea.getGroups().isEmpty() ? null : idea.getGroups().get(0);
		if (group != null) {
			((TextView)ideaGroupName.findViewById(R.id.tabTitleTextView)).
					setText(IdeaUtils.getIdeaGroupTitleLocalized(group));
			// The group tab is styled as a selected tab, at index 0, in the accent color.
			int color = getColor(R.color.colorAccent);
			IdeaUtils.applyTabCustomizations(ideaGroupName, 0, true, color);
			ideaGroupName.setSelected(true);
		}

        // This runs on every showIdeaInfo call, so an updated disabled flag is applied on each
        // redraw. When interaction is enabled, the main layout reserves 44 dp of bottom padding
        // while the feedback bar is visible; when disabled, the padding is removed along with the
        // bar.
        if (uiProperties.isDisabledIdeaInteraction()) {
            disabledIdeaLayout.setVisibility(View.VISIBLE);
            mainFeedbackContainer.setVisibility(View.GONE);

            mainConstraintLayout.setPadding(0, 0, 0, 0);
        } else {
            disabledIdeaLayout.setVisibility(View.GONE);
            mainFeedbackContainer.setVisibility(View.VISIBLE);

            mainConstraintLayout.setPadding(0, 0, 0, AppUtils.pxFromDp(this, 44.0F));
        }
	}

	protected void processVoteStatus(boolean isUpVoted, boolean isDownVoted){
		// Each icon shows its selected drawable independently, so both can appear selected if the
		// view model reports both.
		iconUpVote.setImageResource(isUpVoted ? R.drawable.ic_upvote_selected : R.drawable.ic_upvote);
		iconDownVote.setImageResource(isDownVoted ? R.drawable.ic_downvote_selected : R.drawable.ic_downvote);
	}

	protected void processLikeStatus(boolean isLiked){
		iconLike.setImageResource(isLiked ? R.drawable.ic_likeon : R.drawable.ic_likeoff);
	}

	protected void openImageScreen(String imageUrl) {
		Intent intent = new Intent(this, ImageViewerActivity.class);
		// ImageViewerActivity receives the URL under the "image_resource" extra.
		intent.putExtra("image_resource", imageUrl);
		startActivity(intent);
	}

	protected void returnToListWithError() {
		// Shows the failure toast, returns RESULT_CANCELED and closes; used when the idea cannot
		// be identified or loaded.
		showToast(R.string.failed_to_load_idea, Toast.LENGTH_LONG);
		setResult(RESULT_CANCELED);
		finish();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();

		// With interaction disabled, comment entry, voting and the view with id rightButton are
		// ignored. Thumbnail, like icon and like-count taps still go through.
		if (uiProperties.isDisabledIdeaInteraction()) {
			if (id == R.id.feedbackEditText || id == R.id.iconUpVote || id == R.id.iconDownVote || id == R.id.rightButton) {
				return;
			}
		}

		if (id == R.id.ideaThumbnail) {
			// The thumbnail is only visible when the media list is non-empty, since
			// processIdeaFeatureImage hides it otherwise, so get(0) has an element when this click
			// arrives.
			if (viewModel.getCurrentIdea().getMedia().get(0) != null) {
				openImageScreen(viewModel.getCurrentIdea().getMedia().get(0).getDownloadURL());
			}
		} else if (id == R.id.feedbackEditText) {
			openAddIdeaComment();
		} else if (id == R.id.iconUpVote) {
			viewModel.saveUpVote();
		} else if (id == R.id.iconDownVote) {
			viewModel.saveDownVote();
		} else if (id == R.id.iconLike) {
			viewModel.onLikeIdea();
		} else if (id == R.id.likesCountText) {
			// Decides from the displayed count text. For example, "3" opens the who-liked list
			// with the idea's feature id and server id and the type "Idea", while "" or "0" shows
			// a toast; updateLikesUI writes "0" for a null count.
			String likesCount = ((TextView) view).getText() != null ? ((TextView) view).getText().toString() : null;
			if (!TextUtils.isEmpty(likesCount) && !"0".equals(likesCount)) {

                Idea idea = viewModel.getCurrentIdea();
                ideasLikeReactionHandler.openWhoLikedMy(idea.getFeatureId(), idea.getServerId(), "Idea");
            } else {
				showToast(R.string.not_available, Toast.LENGTH_SHORT);
			}
		}
	}

	protected SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
		// A swipe simply asks the view model to refresh; the spinner is then driven by the loading
		// event.
		return () -> viewModel.refreshData();
	}

	protected void openEditIdeaMenu() {
		// The popup is anchored to the toolbar's edit button, and both of its items are tinted
		// with the app's primary color.
		int primaryColor = BaseApplicationController.getInstance().getColorPrimary();

		PopupMenu popupMenu = new PopupMenu(this, toolbarComponent.getRightImageButton1());
		popupMenu.inflate(R.menu.edit_idea_menu);

		MenuItem deleteButton = popupMenu.getMenu().findItem(R.id.deleteButton);
		updatePopupMenuColor(deleteButton, primaryColor);
		MenuItem editButton = popupMenu.getMenu().findItem(R.id.editButton);
		updatePopupMenuColor(editButton, primaryColor);
		popupMenu.setOnMenuItemClickListener(editIdeaPopupListener);

		popupMenu.show();
	}
	/**
	 * Returns true for the two known items so the menu treats the click as handled; any other item
	 * is passed on with false.
	 */
	protected final PopupMenu.OnMenuItemClickListener editIdeaPopupListener = item -> {
		int id = item.getItemId();
		if (id == R.id.editButton) {
			openEditIdea();
			return true;
		} else if (id == R.id.deleteButton) {
			confirmDeleteIdea();
			return true;
		} else {
			return false;
		}
	};

	protected void openEditIdea() {
		Intent intent = new Intent(this, AddIdeaActivity.class);
		// The editor gets the idea's server id and, when the first group exists, that group's
		// local id. A RESULT_OK return triggers a refresh in onActivityResult.
		intent.putExtra("IDEA_SERVER_ID_KEY", viewModel.getCurrentIdea().getServerId());
		if (viewModel.getCurrentIdea().getGroups() != null && !viewModel.getCurrentIdea().getGroups().isEmpty()
				&& viewModel.getCurrentIdea().getGroups().get(0) != null) {
			intent.putExtra("IDEA_GROUP_LOCAL_ID_KEY", viewModel.getCurrentIdea().getGroups().get(0).getId());
		}
		startActivityForResult(intent, EDIT_IDEA_REQ_CODE);
	}

	protected void confirmDeleteIdea() {
		ConfirmationDialog yesNoDialog = ConfirmationDialog.newInstance(getString(R.string.delete_dialog_title),
				getString(R.string.delete_dialog_description),
                getString(R.string.btn_title_yes),
                getString(R.string.btn_title_no));

		yesNoDialog.setDialogListener(new ConfirmationDialog.DialogListener() {

			@Override
			public void onPositive() {
				showToast("Deleting", Toast.LENGTH_SHORT);
				viewModel.deleteIdea();
			}

			@Override
			public void onNegative() {

			}
		});
		showDialog(yesNoDialog);
	}

	protected void onIdeaDeleted() {
		// Hides any progress, then returns RESULT_OK with isDeleted = true to the starting
		// activity and closes.
		acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
		Intent resultIntent = new Intent();
		resultIntent.putExtra("isDeleted", true);
		setResult(RESULT_OK, resultIntent);
		finish();
	}

	protected void onIdeaSaveError(String errorMessage) {
		acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
		// The dialog gets two strings: a fixed "cannot save" title, and the given message, which
		// may be empty.
		acceptOperation(SHOW_ERROR_DIALOG, new String[]{getString(R.string.cannot_save_post), errorMessage});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Other request codes or a cancelled edit leave the screen as it is.
		if (requestCode == EDIT_IDEA_REQ_CODE && resultCode == RESULT_OK) {
			viewModel.refreshData();
		}
	}

	@Override
	public void onHashTagClick(String hashTag) {
		showToast(R.string.not_available, Toast.LENGTH_LONG);
	}

	protected void updateVotesUI(Integer votesCount, TextView votesTextView){
		// Null is shown as "0", which is the text the who-liked clicks treat as having no likes.
		String votes = votesCount != null ? String.valueOf(votesCount) : "0";
		votesTextView.setText(votes);
	}

	protected void updateLikesUI(Integer likesCount, TextView likesTextView){
		String likes = likesCount != null ? String.valueOf(likesCount) : "0";
		likesTextView.setText(likes);
	}

	protected void scrollToComments() {
		scrollToComments(null);
	}

	protected void scrollToComments(Reaction lastEditedComment) {
		// A null comment scrolls to the last item; otherwise it scrolls to the comment's index,
		// and a comment not in the list (index -1) stops here.
		if (listAdapter.getItemCount() == 0) {
			return;
		}

		int position = lastEditedComment == null ?
				(listAdapter.getItemCount() - 1) : viewModel.getCommentsList().indexOf(lastEditedComment);
		if (position < 0) {
			return;
		}

		// Only a currently attached child can be measured; no scroll happens if getChildAt returns
		// null. The target is its bottom plus its height, for example bottom 400 and height 120
		// scroll to y = 520.
		View view = recyclerView.getChildAt(position);
		if (view != null) {
			float y = view.getBottom() + view.getMeasuredHeight();
			nestedScrollView.scrollTo(0, (int) y);
		}
	}

	protected SimpleListItemClick getOnCommentItemClickListener() {
		// Each click maps the adapter position to a comment through the view model, and a null
		// comment ends the click.
		return new SimpleListItemClick() {
			@Override
			public void onItemClick(int position, View v) {
				Reaction comment = viewModel.getClickedComment(position);
				if (comment == null) {
					return;
				}

				int id = v.getId();
				// With interaction disabled, editing, liking and replying to comments are blocked.
				// Long-press below still opens the edit menu, and taps elsewhere on a comment
				// still open its image.
				if (uiProperties.isDisabledIdeaInteraction()) {
					if (id == R.id.commentEditButton || id == R.id.likeCommentButton || id == R.id.replyToCommentButton) {
						return;
					}
				}

				if (v.getId() == R.id.commentEditButton) {
					openEditCommentMenu(comment, v);
				} else if (v.getId() == R.id.likeCommentButton) {
					viewModel.onLikeComment(comment);
				} else if (v.getId() == R.id.usersLikesText) {
					whoLikedMyCommentClick(v, comment);
				} else if (v.getId() == R.id.replyToCommentButton) {
					replyToCommentClick(v, comment);
				} else {
					// Any other view in the item opens the comment's attached image, if it has
					// one.
					String mediaUrl = comment.getMediaUrl();
					if (TextUtils.isEmpty(mediaUrl)) {
						return;
					}

					openImageScreen(mediaUrl);
				}
			}

			@Override
			public void onItemLongClick(int position, View v) {
				Reaction comment = viewModel.getClickedComment(position);
				if (comment == null) {
					return;
				}

				openEditCommentMenu(comment, v);
			}
		};
	}

	protected void replyToCommentClick(View v, Reaction comment) {
		showToast(R.string.not_available, Toast.LENGTH_LONG);
	}

	protected void whoLikedMyCommentClick(View v, Reaction comment) {
		// Like onClick for the idea: a count text of "" or "0" shows a toast. Otherwise the list
		// opens for the comment's server id under the reactions feature id from resources, with
		// the type "Comment".
		String likesCount = ((TextView) v).getText() != null ? ((TextView) v).getText().toString() : null;
		if (!TextUtils.isEmpty(likesCount) && !"0".equals(likesCount)) {
			long commentId = comment.getServerId();
			long reactionsFeatureId = getResources().getInteger(dk.alririo.bireactionstandardutils.R.integer.reactions_feature_id);
			openWhoLikedMy(reactionsFeatureId, commentId, "Comment");
		} else {
			showToast(R.string.not_available, Toast.LENGTH_SHORT);
		}
	}

	protected void openWhoLikedMy(long entityFeatureId, long entityId, String entityType) {
        IdeasStandardApplicationHandler handler = ((IIdeasStandardApplication)BaseApplicationController.getInstance()).
                getIdeasStandardApplicationHandler();
        // The application handler picks which activity lists the reactions, based on the feature
        // and entity ids; the extras always ask for "Like" reactions.
        Intent intent = new Intent(this, handler.getWhoReactedListActivity(entityFeatureId, entityId));

		intent.putExtra("ENTITY_ID_EXTRA", entityId);
		intent.putExtra("ENTITY_TYPE_EXTRA", entityType);
		intent.putExtra("REACTION_TYPE_EXTRA", "Like");
		intent.putExtra("FEATURE_ID_EXTRA", entityFeatureId);

		startActivity(intent);
	}

	protected void openEditCommentMenu(Reaction comment, View v) {
		// The comment is stored before the menu opens, because openAddIdeaComment and the delete
		// flow both read reactionInEdit.
		viewModel.reactionInEdit = viewModel.getOrCopyFromRealm(comment);

		int primaryColor = BaseApplicationController.getInstance().getColorPrimary();

		PopupMenu popupMenu = new PopupMenu(this, v);
		popupMenu.inflate(R.menu.edit_comment_menu);

		MenuItem editItem = popupMenu.getMenu().findItem(R.id.editCommentButton);
		updatePopupMenuColor(editItem, primaryColor);
		MenuItem deleteItem = popupMenu.getMenu().findItem(R.id.deleteCommentButton);
		updatePopupMenuColor(deleteItem, primaryColor);
		popupMenu.setOnMenuItemClickListener(editCommentPopupListener);
		// Closing the menu clears reactionInEdit unless the view model's isReactionInEditMode is
		// set; confirmDeleteComment calls enableCommentEditMode before showing its dialog.
		popupMenu.setOnDismissListener(popupMenu1 -> {
			if (!viewModel.isReactionInEditMode) {
				viewModel.reactionInEdit = null;
			}
		});

		popupMenu.show();
	}

	/**
	 * Edit reuses the add-comment screen, which switches to editing when reactionInEdit is set;
	 * delete asks for confirmation first.
	 */
	protected final PopupMenu.OnMenuItemClickListener editCommentPopupListener = item -> {
		int id = item.getItemId();
		if (id == R.id.editCommentButton) {
			openAddIdeaComment();
			return true;
		} else if (id == R.id.deleteCommentButton) {
			confirmDeleteComment();
			return true;
		} else {
			return false;
		}
	};

	/**
	 * Serves both new and edited comments. A REACTION_SERVER_ID_KEY extra is added only when
	 * reactionInEdit is non-null.
	 */
	protected void openAddIdeaComment() {
		Intent intent = new Intent(this, AddIdeaCommentActivity.class);
		intent.putExtra("IDEA_SERVER_ID_KEY", viewModel.getIdeaServerId());
		intent.putExtra("IDEA_ID_KEY", viewModel.getIdeaId());
		if (viewModel.reactionInEdit != null) {
			intent.putExtra("REACTION_SERVER_ID_KEY", viewModel.reactionInEdit.getServerId());
		}
		startActivityForResult(intent, ADD_EDIT_COMMENT);
	}


	protected void confirmDeleteComment() {
		// Edit mode is turned on before the dialog opens, and "no" turns it off again through
		// exitCommentEditMode.
		viewModel.enableCommentEditMode();
		ConfirmationDialog dialog = ConfirmationDialog.newInstance(getString(R.string.warning_label),
				getString(R.string.comment_delete_alert_title),
                getString(R.string.btn_title_yes),
                getString(R.string.btn_title_no));
		dialog.setDialogListener(new ConfirmationDialog.DialogListener() {

			@Override
			public void onPositive() {
				viewModel.deleteComment();
			}

			@Override
			public void onNegative() {
				viewModel.exitCommentEditMode();
			}
		});
		showDialog(dialog);
	}

	protected void setCommentsListVisibility(boolean hasComments) {
		// Exactly one of the list and the empty-state text is visible.
		if (hasComments) {
			recyclerView.setVisibility(View.VISIBLE);
			emptyListView.setVisibility(View.GONE);
		} else {
			recyclerView.setVisibility(View.GONE);
			emptyListView.setVisibility(View.VISIBLE);
		}
	}

	protected void updatePopupMenuColor(MenuItem item, int color) {
		// The whole title is wrapped in one color span; item.getTitle() must be non-null.
		SpannableString spannableString = new SpannableString(item.getTitle().toString());
		spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);
		item.setTitle(spannableString);
	}

	@Override
	public boolean ignoreScreenTracking() {
		// Returns true; the screen is instead reported as the article-read event from onResume.
		return true;
	}

	@Override
	public String getScreenName() {
		return getString(R.string.countly_idea_article_read_screen);
	}

	/**
	 * Sends the add-comment event with the idea's local id as a string label and no segmentation.
	 */
	public void trackAnalyticsActionCommentAdded(Context context, long ideaLocalId) {

		String eventName = getString(R.string.tpa_idea_add_comment);
		BaseApplicationController.getInstance().getUsername();
		System.currentTimeMillis();

		BaseApplicationController.getInstance().getTrackingManager().
				trackEventWithName(eventName, String.valueOf(ideaLocalId), (Map<String, String>) null);
	}

	protected void trackAnalyticsActionArticleRead() {
		// Skipped until a view model with a loaded idea exists. The event carries two segments:
		// the idea title and its server id as text, for example 1234 becomes "1234".
		if (viewModel != null && viewModel.getCurrentIdea() != null) {
			Idea idea = viewModel.getCurrentIdea();

			BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();
			Map<String, String> segmentation = new HashMap<>();

			String segmentationKey1 = baseApplicationController.getResources().
					getString(R.string.countly_idea_article_read_event_article_title_segment);
			String segmentationKey2 = baseApplicationController.getResources().
					getString(R.string.countly_idea_article_read_event_article_id_segment);
			String eventKey = baseApplicationController.getResources().
					getString(R.string.countly_idea_article_read_event);

			segmentation.put(segmentationKey1, idea.getTitle());
			segmentation.put(segmentationKey2, String.valueOf(idea.getServerId()));

			baseApplicationController.getTrackingManager().trackEventWithName(eventKey, null, segmentation);
		}
	}
    /**
     * Each lookup casts to the view type the layout is expected to hold, so a different type under
     * the same id throws ClassCastException. groupTabTextView is found from the activity root,
     * while processIdeaGroup looks up the same id inside ideaGroupName.
     */
    protected void initView() {
        titleImageView = (ImageView) findViewById(R.id.titleImageView);
        ideaGroupName = (FrameLayout) findViewById(R.id.ideaGroupName);
        ideaBadgeIcon = (ImageView) findViewById(R.id.ideaBadgeIcon);
        topBarrier = (Barrier) findViewById(R.id.topBarrier);
        userIcon = (CircularImageView) findViewById(R.id.userIcon);
        ideaBadgeText = (CusFontTextView) findViewById(R.id.ideaBadgeText);
        ideaDateText = (CusFontTextView) findViewById(R.id.ideaDateText);
        userNameText = (CusFontTextView) findViewById(R.id.userNameText);
        ideaTitleText = (CusFontTextView) findViewById(R.id.ideaTitleText);
        ideaDescription = (CusFontTextView) findViewById(R.id.ideaDescription);
        ideaThumbnail = (DynamicImageView) findViewById(R.id.ideaThumbnail);
        groupTabTextView = (CusFontTextView) findViewById(R.id.tabTitleTextView);
        ideaDetailsConstraintLayout = (ConstraintLayout) findViewById(R.id.ideaDetailsConstraintLayout);
        noDataDescription = (CusFontTextView) findViewById(R.id.no_data_description);
        disabledIdeaLayoutTitle = (CusFontTextView) findViewById(R.id.disabledIdeaLayoutTitle);
        disabledIdeaLayout = (ConstraintLayout) findViewById(R.id.disabledIdeaLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyListView = (CusFontTextView) findViewById(R.id.emptyListView);
        commentsTitle = (CusFontTextView) findViewById(R.id.commentsTitle);
        reactionsConstraintLayout = (ConstraintLayout) findViewById(R.id.reactionsConstraintLayout);
        mainConstraintLayout = (ConstraintLayout) findViewById(R.id.mainConstraintLayout);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        ideaDetailsSwipeToRefresh = (SwipeRefreshLayout) findViewById(R.id.ideaDetailsSwipeToRefresh);
        commentImage = (DynamicImageView) findViewById(R.id.commentImage);
        deleteImage = (ImageView) findViewById(R.id.deleteImage);
        feedbackEditText = (CusFontTextView) findViewById(R.id.feedbackEditText);
        iconPickImage = (ImageView) findViewById(R.id.iconPickImage);
        iconSend = (ImageView) findViewById(R.id.iconSend);
        constraintLayout = (ConstraintLayout) findViewById(R.id.constraintLayout);
        iconDownVote = (ImageView) findViewById(R.id.iconDownVote);
        downVoteCountText = (CusFontTextView) findViewById(R.id.downVoteCountText);
        downVoteRoot = (LinearLayout) findViewById(R.id.downVoteRoot);
        iconUpVote = (ImageView) findViewById(R.id.iconUpVote);
        upVoteCountText = (CusFontTextView) findViewById(R.id.upVoteCountText);
        upVoteRoot = (LinearLayout) findViewById(R.id.upVoteRoot);
        mainFeedbackContainer = (ConstraintLayout) findViewById(R.id.mainFeedbackContainer);
        detailsRootLayout = (FrameLayout) findViewById(R.id.detailsRootLayout);
        likesRoot = (LinearLayout) findViewById(R.id.likesRoot);
        iconLike = (ImageView) findViewById(R.id.iconLike);
        likesCountText = (CusFontTextView) findViewById(R.id.likesCountText);
    }
}
