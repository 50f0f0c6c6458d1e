/*
 * Drives OpenID Connect login through AppAuth. The persisted AuthState is loaded lazily along with
 * the app's OpenIdConfiguration, held in currentAuthState, and saved again after each update.
 * Calls go in order: loadServiceConfiguration supplies the service configuration,
 * getAuthorizationRequest builds the code request, updateAuthState records the authorization
 * response, getAccessTokenRequest builds the code exchange, and updateAuthState stores the token
 * response. Each of these state changes rebuilds the shared httpHeaders from the current access
 * token, and refreshSession renews that token synchronously with the refresh token.
 */
package dk.alririo.bilogin;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import dk.alririo.biappstandard.ui.startup.CheckTermsActivity;
import dk.alririo.bilogin.utils.OpenIdUtils;
import dk.alririo.bilogin.utils.configs.OpenIdConfiguration;
import dk.alririo.bilogin.views.activities.OpenIdLoginActivity;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.DateUtils;
import dk.alririo.common.views.BaseActivity;

import java.io.Serializable;
import java.util.concurrent.CountDownLatch;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

public abstract class OpenIdLoginApplicationHandler extends BaseLoginApplicationHandler {


    /**
     * Log tag used by debugLogAccessToken.
     */
    protected static final String AUTH_RESULT_TAG = "AuthResult";

    /**
     * Filled by getCurrentAuthState on its first load, so it is only set after that call.
     */
    protected OpenIdConfiguration configuration;
    protected AuthState currentAuthState;


    @Override
    public ILoginType getLoginType() {
        return ILoginType.OPENID;
    }

    @Override
    public Class getLoginActivityClass() {
        return OpenIdLoginActivity.class;
    }


    @Override
    public Intent getLoginActivityIntent(BaseActivity activity, Serializable pushData) {

        Intent intent = new Intent(activity, getLoginActivityClass());
        intent.putExtra("NOTIFICATION_DATA_KEY", pushData);
        return intent;
    }

