/*
 * Shows a please-wait splash while a UserService fetches the signed-in user's auth details. Both
 * failure callbacks post to uiHandler, which opens a retry-or-exit dialog. Retry reuses the same
 * service instance. On success, the optional intent payload goes on to the login application
 * handler. The payload is read once in onCreate and never changed.
 */
package dk.alririo.bilogin.views.activities;

import android.os.Bundle;
import android.widget.TextView;

import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.bilogin.ILoginApplication;
import dk.alririo.bilogin.R;
import dk.alririo.bilogin.data.services.UserService;
import dk.alririo.bmp.biauthentication.services.UserServiceRequestMode;
import dk.alririo.bmp.biauthentication.services.UserServiceResponse;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.widgets.ConfirmationDialog;

import java.io.Serializable;

/**
 * After the sign-in: loads the signed-in user's details from the server and stores them, then
 * hands on to the login handler. When they cannot be loaded, the user may try again or close the
 * app.
 */
public class GetUserDetailsActivity extends BaseActivity {

    /**
     * Optional payload from the launching intent under DATA_KEY. It stays null when the extra is
     * absent, and advanceToNextActivity passes it on unchanged.
     */
    private Serializable data = null;
    private UserService userService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_layout);
        ((TextView) findViewById(R.id.infoScreenText)).setText(R.string.please_wait);
        onFiveTaps(findViewById(R.id.mainContainer));

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(DATA_KEY)) {
            data = extras.getSerializable(DATA_KEY);
        }

        // A successful load reaches advanceToNextActivity through the UI handler.
        userService = new UserService(getApplicationContext(), uiHandler) {
            @Override
            public void onFailure(UserServiceRequestMode mode) {
                // Both overloads do the same thing. The dialog is opened through uiHandler rather
                // than inside the service callback, and the response in the second overload is
                // ignored.
                uiHandler.post(GetUserDetailsActivity.this::onLoadUserDetailsError);
            }

            @Override
            public void onFailure(UserServiceRequestMode mode, UserServiceResponse response) {
                uiHandler.post(GetUserDetailsActivity.this::onLoadUserDetailsError);
            }
        };
        // Starts the asynchronous load; the result comes back through the overrides above.
        userService.getAuthDetails();
    }

    @Override
    protected void advanceToNextActivity() {
        // The payload may be null here if the intent carried no DATA_KEY extra.
        StandardApplicationController.getInstance().getLoginApplicationHandler().onGetAzureUserDetailsSuccessful(this, data);
    }

    private void onLoadUserDetailsError() {
        ConfirmationDialog dialog = ConfirmationDialog.newInstance(
                getString(R.string.general_error),
                getString(R.string.server_error_message),
                getString(R.string.btn_title_try_again),
                getString(R.string.btn_title_exit));
        dialog.setDialogListener(new ConfirmationDialog.DialogListener() {
            @Override
            public void onPositive() {
                // Retry calls the same service again, so a second failure posts a fresh dialog
                // through the same onFailure path.
                userService.getAuthDetails();
            }

            @Override
            public void onNegative() {
                ((ILoginApplication) BmpApplication.getInstance()).getLoginApplicationHandler().onLoadUserDetailsErrorCloseApp(GetUserDetailsActivity.this);
                // The handler is told first; then finishAffinity closes this activity and the ones
                // below it in the task.
                finishAffinity();
            }
        });
        // The tag names the dialog instance when showDialog adds it.
        showDialog(dialog, "getUserDetailsAlert");
    }
}
