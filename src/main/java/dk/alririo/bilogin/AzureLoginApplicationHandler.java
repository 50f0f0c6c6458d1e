/*
 * Connects the shared login handler to Azure AD through ADAL. Login starts at
 * GetAzureInfoActivity, and this handler keeps tokens for the configured resource and for the
 * optional Graph resource. Setting the local token rebuilds the shared httpHeaders with a Bearer
 * Authorization header, so web requests use whichever token was set last. refreshSession silently
 * renews the local token from tokenCacheStore for the user of the held token or, when none is
 * held, for the first cached item of the resource. clearUserSessionData empties the ADAL cache and
 * both tokens after the base session cleanup.
 */
package dk.alririo.bilogin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.microsoft.aad.adal.AuthenticationContext;
import com.microsoft.aad.adal.AuthenticationException;
import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.aad.adal.DefaultTokenCacheStore;
import com.microsoft.aad.adal.TokenCacheItem;

import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.biappstandard.ui.startup.CheckTermsActivity;
import dk.alririo.bilogin.data.model.AzureDetailsModel;
import dk.alririo.bilogin.utils.AzureUtils;
import dk.alririo.bilogin.views.activities.AzureLoginActivity;
import dk.alririo.bilogin.views.activities.GetAzureInfoActivity;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.AppConstants;
import dk.alririo.common.utils.DateUtils;
import dk.alririo.common.views.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Handler to be used for Apps that connects with Azure login.
 * It has specific methods to deal with Azure AD Logins and control.
 */
public abstract class AzureLoginApplicationHandler extends BaseLoginApplicationHandler {

    // --------------------------------| Azure AD |--------------------------------

    /**
     * These tokens are needed to do a request to a Azure AD endpoint
     */
    private AuthenticationResult localToken;
    /**
     * Token for the Graph resource. Unlike localToken, it is only stored and never written into
     * the request headers.
     */
    private AuthenticationResult graphApiToken;

    /**
     * Token Cache Storage - for Azure AD this is used to refresh access tokens
     */
    public final DefaultTokenCacheStore tokenCacheStore = new DefaultTokenCacheStore(StandardApplicationController.getInstance());

    @Override
    public ILoginType getLoginType() {
        return ILoginType.AZURE;
    }

    @Override
    public Class getLoginActivityClass() {
        return AzureLoginActivity.class;
    }

    @Override
    public Intent getLoginActivityIntent(BaseActivity activity, Serializable pushData) {
        // Uses getLoginActivityClass, so a subclass that overrides it changes the target. The push
        // payload travels under NOTIFICATION_DATA_KEY and may be null.
        Intent intent = new Intent(activity, getLoginActivityClass());
        intent.putExtra("NOTIFICATION_DATA_KEY", pushData);
        return intent;
    }