    @Override
    public void onDoLogin(BaseActivity activity) {

        Intent intent = new Intent(activity, getLoginActivityClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onLoggedInSuccessfulWaitForTermsAccept(BaseActivity activity, Serializable pushData) {
        // Method is not applicable for this type of login
    }

    @Override
    public void onGetAzureUserDetailsSuccessful(BaseActivity activity, Serializable pushData) {

        // Unlike the Azure handler, this always shows CheckTermsActivity regardless of the terms
        // setting.
        Intent intent = new Intent(activity, CheckTermsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("DATA_KEY", pushData);
        activity.startActivity(intent);

    }

    @Override
    public void clearUserSessionData(Context context) {

        super.clearUserSessionData(context);

        // Removes the persisted AuthState after the base session cleanup.
        OpenIdUtils.clearLocalAuthState();
    }


    public boolean isAuthorized() {
        // Triggers the lazy state load. Returns true once any access token is held, without
        // checking its expiry.
        return !TextUtils.isEmpty(getCurrentAuthState().getAccessToken());
    }

    protected abstract OpenIdConfiguration loadOpenIdConfiguration();

    //region AuthState management
    //---------------------------------------------------------------------------------------------------

    /**
     * Loads the configuration and the previously stored state if no state is loaded yet.
     *
     * @return The current state of the app.
     */
    protected final AuthState getCurrentAuthState() {
        // A null state means nothing is loaded yet, so the configuration and the stored state are
        // read together.
        if (currentAuthState == null) {
            configuration = loadOpenIdConfiguration();
            loadCurrentState();
        }
        return currentAuthState;
    }

    private void setCurrentAuthState(AuthState currentAuthState) {
        this.currentAuthState = currentAuthState;
    }

    protected void loadCurrentState() {
        // The state is set before the headers are rebuilt, so the nested getCurrentAuthState call
        // reads this state.
        setCurrentAuthState(OpenIdUtils.getLocalAuthState());
        updateHeadersFromCurrentState();
    }

    /**
     * Method to recreate the authstate : should be used if configuration has changed.
     *
     * @param serviceConfiguration serviceconfiguration to set.
     */
    protected final void updateAuthState(AuthorizationServiceConfiguration serviceConfiguration) {

        // A fresh AuthState holds the new configuration. The earlier authorization result is
        // copied in first and the token response after it, because AppAuth resets the token
        // response when an authorization response is applied.
        AuthState authState = new AuthState(serviceConfiguration);
        AuthState current = getCurrentAuthState();

        if (current.getLastAuthorizationResponse() != null || current.getAuthorizationException() != null) {
            authState.update(current.getLastAuthorizationResponse(), current.getAuthorizationException());
        }

        if (current.getLastTokenResponse() != null) {
            authState.update(current.getLastTokenResponse(), null);
        }

        // Persisted before it becomes current, so the stored and in-memory states match.
        OpenIdUtils.saveLocalAuthState(authState);
        setCurrentAuthState(authState);
        updateHeadersFromCurrentState();
    }

    public final void updateAuthState(AuthorizationResponse response, AuthorizationException ex) {
        // Updates the current state in place. Call this with the response or exception from the
        // authorization redirect before calling getAccessTokenRequest.
        AuthState authState = getCurrentAuthState();
        authState.update(response, ex);
        OpenIdUtils.saveLocalAuthState(authState);
        updateHeadersFromCurrentState();
    }

    public final void updateAuthState(TokenResponse response, AuthorizationException ex) {

        // Records a token exchange or refresh result, and the new access token reaches the headers
        // at once.
        AuthState authState = getCurrentAuthState();
        authState.update(response, ex);
        OpenIdUtils.saveLocalAuthState(authState);
        updateHeadersFromCurrentState();
    }


    protected void updateHeadersFromCurrentState() {

        // Cleared first so that a state without an access token leaves no Authorization header.
        httpHeaders.clear();

        AuthState currentState = getCurrentAuthState();

        if (currentState != null && !TextUtils.isEmpty(currentState.getAccessToken())) {

            httpHeaders.put("Authorization", "Bearer " + currentState.getAccessToken());
            httpHeaders.put("Timezone-Offset", DateUtils.getInstance().getCurrentTimezoneOffset());
        }
    }

    //endregion

    //region Configuration details handling
    //---------------------------------------------------------------------------------------------------

    /**
     * Loads the service configuration either from local state,
     * or re-fetches it from the server if necessary.
     *
     * @param callback receives the loaded configuration or the error
     */
    public void loadServiceConfiguration(AuthorizationServiceConfiguration.RetrieveConfigurationCallback callback) {
        AuthState state = getCurrentAuthState();
        // A stored configuration is returned synchronously. Otherwise the callback fires later,
        // from the discovery fetch.
        if (state.getAuthorizationServiceConfiguration() != null) {
            // Just return the stored configuration
            callback.onFetchConfigurationCompleted(state.getAuthorizationServiceConfiguration(), null);
        } else {
            // Fetch it remotely
            AuthorizationServiceConfiguration.fetchFromUrl(configuration.getDiscoveryUri(), (serviceConfiguration, ex) -> {

                // Only a successful fetch rebuilds the state, but the callback receives the
                // configuration or the error either way.
                if (serviceConfiguration != null) {
                    // Re-fill authState with the new serviceconfiguration
                    updateAuthState(serviceConfiguration);
                }
                callback.onFetchConfigurationCompleted(serviceConfiguration, ex);
            });
        }
    }

    /**
     * Method that creates a Request to Load Authorization
     *
     * @return authorizationRequest or null
     */
    public AuthorizationRequest getAuthorizationRequest() {
        AuthState authState = getCurrentAuthState();

        // No request can be built without a service configuration, so loadServiceConfiguration
        // must have completed first.
        if (authState.getAuthorizationServiceConfiguration() == null) {
            logIfInDebug("ServiceConfiguration was null, cannot create authRequest");
            return null;
        }

        // "code" requests the authorization code flow, whose code getAccessTokenRequest later
        // exchanges.
        AuthorizationRequest.Builder authRequestBuilder = new AuthorizationRequest.Builder(
                authState.getAuthorizationServiceConfiguration(),
                configuration.getClientId(),
                "code",
                configuration.getRedirectUri());

        authRequestBuilder.setScopes(configuration.getScopes());

        authRequestBuilder.setLoginHint(configuration.getLoginHint());
        if (configuration.getAuthorizationOptionalParameters() != null) {
            authRequestBuilder.setAdditionalParameters(configuration.getAuthorizationOptionalParameters());
        }

        return authRequestBuilder.build();
    }

    /**
     * Method that creates a request for the Access Token
     *
     * @return The token request or null.
     */
    public TokenRequest getAccessTokenRequest() {
        // Requires an authorization response already recorded through updateAuthState.
        if (getCurrentAuthState().getLastAuthorizationResponse() == null) {
            logIfInDebug("LastAuthResponse was null, cannot create tokenRequest");
            return null;
        }

        // Token optional parameters, when configured, are added to the exchange request.
        return configuration.getTokenOptionalParameters() != null
                ? getCurrentAuthState().getLastAuthorizationResponse().createTokenExchangeRequest(configuration.getTokenOptionalParameters())
                : getCurrentAuthState().getLastAuthorizationResponse().createTokenExchangeRequest();
    }

    //endregion

    //region Session Handling
    //---------------------------------------------------------------------------------------------------

    @Override
    public boolean refreshSession() {

        Log.w("ApplicationController", "Refresh session");

        // Create the auth service
        AuthorizationService authService = new AuthorizationService(BaseApplicationController.getInstance().getApplicationContext());
        // A one-count latch turns the asynchronous token call into a blocking one. AppAuth
        // delivers the callback on the main thread, so this method must be called off the main
        // thread.
        CountDownLatch latch = new CountDownLatch(1);

        AuthState authState = getCurrentAuthState();
        // A one-element array lets the callback hand its error back to this method.
        final AuthorizationException[] refreshError = new AuthorizationException[1];

        boolean result = false;

        try {
            // Only refresh when there is a refresh token
            if (!TextUtils.isEmpty(authState.getRefreshToken())) {
                // Refresh tokens using latch so it runs synchronously
                authService.performTokenRequest(authState.createTokenRefreshRequest(),
                                                (response, ex) -> {
                                                    // The response or error is written into the state
                                                    // before countDown releases the waiting thread.
                                                    authState.update(response, ex);
                                                    refreshError[0] = ex;
                                                    latch.countDown();
                                                });

                latch.await();

                // If the refresh gave no error and we have a token response we passed it successfully
                result = refreshError[0] == null && authState.getLastTokenResponse() != null;

                // Headers change only on success; on failure they keep the previous token.
                if (result) updateHeadersFromCurrentState();
            } else {
                Log.w("ApplicationController", "OpenID has no refresh token");
                latch.countDown();
            }
        } catch (InterruptedException exception) {
            // Restores the interrupt flag and returns false, while finally still disposes the
            // service.
            LogsHandler.logException(exception);
            Thread.currentThread().interrupt();

            return false;
        } finally {
            // Runs on every path, releasing the AuthorizationService created above.
            authService.dispose();
        }

        return result;
    }

    //endregion

    //region Logging utils
    //---------------------------------------------------------------------------------------------------

    private void logIfInDebug(String logMessage) {
    }

    public void debugLogAccessToken() {
        // Log.i receives only a fixed message, and the token text is handed to logIfInDebug.
        Log.i(AUTH_RESULT_TAG, "AccessToken received");
        logIfInDebug(":" +" \n"+ getCurrentAuthState().getAccessToken());
    }


    //endregion
}
