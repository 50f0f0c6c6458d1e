/*
 * Base dialog fragment that hosts a ViewPager inflated from view_pager_fragment_layout, with a
 * BaseViewPagerAdapter supplied by subclasses. Between onActivityCreated and onDestroy it is
 * registered with the host Controller and owns a Handler used for delayed closing. onPause drops
 * pending Handler work, and onDestroyView clears the adapter and releases the pager. When the
 * pager is a CustomViewPager, swiping it out to the left pops this fragment off the parent back
 * stack. Screen appearance is reported to analytics on create, subject to ignoreScreenTracking and
 * the auto-tracking setting.
 */
package dk.alririo.common.views.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.BmpConstants;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.ActionTaker;
import dk.alririo.common.views.BaseViewPagerAdapter;
import dk.alririo.common.views.Controller;
import dk.alririo.common.widgets.CustomViewPager;

import java.util.ArrayList;

public abstract class AbstractViewPagerDialogFragment<D>
        extends DialogFragment implements ActionTaker, CustomViewPager.OnSwipeListener {

    protected ViewPager pager;

    /**
     * Delay in milliseconds before closeFragment pops the back stack.
     */
    public static final int PULL_TO_CLOSE_DELAY_TIME = 200;

    protected BaseViewPagerAdapter<D> pagerAdapter;

    private Controller activityController;

    protected Handler uiHandler;

    /**
     * Set at the end of onDestroy and never reset, so isDestroyed reports true from then on.
     */
    private boolean mDestroyed = false;

    /**
     * Allows full screen styling to be turned off.
     */
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_pager_fragment_layout, container, false);
        pager = rootView.findViewById(R.id.viewPager);

        if (!BmpConstants.SUPPORTS_JELLYBEAN && BmpConstants.SUPPORTS_HONEYCOMB) {
            pager.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        return rootView;
    }


    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            // Full-screen style here uses Theme_AppCompat_Light.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_AppCompat_Light);
        }
        if (!ignoreScreenTracking() && (!BaseApplicationController.getInstance().autoTracked(getClass()) || BaseApplicationController.getInstance().autoTracked(getClass()) && BaseApplicationController.getInstance().getTrackingManager().isAutoTrackingEnabled())) {
            BaseApplicationController.getInstance().trackScreenDidAppearWithScreenName(getScreenName(), null);
        }
    }

    protected boolean ignoreScreenTracking() {
        return false;
    }

    /**
     * If you want your screen gets tracked not the class name then you need to return it from here.
     */
    protected String getScreenName() {
        return this.getClass().getSimpleName().replace("Fragment", "").replace("Dialog", "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only a CustomViewPager gets the swipe listener; a plain ViewPager gets no swipe-out
        // handling.
        if (pager instanceof CustomViewPager) {
            ((CustomViewPager)pager).setSwipeListener(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must implement Controller; this cast fails otherwise.
        setActivityController((Controller) getActivity());

        activityController.registerActionTaker(this);

        // The Handler binds to the looper of the thread running this callback, and an existing one
        // is reused.
        if (uiHandler == null) {
            uiHandler = new Handler();
        }
    }


    // Whether onDestroy has already run
    public boolean isDestroyed() {
        return mDestroyed;
    }

    // Null out the references that are left
    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the registration from onActivityCreated; the handler is dropped too, so
        // closeFragment must not be called after this.
        activityController.unregisterActionTaker(this);
        activityController = null;
        uiHandler = null;

        mDestroyed = true;
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the adapter and nulling the adapter and pager releases references to views that
        // no longer exist once the view is destroyed.
        if (pagerAdapter != null) {
            pagerAdapter.clear();
        }

        pagerAdapter = null;

        ViewPager pager = this.pager;

        if (pager instanceof CustomViewPager) {
            ((CustomViewPager)pager).setSwipeListener(null);
        }

        this.pager = null;
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();

        // Remove anything that wasn't processed yet
        if (uiHandler != null) {
            // Removing every callback also cancels a close scheduled by closeFragment, so a dialog
            // paused within the 200 ms delay stays on the back stack.
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    protected void closeFragment() {
        // Requires uiHandler, which exists only between onActivityCreated and onDestroy.
        uiHandler.postDelayed(() -> getParentFragmentManager().popBackStackImmediate(),
                              PULL_TO_CLOSE_DELAY_TIME
                             );
    }

    @Override
    public void onSwipeLeftOut() {
        // popBackStack is asynchronous, unlike the immediate pop that closeFragment schedules.
        getParentFragmentManager().popBackStack();
    }

    protected Controller getActivityController() {
        return activityController;
    }

    private void setActivityController(final Controller activityController) {
        this.activityController = activityController;
    }

    /**
     * Empty ActionTaker defaults; subclasses override the overloads they handle.
     */
    @Override
    public void performAction(int action) {}

    @Override
    public void performAction(int action, Bundle bundle) {}

    @Override
    public void performAction(int action, Parcelable parcelable) {}

    @Override
    public void performAction(int action, ArrayList<?> data) {}
}
