/*
 * Shows a feature's news categories as tabs over a non-swipeable pager, each page a news list, and
 * manages the toolbar's add-article button. onCreate reads the required feature id and gets the
 * view model. onViewCreated registers the page listener and observer, then starts loading; on
 * success updateUI binds the adapter, builds tabs, recomputes write rights and refreshes the
 * toolbar when active. Visibility, active-tab and scroll events are passed to the adapter's
 * current primary page. Adding an article opens an editor with request code 10; an OK result is
 * handed to every child fragment and the pager returns to the first page.
 */
package dk.alririo.binewsstandard.ui.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.models.NewsSourceDTO;
import dk.alririo.binewsstandard.models.NewsUIProperties;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.di.Injectable;
import dk.alririo.common.liveData.Resource;
import dk.alririo.common.liveData.Status;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.widgets.ViewPagerWithoutSwipe;
import dk.alririo.common.widgets.blocks.StaticFilterSelectorComponent;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class BaseArticleCategoryFragment extends BaseFragment implements Injectable {

    protected ArticleCategoryViewModel viewModel;

    protected ConstraintLayout homeRootView;
    protected StaticFilterSelectorComponent categoryTabs;
    protected ViewPagerWithoutSwipe viewPager;

    /**
     * Read from the "LIST_FEATURE_ID_KEY" argument in initData and passed to loading, the editor
     * intents and the add-permission query.
     */
    protected int newsFeatureId;
    /**
     * Tab labels in category order, appended in bindViewPagerAdapter and read by index when the
     * tab views are built.
     */
    private final List<String> categoriesName = new ArrayList<>();
    private boolean useSourceColor;
    private boolean showAddButton = true;
    protected int tabsCount;

    /**
     * Set by onFragmentBecomeVisible and onFragmentBecomeInvisible; initUserRights does nothing
     * while it is false.
     */
    protected boolean fragmentIsVisible;

    protected ArticleCategoryAdapter articlesAdapter;

    protected List<NewsCategoryDTO> newsCategories;

    /**
     * Handler on the main looper, used to post UI rebuilds from the observer.
     */
    private final Handler myHandler = new Handler(Looper.getMainLooper());

    /**
     * Factory Method followed by fragment instance best practise.
     */
    public static BaseArticleCategoryFragment newInstance(Integer listFeatureID, boolean useSourceColor, boolean useSourceColorForIcon) {
        BaseArticleCategoryFragment baseArticlesSlideFragment = new BaseArticleCategoryFragment();
        Bundle args = new Bundle();
        args.putInt("LIST_FEATURE_ID_KEY", listFeatureID);
        args.putBoolean("USE_SOURCE_COLOR", useSourceColor);
        args.putBoolean("USE_SOURCE_COLOR_FOR_ICON", useSourceColorForIcon);
        baseArticlesSlideFragment.setArguments(args);
        // The retained instance keeps fields such as articlesAdapter while the view is recreated,
        // which is why resetArticleAdapter builds a new adapter only when none exists.
        baseArticlesSlideFragment.setRetainInstance(true);
        return baseArticlesSlideFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(ArticleCategoryViewModel.class);
        // initData throws when the feature id argument is absent, so a fragment not created
        // through newInstance fails here.
        initData();
    }

    @Override
    public void setActiveTab(boolean activeTab) {
        super.setActiveTab(activeTab);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.article_category_fragment, container, false);
        INewsStandardApplication iNewsStandardApplication = (INewsStandardApplication) BaseApplicationController.getInstance();
        iNewsStandardApplication.getNewsStandardsApplicationHandler().getNewsArticleUIProperties(getContext());
        categoryTabs = rootView.findViewById(R.id.categoryTabs);
        viewPager = rootView.findViewById(R.id.viewPager);
        homeRootView = rootView.findViewById(R.id.homeRootView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read before categories load because bindViewPagerAdapter copies this flag into every
            // category.
            useSourceColor = bundle.getBoolean("USE_SOURCE_COLOR");
            bundle.getBoolean("USE_SOURCE_COLOR_FOR_ICON");
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager.addOnPageChangeListener(pageChangeListener);
        initObservers();
        // Loading starts only after the observer is registered; the result arrives through
        // initObservers.
        viewModel.loadNewsCategories(newsFeatureId);
    }

    @Override
    public void onFragmentBecomeVisible() {
        super.onFragmentBecomeVisible();
        fragmentIsVisible = true;
        // Rights are recomputed on each visibility change, since initUserRights acts only when
        // visible and categories exist; if categories arrive while visible, updateUI covers that
        // order.
        initUserRights();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        removeObserversAndListeners();
    }

    @Override
    protected String getScreenName() {
        return getResources().getString(R.string.countly_news_list_screen);
    }

    /**
     * Adds to both add with or without content
     */
    public void onRightButtonClick() {
        INewsStandardApplication iNewsStandardApplication = (INewsStandardApplication) BaseApplicationController.getInstance();
        // The UI properties decide which editor opens; both editors are launched with request code
        // 10, which onActivityResult matches.
        if (iNewsStandardApplication.getNewsStandardsApplicationHandler().getNewsArticleUIProperties(getContext()).getAddWithContentEnabled()){
            onAddArticleWithContent();
        } else {
            onAddArticle();
        }
    }

    public void onAddArticleWithContent() {
        INewsStandardApplication iNewsStandardApplication = (INewsStandardApplication) BaseApplicationController.getInstance();
        Intent intent = new Intent(getContext(), iNewsStandardApplication.getNewsStandardsApplicationHandler().getEditArticleWithContentActivity());
        intent.putExtra("FEATURE_ID", newsFeatureId);
        intent.putExtra("IS_GROUP_DISCUSSION", false);
        startActivityForResultWithAnimation(intent, 10, BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT);
    }

    public void onAddArticle() {
        INewsStandardApplication iNewsStandardApplication = (INewsStandardApplication) BaseApplicationController.getInstance();
        Intent intent = new Intent(getContext(), iNewsStandardApplication.getNewsStandardsApplicationHandler().getEditArticleActivity());
        intent.putExtra("FEATURE_ID", newsFeatureId);
        intent.putExtra("IS_GROUP_DISCUSSION", false);
        startActivityForResultWithAnimation(intent, 10, BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the request code 10 editors is handled.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                // update each fragment
                List<Fragment> fragmentList = getChildFragmentManager().getFragments();
                for (Fragment fragment : fragmentList) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
                viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onFragmentBecomeInvisible() {
        super.onFragmentBecomeInvisible();
        fragmentIsVisible = false;
    }

    protected void initObservers() {
        // Bound to the view lifecycle, so it stops with the view; statuses other than SUCCESS are
        // ignored.
        viewModel.getNewsCategoryItems().observe(getViewLifecycleOwner(), questionResource -> {
            if (questionResource.getStatus() == Status.SUCCESS) {
                // Update the UI thread
                myHandler.post(() ->{
                    Log.d("UI thread", "I am the UI thread");
                    updateUI(questionResource);
                });
            }
        });
    }

    private void updateUI(Resource<List<NewsCategoryDTO>> listResource) {
        // Order matters: the adapter must be on the pager before the tabs are linked to it, and
        // newsCategories must be set before initUserRights reads it.
        bindViewPagerAdapter(listResource.getData());
        bindViewPagerTabs();
        initUserRights();
        if (isActiveTab()) {
            onSetAsActiveTab();
        }
    }

    private void removeObserversAndListeners() {
        viewModel.getNewsCategoryItems().removeObservers(this);
    }

    protected void initData() {
        Bundle bundle = getArguments();
        // containsKey tells a missing id apart from a stored 0, which getInt would also return for
        // a missing key.
        if (bundle != null && bundle.containsKey("LIST_FEATURE_ID_KEY")) {
            newsFeatureId = bundle.getInt("LIST_FEATURE_ID_KEY");
        } else {
            throw new RuntimeException("Ups... forgot to send me the " + "LIST_FEATURE_ID_KEY");
        }
    }

    private void initUserRights() {
        if (fragmentIsVisible && newsCategories != null && !newsCategories.isEmpty()) {
            INewsStandardApplication iNewsStandardApplication = (INewsStandardApplication) BaseApplicationController.getInstance();
            NewsUIProperties newsUIProperties = iNewsStandardApplication.getNewsStandardsApplicationHandler().getNewsArticleUIProperties(getContext());
            int writeCount = 0;
            // With the all tab shown, only that category's sources count: index 0 when it is
            // first, otherwise the last index; e.g. 2 writable sources there give writeCount 2.
            // Without it, every category's writable sources are summed, so a source listed in two
            // categories counts twice.
            if (newsUIProperties.getShowAllTab()) {
                int allCategoryIdx = newsUIProperties.getAllTabIsFirst() ? 0 : newsCategories.size() - 1;
                writeCount = getAddEnabledSourcesCount(newsCategories.get(allCategoryIdx).sources);
            } else {
                for (NewsCategoryDTO newsCategoryDTO : newsCategories) {
                    writeCount += getAddEnabledSourcesCount(newsCategoryDTO.sources);
                }
            }

            // More than one writable source enables tag selection; at least one enables the add
            // button.
            setShowTagsSelectionDialog(writeCount > 1);
            setShowAddButton(writeCount > 0);
        }
    }

    /**
     * Counts sources whose canWrite flag is set; the list must not be null.
     */
    protected int getAddEnabledSourcesCount(List<NewsSourceDTO> sources) {
        int writeCount = 0;
        for (NewsSourceDTO newsSourceDTO : sources) {
            if (newsSourceDTO.canWrite) {
                writeCount += 1;
            }
        }
        return writeCount;
    }

    protected void bindViewPagerAdapter(List<NewsCategoryDTO> newsCategoryList) {
        this.newsCategories = newsCategoryList;
        this.tabsCount = newsCategoryList.size();

        for (NewsCategoryDTO viewPagerItem : newsCategoryList) {
            // Both colour flags take the value of useSourceColor.
            viewPagerItem.useSourceColor = useSourceColor;
            viewPagerItem.useSourceColorForIcon = useSourceColor;
            categoriesName.add(viewPagerItem.name);
        }

        // A new adapter is built only when none exists; otherwise the existing adapter, with the
        // list and count it was built with, is set again.
        if(resetArticleAdapter()){
            initAdapter(newsCategoryList);
        }

        viewPager.setAdapter(articlesAdapter);

        // With zero or one category the tab strip is hidden.
        categoryTabs.setVisibility(tabsCount <= 1 ? View.GONE : View.VISIBLE);

    }

    protected void initAdapter(List<NewsCategoryDTO> newsCategoryList) {
        // When the fragment is not attached, no adapter is built and the pager is given the
        // current field value.
        if(isAdded()) {
            articlesAdapter = new ArticleCategoryAdapter(getContext(), newsFeatureId, getChildFragmentManager(), newsCategoryList);
        }
    }

    protected void bindViewPagerTabs() {
        for (int i = 0; i <= tabsCount - 1; i++) {
            categoryTabs.addTab(categoryTabs.newTab());
        }

        // Linking with autoRefresh set keeps the tabs in step with the adapter; each tab then gets
        // a custom view built from its index and the category names.
        categoryTabs.setupWithViewPager(viewPager, true);
        for (int i = 0; i < categoryTabs.getTabCount(); i++) {
            TabLayout.Tab tab = categoryTabs.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(categoryTabs.getTabView(i, categoriesName));
            }
        }
    }

    /**
     * Empty hook that subclasses override to react to the more-than-one-writable-source decision.
     */
    protected void setShowTagsSelectionDialog(boolean showTagsSelectionDialog) {
    }

    /**
     * Subclasses can override this to build a fresh adapter on every load.
     */
    protected boolean resetArticleAdapter() {
        return articlesAdapter == null;
    }

    protected void setShowAddButton(boolean showAddButton) {
        this.showAddButton = showAddButton;
    }
    public boolean getShowAddButton() {
        return showAddButton;
    }

    @Override
    public void performAction(int actionId) {
        // Action id 38 goes to onRightButtonClick; any other id keeps the base behaviour.
        if (actionId == 38) {
            onRightButtonClick();
        } else {
            // run the parent for default behaviour
            super.performAction(actionId);
        }
    }

    final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {}

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        @Override
        public void onPageSelected(int position) {
            // refresh list for the latest article
            Fragment fragment = articlesAdapter.getLocalCurrentPrimaryItem();
            if (fragment instanceof SwipeRefreshLayout.OnRefreshListener) {
                ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
            }
        }

    };

    @Override
    protected void onSetAsActiveTab() {
        if (getActivity() != null) {
            ToolbarComponent toolbarView = getActivity().findViewById(R.id.toolbar);
            if (toolbarView != null) {
                // set up our actions
                if (getShowAddButton() && getAllowCreateArticles()) {
                    toolbarView.setRightButtonAction1(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_baseline_add_circle_outline_24);
                } else {
                    toolbarView.setRightButtonAction1(ToolbarComponent.ActionType.IMAGE_BUTTON, null);
                }
            }
        }

        // The adapter is null until categories first load, so there is no page to activate before
        // then.
        if (articlesAdapter != null) {
            Fragment fragment = articlesAdapter.getLocalCurrentPrimaryItem();
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).setActiveTab(true);
            }
        }
    }

    protected boolean getAllowCreateArticles() {
        boolean allowAddArticle = false;
        // try-with-resources closes the Realm instance, so the query result is read before the
        // block ends.
        try (Realm baseRealm = BaseApplicationController.getInstance().getRealm()) {
            INewsStandardApplication iNewsStandardApplication = (INewsStandardApplication) BaseApplicationController.getInstance();
            RealmResults<BINewsSource> sourcesEnabled = iNewsStandardApplication.getNewsStandardsApplicationHandler().getSourcesAddArticleOn(newsFeatureId, baseRealm.where(BINewsSource.class));
            if (sourcesEnabled != null && sourcesEnabled.size() > 0) {
                allowAddArticle = true;
            }
        }

        return allowAddArticle;
    }

    @Override
    protected void onSetAsInactiveTab() {
        super.onSetAsInactiveTab();
        if (articlesAdapter != null) {
            // Deactivating goes only to the page currently recorded as primary.
            Fragment fragment = articlesAdapter.getLocalCurrentPrimaryItem();
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).setActiveTab(false);
            }
        }
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // Nothing to scroll before the categories load, as the adapter is still null.
        if (articlesAdapter == null) {
            return;
        }
        // Scrolling is passed only to the current page, when it is a BaseFragment.
        Fragment fragment = articlesAdapter.getLocalCurrentPrimaryItem();
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).scrollToTop();
        }
    }
}
