/*
 * Shows Yammer article categories as ViewPager pages and lets the user add an article to the page
 * in view. newInstance stores the feature id and retains the instance. onCreate binds the category
 * ViewModel and loads data, and initAdapter builds the pager adapter. A page listener records the
 * selected page's first source id and refreshes that page. onAddArticle opens
 * AddYammerArticleActivity with request code 10. onActivityResult then forwards the result to the
 * child fragments and moves the pager to a page chosen from the returned group's privacy and name.
 */
package dk.alririo.biyammerstandard.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.ui.category.ArticleCategoryViewModel;
import dk.alririo.binewsstandard.ui.category.BaseArticleCategoryFragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.biyammerstandard.interfaces.IYammerStandardApplication;
import dk.alririo.biyammerstandard.ui.adapter.PrivateGroupArticleCategoryAdapter;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleActivity;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListFragment;
import dk.alririo.common.BaseApplicationController;

import java.util.List;

import org.apache.commons.lang.ArrayUtils;

public class YammerArticleCategoryFragment extends BaseArticleCategoryFragment {

    /**
     * Page to show after an article is added. It is written only in onActivityResult.
     */
    private int selectedNewsCategoryPosition = 0;
    /**
     * A value of 0 means no page has been selected yet; getSelectedSourceId then falls back to the
     * first category.
     */
    private long selectedSourceId;

    public static YammerArticleCategoryFragment newInstance(Integer featureId) {
        YammerArticleCategoryFragment fragment = new YammerArticleCategoryFragment();
        Bundle b = new Bundle();
        b.putInt("LIST_FEATURE_ID_KEY", featureId);
        fragment.setArguments(b);
        // The instance is retained across configuration changes, so fields such as
        // selectedSourceId keep their values when the view is recreated.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(ArticleCategoryViewModel.class);
        initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Ensure that we only got a single page change listener
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void initAdapter(List<NewsCategoryDTO> newsCategories) {
        // getContext() and getChildFragmentManager() need an attached fragment. When the fragment
        // is not added, articlesAdapter is left unchanged.
        if (isAdded()) {
            articlesAdapter = new PrivateGroupArticleCategoryAdapter(getContext(),
                    newsFeatureId,
                    getChildFragmentManager(),
                    newsCategories);
        }
    }

    @Override
    protected boolean getAllowCreateArticles() {
        return true;
    }

    @Override
    public void onFragmentBecomeVisible() {
        super.onFragmentBecomeVisible();
        // Re-shows the add button every time the fragment becomes visible.
        setShowAddButton(true);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Each category must have at least one source, because the id is taken from its first
            // source. After that, the new primary page is refreshed if it supports
            // pull-to-refresh.
            selectedSourceId = newsCategories.get(position).sources.get(0).getId();
            Fragment fragment = articlesAdapter.getLocalCurrentPrimaryItem();
            if (fragment instanceof SwipeRefreshLayout.OnRefreshListener) {
                ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public long getSelectedSourceId() {
        // Example: before any swipe selectedSourceId is 0, so the first category's first source is
        // used. A real source id of 0 also takes this fallback.
        return (selectedSourceId != 0) ? selectedSourceId : newsCategories.get(0).sources.get(0).getId();
    }

    @Override
    public void onAddArticle() {
        Intent addArticleIntent = new Intent(getContext(), AddYammerArticleActivity.class);
        addArticleIntent.putExtra("FEATURE_ID", newsFeatureId);
        addArticleIntent.putExtra("SOURCE_ID", getSelectedSourceId());
        // Request code 10 is the value checked in onActivityResult.
        startActivityForResult(addArticleIntent, 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Other request codes and cancelled results are ignored.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // Pass result to child fragments
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            if (fragments != null) {
                // Every child page receives the result, so list pages can react to the new
                // article.
                for (Fragment f : fragments) {
                    f.onActivityResult(requestCode, resultCode, data);
                }
            }

            YammerGroupDTO groupDTO = (YammerGroupDTO) data.getSerializableExtra("SET_ARTICLE_GROUP");

            if (groupDTO != null) {
                if ("private".equals(groupDTO.privacy)) {
                    // Private groups go to the last page. For example, with three categories the
                    // index is 2.
                    selectedNewsCategoryPosition = newsCategories.size() - 1;
                } else {
                    BaseApplicationController applicationController = BaseApplicationController.getInstance();
                    // This cast requires the application controller to implement
                    // IYammerStandardApplication, otherwise it throws ClassCastException. With the
                    // default handler the list is empty, so every public group goes to page 1.
                    IYammerStandardApplication yammerStandardApplication = (IYammerStandardApplication) applicationController;

                    // Matched lower case against the handler's list. A group without a name
                    // goes to page 1.
                    if (groupDTO.name != null && ArrayUtils.contains(yammerStandardApplication.getYammerApplicationHandler().getGroupsCannotUnsubscribe(), groupDTO.name.toLowerCase())) {
                        selectedNewsCategoryPosition = 0;
                    } else {
                        selectedNewsCategoryPosition = 1;
                    }
                }
                // When the page index changes, the pager calls onPageSelected, which updates
                // selectedSourceId and refreshes that page.
                viewPager.setCurrentItem(selectedNewsCategoryPosition);
            }
        }
    }

    @Override
    public void onRightButtonClick() {
        // Adding starts only from a news list or private-groups page. With no current page, or any
        // other page type, the click does nothing.
        Fragment currentFragment = articlesAdapter.getLocalCurrentPrimaryItem();
        if (currentFragment != null) {
            if (currentFragment instanceof NewsListFragment || currentFragment instanceof PrivateGroupsListFragment) {
                onAddArticle();
            }
        }
    }
}
