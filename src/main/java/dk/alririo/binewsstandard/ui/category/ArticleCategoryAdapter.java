/*
 * Supplies one news-list page per category to a ViewPager and uses each category's name as the tab
 * title. Page fragments are built on demand from the category list given at construction. The page
 * count is fixed at construction from the list size, so later changes to the list's size do not
 * reach getCount. The adapter also remembers which page fragment the pager last made primary, so
 * the hosting screen can pass refresh, active-tab and scroll requests to that page.
 */
package dk.alririo.binewsstandard.ui.category;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.interfaces.CommonStandardApplicationHandler;

import java.util.List;

public class ArticleCategoryAdapter extends FragmentPagerAdapter {

    /**
     * Captured once from the list size; getCount returns this value.
     */
    private final int tabsCount;
    protected final List<NewsCategoryDTO> newsCategories;

    private Fragment localCurrentPrimaryItem = null;

    public ArticleCategoryAdapter(Context context, int newsFeatureId, FragmentManager fragmentManager, List<NewsCategoryDTO> newsCategories) {
        // With this behavior only the primary page fragment is moved to RESUMED, while the other
        // created pages stay at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.newsCategories = newsCategories;
        tabsCount = newsCategories.size();
        ((INewsStandardApplication)BaseApplicationController.getInstance()).getNewsStandardsApplicationHandler().getNewsArticleUIProperties(context);
        context.getResources().getDimensionPixelSize(R.dimen.tab_item_height);
        context.getResources().getDimensionPixelSize(R.dimen.small_margin);
    }

    @Override
    public Fragment getItem(int position) {
        // publicUser
        BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();
        CommonStandardApplicationHandler commonStandardApplicationHandler = BaseApplicationController.getInstance().getCommonApplicationHandler();
        // In public-user mode the page also receives the business and solution ids from the common
        // application handler; otherwise it is built from the category alone.
        if (commonStandardApplicationHandler.isPublicUserEnabled(baseApplicationController, false)) {
            return NewsListFragment.newInstance(newsCategories.get(position), commonStandardApplicationHandler.getBusinessId(baseApplicationController), commonStandardApplicationHandler.getSolutionId(baseApplicationController));
        }else {
            return NewsListFragment.newInstance(newsCategories.get(position));
        }
    }

    @Override
    public int getCount() {
        return tabsCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position is expected to lie in 0..getCount()-1, as the pager supplies it.
        return newsCategories.get(position).name;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        Fragment fragment = (Fragment) object;
        if (fragment != localCurrentPrimaryItem) {
            localCurrentPrimaryItem = fragment;
        }
    }

    public Fragment getLocalCurrentPrimaryItem(){
        return localCurrentPrimaryItem;
    }
}
