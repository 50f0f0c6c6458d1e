/*
 * Shows one news category as a pull-to-refresh list that loads further pages as the user scrolls,
 * with sections from additional list view managers placed ahead of the articles in one
 * concatenated adapter. The arguments set by newInstance are read by initData during onCreateView,
 * which configures the view model. onViewCreated then attaches the managers, builds the adapter
 * chain, click listeners, reaction handler and observers, in that order. Loads start from
 * onResume, onSetAsActiveTab, swipe refresh and the snackbar action, and the view model's loading
 * resource drives the spinner, the empty state and scrolling to the top. The shared flags
 * dataWasLoaded, forceRefreshOnBecomeVisible and scrollToTop decide whether a load is a full
 * refresh, a forced refresh or only a check for new data.
 */
package dk.alririo.binewsstandard.ui.list2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.yasevich.endlessrecyclerview.EndlessRecyclerView;
import com.google.android.material.snackbar.Snackbar;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.binewsstandard.interfaces.LikesInterface;
import dk.alririo.binewsstandard.interfaces.NewsInterface;
import dk.alririo.binewsstandard.interfaces.NewsStandardsApplicationHandler;
import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.models.NewsSourceDTO;
import dk.alririo.binewsstandard.models.NewsUIProperties;
import dk.alririo.binewsstandard.ui.list2.adapters.NewsAdapter;
import dk.alririo.binewsstandard.utils.BaseNewsItemReactionHandler;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.analytics.model.AnalyticsEventStructure;
import dk.alririo.common.liveData.Resource;
import dk.alririo.common.ui.ViewModelFragment;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.listUtils.ListViewManager;
import dk.alririo.common.views.listUtils.SpaceItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class NewsListFragment extends ViewModelFragment implements NewsInterface<BINewsArticle>,
        LikesInterface<BINewsArticle>,
        SwipeRefreshLayout.OnRefreshListener {

    @Inject
    public RealmProvider realmProvider;

    @Inject
    public ICategoryColorProvider categoryColorProvider;

    /**
     * Created in onCreate and used by every later callback, so those callbacks assume onCreate has
     * already run.
     */
    protected NewsListViewModel viewModel;

    protected Guideline topGuideline;

    protected ImageView listBackgroundImage;
    protected TextView emptyListView;
    protected Button emptyListButton;
    protected LinearLayout emptyListActionButton;
    /**
     * Kept across view recreation and built only once in initUI, while concatAdapter is rebuilt
     * for each new view and dropped in onDestroyView.
     */
    protected NewsAdapter newsAdapter;
    protected ConcatAdapter concatAdapter;
    protected EndlessRecyclerView newsRecyclerView;
    protected SwipeRefreshLayout newsRefreshLayout;

    /**
     * Set by onActivityResult when the returned source belongs to this category, and cleared by
     * the next loadNews, which then does one forced refresh.
     */
    protected boolean forceRefreshOnBecomeVisible = false;
    /**
     * Requests a single scroll to position 0 on the next successful article load; it is set by a
     * RESULT_OK activity result or by the snackbar refresh action.
     */
    protected boolean scrollToTop = false;

    /**
     * Becomes true after the first SUCCESS of the article resource; until then loadNews always
     * does a full refresh.
     */
    protected boolean dataWasLoaded = false;

    protected BaseNewsItemReactionHandler newsItemReactionHandler;

    protected NewsUIProperties uiProperties;

    protected NewsCategoryDTO newsCategory;

    /**
     * Comes from the application handler in initData, and its order decides the order of the
     * sections above the articles; it must be set before onViewCreated because several methods
     * iterate it without a null check.
     */
    protected List<ListViewManager> additionalListViewManagers;

    /**
     * Keyed by each manager's index in additionalListViewManagers and cleared in initData, so
     * every new view scrolls to the top once on each manager's first success.
     */
    protected final Map<Integer, Boolean> dataWasLoadedForAdditionalListViewManagers = new HashMap<>();


    /**
     * Reads the business and solution ids from integer resources and passes them to the
     * three-argument factory.
     */
    public static NewsListFragment newInstance(final NewsCategoryDTO category) {
        Resources resources = BaseApplicationController.getInstance().getApplicationContext().getResources();
        return newInstance(category, resources.getInteger(R.integer.businessId), resources.getInteger(R.integer.solutionId));
    }

    /**
     * The application handler supplies the concrete instance for the category. The argument keys
     * written here must match those read in initData, and setRetainInstance keeps the same object
     * and its fields across configuration changes.
     */
    public static NewsListFragment newInstance(final NewsCategoryDTO category, final int businessId, final int solutionId) {
        INewsStandardApplication newsStandardApplication = (INewsStandardApplication) BaseApplicationController.getInstance();
        NewsStandardsApplicationHandler newsStandardsApplicationHandler = newsStandardApplication.getNewsStandardsApplicationHandler();
        NewsListFragment newsListFragment = newsStandardsApplicationHandler.getNewsListFragmentInstance(category);
        Bundle args = new Bundle();
        args.putSerializable("LIST_CATEGORY_KEY", category);
        args.putInt("NEWS_BUSINESS_ID_EXTRA", businessId);
        args.putInt("NEWS_SOLUTION_ID_EXTRA", solutionId);
        newsListFragment.setArguments(args);
        newsListFragment.setRetainInstance(true);
        return newsListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initOnCreated();
    }

    protected void initOnCreated() {
        viewModel = new ViewModelProvider(this).get(NewsListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_list_fragment, container, false);
        // The realm provider must already be injected when the view is created, because it is
        // handed to the view model here.
        viewModel.setRealmProvider(realmProvider);
        topGuideline = view.findViewById(R.id.topGuideline);
        listBackgroundImage = view.findViewById(R.id.listBackgroundImage);
        emptyListView = view.findViewById(R.id.emptyListView);
        emptyListButton = view.findViewById(R.id.emptyListButton);
        emptyListActionButton = view.findViewById(R.id.emptyListActionButton);
        newsRecyclerView = view.findViewById(R.id.newsRecyclerView);
        newsRefreshLayout = view.findViewById(R.id.newsRefreshLayout);
        // Runs before onViewCreated, so additionalListViewManagers, uiProperties and newsCategory
        // are set before the UI and observers use them.
        initData();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Managers are attached as lifecycle observers bound to this fragment before initUI
        // collects their adapters and initObservers reads their loading data.
        attachAdditionalListViewManagers();
        initUI();
        initClickListeners();
        initNewsItemReactionHandler();
        initObservers();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeObservers();
        // Detaching the retained newsAdapter from the old concat adapter lets the next view's new
        // ConcatAdapter take it again.
        if (concatAdapter != null) {
            concatAdapter.removeAdapter(newsAdapter);
            concatAdapter = null;
        }
        // The handler is disposed together with the view; onViewCreated creates a new one each
        // time.
        if (newsItemReactionHandler != null) {
            newsItemReactionHandler.dispose();
        }
    }

    /**
     * Expects the arguments bundle written by newInstance; a fragment created without arguments
     * would fail on getArguments() returning null.
     */
    protected void initData() {
        INewsStandardApplication newsStandardApplication = ((INewsStandardApplication) BaseApplicationController.getInstance());
        NewsStandardsApplicationHandler newsStandardsApplicationHandler = newsStandardApplication.getNewsStandardsApplicationHandler();
        Bundle args = getArguments();
        NewsCategoryDTO listCategory = (NewsCategoryDTO) args.getSerializable("LIST_CATEGORY_KEY");
        int businessId = args.getInt("NEWS_BUSINESS_ID_EXTRA");
        int solutionId = args.getInt("NEWS_SOLUTION_ID_EXTRA");
        viewModel.setNewsCategory(listCategory);
        viewModel.setBusinessId(businessId);
        viewModel.setSolutionId(solutionId);
        viewModel.initRealm();
        newsCategory = listCategory;
        uiProperties = newsStandardsApplicationHandler.getNewsArticleUIProperties(getContext(), listCategory);
        additionalListViewManagers = newsStandardsApplicationHandler.getAdditionalListViewManagers(listCategory);
        // Resetting the flags makes each manager's first success on this view scroll the list to
        // the top again.
        dataWasLoadedForAdditionalListViewManagers.clear();
    }

    @Override
    protected void applyTheme() {
        super.applyTheme();
        emptyListView.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(emptyListView, BIFont.body);
    }

    @Override
    public void onFragmentBecomeVisible() {
        super.onFragmentBecomeVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the fragment is nested, it skips loading while the parent is hidden or not resumed,
        // for example a tab that is not shown. In that case loadNews runs later from
        // onSetAsActiveTab.
        boolean bypass = getParentFragment() != null &&
                ((!getParentFragment().getUserVisibleHint() || !getParentFragment().isResumed()));
        if (bypass) {
            return;
        }
        loadNews();
    }

    @Override
    public void onFragmentBecomeInvisible() {
        super.onFragmentBecomeInvisible();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, including from the details screen started with request code 10, asks for
        // a scroll to the top on the next successful load, and the returned data may also force a
        // refresh.
        if (resultCode == Activity.RESULT_OK) {
            scrollToTop = true;
            updateForceRefreshFlag(data);
        }
    }

    /**
     * The flag becomes true only if the returned source id matches one of the category's sources.
     * For example, sources [3, 7] and extra 7 give true, while a missing extra falls back to -1
     * and gives false. A non-matching result also overwrites an earlier true.
     */
    protected void updateForceRefreshFlag(Intent data) {
        if (data != null && data.getExtras() != null) {
            List<Long> categorySourcesIds = viewModel.getNewsCategory().sources
                    .stream().map(NewsSourceDTO::getId).collect(Collectors.toList());
            long sourceIdFromResult = data.getExtras().getLong("EXTRA_FORCE_REFRESH_FOR_SOURCE_ID", -1);
            forceRefreshOnBecomeVisible = categorySourcesIds.stream().anyMatch(id -> id == sourceIdFromResult);
        }
    }

    /**
     * First load: full refresh through onRefresh. After a matching activity result: one forced
     * refresh, with the flag cleared first. Otherwise: only a check for new data. The managers are
     * refreshed in all three cases.
     */
    protected void loadNews() {
        if (!dataWasLoaded) {
            onRefresh();
        } else if (forceRefreshOnBecomeVisible) {
            forceRefreshOnBecomeVisible = false;
            viewModel.refreshNewsArticles();
        } else {
            viewModel.checkForNewData();
        }

        additionalListViewManagers.stream().forEach(ListViewManager::refreshData);
    }

    protected void attachAdditionalListViewManagers() {
        Lifecycle lifecycle = getLifecycle();
        // Each manager receives this fragment's lifecycle events, a reference to the fragment and
        // the list screen name used for analytics.
        additionalListViewManagers.stream().forEach(additionalListViewManager -> {
            lifecycle.addObserver(additionalListViewManager);
            additionalListViewManager.attach(NewsListFragment.this);
            additionalListViewManager.setScreenName(getString(R.string.countly_news_list_screen));
        });
    }

    /**
     * Builds an array of size n + 1, with manager adapters at 0..n-1 in list order and the news
     * adapter last. For example, two managers give [m0, m1, news].
     */
    protected RecyclerView.Adapter[] getConcatenatedAdapters() {
        RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[additionalListViewManagers.size() + 1];

        int size = additionalListViewManagers.size();
        for (int i = 0; i < size; i++) {
            adapters[i] = additionalListViewManagers.get(i).getAdapter();
        }
        adapters[additionalListViewManagers.size()] = newsAdapter;

        return adapters;
    }

    protected void initUI() {
        // Built only when absent, so a retained fragment reuses the same adapter and data with
        // each new view.
        if (newsAdapter == null) {
            newsAdapter = new NewsAdapter(viewModel.getArticlesToDisplay(), this, this,
                    categoryColorProvider, viewModel.getRealm(), newsCategory.useSourceColor, newsCategory.useSourceColorForIcon) {
                // The empty state is updated only after loading has finished or data has loaded at
                // least once, so the empty message does not appear while the first load is still
                // running.
                @Override
                protected void onDataChanged() {
                    super.onDataChanged();

                    Resource<List<BINewsArticle>> articleLoadingData = viewModel.getArticleLoadingData().getValue();
                    if ((articleLoadingData != null && !articleLoadingData.getStatus().isLoading()) || dataWasLoaded) {
                        updateArticleListVisibility();
                    }
                }
            };

            newsAdapter.setHasStableIds(true);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        newsRecyclerView.setLayoutManager(layoutManager);
        newsRecyclerView.setHasFixedSize(false);
        // Sets how close to the end of the list the pager is consulted for the next page.
        newsRecyclerView.setThreshold(4);

        DefaultItemAnimator animator = new DefaultItemAnimator();
        newsRecyclerView.setItemAnimator(animator);

        concatAdapter = new ConcatAdapter(getConcatenatedAdapters());
        newsRecyclerView.setAdapter(concatAdapter);

        newsRecyclerView.addItemDecoration(new SpaceItemDecoration(0,
                getResources().getDimensionPixelSize(R.dimen.article_list_spacing),
                true, true));

        newsRecyclerView.setPager(new EndlessRecyclerView.Pager() {
            @Override
            public boolean shouldLoad() {
                boolean canLoadMore = false;
                if (viewModel.getCanLoadMore() != null && viewModel.getCanLoadMore().getValue() != null) {
                    Resource<List<BINewsArticle>> articleLoadingData = viewModel.getArticleLoadingData().getValue();
                    canLoadMore = !viewModel.isLoadingData() && viewModel.getCanLoadMore().getValue();
                }
                if (!canLoadMore) {
                    newsRecyclerView.post(() -> newsRecyclerView.setRefreshing(false));
                }
                return canLoadMore;
            }

            @Override
            public void loadNextPage() {
                // Pages are not requested while the fragment is not resumed.
                if (!isResumed()) {
                    return;
                }
                viewModel.loadMoreArticles();
            }
        });

        newsRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // The list is hidden and the empty view shown until the next SUCCESS recalculates
        // visibility through updateArticleListVisibility. The managers refresh even when the view
        // model is absent.
        if (viewModel != null) {
            setEmptyListVisibility(true);
            viewModel.refreshNewsArticles();
        }

        additionalListViewManagers.stream().forEach(ListViewManager::refreshData);
    }

    protected void initObservers() {
        // LOADING shows the refresh spinner and ERROR only hides it. SUCCESS marks the data as
        // loaded, performs one pending scroll to the top and recalculates the empty state.
        viewModel.getArticleLoadingData().observe(getViewLifecycleOwner(), listResource -> {
            switch (listResource.getStatus()) {
                case LOADING:
                    showLoadingListData();
                    break;
                case SUCCESS:
                    hideLoadingListData();

                    dataWasLoaded = true;

                    if (scrollToTop) {
                        doScrollToTop();
                        scrollToTop = false;
                    }

                    updateArticleListVisibility();
                    break;
                case ERROR:
                    hideLoadingListData();
                    break;
            }
        });

        // The event carries the article first and a tag second; a "from_comments" tag is passed on
        // as the intent action. The result comes back through onActivityResult with request code
        // 10.
        viewModel.getOpenNewsDetailsEvent().observe(getViewLifecycleOwner(), openNewsDetailsEvent -> {
            BINewsArticle newsArticle = openNewsDetailsEvent.first;

            INewsStandardApplication newsStandardApplication = ((INewsStandardApplication) BaseApplicationController.getInstance());
            NewsStandardsApplicationHandler newsStandardsApplicationHandler = newsStandardApplication.getNewsStandardsApplicationHandler();
            Intent intent = new Intent(getContext(), newsStandardsApplicationHandler.getNewsDetailsActivity(newsArticle));
            intent.putExtra("model", (Parcelable) newsArticle);
            intent.putExtra("LIST_CATEGORY_KEY", newsCategory);

            if ("from_comments".equals(openNewsDetailsEvent.second)) {
                intent.setAction("from_comments");
            }

            startActivityForResultWithAnimation(intent,10,
                    BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT);
        });

        // Tapping the snackbar action does a full refresh and scrolls to the top once it succeeds.
        viewModel.getDisplayNewDataEvent().observe(getViewLifecycleOwner(), newData -> {
            Snackbar.make(newsRefreshLayout, R.string.new_articles_available, Snackbar.LENGTH_LONG)
                    .setAction(R.string.refresh_label, v -> {
                        scrollToTop = true;
                        viewModel.refreshNewsArticles();
                    }).show();
        });

        if (additionalListViewManagers != null) {
            int size = additionalListViewManagers.size();
            for (int i = 0; i < size; i++) {
                // A final copy of the index is needed so the observer can use it as the key into
                // dataWasLoadedForAdditionalListViewManagers.
                final int position = i;
                ListViewManager listViewManager = additionalListViewManagers.get(i);
                if (listViewManager.getLoadingData() != null) {
                    listViewManager.getLoadingData().observe(getViewLifecycleOwner(), listResource -> {
                        switch (listResource.getStatus()) {
                            case LOADING:
                                showLoadingListData();
                                break;
                            case SUCCESS:
                                hideLoadingListData();

                                // Only the first success for each manager position scrolls to the
                                // top; later successes for the same manager leave the scroll
                                // position alone.
                                boolean previouslyLoaded = Boolean.TRUE.equals(dataWasLoadedForAdditionalListViewManagers.get(position));
                                dataWasLoadedForAdditionalListViewManagers.put(position, true);
                                if (!previouslyLoaded) {
                                    doScrollToTop();
                                }
                                break;
                            case ERROR:
                                hideLoadingListData();
                                break;
                        }
                    });
                }
            }
        }
    }

    /**
     * Mirrors initObservers and detaches everything registered on the view lifecycle owner,
     * including the managers' loading data.
     */
    protected void removeObservers() {
        viewModel.getArticleLoadingData().removeObservers(getViewLifecycleOwner());
        viewModel.getOpenNewsDetailsEvent().removeObservers(getViewLifecycleOwner());
        viewModel.getCanLoadMore().removeObservers(getViewLifecycleOwner());
        viewModel.getDisplayNewDataEvent().removeObservers(getViewLifecycleOwner());

        if (additionalListViewManagers != null) {
            for (ListViewManager listViewManager : additionalListViewManagers) {
                if (listViewManager.getLoadingData() != null) {
                    listViewManager.getLoadingData().removeObservers(getViewLifecycleOwner());
                }
            }
        }
    }

    protected void initClickListeners() {
        emptyListActionButton.setOnClickListener(view -> {
            INewsStandardApplication newsStandardApplication = ((INewsStandardApplication) BaseApplicationController.getInstance());
            NewsStandardsApplicationHandler newsStandardsApplicationHandler = newsStandardApplication.getNewsStandardsApplicationHandler();
            newsStandardsApplicationHandler.onEmptyListActionButtonClicked();
        });
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // Scrolls only when the feature is enabled in uiProperties and the first visible item is
        // past position 0, so a list already at the top does nothing.
        if (uiProperties.getGoToTopEnabled()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) newsRecyclerView.getLayoutManager();
            if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() > 0) {
                doScrollToTop();
            }
        }
    }

    /**
     * Counts only the news adapter's items, so the manager sections do not prevent the empty
     * state.
     */
    protected void updateArticleListVisibility() {
        setEmptyListVisibility(newsAdapter == null || newsAdapter.getItemCount() == 0);
    }

    protected void showLoadingListData() {
        if (newsRefreshLayout == null) {
            return;
        }

        newsRefreshLayout.setRefreshing(true);
    }

    protected void hideLoadingListData() {
        if (newsRefreshLayout == null) {
            return;
        }

        newsRefreshLayout.setRefreshing(false);
    }

    protected void setEmptyListVisibility(final boolean visibility) {
        try {
            // The message depends on whether all sources are enabled. Any RuntimeException from
            // updating the views is logged instead of propagated.
            emptyListView.setText(viewModel.getAllSourcesEnabled() ? R.string.empty_article_list : R.string.empty_article_list_sources_disabled);
            emptyListView.setVisibility(visibility ? View.VISIBLE : View.GONE);
            newsRecyclerView.setVisibility(visibility ? View.GONE : View.VISIBLE);
            setEmptyListButtonVisibility(visibility);
        } catch (RuntimeException ex) {
            LogsHandler.logException(ex);
        }
    }

    protected void setEmptyListButtonVisibility(boolean visibility) {
        // The action button appears only when the list is empty and the UI properties allow it.
        emptyListActionButton.setVisibility(visibility && uiProperties.getShowEmptyListButton() ? View.VISIBLE : View.GONE);
    }

    protected void doScrollToTop() {
        // Smooth scrolling needs a layout manager, so without one this does nothing.
        if (newsRecyclerView.getLayoutManager() != null) {
            newsRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void newsItemClicked(BINewsArticle newsArticle, View view, String viewTag) {
        // The view model answers with openNewsDetailsEvent, which the observer in initObservers
        // turns into a details activity.
        viewModel.openArticleDetails(newsArticle, viewTag);
    }

    @Override
    public void doLikeButtonAction(BINewsArticle newsArticle, View view) {
        INewsStandardApplication newsStandardApplication = ((INewsStandardApplication) BaseApplicationController.getInstance());
        NewsStandardsApplicationHandler newsStandardsApplicationHandler = newsStandardApplication.getNewsStandardsApplicationHandler();
        String reactionType = newsStandardsApplicationHandler.getReactionEntityTypeNews(newsArticle);

        // Toggles the like: checks the stored like state in the view model's realm for the
        // article's feature id, server id and reaction type, then deletes or saves the like.
        boolean isEntityLiked = ReactionManager.isEntityLiked(viewModel.realm, (int) newsArticle.getFeatureId(), newsArticle.getServerId(), reactionType);
        if (isEntityLiked) {
            newsItemReactionHandler.deleteLike(newsArticle, null);
        } else {
            newsItemReactionHandler.saveLike(newsArticle, null);
        }
    }

    @Override
    public void viewLikesTextAction(BINewsArticle newsArticle, String viewTag) {
        onViewLikesTextAction(newsArticle, viewTag);
    }

    protected void onViewLikesTextAction(BINewsArticle newsArticle, String viewTag) {
        // An empty or "0" tag shows the no-likes toast; any other value opens the list of users
        // who liked the article.
        if (TextUtils.isEmpty(viewTag) || "0".equals(viewTag)) {
            showToast(getContext(), R.string.no_like, Toast.LENGTH_SHORT);
        } else {
            INewsStandardApplication newsStandardApplication = ((INewsStandardApplication) BaseApplicationController.getInstance());
            NewsStandardsApplicationHandler newsStandardsApplicationHandler = newsStandardApplication.getNewsStandardsApplicationHandler();
            String reactionType = newsStandardsApplicationHandler.getReactionEntityTypeNews(newsArticle);
            newsItemReactionHandler.openWhoLikedMy(newsArticle.getFeatureId(), newsArticle.getServerId(), reactionType);
        }
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected void onSetAsActiveTab() {
        super.onSetAsActiveTab();

        // Becoming the active tab loads news, which covers the case where onResume skipped loading
        // for a hidden nested fragment, and then records the list view in analytics.
        loadNews();
        trackAnalyticsActionList();
    }

    protected void trackAnalyticsActionList() {
        INewsStandardApplication newsStandardApplication = ((INewsStandardApplication) BaseApplicationController.getInstance());
        NewsStandardsApplicationHandler newsStandardsApplicationHandler = newsStandardApplication.getNewsStandardsApplicationHandler();
        // Reports the category, its tab and a DIRECT event reference to the application handler.
        newsStandardsApplicationHandler.trackAnalyticsActionArticleList(newsCategory,
                newsStandardsApplicationHandler.getTab(newsCategory.featureId),
                AnalyticsEventStructure.AnalyticsEventReference.DIRECT.getValue());
    }

    protected void initNewsItemReactionHandler() {
        newsItemReactionHandler = new NewsItemReactionHandler(getContext(), realmProvider);
    }

    /**
     * A reaction handler whose like-success, comment-like-success and save-error callbacks do
     * nothing, so like results add no feedback from this list.
     */
    public static class NewsItemReactionHandler extends BaseNewsItemReactionHandler {

        public NewsItemReactionHandler(Context context, RealmProvider realmProvider) {
            super(context, realmProvider);
        }

        @Override
        protected void onLikeUpdateSuccessful(boolean isLiked) {
            // nothing to do
        }

        @Override
        protected void onCommentLikeUpdateSuccessful(boolean isLiked, Reaction reaction) {
            // nothing to do
        }

        @Override
        protected void onSaveLikeError() {
            // do nothing
        }
    }
}
