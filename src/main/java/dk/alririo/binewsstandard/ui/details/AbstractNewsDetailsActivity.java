/*
 * Shows one news article and its likes and comments. The screen refreshes both from the server,
 * but draws them only from Realm. onCreate reads the article extra, sets up the view model and its
 * Realm, and reads the article's UI properties. It then wires the views and starts the article
 * reload and the comment fetch. A SUCCESS from the view model re-reads the article through
 * showArticleFromRealm, while the count handlers and the live comment query redraw whenever Realm
 * rows change. Comment editing shares reactionInEdit and isReactionInEditMode between the popup
 * menu, the delete dialog and the save and delete tasks. Every send blocks the layout until its
 * subscriber calls back, and onDestroy releases listeners, handlers and subscriptions.
 */
package dk.alririo.binewsstandard.ui.details;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.binewsstandard.interfaces.NewsStandardsApplicationHandler;
import dk.alririo.binewsstandard.models.NewsUIProperties;
import dk.alririo.binewsstandard.tasks.RefreshArticleTask;
import dk.alririo.binewsstandard.utils.BaseNewsItemReactionHandler;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.binewsstandard.utils.NewsConstants;
import dk.alririo.binewsstandard.utils.NewsUtils;
import dk.alririo.bireactions.model.EntityCountReaction;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.tasks.DeleteCommentTask;
import dk.alririo.bireactionstandardutils.tasks.GetReactionsForEntityTask;
import dk.alririo.bireactionstandardutils.tasks.SaveReactionTask;
import dk.alririo.bireactionstandardutils.ui.adapters.StandardBaseTextReactionRecyclerAdapter;
import dk.alririo.bireactionstandardutils.ui.adapters.StandardCommentItemViewHolder;
import dk.alririo.bireactionstandardutils.utils.BaseBindReactionWithCountHandler;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIAuthor;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.ui.ViewModelBaseActivity;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.utils.DateUtils;
import dk.alririo.common.utils.PlatformUtils;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.ConfirmationDialog;
import dk.alririo.common.widgets.CusClickableWebView;
import dk.alririo.common.widgets.DynamicImageView;
import dk.alririo.common.widgets.blocks.AuthorComponent;
import dk.alririo.common.widgets.blocks.FeedbackComponent;
import dk.alririo.common.widgets.blocks.LongMixedButtonComponent;
import dk.alririo.common.widgets.blocks.ReactionsComponent;
import dk.alririo.common.widgets.blocks.SourceDateComponent;
import dk.alririo.common.widgets.blocks.TitleSubtitleComponent;
import dk.alririo.common.widgets.blocks.ToolbarComponent;
import dk.alririo.common.widgets.imageGrid.MultiImageView;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Details of one news article (intent extra "model"): title, image, body, source, author, likes and
 * the comments, which the reader can write, edit and delete. The article is refreshed from the
 * server on opening and on pull to refresh; subclasses change where reactions are kept.
 */
public abstract class AbstractNewsDetailsActivity extends ViewModelBaseActivity {

    /**
     * Reaction type of comments; the Realm query, the count handler, the adapter and the tasks
     * must all use this same value.
     */
    protected static final String COMMENT = "Comment";

    @Inject protected ICategoryColorProvider categoryColorProvider;
    @Inject protected RealmProvider realmProvider;

    protected NewsDetailsViewModel viewModel;
    protected Realm realm;
    /**
     * Starts as the parcel from the intent. After showArticleFromRealm it is an unmanaged copy, so
     * Realm updates or closing do not invalidate it.
     */
    protected BINewsArticle currentArticle;
    protected NewsUIProperties uiProperties;

    protected ToolbarComponent toolbarComponent;
    protected ViewGroup detailsRootLayout;
    protected SwipeRefreshLayout newsDetailsSwipeToRefresh;
    protected TitleSubtitleComponent newsTitleText;
    protected SourceDateComponent sourceDateComponent;
    protected AuthorComponent authorComponent;
    protected DynamicImageView newsImage;
    protected MultiImageView newsMultiImage;
    protected CusClickableWebView newsDescription;
    protected LongMixedButtonComponent newsViewOriginalPost;
    protected ReactionsComponent reactionsComponent;
    protected FeedbackComponent feedbackComponent;
    protected RecyclerView recyclerView;
    protected TextView emptyListView;

    protected StandardBaseTextReactionRecyclerAdapter<StandardCommentItemViewHolder> listAdapter;
    /**
     * Live query of this article's comments. Its listener rebuilds the adapter list after any
     * Realm write, including the writes made by the fetch and save tasks.
     */
    protected RealmResults<Reaction> liveCommentsList;
    /**
     * Ignores the change set and rebuilds the whole list each time.
     */
    protected OrderedRealmCollectionChangeListener<RealmResults<Reaction>> allCommentsUpdatedListener =
            (comments, changeSet) -> refreshCommentAdapterList();

