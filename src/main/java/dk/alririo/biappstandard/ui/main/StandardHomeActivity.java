/*
 * Home screen that shows one page per home item model in a view pager, with a bottom navigation
 * bar and a toolbar. onCreate reads the models from the application, then loadActivityBrandTheme
 * builds theming, adapter, tabs and listeners in that order; onResume repeats this when a user
 * preference asks for a theme reset. Selecting a tab moves the pager and marks the shown fragment
 * as the active tab, clearing the mark on the fragment held before. Notification intents, both at
 * post-create and on new intents, move the screen to the first tab whose model claims them.
 */
package dk.alririo.biappstandard.ui.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;

import dk.alririo.biappstandard.R;
import dk.alririo.biappstandard.interfaces.IBIStandardApplication;
import dk.alririo.biappstandard.preferences.UserPreferences;
import dk.alririo.biappstandard.ui.MainActivity;
import dk.alririo.biappstandard.ui.settings.SettingsActivity;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.models.HomeItemModel;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.ui.themes.FontInfo;
import dk.alririo.common.utils.PlatformUtils;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.widgets.ViewPagerWithoutSwipe;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

/**
 * This is the homescreen that holds the fragments, supports the bottom navigation
 */
public class StandardHomeActivity extends MainActivity implements AHBottomNavigation.OnTabSelectedListener,
        ViewPager.OnPageChangeListener, View.OnClickListener {

    protected ViewPagerWithoutSwipe viewPager;
    protected AHBottomNavigation bottomNavigation;
    protected HomeItemModel[] adapterData;
    protected ToolbarComponent toolbar;
    protected HomePagerAdapter homePagerAdapter;
    /**
     * Weak, so this activity does not keep alive a fragment the fragment manager has dropped;
     * every method that changes the active tab first clears the flag on the fragment held here.
     */
    protected WeakReference<BaseFragment> activeTabFragment = null;
    protected int lastActiveScreenPosition = -1;

    /**
     * Set by StandardHomeActivity_MembersInjector, which writes this field directly.
     */
    @Inject
    public RealmProvider realmProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // MainActivity's onCreate performs injection before returning, so the injected fields are
        // set from here on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_layout);

        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewPager);
        bottomNavigation = findViewById(R.id.bottom_navigation);

        // The models must be loaded before loadActivityBrandTheme, because the adapter and the
        // tabs are built from adapterData.
        initAdapterData();
        loadActivityBrandTheme(0);

        // The add button starts hidden; onTabSelected, called from onPostCreate, makes it visible
        // again.
        toolbar.getRightImageButton1().setVisibility(View.INVISIBLE);
    }

    protected void initAdapterData() {
        // This cast throws ClassCastException if the application controller does not implement
        // IBIStandardApplication.
        adapterData = ((IBIStandardApplication) BaseApplicationController.getInstance()).getStandardApplicationHandler().getHomeItemModels();
    }

    /**
     * loads the brand theme and rebinds the tabs
     *
     * @param currentItem the tab item to select
     */
    protected void loadActivityBrandTheme(int currentItem) {
        // Order matters here: bindViewPagerAdapter must create homePagerAdapter before the lookup
        // below, and the tabs are filled before listeners are attached.
        initViews();
        bindViewPagerAdapter();
        bindViewPagerTabs();
        initListeners();

        viewPager.setCurrentItem(currentItem);

        // bindViewPagerAdapter has already marked page 0 active, and this block moves the mark.
        // For example, with currentItem 2 the page 0 fragment is set active, then cleared, and the
        // page 2 fragment is set active.
        Fragment currentPrimaryItem = homePagerAdapter.getItem(currentItem);
        if (currentPrimaryItem instanceof BaseFragment) {
            if (activeTabFragment != null && activeTabFragment.get() != null) {
                activeTabFragment.get().setActiveTab(false);
            }
            BaseFragment fragment = (BaseFragment) currentPrimaryItem;
            fragment.setActiveTab(true);
            activeTabFragment = new WeakReference<>(fragment);
        }
    }

    /**
     * Initializes the views brand theming
     */
    protected void initViews() {
        // bottom navigation
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        setupToolbar();
    }

    protected void setupToolbar() {
        // The left burger button opens settings, and the right button forwards an action to the
        // shown page; both are wired in initListeners.
        toolbar.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_burger_menu);
        toolbar.setRightButtonAction1(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_baseline_add_circle_outline_24);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlatformUtils.hideKeyboard(this);
        // The reload uses the currently shown position so the user stays on the same tab, and the
        // flag is cleared afterwards so each reset request rebuilds only once.
        if (UserPreferences.getInstance().getResetBrandTheme()) {
            //
            // Reload theme
            //
            loadActivityBrandTheme(viewPager.getCurrentItem());
            UserPreferences.getInstance().setResetBrandTheme(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bottomNavigation.setOnTabSelectedListener(null);
    }

    protected void initListeners() {
        toolbar.setToolbarListener(new ToolbarComponent.ToolbarListener() {

            @Override
            public void leftButtonAction() {
                Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
                startActivityWithAnimation(intent, BaseActivity.AnimationType.SLIDE_LEFT_TO_RIGHT);
            }

            @Override
            public void firstRightButtonAction() {
                // This uses the adapter's recorded primary item, which is the page the pager
                // shows, rather than activeTabFragment; a null or a non-BaseFragment page ignores
                // the button.
                Fragment currentPrimaryItem = homePagerAdapter.getLocalCurrentPrimaryItem();
                if (currentPrimaryItem instanceof BaseFragment) {
                    ((BaseFragment) currentPrimaryItem).performAction(38);
                }
            }

            @Override
            public void secondRightButtonAction() {
            }
        });

        // Only tab selection is listened to here; the activity's page-change callbacks are not
        // attached to the pager in this method.
        bottomNavigation.setOnTabSelectedListener(this);
    }

    protected void bindViewPagerAdapter() {
        // A fresh adapter is created on every call, so a theme reload replaces the previous one.
        homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), adapterData);
        viewPager.setAdapter(homePagerAdapter);
        // The limit applies to each side of the current page, so with up to seven tabs no page is
        // ever destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(6);

        Fragment currentPrimaryItem = homePagerAdapter.getItem(0);
        if (currentPrimaryItem instanceof BaseFragment) {
            if (activeTabFragment != null && activeTabFragment.get() != null) {
                activeTabFragment.get().setActiveTab(false);
            }
            BaseFragment fragment = (BaseFragment) currentPrimaryItem;
            fragment.setActiveTab(true);
            activeTabFragment = new WeakReference<>(fragment);
        }

        // The bar is hidden only when there is exactly one page, since a single page needs no
        // tabs.
        if (adapterData != null && adapterData.length == 1) {
            bottomNavigation.setVisibility(View.GONE);
        } else {
            bottomNavigation.setVisibility(View.VISIBLE);
        }
    }

    protected void bindViewPagerTabs() {
        // The bar is cleared first so that a theme reload does not add the tabs a second time.
        bottomNavigation.removeAllItems();
        for (HomeItemModel homeModel : adapterData) {
            AHBottomNavigationItem item = new AHBottomNavigationItem(homeModel.getTitle(), homeModel.getIcon(), R.color.transparent);
            bottomNavigation.addItem(item);
        }

        int accentColor = BIColor.navigationIcons();
        // An alpha of 40 out of 255, about 16% opacity, dims unselected tabs to a faint version of
        // the accent color.
        int inActiveColor = ColorUtils.setAlphaComponent(accentColor, 40);

        // Configuration
        bottomNavigation.setAccentColor(accentColor);
        bottomNavigation.setInactiveColor(inActiveColor);

        FontInfo bottomNavigationCaptionTypeface = BIFont.buttonText02;
        // Without a font name the bar keeps its default typeface, but the size below is still
        // applied.
        if (bottomNavigationCaptionTypeface.getFontName() != null) {
            Typeface typeFaceByFontFilename = FontUtils.getTypeFaceByFontFilename(bottomNavigationCaptionTypeface.getFontName(), bottomNavigationCaptionTypeface.getWeight());
            bottomNavigation.setTitleTypeface(typeFaceByFontFilename);
        }
        // The same size is given for the selected and unselected title states, so titles do not
        // change size when a tab is selected.
        bottomNavigation.setTitleTextSizeInSp(bottomNavigationCaptionTypeface.getSize(), bottomNavigationCaptionTypeface.getSize());
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Reports the tracking screen name of the model at this position to the application's
        // tracking manager.
        BaseApplicationController.getInstance()
                .getTrackingManager()
                .trackScreenDidAppearWithScreenName(homePagerAdapter.getDataItem(position).getTrackingScreenName(), null);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    public void acceptOperation(int operationIdentifier) {
        // Code 1 posts message 1 with the please-wait string in both arguments, code 0 posts
        // message 0, and code 123 reruns notification handling on the activity's current intent;
        // any other code goes to the superclass.
        switch (operationIdentifier) {
            case 1:
                uiHandler.sendMessage(Message.obtain(null, 1, R.string.please_wait, R.string.please_wait));
                break;

            case 0:
                uiHandler.sendMessage(Message.obtain(null, 0, 0, 0));
                break;

            case 123:
                notificationHandling(getIntent());
                break;

            default:
                super.acceptOperation(operationIdentifier);
        }
    }

    @Override
    public void acceptOperation(int operationIdentifier, int progressWork) {
        // 5: progress update
        if (operationIdentifier == 5) {
            // Progress updates are dropped while the activity is in the background.
            if (!isInBackground()) {
                setProgress(progressWork);
            }

        } else {
            super.acceptOperation(operationIdentifier, progressWork);
        }
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.isVisible();
            }
        }
        // Back never finishes this activity; the whole task moves to the background, so the home
        // screen and its pages stay alive.
        moveTaskToBack(true);
    }

    protected void moveToTab(int moveToIndex) {
        // Indexes past the last tab are ignored; callers must pass a non-negative index.
        if (moveToIndex >= bottomNavigation.getItemsCount()) {
            return;
        }
        // Both the bar and the pager are set, so the highlighted tab and the shown page stay in
        // step.
        bottomNavigation.setCurrentItem(moveToIndex);
        viewPager.setCurrentItem(moveToIndex);
    }

    protected void notificationHandling(Intent startIntent) {
        // The first matching model wins. For example, if models 1 and 3 both claim the intent, the
        // screen moves to tab 1 only.
        for (int i = 0, length = adapterData.length; i < length; i++) {
            HomeItemModel homeModel = adapterData[i];
            if (homeModel.notificationHandlingShouldMoveToTab(startIntent)) {
                moveToTab(i);
                break;
            }
        }
    }


    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This runs once creation is finished and marks tab 0 active; wasSelected is false, so the
        // page is not scrolled to the top.
        onTabSelected(0, false);
        notificationHandling(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is passed explicitly because getIntent still returns the launching
        // intent, which is what operation 123 uses.
        notificationHandling(intent);
    }

    //
    //
    // ---------------------- Bottom Navigation Listener --------------------------------
    //
    //

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        viewPager.setCurrentItem(position);
        toolbar.getRightImageButton1().setVisibility(View.VISIBLE);
        // The adapter's recorded primary item may still be null if the pager has not reported one
        // yet; in that case no active-tab flag changes.
        Fragment currentPrimaryItem = homePagerAdapter.getLocalCurrentPrimaryItem();
        if (currentPrimaryItem instanceof BaseFragment) {
            if (activeTabFragment != null && activeTabFragment.get() != null) {
                activeTabFragment.get().setActiveTab(false);
            }
            BaseFragment fragment = (BaseFragment) currentPrimaryItem;
            fragment.setActiveTab(true);
            activeTabFragment = new WeakReference<>(fragment);
            // Tapping the tab that is already selected scrolls that page back to the top.
            if (wasSelected) {
                fragment.scrollToTop();
            }
        }
        // Returning true tells the bar that the selection is accepted.
        return true;
    }
}
