/*
 * Shows the terms and conditions the user has already accepted and lets them withdraw that
 * acceptance. When the view is created, a task fetches the accepted terms; whether it succeeds or
 * fails, the terms are then read from user preferences and rendered as HTML in a WebView, with the
 * checkbox pre-checked. If no terms are stored, an info dialog sends the user back. Activating the
 * checkbox component opens a yes/no confirmation; yes sends a request with accept set to false,
 * which logs the user out on success, while failure re-checks the box and shows an error. Each
 * task keeps one live subscriber, disposed when the task is rerun and in onDestroy.
 */
package dk.alririo.bitermsandconditions.view.fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bitermsandconditions.ITermsAndConditionsApplication;
import dk.alririo.bitermsandconditions.R;
import dk.alririo.bitermsandconditions.TermsAndConditionsApplicationHandler;
import dk.alririo.bitermsandconditions.data.preferences.BITermsAndConditionsUserPreferences;
import dk.alririo.bitermsandconditions.data.tasks.AcceptTermsAndConditionsTask;
import dk.alririo.bitermsandconditions.data.tasks.GetAcceptedTermsAndConditionsTask;
import dk.alririo.bitermsandconditions.services.model.TermsAndConditionsTextDTO;
import dk.alririo.bitermsandconditions.services.model.UserAcceptTermsAndConditionsRequest;
import dk.alririo.bitermsandconditions.view.themes.BITermsAndConditionsThemeManager;
import dk.alririo.bitermsandconditions.view.themes.IReviewTermsAndConditionsFragment;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.analytics.model.AnalyticsArticleEvent;
import dk.alririo.common.analytics.model.AnalyticsEventStructure;
import dk.alririo.common.analytics.model.AnalyticsManager;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.WebViewUtils;
import dk.alririo.common.views.Controller;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.widgets.ChromeTabWebClient;
import dk.alririo.common.widgets.ConfirmationDialog;
import dk.alririo.common.widgets.InfoDialog;
import dk.alririo.common.widgets.blocks.CheckBoxButtonComponent;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

/**
 * Implements IReviewTermsAndConditionsFragment so the theme manager can reach this screen's views
 * through the getters at the end of the class.
 */
