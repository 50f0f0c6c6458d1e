/*
 * Collects an email address, checks it, and asks the user service to send a code to it through the
 * "EMAIL" channel. A tap on the next button hides the keyboard and calls onDone, which runs
 * validateForm and then requestCode. validateForm stores the trimmed address in username, and
 * requestCode and onRequestChannelsSuccess both read that field, so validation must run first.
 * Errors go to the activity controller as dialog operations, and results arrive through onFailure,
 * onRequestChannelsSuccess and onRequestChannelsFailure, each of which hides the wait loader. The
 * two getters expose the views for theming through IChangePasswordEmailFragmentUI.
 */
package dk.alririo.bilogin.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bilogin.R;
import dk.alririo.bilogin.views.themes.IChangePasswordEmailFragmentUI;
import dk.alririo.bmp.biauthentication.services.UserServiceRequestMode;
import dk.alririo.bmp.biauthentication.services.UserServiceResponse;
import dk.alririo.bmp.bicore.utils.Utils;
import dk.alririo.common.widgets.InfoDialog;

import java.util.Map;
import java.util.regex.Matcher;

/**
 * A password fragment. This fragment prompts the user to enter their email and requests a code by email.
 */
public class ChangePasswordEmailFragment extends BaseLoginWizzardFragment
        implements View.OnClickListener, IChangePasswordEmailFragmentUI {

    /**
     * Bound in onCreateView, and stays null if the superclass returns no view.
     */
    private EditText emailEditText;

    /**
     * Set by validateForm to the trimmed input, even when the format check then fails. requestCode
     * and onRequestChannelsSuccess send this value, not the live field text.
     */
    private String username;

    private TextView fragmentDescriptionTextView;

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // When the superclass returns null, nothing is bound and both view fields stay null.
        if (null != view) {
            emailEditText = view.findViewById(R.id.emailEditText);
            fragmentDescriptionTextView = view.findViewById(R.id.fragmentDescriptionTextView);
            fragmentDescriptionTextView.setText(getResources().getString(R.string.forgot_password_enter_username_instructions));
            // Making the field focusable in touch mode lets requestFocus take effect, so typing
            // can start at once.
            emailEditText.setFocusableInTouchMode(true);
            emailEditText.requestFocus();
        }
        return view;
    }

    protected int getLayout() {
        return R.layout.bilogin_change_password_email;
    }

    @Override
    protected void applyColorTheme() {
        super.applyColorTheme();
        themeManager.applyTheme((IChangePasswordEmailFragmentUI) this);
    }

    public void onDone() {

        if (!validateForm()) {
            return;
        }

        requestCode();
    }

    public boolean validateForm() {

        boolean isValid = true;

        // TextUtils.isEmpty is true for null or zero-length text. A field of only spaces passes
        // this check, is trimmed to an empty string, and then fails the email pattern.
        if (TextUtils.isEmpty(emailEditText.getText())) {
            getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new int[] {R.string.general_error, R.string.error_field_required});
            return false;
        } else {
            username = emailEditText.getText().toString().trim();
            Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(username);
            if (!matcher.matches())
            {
                getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new int[] {R.string.general_error, R.string.email_incorrect_chars});
                isValid = false;
            }
        }
        return isValid;
    }

    @Override
    public void onClick(View v) {

        final int id = v.getId();

        if (id == R.id.leftButton || id == R.id.cancelButton) {
            cancel();
        } else if (id == R.id.nextButton) {
            // The keyboard is dismissed on every next tap, whether or not validation then
            // succeeds.
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(emailEditText.getWindowToken(), 0);
            onDone();
        }
    }

    private void requestCode() {

        // Without a connection no loader is shown and no request is sent.
        if (!Utils.getInstance().getInternetConnection(requireActivity().getApplicationContext())) {
            getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new int[] {R.string.general_error, R.string.active_internet_connection_feature_required_message});
            return;
        }

        // When userServices is null, the method returns without a loader or a request.
        if (userServices != null) {
            // The wait dialog opened here is closed by HIDE_LOADER in each result callback.
            getActivityController().acceptOperation(BIController.SHOW_LOADER, new int[] {R.string.empty_message, R.string.please_wait});
            userServices.requestCode(username, "EMAIL");
        }
    }

    @Override
    protected void onFailure(UserServiceRequestMode requestMode, UserServiceResponse errorResponse) {

        String message;

        // A 400 code gets a fixed message saying no channels exist for the username. Any other
        // code shows the message text carried by the response.
        switch (errorResponse.getCode()) {
            case 400:
                message = getString(R.string.forgot_password_view_alert_message_no_channels_found_for_username);
                break;
                default:
                    message = errorResponse.getMessage();
        }

        getActivityController().acceptOperation(BIController.HIDE_LOADER);
        showDialog(InfoDialog.newInstance(getString(R.string.server_error), message, getString(R.string.btn_title_ok)));
    }

    @Override
    public void onRequestChannelsSuccess(Map<String, String> code) {
        getActivityController().acceptOperation(BIController.HIDE_LOADER);
        // Operation 192 receives the username as a one-element String array.
        getActivityController().acceptOperation(192, new String[] {username});
    }

    @Override
    public void onRequestChannelsFailure() {
        getActivityController().acceptOperation(BIController.HIDE_LOADER);
        // This failure is shown as a toast, while onFailure opens a dialog.
        getActivityController().acceptOperation(BIController.SHOW_TOAST_MESSAGE, R.string.forgot_password_view_alert_message_no_channels_found_for_username);
    }

    @Override
    public EditText getEmailEditText() {
        return emailEditText;
    }

    @Override
    public TextView getFragmentDescriptionTextView() {
        return fragmentDescriptionTextView;
    }
}
