/*
 * Adds the app's own behaviour on top of the Azure AD login handler: which login, terms and
 * Azure-info activities to show, which AD resources to request tokens for, and where each token is
 * stored. It also covers silent token refresh, per-URL HTTP headers, session-expiry handling and
 * wiping all user data. Tokens flow in through setTokenForResource or the two refresh methods.
 * They land in the local, graph, Yammer or SharePoint holders. getHTTPHeaders later reads the
 * local and graph tokens back. The stored broker preference decides how both refresh methods build
 * their ADAL AuthenticationContext. onSessionExpired ends in logout, which hands control to
 * LogoutActivity in a fresh task.
 */
package dk.alririo.pandora.standardHandlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.webkit.CookieManager;

import com.bumptech.glide.Glide;
import com.microsoft.aad.adal.AuthenticationContext;
import com.microsoft.aad.adal.AuthenticationException;
import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.aad.adal.TokenCacheItem;

import dk.alririo.bilogin.AzureLoginApplicationHandler;
import dk.alririo.bilogin.data.model.AzureDetailsModel;
import dk.alririo.bilogin.data.preferences.BILoginUserPreferences;
import dk.alririo.bilogin.utils.AzureUtils;
import dk.alririo.bilogin.views.themes.BILoginThemeManager;
import dk.alririo.bireactions.preferences.BIReactionsUserPreferences;
import dk.alririo.bisharepointstandard.data.SharepointAuthHelper;
import dk.alririo.bisharepointstandard.interfaces.ISharepointStandardApplication;
import dk.alririo.bitermsandconditions.data.preferences.BITermsAndConditionsUserPreferences;
import dk.alririo.bitermsandconditions.view.activities.TermsAndConditionsActivity;
import dk.alririo.biyammerstandard.data.YammerAuthHelper;
import dk.alririo.biyammerstandard.interfaces.IYammerStandardApplication;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.bicore.httpclient.SessionHandler;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.bicore.preferences.BICoreUserPreferences;
import dk.alririo.bmp.biintroflow.preferences.BIIntroFlowUserPreferences;
import dk.alririo.bmp.biintroflow.ui.intro.IntroFlowActivity;
import dk.alririo.bmp.binews.preferences.BINewsUserPreferences;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.pandora.AnalyticsUtils;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.LoginThemeManager;
import dk.alririo.pandora.R;
import dk.alririo.pandora.notifications.NotificationManagerUtils;
import dk.alririo.pandora.preferences.UserPreferences;
import dk.alririo.pandora.ui.startup.LogoutActivity;
import dk.alririo.pandora.ui.startup.PandoraAzureLoginActivity;
import dk.alririo.pandora.ui.startup.PandoraGetAzureInfoActivity;

import io.realm.Realm;