    /**
     * Detached copy of the comment picked in the popup menu. While it is non-null, saveComment
     * updates it instead of creating a comment, and deleteComment acts only on it.
     */
    protected Reaction reactionInEdit;
    /**
     * Set once Edit or Delete is chosen. The menu's dismiss listener reads it to decide whether
     * the picked comment stays in edit.
     */
    protected boolean isReactionInEditMode;
    /**
     * Media URL sent with the next saved comment. It comes from the comment in edit and is cleared
     * by the image delete button and after a successful save.
     */
    protected String commentImageUrl;

    protected SaveCommentSubscriber saveCommentObserver;
    protected DeleteCommentSubscriber deleteCommentSubscriber;
    protected BaseNewsItemReactionHandler newsItemReactionHandler;
    protected BaseBindReactionWithCountHandler<Reaction> bindReactionLikeHandler;
    protected BaseBindReactionWithCountHandler<Reaction> bindReactionCommentHandler;
    /**
     * Holds the background loads started by loadCommentsChildReactions; onDestroy disposes them.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    protected boolean keyboardOpened;
    protected final ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = () -> {
        View root = detailsRootLayout.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // The keyboard is taken as open when it covers more than a quarter of the window.
        boolean opened = root.getHeight() - visible.bottom > root.getHeight() / 4;
        // Global layout fires on every layout pass, so only a real change of state reaches the
        // hook.
        if (opened != keyboardOpened) {
            keyboardOpened = opened;
            onKeyboardVisibilityChanged(opened);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modern_news_details_layout);
        currentArticle = getIntent().getParcelableExtra(NewsConstants.MODEL_KEY);
        // Without an article, the activity finishes before any view or view model setup. That is
        // why onDestroy checks each field for null.
        if (currentArticle == null) {
            finish();
            return;
        }

        initViewModel();
        // The Realm from the view model serves every query and count handler on this screen.
        viewModel.initRealm();
        realm = viewModel.getRealm();
        viewModel.setBusinessId(getResources().getInteger(R.integer.businessId));
        viewModel.setSolutionId(getResources().getInteger(R.integer.solutionId));
        viewModel.setCurrentArticle(currentArticle);
        // Source-specific properties are used when the article has a source. They must be set
        // before initViews, which reads the swipe-to-refresh flag from them.
        uiProperties = currentArticle.getSource() != null ?
                getNewsHandler().getNewsArticleUIProperties(this, currentArticle.getSource()) :
                getNewsHandler().getNewsArticleUIProperties(this);

        // The order matters. Views come first; the reaction handler must exist before the
        // listeners use it; and the comment query must exist before loadComments looks up child
        // reactions.
        initViews();
        initNewsItemReactionHandler();
        initArticleDetails();
        processCreatedByUi();
        initReactionDetails();
        initCommentsList();
        initListeners();
        initObservers();

        // Both calls are asynchronous, and their results reach the screen through Realm and the
        // view model observer.
        reloadArticle();
        loadComments();
        // When the screen was opened from a comments entry, the input gets focus at once.
        if (NewsConstants.STARTED_FROM_COMMENTS.equals(getIntent().getAction())) {
            feedbackComponent.showKeyboard();
        }
    }

    /**
     * Reads only Realm, never the server, and runs on every return from the stopped state. A
     * removed article closes the screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the edit screen: show what was saved.
        showArticleFromRealm(currentArticle.getServerId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped when the query never ran or its results are no longer valid.
        if (liveCommentsList != null && liveCommentsList.isValid()) {
            liveCommentsList.removeAllChangeListeners();
        }
        // initReactionDetails creates both handlers together, so checking one covers the other.
        if (bindReactionLikeHandler != null) {
            bindReactionLikeHandler.unbind();
            bindReactionCommentHandler.unbind();
        }
        if (newsItemReactionHandler != null) {
            newsItemReactionHandler.dispose();
        }
        if (saveCommentObserver != null) {
            saveCommentObserver.dispose();
        }
        if (deleteCommentSubscriber != null) {
            deleteCommentSubscriber.dispose();
        }
        disposables.dispose();
        // Null when onCreate finished early for a missing article.
        if (detailsRootLayout != null) {
            detailsRootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
    }

    protected NewsStandardsApplicationHandler getNewsHandler() {
        return ((INewsStandardApplication) BaseApplicationController.getInstance()).getNewsStandardsApplicationHandler();
    }

    /**
     * Every comment query and task uses this value, so it must stay the same for the article while
     * the screen is open.
     */
    protected String getReactionEntityType() {
        return getNewsHandler().getReactionEntityTypeNews(currentArticle);
    }

