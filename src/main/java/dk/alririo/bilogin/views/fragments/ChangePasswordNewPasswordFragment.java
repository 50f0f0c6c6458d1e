/*
 * Takes a new password and its repetition, and sends the password to the user service together
 * with the username and code from the fragment arguments. onCreateView binds the two fields and
 * reads "key_extra_username" and "code" from the arguments. The next button calls onDone, which
 * runs validateForm and then savePassword. Validation checks, in this order, that both fields are
 * filled, that the password matches the optional expression from loginApplicationHandler, and that
 * the two entries are equal; it stops at the first failure with an error dialog. On success the
 * username and new password are handed to the activity controller.
 */
package dk.alririo.bilogin.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bilogin.R;
import dk.alririo.bilogin.views.themes.IChangePasswordNewPasswordFragmentUI;
import dk.alririo.bmp.bicore.utils.Utils;
import dk.alririo.bmp.bicore.validators.FieldValidator;
import dk.alririo.bmp.bicore.validators.RegExpressionValidator;
import dk.alririo.bmp.bicore.validators.Validator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * A fragment for providing the new password from forgot password flow.
 */
public class ChangePasswordNewPasswordFragment extends BaseLoginWizzardFragment implements View.OnClickListener, IChangePasswordNewPasswordFragmentUI {

    private EditText passwordEditText;

    private EditText passwordConfirmEditText;

    /**
     * Code taken from the arguments and sent unchanged to savePassword. It stays null when no
     * arguments were supplied.
     */
    private String code;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view != null) {
            passwordEditText = view.findViewById(R.id.passwordEditText);
            passwordConfirmEditText = view.findViewById(R.id.passwordConfirmEditText);
            passwordEditText.setFocusableInTouchMode(true);
            passwordEditText.requestFocus();
        }

        // Arguments are read even when view is null. username here is an inherited field; it is
        // not declared in this class.
        if (getArguments() != null) {
            username = getArguments().getString("key_extra_username");
            code = getArguments().getString("code");
        }

        return view;
    }

    protected int getLayout() {
        return R.layout.bilogin_change_password_new_password;
    }

    @Override
    protected void applyColorTheme() {
        super.applyColorTheme();
        themeManager.applyTheme((IChangePasswordNewPasswordFragmentUI) this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the activity is created, this hides the activity's indeterminate progress, passing
        // 0 as the operation's argument.
        getActivityController().acceptOperation(BIController.HIDE_INDETEREMINATE_PROGRESS, 0);
    }

    @Override
    public void onClick(View v) {

        final int id = v.getId();

        if (id == R.id.leftButton || id == R.id.cancelButton) {
            cancel();
        } else if (id == R.id.nextButton) {
            // On this screen the keyboard is not hidden before onDone runs.
            onDone();
        }
    }

    private void savePassword() {

        if (!Utils.getInstance().getInternetConnection(requireActivity().getApplicationContext())) {
            getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new int[] {R.string.general_error, R.string.active_internet_connection_feature_required_message});
            return;
        }

        if (userServices != null) {
            getActivityController().acceptOperation(BIController.SHOW_LOADER, new int[] {R.string.empty_message, R.string.please_wait});
            // Sends the first field's text, which validateForm has already checked against the
            // confirmation.
            userServices.savePassword(username, passwordEditText.getText().toString(), code);
        }
    }

    @Override
    public void onSavePasswordSuccess() {
        // Operation 202 receives the username and the password, read again from the field, as a
        // two-element String array.
        getActivityController().acceptOperation(202, new String[] {username, passwordEditText.getText().toString()});
    }

    public void onDone() {

        if (!validateForm()) {
            return;
        }

        savePassword();
    }

    public boolean validateForm() {

        List<Validator> fields = new ArrayList<>();
        // FieldValidator.validateAll checks both fields together. If either fails, the generic
        // password-required dialog is shown instead of a per-field message.
        Collections.addAll(fields, new FieldValidator(passwordEditText), new FieldValidator(passwordConfirmEditText));

        if (FieldValidator.validateAll(fields).isValid()) {

            String passwordValidationExpression = loginApplicationHandler.getPasswordRegExpressionValidation();
            // StringUtils.isEmpty is true for both null and "", so a missing expression skips the
            // strength check entirely.
            if (!StringUtils.isEmpty(passwordValidationExpression)) {
                // The two trailing empty strings are passed to the validator unchanged. Only
                // validateString's result is used.
                RegExpressionValidator regExpressionValidator = new RegExpressionValidator(passwordEditText.getText().toString(), passwordValidationExpression, "", "");
                if (!regExpressionValidator.validateString()) {
                    getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new int[]{R.string.general_error, R.string.login_forgot_password_alert_message_password_not_strong});
                    return false;
                }
            }

            // Strength is checked before equality, so a weak password with a mismatched repeat
            // reports weakness first. For example, "abc" and "abd" with no expression set reach
            // this line and show the mismatch dialog.
            if (!passwordEditText.getText().toString().equals(passwordConfirmEditText.getText().toString())) {
                getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new int[]{R.string.forgot_password_view_enter_new_password_header, R.string.forgot_password_view_alert_message_validation_failed_new_password_does_not_match_repeated_new_password});
                return false;
            } else {
                return true;
            }
        } else {
            getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new int[]{R.string.general_error, R.string.password_required_message});
            return false;
        }
    }

    @Override
    public EditText getPasswordEditText() {
        return this.passwordEditText;
    }

    @Override
    public EditText getPasswordConfirmEditText() {
        return this.passwordConfirmEditText;
    }

    @Override
    public boolean onBack() {
        return true;
    }
}
