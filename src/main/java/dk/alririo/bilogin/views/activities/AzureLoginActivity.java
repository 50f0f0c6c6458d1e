/*
 * Runs on a splash screen and first looks up the stored Azure details. Without them it hands
 * control to the login handler's onDoLogin and stops. With them it builds an ADAL
 * AuthenticationContext, with or without the handler's token cache depending on useAdalBroker. It
 * then fills pendingResourceIds from the handler. acquireNextToken takes the first pending id,
 * gives its token to the handler, removes the id only on success and calls itself again. When the
 * list is empty it marks the session active and calls onLoginSuccessful. Any error shows a dialog
 * that either restarts the whole list or closes the app.
 */
package dk.alririo.bilogin.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.microsoft.aad.adal.AuthenticationCallback;
import com.microsoft.aad.adal.AuthenticationContext;
import com.microsoft.aad.adal.AuthenticationResult;

import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.bilogin.AzureLoginApplicationHandler;
import dk.alririo.bilogin.R;
import dk.alririo.bilogin.data.model.AzureDetailsModel;
import dk.alririo.bilogin.data.preferences.BILoginUserPreferences;
import dk.alririo.bilogin.utils.AzureUtils;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.widgets.ConfirmationDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Azure AD login: acquires a token for each resource of the login handler, one after the other,
 * with the stored Azure details, then hands on to the login handler.
 */
public class AzureLoginActivity extends BaseActivity {

    private static final String TAG = "AzureLoginActivity";
    public static final String NOTIFICATION_DATA_KEY = "NOTIFICATION_DATA_KEY";

    protected AzureLoginApplicationHandler loginApplicationHandler;
    protected AuthenticationContext authenticationContext;
    protected AzureDetailsModel azureDetails;

    /**
     * The resource ids still waiting for a token, where the front entry is the one in flight.
     * acquireTokens refills the list from scratch, so a retry asks again for every resource.
     */
    private final List<String> pendingResourceIds = new ArrayList<>();
    /**
     * Taken from the starting intent and passed to onLoginSuccessful, so the next screen receives
     * it.
     */
    private Serializable notificationData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_layout);
        ((TextView) findViewById(R.id.infoScreenText)).setText("Login");
        onFiveTaps(findViewById(R.id.mainContainer));

        // The cast requires the application's login handler to be the Azure one; any other handler
        // throws ClassCastException here.
        loginApplicationHandler = (AzureLoginApplicationHandler) StandardApplicationController.getInstance().getLoginApplicationHandler();
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(NOTIFICATION_DATA_KEY)) {
            notificationData = extras.getSerializable(NOTIFICATION_DATA_KEY);
        }

        azureDetails = AzureUtils.getCurrentAzureDetails();
        if (azureDetails == null) {
            // Nothing to log in with yet: fetch the Azure details first.
            loginApplicationHandler.onDoLogin(this);
            return;
        }

        if (loginApplicationHandler.useAdalBroker()) {
            // The false argument turns off ADAL's authority validation. With the broker no cache
            // store is passed, so ADAL uses its default cache; otherwise tokens go to the
            // handler's store.
            authenticationContext = new AuthenticationContext(this, azureDetails.getAuthority(), false);
        } else {
            authenticationContext = new AuthenticationContext(this, azureDetails.getAuthority(), false,
                    loginApplicationHandler.getTokenCacheStore());
        }
        acquireTokens();
    }

    protected void acquireTokens() {
        // Clearing first means a retry after an error never keeps stale or duplicated ids.
        pendingResourceIds.clear();
        pendingResourceIds.addAll(loginApplicationHandler.getADResourceIds());
        acquireNextToken();
    }

    private void acquireNextToken() {
        // The callback can arrive after the activity is gone, and returning here stops a prompt or
        // the next screen from starting off a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        // An empty list means every token was acquired. The list is also empty at once when the
        // handler has no resource ids, so login succeeds without any prompt.
        if (pendingResourceIds.isEmpty()) {
            advanceToNextActivity();
            return;
        }
        // Example: with ids A and B, A is requested first and removed on success, then B, then the
        // list is empty and login moves on.
        final String resourceId = pendingResourceIds.get(0);
        // The remembered user hint is passed as the login hint, so a returning user need not type
        // the account again.
        authenticationContext.acquireToken(this, resourceId, azureDetails.getClientId(), azureDetails.getAndroidRedirectURI(),
                BILoginUserPreferences.getInstance().getAzureUserHint(), new AuthenticationCallback<AuthenticationResult>() {
                    @Override
                    public void onSuccess(AuthenticationResult result) {
                        loginApplicationHandler.setTokenForResource(resourceId, result);
                        // The signed-in user is remembered as the hint for later logins.
                        if (result.getUserInfo() != null) {
                            BILoginUserPreferences.getInstance().setAzureUserHint(result.getUserInfo().getDisplayableId());
                        }
                        // Removes by value, not by index. If the same id appears twice, only its
                        // first copy goes, so the next call asks for that resource again.
                        pendingResourceIds.remove(resourceId);
                        acquireNextToken();
                    }

                    @Override
                    public void onError(Exception exception) {
                        // On error the id stays in the list, but a retry through acquireTokens
                        // refills the list anyway.
                        onAuthError(exception);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The context is null when no Azure details were found, so the result is forwarded only
        // when a login was started here.
        if (authenticationContext != null) {
            // ADAL's interactive prompt returns through this activity, so forwarding the result
            // completes the pending acquireToken call.
            authenticationContext.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void advanceToNextActivity() {
        // The session flag is set before the handler is told, so the next screen already sees an
        // active session.
        BILoginUserPreferences.getInstance().setHasActiveSession(true);
        StandardApplicationController.getInstance()
                .getLoginApplicationHandler()
                .onLoginSuccessful(this, notificationData);
    }

    public void onAuthError(Exception exception) {
        LogsHandler.logErrorMessage(TAG, "Failed to get token;");
        // Cleared before the destroyed check, so the flag is false even when no dialog can be
        // shown.
        BILoginUserPreferences.getInstance().setHasActiveSession(false);
        if (isDestroyed()) {
            return;
        }
        // A null exception gives an empty message instead of failing.
        ConfirmationDialog dialog = ConfirmationDialog.newInstance(
                getString(R.string.login_view_alert_title_failed_to_login),
                exception == null ? "" : exception.getMessage(),
                getString(R.string.btn_title_try_again),
                getString(R.string.btn_title_close));
        dialog.setDialogListener(new ConfirmationDialog.DialogListener() {
            @Override
            public void onPositive() {
                // Try again restarts with the full resource list, including resources whose tokens
                // were already acquired.
                acquireTokens();
            }

            @Override
            public void onNegative() {
                // Close ends every activity in the task, so the app leaves the login.
                finishAffinity();
            }
        });
        showDialog(dialog, "azureLoginAlert");
    }
}
