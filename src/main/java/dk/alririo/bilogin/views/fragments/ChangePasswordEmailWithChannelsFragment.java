/*
 * Asks for an email address and requests the list of channels that this user can receive a code
 * through. The field is prefilled from the launching intent when it carries a username. The next
 * button hides the keyboard and calls onDone, which runs validateForm and then requestChannels.
 * validateForm writes the trimmed address to username, which requestChannels and the success
 * callback then read. On success the returned channel map goes to the activity controller together
 * with that username, and on failure a toast is shown; the loader is hidden in both cases.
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
import dk.alririo.bmp.biauthentication.models.ChannelsModel;
import dk.alririo.bmp.bicore.BmpConstants;
import dk.alririo.bmp.bicore.utils.Utils;

import java.util.Map;
import java.util.regex.Matcher;

/**
 * A password fragment. This fragment prompts the user to enter their email and requests the available channels
 */
public class ChangePasswordEmailWithChannelsFragment extends BaseLoginWizzardFragment implements View.OnClickListener {

    private EditText emailEditText;

    /**
     * Holds the trimmed address from the last validateForm call, including one that failed the
     * format check.
     */
    private String username;

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (null != view) {
            emailEditText = view.findViewById(R.id.emailEditText);
            // The "username_key" extra is read twice. When it is absent, the field keeps its
            // layout default.
            if (requireActivity().getIntent().getStringExtra("username_key") != null) {
                emailEditText.setText(requireActivity().getIntent().getStringExtra("username_key"));
            }
            TextView fragmentDescriptionTextView = view.findViewById(R.id.fragmentDescriptionTextView);
            fragmentDescriptionTextView.setText(getResources().getString(R.string.forgot_password_enter_username_instructions));
        }
        return view;
    }

    protected int getLayout() {
        return R.layout.bilogin_change_password_email;
    }

    /**
     * Clears only the field. username keeps its last validated value until validateForm runs
     * again.
     */
    public void resetForm() {
        emailEditText.getText().clear();
    }

    public void onDone() {

        if (!validateForm()) {
            return;
        }

        requestChannels();
    }

    public boolean validateForm() {

        if (TextUtils.isEmpty(emailEditText.getText())) {
            // An empty field reuses the instruction text as its error message.
            getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new int[] {R.string.general_error, R.string.forgot_password_enter_username_instructions});
            return false;
        } else {
            username = emailEditText.getText().toString().trim();
            Matcher matcher = Patterns.EMAIL_ADDRESS.matcher(username);
            // When BmpConstants.DEBUG_MODE is true the email pattern is not enforced, so any
            // non-empty text such as "tester" is accepted as the username.
            if (!BmpConstants.DEBUG_MODE && !matcher.matches())
            {
                getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new int[] {R.string.general_error, R.string.email_incorrect_chars});
                return false;
            }
        }
        return true;
    }

    private void requestChannels() {

        // Without a connection no loader is shown and no request is sent.
        if (!Utils.getInstance().getInternetConnection(requireActivity().getApplicationContext())) {
            getActivityController().acceptOperation(BIController.SHOW_ERROR_DIALOG, new int[] {R.string.general_error, R.string.active_internet_connection_feature_required_message});
            return;
        }

        if (userServices != null) {
            getActivityController().acceptOperation(BIController.SHOW_LOADER, new int[] {R.string.empty_message, R.string.please_wait});
            userServices.requestChannels(username);
        }
    }

    @Override
    public void onRequestChannelsSuccess(Map<String, String> channels) {
        getActivityController().acceptOperation(BIController.HIDE_LOADER);
        // Operation 200 receives a ChannelsModel that pairs the channel map with the validated
        // username.
        getActivityController().acceptOperation(200, new ChannelsModel(channels, username));
    }

    @Override
    public void onRequestChannelsFailure() {
        getActivityController().acceptOperation(BIController.HIDE_LOADER);
        getActivityController().acceptOperation(BIController.SHOW_TOAST_MESSAGE, R.string.forgot_password_view_alert_message_failed_to_get_channels);
    }

    @Override
    public void onClick(View v) {

        final int id = v.getId();

        if (id == R.id.leftButton || id == R.id.cancelButton) {
            cancel();
        } else if (id == R.id.nextButton) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden on every next tap, before validation runs.
            imm.hideSoftInputFromWindow(emailEditText.getWindowToken(), 0);
            onDone();
        }
    }
}
