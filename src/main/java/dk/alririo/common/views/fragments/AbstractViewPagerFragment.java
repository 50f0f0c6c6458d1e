/*
 * Base fragment that hosts a CustomViewPager inflated from view_pager_fragment_layout, with a
 * BaseViewPagerAdapter supplied by subclasses. It registers with the host Controller from
 * onActivityCreated until onDestroy and creates a Handler for delayed closing. It cancels pending
 * Handler work in onPause and clears the adapter and pager in onDestroyView. Swiping the pager out
 * to the left pops this fragment from the parent back stack.
 */
package dk.alririo.common.views.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.BmpConstants;
import dk.alririo.common.views.ActionTaker;
import dk.alririo.common.views.BaseViewPagerAdapter;
import dk.alririo.common.views.Controller;
import dk.alririo.common.widgets.CustomViewPager;

public abstract class AbstractViewPagerFragment<D> extends BaseFragment implements ActionTaker,
                                                                                   CustomViewPager.OnSwipeListener {

    public static final int PULL_TO_CLOSE_DELAY_TIME = 200;

    protected Controller activityController;

    protected CustomViewPager pager;

    protected Handler uiHandler;

    protected BaseViewPagerAdapter<D> pagerAdapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.view_pager_fragment_layout, container, false);
        // The layout's viewPager view must be a CustomViewPager, since that is the field's type.
        pager = rootView.findViewById(R.id.viewPager);

        if (!BmpConstants.SUPPORTS_JELLYBEAN && BmpConstants.SUPPORTS_HONEYCOMB) {
            pager.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        return rootView;
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pager.setSwipeListener(this);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A null activity is tolerated by the check below, but a non-null host must implement
        // Controller for this cast to succeed.
        activityController = (Controller) getActivity();

        if (activityController != null) {
            activityController.registerActionTaker(this);
        }

        if (uiHandler == null) {
            uiHandler = new Handler();
        }
    }

    // Null out the references that are left
    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (activityController != null) {
            activityController.unregisterActionTaker(this);
            activityController = null;
        }

        uiHandler = null;
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (pagerAdapter != null) {
            pagerAdapter.clear();
        }

        pagerAdapter = null;
        // Relies on pager still being set from onCreateView when the view is torn down.
        pager.setSwipeListener(null);
        pager = null;
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();

        // Remove anything that wasn't processed yet
        if (uiHandler != null) {
            // Also cancels a close pending from closeFragment.
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    protected void closeFragment() {
        // Needs uiHandler, which is null before onActivityCreated and after onDestroy.
        uiHandler.postDelayed(() -> getParentFragmentManager().popBackStackImmediate(),
                              PULL_TO_CLOSE_DELAY_TIME
                             );
    }

    @Override
    public void onSwipeLeftOut() {
        getParentFragmentManager().popBackStack();
    }
}
