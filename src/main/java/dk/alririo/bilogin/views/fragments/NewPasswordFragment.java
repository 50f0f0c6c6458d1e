/*
 * Screen for setting a new password from old, new and confirm fields, handing the change to the
 * hosting SetupNewPasswordActivity. onCreate fetches the login handler and theme manager,
 * onCreateView binds the views and prefills the old password, and onViewCreated themes them
 * through the INewPasswordFragmentUI getters. The next button runs onDone, which validates and
 * then calls savePassword. savePassword checks connectivity, shows a loader and asks the
 * activity's user services to change the password. Problems appear as EditText field errors or as
 * dialogs sent to the activity controller.
 */
package dk.alririo.bilogin.views.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bilogin.BaseLoginApplicationHandler;
import dk.alririo.bilogin.ILoginApplication;
import dk.alririo.bilogin.R;
import dk.alririo.bilogin.views.activities.SetupNewPasswordActivity;
import dk.alririo.bilogin.views.themes.BILoginThemeManager;
import dk.alririo.bilogin.views.themes.INewPasswordFragmentUI;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.utils.Utils;
import dk.alririo.bmp.bicore.validators.RegExpressionValidator;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.fragments.BaseFragment;

import org.apache.commons.lang.StringUtils;

public class NewPasswordFragment extends BaseFragment
        implements View.OnClickListener, INewPasswordFragmentUI {

    /**
     * View references bound in onCreateView; they are null before it runs, so the getters and
     * validateForm must not be used earlier.
     */
    View mainLayout;
    EditText oldPasswordEditText;
    EditText newPasswordEditText;
    EditText newPasswordConfirmEditText;
    TextView titleField;
    ImageView cancelButton;
    TextView nextButton;
    ImageView logoImageView;

    /**
     * Set directly on the instance by newInstance and not stored in the arguments bundle, which
     * stays empty.
     */
    private String oldPassword = null;

    //----------------------------------------
    // Theme Manager
    //----------------------------------------
    protected BaseLoginApplicationHandler loginApplicationHandler;
    protected BILoginThemeManager themeManager;

    /**
     * A null or empty old password leaves the old password field editable for the user to fill in.
     */
    public static NewPasswordFragment newInstance(String oldPassword) {
        NewPasswordFragment fragment = new NewPasswordFragment();

        fragment.oldPassword = oldPassword;

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public NewPasswordFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application to implement ILoginApplication. Fetching here works
        // because onCreate runs before onViewCreated, where themeManager is used, and validateForm
        // later reads the password pattern from the handler.
        ILoginApplication loginApplication = (ILoginApplication) BmpApplication
                .getInstance();
        loginApplicationHandler = loginApplication.getLoginApplicationHandler();
        themeManager = loginApplicationHandler.getBILoginThemeManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.bilogin_new_password, container,
                false);
        mainLayout = view.findViewById(R.id.mainLayout);
        oldPasswordEditText = view.findViewById(R.id.oldPasswordEditText);
        newPasswordEditText = view.findViewById(R.id.newPasswordEditText);
        newPasswordConfirmEditText = view.findViewById(R.id.newPasswordConfirmEditText);

        titleField = view.findViewById(R.id.titleField);
        cancelButton = view.findViewById(R.id.leftButton);
        nextButton = view.findViewById(R.id.nextButton);
        logoImageView = view.findViewById(R.id.logoImageView);

        cancelButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        titleField.setText(R.string.login_one_time_password_alert_title_validation_failed_missing_old_password);

        // A supplied old password is shown and locked; otherwise the field stays editable and
        // validateForm requires a value in it.
        if (TextUtils.isEmpty(oldPassword)) {
            oldPasswordEditText.setEnabled(true);
        } else {
            oldPasswordEditText.setText(oldPassword);
            oldPasswordEditText.setEnabled(false);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so every view the theme manager reads through the getters is
        // already bound.
        applyColorTheme();
    }

    /**
     * Overload resolution sends this fragment to
     * BILoginThemeManager.applyTheme(INewPasswordFragmentUI).
     */
    @Override
    protected void applyColorTheme() {
        super.applyColorTheme();

        // Apply BMP Login color theme
        themeManager.applyTheme(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getActivityController().acceptOperation(BIController.HIDE_INDETEREMINATE_PROGRESS, 0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The cancel view is bound from R.id.leftButton, but R.id.cancelButton is accepted too;
        // both send GO_BACK.
        if (id == R.id.leftButton || id == R.id.cancelButton) {
            getActivityController().acceptOperation(BIController.GO_BACK);
        } else if (id == R.id.nextButton) {
            onDone();
        }
    }

    /**
     * Connectivity is checked first, so an offline user sees only the internet error dialog. The
     * cast requires the host to be SetupNewPasswordActivity. The new password is stored on the
     * activity before the request is sent, and nothing here hides the loader.
     */
    private void savePassword() {

        Utils utils = Utils.getInstance();

        // Ensure internet connectivity
        if (!utils.getInternetConnection(BaseApplicationController
                .getInstance())) {
            getActivityController().acceptOperation(
                    BIController.SHOW_ERROR_DIALOG, new int[]{
                            R.string.general_error,
                            R.string.active_internet_connection_feature_required_message});
            return;
        }

        if (validateForm() == true) {
            getActivityController().acceptOperation(
                    BIController.SHOW_LOADER, new int[]{
                            R.string.setup_new_password_title,
                            R.string.please_wait});


            ((SetupNewPasswordActivity) getActivity())
                    .setNewPassword(newPasswordEditText.getText().toString());


            ((SetupNewPasswordActivity) getActivity())
                    .getUserServices().changePassword(
                    oldPasswordEditText.getText().toString(),
                    newPasswordEditText.getText().toString());
        }
    }

    /**
     * savePassword only runs when validation passes, so an invalid form shows its errors and sends
     * nothing.
     */
    public void onDone() {
        if (validateForm() == false) {
            return;
        }

        savePassword();
    }

    /**
     * Every check runs rather than stopping at the first failure, so several field errors and a
     * dialog can appear together; true means all passed. A pattern failure sets errorID and skips
     * the confirmation checks, so at most one dialog concerns the new password. Example: empty
     * old, new and confirm fields with no pattern give three required-field errors. The mismatch
     * check still passes, since the two empty strings are equal.
     */
    public boolean validateForm() {

        boolean passedValidation = true;

        // Check filled old password
        if (oldPasswordEditText.getText().toString().isEmpty()) {
            oldPasswordEditText.setError(getResources().getString(
                    R.string.error_field_required));
            passedValidation = false;
        }

        // Check filled password
        if (newPasswordEditText.getText().toString().isEmpty()) {
            newPasswordEditText.setError(getResources().getString(
                    R.string.error_field_required));
            passedValidation = false;
        }

        int errorID = 0;
        String passwordRegExpressionValidation = loginApplicationHandler.getPasswordRegExpressionValidation();
        // StringUtils.isEmpty also treats null as empty, so a missing pattern turns the strength
        // check off, and a set pattern is checked even against an empty new password.
        if (StringUtils.isEmpty(passwordRegExpressionValidation) == false) {
            RegExpressionValidator patternValidator = new RegExpressionValidator(
                    newPasswordEditText.getText().toString(),
                    passwordRegExpressionValidation, "", "");
            if (patternValidator.validateString() == false) {
                getActivityController()
                        .acceptOperation(
                                BIController.SHOW_ERROR_DIALOG,
                                new int[]{
                                        R.string.general_error,
                                        R.string.login_forgot_password_alert_message_password_not_strong});
                passedValidation = false;
                errorID = R.string.login_forgot_password_alert_message_password_not_strong;
            }
        }
        if (errorID == 0) {
            // Check filled password confirmation
            if (newPasswordConfirmEditText.getText().toString().isEmpty()) {
                newPasswordConfirmEditText.setError(getResources().getString(
                        R.string.error_field_required));
                passedValidation = false;
            }

            // Exact equals comparison, so a difference in case or whitespace counts as a mismatch.
            if (newPasswordEditText.getText().toString().equals(
                    newPasswordConfirmEditText.getText().toString()) == false) {
                getActivityController()
                        .acceptOperation(
                                BIController.SHOW_ERROR_DIALOG,
                                new int[]{
                                        R.string.forgot_password_view_enter_new_password_header,
                                        R.string.settings_change_password_view_alert_message_validation_failed_new_password_does_not_match_repeated_new_password});
                passedValidation = false;
            }
        }

        return passedValidation;
    }

    /* INewPasswordFragmentUI */

    @Override
    public View getMainLayout() {
        // These getters fulfil INewPasswordFragmentUI so the theme manager can style the views
        // without knowing this class.
        return mainLayout;
    }

    @Override
    public EditText getOldPasswordEditText() {
        return oldPasswordEditText;
    }

    @Override
    public EditText getNewPasswordEditText() {
        return newPasswordEditText;
    }

    @Override
    public EditText getNewPasswordConfirmEditText() {
        return newPasswordConfirmEditText;
    }

    @Override
    public ImageView getLogoImageView() {
        return logoImageView;
    }

    @Override
    public TextView getTitleField() {
        return titleField;
    }

    @Override
    public ImageView getCancelButton() {
        return cancelButton;
    }

    @Override
    public TextView getNextButton() {
        return nextButton;
    }

    /**
     * No state is checked, so back is allowed at any time, including while a change request is in
     * progress.
     */
    @Override
    public boolean onBack() {
        // Allows the activity to be finished
        return true;
    }
}
