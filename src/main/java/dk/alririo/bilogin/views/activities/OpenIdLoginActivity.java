/*
 * Drives an OpenID Connect login with AppAuth behind a splash screen. If the handler already
 * reports authorization, onCreate goes straight to the success path. Otherwise it starts a chain:
 * load the service configuration, launch the authorization intent, receive its result in
 * onActivityResult, exchange the code for tokens, then advance. Each step records its outcome
 * through the shared OpenIdLoginApplicationHandler. Any failure ends in onAuthError, which treats
 * a user cancel as a back press and otherwise shows a retry dialog that restarts from the
 * configuration load.
 */
package dk.alririo.bilogin.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.bilogin.OpenIdLoginApplicationHandler;
import dk.alririo.bilogin.R;
import dk.alririo.bilogin.data.preferences.BILoginUserPreferences;
import dk.alririo.bilogin.utils.OpenIdUtils;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.widgets.ConfirmationDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenRequest;

public class OpenIdLoginActivity extends BaseActivity {

    private static final String TAG = "OpenIdLoginActivity";
    public static final String NOTIFICATION_DATA_KEY = "NOTIFICATION_DATA_KEY";
    /**
     * Request code that ties the authorization intent started in acquireAuthorizationToken to its
     * result in onActivityResult.
     */
    private static final int RC_AUTH = 100;

    protected OpenIdLoginApplicationHandler loginApplicationHandler;
    /**
     * Created in onCreate and disposed in onDestroy; it launches the authorization intent and
     * performs the token exchange.
     */
    protected AuthorizationService authorizationService;