    protected void initViewModel() {
        // The provider returns the same view model for this store, so it survives configuration
        // changes.
        viewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(NewsDetailsViewModel.class);
    }

    protected void initViews() {
        toolbarComponent = findViewById(R.id.toolbar);
        detailsRootLayout = findViewById(R.id.detailsRootLayout);
        newsDetailsSwipeToRefresh = findViewById(R.id.newsDetailsSwipeToRefresh);
        newsTitleText = findViewById(R.id.newsTitleText);
        sourceDateComponent = findViewById(R.id.newsSourceComponent);
        authorComponent = findViewById(R.id.authorComponent);
        newsImage = findViewById(R.id.newsImage);
        newsMultiImage = findViewById(R.id.newsMultiImage);
        newsDescription = findViewById(R.id.newsDescription);
        newsViewOriginalPost = findViewById(R.id.newsViewOriginalPost);
        reactionsComponent = findViewById(R.id.reactionsComponent);
        feedbackComponent = findViewById(R.id.mainFeedbackContainer);
        recyclerView = findViewById(R.id.recyclerView);
        emptyListView = findViewById(R.id.emptyListView);

        toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_arrow_back);
        toolbarComponent.setRightButtonAction1(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_edit);
        newsViewOriginalPost.setText(getString(R.string.news_view_original_post));
        // Pull to refresh is available only when the article's UI properties allow it.
        newsDetailsSwipeToRefresh.setEnabled(uiProperties.getSwipeToRefreshInDetailsScreenEnabled());
    }

    protected void initListeners() {
        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void leftButtonAction() {
                onBackPressed();
            }

            @Override
            public void firstRightButtonAction() {
                getNewsHandler().displayEditActionSheet(AbstractNewsDetailsActivity.this, currentArticle);
            }

            @Override
            public void secondRightButtonAction() {
            }
        });
        // A pull repeats both loads from onCreate.
        newsDetailsSwipeToRefresh.setOnRefreshListener(() -> {
            reloadArticle();
            loadComments();
        });
        newsViewOriginalPost.setOnClickListener(v -> AppUtils.openWebAddress(this, currentArticle.getLink()));
        reactionsComponent.setListener(new ReactionsComponent.ReactionsInterface() {
            @Override
            public void viewLikesTextAction(View view) {
                // The view's tag is read as the like count. Null, empty or "0" shows a toast
                // instead of opening the list of who liked.
                Object count = view.getTag();
                if (count == null || TextUtils.isEmpty(count.toString()) || "0".equals(count.toString())) {
                    showToast(R.string.no_like, Toast.LENGTH_SHORT);
                } else {
                    newsItemReactionHandler.openWhoLikedMy(currentArticle.getFeatureId(), currentArticle.getServerId(), getReactionEntityType());
                }
            }

            @Override
            public void viewCommentsTextAction(View view) {
                feedbackComponent.showKeyboard();
            }

            @Override
            public void doLikeButtonAction(View view) {
                // Whether the article is already liked is read from Realm, so the tap toggles:
                // liked becomes unliked and the reverse.
                if (ReactionManager.isEntityLiked(realm, (int) currentArticle.getFeatureId(), currentArticle.getServerId(), getReactionEntityType())) {
                    // A null reaction targets the article itself rather than a comment.
                    newsItemReactionHandler.deleteLike(currentArticle, null);
                } else {
                    newsItemReactionHandler.saveLike(currentArticle, null);
                }
            }

            @Override
            public void doCommentButtonAction(View view) {
                feedbackComponent.showKeyboard();
            }
        });
        feedbackComponent.setListeners(new FeedbackComponent.FeedbackInterface() {
            @Override
            public void onSendClick(String value) {
                // TextUtils.isEmpty rejects only null or zero-length text, so whitespace-only
                // comments still go through.
                if (TextUtils.isEmpty(value)) {
                    showToast(R.string.comment_required, Toast.LENGTH_SHORT);
                } else {
                    saveComment(value);
                }
            }

            @Override
            public void onDeleteClick(View v) {
                // Removing the attached image clears the URL, so the next save sends no media.
                commentImageUrl = null;
                feedbackComponent.updateUI(null);
            }

            @Override
            public void onPickImage(View v, Context context) {
            }
        });
        // Removed again in onDestroy.
        detailsRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    protected void initObservers() {
        // Observed with this activity as owner, so updates stop once it is destroyed.
        viewModel.getArticleLoadingData().observe(this, resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    newsDetailsSwipeToRefresh.setRefreshing(true);
                    break;
                case SUCCESS:
                    newsDetailsSwipeToRefresh.setRefreshing(false);
                    // The success data is the article's server id, which is used to re-read the
                    // stored article.
                    showArticleFromRealm(resource.getData());
                    break;
                case ERROR:
                    newsDetailsSwipeToRefresh.setRefreshing(false);
                    break;
            }
        });
    }

    /**
     * Loads the article from the server; news publishers' reactions come along.
     */
    protected void reloadArticle() {
        // The flag is true when either likes or comments are shown. For example, likes shown and
        // comments hidden still passes true.
        viewModel.refreshNewsArticle(uiProperties.getShowDetailsLikesInfo() || uiProperties.getShowDetailsCommentsInfo());
    }

    /**
     * The older path: the article and its reactions through RefreshArticleTask.
     */
    protected void reloadOldArticle() {
        RefreshArticleTask task = new RefreshArticleTask(this, currentArticle.getServerId());
        task.setRefreshReactions(true);
        // The spinner goes on before the task starts; both outcomes below turn it off.
        newsDetailsSwipeToRefresh.setRefreshing(true);
        task.execute(new DefaultSingleSubscriber<Long>() {
            @Override
            public void onSuccess(Long articleId) {
                newsDetailsSwipeToRefresh.setRefreshing(false);
                // Success takes the same route as the view model path: the returned id is re-read
                // from Realm.
                showArticleFromRealm(articleId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                newsDetailsSwipeToRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Shows the stored article with this server id; one that is gone (deleted or unavailable)
     * closes the screen.
     */
    protected void showArticleFromRealm(long serverId) {
        // findFirst returns null when no stored article has this server id.
        BINewsArticle article = realm.where(BINewsArticle.class).equalTo("serverId", serverId).findFirst();
        if (article == null) {
            finish();
            return;
        }
        // The copy detaches the article from Realm, so later writes or closing the Realm do not
        // change what the screen holds.
        currentArticle = realm.copyFromRealm(article);
        // Keeps the view model on the same copy, so later calls such as isEditable see the
        // refreshed article.
        viewModel.setCurrentArticle(currentArticle);
        initArticleDetails();
        processCreatedByUi();
    }

    protected void initArticleDetails() {
        NewsStandardsApplicationHandler handler = getNewsHandler();
        newsTitleText.setTitle(currentArticle.getTitle());
        newsTitleText.setSubtitle(currentArticle.getSubtitle());

        String sourceName = NewsUtils.getNewsSourceNameLocalized(currentArticle.getSource());
        // "NO_SOURCE" is shown literally when no localized source name exists.
        sourceDateComponent.setNameText(TextUtils.isEmpty(sourceName) ? "NO_SOURCE" : sourceName);
        if (currentArticle.getSource() != null && !TextUtils.isEmpty(currentArticle.getSource().getImageURL())) {
            sourceDateComponent.setIcon(currentArticle.getSource().getImageURL());
        } else {
            sourceDateComponent.hideImageView();
        }
        sourceDateComponent.setDateText(DateUtils.getInstance().getLocaleDateTimeShortDisplayFormat(currentArticle.getOriginalPubDate()));

        // The UI-property ratio wins when set. Otherwise the article's own ratio is used, with 0
        // treated as 1.0. Examples: override 1.78 gives 1.78; no override with article 0 gives
        // 1.0; no override with article 1.5 gives 1.5.
        double aspectRatio = uiProperties.getImageAspectRatio() != null ? uiProperties.getImageAspectRatio() :
                currentArticle.getImageAspectRatio() == 0 ? 1.0 : currentArticle.getImageAspectRatio();
        // The image view is sized from the ratio before the image itself is loaded.
        handler.loadFeatureImageDynamicImageWithAspectRatio((View) newsImage.getParent(), newsImage, aspectRatio);
        handler.loadFeatureImage(currentArticle, newsImage);

        newsViewOriginalPost.setVisibility(TextUtils.isEmpty(currentArticle.getLink()) ? View.GONE : View.VISIBLE);
        displayContentBody(currentArticle.getArticleBody());
    }

    protected void displayContentBody(String text) {
        if (TextUtils.isEmpty(text)) {
            newsDescription.setVisibility(View.GONE);
            return;
        }
        newsDescription.setVisibility(View.VISIBLE);
        // The body is loaded as UTF-8 HTML with no base URL.
        newsDescription.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
    }

    /**
     * Author of the article; only its creator gets the edit button.
     */
    protected void processCreatedByUi() {
        if (uiProperties.getShowAuthor()) {
            authorComponent.setVisibility(View.VISIBLE);
            BIAuthor author = currentArticle.getAuthorDetails();
            // A missing author or an empty image URL passes null as the icon.
            authorComponent.setAuthorIcon(author != null && !TextUtils.isEmpty(author.getProfileImageUrl()) ?
                    author.getProfileImageUrl() : null);
            authorComponent.setAuthorValue(currentArticle.getAuthor());
        } else {
            authorComponent.setVisibility(View.GONE);
        }
        // Rechecked every time the article is shown, so the edit button follows the refreshed
        // article.
        toolbarComponent.getRightImageButton1().setVisibility(viewModel.isEditable() ? View.VISIBLE : View.GONE);
    }

    protected void initReactionDetails() {
        // The whole component is hidden when neither likes nor comments are shown; the four flags
        // below then set its individual parts.
        boolean showReactions = uiProperties.getShowDetailsLikesInfo() || uiProperties.getShowDetailsCommentsInfo();
        reactionsComponent.setVisibility(showReactions ? View.VISIBLE : View.GONE);
        reactionsComponent.showLikesCount(uiProperties.getShowDetailsLikeCount());
        reactionsComponent.showLikesAction(uiProperties.getShowDetailsLikeAction());
        reactionsComponent.showCommentsCount(uiProperties.getShowDetailsCommentCount());
        reactionsComponent.showCommentsAction(uiProperties.getShowDetailsCommentAction());
        feedbackComponent.setVisibility(uiProperties.getShowDetailsCommentsInfo() ? View.VISIBLE : View.GONE);

        // The handlers are created only on the first call; any later call only rebinds them to the
        // current article.
        if (bindReactionLikeHandler == null) {
            bindReactionLikeHandler = new BaseBindReactionWithCountHandler<Reaction>(realm, getReactionEntityType(), "Like") {
                @Override
                protected void bindReactionsCount(EntityCountReaction count) {
                    // No count record shows "0".
                    reactionsComponent.setLikesTextView(count != null ? String.valueOf(count.getCount()) : "0");
                }

                @Override
                protected void bindMessagesStatus(Reaction reaction) {
                    // A non-null reaction turns on the liked icon.
                    reactionsComponent.setLikesIcon(reaction != null);
                }

                @Override
                protected void bindMessagesStatus(RealmResults<Reaction> reactions) {
                }
            };
            // Binds the comment count the same way, keyed by the COMMENT type.
            bindReactionCommentHandler = new BaseBindReactionWithCountHandler<Reaction>(realm, getReactionEntityType(), COMMENT) {
                @Override
                protected void bindReactionsCount(EntityCountReaction count) {
                    reactionsComponent.setCommentsTextView(count != null ? String.valueOf(count.getCount()) : "0");
                }

                @Override
                protected void bindMessagesStatus(Reaction reaction) {
                }

                @Override
                protected void bindMessagesStatus(RealmResults<Reaction> reactions) {
                }
            };
        }
        bindReactionLikeHandler.bind(currentArticle.getFeatureId(), currentArticle.getServerId());
        bindReactionCommentHandler.bind(currentArticle.getFeatureId(), currentArticle.getServerId());
    }

    /**
     * Hook for subclasses, called only when the keyboard state actually changes. The default does
     * nothing.
     */
    protected void onKeyboardVisibilityChanged(boolean opened) {
    }

    //region Comments

    protected void initCommentsList() {
        initCommentsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(listAdapter);
        // The query must exist before the refresh. The refresh shows what Realm already holds
        // before the server fetch finishes.
        loadRealmCommentList();
        refreshCommentAdapterList();
    }

    protected void initCommentsAdapter() {
        listAdapter = new StandardBaseTextReactionRecyclerAdapter<StandardCommentItemViewHolder>(COMMENT,
                getOnCommentItemClickListener(), new ArrayList<>(), realm) {
            @Override
            protected StandardCommentItemViewHolder getViewHolder(View view, int viewType) {
                return new StandardCommentItemViewHolder(view, realm);
            }
        };
    }

    protected void loadRealmCommentList() {
        // Removing the old listeners keeps repeated loads from stacking listeners on stale
        // results.
        if (liveCommentsList != null && liveCommentsList.isValid()) {
            liveCommentsList.removeAllChangeListeners();
        }
        // Selects this article's comments of this entity type, oldest first by creation time.
        liveCommentsList = realm.where(Reaction.class).equalTo("entityId", currentArticle.getServerId())
                .equalTo("entityType", getReactionEntityType()).equalTo("reactionType", COMMENT)
                .sort("createdTimestamp", Sort.ASCENDING).findAll();
        liveCommentsList.addChangeListener(allCommentsUpdatedListener);
    }

    protected void refreshCommentAdapterList() {
        if (liveCommentsList == null || !liveCommentsList.isValid()) {
            return;
        }
        // The adapter gets a plain copy of the rows, not the live results.
        listAdapter.setMessages(new ArrayList<>(liveCommentsList));
        boolean hasComments = !liveCommentsList.isEmpty();
        recyclerView.setVisibility(hasComments ? View.VISIBLE : View.GONE);
        // The empty-list text appears only when there are no comments and comments are shown at
        // all.
        emptyListView.setVisibility(!hasComments && uiProperties.getShowDetailsCommentsInfo() ? View.VISIBLE : View.GONE);
    }

    /**
     * Fetches the comments of the article into Realm; the live list shows them.
     */
    protected void loadComments() {
        // A server id of 0 is treated as an article the server does not know, so nothing is
        // fetched.
        if (currentArticle == null || currentArticle.getServerId() == 0) {
            return;
        }
        GetReactionsForEntityTask task = new GetReactionsForEntityTask(realmProvider, this, currentArticle.getFeatureId(),
                currentArticle.getServerId(), getReactionEntityType(), COMMENT, null, false, true);
        task.execute(new DefaultSingleSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean loaded) {
                // Child reactions are loaded only after a successful fetch; errors go to the
                // default subscriber.
                loadCommentsChildReactions();
            }
        });
    }

    /**
     * The likes of the shown comments, and which of them the user liked.
     */
    protected void loadCommentsChildReactions() {
        // With no comments there is nothing to count.
        if (liveCommentsList == null || !liveCommentsList.isValid() || liveCommentsList.isEmpty()) {
            return;
        }
        // The ids and the application context are read here, on this thread, because Realm results
        // are bound to the thread that owns them. Only plain values move to the io thread.
        List<Long> commentIds = liveCommentsList.stream().map(Reaction::getServerId).collect(Collectors.toList());
        int reactionsFeatureId = getResources().getInteger(R.integer.reactions_feature_id);
        Context context = getApplicationContext();
        disposables.add(Completable.fromAction(() -> {
            // The worker opens its own Realm, and try-with-resources closes it when the block
            // ends.
            try (Realm taskRealm = realmProvider.getRealm()) {
                ReactionManager.updateReactionsCountForEntities(context, taskRealm, reactionsFeatureId, commentIds, COMMENT);
                ReactionManager.getLikesForUser(context, taskRealm, reactionsFeatureId, null, COMMENT);
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> { }, LogsHandler::logException));
    }

    protected SimpleListItemClick getOnCommentItemClickListener() {
        return new SimpleListItemClick() {
            @Override
            public void onItemClick(int position, View view) {
                Reaction comment = getComment(position);
                if (comment == null) {
                    return;
                }
                int id = view.getId();
                // The id of the tapped view decides the action; taps on other views do nothing.
                if (id == R.id.commentEditButton) {
                    openEditCommentMenu(comment, view);
                } else if (id == R.id.doLikesContainer) {
                    // Comment likes are checked under the reactions feature id, while article
                    // likes use the article's own feature id.
                    int reactionsFeatureId = getResources().getInteger(R.integer.reactions_feature_id);
                    if (ReactionManager.isEntityLiked(realm, reactionsFeatureId, comment.getServerId(), COMMENT)) {
                        newsItemReactionHandler.deleteLike(currentArticle, comment);
                    } else {
                        newsItemReactionHandler.saveLike(currentArticle, comment);
                    }
                }
            }

            @Override
            public void onItemLongClick(int position, View view) {
                Reaction comment = getComment(position);
                // Long press opens the menu only for the user's own comments, matched by the
                // creator's server id against the current user id.
                if (comment != null && comment.getCreatedBy() != null
                        && comment.getCreatedBy().getServerId() == BaseApplicationController.getInstance().getCurrentUserId()) {
                    openEditCommentMenu(comment, view);
                }
            }
        };
    }

    protected Reaction getComment(int position) {
        List<Reaction> comments = listAdapter.getData();
        // An empty list, a missing list or a position out of range gives null.
        return comments != null && position >= 0 && position < comments.size() ? comments.get(position) : null;
    }

    protected void openEditCommentMenu(Reaction reaction, View view) {
        // The previous edit state is saved first. Example: comment A is in edit and the menu opens
        // on B; dismissing without a choice puts A back in edit.
        Reaction previousReaction = reactionInEdit;
        boolean wasInEditMode = isReactionInEditMode;
        // Cleared so the dismiss listener can tell whether Edit or Delete was chosen.
        isReactionInEditMode = false;
        // A detached copy, so the comment in edit stays readable even after its Realm row changes
        // or is deleted.
        reactionInEdit = getOrCopyFromRealm(reaction);
        int color = BaseApplicationController.getInstance().getColorPrimary();
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.edit_comment_menu);
        updatePopupMenuColor(popupMenu.getMenu().findItem(R.id.editCommentButton), color);
        updatePopupMenuColor(popupMenu.getMenu().findItem(R.id.deleteCommentButton), color);
        popupMenu.setOnMenuItemClickListener(editCommentPopupListener);
        // Dismiss also follows a chosen item. Edit and Delete set the flag first, so the picked
        // comment stays in edit.
        popupMenu.setOnDismissListener(menu -> {
            if (!isReactionInEditMode) {
                reactionInEdit = wasInEditMode ? previousReaction : null;
                isReactionInEditMode = wasInEditMode;
            }
        });
        popupMenu.show();
    }

    protected final PopupMenu.OnMenuItemClickListener editCommentPopupListener = item -> {
        int id = item.getItemId();
        if (id == R.id.editCommentButton) {
            isReactionInEditMode = true;
            // The input is filled with the comment's text and image, so sending it goes through
            // saveComment as an update.
            feedbackComponent.setReachText(reactionInEdit.getText());
            commentImageUrl = reactionInEdit.getMediaUrl();
            feedbackComponent.updateUI(commentImageUrl);
            feedbackComponent.showKeyboard();
            return true;
        } else if (id == R.id.deleteCommentButton) {
            confirmDeleteComment();
            return true;
        }
        // Other items are not handled here.
        return false;
    };

    protected void confirmDeleteComment() {
        // Edit mode keeps the chosen comment through the dismiss of the menu.
        isReactionInEditMode = true;
        ConfirmationDialog dialog = ConfirmationDialog.newInstance(getString(R.string.warning_label),
                getString(R.string.comment_delete_alert_title), getString(R.string.btn_title_yes), getString(R.string.btn_title_no));
        dialog.setDialogListener(new ConfirmationDialog.DialogListener() {
            @Override
            public void onPositive() {
                deleteComment();
            }

            @Override
            public void onNegative() {
                // Declining clears all edit state, including an edit that was in progress before
                // the menu opened.
                exitCommentEditMode();
            }
        });
        showDialog(dialog);
    }

    protected void exitCommentEditMode() {
        isReactionInEditMode = false;
        reactionInEdit = null;
    }

    protected void updatePopupMenuColor(MenuItem item, int color) {
        SpannableString title = new SpannableString(item.getTitle().toString());
        // The span covers the whole title, from 0 to its length.
        title.setSpan(new ForegroundColorSpan(color), 0, title.length(), 0);
        item.setTitle(title);
    }

    protected Reaction getOrCopyFromRealm(Reaction reaction) {
        // Unmanaged or invalid reactions are returned as they are.
        if (reaction != null && reaction.isManaged() && reaction.isValid()) {
            return realm.copyFromRealm(reaction);
        }
        return reaction;
    }

    /**
     * A new comment, or the comment in edit, with the given text.
     */
    protected void saveComment(String commentText) {
        // Progress is shown and the fields are disabled until the subscriber calls back.
        acceptOperation(SHOW_INDETEREMINATE_PROGRESS);
        PlatformUtils.changeFieldState(detailsRootLayout, false);
        // An edit in progress updates that copy; otherwise a new comment is built.
        Reaction reaction = reactionInEdit != null ? reactionInEdit : new Reaction();
        reaction.setEntityType(getReactionEntityType());
        reaction.setEntityId(currentArticle.getServerId());
        reaction.setReactionType(COMMENT);
        reaction.setText(commentText);
        // Null means the comment is sent without media.
        reaction.setMediaUrl(commentImageUrl);
        saveCommentTask(reaction);
    }

    protected void saveCommentTask(Reaction reaction) {
        // Disposing the earlier subscriber drops its late result, because the subscriber checks
        // isDisposed.
        if (saveCommentObserver != null) {
            saveCommentObserver.dispose();
        }
        saveCommentObserver = new SaveCommentSubscriber();
        new SaveReactionTask(realmProvider, this, (int) currentArticle.getFeatureId(), reaction, reaction.getEntityType())
                .execute(saveCommentObserver);
    }

    protected void onSaveCommentSuccessful(Boolean successfullyExecuted) {
        acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
        PlatformUtils.changeFieldState(detailsRootLayout, true);
        // Must be read before exitCommentEditMode clears reactionInEdit.
        boolean isNewComment = reactionInEdit == null;
        exitCommentEditMode();
        commentImageUrl = null;
        feedbackComponent.setReachText("");
        feedbackComponent.updateUI(null);
        if (isNewComment) {
            // Analytics count only new comments, not edits.
            getNewsHandler().trackAnalyticsActionCommentAdded(currentArticle);
        }
    }

    /**
     * The text and edit state are kept, so the user can send again.
     */
    protected void onSaveCommentError(Throwable throwable) {
        acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
        PlatformUtils.changeFieldState(detailsRootLayout, true);
        showToast(R.string.general_error, Toast.LENGTH_LONG);
    }

    protected void deleteComment() {
        // With no comment chosen this does nothing, and no progress is shown.
        if (reactionInEdit == null) {
            return;
        }
        acceptOperation(SHOW_INDETEREMINATE_PROGRESS);
        PlatformUtils.changeFieldState(detailsRootLayout, false);
        if (deleteCommentSubscriber != null) {
            deleteCommentSubscriber.dispose();
        }
        // Any earlier delete subscriber is disposed first, so only the latest delete updates the
        // screen.
        deleteCommentSubscriber = new DeleteCommentSubscriber();
        new DeleteCommentTask(realmProvider, this, (int) currentArticle.getFeatureId(), reactionInEdit.getServerId())
                .execute(deleteCommentSubscriber);
    }

    protected void onDeleteCommentSuccessful(Boolean successfullyExecuted) {
        acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
        PlatformUtils.changeFieldState(detailsRootLayout, true);
        exitCommentEditMode();
    }

    protected void onDeleteCommentError(Throwable throwable) {
        // Reuses the success path to unblock the screen and leave edit mode, then shows the error.
        onDeleteCommentSuccessful(false);
        showToast(R.string.general_error, Toast.LENGTH_LONG);
    }

    public class SaveCommentSubscriber extends DefaultSingleSubscriber<Boolean> {
        public SaveCommentSubscriber() {
        }

        @Override
        public void onSuccess(Boolean result) {
            // A result that arrives after disposal, from onDestroy or a newer save, is dropped.
            if (!isDisposed()) {
                onSaveCommentSuccessful(result);
            }
        }

        @Override
        public void onError(Throwable e) {
            // The super call runs even after disposal; only the screen update is skipped.
            super.onError(e);
            if (!isDisposed()) {
                onSaveCommentError(e);
            }
        }
    }

    public class DeleteCommentSubscriber extends DefaultSingleSubscriber<Boolean> {
        public DeleteCommentSubscriber() {
        }

        @Override
        public void onSuccess(Boolean result) {
            // Same rule as the save subscriber: results after disposal are dropped.
            if (!isDisposed()) {
                onDeleteCommentSuccessful(result);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (!isDisposed()) {
                onDeleteCommentError(e);
            }
        }
    }

    //endregion

    protected void initNewsItemReactionHandler() {
        // Must exist before initListeners and the comment click listener call it.
        newsItemReactionHandler = new NewsItemReactionHandler(this, realmProvider);
    }

    /**
     * Likes of the article and of its comments; the screen is blocked while one is sent.
     */
    public class NewsItemReactionHandler extends BaseNewsItemReactionHandler {

        public NewsItemReactionHandler(Context context, RealmProvider realmProvider) {
            super(context, realmProvider);
        }

        @Override
        public void saveLike(BINewsArticle article, Reaction reaction) {
            // The screen is blocked before the like is sent, and onLikeUpdateSuccessful unblocks
            // it.
            acceptOperation(SHOW_INDETEREMINATE_PROGRESS);
            PlatformUtils.changeFieldState(detailsRootLayout, false);
            super.saveLike(article, reaction);
        }

        @Override
        public void deleteLike(BINewsArticle article, Reaction reaction) {
            acceptOperation(SHOW_INDETEREMINATE_PROGRESS);
            PlatformUtils.changeFieldState(detailsRootLayout, false);
            super.deleteLike(article, reaction);
        }

        @Override
        protected void onLikeUpdateSuccessful(boolean didLike) {
            acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
            PlatformUtils.changeFieldState(detailsRootLayout, true);
        }

        @Override
        protected void onCommentLikeUpdateSuccessful(boolean didLike, Reaction parentReaction) {
            // A comment like ends the same way as an article like.
            onLikeUpdateSuccessful(didLike);
        }

        @Override
        protected void onSaveLikeError() {
            // Reuses the success path to unblock the screen, then shows the error.
            onLikeUpdateSuccessful(false);
            showToast(R.string.general_error, Toast.LENGTH_SHORT);
        }
    }
}
