/*
 * Collects email, full name and password for a new account and sends them to the user service. The
 * next button calls onDone, which runs validateForm and then createAccount. Validation marks each
 * bad field with an inline error instead of a dialog. createAccount shows a loader and calls
 * userServices.createAccount. The outcome arrives in onAccountCreated, which shows a confirmation
 * dialog, or in onFailure, which maps the response code to a message on the UI thread.
 */
package dk.alririo.bilogin.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bilogin.R;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.biauthentication.services.UserServiceRequestMode;
import dk.alririo.bmp.biauthentication.services.UserServiceResponse;
import dk.alririo.bmp.bicore.utils.Utils;
import dk.alririo.common.widgets.InfoDialog;

public class CreateAccountFragment extends BaseLoginWizzardFragment {

    EditText emailEditText;

    EditText userFullNameEditText;

    EditText passwordEditText;

    EditText passwordConfirmEditText;

    /**
     * Attaches an empty Bundle so that getArguments() returns non-null for this fragment.
     */
    public static CreateAccountFragment newInstance() {
        CreateAccountFragment fragment = new CreateAccountFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        emailEditText = view.findViewById(R.id.emailEditText);
        // The full-name field is bound to the view with id usernameEditText. The account's
        // username comes from the email field instead.
        userFullNameEditText = view.findViewById(R.id.usernameEditText);
        passwordEditText = view.findViewById(R.id.passwordEditText);
        passwordConfirmEditText = view.findViewById(R.id.passwordConfirmEditText);

        return view;
    }

    protected int getLayout() {
        return R.layout.bilogin_create_account;
    }

    @Override
    public void onClick(View v) {

        final int id = v.getId();

        if (id == R.id.leftButton || id == R.id.cancelButton) {
            // Back navigation goes through the activity's onBackPressed, not the cancel() used by
            // the password steps.
            getActivity().onBackPressed();
        } else if (id == R.id.nextButton) {
            onDone();
        }
    }

    private void createAccount() {

        // Without a connection no model is built, no loader is shown and no request is sent.
        if (!Utils.getInstance().getInternetConnection(getActivity())) {
            getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new int[] {R.string.general_error, R.string.active_internet_connection_feature_required_message});
            return;
        }

        UserModel userModel = new UserModel();
        userModel.setEmail(emailEditText.getText().toString());
        // The email text, untrimmed, serves as both email and username.
        userModel.setUsername(emailEditText.getText().toString());
        userModel.setName(userFullNameEditText.getText().toString());
        userModel.setPassword(passwordEditText.getText().toString());

        // The wait dialog is closed by HIDE_LOADER, either when the account is created or when it
        // fails.
        getActivityController().acceptOperation(BIController.SHOW_LOADER, new int[] {R.string.setup_new_password_title, R.string.please_wait});
        userServices.createAccount(userModel);
    }

    public void onDone() {

        if (!validateForm()) {
            return;
        }

        createAccount();
    }

    public boolean validateForm() {

        // Every field is checked even after one fails, so all errors show at once. valid only
        // records whether any check failed.
        boolean valid = true;

        String email = emailEditText.getText().toString();
        if (email.isEmpty()) {
            emailEditText.setError(getResources().getString(R.string.create_account_email_empty_error));
            valid = false;
        }

        // This local holds the full-name text, not the username that is sent.
        String username = userFullNameEditText.getText().toString();
        if (username.isEmpty()) {
            userFullNameEditText.setError(getResources().getString(R.string.create_account_username_empty_error));
            valid = false;
        }

        String password = passwordEditText.getText().toString();
        String passwordConfirm = passwordConfirmEditText.getText().toString();
        if (password.isEmpty()) {
            passwordEditText.setError(getResources().getString(R.string.create_account_password_empty_error));
            valid = false;
        } else {
            // The repeat is compared only when a password is present. For example, "abc" against
            // "abd" marks the confirmation field.
            if (!password.equals(passwordConfirm)) {
                passwordConfirmEditText.setError(getResources().getString(R.string.create_account_password_match_error));
                valid = false;
            }
        }

        return valid;
    }

    @Override
    void onAccountCreated() {
        // Calls the base handler first, then closes the loader opened in createAccount.
        super.onAccountCreated();
        getActivityController().acceptOperation(BIController.HIDE_LOADER);

        InfoDialog infoDialog = InfoDialog.newInstance(getString(R.string.empty_message), getString(R.string.create_account_alert_account_was_created_message), getString(R.string.btn_title_ok));
        // FINISH runs only after the user dismisses the confirmation dialog.
        infoDialog.setDialogListener(() -> {
            getActivityController().acceptOperation(BIController.FINISH);
        });
        showDialog(infoDialog);
    }

    @Override
    protected void onFailure(UserServiceRequestMode requestMode, UserServiceResponse errorResponse) {
        // When the fragment is not attached, the failure is dropped, since getActivity() would
        // return null. Otherwise the handling is posted to the UI thread because it changes the
        // loader and dialogs.
        if (isAdded()) {
            getActivity().runOnUiThread(() -> {
                onCreateAccountFailed(errorResponse);
            });
        }
    }

    private void onCreateAccountFailed(UserServiceResponse errorResponse) {

        getActivityController().acceptOperation(BIController.HIDE_LOADER);

        // A null response gets the same generic server error as an unlisted code.
        if (null == errorResponse) {
            // This screen passes the dialog text as resolved strings, while the other screens pass
            // resource ids.
            getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new String[] {getString(R.string.general_error), getString(R.string.server_error_message)});
        } else {
            switch(errorResponse.getCode()) {
                case 4005:
                    // invalid password
                    getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new String[] {getString(R.string.general_error), getString(R.string.create_account_invalid_password)});
                    break;
                case 4001:
                    // username not present
                    getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new String[] {getString(R.string.general_error), getString(R.string.create_account_empty_username)});
                    break;
                case 4007:
                    // email not present
                    getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new String[] {getString(R.string.general_error), getString(R.string.create_account_empty_email)});
                    break;
                case 4003:
                    // username already exists
                    getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new String[] {getString(R.string.general_error), getString(R.string.create_account_username_already_exists)});
                    break;
                case 4002:
                    // email already exists
                    getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new String[] {getString(R.string.general_error), getString(R.string.create_account_email_already_exists)});
                    break;
                // Any code not listed above, for example 4004, falls back to the generic server
                // error message.
                default:
                    getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new String[] {getString(R.string.general_error), getString(R.string.server_error_message)});
                    break;
            }
        }
    }

    @Override
    public boolean onBack() {
        return true;
    }
}
