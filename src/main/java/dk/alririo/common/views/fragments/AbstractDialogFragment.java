/*
 * Base dialog fragment for the app's dialogs. It registers with a hosting Controller activity
 * between attach and detach, applies full-screen styling, a no-title window and a background
 * colour, and reports screen appear and disappear events to the application's analytics. On
 * dismiss it notifies an optional DialogListener. Plain startActivity and startActivityForResult
 * calls go through one helper that adds transition animations and, for BaseActivity targets, an
 * animation-type extra. Subclasses change behaviour through the protected hooks for full-screen
 * style, tracking opt-out, screen name, analytics payload and theme.
 */
package dk.alririo.common.views.fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import dk.alririo.bicommon.R;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.analytics.model.AnalyticsEventStructure;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.views.ActionTaker;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.Controller;

import java.util.ArrayList;

public class AbstractDialogFragment extends DialogFragment implements ActionTaker {

    /**
     * Set in onAttach only when the host activity implements Controller, and cleared in onDetach,
     * so it is null outside that window or under a non-Controller host.
     */
    private Controller activityController;
    protected DialogListener dialogListener;
    /**
     * Most recent toast from showToast, kept so the next call can cancel it.
     */
    private Toast toast;
    /**
     * Style resource id for the dialog window's animations; applied in onActivityCreated only when
     * non-null, so it must be set before the dialog reaches that callback.
     */
    private Integer customAnimation;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        if (activity instanceof Controller) {
            setActivityController((Controller) activity);
            // The registration is undone in onDetach, so the controller never keeps a detached
            // fragment.
            getActivityController().registerActionTaker(this);
        }
    }

    public Controller getActivityController() {
        return activityController;
    }

    public void setActivityController(final Controller activityController) {
        this.activityController = activityController;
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
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            // setStyle must run here, before onCreateDialog builds the dialog, for the style to
            // take effect.
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlriRioAppTheme);
        }
        // The screen is tracked unless the subclass opts out, or the class is auto-tracked while
        // auto-tracking is disabled; && binds tighter than ||, so this reads !auto || (auto &&
        // enabled). The same condition guards the disappear event in onDismiss, which keeps appear
        // and disappear events paired.
        if (!ignoreScreenTracking() && (!BaseApplicationController.getInstance().autoTracked(getClass()) || BaseApplicationController.getInstance().autoTracked(getClass()) && BaseApplicationController.getInstance().getTrackingManager().isAutoTrackingEnabled())) {
            AnalyticsEventStructure analyticsEventStructure = getAnalyticsEventParam();
            BaseApplicationController.getInstance().trackEvent(analyticsEventStructure);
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
        // Each replace removes every occurrence, so SettingsDialogFragment becomes SettingsDialog
        // and then Settings.
        return this.getClass().getSimpleName().replace("Fragment", "").replace("Dialog", "");
    }

    protected AnalyticsEventStructure getAnalyticsEventParam() {
        return new AnalyticsEventStructure();
    }

    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature is requested here because requestWindowFeature only works before the
        // dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (customAnimation != null) {
            // Replaces the window's animation style with the id passed to setCustomAnimation.
            getDialog().getWindow().getAttributes().windowAnimations = customAnimation;
        }
    }

    /**
     * Allows full screen styling to be turned off.
     */
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * The four performAction overloads are empty ActionTaker defaults; subclasses override the
     * ones they handle.
     */
    @Override
    public void performAction(int action) {

    }

    @Override
    public void performAction(int action, Bundle bundle) {

    }

    @Override
    public void performAction(int action, Parcelable parcelable) {
    }

    @Override
    public void performAction(int action, ArrayList<?> data) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyTheme();
    }

    protected void applyTheme() {
        // Uses requireView, so applyTheme may only run once the view exists, as it does from
        // onViewCreated.
        requireView().setBackgroundColor(BIColor.generalBackground());
    }

    public void showDialog(DialogFragment dialogFragment) {
        // Shown through the parent fragment manager under the tag "dialog", so it sits beside this
        // dialog rather than inside it.
        dialogFragment.show(getParentFragmentManager(), "dialog");
    }

    protected void showToast(Context context, int resId) {
        showToast(context, getString(resId), Toast.LENGTH_SHORT);
    }

    protected void showToast(Context context, int resId, int length) {
        showToast(context, getString(resId), length);
    }

    protected void showToast(Context context, String message, int length) {
        // Cancelling the previous toast makes rapid calls replace the message instead of queueing
        // several toasts.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, length);
        toast.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!ignoreScreenTracking() && (!BaseApplicationController.getInstance().autoTracked(getClass()) || BaseApplicationController.getInstance().autoTracked(getClass()) && BaseApplicationController.getInstance().getTrackingManager().isAutoTrackingEnabled())) {
            BaseApplicationController.getInstance().trackScreenDidDisappearWithScreenName(getScreenName(), null);
        }
        // The listener is notified after the disappear event is tracked.
        if (dialogListener != null) {
            dialogListener.onDismiss();
        }
    }


    public void setDialogListener(DialogListener listener) {
        this.dialogListener = listener;
    }

    public void setCustomAnimation(Integer customAnimation) {
        this.customAnimation = customAnimation;
    }

    /**
     * This class itself calls only onDismiss; onSave and onCancel are left for subclasses to call
     * through the protected dialogListener field.
     */
    public interface DialogListener {
        void onSave(DialogFragment fragment, Object object);

        void onCancel(DialogFragment fragment);

        void onDismiss();
    }

    @Override
    public void startActivity(final Intent intent) {
        // Plain startActivity calls from this dialog get the right-to-left slide by default.
        startActivityWithAnimation(intent, BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT);
    }

    protected void startActivityWithAnimation(Intent intent, BaseActivity.AnimationType animationType) {
        // A null request code selects the plain-start path of the private overload.
        startActivityWithAnimation(intent, null, animationType);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Result launches get the same default slide as startActivity.
        startActivityForResultWithAnimation(intent, requestCode, BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT);
    }

    public void startActivityForResultWithAnimation(Intent intent, int requestCode, BaseActivity.AnimationType animationType) {
        startActivityWithAnimation(intent, requestCode, animationType);
    }

    /**
     * Shared launcher: a null requestCode means startActivity, otherwise startActivityForResult
     * with that code. Example: startActivityForResult(intent, 7) boxes 7 and reaches the
     * for-result call with the SLIDE_RIGHT_TO_LEFT options bundle.
     */
    private void startActivityWithAnimation(Intent intent, Integer requestCode, BaseActivity.AnimationType animationType) {
        ActivityOptions transitionAnimation;
        boolean baseActivity = false;
        try {
            if (intent.getComponent() != null) {
                // Class.forName loads the target named by an explicit component, and asSubclass
                // throws ClassCastException when it is not a BaseActivity; either failure leaves
                // baseActivity false. Intents without a component are treated the same way.
                Class<?> clazz = Class.forName(intent.getComponent().getClassName());
                clazz.asSubclass(BaseActivity.class);
                baseActivity = true;
            }
        } catch (Exception e) {
            // Target is not a BaseActivity or could not be resolved
        }
        // A null or NONE type suppresses animation on both sides: the intent flag stops the
        // launched activity's entry animation, and overridePendingTransition(0, 0) after the start
        // clears this activity's pending transition.
        if (animationType == null || animationType == BaseActivity.AnimationType.NONE) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            if (baseActivity) {
                // Only BaseActivity targets receive the animation type under ANIMATION_TYPE_KEY,
                // here NONE.
                intent.putExtra(BaseActivity.ANIMATION_TYPE_KEY, BaseActivity.AnimationType.NONE);
            }
            if (requestCode == null) {
                super.startActivity(intent);
            } else {
                super.startActivityForResult(intent, requestCode);
            }
            requireActivity().overridePendingTransition(0, 0);
        } else if (animationType == BaseActivity.AnimationType.SLIDE_LEFT_TO_RIGHT) {
            // Custom animation with slide_in_right for the entering activity and slide_out_left
            // for the leaving one; its bundle is passed with the start call.
            transitionAnimation = ActivityOptions.makeCustomAnimation(getContext(), R.anim.slide_in_right, R.anim.slide_out_left);
            if (baseActivity) {
                intent.putExtra(BaseActivity.ANIMATION_TYPE_KEY, animationType);
            }
            if (requestCode == null) {
                super.startActivity(intent, transitionAnimation.toBundle());
            } else {
                super.startActivityForResult(intent, requestCode, transitionAnimation.toBundle());
            }
        } else if (animationType == BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT) {
            // Same pattern as the branch above, using slide_in_left and slide_out_right.
            transitionAnimation = ActivityOptions.makeCustomAnimation(getContext(), R.anim.slide_in_left, R.anim.slide_out_right);
            if (baseActivity) {
                intent.putExtra(BaseActivity.ANIMATION_TYPE_KEY, animationType);
            }
            if (requestCode == null) {
                super.startActivity(intent, transitionAnimation.toBundle());
            } else {
                super.startActivityForResult(intent, requestCode, transitionAnimation.toBundle());
            }
        } else {
            // Any other animation type starts with no options bundle and no extra, leaving the
            // system's default transition.
            if (requestCode == null) {
                super.startActivity(intent);
            } else {
                super.startActivityForResult(intent, requestCode);
            }
        }
    }
}
