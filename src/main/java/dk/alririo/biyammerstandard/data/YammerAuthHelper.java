/*
 * Holds the signed-in user's Yammer access token and ids, and keeps the request headers in step
 * with that token. getYammerHttpClient attaches this helper's header map and an OkHttp
 * Authenticator to the shared YammerHttpClient. When a request is challenged, the authenticator
 * calls refreshSession, which silently gets a new Yammer token through ADAL using the current
 * Azure login details. setYammerApiToken then rebuilds the headers, and the request is retried
 * once with the new bearer value. If the refresh fails or the retry is challenged again, the
 * application controller's session-expired handling runs.
 */
package dk.alririo.biyammerstandard.data;

import android.util.Log;

import com.microsoft.aad.adal.AuthenticationContext;
import com.microsoft.aad.adal.AuthenticationException;
import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.aad.adal.DefaultTokenCacheStore;
import com.microsoft.aad.adal.TokenCacheItem;

import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.bilogin.AzureLoginApplicationHandler;
import dk.alririo.bilogin.ILoginApplication;
import dk.alririo.bilogin.data.model.AzureDetailsModel;
import dk.alririo.bilogin.utils.AzureUtils;
import dk.alririo.bmp.bicore.httpclient.SessionHandler;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class YammerAuthHelper implements SessionHandler {

    private static final String TAG = "YammerAuthHelper";
    /**
     * getInstance creates this on first use, and both the authenticator and setYammerApiToken go
     * through it.
     */
    private static YammerAuthHelper _instance;


    // HTTP Headers for microsoft yammer
    public static final String AUTH_HEADER_NAME = "Authorization";
    public static final String AUTH_HEADER_VALUE_PREFIX = "Bearer ";
    public static final String YAMMER_RESOURCE_ID = "https://api.yammer.com";

    // Azure authentication result for the Yammer resource
    private AuthenticationResult yammerApiToken;

    /**
     * Set through setUserId and stays 0 until then. Utils compares liked-by ids against it.
     */
    private long yammerUserId;
    private long networkId;

    // Http Headers
    private Map<String, String> yammerHttpHeaders = new HashMap<>();

    // Http authenticators
    private YammerAuthenticatorImpl yammerAuthenticator = new YammerAuthenticatorImpl(this);

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static YammerAuthHelper getInstance(){
        if ( _instance == null) {
            _instance = new YammerAuthHelper();
        }
        return _instance;
    }

    public YammerAuthHelper() {
        // Fills the headers at construction, so a client gets an Authorization header even before
        // any token exists. With no token the value is "Bearer DUMMY".
        resetData();
    }

    public Map<String, String> getYammerHttpHeaders() {
        return yammerHttpHeaders;
    }

    /**
     * Overwrites both entries in the same map object instead of creating a new map. The token
     * comes from the current AuthenticationResult, or is the literal DUMMY when none is held.
     */
    public void resetData() {
        String yammerToken = "DUMMY";
        if (getYammerApiToken() != null) {
            yammerToken = getYammerApiToken().getAccessToken();
        }
        yammerHttpHeaders.put(AUTH_HEADER_NAME, AUTH_HEADER_VALUE_PREFIX + yammerToken);
        yammerHttpHeaders.put("yammer-capabilities", "external-messaging, external-groups");
    }

    public static class YammerAuthenticatorImpl implements Authenticator {

        /**
         * Compared against responseCount: a challenge to the first attempt triggers a refresh and
         * retry, and a challenge to that retry gives up.
         */
        private int maxRetryCount = 2;
        private SessionHandler sessionHandler;

        public YammerAuthenticatorImpl(SessionHandler sessionHandler) {
            this.sessionHandler = sessionHandler;
        }

        /**
         * Counts this response plus every earlier one linked through priorResponse. A first reply
         * gives 1, and the reply to one retry gives 2.
         */
        private int responseCount(Response response) {
            int result = 1;
            while((response = response.priorResponse()) != null) {
                result++;
            }
            return result;
        }

        @Override
        public Request authenticate(Route route, Response response) throws IOException {
            Request r = null;
            LogsHandler.logDevMessage(YammerAuthenticatorImpl.class.getSimpleName(), "Authenticating for response: " + response);
            LogsHandler.logDevMessage(YammerAuthenticatorImpl.class.getSimpleName(), "Challenges: " + response.challenges());
            // Returning null tells OkHttp not to retry, so the failed response goes back to the
            // caller after the session-expired callback.
            if (responseCount(response) >= maxRetryCount) {
                LogsHandler.logDevMessage(YammerAuthenticatorImpl.class.getSimpleName(), "Max retries reached: " + maxRetryCount);
                Log.i(TAG, "authenticate.Max retries reached: " + maxRetryCount);
                Log.i(TAG, "authenticate. sessionHandler.onSessionExpired will be called from here");
                sessionHandler.onSessionExpired(response.request().url().url(), response.message());
                return null;
            }
            boolean sessionRefreshed = sessionHandler.refreshSession();
            if (sessionRefreshed) {
                Log.i(TAG, "authenticate. sessionHandler.refreshSession will be called from here");
                // The new header replaces the old Authorization header in a copy of the failed
                // request.
                Request.Builder builder = response.request().newBuilder();
                String header;
                String yammerToken = "DUMMY";
                // The new header is built from the shared instance's token, which refreshSession
                // has just replaced when the handler is that instance.
                if (YammerAuthHelper.getInstance().getYammerApiToken() != null) {
                    yammerToken = YammerAuthHelper.getInstance().getYammerApiToken().getAccessToken();
                }
                header = AUTH_HEADER_VALUE_PREFIX + yammerToken;
                builder.header(AUTH_HEADER_NAME, header);
                r = builder.build();
            }
            else {
                Log.i(TAG, "authenticate. sessionHandler.refreshSession returned false. sessionHandler.refreshSession will be called from here");
                // A failed refresh also ends retrying, because r is still null here and the
                // request is not sent again.
                sessionHandler.onSessionExpired(response.request().url().url(), response.message());
            }
            return r;
        }
    }

    public YammerHttpClient getYammerHttpClient() {
        // Each call may reconfigure the shared client, then applies this helper's authenticator
        // and headers to it again.
        YammerHttpClient httpClient = YammerHttpClient.getInstance(BaseApplicationController.getInstance().getApplicationContext(), false);
        authenticateHttpClient(httpClient);
        return httpClient;
    }

    private void authenticateHttpClient(YammerHttpClient httpClient) {
        httpClient.setAuthenticator(yammerAuthenticator);
        httpClient.setHeaders(getYammerHttpHeaders());
    }

    @Override
    public boolean refreshSession() {
        Log.i(TAG, "refreshSession");
        // A true result means a new token was stored and the headers were rebuilt.
        return refreshYammerSession();
    }

    @Override
    public void onSessionExpired(URL url, String message) {
        Log.i(TAG, "onSessionExpired");
        // Forwards to the application controller, passing this handler along with the failing URL
        // and the response message.
        BaseApplicationController.getInstance().onSessionExpired(this, url, message);
    }

    public long getUserId() {
        return yammerUserId;
    }

    public void setUserId(long userId) {
        this.yammerUserId = userId;
    }

    public long getNetworkId() {
        return networkId;
    }

    public void setNetworkId(long networkId) {
        this.networkId = networkId;
    }

    /**
     * Returns false without throwing in any of these cases: no Azure details, no cached Yammer
     * token to supply a user id, a null user id, a null ADAL result, or an exception during
     * acquisition.
     */
    public boolean refreshYammerSession() {
        Log.w("ApplicationController", "Refresh YammerSession");
        // we refresh azure
        AzureDetailsModel azureDetails = AzureUtils.getCurrentAzureDetails();
        if(azureDetails == null)
            return false;
        String clientId = azureDetails.getClientId();
        String authorityHost = azureDetails.getAuthority();
        // The login handler is cast to AzureLoginApplicationHandler, so this path requires an
        // Azure login setup.
        DefaultTokenCacheStore tokenCacheStore = (((AzureLoginApplicationHandler)StandardApplicationController.getInstance().getLoginApplicationHandler()).getTokenCacheStore());

        // get userid
        String userid;
        // With no stored token, the user id comes from the first cached token item for the Yammer
        // resource. An empty cache ends the refresh.
        if (yammerApiToken == null) {
            List<TokenCacheItem> items = tokenCacheStore.getTokensForResource(YAMMER_RESOURCE_ID);
            if (items.isEmpty())
                return false;
            userid = items.get(0).getUserInfo().getUserId();
        }
        else {
            userid = yammerApiToken.getUserInfo().getUserId();
        }

        if (userid == null)
            return false;

        BaseApplicationController applicationContext = BaseApplicationController.getInstance();
        AuthenticationContext authenticationContext;

        // With the ADAL broker, the context is built without the app's token cache store.
        // Otherwise the app's store is passed in.
        if (((ILoginApplication) BaseApplicationController.getInstance()).getLoginApplicationHandler().useAdalBroker()) {
            authenticationContext = new AuthenticationContext(applicationContext, authorityHost, false);
        } else {
            authenticationContext = new AuthenticationContext(applicationContext, authorityHost, false, tokenCacheStore);
        }
        try {
            // The synchronous call blocks until ADAL answers or throws. A non-null result replaces
            // the stored token and rebuilds the headers.
            AuthenticationResult result = authenticationContext.acquireTokenSilentSync(YAMMER_RESOURCE_ID, clientId, userid);
            if(result == null)
                return false;
            this.setYammerApiToken(result);
            return true;
        } catch (AuthenticationException | InterruptedException e) {
            Log.w("ApplicationController", "Refresh YammerSession error. vauthorityUrl: " + authorityHost);
            Log.w("ApplicationController", "Refresh YammerSession error. clientId: " + clientId);
            Log.w("ApplicationController", "Refresh YammerSession error. resourceId: " + YAMMER_RESOURCE_ID);
            LogsHandler.logDevMessage("authorityUrl", authorityHost);
            LogsHandler.logDevMessage("clientId", clientId);
            LogsHandler.logDevMessage("resourceId", YAMMER_RESOURCE_ID);
            LogsHandler.logException(e);
            return false;
        }
    }

    /**
     * Rebuilds the Authorization header right away through the shared instance, so the next
     * request uses the new token.
     */
    public void setYammerApiToken(AuthenticationResult yammerApiToken) {
        this.yammerApiToken = yammerApiToken;
        getInstance().resetData();
    }
    public AuthenticationResult getYammerApiToken() {
        return yammerApiToken;
    }
}