import java.io.Serializable;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PandoraLoginApplicationHandler extends AzureLoginApplicationHandler {
    /**
     * Created on the first call to getBILoginThemeManager and reused on later calls.
     */
    private BILoginThemeManager themeManager;
    /**
     * Context given to the constructor; used for preferences, Glide, ADAL contexts and resources
     * instead of the per-call contexts.
     */
    private final Context appContext;

    public PandoraLoginApplicationHandler(Context applicationContext) {
        super();
        this.appContext = applicationContext;
    }

    @Override
    public Class getTermsActivityClass() {
        return TermsAndConditionsActivity.class;
    }

    @Override
    public void clearUserData(Context context){
        // Steps run in order: notification token refresh with the caller's context, brand reset,
        // cookie removal, the parent's clearing, cache and Realm wipes, then each module's
        // preferences and finally the app's own preferences.
        NotificationManagerUtils.performTokenRefresh(context);

        ((ApplicationController) ApplicationController.getInstance()).setBrand(null);

        //clear cookies
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();

        super.clearUserData(context);

        // Glide needs clearMemory on the main thread and clearDiskCache off it, so one is posted
        // to the main looper and the other runs on an AsyncTask thread; both finish after this
        // method returns.
        new Handler(appContext.getMainLooper()).post(() -> Glide.get(appContext).clearMemory());
        AsyncTask.execute(() -> Glide.get(appContext).clearDiskCache());
        // try-with-resources closes the Realm instance; deleteAll inside the transaction removes
        // every object stored in that Realm.
        try(Realm realm = ApplicationController.getInstance().getRealm()){
            realm.executeTransaction(realm1 -> {
                realm1.deleteAll();
            });
        }
        //clear preferences from common standards
        BICoreUserPreferences.getInstance().clearAllUserPreferences(appContext);
        // These two preference stores are cleared without a context, unlike the core and reactions
        // stores.
        BILoginUserPreferences.getInstance().clearAllUserPreferences();
        BITermsAndConditionsUserPreferences.getInstance().clearAllUserPreferences();

        //clear preferences from feature modules
        BIReactionsUserPreferences.getInstance().clearAllUserPreferences(appContext);
        // News preferences are wiped through a raw editor; commit writes synchronously before the
        // app preferences are cleared.
        BINewsUserPreferences.getInstance().getPreferencesEditor(appContext)
                .clear()
                .commit();

        //clear preferences from the app
        UserPreferences.getInstance().clearAllUserPreferences(appContext);
    }

    @Override
    public UserModel getUserModel() {
        return ((ApplicationController) ApplicationController.getInstance()).getUserModel();
    }

    @Override
    public BILoginThemeManager getBILoginThemeManager() {
        if(themeManager == null) {
            themeManager = new LoginThemeManager();
        }
        return themeManager;
    }

    @Override
    public List<String> getADResourceIds() {
        // Extends the parent's list in place with the Yammer and SharePoint resources, skipping
        // either if already present, so the list from super must be mutable and repeated calls add
        // no duplicates.
        List<String> resourceIds = super.getADResourceIds();
        if(!resourceIds.contains("https://api.yammer.com")){
            resourceIds.add("https://api.yammer.com");
        }
        String sharepointResourceUrl = ApplicationController.getInstance().getString(R.string.sharepoint_resource_id);
        if(!resourceIds.contains(sharepointResourceUrl)){
            resourceIds.add(sharepointResourceUrl);
        }
        return resourceIds;
    }

    @Override
    public boolean useAdalBroker() {
        // Falls back to true when no preference has been stored, so the broker is used by default.
        return UserPreferences.getInstance().getUseAdalBroker(appContext, true);
    }

    public void setUseAdalBroker(boolean useAdalBroker){
        UserPreferences.getInstance().setUseAdalBroker(appContext, useAdalBroker);
    }

    @Override
    public void logout() {
        BaseApplicationController applicationController = BaseApplicationController.getInstance();
        Log.w("ApplicationController", "Redirect to login screen");
        // Records the log-out analytics event before navigating.
        applicationController.getTrackingManager().trackEventWithName(
                applicationController.getResources().getString(R.string.countly_settings_log_out_event), "", "");


        Intent intent = new Intent(applicationController, LogoutActivity.class);
        // NEW_TASK is required because the activity is started from the application context;
        // CLEAR_TASK drops every activity of the current task, so back cannot return to a
        // logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        applicationController.startActivity(intent);
    }

    @Override
    public void setTokenForResource(String resourceId, AuthenticationResult result) {
        // Without current Azure details nothing is stored. The four checks are independent ifs, so
        // a resource id that matches more than one target is stored in each of them.
        AzureDetailsModel azureDetailsModel = AzureUtils.getCurrentAzureDetails();
        if(azureDetailsModel == null){ return; }

        if(resourceId.equals(azureDetailsModel.getResourceId())){
            setLocalToken(result);
        }
        if(resourceId.equals(azureDetailsModel.getGraphResourceId())){
            setGraphApiToken(result);
        }
        if("https://api.yammer.com".equals(resourceId)){
            YammerAuthHelper.getInstance().setYammerApiToken(result);
        }
        if(ApplicationController.getInstance().getString(R.string.sharepoint_resource_id).equals(resourceId)){
            SharepointAuthHelper.getInstance().setSharepointApiToken(result);
        }
    }

    @Override
    public boolean refreshSession() {
        Log.w("ApplicationController", "Refresh session");
        AzureDetailsModel azureDetailsModel = AzureUtils.getCurrentAzureDetails();

        if (azureDetailsModel == null) { return false; }

        String clientId = azureDetailsModel.getClientId();
        String authorityUrl = azureDetailsModel.getAuthority();
        String resourceId = azureDetailsModel.getResourceId();

        boolean success = false;
        String userId = null;

        if (getLocalToken() == null) {
            // With no local token in memory, the first cached token for the resource decides which
            // user to refresh; an empty cache means no user is known, so the refresh fails.
            List<TokenCacheItem> tokensForResource = tokenCacheStore.getTokensForResource(resourceId);

            if (tokensForResource.isEmpty()) {
                return false;
            }

            userId = tokensForResource.get(0).getUserInfo().getUserId();

        } else {
            userId = getLocalToken().getUserInfo().getUserId();
        }

        if (userId == null) { return false; }

        AuthenticationContext context = null;

        // With the broker on, the context is built without tokenCacheStore; otherwise ADAL reads
        // and writes tokens in that store.
        if (useAdalBroker()) {
            context = new AuthenticationContext(appContext, authorityUrl, false);
        } else {
            context = new AuthenticationContext(appContext, authorityUrl, false, tokenCacheStore);
        }
        try {

            // Synchronous call, so the caller blocks until ADAL answers; a null result leaves
            // success false without throwing.
            AuthenticationResult authResult = context.acquireTokenSilentSync(resourceId, clientId, userId);

            if (authResult != null) {
                setLocalToken(authResult);
                success = true;
            }

        } catch (AuthenticationException | InterruptedException e) {
            // Failures are logged with the authority, client and resource, and then fall through
            // to the analytics event and a false return.
            Log.w("ApplicationController", "Refresh session error. vauthorityUrl: " + authorityUrl);
            Log.w("ApplicationController", "Refresh session error. clientId: " + clientId);
            Log.w("ApplicationController", "Refresh session error. resourceId: " + resourceId);
            LogsHandler.logDevMessage("authorityUrl", authorityUrl);
            LogsHandler.logDevMessage("clientId", clientId);
            LogsHandler.logDevMessage("resourceId", resourceId);
            LogsHandler.logException(e);
        }
        // Tracked as an automatic login attempt whether or not the token was renewed.
        AnalyticsUtils.trackAnalyticsLoginAttempt(null,
                appContext.getResources().getString(R.string.countly_login_attempt_event_type_value_auto));
        return success;
    }

    /**
     * Same flow as refreshSession, but it uses the graph resource id and the graph token, stores
     * the result with setGraphApiToken, and records no analytics event.
     */
    public boolean refreshSharePointSession() {
        Log.w("ApplicationController", "Refresh SharePointSession");
        AzureDetailsModel azureDetailsModel = AzureUtils.getCurrentAzureDetails();

        if (azureDetailsModel == null) { return false; }

        String clientId = azureDetailsModel.getClientId();
        String authorityUrl = azureDetailsModel.getAuthority();
        String resourceId = azureDetailsModel.getGraphResourceId();

        boolean success = false;
        String userId = null;

        if (getGraphApiToken() == null) {
            List<TokenCacheItem> tokensForResource = tokenCacheStore.getTokensForResource(resourceId);

            if (tokensForResource.isEmpty()) {
                return false;
            }

            userId = tokensForResource.get(0).getUserInfo().getUserId();

        } else {
            userId = getGraphApiToken().getUserInfo().getUserId();
        }

        if (userId == null) { return false; }

        AuthenticationContext context = null;

        if (useAdalBroker()) {
            context = new AuthenticationContext(appContext, authorityUrl, false);
        } else {
            context = new AuthenticationContext(appContext, authorityUrl, false, tokenCacheStore);
        }
        try {

            AuthenticationResult authResult = context.acquireTokenSilentSync(resourceId, clientId, userId);

            if (authResult != null) {
                setGraphApiToken(authResult);
                success = true;
            }

        } catch (AuthenticationException | InterruptedException e) {
            Log.w("ApplicationController", "Refresh SharePointSession error. authorityUrl: " + authorityUrl);
            Log.w("ApplicationController", "Refresh SharePointSession error. clientId: " + clientId);
            Log.w("ApplicationController", "Refresh SharePointSession error. resourceId: " + resourceId);
            LogsHandler.logDevMessage("authorityUrl", authorityUrl);
            LogsHandler.logDevMessage("clientId", clientId);
            LogsHandler.logDevMessage("resourceId", resourceId);
            LogsHandler.logException(e);
        }

        return success;
    }

    /**
     * Builds a new map on each call with appKey and Accept-Language. The tokens are added only
     * when they are held. For example, with both tokens present the map gets Authorization "Bearer
     * " plus the local access token, and GraphAPIToken with the graph access token and no Bearer
     * prefix.
     */
    public Map<String, String> getHTTPHeaders() {

        Map<String, String> bmpHeaders = new HashMap<>();
        bmpHeaders.put("appKey", "mobile");
        bmpHeaders.put("Accept-Language", BaseApplicationController.getInstance().getLanguage());


        if (getLocalToken() != null) {
            bmpHeaders.put("Authorization", "Bearer " + getLocalToken().getAccessToken());
        }
        if(getGraphApiToken() != null){
            bmpHeaders.put("GraphAPIToken", getGraphApiToken().getAccessToken());
        }

        return bmpHeaders;
    }


    @Override
    public Map<String, String> getHTTPHeaders(Uri url) {
        Map<String, String> httpHeaders;

        LogsHandler.logDebugMessage("getHTTPHeaders", url.toString());
        BaseApplicationController applicationController = BaseApplicationController.getInstance();
        // Order matters here. The running-instance check uses startsWith and comes first, so a URL
        // matching it never reaches the SharePoint or Yammer branches. URLs that match nothing get
        // an empty header map, so no tokens are sent to them.
        if(url.toString().startsWith(applicationController.getString(R.string.running_instance))){
            httpHeaders = getHTTPHeaders();
            LogsHandler.logDevMessage("getHTTPHeaders", "bmpHttpHeaders -" + httpHeaders.keySet());
        }
        else if(url.toString().startsWith(applicationController.getString(R.string.sharepoint_resource_id))){
            SharepointAuthHelper sharepointAuthHelper = SharepointAuthHelper.getInstance();
            // If the helper instance is null, the app's own headers are used for SharePoint URLs
            // instead.
            httpHeaders =  (sharepointAuthHelper != null) ? sharepointAuthHelper.getSharepointHttpHeaders() : getHTTPHeaders();
            LogsHandler.logDevMessage("getHTTPHeaders", "sharepointHttpHeaders:" + httpHeaders.keySet());
        }
        else if(url.toString().startsWith(applicationController.getString(R.string.yammer_base_url))){
            YammerAuthHelper yammerAuthHelper = YammerAuthHelper.getInstance();
            // If the helper instance is null, Yammer URLs fall back to the app's own headers in
            // the same way.
            httpHeaders = (yammerAuthHelper != null) ? yammerAuthHelper.getYammerHttpHeaders() : getHTTPHeaders();
            LogsHandler.logDevMessage("getHTTPHeaders", "yammerHttpHeaders:" + httpHeaders.keySet());
        }
        else {
            LogsHandler.logDevMessage("getHTTPHeaders", "emptyHttpHeaders");
            httpHeaders = new HashMap<>();
        }

        return httpHeaders;
    }

    @Override
    public void setGraphApiToken(AuthenticationResult result) {
        // Only delegates to the parent.
        super.setGraphApiToken(result);
    }

    @Override
    public void onLoginSuccessful(BaseActivity writeAzureInfoActivity, Serializable userModel) {
        // With the intro flow enabled, login continues in IntroFlowActivity in a cleared task,
        // flagged as not started from settings, and userModel is not passed on. Otherwise the app
        // goes straight to the user-details screen with userModel.
        if(BIIntroFlowUserPreferences.getInstance().getIntroflowEnabled()){
            Intent startIntroActivity = new Intent(writeAzureInfoActivity, IntroFlowActivity.class);
            startIntroActivity.putExtra("STARTED_FROM_SETTINGS_KEY", false);
            startIntroActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            writeAzureInfoActivity.startActivity(startIntroActivity);
        }
        else {
            ((ApplicationController)ApplicationController.getInstance()).goGetUserDetailsScreen(userModel);
        }
    }

    @Override
    public void onGetAzureUserDetailsSuccessful(BaseActivity getUserDetailsActivity, Serializable userModel) {
        ((ApplicationController)ApplicationController.getInstance()).onChangedUserId();
        super.onGetAzureUserDetailsSuccessful(getUserDetailsActivity, userModel);
    }

    @Override
    public void onSessionExpired(Activity activity, URL url, String title) {
        // Passes a null handler, so only the running-instance URL rule in the four-argument
        // overload applies.
        onSessionExpired(activity, null, url, title);
    }

    /**
     * Decides whether an expired session forces logout. With no handler, only running-instance
     * URLs outside /Login/Authenticate count; for example, a failed call to the authenticate path
     * itself leaves showLoginScreen false. SharePoint and Yammer handlers count only when the user
     * has access to that URL path, and any other handler type never triggers logout.
     */
    public void onSessionExpired(Activity activity, SessionHandler handler, URL url, String title) {
        Log.w("ApplicationController", "Session Expired: " + url);
        BILoginUserPreferences loginUserPreferences = BILoginUserPreferences.getInstance();
        boolean showLoginScreen = false;

        ApplicationController applicationController = (ApplicationController) ApplicationController.getInstance();
        if(handler == null){
            if(url.toString().startsWith(applicationController.getString(R.string.running_instance)) && !url.toString().contains("/Login/Authenticate")) {
                showLoginScreen = true;
            }
        } else if(handler instanceof SharepointAuthHelper){
            ISharepointStandardApplication standardApplication = (ISharepointStandardApplication) BaseApplicationController.getInstance();

            showLoginScreen = standardApplication.getSharepointApplicationHandler().hasAccessToSharepointUrl(url.getPath());
        } else if(handler instanceof YammerAuthHelper){
            IYammerStandardApplication yammerStandardApplication = (IYammerStandardApplication) BaseApplicationController.getInstance();

            showLoginScreen = yammerStandardApplication.getYammerApplicationHandler().hasAccessToYammerUrl(url.getPath());
        }

        // A null activity suppresses the logout even when showLoginScreen is true.
        if(showLoginScreen && activity != null) {
            // The session is marked inactive and both automatic-failure analytics events are
            // recorded before logout starts LogoutActivity.
            loginUserPreferences.setHasActiveSession(false);
            AnalyticsUtils.trackAnalyticsLoginAttempt(null,
                    applicationController.getString(R.string.countly_login_attempt_event_failed_reason_value_auto_login_fail));
            AnalyticsUtils.trackAnalyticsLogoff(applicationController.getString(R.string.countly_settings_log_in_log_off_reason_value_auto));
            logout();
        }
    }

    @Override
    public Class getAzureInfoActivityClass() {
        return PandoraGetAzureInfoActivity.class;
    }

    @Override
    public void clearUserSessionData(Context context) {
        super.clearUserSessionData(context);
        // The stored Azure details are removed after the parent clears the session.
        AzureUtils.clearAzureDetails();
    }

    @Override
    public Class getLoginActivityClass() {
        return PandoraAzureLoginActivity.class;
    }

    @Override
    public void onLoadUserDetailsErrorCloseApp(BaseActivity getUserDetailsActivity) {
        super.onLoadUserDetailsErrorCloseApp(getUserDetailsActivity);
        // The stored Azure details are cleared after the parent's error handling.
        AzureUtils.clearAzureDetails();
    }

    /**
     * Indicates if possibillity should exist to create new acounts in sign in screen.
     * @return true if new accounts can be created, otherwise false.
     */
    @Override
    public boolean allowCreateAccount(){
        return false;
    }

    @Override
    public String getPasswordRegExpressionValidation() {
        // Requires at least 8 characters, a first character that is neither '.' nor a newline, and
        // at least one uppercase and one lowercase letter; no digit or symbol is needed. For
        // example "Password" passes, "password1" fails for lack of an uppercase letter, and
        // ".Abcdefg" fails on its first character.
        return "(?=^.{8,}$)(?![.\\n])(?=.*[A-Z])(?=.*[a-z]).*$";
    }

    @Override
    public int getSolutionId(Context context) {
        return 2;
    }
}
