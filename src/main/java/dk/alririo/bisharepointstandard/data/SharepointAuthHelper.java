/*
 * Holds the SharePoint access token and the request headers built from it, and renews the token
 * when the server rejects a request. getSharepointHttpClient gives the shared client an OkHttp
 * authenticator and this helper's header map. On an authentication challenge the authenticator
 * calls refreshSession, which acquires a token silently through ADAL, stores it and rebuilds the
 * headers, then retries once before reporting an expired session to the application controller. It
 * also keeps the signed-in user's SharePoint id per API base URL and per news source, which the
 * liked checks and comment mapping read.
 */
package dk.alririo.bisharepointstandard.data;

import android.content.Context;
import android.util.Log;

import com.microsoft.aad.adal.AuthenticationContext;
import com.microsoft.aad.adal.AuthenticationException;
import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.aad.adal.DefaultTokenCacheStore;
import com.microsoft.aad.adal.TokenCacheItem;

import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.bisharepointstandard.R;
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

public class SharepointAuthHelper implements SessionHandler  {
    private static final String TAG = "SharepointAuthHelper";
    /**
     * Created lazily by getInstance. The authenticator and setSharepointApiToken both read through
     * this instance, so a separately constructed helper does not receive token updates.
     */
    private static SharepointAuthHelper _instance = null;
    private SharepointAuthenticatorImpl sharepointAuthenticator = new SharepointAuthenticatorImpl(this);
    private AuthenticationResult sharepointApiToken;

    /**
     * Header map handed to the HTTP client; resetData rewrites its Authorization and Accept
     * entries in place.
     */
    private Map<String, String> sharepointHttpHeaders = new HashMap<>();
    /**
     * Signed-in user's SharePoint id keyed by API base URL, filled only by setSharepointUserId.
     */
    private Map<String, Long> sharepointUserId = new HashMap<>();
    /**
     * The same id keyed by news source server id, written together with the map above.
     */
    private Map<Long, Long> sharepointUserIdPerNewsSourceId = new HashMap<>();

    public static final String AUTH_HEADER_NAME = "Authorization";
    public static final String AUTH_HEADER_VALUE_PREFIX = "Bearer ";

    /**
     * Fields are initialised before this runs and no token is held yet, so the headers start with
     * a fixed literal token.
     */
    public SharepointAuthHelper() {
        resetData();
    }

    public static SharepointAuthHelper getInstance(){
        // Created on the first call; later calls return the same helper.
        if (_instance == null) {
            _instance = new SharepointAuthHelper();
        }
        return _instance;
    }

    public Map<String, String> getSharepointHttpHeaders() {
        return sharepointHttpHeaders;
    }

    /**
     * Builds the Authorization value from the current token's access token, falling back to a
     * fixed literal when no token is held, and sets Accept to JSON. It has to run after every
     * token change, which setSharepointApiToken does.
     */
    public void resetData() {
        String sharepointApiToken = "DUMMY";
        if (getSharepointApiToken() != null) {
            sharepointApiToken = getSharepointApiToken().getAccessToken();
        }
        sharepointHttpHeaders.put(AUTH_HEADER_NAME, AUTH_HEADER_VALUE_PREFIX + sharepointApiToken);
        sharepointHttpHeaders.put("Accept", "application/json");
    }

    /**
     * Every call reattaches the authenticator and header map to the shared client, passing false
     * as the client's configuration flag.
     */
    public SharepointHttpClient getSharepointHttpClient() {
        SharepointHttpClient sharepointHttpClient = SharepointHttpClient.getInstance(BaseApplicationController.getInstance().getApplicationContext(), false);
        authenticateHttpClient(sharepointHttpClient);

        return sharepointHttpClient;
    }

    private void authenticateHttpClient(SharepointHttpClient sharepointHttpClient) {
        sharepointHttpClient.setAuthenticator(sharepointAuthenticator);
        sharepointHttpClient.setHeaders(sharepointHttpHeaders);
    }

    /**
     * OkHttp calls this on an authentication challenge. It decides between a retry with a
     * refreshed bearer token and giving up.
     */
    public static class SharepointAuthenticatorImpl implements Authenticator {
        private SessionHandler sessionHandler;
        /**
         * With a limit of 2, a request is retried after at most one refresh. The first challenge
         * has no prior response and counts 1, so it refreshes. The retried request's challenge
         * counts 2, so it gives up.
         */
        private int maxRetryCount = 2;

        public SharepointAuthenticatorImpl(final SessionHandler sessionHandler) {
            this.sessionHandler = sessionHandler;
        }

        /**
         * Walks the priorResponse links, starting at 1 for this response.
         */
        private int responseCount(Response response) {
            int result = 1;
            while ((response = response.priorResponse()) != null) {
                result++;
            }
            return result;
        }

