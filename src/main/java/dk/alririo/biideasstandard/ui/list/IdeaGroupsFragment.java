/*
 * Shows idea groups as tabs over a pager that cannot be swiped, with one page per group, taken
 * from a live Realm query held in IdeasGroupsViewModel. The view model is created in onCreate and
 * gets its RealmProvider and opens its query in onCreateView. After that, onViewCreated builds the
 * adapter and tabs and starts observing; bindViewPagerAdapter reads the query results, so this
 * order is needed. When groups are inserted or deleted, the adapter is notified and the tabs are
 * rebuilt. An info dialog opens from the toolbar's right button or when the fragment first becomes
 * visible.
 */
package dk.alririo.biideasstandard.ui.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;

import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideasstandard.R;
import dk.alririo.biideasstandard.preferences.IdeasPreferences;
import dk.alririo.biideasstandard.ui.list.adapters.IdeaGroupsPageAdapter;
import dk.alririo.biideasstandard.utils.IdeaUtils;
import dk.alririo.common.ui.ViewModelFragment;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.widgets.InfoDialog;
import dk.alririo.common.widgets.ViewPagerWithoutSwipe;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import io.realm.RealmResults;

import javax.inject.Inject;

public class IdeaGroupsFragment extends ViewModelFragment {

    protected ConstraintLayout homeRootView;
    protected TabLayout ideaGroupTabs;
    protected ViewPagerWithoutSwipe ideasViewPager;
    protected IdeaGroupsPageAdapter ideaGroupsPageAdapter;
    /**
     * Group count from the last bind. It sets how many tabs are created and whether the tab bar
     * shows, which happens only for more than one group.
     */
    protected int tabsCount;
    protected IdeasGroupsViewModel viewModel;

    /**
     * Must be set before onCreateView, which hands it to the view model before initRealm asks it
     * for a Realm.
     */
    @Inject
    public RealmProvider realmProvider;

    /**
     * Kept so tab binding can look up a group by its tab position.
     */
    protected RealmResults<IdeaGroup> ideaGroups = null;


    public static IdeaGroupsFragment newInstance() {
        IdeaGroupsFragment fragment = new IdeaGroupsFragment();
        // The fragment object, and with it the adapter, is kept across configuration changes, so
        // resetArticleAdapter later returns false and the existing adapter is reused.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(IdeasGroupsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ideas_groups_fragment, container, false);
        ideaGroupTabs = view.findViewById(R.id.ideaGroupTabs);
        ideasViewPager = view.findViewById(R.id.ideasViewPager);
        homeRootView = view.findViewById(R.id.homeRootView);
        // This must run before initData, because initRealm asks this provider for a Realm when
        // none is open.
        viewModel.setRealmProvider(realmProvider);
        initData();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initUI();
        initObservers();
        super.onViewCreated(view, savedInstanceState);
        // If this fragment is already the shown tab, the toolbar info button is set up straight
        // away.
        if (isActiveTab()) {
            onSetAsActiveTab();
        }
    }

    @Override
    public void onFragmentBecomeVisible() {
        super.onFragmentBecomeVisible();

        // The dialog shows on its own only until the preference marks it as seen, and
        // showIdeasInfoPopup sets that mark.
        if (!IdeasPreferences.getInstance().getIdeasDialogSeen(getContext())) {
            showIdeasInfoPopup();
        }

        ideaGroupsPageAdapter.onParentBecomeVisible();
    }

