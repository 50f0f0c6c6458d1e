/*
 * Checks an entered code through the user service, reusing the code-entry screen it extends.
 * onDone checks connectivity, shows a loader and asks userServices to validate the username and
 * code. On success the loader is hidden and both values go to the activity controller as operation
 * 193. On failure the loader is hidden and an invalid-PIN dialog is shown.
 */
package dk.alririo.bilogin.views.fragments;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bilogin.R;
import dk.alririo.bmp.biauthentication.services.UserServiceRequestMode;
import dk.alririo.bmp.biauthentication.services.UserServiceResponse;
import dk.alririo.bmp.bicore.utils.Utils;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.widgets.InfoDialog;

public class ValidateTokenFragment extends ChangePasswordCodeFragment {

    public ValidateTokenFragment() {
        super();
    }

    @Override
    public void onValidateCodeSuccess() {
        // Hide spinner activity
        getActivityController().acceptOperation(BIController.HIDE_LOADER);

        // Username and the code from getCode are passed as a two-element string array.
        getActivityController().acceptOperation(
                193, new String[]{username,
                        getCode()});
    }

    @Override
    protected void onDone() {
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

        // With no userServices, nothing is sent and no loader appears, so the tap has no visible
        // effect.
        if (userServices != null) {
            getActivityController().acceptOperation(
                    BIController.SHOW_LOADER, new int[]{
                            R.string.empty_message, R.string.please_wait});
            userServices.validateCode(username, getCode());
        }
    }

    @Override
    protected void onFailure(UserServiceRequestMode mode,
                             UserServiceResponse response) {
        // Hide spinner activity
        getActivityController().acceptOperation(BIController.HIDE_LOADER);

        showDialog(InfoDialog.newInstance(
                getString(R.string.general_error),
                getString(R.string.forgot_password_view_alert_message_invalid_pin_entered),
                getString(R.string.btn_title_ok)));
    }
}
