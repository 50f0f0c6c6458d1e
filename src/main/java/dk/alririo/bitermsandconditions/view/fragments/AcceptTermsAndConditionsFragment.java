/*
 * Screen fragment that loads the terms text, shows it as HTML, and sends the user's acceptance.
 * onCreate reads an optional user id and fetches the theme manager from the application's terms
 * handler. onCreateView binds the views and hides the form. onViewCreated reads the login state,
 * wires the accept button, applies the theme and starts loading. Every outcome is reported to the
 * host through getActivityController().acceptOperation: accepted, error dialog, progress shown or
 * hidden, finish. Both subscribers are kept in fields so a repeat call or onDestroy can dispose
 * them, and every callback first checks isDisposed.
 */
package dk.alririo.bitermsandconditions.view.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dk.alririo.bitermsandconditions.ITermsAndConditionsApplication;
import dk.alririo.bitermsandconditions.R;
import dk.alririo.bitermsandconditions.TermsAndConditionsApplicationHandler;
import dk.alririo.bitermsandconditions.data.preferences.BITermsAndConditionsUserPreferences;
import dk.alririo.bitermsandconditions.data.tasks.AcceptTermsAndConditionsTask;
import dk.alririo.bitermsandconditions.data.tasks.GetTermsAndConditionsTask;
import dk.alririo.bitermsandconditions.services.model.TermsAndConditionsTextDTO;
import dk.alririo.bitermsandconditions.services.model.UserAcceptTermsAndConditionsRequest;
import dk.alririo.bitermsandconditions.view.themes.BITermsAndConditionsThemeManager;
import dk.alririo.bitermsandconditions.view.themes.IAcceptTermsAndConditionsFragmentUI;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.preferences.BICoreUserPreferences;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.WebViewUtils;
import dk.alririo.common.views.Controller;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.widgets.ChromeTabWebClient;
import dk.alririo.common.widgets.blocks.CheckBoxButtonComponent;

public class AcceptTermsAndConditionsFragment extends BaseFragment implements View.OnClickListener, IAcceptTermsAndConditionsFragmentUI {

    /**
     * Argument key for the user id; when the key is absent, onCreate leaves userId at -1.
     */
    public static final String USERID_KEY = "userid_key";
    protected BITermsAndConditionsThemeManager themeManager;
    protected TermsAndConditionsApplicationHandler termsAndConditionsApplicationHandler;
    TextView titleField;
    CheckBoxButtonComponent checkBoxButtonComponent;
    WebView webView;
    ImageView logoImageView;
    View mainLayout;
    View leftButton;
    View splash_layout;
    View formGroup;
    private DefaultSingleSubscriber<Boolean> acceptTermsSubscriber;
    private DefaultSingleSubscriber<TermsAndConditionsTextDTO> getTermsSubscriber;
    /**
     * -1 means no user was passed in, in which case acceptTermsAndConditions sends the current
     * user's id instead.
     */
    private long userId = -1;
    /**
     * Set only by onTermsAndConditionsLoaded; while it is null, acceptTermsAndConditions does
     * nothing.
     */
    private TermsAndConditionsTextDTO termsAndConditionsTextDTO;
    /**
     * Read in onViewCreated and handed to both tasks, so it must be set before either task is
     * built.
     */
    private boolean userLoggedIn;
    /**
     * Both tasks are created on first use and then reused, with their inputs replaced on each
     * later call.
     */
    private AcceptTermsAndConditionsTask acceptTermsAndConditionsTask;
    private GetTermsAndConditionsTask getTermsAndConditionsTask;

    public AcceptTermsAndConditionsFragment() {
    }

