/*
 * Base fragment that links itself to its host activity's Controller as an ActionTaker and turns
 * lifecycle callbacks and the user-visible hint into single visible/invisible transitions. Every
 * path goes through onVisibilityChange, which uses didCallBecomeVisible to drop repeats, so each
 * transition fires its hook once. Those hooks send screen analytics and, if asked, recolor the
 * title. When the view is created, the fragment wires the optional chat button, empty-list
 * padding, toolbar five-tap handlers and the background theme. Dialogs and activity starts go
 * through helpers that apply an AnimationType and pass it to BaseActivity targets as an extra.
 */
package dk.alririo.common.views.fragments;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import dk.alririo.bicommon.R;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.analytics.model.AnalyticsEventStructure;
import dk.alririo.common.interfaces.CommonStandardApplicationHandler;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.utils.AppConstants;
import dk.alririo.common.views.ActionTaker;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.BaseActivity.AnimationType;
import dk.alririo.common.views.Controller;
import dk.alririo.common.views.IVisibilityObserver;

import java.util.ArrayList;

public class BaseFragment extends Fragment implements ActionTaker, IVisibilityObserver {

    /**
     * View id looked up in onViewCreated; a view carrying it gets default horizontal and double
     * vertical padding.
     */
    private static final int INTERNAL_EMPTY_LIST_ID = 0x00ff0001;
    /**
     * Protected so subclasses can read it; reset to false at the start of every
     * onFragmentBecomeVisible.
     */
    protected boolean screenTrackingEventSentAfterFragmentBecomeVisible = false;
    /**
     * Host controller, stored only when the attached context implements Controller and cleared on
     * detach, so every use is guarded by a null check.
     */
    private Controller activityController;
    /**
     * Last toast shown; it is cancelled before a new one so only one is on screen at a time.
     */
    private Toast toast;
    private boolean activeTab;
    /**
     * Last transition reported by onVisibilityChange, true after visible and false after
     * invisible; used to drop repeated reports.
     */
    private boolean didCallBecomeVisible;
    private boolean mDestroyed = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Hosts that are not a Controller leave activityController null, which makes the later
        // register/unregister calls no-ops.
        if (context instanceof Controller) {
            setActivityController((Controller) context);
            getActivityController().registerActionTaker(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Re-registers after onDestroyView removed this fragment; removing first keeps a fragment
        // already registered in onAttach from being added a second time.
        if (getActivityController() != null) {
            getActivityController().unregisterActionTaker(this);
            getActivityController().registerActionTaker(this);
        }


        View chatButton = view.findViewById(R.id.chatButton);
        // Layouts without a chatButton skip this; otherwise the application handler decides per
        // fragment whether it is shown, and a click opens chat for this fragment.
        if (chatButton != null) {
            CommonStandardApplicationHandler commonApplicationHandler = BaseApplicationController.getInstance().getCommonApplicationHandler();
            if (commonApplicationHandler.showChatButton(null, this)) {
                chatButton.setVisibility(View.VISIBLE);
                chatButton.setOnClickListener(v -> commonApplicationHandler
                        .openChatScreen(null, BaseFragment.this));
            } else {
                chatButton.setVisibility(View.GONE);
            }
        }

        // Padding for the empty-list view, e.g. a default margin of 16px gives 16px left/right and
        // the double margin top/bottom.
        int defaultMargin = getResources().getDimensionPixelSize(R.dimen.default_margin);
        int notablyLargeMargin = getResources().getDimensionPixelSize(R.dimen.default_double_margin);

        View emptyListView =view.findViewById(INTERNAL_EMPTY_LIST_ID);
        if (emptyListView != null) {
            emptyListView.setPadding(defaultMargin,notablyLargeMargin,defaultMargin,notablyLargeMargin);
        }

        // Five-tap handling is only hooked when the controller is a BaseActivity; the
        // toolbarContainer below is hooked separately through getActivity, so both may be wired.
        if (activityController instanceof BaseActivity) {
            View toolbar = view.findViewById(R.id.toolbar);
            if (toolbar != null) {
                ((BaseActivity) activityController).onFiveTaps(toolbar);
            }
        }

        // setUserVisibleHint(true) skips the report while no view exists, so a fragment already
        // visible when its view appears reports it here.
        if (getUserVisibleHint() && !didCallBecomeVisible) {
            onVisibilityChange(true);
        }

        View toolbarContainer = view.findViewById(R.id.toolbarContainer);
        if (toolbarContainer != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onFiveTaps(toolbarContainer);
        }

        // Runs last because applyTheme uses requireView, which throws when no view exists.
        applyTheme();
    }

    /**
     * Default theme only sets the root background; subclasses override to restyle.
     */
    protected void applyTheme()
    {
        requireView().setBackgroundColor(BIColor.generalBackground());
    }

    /**
     * When true, onFragmentBecomeVisible colors titleField with the application's primary color.
     */
    protected boolean usePrimaryToolbarColor() {
        return false;
    }


    @Override
    public void onDetach() {
        super.onDetach();

        if (getActivityController() != null) {
            getActivityController().unregisterActionTaker(this);
        }
        setActivityController(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hiding is reported at once; showing needs a view, otherwise onViewCreated or onResume
        // reports it later.
        if (!isVisibleToUser) {
            onVisibilityChange(false);
        }

        if (isVisibleToUser && getView() != null && !didCallBecomeVisible) {
            onVisibilityChange(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause while still marked visible (e.g. a dialog on top) is not reported; onStop
        // reports invisible regardless of the hint.
        if (!getUserVisibleHint()) {
            onVisibilityChange(false);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        onVisibilityChange(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Covers returning from another activity: onStop reported invisible, so a visible fragment
        // reports visible again here.
        if (getUserVisibleHint() && !didCallBecomeVisible) {
            onVisibilityChange(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
    }

    @Override
    public boolean isDestroyed() {
        return mDestroyed;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (getActivityController() != null) {
            getActivityController().unregisterActionTaker(this);
        }
    }

    /**
     * Single gate for all visibility reports; the equality check turns repeated calls from several
     * callbacks into one hook call.
     */
    private void onVisibilityChange(boolean becomeVisible) {
        if (didCallBecomeVisible == becomeVisible) {
            // Nothing to do, the new state is the current state
            return;
        }
        didCallBecomeVisible = becomeVisible;
        if (becomeVisible) {
            onFragmentBecomeVisible();
        } else {
            onFragmentBecomeInvisible();
        }
    }

    @Override
    public void onFragmentBecomeVisible() {
        screenTrackingEventSentAfterFragmentBecomeVisible = false;
        // Tracks unless ignoreScreenTracking is true; classes the controller marks autoTracked are
        // tracked only while auto-tracking is enabled, and all other classes always.
        if ((!ignoreScreenTracking()) && (!BaseApplicationController.getInstance().autoTracked(this.getClass()) || (BaseApplicationController.getInstance().autoTracked(this.getClass()) && (BaseApplicationController.getInstance().getTrackingManager().isAutoTrackingEnabled())))) {
            BaseApplicationController.getInstance().trackEvent(getAnalyticsEventParam());
        }

        if (usePrimaryToolbarColor())
        {
            View v = getView();
            if (v != null)
            {
                TextView tf = v.findViewById(R.id.titleField);
                if (tf != null)
                {
                    // Only reached when usePrimaryToolbarColor returns true and the view has a
                    // titleField.
                    tf.setTextColor(BaseApplicationController.getInstance().getColorPrimary());
                }
            }
        }
    }

    @Override
    public void onFragmentBecomeInvisible() {
        // Same condition as onFragmentBecomeVisible, so a screen tracked on appearing is also
        // tracked on disappearing, by getScreenName.
        if ((!ignoreScreenTracking()) && (!BaseApplicationController.getInstance().autoTracked(this.getClass()) || (BaseApplicationController.getInstance().autoTracked(this.getClass()) && (BaseApplicationController.getInstance().getTrackingManager().isAutoTrackingEnabled())))) {
            BaseApplicationController.getInstance().trackScreenDidDisappearWithScreenName(getScreenName(), null);
        }
    }

    /**
     * From API 21 the drawable is resolved with the application context's theme, so theme
     * attributes in it are applied; older APIs use the unthemed call.
     */
    public static Drawable getDrawableCustom(int resource) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return BaseApplicationController.getInstance().getResources().getDrawable(resource, BaseApplicationController.getInstance().getApplicationContext().getTheme());
        } else {
            return BaseApplicationController.getInstance().getResources().getDrawable(resource);
        }
    }

    protected void initBackToolbarButton(View toolbar) {
        View leftButton = toolbar.findViewById(R.id.leftButton);

        // An existing click listener is kept; only a bare leftButton is wired to send GO_BACK to
        // the controller.
        if (leftButton != null && !leftButton.hasOnClickListeners()) {
            leftButton.setOnClickListener((v) -> getActivityController().acceptOperation(Controller.GO_BACK));
        }
    }

    public void setTitle(CharSequence title) {
        View view = getView();
        // Silently does nothing before the view exists or when the layout has no titleField.
        if (view != null && view.findViewById(R.id.titleField) != null) {
            ((TextView) view.findViewById(R.id.titleField)).setText(title);
        }
    }

    public void setTitle(int title) {
        setTitle(getString(title));
    }

    protected String getScreenName() {
        // Removes every occurrence, e.g. "ProfileFragment" becomes "Profile" and
        // "FragmentHostFragment" becomes "Host".
        return this.getClass().getSimpleName().replace("Fragment", "");
    }

    protected AnalyticsEventStructure getAnalyticsEventParam() {
        return new AnalyticsEventStructure();
    }

    protected ActionBar getActionBar() {
        // Throws if the fragment is not attached, and fails the cast if the host is not an
        // AppCompatActivity.
        AppCompatActivity appCompatActivity = (AppCompatActivity) requireActivity();

        return appCompatActivity.getSupportActionBar();
    }

    public Controller getActivityController() {
        return activityController;
    }

    private void setActivityController(Controller activityController) {
        this.activityController = activityController;
    }

    public void showDialog(DialogFragment dialogFragment) {
        // An empty tag skips removal of a previous dialog in the tagged overload.
        showDialog(dialogFragment, "");
    }

    public void showDialog(DialogFragment dialogFragment, String tag) {
        showDialog(dialogFragment, tag, AppConstants.DEFAULT_DIALOG_ANIMATION);
    }

    public void showDialog(DialogFragment dialogFragment, AnimationType animationType) {
        showDialog(dialogFragment, "", animationType);
    }

    public void showDialog(DialogFragment dialogFragment, String tag, AnimationType animationType) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        // Only AbstractDialogFragment receives a style; types with no matching style here, such as
        // NONE, pass null.
        if (dialogFragment instanceof AbstractDialogFragment) {
            Integer customAnimation = null;
            if (animationType == AnimationType.SLIDE_LEFT_TO_RIGHT) {
                customAnimation = R.style.DialogAnimationSlideLeftToRight;
            } else if (animationType == AnimationType.SLIDE_RIGHT_TO_LEFT) {
                customAnimation = R.style.DialogAnimationSlideRightToLeft;
            } else if (animationType == AnimationType.SLIDE_BOTTOM_TO_TOP) {
                customAnimation = R.style.DialogAnimationSlideBottomToTop;
            }
            ((AbstractDialogFragment) dialogFragment).setCustomAnimation(customAnimation);
        }

        // With a non-empty tag an earlier dialog of that tag is removed in the same transaction,
        // so the new one replaces it.
        if (!TextUtils.isEmpty(tag)) {
            Fragment prevFragment = getChildFragmentManager().findFragmentByTag(tag);
            if (prevFragment != null) {
                ft.remove(prevFragment);
            }
        }
        ft.add(dialogFragment, tag);
        // Allowing state loss keeps this from throwing after the state is saved, at the cost of
        // the dialog possibly not being restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void startActivity(Intent intent) {
        // Plain starts from this fragment default to SLIDE_RIGHT_TO_LEFT.
        startActivityWithAnimation(intent, AnimationType.SLIDE_RIGHT_TO_LEFT);
    }

    protected void startActivityWithAnimation(Intent intent, AnimationType animationType) {
        // The cast picks the private overload; a null requestCode means a start without result.
        startActivityWithAnimation(intent, (Integer) null, animationType);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResultWithAnimation(intent, requestCode, AnimationType.SLIDE_RIGHT_TO_LEFT);
    }

    public void startActivityForResultWithAnimation(Intent intent, int requestCode, AnimationType animationType) {
        startActivityWithAnimation(intent, requestCode, animationType);
    }

    /**
     * Shared by every start helper; requestCode null selects startActivity, otherwise
     * startActivityForResult, and animationType picks the window animation.
     */
    private void startActivityWithAnimation(Intent intent, Integer requestCode, AnimationType animationType) {
        boolean isBIEcosystem = false;

        try {
            // Intents without an explicit component, and any lookup failure, leave isBIEcosystem
            // false.
            if (intent.getComponent() != null) {
                // Throws if the target is not a BaseActivity
                Class<?> targetActivity = Class.forName(intent.getComponent().getClassName());
                // asSubclass throws ClassCastException for non-BaseActivity classes, which the
                // catch turns into false.
                isBIEcosystem = targetActivity.asSubclass(BaseActivity.class) != null;
            }
        } catch (Exception e) {
            isBIEcosystem = false;
        }
        // Types other than the two slides and NONE, such as SLIDE_BOTTOM_TO_TOP, start without window options.
        if (animationType != null && animationType != AnimationType.NONE) {
            if (animationType == AnimationType.SLIDE_LEFT_TO_RIGHT) {
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getContext(), R.anim.slide_in_right, R.anim.slide_out_left);

                if (isBIEcosystem) {
                    // The extra goes only to BaseActivity targets so they can read the type under
                    // ANIMATION_TYPE_KEY.
                    intent.putExtra(BaseActivity.ANIMATION_TYPE_KEY, animationType);
                }

                // The options bundle carries the slide animation into either start call.
                if (requestCode == null) {
                    super.startActivity(intent, options.toBundle());
                } else {
                    super.startActivityForResult(intent, requestCode, options.toBundle());
                }
            } else if (animationType == AnimationType.SLIDE_RIGHT_TO_LEFT) {
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getContext(), R.anim.slide_in_left, R.anim.slide_out_right);

                if (isBIEcosystem) {
                    intent.putExtra(BaseActivity.ANIMATION_TYPE_KEY, animationType);
                }

                if (requestCode == null) {
                    super.startActivity(intent, options.toBundle());
                } else {
                    super.startActivityForResult(intent, requestCode, options.toBundle());
                }
            } else {
                // Other types are still passed in the extra so the target activity can apply them
                // itself.
                if (isBIEcosystem) {
                    intent.putExtra(BaseActivity.ANIMATION_TYPE_KEY, animationType);
                }

                if (requestCode == null) {
                    super.startActivity(intent);
                } else {
                    super.startActivityForResult(intent, requestCode);
                }
            }
        } else {
            // NONE or null takes this branch: no window animation,
            // and overridePendingTransition(0, 0) also suppresses the activity's default
            // transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The extra records NONE even when animationType was null.
            if (isBIEcosystem) {
                intent.putExtra(BaseActivity.ANIMATION_TYPE_KEY, AnimationType.NONE);
            }

            if (requestCode == null)
                super.startActivity(intent);
            else
                super.startActivityForResult(intent, requestCode);
            // Runs after the start so the pending transition of this start is replaced by none.
            requireActivity().overridePendingTransition(0, 0);
        }
    }

    protected void showToast(Context context, int strResourceId, int length) {
        // Cancelling the old toast keeps rapid calls from queueing toasts.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, getString(strResourceId), length);
        toast.show();
    }

    protected void showToast(Context context, String message, int length) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, length);
        toast.show();
    }

    /**
     * Override if necessary
     */
    public void scrollToTop() {
    }

    private void refreshData() {
    }

    protected void onSetAsActiveTab() {
    }

    protected void applyColorTheme() {
    }

    protected void onSetAsInactiveTab() {
    }

    /**
     * Value last passed to setActiveTab; false until then.
     */
    public boolean isActiveTab() {
        return activeTab;
    }

    public boolean ignoreScreenTracking() {
        return false;
    }

    protected boolean isUIBlocked() {
        return false;
    }

    // ------------------------------------------------------ ActionTaker

    @Override
    public void performAction(int what) {
    }

    @Override
    public void performAction(int what, Bundle data) {
    }

    @Override
    public void performAction(int what, Parcelable parcel) {

    }

    @Override
    public void performAction(int what, ArrayList<?> data) {

    }

    @Override
    public boolean onBack() {
        return false;
    }

    /**
     * The hook runs on every call, even when the value is unchanged.
     */
    public void setActiveTab(boolean activeTab) {
        this.activeTab = activeTab;
        if (activeTab) {
            onSetAsActiveTab();
        } else {
            onSetAsInactiveTab();
        }
    }
}