    /**
     * Stays null unless the launch intent carried NOTIFICATION_DATA_KEY; it is passed unchanged to
     * onLoginSuccessful.
     */
    private Serializable notificationData = null;

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.splash_screen_layout);
        Log.i(TAG, "onCreate");
        // The cast requires the application controller to hold an OpenIdLoginApplicationHandler;
        // any other handler type throws ClassCastException here.
        loginApplicationHandler = (OpenIdLoginApplicationHandler) StandardApplicationController.getInstance().getLoginApplicationHandler();
        // Must exist before the flow starts below, because both the authorization and token steps
        // use it.
        authorizationService = new AuthorizationService(this);
        initUi();
        initNotificationData();
        trackAnalyticsLoginUserInput();
        // A stored authorization skips the authorization round-trip and goes directly to the
        // success path.
        if (loginApplicationHandler.isAuthorized())
            onAccessTokenRetrieved();
        else
            triggerAuthorizationFlow();
    }

    protected void initUi() {
        ((TextView) findViewById(R.id.infoScreenText)).setText("Login");
        View mainContainer = findViewById(R.id.mainContainer);
        onFiveTaps(mainContainer);
        View progressBar = findViewById(R.id.progressBar);
        onFiveTaps(progressBar);
    }

    protected void initNotificationData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(NOTIFICATION_DATA_KEY)) {
            notificationData = bundle.getSerializable(NOTIFICATION_DATA_KEY);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (authorizationService != null) {
            authorizationService.dispose();
        }
    }

    @Override
    protected void advanceToNextActivity() {
        // The session is marked active before the handler takes over navigation; onAuthError sets
        // it back to false.
        BILoginUserPreferences.getInstance().setHasActiveSession(true);
        StandardApplicationController.getInstance()
                .getLoginApplicationHandler()
                .onLoginSuccessful(this, notificationData);
    }

    protected void triggerAuthorizationFlow() {
        // The callback receives either a configuration or an error; only with a configuration is
        // the authorization request built.
        loginApplicationHandler.loadServiceConfiguration((serviceConfiguration, serviceConfigurationError) -> {
            if (serviceConfiguration != null) {
                acquireAuthorizationToken();
            } else {
                onAuthError(serviceConfigurationError);
            }
        });
    }

    protected void acquireAuthorizationToken() {
        AuthorizationRequest authRequest = loginApplicationHandler.getAuthorizationRequest();
        // A null request from the handler is turned into an error so the user still gets the retry
        // dialog.
        if (authRequest == null) {
            onAuthError(new Exception("Could not create the AuthorizationRequest"));
        } else {
            Intent authIntent = authorizationService.getAuthorizationRequestIntent(authRequest);
            startActivityForResult(authIntent, RC_AUTH);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RC_AUTH results are handled; other request codes are ignored.
        switch (requestCode) {
            case RC_AUTH:
                onAuthorizationTokenRetrieved(data);
                break;
        }
    }

    public void onAuthorizationTokenRetrieved(Intent intent) {
        // The result can arrive after the activity was destroyed; returning here avoids touching
        // UI or dialogs.
        if (isDestroyed())
            return;
        AuthorizationResponse tokenResponse = AuthorizationResponse.fromIntent(intent);
        AuthorizationException tokenResponseError = AuthorizationException.fromIntent(intent);
        triggerAccessFlow(tokenResponse, tokenResponseError);
    }

    protected void triggerAccessFlow(AuthorizationResponse authorizationResponse, AuthorizationException authorizationException) {
        // The handler's auth state is updated with whichever of response or exception is set
        // before branching, so a failed attempt is recorded too.
        loginApplicationHandler.updateAuthState(authorizationResponse, authorizationException);
        if (authorizationResponse != null) {
           acquireAccessToken();
        } else {
            // If both values are null, onAuthError receives null and shows an empty message.
            onAuthError(authorizationException);
        }
    }

    protected void acquireAccessToken() {
        TokenRequest tokenRequest = loginApplicationHandler.getAccessTokenRequest();
        if (tokenRequest == null) {
            onAuthError(new IllegalStateException("Could not create the AccessTokenRequest"));
        } else {
            authorizationService.performTokenRequest(
                    tokenRequest, (tokenResponse, authorizationException) -> {
                // Runs in AppAuth's token callback; as in the authorization step, state is updated
                // before the outcome is checked.
                loginApplicationHandler.updateAuthState(tokenResponse, authorizationException);
                if (tokenResponse != null) {
                    onAccessTokenRetrieved();
                } else {
                    onAuthError(authorizationException);
                }
            });
        }
    }

    public void onAccessTokenRetrieved() {
        if (isDestroyed())
            return;

        // The handler is asked again even after a successful exchange, so a token response without
        // a usable token ends in the retry dialog instead of advancing.
        if (!loginApplicationHandler.isAuthorized()) {
            LogsHandler.logErrorMessage(TAG, "Failed to get token; Empty token received");
            showAlertDialog("Failed to get token", "Empty token received");
            return;
        }
        loginApplicationHandler.debugLogAccessToken();
        advanceToNextActivity();
    }

    @Override
    public void onBackPressed() {
        // Leaving this screen wipes all stored user preferences, which also happens when the user
        // cancels the authorization flow.
        BILoginUserPreferences.getInstance().clearAllUserPreferences();
        super.onBackPressed();
    }

    public void showAlertDialog(String title, String message) {
        ConfirmationDialog dialog = ConfirmationDialog.newInstance(
                title,
                message,
                getString(R.string.btn_title_try_again),
                getString(R.string.btn_title_close)
        );
        dialog.setDialogListener(new ConfirmationDialog.DialogListener() {
            @Override
            public void onNegative() {
                // Close clears the local auth state and finishes every activity in the task; Try
                // again restarts from the configuration load.
                OpenIdUtils.clearLocalAuthState();
                finishAffinity();
            }

            @Override
            public void onPositive() {
                triggerAuthorizationFlow();
            }
        });
        showDialog(dialog, "openIdLoginAlert");
    }

    public void onAuthError(Exception exception) {
        LogsHandler.logErrorMessage(TAG, "Failed to get token;");
        // The active-session flag is cleared before the destroyed check, so it is reset even when
        // no dialog can be shown.
        BILoginUserPreferences.getInstance().setHasActiveSession(false);
        if (isDestroyed())
            return;
        if (exception instanceof AuthorizationException) {
            // A user cancel is handled as a back press instead of an error dialog.
            if (AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.equals(exception)) {
                // User canceled interaction presumably with Web Page
                onBackPressed();
                return;
            }
        }
        showAlertDialog(
                "Failed to get token",
                exception == null ? "" : exception.getMessage()
        );
    }

    /**
     * Sends one login-attempt event whose segments are success false, type Manual and the given
     * failure reason, with the event and segment names read from string resources.
     */
    private void trackAnalyticsLoginAttempt(String failedReason){

        BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();
        Map<String, String> loginSegments = new HashMap<>();

        String loginEvent = baseApplicationController.getResources().getString(R.string.countly_login_attempt_event);
        String successSegment = baseApplicationController.getResources().getString(R.string.countly_login_attempt_event_success_segment);
        String typeSegment = baseApplicationController.getResources().getString(R.string.countly_login_attempt_event_type_segment);
        String failedReasonSegment = baseApplicationController.getResources().getString(R.string.countly_login_attempt_event_failed_reason_segment);

        loginSegments.put(successSegment, String.valueOf(false));
        loginSegments.put(typeSegment,"Manual" );
        loginSegments.put(failedReasonSegment, failedReason);

        baseApplicationController.getTrackingManager().trackEventWithName(loginEvent, null, loginSegments);

    }

    /**
     * Reports the login screen as shown, once per onCreate.
     */
    private void trackAnalyticsLoginUserInput(){
        BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();
        String loginUserInputEvent = baseApplicationController.getResources().getString(R.string.countly_login_user_input_event);
        baseApplicationController.getTrackingManager().trackScreenDidAppearWithScreenName(loginUserInputEvent, null);
    }

}