    /**
     * Stores an empty Bundle, so onCreate finds no user id and userId stays -1.
     */
    public static AcceptTermsAndConditionsFragment newInstance() {
        AcceptTermsAndConditionsFragment fragment = new AcceptTermsAndConditionsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstance(long userId) {
        AcceptTermsAndConditionsFragment fragment = new AcceptTermsAndConditionsFragment();
        Bundle args = new Bundle();
        args.putLong(USERID_KEY, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers a fragment built with the public constructor and no setArguments call; userId
        // then stays -1.
        if (getArguments() != null) {
            userId = getArguments().getLong(USERID_KEY, -1);
        }

        // The cast needs the running BmpApplication to implement ITermsAndConditionsApplication,
        // or it throws ClassCastException.
        this.termsAndConditionsApplicationHandler = ((ITermsAndConditionsApplication) BmpApplication.getInstance()).getTermsAndConditionsApplicationHandler();
        this.themeManager = termsAndConditionsApplicationHandler.getBITermsAndConditionsThemeManager();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.biterms_accept_terms_and_conditions_fragment, container, false);

        rootView.setBackgroundColor(BIColor.contentBackground());

        this.mainLayout = rootView;
        this.leftButton = rootView.findViewById(R.id.leftButton);
        this.titleField = rootView.findViewById(R.id.titleField);
        this.checkBoxButtonComponent = rootView.findViewById(R.id.acceptLegalTermsCheck);
        this.webView = rootView.findViewById(R.id.webView);
        this.logoImageView = rootView.findViewById(R.id.logoImageView);
        this.splash_layout = rootView.findViewById(R.id.splash_layout);
        this.formGroup = rootView.findViewById(R.id.formGroup);

        leftButton.setOnClickListener(this);

        this.titleField.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(this.titleField, BIFont.H3);
        this.titleField.setTypeface(null, Typeface.BOLD);
        this.titleField.setText(R.string.settings_terms_and_conditions_navigation_title);

        // INVISIBLE keeps the form's layout space while the text loads; onTermsAndConditionsLoaded
        // later makes it VISIBLE or GONE.
        this.formGroup.setVisibility(View.INVISIBLE);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read here, before getTermsAndConditions, because the task is built with this value.
        userLoggedIn = BICoreUserPreferences.getInstance().getIsLoggedIn(getContext());

        // Passes a method reference, so presses on this component go straight to
        // acceptTermsAndConditions without going through onClick.
        checkBoxButtonComponent.setButtonListener(this::acceptTermsAndConditions);

        applyColorTheme();
        // Loading starts only after the theme is applied, so the form is already styled when it
        // becomes visible.
        getTermsAndConditions();
    }

    @Override
    protected void applyColorTheme() {
        super.applyColorTheme();

        themeManager.applyTheme(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing makes any late callback return at its isDisposed check instead of touching
        // views or the activity controller after destruction.
        if (getTermsSubscriber != null) {
            getTermsSubscriber.dispose();
        }
        if (acceptTermsSubscriber != null) {
            acceptTermsSubscriber.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Only leftButton gets this listener in onCreateView.
        if (viewId == R.id.leftButton) {
            // 40: cancel fragment
            getActivityController().acceptOperation(Controller.FINISH);
        } else if (viewId == R.id.acceptLegalTermsCheck) {
            trackAnalyticsTermsAccepted();
            acceptTermsAndConditions();
        }
    }

    @Override
    public View getMainLayout() {
        return mainLayout;
    }

    @Override
    public TextView getTitleField() {
        return titleField;
    }

    @Override
    public View getCancelButton() {
        return leftButton;
    }

    @Override
    public View getAcceptLegalTermsCheck() {
        return null;
    }

    protected void getTermsAndConditions() {
        if(getTermsAndConditionsTask == null) {
            // First call: the task is built with the current login state and user id.
            getTermsAndConditionsTask = new GetTermsAndConditionsTask(userLoggedIn, userId);
        } else {
            // On a repeat call the task is updated with the current userLoggedIn field.
            getTermsAndConditionsTask.setUserLoggedIn(userLoggedIn);
            getTermsAndConditionsTask.setUserId(userId);
            // Disposes the earlier subscriber before replacing it, so a result still in flight
            // from the previous run is dropped.
            getTermsSubscriber.dispose();
        }
        getTermsAndConditionsTask.execute(getTermsSubscriber = new DefaultSingleSubscriber<TermsAndConditionsTextDTO>() {
            @Override
            public void onSuccess(TermsAndConditionsTextDTO termsAndConditionsTextDTO) {
                if (isDisposed()) {
                    return;
                }

                onTermsAndConditionsLoaded(termsAndConditionsTextDTO);
            }

            @Override
            public void onError(Throwable throwable) {
                if (isDisposed()) {
                    return;
                }

                super.onError(throwable);

                // Hides the progress indicator before reporting, so the host is not left showing
                // it.
                AcceptTermsAndConditionsFragment.this.hideLoadingListData();

                // 102: terms accepted, 30: show alert message
                if (BITermsAndConditionsUserPreferences.getInstance().getTermsAccepted()) {
                    getActivityController().acceptOperation(Controller.LEGAL_TERMS_ACCEPTED);
                } else {
                    getActivityController().acceptOperation(Controller.SHOW_ERROR_DIALOG, new int[]{R.string.settings_terms_and_conditions_alert_title_failed_to_accept_terms, R.string.settings_terms_and_conditions_alert_message_failed_to_accept_terms});
                }
            }
        });
    }

    private void onTermsAndConditionsLoaded(TermsAndConditionsTextDTO termsAndConditionsTextDTO) {
        this.termsAndConditionsTextDTO = termsAndConditionsTextDTO;

        // A null result shows the splash layout and removes the form; otherwise the text is
        // rendered in the WebView.
        if (this.termsAndConditionsTextDTO != null) {
            splash_layout.setVisibility(View.GONE);
            formGroup.setVisibility(View.VISIBLE);

            webView.setWebViewClient(new ChromeTabWebClient());

            webView.getSettings();

            webView.setBackgroundColor(Color.TRANSPARENT);
            // Wraps the raw terms HTML with the app's font at size 14 before loading.
            String htmlStringWithFontAndSize = WebViewUtils.getHtmlWithFontAndSize(termsAndConditionsTextDTO.getText(), 14);
            // The asset base URL lets relative references in the HTML resolve against the app's
            // assets folder; no history URL is kept.
            webView.loadDataWithBaseURL("file:///android_asset/", htmlStringWithFontAndSize, "text/html", "UTF-8", null);
        } else {
            splash_layout.setVisibility(View.VISIBLE);
            formGroup.setVisibility(View.GONE);
        }

        hideLoadingListData();

        // The stored acceptance flag is checked after display, so a user who has already accepted
        // is passed on at once even when the text loaded. The error dialog appears only when
        // nothing is accepted and nothing loaded.
        if (BITermsAndConditionsUserPreferences.getInstance().getTermsAccepted()) {
            getActivityController().acceptOperation(Controller.LEGAL_TERMS_ACCEPTED);
        } else {
            if (termsAndConditionsTextDTO == null) {
                getActivityController().acceptOperation(Controller.SHOW_ERROR_DIALOG, new int[]{R.string.settings_terms_and_conditions_alert_title_failed_to_accept_terms, R.string.settings_terms_and_conditions_alert_message_failed_to_accept_terms});
            }
        }
    }

    protected void acceptTermsAndConditions() {
        // Without loaded terms, nothing happens, and no progress indicator is shown.
        if (termsAndConditionsTextDTO == null)
            return;
        // The progress indicator shown here is hidden again in the success or error handler.
        showLoadingListData();
        final UserAcceptTermsAndConditionsRequest userAcceptTermsAndConditionsRequest = new UserAcceptTermsAndConditionsRequest();

        userAcceptTermsAndConditionsRequest.setAccept(true);
        // Example: with userId -1, the current user's id from BaseApplicationController is sent;
        // with userId 42, 42 is sent.
        userAcceptTermsAndConditionsRequest.setAcceptedBy((userId == -1) ? BaseApplicationController.getInstance().getCurrentUserId() : userId);
        // Version, language and default flag come from the loaded terms, so the acceptance matches
        // the text on screen.
        userAcceptTermsAndConditionsRequest.setDefaultTerms(termsAndConditionsTextDTO.isDefaultTerms());
        userAcceptTermsAndConditionsRequest.setVersion(termsAndConditionsTextDTO.getVersion());
        userAcceptTermsAndConditionsRequest.setLanguage(termsAndConditionsTextDTO.getLanguage());

        if(acceptTermsAndConditionsTask == null) {
            acceptTermsAndConditionsTask = new AcceptTermsAndConditionsTask(userAcceptTermsAndConditionsRequest, userLoggedIn);
        } else {
            // Disposes the previous accept subscriber before reusing the task, so an earlier
            // in-flight request cannot also report success or an error.
            acceptTermsSubscriber.dispose();
            acceptTermsAndConditionsTask.setRequest(userAcceptTermsAndConditionsRequest);
            acceptTermsAndConditionsTask.setUserLoggedIn(userLoggedIn);
        }

        acceptTermsAndConditionsTask.execute(acceptTermsSubscriber = new DefaultSingleSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (isDisposed()) {
                    return;
                }

                onAcceptTermsAndConditionsSuccessful(aBoolean);
            }

            @Override
            public void onError(Throwable throwable) {
                if (isDisposed()) {
                    return;
                }

                super.onError(throwable);

                onAcceptTermsAndConditionsError();
            }
        });
    }

    /**
     * Any success callback reports acceptance first and then hides the progress indicator.
     */
    private void onAcceptTermsAndConditionsSuccessful(Boolean aBoolean) {
        getActivityController().acceptOperation(Controller.LEGAL_TERMS_ACCEPTED);
        hideLoadingListData();
    }

    /**
     * Hides the progress indicator and then shows the failed-to-accept dialog.
     */
    private void onAcceptTermsAndConditionsError() {
        hideLoadingListData();
        getActivityController().acceptOperation(Controller.SHOW_ERROR_DIALOG, new int[]{R.string.settings_terms_and_conditions_alert_title_failed_to_accept_terms, R.string.settings_terms_and_conditions_alert_message_failed_to_accept_terms});
    }

    protected void showLoadingListData() {
        // 31: show progress bar
        getActivityController().acceptOperation(Controller.SHOW_INDETEREMINATE_PROGRESS);
    }

    private void hideLoadingListData() {
        // 32: hide progress bar
        getActivityController().acceptOperation(Controller.HIDE_INDETEREMINATE_PROGRESS);
    }

    @Override
    public String getScreenName() {
        return getString(R.string.tpa_terms_conditions_screen);
    }

    @Override
    public boolean ignoreScreenTracking() {
        return true;
    }

    /**
     * Sends the event name from the string resource to the app's tracking manager; only onClick's
     * accept branch calls this.
     */
    private void trackAnalyticsTermsAccepted() {
        String countlyEvent = getResources().getString(R.string.countly_terms_accepted_event);
        String category = "";
        String label = "";
        BaseApplicationController.getInstance().getTrackingManager().trackEventWithName(countlyEvent, category, label);
    }
}