        /**
         * Returning null makes OkHttp stop and hand back the failing response, while returning a
         * request makes it retry with that request. Both give-up paths first report the expiry
         * through the session handler.
         */
        @Override
        public Request authenticate(Route route, Response response) throws IOException {
            LogsHandler.logDevMessage(SharepointAuthenticatorImpl.class.getSimpleName(), "Authenticating for response: " + response);
            LogsHandler.logDevMessage(SharepointAuthenticatorImpl.class.getSimpleName(), "Challenges: " + response.challenges());
            if (responseCount(response) >= maxRetryCount) {
                LogsHandler.logDevMessage(SharepointAuthenticatorImpl.class.getSimpleName(), "Max retries reached: " + maxRetryCount);
                Log.i(TAG, "authenticate.Max retries reached: " + maxRetryCount);

                Log.i(TAG, "authenticate. sessionHandler.onSessionExpired will be called from here");
                sessionHandler.onSessionExpired(response.request().url().url(), response.message());

                return null;
            }

            // A successful refresh stores the new token on the singleton, which is read just below
            // to build the retried header.
            boolean refreshed = sessionHandler.refreshSession();
            if (refreshed) {
                Log.i(TAG, "authenticate. sessionHandler.refreshSession will be called from here");

                Request.Builder builder = response.request().newBuilder();
                String token = "DUMMY";
                if (SharepointAuthHelper.getInstance().getSharepointApiToken() != null) {
                    token = SharepointAuthHelper.getInstance().getSharepointApiToken().getAccessToken();
                }
                final String authHeaderValue = "Bearer " + token;
                // header replaces the old Authorization value in the rebuilt request.
                builder.header(AUTH_HEADER_NAME, authHeaderValue);

                return builder.build();
            } else {
                Log.i(TAG, "authenticate. sessionHandler.refreshSession returned false. sessionHandler.refreshSession will be called from here");

                sessionHandler.onSessionExpired(response.request().url().url(), response.message());

                return null;
            }
        }
    }

    /**
     * Reached from the authenticator on each challenge below the retry limit.
     */
    @Override
    public boolean refreshSession() {
        Log.i(TAG, "refreshSession");

        return refreshSharepointSession();
    }

    /**
     * Passes this helper, the failed URL and the response message on to the application
     * controller.
     */
    @Override
    public void onSessionExpired(URL targetUrl, String responseMessage) {
        Log.i(TAG, "onSessionExpired");

        BaseApplicationController.getInstance().onSessionExpired(this, targetUrl, responseMessage);
    }

    /**
     * Returns null until setSharepointUserId has recorded an id for that URL.
     */
    public Long getSharepointUserId(final String apiBaseUrl) {
        return sharepointUserId.get(apiBaseUrl);
    }

    public Long getSharepointUserIdByNewsSourceId(final Long sourceId) {
        return sharepointUserIdPerNewsSourceId.get(sourceId);
    }

    /**
     * Records one user id under both keys, so the two lookups agree for a source and its base URL.
     */
    public void setSharepointUserId(final long sourceId, final String apiBaseUrl, final long userId) {
        sharepointUserId.put(apiBaseUrl, userId);
        sharepointUserIdPerNewsSourceId.put(sourceId, userId);
    }

    // Refresh the sharepoint access token using the ADAL library implementation
    public boolean refreshSharepointSession() {
        Log.w("ApplicationController", "Refresh SharepointSession");

        // Returns false without contacting ADAL when no Azure login details are available.
        AzureDetailsModel azureDetailsModel = AzureUtils.getCurrentAzureDetails();
        if (azureDetailsModel == null) {
            return false;
        }

        final String clientId = azureDetailsModel.getClientId();
        final String authorityUrl = azureDetailsModel.getAuthority();
        final String resourceId = BaseApplicationController.getInstance().getString(R.string.sharepoint_resource_id);
        final String userId;
        final DefaultTokenCacheStore mTokenCacheStore = ((AzureLoginApplicationHandler) StandardApplicationController.getInstance().getLoginApplicationHandler()).getTokenCacheStore();
        // The user to renew for comes from the held token. Before any token is held it comes from
        // the first token cached for the SharePoint resource, and an empty cache returns false.
        if (this.sharepointApiToken == null) {
            List<TokenCacheItem> tokens = mTokenCacheStore.getTokensForResource(resourceId);
            if (tokens.isEmpty()) {
                return false;
            }
            userId = tokens.get(0).getUserInfo().getUserId();
        } else {
            userId = this.sharepointApiToken.getUserInfo().getUserId();
        }
        if (userId == null) { // FYI : This userId is the guid used for the Azure Ckoud users, NOT the integer id of Sharepoint ...
            return false;
        }

        Context context = BaseApplicationController.getInstance();
        AuthenticationContext authenticationContext;
        // When the broker is in use, the context is built without the app's token cache store;
        // otherwise it uses that cache.
        if (((ILoginApplication) BaseApplicationController.getInstance()).getLoginApplicationHandler().useAdalBroker()) {
            authenticationContext = new AuthenticationContext(context, authorityUrl, false);
        } else {
            authenticationContext = new AuthenticationContext(context, authorityUrl, false, mTokenCacheStore);
        }

        boolean retval = false;
        try {
            // Silent acquisition shows no prompt. A null result, or an ADAL or interruption error,
            // leaves the old token in place and returns false.
            AuthenticationResult result = authenticationContext.acquireTokenSilentSync(resourceId, clientId, userId);
            if (result != null) {
                // Storing the result also rebuilds the header map through resetData.
                setSharepointApiToken(result);
                retval = true;
            }
        } catch (AuthenticationException | InterruptedException e) {
            Log.w("ApplicationController", "Refresh SharepointSession error. vauthorityUrl: " + authorityUrl);
            Log.w("ApplicationController", "Refresh SharepointSession error. clientId: " + clientId);
            Log.w("ApplicationController", "Refresh SharepointSession error. resourceId: " + resourceId);
            LogsHandler.logDevMessage("authorityUrl", authorityUrl);
            LogsHandler.logDevMessage("clientId", clientId);
            LogsHandler.logDevMessage("resourceId", resourceId);
            LogsHandler.logException(e);
        }

        return retval;
    }

    /**
     * Headers are rebuilt on the singleton rather than on this instance, so a token change only
     * reaches them when this is the singleton.
     */
    public void setSharepointApiToken(AuthenticationResult sharepointApiToken) {
        this.sharepointApiToken = sharepointApiToken;
        SharepointAuthHelper.getInstance().resetData();
    }

    public AuthenticationResult getSharepointApiToken() {
        return sharepointApiToken;
    }
}
