/*
 * Supplies a shared base for the app's activities: lifecycle tracking, locale handling, animated
 * navigation, dialogs and toasts, and a command-style API in which callers pass an operation id to
 * acceptOperation. Most UI work is not done directly; acceptOperation turns the request into a
 * Message for uiHandler, and processUIHandlerMessage later performs it, often by calling
 * showDialog. The lifecycle callbacks keep isSafeToCommitFragment true only between onPostResume
 * and onPause, and showDialog returns null outside that window. Activities started through
 * startActivityWithAnimation receive their animation type as an extra, and finish plays the
 * mirrored animation. Five quick taps on the toolbar open a help menu for error reports.
 */
package dk.alririo.common.views;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.BIActionTaker;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.analytics.model.AnalyticsEventStructure;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.utils.AppConstants;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.utils.DateUtils;
import dk.alririo.common.utils.PlatformUtils;
import dk.alririo.common.views.fragments.AbstractDialogFragment;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.views.handlers.UIHandler;
import dk.alririo.common.widgets.ConfirmationDialog;
import dk.alririo.common.widgets.DeterminateProgressDialog;
import dk.alririo.common.widgets.DialogType;
import dk.alririo.common.widgets.IndeterminateProgressDialog;
import dk.alririo.common.widgets.InfoDialog;
import dk.alririo.common.widgets.NoInternetConnectionDialog;
import dk.alririo.common.widgets.WaitDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract, so only subclasses are instantiated; they are expected to call super in the lifecycle
 * callbacks they override, since the shared flags are kept there.
 */
public abstract class BaseActivity extends AppCompatActivity implements Controller, FiveTapsListener {

    public static final String DATA_KEY = "DATA_KEY";
    public static final String EDIT_TYPE_EXTRA = "editTypeExtra";
    public static final String IS_DELETED = "isDeleted";
    /**
     * Intent extra key only; the field offlineMode below is never read from an intent in this
     * class.
     */
    protected static final String OFFLINE_MODE = "offlineMode";
    public static final String ANIMATION_TYPE_KEY = "ANIMATION_TYPE_KEY";
    private static final String TAG = "BaseActivity";
    protected View progressBar;
    protected View backButton;
    protected boolean offlineMode = false;
    /**
     * Set true by the help dialog's show listener and back to false by its dismiss listener.
     */
    protected boolean errorReportDialogVisible;
    /**
     * Package-private flag, true only from onPostResume until the next onPause, onStop or
     * onDestroy; fragment commits made outside that window can be rejected by the fragment
     * manager.
     */
    boolean isSafeToCommitFragment = false;
    /**
     * Atomic so isInBackground can be read from any thread; set by onPause and onStop and cleared
     * by onStart and onResume.
     */
    private final AtomicBoolean isInBackground = new AtomicBoolean(false);
    /**
     * Last toast shown by showToast, kept so the next call can cancel it instead of queueing
     * behind it.
     */
    private Toast toast;
    /**
     * onStart calls minus onStop calls, floored at zero; reaching zero marks this activity as
     * backgrounded.
     */
    private int sessionDepth = 0;
    /**
     * Animation this activity was started with, read from the ANIMATION_TYPE_KEY extra; finish
     * plays its mirror image.
     */
    private AnimationType startAnimationType;
    /**
     * Locale in effect at the last onStart, compared in onRestart to decide whether to recreate.
     */
    private Locale mCurrentLocale;