    @Override
    public void onDoLogin(BaseActivity activity) {


        // Login starts by fetching Azure details rather than at the login activity. NEW_TASK with
        // CLEAR_TASK drops the current back stack, and finish with a zero transition closes the
        // caller without animation.
        Intent intent = new Intent(activity, this.getAzureInfoActivityClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
        activity.finish();

    }

    public Class<GetAzureInfoActivity> getAzureInfoActivityClass() {

        return GetAzureInfoActivity.class;

    }

    @Override
    public void onLoggedInSuccessfulWaitForTermsAccept(BaseActivity activity, Serializable pushData) {
        // Method is not applicable for this type of login
    }

    @Override
    public void onGetAzureUserDetailsSuccessful(BaseActivity activity, Serializable pushData) {
        // With terms enabled, the user goes to CheckTermsActivity carrying the push payload.
        // Otherwise acceptance is reported at once through the handler registered on
        // StandardApplicationController, which leads to onTermsAccepted.
        if (AppConstants.SHOW_TERMS_AND_CONDITIONS) {
            Intent intent = new Intent(activity, CheckTermsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("DATA_KEY", pushData);
            activity.startActivity(intent);
        } else {
            StandardApplicationController.getInstance().getLoginApplicationHandler().onTermsAccepted(activity, pushData);
        }
    }

    /**
     * Collects the resource ids of the current Azure details.
     *
     * @return the list of resource ids.
     */
    public List<String> getADResourceIds() {
        // Example: resource id "R" with graph id "G" gives [R, G], an empty graph id gives [R],
        // and no current details give an empty list.
        List<String> azureIds = new ArrayList<>();

        AzureDetailsModel azureResourceModel = AzureUtils.getCurrentAzureDetails();
        if (azureResourceModel != null) {
            azureIds.add(azureResourceModel.getResourceId());
            //Also add Graph ID if present
            if (!StringUtils.isEmpty(azureResourceModel.getGraphResourceId())){
                azureIds.add(azureResourceModel.getGraphResourceId());
            }
        }
        return azureIds;
    }

    public DefaultTokenCacheStore getTokenCacheStore() {
        return tokenCacheStore;
    }

    public void setTokenCacheStore(AuthenticationResult authenticationResult) {
        // manualLogin is true only for a non-null result that carries a resource, so passing null
        // marks the session as not manual.
        this.manualLogin = (authenticationResult != null && authenticationResult.getResource() != null);
        this.localToken = authenticationResult;

        // Clearing first means a null token leaves no headers at all. Any Accept-Language entry is
        // also dropped until getHTTPHeaders adds it again.
        httpHeaders.clear();
        if (this.localToken != null) {
            httpHeaders.put("Authorization", "Bearer " + localToken.getAccessToken());
            httpHeaders.put("Timezone-Offset", DateUtils.getInstance().getCurrentTimezoneOffset());
        }
    }

    public void setTokenForResource(String resourceId, AuthenticationResult authenticationResult) {
        AzureDetailsModel azureResourceModel = AzureUtils.getCurrentAzureDetails();

        if (azureResourceModel == null) return;

        // A resource id equal to both configured ids sets both tokens, and one matching neither is
        // ignored.
        if (resourceId.equals(azureResourceModel.getResourceId())) {
            setLocalToken(authenticationResult);
        }

        if (resourceId.equals(azureResourceModel.getGraphResourceId())) {
            setGraphApiToken(authenticationResult);
        }
    }

    public AuthenticationResult getLocalToken() {
        return localToken;
    }

    public void setLocalToken(AuthenticationResult localToken) {
        // Goes through setTokenCacheStore so that the headers and manualLogin always follow the
        // local token.
        setTokenCacheStore(localToken);
    }

    public AuthenticationResult getGraphApiToken() {
        return graphApiToken;
    }

    public void setGraphApiToken(AuthenticationResult graphApiToken) {
        this.graphApiToken = graphApiToken;
    }

    @Override
    public boolean refreshSession() {
        Log.w("ApplicationController", "Refresh session");

        AzureDetailsModel azureResourceModel = AzureUtils.getCurrentAzureDetails();

        if (azureResourceModel == null) {
            return false;
        }

        String clientId = azureResourceModel.getClientId();
        String authorityUrl = azureResourceModel.getAuthority();

        String resourceId = azureResourceModel.getResourceId();
        String userId;

        // Without a held token, the user comes from the first cache entry for the main resource.
        // An empty cache means there is no known user, so no refresh happens.
        if (localToken == null) {
            List<TokenCacheItem> cacheItems = tokenCacheStore.getTokensForResource(resourceId);
            if (cacheItems.isEmpty()) return false;

            userId = cacheItems.get(0).getUserInfo().getUserId();
        } else {
            userId = localToken.getUserInfo().getUserId();
        }

        if (userId == null) {
            return false;
        }

        // Passed to AuthenticationContext as its authority validation flag.
        boolean validateAuthority = false;

        AuthenticationContext authContext = new AuthenticationContext(BaseApplicationController.getInstance(), authorityUrl, validateAuthority, tokenCacheStore);

        try {

            // Blocks until ADAL returns a token from the cache or renews it. A non-null result
            // replaces localToken and rebuilds the headers.
            AuthenticationResult authResult = authContext.acquireTokenSilentSync(resourceId, clientId, userId);

            if (authResult != null) {

                setLocalToken(authResult);
                return true;
            }
        } catch (AuthenticationException e) {
            // Failures are logged with the authority, client and resource that were used, then
            // fall through to return false.
            LogsHandler.logDevMessage("authorityUrl", authorityUrl);
            LogsHandler.logDevMessage("clientId", clientId);
            LogsHandler.logDevMessage("resourceId", resourceId);
            LogsHandler.logException(e);

        } catch (InterruptedException e) {
            LogsHandler.logDevMessage("authorityUrl", authorityUrl);
            LogsHandler.logDevMessage("clientId", clientId);
            LogsHandler.logDevMessage("resourceId", resourceId);
            LogsHandler.logException(e);

            // Restores the interrupt flag that catching InterruptedException cleared, so callers
            // can still see the interruption.
            Thread.currentThread().interrupt();
        }

        return false;
    }

    @Override
    public void clearUserSessionData(Context context) {

        // Base cleanup runs first. The final setLocalToken(null) then clears the headers again and
        // resets manualLogin to false.
        super.clearUserSessionData(context);

        AzureUtils.clearADTokens();

        tokenCacheStore.removeAll();
        setLocalToken(null);
        setGraphApiToken(null);
    }

}