    private void showIdeasInfoPopup() {
        showDialog(InfoDialog.newInstance("", getString(R.string.any_ideas_text_description), getString(R.string.btn_title_ok)));
        // The flag is set right after showing, so the dialog appears on its own only once; the
        // toolbar button can still open it again.
        IdeasPreferences.getInstance().setIdeasDialogSeen(getContext(), true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers are bound to the fragment rather than to its view, so they are removed here.
        // Otherwise initObservers would add a second observer when the view is recreated.
        removeObservers();
    }

    @Override
    protected void onSetAsActiveTab() {
        super.onSetAsActiveTab();

        if (getActivity() != null) {
            ToolbarComponent toolbar = getActivity().findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.getRightImageButton1().setImageResource(R.drawable.ic_info);
                toolbar.getRightImageButton1().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void performAction(int which) {
        // 38: right toolbar button action
        if (which == 38) {
            onRightButtonClick();
        } else {
            super.performAction(which);
        }
    }

    public void onRightButtonClick() {
        // The dialog opens only while the current page is an ideas list page.
        if (ideaGroupsPageAdapter.getLocalCurrentPrimaryItem() instanceof IdeasListPageFragment) {
            showIdeasInfoPopup();
        }
    }

    public long getSelectedIdeaGroupServerId() {
        int selectedIndex = ideaGroupTabs.getSelectedTabPosition();
        // Returns -1 when no tab is selected, for example when there are no groups. The tab
        // position indexes the live results directly, because the tabs are built in that same
        // order.
        if (selectedIndex < 0) return -1;
        return viewModel.getLiveIdeaGroups().get(selectedIndex).getServerId();
    }


    /*
     * Initialize data
     * */
    protected void initData() {
        getArguments();
        viewModel.initRealm();
    }

    /*
     * Init UI
     * */
    protected void initUI() {

        // Set on tab selection listener
        ideaGroupTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the IdeaGroup set in bindViewPagerTabs. Its colour is looked up again
                // and applied with the selected or unselected styling.
                IdeaGroup ideaGroup = (IdeaGroup) tab.getTag();
                int color = IdeaUtils.getIdeaGroupColor(getContext(), ideaGroup);
                IdeaUtils.applyTabCustomizations(tab.getCustomView(), tab.getPosition(), true, color);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                IdeaGroup ideaGroup = (IdeaGroup) tab.getTag();
                int color = IdeaUtils.getIdeaGroupColor(getContext(), ideaGroup);
                IdeaUtils.applyTabCustomizations(tab.getCustomView(), tab.getPosition(), false, color);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Bind view pager
        bindViewPagerAdapter();
        bindViewPagerTabs();
    }

    /*
     * Init Observers
     * Observe idea groups updated event
     * */
    protected void initObservers() {

        viewModel.getOnIdeaGroupsUpdatedEvent().observe(this, o -> {
            if (ideaGroupsPageAdapter != null) {
                ideaGroupsPageAdapter.notifyDataSetChanged();
                onUpdateFinished();
            }
        });
    }

    /*
     *  Remove observers
     * */
    protected void removeObservers() {
        viewModel.getOnIdeaGroupsUpdatedEvent().removeObservers(this);
    }

    /*
     * Bind view pager adapter
     * */
    protected void bindViewPagerAdapter() {
        ideaGroups = viewModel.getLiveIdeaGroups();
        tabsCount = ideaGroups.size();

        if (resetArticleAdapter()) {
            // The adapter is built only the first time. A retained fragment keeps the one it
            // already has.
            ideaGroupsPageAdapter =
                    new IdeaGroupsPageAdapter(getContext(), getChildFragmentManager(), ideaGroups);
        }

        ideasViewPager.setAdapter(ideaGroupsPageAdapter);
        // Keeps up to two pages on each side of the current one alive.
        ideasViewPager.setOffscreenPageLimit(2);
        // With 0 or 1 groups the tab bar is hidden; with 2 or more it is shown.
        ideaGroupTabs.setVisibility(tabsCount > 1 ? View.VISIBLE : View.GONE);
    }

    /*
     * Bind tabs
     * */
    private void bindViewPagerTabs() {
        // Clear old tabs
        ideaGroupTabs.removeAllTabs();

        // Add tabs dinamically
        for (int i = 0; i <= tabsCount - 1; i++) {
            TabLayout.Tab tab = ideaGroupTabs.newTab();
            ideaGroupTabs.addTab(tab);
        }
        // With autoRefresh false the tabs are filled from the adapter's pages once and not updated
        // on later adapter changes, so onUpdateFinished rebinds them itself.
        ideaGroupTabs.setupWithViewPager(ideasViewPager, false);

        // Setup the custom tab view and tag for each tab for customizations
        for (int i = 0; i < ideaGroupTabs.getTabCount(); i++) {
            TabLayout.Tab tab = ideaGroupTabs.getTabAt(i);
            // Tab i maps to group i, which assumes the adapter has one page per group in query
            // order.
            IdeaGroup ideaGroup = ideaGroups.get(i);
            tab.setTag(ideaGroup);

            String text = IdeaUtils.getIdeaGroupText(getContext(), ideaGroup);
            int color = IdeaUtils.getIdeaGroupColor(getContext(), ideaGroup);

            tab.setCustomView(IdeaUtils.getTabView(getContext(), i, text, color));
        }
    }

    public void updateSelectedPage(long ideaGroupId) {
        int targetTabIndex = viewModel.getGroupPositionByServerId(ideaGroupId);
        // Moves the pager to that group's tab, then refreshes the current page if it is an ideas
        // list.
        ideasViewPager.setCurrentItem(targetTabIndex);
        Fragment curFragment = ideaGroupsPageAdapter.getLocalCurrentPrimaryItem();
        if (curFragment instanceof IdeasListPageFragment) {
            ((IdeasListPageFragment) curFragment).onRefresh();
        }

    }

    /*
     * Check if reset article adapter
     * */
    protected boolean resetArticleAdapter() {
        return ideaGroupsPageAdapter == null;
    }


    public void onUpdateFinished() {

        // The count is read from the view model's current results, because groups were just
        // inserted or deleted.
        tabsCount = viewModel.getLiveIdeaGroups().size();
        ideaGroupTabs.setVisibility(tabsCount > 1 ? View.VISIBLE : View.GONE);
        bindViewPagerTabs();

    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // Passes scroll-to-top on to the current page when that page is a BaseFragment.
        Fragment curArticleFragment = ideaGroupsPageAdapter.getLocalCurrentPrimaryItem();
        if (curArticleFragment instanceof BaseFragment) {
            ((BaseFragment) curArticleFragment).scrollToTop();
        }
    }
}