    /**
     * Passes itself to the handler, which holds it only weakly; processUIHandlerMessage receives
     * every message it delivers.
     */
    protected final UIHandler uiHandler = new ActivityUIHandler(this);
    /**
     * Action takers that takeAction fans out to, in registration order; an ArrayList, so the same
     * taker registered twice is called twice.
     */
    private final List<BIActionTaker> mDelegate = new ArrayList<BIActionTaker>();
    /**
     * Time the help dialog was last shown, used to ignore clicks in its first second.
     */
    private long reportingAlertStart = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is present only when the starter went through startActivityWithAnimation or
        // startActivityForResultWithAnimation and this class is a BaseActivity; otherwise
        // startAnimationType stays null and finish uses no animation.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(ANIMATION_TYPE_KEY)) {
            startAnimationType = (AnimationType) extras.getSerializable(ANIMATION_TYPE_KEY);
        }
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs in onPostCreate, after the subclass's onCreate has set its content view, so these
        // lookups can find the layout's views; progressBar stays null if the layout has none, and
        // progress messages then only log.
        progressBar = findViewById(R.id.progressBar);
        applyTheme();
        View toolbar = findViewById(R.id.toolbarContainer);
        if (toolbar != null) {
            // Installs the five-tap touch listener that opens the help menu.
            onFiveTaps(toolbar);
        }
        initBackToolbarButton();

        // The condition reduces to "not auto-tracked, or auto-tracking enabled": a class that is
        // auto-tracked while auto-tracking is off is the one case that skips trackEvent.
        if (!BaseApplicationController.getInstance().autoTracked(getClass())
                || (BaseApplicationController.getInstance().autoTracked(getClass())
                && BaseApplicationController.getInstance().getTrackingManager().isAutoTrackingEnabled()
        )
        ) {
            BaseApplicationController.getInstance().trackEvent(getAnalyticsEventParam());
        }
    }

    protected void applyTheme() {
        getWindow().getDecorView().setBackgroundColor(BIColor.generalBackground());
    }

    /**
     * Default event is an empty AnalyticsEventStructure; subclasses override to fill it in before
     * onPostCreate sends it.
     */
    protected AnalyticsEventStructure getAnalyticsEventParam() {
        return new AnalyticsEventStructure();
    }

    protected void initBackToolbarButton() {
        backButton = findViewById(R.id.leftButton);
        // A listener already set by the subclass is kept; only a bare back button gets the default
        // GO_BACK action.
        if (backButton != null && !backButton.hasOnClickListeners()) {
            backButton.setOnClickListener(v -> acceptOperation(GO_BACK));
        }
    }

    /**
     * For a subclass named FooActivity this yields "FooActivity".
     */
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Apply the window color
        BaseApplicationController.getInstance().getCommonApplicationHandler().applyWindowColor(this);
        uiHandler.resume();
        isInBackground.set(false);
        // Cleared here and set only in onPostResume, which runs after onResume, so commits wait
        // until resume has fully finished.
        isSafeToCommitFragment = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isInBackground.set(true);
        uiHandler.pause();
        // From pause onward showDialog returns null and no dialogs are added.
        isSafeToCommitFragment = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        sessionDepth++;
        isSafeToCommitFragment = false;
        isInBackground.set(false);
        // The flag belongs to the application object, so only the first activity to start after
        // the app returns from background runs onStartFromBackground; clearing it stops later
        // activities from repeating the hook.
        if (BaseApplicationController.getInstance().wasInBackground) {
            onStartFromBackground();
            BaseApplicationController.getInstance().wasInBackground = false;
        }
        mCurrentLocale = getResources().getConfiguration().locale;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        String lang = BaseApplicationController.getInstance().getLanguage();
        // Builds the locale from the app's language setting; for example, if "da" was captured in
        // onStart and the setting is now "en", the locales differ and the activity is recreated so
        // attachBaseContext applies the new language.
        Locale locale = new Locale(lang);
        if (!locale.equals(mCurrentLocale)) {
            mCurrentLocale = locale;
            recreate();
        }
    }


    /**
     * Hook for subclasses, called from onStart once per return from background.
     */
    protected void onStartFromBackground() {
        // default do nothing
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Assert app is not safe for fragment transactions
        isSafeToCommitFragment = false;
        // Guards against going negative, so an unmatched onStop cannot push the count below zero.
        if (sessionDepth > 0) {
            sessionDepth--;
        }
        if (sessionDepth == 0) {
            isInBackground.set(true);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        isSafeToCommitFragment = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Remove all pending tasks from UI handler's
        uiHandler.removeCallbacksAndMessages(null);
        // Assert app is not allowed to commit fragments
        isSafeToCommitFragment = false;
    }

    /**
     * Use this to set the text for the title view
     */
    @Override
    public void setTitle(final CharSequence title) {
        // The work is posted to uiHandler rather than run at once; both the custom title field and
        // the support action bar are updated, each only if present.
        uiHandler.post(() -> {
            if (findViewById(R.id.titleField) != null) {
                ((TextView) findViewById(R.id.titleField)).setText(title);
            }
            ActionBar bar = getSupportActionBar();
            if (bar != null) {
                bar.setTitle(title);
            }
        });
    }

    /**
     * Use this to set the text for the title view with a string resource
     */
    @Override
    public void setTitle(final int titleId) {
        // Resolves the resource id to text and reuses the CharSequence version, so both paths post
        // the same update.
        setTitle(getString(titleId));
    }

    @Override
    public void acceptOperation(final int operationId) {
        switch (operationId) {
            case GO_BACK: // perform back button pressed action
                onBackPressed();
                break;
            case HIDE_LOADER: // hide wait dialog
                uiHandler.sendMessage(Message.obtain(null, UIHandler.HIDE_WAIT_DIALOG));
                break;
            case REFRESH_ACTION_TAKER_UI:
                uiHandler.sendMessage(Message.obtain(null, UIHandler.REFRESH_ACTION_TAKER_UI));
                break;
            case HIDE_INDETEREMINATE_PROGRESS: // hide progress view
                uiHandler.sendMessage(Message.obtain(null, UIHandler.HIDE_ACTIVITY_PROGRESS));
                break;
            case SHOW_INDETEREMINATE_PROGRESS: // show progress view
                uiHandler.sendMessage(Message.obtain(null, UIHandler.SHOW_ACTIVITY_PROGRESS));
                break;
            case FINISH:
                finish();
                break;
            case ERROR_REPORT:
                // Item order matters: the click listener below switches on the position, 0 to 3,
                // in this array.
                CharSequence[] items = {"Send error report", "Reload all images", "Clear error log", "Cancel"};

                // Items are set with a null listener and a listener is attached to the list view
                // afterwards, so the dialog is dismissed only by the explicit dismiss call after
                // the switch.
                final AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle("Help")
                        .setItems(items, null)
                        .create();
                dialog.getListView().setOnItemClickListener((parent, view, which, id) -> {
                    long now = System.currentTimeMillis();
                    // Clicks in the first second after showing are dropped; for example, shown at
                    // 5000 ms and tapped at 5600 ms gives 5000 > 4600, so the click is ignored and
                    // the dialog stays open.
                    if (reportingAlertStart > (now - 1000)) {// less than 1 sec since the dialog was shown
                        return;// ignore
                    }
                    switch (which) {
                        case 0:// Send error report
                            // log it
                            Log.e("ErrorReport", "Started @ " + System.currentTimeMillis() + " - " + DateUtils.getInstance().getReportFormatDate(System.currentTimeMillis()));
                            emailReport();
                            break;
                        case 1:// Reload all images
                            // delete image cache
                            new Thread(() -> Glide.get(BaseActivity.this).clearDiskCache()).start();
                            Toast.makeText(getApplicationContext(), "All images will be reloaded on next app startup.", Toast.LENGTH_LONG).show();
                            // log it
                            Log.e("ImageCache", "Cleared @ " + System.currentTimeMillis() + " - " + DateUtils.getInstance().getReportFormatDate(System.currentTimeMillis()));
                            break;
                        case 2:// Clear error logs
                            try {
                                // Runs "logcat -c" to clear the device log buffer; failure to
                                // start the process is only logged.
                                Runtime.getRuntime().exec("logcat -c");
                                Toast.makeText(getApplicationContext(), "Error log cleared.", Toast.LENGTH_LONG).show();
                                // log it
                                Log.e("Logs", "Cleared @ " + System.currentTimeMillis() + " - " + DateUtils.getInstance().getReportFormatDate(System.currentTimeMillis()));
                            } catch (IOException e) {
                                LogsHandler.logException(e);
                            }
                            break;
                        case 3:// Cancel
                            break;
                    }
                    dialog.dismiss();
                });
                // Touches outside do not close the menu, so it ends only through a list item.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnDismissListener(dialog1 -> errorReportDialogVisible = false);
                dialog.setOnShowListener(dialog12 -> {
                    errorReportDialogVisible = true;
                    // Records the show time that the one-second click guard above compares
                    // against.
                    reportingAlertStart = System.currentTimeMillis();
                });
                dialog.show();
                break;
            case SEND_ERROR_REPORT:
                emailReport();
                break;
            case HIDE_KEYBOARD: // close soft keyboard
                uiHandler.sendMessage(Message.obtain(null, UIHandler.HIDE_KEYBOARD));
                break;
        }
    }

    @Override
    public void acceptOperation(final int operationId, final BIActionTaker actionTaker) {
        // Only REFRESH_ACTION_TAKER_UI is handled; the action taker travels as the message object
        // so the handler knows which one to refresh.
        if (operationId == REFRESH_ACTION_TAKER_UI) {
            uiHandler.sendMessage(Message.obtain(null, UIHandler.REFRESH_ACTION_TAKER_UI, actionTaker));
        }
    }

    @Override
    public void acceptOperation(final int operationId, final Bundle bundle) {

    }

    @Override
    public void acceptOperation(final int operationId, final int resId) {
        switch (operationId) {
            case SHOW_TOAST_MESSAGE: // show toast
                // The string resource id rides in arg1; processUIHandlerMessage shows nothing if
                // it is not positive.
                uiHandler.sendMessage(Message.obtain(null, UIHandler.SHOW_TOAST_MESSAGE, resId, 0));
                break;
        }
    }

    @Override
    public void acceptOperation(final int operationId, final int... id) {
        switch (operationId) {
            case SHOW_LOADER: // show wait dialog
                if (id.length > 1) {
                    // For example, acceptOperation(SHOW_LOADER, R.string.empty_message,
                    // R.string.processing_data_message) puts the two ids in arg1 and arg2 of a
                    // SHOW_WAIT_DIALOG message.
                    uiHandler.sendMessage(Message.obtain(null, UIHandler.SHOW_WAIT_DIALOG, id[0], id[1]));
                } else {
                    throw new RuntimeException("You must specificy the errorTitle resource ID and errorMessage resource ID");
                }
                break;
            case HIDE_LOADER: // hide wait dialog
                uiHandler.sendMessage(Message.obtain(null, UIHandler.HIDE_WAIT_DIALOG));
                break;
            case SHOW_INFO_MESSAGE: // show info dialog
                if (id.length > 1) {
                    uiHandler.sendMessage(Message.obtain(null, UIHandler.SHOW_INFO_MESSAGE, id[0], id[1]));
                } else {
                    throw new RuntimeException("You must specificy the errorTitle resource ID");
                }
                break;
            case SHOW_ERROR_DIALOG: // show error dialog
                if (id.length > 1) {
                    uiHandler.sendMessage(Message.obtain(null, UIHandler.SHOW_ERROR_DIALOG, id[0], id[1]));
                } else {
                    throw new RuntimeException("You must specificy the errorTitle resource ID and errorMessage resource ID");
                }
                break;
        }
    }

    @Override
    public void acceptOperation(final int operationId, final Fragment fragment) {
    }

    @Override
    public void acceptOperation(final int operationId, final String... values) {
        switch (operationId) {
            case SHOW_ERROR_DIALOG: // show error dialog
                if (values.length > 1) {
                    // Text goes in a MessageObject while arg1 and arg2 stay 0, which steers
                    // processUIHandlerMessage to its string branch.
                    uiHandler.sendMessage(Message.obtain(null, UIHandler.SHOW_ERROR_DIALOG, new MessageObject(values[0], values[1])));
                } else {
                    throw new RuntimeException("You must specificy the errorTitle resource ID and errorMessage resource ID");
                }
                break;
            case START_SMS_INTENT: // send SMS
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                // values[0] is the phone number, used as the smsto: address; values[1], if present
                // and non-null, pre-fills the message text.
                smsIntent.setData(Uri.parse("smsto:" + values[0]));
                if (values.length > 1 && values[1] != null) {
                    smsIntent.putExtra("sms_body", values[1]);
                }
                smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // Goes through this class's startActivityForResult override, so the default
                    // animation applies; with no app to handle the intent the exception is only
                    // logged.
                    startActivityForResult(smsIntent, 0);
                } catch (final ActivityNotFoundException e) {
                    // log it
                    LogsHandler.logException(e);
                }
                break;
            case START_PHONE_INTENT: // launch phone dialer
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                // Opens the dialer with the number filled in but does not place the call.
                phoneIntent.setData(Uri.parse("tel:" + values[0]));
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    startActivityForResult(phoneIntent, 0);
                } catch (final ActivityNotFoundException e) {
                    // log it
                    LogsHandler.logException(e);
                }
                break;
            case START_URL_INTENT: // open web address
                AppUtils.openWebAddress(this, values[0]);
                break;
            case START_EMAIL_INTENT: // send e-mail
                // values[0] is the recipient address, values[1] the subject and values[2] the
                // body, each extra optional.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + values[0]));
                if (values.length > 1 && values[1] != null) {
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, values[1]);
                }
                if (values.length > 2 && values[2] != null) {
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, values[2]);
                }

                // Wrapped in a chooser titled with the platform's alert title string; unlike the
                // SMS and phone cases there is no ActivityNotFoundException handling here.
                startActivityForResult(Intent.createChooser(intent, getText(android.R.string.dialog_alert_title)), 0);
                break;
        }
    }

    @Override
    public void acceptOperation(final int operationId, final Parcelable... parcelables) {
    }

    @Override
    public void acceptOperation(final int operationId, final Parcelable parcelable) {
    }

    @Override
    public void acceptOperation(final int operationId, final Parcelable parcelable, final String tag) {
    }

    @Override
    public void acceptOperation(final int operationId, final Parcelable parcelable, final boolean performsFragmentTransaction) {
    }

    @Override
    public void acceptOperationWithLongParams(final int operationId, final long... values) {
        // Not in use on common
    }

    @Override
    public void acceptOperation(int operationId, long... values) {
        // Not in use on common
    }

    @Override
    public void acceptOperation(int operationId, ArrayList<Parcelable> values) {
    }

    @Override
    public void acceptOperation(int operationId, ArrayList<Parcelable> values, String tag) {
    }

    /**
     * Processes a UI thread message
     *
     * @param msg UI thread message
     */
    protected boolean processUIHandlerMessage(Message msg) {
        switch (msg.what) {
            case UIHandler.HIDE_KEYBOARD: // close soft keyboard
                PlatformUtils.hideKeyboard(this);
                break;
            case UIHandler.SHOW_TRANSPARENT_WAIT_DIALOG: // show wait dialog
                // Resource ids of 0 mean absent, so the dialog is shown only when both title and
                // message ids are positive.
                if (msg.arg1 > 0 && msg.arg2 > 0) {
                    showDialog(DialogType.WAIT, msg.arg1, msg.arg2);
                }
                break;
            case UIHandler.HIDE_WAIT_DIALOG: // hide wait dialog
                // Removes every fragment tagged as the WAIT dialog, whichever message showed it.
                hideDialog();
                break;
            case UIHandler.SHOW_ACTIVITY_PROGRESS:  // show progress view
                if (progressBar == null) {
                    LogsHandler.logDevMessage(TAG, "You must init the progressBar in your activity");
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
                break;
            case UIHandler.HIDE_ACTIVITY_PROGRESS:  // hide progress view
                if (progressBar == null) {
                    LogsHandler.logDevMessage(TAG, "You must init the progressBar in your activity");
                } else {
                    // INVISIBLE rather than GONE, so the progress bar keeps its space in the
                    // layout.
                    progressBar.setVisibility(View.INVISIBLE);
                }
                break;
            case UIHandler.SHOW_WAIT_DIALOG: // show wait dialog
                showDialog(DialogType.WAIT, msg.arg1, msg.arg2);
                break;
            case UIHandler.DIABLE_UI:
                disableUI();
                break;
            case UIHandler.ENABLE_UI: // enable UI
                enableUI();
                break;
            case UIHandler.SHOW_INFO_MESSAGE:  // show info dialog
                if (msg.arg1 > 0 && msg.arg2 > 0) {
                    showDialog(DialogType.INFO, msg.arg1, msg.arg2);
                }
                break;
            case UIHandler.SHOW_ERROR_DIALOG:   // show error dialog
                int errorTitle = msg.arg1;
                int errorMessage = msg.arg2;
                // Resource ids win when both are positive; otherwise a MessageObject from the
                // String variant of acceptOperation is used, and if neither applies nothing is
                // shown.
                if (errorTitle > 0 && errorMessage > 0) {
                    showDialog(DialogType.INFO_ERROR, errorTitle, errorMessage);
                } else if (msg.obj instanceof MessageObject) {
                    showDialog(DialogType.INFO_ERROR, ((MessageObject) msg.obj).title, ((MessageObject) msg.obj).message);
                }
                break;
            case UIHandler.SHOW_TOAST_MESSAGE:   // show toast
                int toastResourceId = msg.arg1;
                if (toastResourceId > 0) {
                    Toast.makeText(getBaseContext(), toastResourceId, Toast.LENGTH_LONG).show();
                }
                break;
            case UIHandler.SESSION_EXPIRED: // show session expired dialog
                // showDialog returns null when fragment commits are not allowed; in that case the
                // user is sent to the login screen at once instead of after dismissing the dialog.
                InfoDialog dialog = (InfoDialog) showDialog(DialogType.INFO, R.string.general_error, R.string.session_expired);
                if (dialog != null) {
                    // The listener can be attached here because showDialog executes pending
                    // transactions before returning the dialog.
                    dialog.setDialogListener(() -> BaseApplicationController.getInstance().goToLoginScreen(this));
                } else {
                    BaseApplicationController.getInstance().goToLoginScreen(this);
                }
                break;
            case UIHandler.NEW_PASSWORD_SET: // new password was set
                newPasswordSet();
                break;
            case UIHandler.ADVANCE_TO_NEXT_ACTIVITY: // advance to next activity
                advanceToNextActivity();
                break;
            case UIHandler.CHANGE_PASSWORD:
                // Re-enters the no-argument acceptOperation; the base switch has no case for this
                // id, so the effect comes from a subclass override.
                acceptOperation(AUTO_GENERATED_PASSWORD);
                break;
            case UIHandler.POP_UP_BACKSTACK:
                // Asynchronous pop of the top back-stack entry of the support fragment manager.
                getSupportFragmentManager().popBackStack();
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Hooks below are empty here and run only in response to their handler messages; subclasses
     * override the ones they need.
     */
    protected void newPasswordSet() {
        //do nothing, be overriden
    }

    protected void advanceToNextActivity() {
        // Default do nothing
    }

    protected void disableUI() {
        // Default do nothing
    }

    protected void enableUI() {
        // Default do nothing
    }

    @Override
    public void registerActionTaker(final BIActionTaker actionTaker) {
        // Duplicates are allowed; remove below drops only the first matching entry.
        mDelegate.add(actionTaker);
    }


    @Override
    public void unregisterActionTaker(final BIActionTaker actionTaker) {
        mDelegate.remove(actionTaker);
    }

    /**
     * Method used by all childs to take an action
     *
     * @param actionId Action id
     */
    protected void takeAction(final int actionId) {
        // Every registered taker gets the action in registration order, and iterating the list
        // means a taker must not register or unregister others during performAction.
        for (final BIActionTaker actionTaker : mDelegate) {
            actionTaker.performAction(actionId);
        }
    }

    /**
     * Method used by all childs to take an action
     *
     * @param actionId Action id
     */
    protected void takeAction(final int actionId, @SuppressWarnings("rawtypes") final ArrayList namedItems) {
        for (final BIActionTaker actionTaker : mDelegate) {
            actionTaker.performAction(actionId, namedItems);
        }
    }

    /**
     * Method used by all childs to take an action
     *
     * @param actionId Action id
     */
    protected void takeAction(final int actionId, final Parcelable namedItem) {
        for (final BIActionTaker actionTaker : mDelegate) {
            actionTaker.performAction(actionId, namedItem);
        }
    }

    /**
     * Method used by all childs to take an action
     *
     * @param actionId Action id
     */
    protected void takeAction(final int actionId, final Bundle extras) {
        for (final BIActionTaker actionTaker : mDelegate) {
            actionTaker.performAction(actionId, extras);
        }
    }

    @Override
    public boolean isInBackground() {
        return isInBackground.get();
    }

    /**
     * Callers can check this before switchToFragment, whose plain commit is rejected once state is
     * saved.
     */
    public boolean isSafeToCommitFragment() {
        return isSafeToCommitFragment;
    }

    /**
     * The Boolean is unboxed and the enum switched on, so neither may be null; types other than
     * the two slide variants get no custom animation.
     */
    public void switchToFragment(final Fragment fragment, final String tag, Boolean isToAddCurrentToBackstack, AnimationType type) {
        Fragment currentFragment = getCurrentFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        switch (type) {
            case SLIDE_LEFT_TO_RIGHT:
                transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case SLIDE_RIGHT_TO_LEFT:
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }

        // Replaces when the container already holds a fragment, otherwise adds, so the first
        // switch into an empty container works the same way.
        if (currentFragment != null) {
            transaction.replace(R.id.fragmentContainer, fragment);
        } else {
            transaction.add(R.id.fragmentContainer, fragment);
        }
        if (isToAddCurrentToBackstack) {
            // The tag names the back-stack entry; without it Back would not return to the previous
            // fragment.
            transaction.addToBackStack(tag);
        }

        transaction.commit();
    }

    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    protected void clearBackstack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Pops up to and including the oldest entry, which empties the whole back stack
            // synchronously.
            int entryId = getSupportFragmentManager().getBackStackEntryAt(0).getId();
            getSupportFragmentManager().popBackStackImmediate(entryId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Every plain startActivity call, including from the error report, goes through the
        // animated path with the app default.
        startActivityWithAnimation(intent, AppConstants.DEFAULT_ACTIVITY_ANIMATION);
    }

    public void startActivityWithAnimation(Intent intent, AnimationType type) {
        Boolean isBaseActivty = false;
        try {
            // Succeeds only when the intent names a component whose class is a BaseActivity
            // subclass; a missing component, unknown class or other class throws, and the flag
            // stays false.
            Class.forName(intent.getComponent().getClassName()).asSubclass(BaseActivity.class);
            isBaseActivty = true;
        } catch (Exception e) {
            // no component or not a BaseActivity
        }

        if (type == null || type == AnimationType.NONE) {
            // Disables the system transition and also zeroes the pending transition after
            // starting, so no animation plays.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            if (isBaseActivty) {
                // Only BaseActivity targets get the extra, since only they read it in onCreate and
                // use it in finish.
                intent.putExtra(BaseActivity.ANIMATION_TYPE_KEY, AnimationType.NONE);
            }
            super.startActivity(intent);
            overridePendingTransition(0, 0);
            return;
        }
        if (type == AnimationType.SLIDE_LEFT_TO_RIGHT) {
            // SLIDE_LEFT_TO_RIGHT enters with slide_in_right and exits with slide_out_left; finish
            // later plays the reverse pair.
            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
            if (isBaseActivty) {
                intent.putExtra(BaseActivity.ANIMATION_TYPE_KEY, type);
            }
            super.startActivity(intent, options.toBundle());
        } else if (type == AnimationType.SLIDE_RIGHT_TO_LEFT) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_left, R.anim.slide_out_right);
            if (isBaseActivty) {
                intent.putExtra(BaseActivity.ANIMATION_TYPE_KEY, type);
            }
            super.startActivity(intent, options.toBundle());
        } else {
            // Other types, such as SLIDE_BOTTOM_TO_TOP, start with no options and no extra, so the
            // started activity's finish uses no animation.
            super.startActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityForResultWithAnimation(intent, requestCode, AppConstants.DEFAULT_ACTIVITY_ANIMATION);
    }

    /**
     * Same decision as startActivityWithAnimation, applied to the for-result call with the request
     * code passed through.
     */
    public void startActivityForResultWithAnimation(Intent intent, int requestCode, AnimationType type) {
        Boolean isBaseActivty = false;
        try {
            Class.forName(intent.getComponent().getClassName()).asSubclass(BaseActivity.class);
            isBaseActivty = true;
        } catch (Exception e) {
            // no component or not a BaseActivity
        }

        if (type == null || type == AnimationType.NONE) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            if (isBaseActivty) {
                intent.putExtra(BaseActivity.ANIMATION_TYPE_KEY, AnimationType.NONE);
            }
            super.startActivityForResult(intent, requestCode);
            overridePendingTransition(0, 0);
            return;
        }
        if (type == AnimationType.SLIDE_LEFT_TO_RIGHT) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_right, R.anim.slide_out_left);
            if (isBaseActivty) {
                intent.putExtra(BaseActivity.ANIMATION_TYPE_KEY, type);
            }
            super.startActivityForResult(intent, requestCode, options.toBundle());
        } else if (type == AnimationType.SLIDE_RIGHT_TO_LEFT) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.slide_in_left, R.anim.slide_out_right);
            if (isBaseActivty) {
                intent.putExtra(BaseActivity.ANIMATION_TYPE_KEY, type);
            }
            super.startActivityForResult(intent, requestCode, options.toBundle());
        } else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void finish() {
        // Mirrors the start animation; for example, started with SLIDE_RIGHT_TO_LEFT gives
        // SLIDE_LEFT_TO_RIGHT, so it leaves with slide_in_right and slide_out_left; no recorded
        // type means no animation.
        AnimationType type = AnimationType.NONE;
        if (startAnimationType != null) {
            if (startAnimationType == AnimationType.SLIDE_RIGHT_TO_LEFT) {
                type = AnimationType.SLIDE_LEFT_TO_RIGHT;
            } else if (startAnimationType == AnimationType.SLIDE_LEFT_TO_RIGHT) {
                type = AnimationType.SLIDE_RIGHT_TO_LEFT;
            }
        }
        finish(type);
    }

    public void finish(AnimationType type) {
        // The transition override must follow finish, so the activity is finished first; a null
        // type keeps the platform default transition.
        super.finish();
        if (type == null) {
            return;
        }
        if (type == AnimationType.NONE) {
            overridePendingTransition(0, 0);
        } else if (type == AnimationType.SLIDE_LEFT_TO_RIGHT) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else if (type == AnimationType.SLIDE_RIGHT_TO_LEFT) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    public void showToast(final int messageId, final int duration) {
        // Cancelling the previous toast makes rapid calls replace the message instead of queueing
        // them.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseActivity.this, getString(messageId), duration);
        toast.show();
    }

    public void showToast(final String message, final int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(BaseActivity.this, message, duration);
        toast.show();
    }

    public void showDialog(DialogFragment dialog) {
        // An empty tag means no existing fragment is looked up or removed.
        showDialog(dialog, "");
    }

    public void showDialog(DialogFragment dialog, String tag) {
        showDialog(dialog, tag, AppConstants.DEFAULT_DIALOG_ANIMATION);
    }

    public void showDialog(DialogFragment dialog, AnimationType type) {
        showDialog(dialog, "", type);
    }

    public void showDialog(DialogFragment dialog, String tag, AnimationType type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Integer animId = null;
        // Only AbstractDialogFragment accepts a custom animation; an unmatched type, NONE
        // included, passes null.
        if (dialog instanceof AbstractDialogFragment) {
            if (type == AnimationType.SLIDE_LEFT_TO_RIGHT) {
                animId = R.style.DialogAnimationSlideLeftToRight;
            } else if (type == AnimationType.SLIDE_RIGHT_TO_LEFT) {
                animId = R.style.DialogAnimationSlideRightToLeft;
            } else if (type == AnimationType.SLIDE_BOTTOM_TO_TOP) {
                animId = R.style.DialogAnimationSlideBottomToTop;
            }
            ((AbstractDialogFragment) dialog).setCustomAnimation(animId);
        }

        // Removing the old fragment in the same transaction prevents two dialogs with the same
        // tag.
        if (!TextUtils.isEmpty(tag)) {
            Fragment existingFragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (existingFragment != null) {
                transaction.remove(existingFragment);
            }
        }

        transaction.add(dialog, tag);
        // Commits even after state is saved, so this variant, unlike the DialogType ones, ignores
        // isSafeToCommitFragment.
        transaction.commitAllowingStateLoss();
    }

    public UIHandler getUiHandler() {
        return uiHandler;
    }

    public DialogFragment showDialog(final DialogType type, final int titleId, final int messageId) throws Resources.NotFoundException {
        // Throws Resources.NotFoundException for unknown ids
        getResources().getString(titleId);
        getResources().getString(messageId);
        // The yes/no button labels only matter for CONFIRMATION; the other types ignore them.
        return showDialog(type, getString(titleId), getString(messageId), R.string.btn_title_yes, R.string.btn_title_no);
    }

    private void hideDialog() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DialogType.WAIT.name());
        // Loops because several WAIT fragments can share the tag; executing pending transactions
        // makes each removal visible to the next lookup, without which the same fragment would be
        // found again and the loop would never end.
        while (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
            fragment = getSupportFragmentManager().findFragmentByTag(DialogType.WAIT.name());
        }
    }

    public DialogFragment showDialog(final DialogType type, final String title, final String message, final int positiveBtnTextId, final int negativeBtnTextId) {
        return showDialog(type, 0, title, message, positiveBtnTextId, negativeBtnTextId);
    }

    public DialogFragment showDialog(final DialogType type, final String title, final String message) {
        return showDialog(type, 0, title, message, R.string.btn_title_yes, R.string.btn_title_no);
    }

    /**
     * Returns null without showing anything when fragment commits are not allowed; dialogId is not
     * used in this method.
     */
    public DialogFragment showDialog(final DialogType type, int dialogId, final String title, final String message, final int positiveBtnTextId, final int negativeBtnTextId) {
        if (!isSafeToCommitFragment) {
            return null;
        }
        DialogFragment dialogFragment = null;
        // Show dialog
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments are tagged by dialog type, so at most one dialog per type is kept and a new
        // one replaces the old.
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(type.name());
        if (dialog != null) {
            transaction.remove(dialog);
        }
        switch (type) {
            case CONFIRMATION:
                dialogFragment = ConfirmationDialog.newInstance(title, message, getString(positiveBtnTextId), getString(negativeBtnTextId));
                // DialogFragment.show adds the fragment to the transaction and commits it,
                // including the removal above.
                dialogFragment.show(transaction, type.name());
                break;

            case WAIT:
                dialogFragment = WaitDialog.newInstance(title, message);
                dialogFragment.show(transaction, type.name());
                break;

            case INFO:
                dialogFragment = InfoDialog.newInstance(title, message, getResources().getString(R.string.btn_title_ok));
                dialogFragment.show(transaction, type.name());
                break;

            case INFO_ERROR:
                dialogFragment = InfoDialog.newInstance(title, message, getResources().getString(R.string.btn_title_ok));
                dialogFragment.show(transaction, type.name());
                break;

            case MEDIA_VIEWER_NOT_FOUND:
                dialogFragment = InfoDialog.newInstance(title, message, getResources().getString(R.string.btn_title_ok));
                dialogFragment.show(transaction, type.toString());
                break;

            case NO_INTERNET:
                dialogFragment = NoInternetConnectionDialog.newInstance();
                dialogFragment.show(transaction, type.toString());
                break;

            case INDETERMINATE:
                dialogFragment = IndeterminateProgressDialog.newInstance(R.string.empty_message);
                dialogFragment.show(transaction, type.toString());
                break;
            case PROGRESS:
                dialogFragment = DeterminateProgressDialog.newInstance(R.string.empty_message);
                dialogFragment.show(transaction, type.toString());
                break;
        }
        if (isSafeToCommitFragment) {
            // Executing pending transactions attaches the dialog before returning, so callers can
            // configure it at once.
            getSupportFragmentManager().executePendingTransactions();
        }
        return dialogFragment;
    }

    /**
     * SLIDE_BOTTOM_TO_TOP has a dialog animation only; activity starts and finish treat it like no
     * animation.
     */
    public enum AnimationType {
        SLIDE_LEFT_TO_RIGHT,
        SLIDE_RIGHT_TO_LEFT,
        SLIDE_BOTTOM_TO_TOP,
        NONE
    }

    /**
     * Carries literal title and message text for SHOW_ERROR_DIALOG; fields are private but
     * readable from the enclosing class.
     */
    public static class MessageObject {
        private final String title;
        private final String message;

        public MessageObject(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }

    /**
     * Holds the activity through a WeakReference so queued messages do not keep a destroyed
     * activity reachable.
     */
    private static class ActivityUIHandler extends UIHandler {
        private final WeakReference<BaseActivity> activityWeakReference;

        public ActivityUIHandler(BaseActivity activity) {
            activityWeakReference = new WeakReference<BaseActivity>(activity);
        }

        @Override
        protected void processMessage(Message msg) {
            // The handled/unhandled result of processUIHandlerMessage is dropped here.
            activityWeakReference.get().processUIHandlerMessage(msg);
        }

        @Override
        protected boolean storeMessage(Message msg) {
            // Answers true for every message, whatever its what code.
            return true;
        }

    }

    @Override
    public void onFiveTaps(View pView) {
        // The listener returns true for every event, so it consumes all touches on the view; the
        // counter state lives in this anonymous listener, one per view.
        pView.setOnTouchListener(new View.OnTouchListener() {
            final Handler handler = new Handler();

            int numberOfTaps = 0;
            long lastTapTimeMs = 0;
            long touchDownMs = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownMs = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        handler.removeCallbacksAndMessages(null);
                        // A press held longer than the tap timeout is not a tap and resets the
                        // count.
                        if ((System.currentTimeMillis() - touchDownMs) > ViewConfiguration.getTapTimeout()) {
                            //it was not a tap
                            numberOfTaps = 0;
                            lastTapTimeMs = 0;
                        }
                        // A tap within the double-tap timeout of the previous one extends the run;
                        // a slower tap starts a new run at 1.
                        if (numberOfTaps > 0
                                && (System.currentTimeMillis() - lastTapTimeMs) < ViewConfiguration.getDoubleTapTimeout()) {
                            numberOfTaps++;
                        } else {
                            numberOfTaps = 1;
                        }
                        lastTapTimeMs = System.currentTimeMillis();
                        // Fires only on the fifth tap of a run; a sixth quick tap counts 6 and
                        // does nothing, so the menu opens once per run.
                        if (numberOfTaps == 5) {
                            acceptOperation(ERROR_REPORT);
                        }
                        break;
                }
                return true;
            }
        });
    }

    private void emailReport() {
        // The show and hide messages are queued in order on uiHandler, so the wait dialog is
        // processed and then removed after the intent is built.
        acceptOperation(SHOW_LOADER, R.string.empty_message, R.string.processing_data_message);
        Intent reportIntent = BaseApplicationController.getInstance().getReportIntent();
        acceptOperation(HIDE_LOADER);
        // Goes through the startActivity override, so the chooser opens with the default
        // animation.
        startActivity(Intent.createChooser(reportIntent, "Email:"));
    }


    @Override
    protected void attachBaseContext(Context base) {
        // The base context is swapped for one carrying the app's language before anything reads
        // resources.
        super.attachBaseContext(updateBaseContextLocale(base));
    }


    public Context updateBaseContextLocale(Context context) {
        String lang = BaseApplicationController.getInstance().getLanguage();
        Locale locale = new Locale(lang);
        // Also changes the process-wide default locale.
        Locale.setDefault(locale);
        // The check is strictly greater than 24, so API 24 itself takes the legacy helper.
        if (Build.VERSION.SDK_INT > 24) {
            return AppUtils.updateResourcesLocale(context, locale);
        } else {
            return AppUtils.updateResourcesLocaleLegacy(context, locale);
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Copies the base context's configuration, which carries the app locale, while keeping
            // the incoming uiMode such as night mode.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onBackPressed() {
        // The current fragment gets the first chance to consume back when it is a BaseFragment.
        Fragment fragment = getCurrentFragment();
        // The current fragment gets the back press first when it is a BaseFragment; only a false
        // answer lets the activity handle it.
        if (fragment instanceof BaseFragment && ((BaseFragment) fragment).onBack()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Default answers false; subclasses override to change it.
     */
    public boolean ignoreScreenTracking() {
        return false;
    }

    public boolean isClientUpdateDialogActive() {
        return false;
    }

    public void nextAfterClientVersionCheck() {
        //Default - do nothing
    }
}