public class ReviewTermsAndConditionsFragment extends BaseFragment
        implements View.OnClickListener, IReviewTermsAndConditionsFragment {

    private View mainLayout;
    private TextView titleField;
    private WebView webView;
    private CheckBoxButtonComponent checkBoxButtonComponent;
    private ToolbarComponent toolbarComponent;

    protected BITermsAndConditionsThemeManager themeManager;
    protected TermsAndConditionsApplicationHandler termsAndConditionsApplicationHandler;

    /**
     * Null until showTermsData runs, and still null if preferences hold no accepted terms.
     * rejectTermsAndConditions copies its default flag, version and language into the reject
     * request.
     */
    private TermsAndConditionsTextDTO termsAndConditionsTextDTO;

    /**
     * Each task is created once and reused. Its subscriber is replaced on every run, so a result
     * from an earlier run reaches only a disposed subscriber and is ignored.
     */
    private GetAcceptedTermsAndConditionsTask getAcceptedTermsAndConditionsTask;
    private DefaultSingleSubscriber<Boolean> getAcceptedTermsSubscriber;

    private AcceptTermsAndConditionsTask acceptTermsAndConditionsTask;
    private DefaultSingleSubscriber<Boolean> acceptTermsSubscriber;

    /**
     * The arguments bundle is empty; everything the screen needs comes from application singletons
     * and user preferences.
     */
    public static ReviewTermsAndConditionsFragment newInstance() {
        ReviewTermsAndConditionsFragment fragment = new ReviewTermsAndConditionsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the BmpApplication instance to implement
        // ITermsAndConditionsApplication, otherwise it throws ClassCastException. The theme
        // manager is taken here so it exists before onViewCreated calls applyColorTheme.
        termsAndConditionsApplicationHandler =
                ((ITermsAndConditionsApplication) BmpApplication.getInstance()).getTermsAndConditionsApplicationHandler();
        themeManager = termsAndConditionsApplicationHandler.getBITermsAndConditionsThemeManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.biterms_review_terms_and_conditions_fragment, container, false);
        mainLayout = view;

        ConstraintLayout rootLayout = view.findViewById(R.id.rootConstraintLayout);
        toolbarComponent = view.findViewById(R.id.toolbar);
        titleField = view.findViewById(R.id.titleField);
        checkBoxButtonComponent = view.findViewById(R.id.acceptLegalTermsCheck);
        webView = view.findViewById(R.id.webView);

        titleField.setText(R.string.settings_terms_and_conditions_navigation_title);
        checkBoxButtonComponent.setTextCheckBox(getString(R.string.settings_terms_and_conditions_button_text_accept_terms));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only starts the asynchronous fetch; the terms are rendered later in the task callbacks.
        getAcceptedTermsAndConditions();

        applyColorTheme();
        titleField.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(titleField, BIFont.H3);
        titleField.setTypeface(null, Typeface.BOLD);

        toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_arrow_back);
        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void leftButtonAction() {
                // The back arrow hands navigation to the activity controller rather than popping
                // the fragment itself.
                getActivityController().acceptOperation(Controller.GO_BACK);
            }
            @Override
            public void firstRightButtonAction() {
            }
            @Override
            public void secondRightButtonAction() {
            }
        });
    }

    @Override
    protected void applyColorTheme() {
        super.applyColorTheme();
        // The base theme is applied first, so the terms theme manager's styling is applied after
        // it.
        themeManager.applyTheme(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here makes the isDisposed guards in both subscribers drop any callback that
        // arrives after the fragment is destroyed. Each field is null if its task never ran.
        if (getAcceptedTermsSubscriber != null)
            getAcceptedTermsSubscriber.dispose();
        if (acceptTermsSubscriber != null)
            acceptTermsSubscriber.dispose();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.acceptLegalTermsCheck) {
            // The rejection is tracked before the confirmation dialog opens, so it is counted even
            // if the user then answers no.
            trackAnalyticsTermsRejected();
            onReject();
        }
    }

    private void showTermsData() {
        // The terms shown come from preferences, not from the Boolean delivered by the fetch task.
        // Because both the success and error paths call this method, stored terms are displayed
        // even when the fetch fails.
        termsAndConditionsTextDTO = BITermsAndConditionsUserPreferences.getInstance().getAcceptedTerms();

        if (termsAndConditionsTextDTO == null) {
            InfoDialog infoDialog = InfoDialog.newInstance(getString(R.string.settings_terms_and_conditions_alert_title_failed_to_load_latest_accepted_terms),
                    getString(R.string.settings_terms_and_conditions_alert_message_failed_to_load_latest_accepted_terms),
                    getString(R.string.btn_title_ok));
            infoDialog.setDialogListener(() -> {
                getActivityController().acceptOperation(Controller.GO_BACK);
            });
            showDialog(infoDialog, "no_terms_dialog");
        } else {
            // The box starts checked because these terms are already accepted. Its button listener
            // leads to the reject confirmation.
            checkBoxButtonComponent.setButtonListener(this::onReject);
            checkBoxButtonComponent.getCheckBox().setChecked(true);
            webView.setWebViewClient(new ChromeTabWebClient());
            webView.getSettings();
            webView.setBackgroundColor(Color.TRANSPARENT);
            // The terms text is wrapped in HTML with a font size of 14 before loading.
            String data = WebViewUtils.getHtmlWithFontAndSize(termsAndConditionsTextDTO.getText(), 14);
            // With the asset folder as the base URL, relative references in the HTML resolve to
            // files bundled with the app.
            webView.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "UTF-8", null);
        }
    }

    protected void getAcceptedTermsAndConditions() {
        showLoadingListData();

        // The first call creates the task. Later calls dispose the previous subscriber, which is
        // always set at that point because it is assigned in the same call that creates the task.
        if (getAcceptedTermsAndConditionsTask == null) {
            getAcceptedTermsAndConditionsTask = new GetAcceptedTermsAndConditionsTask();
        } else {
            getAcceptedTermsSubscriber.dispose();
        }

        getAcceptedTermsSubscriber = new DefaultSingleSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (isDisposed())
                    return;
                onGetAcceptedTermsAndConditionsSuccessful(success);
            }

            @Override
            public void onError(Throwable t) {
                if (isDisposed())
                    return;
                // Default error handling runs first, then the screen still falls back to showing
                // the stored terms.
                super.onError(t);
                onGetAcceptedTermsAndConditionsError();
            }
        };
        getAcceptedTermsAndConditionsTask.execute(getAcceptedTermsSubscriber);
    }

    private void onGetAcceptedTermsAndConditionsSuccessful(Boolean success) {
        hideLoadingListData();
        showTermsData();

        // Records a READ event. The final argument is the checkbox state, which showTermsData has
        // just set to true if terms were found.
        AnalyticsManager.trackDetailsEvent(new AnalyticsArticleEvent(
                AnalyticsEventStructure.AnalyticsEventReference.DIRECT.getValue(),
                "Terms and conditions",
                AnalyticsEventStructure.AnalyticsEventType.READ,
                null,
                "",
                "",
                "",
                null, null, null, checkBoxButtonComponent.getCheckBox().isChecked()));
    }

    private void onGetAcceptedTermsAndConditionsError() {
        hideLoadingListData();
        showTermsData();
    }

    protected void rejectTermsAndConditions() {
        // With no stored terms there is no version or language to reject, so the method returns
        // without showing the loader.
        if (termsAndConditionsTextDTO == null)
            return;

        showLoadingListData();

        UserAcceptTermsAndConditionsRequest request = new UserAcceptTermsAndConditionsRequest();
        // The rejection travels through the same task and request type used for accepting, with
        // accept set to false.
        request.setAccept(false);
        request.setAcceptedBy(BaseApplicationController.getInstance().getCurrentUserId());
        request.setDefaultTerms(termsAndConditionsTextDTO.isDefaultTerms());
        request.setVersion(termsAndConditionsTextDTO.getVersion());
        request.setLanguage(termsAndConditionsTextDTO.getLanguage());

        if (acceptTermsAndConditionsTask == null) {
            acceptTermsAndConditionsTask = new AcceptTermsAndConditionsTask(request);
        } else {
            acceptTermsSubscriber.dispose();
            // The reused task gets the new request so a second rejection attempt sends the current
            // terms.
            acceptTermsAndConditionsTask.setRequest(request);
        }

        acceptTermsSubscriber = new DefaultSingleSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (isDisposed())
                    return;
                onRejectTermsAndConditionsSuccessful(success);
            }

            @Override
            public void onError(Throwable t) {
                if (isDisposed())
                    return;
                super.onError(t);
                onRejectTermsAndConditionsError();
            }
        };
        acceptTermsAndConditionsTask.execute(acceptTermsSubscriber);
    }

    private void onRejectTermsAndConditionsSuccessful(Boolean success) {
        // Logging out ends the session; the loader is not hidden here and the success value is not
        // checked.
        BaseApplicationController.getInstance().logout();
    }

    private void onRejectTermsAndConditionsError() {
        hideLoadingListData();
        // The box is re-checked because the terms remain accepted after a failed rejection.
        checkBoxButtonComponent.getCheckBox().setChecked(true);
        getActivityController().acceptOperation(Controller.SHOW_ERROR_DIALOG, new int[]{
                R.string.settings_terms_and_conditions_alert_title_failed_to_reject_terms,
                R.string.settings_terms_and_conditions_alert_message_failed_to_reject_terms});
    }

    protected void showLoadingListData() {
        getActivityController().acceptOperation(Controller.SHOW_INDETEREMINATE_PROGRESS);
    }

    private void hideLoadingListData() {
        getActivityController().acceptOperation(Controller.HIDE_INDETEREMINATE_PROGRESS);
    }

    private void onReject() {
        ConfirmationDialog confirmationDialog = ConfirmationDialog.newInstance(getString(R.string.settings_terms_and_conditions_alert_title_confirm_reject_latest_accepted_terms),
                getString(R.string.settings_terms_and_conditions_alert_message_confirm_reject_latest_accepted_terms),
                getString(R.string.btn_title_yes), getString(R.string.btn_title_no));
        // The dialog cannot be dismissed without choosing, so the box is always either re-checked
        // on no or the rejection is sent on yes.
        confirmationDialog.setCancelable(false);
        confirmationDialog.setDialogListener(new ConfirmationDialog.DialogListener() {
            @Override
            public void onPositive() {
                rejectTermsAndConditions();
            }
            @Override
            public void onNegative() {
                checkBoxButtonComponent.getCheckBox().setChecked(true);
            }
        });
        showDialog(confirmationDialog);
    }

    @Override
    public View getMainLayout() {
        return mainLayout;
    }

    @Override
    public View getAcceptLegalTermsCheck() {
        // Returns null, so this screen exposes no view for this role.
        return null;
    }

    @Override
    public View getCancelButton() {
        return null;
    }

    @Override
    public TextView getTitleField() {
        return titleField;
    }

    @Override
    public String getScreenName() {
        return getString(R.string.tpa_terms_conditions_review_screen);
    }

    @Override
    public boolean ignoreScreenTracking() {
        return true;
    }


    /**
     * The event name comes from a string resource; the other two tracking arguments are empty
     * strings.
     */
    private void trackAnalyticsTermsRejected() {
        String countlyEvent = getResources().getString(R.string.countly_terms_rejected_event);
        BaseApplicationController.getInstance().getTrackingManager().trackEventWithName(countlyEvent, "", "");
    }
}
