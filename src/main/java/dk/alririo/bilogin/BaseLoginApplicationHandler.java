/*
 * Shares session state and post-login navigation among the login handlers; subclasses supply the
 * login type, activities, user model, logout and session refresh. The httpHeaders map is state
 * that handlers write into: subclasses fill it with authorization headers, and getHTTPHeaders adds
 * language and timezone when asked. After login, onTermsAccepted marks an active session and opens
 * either the post-login sync screen or the notification screen. clearUserSessionData ends the
 * session, while clearUserData also wipes cached images, the Realm database and user preferences.
 */
package dk.alririo.bilogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import com.bumptech.glide.Glide;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.biappstandard.interfaces.ILoginApplicationHandler;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.biappstandard.utils.Utils;
import dk.alririo.bilogin.data.preferences.BILoginUserPreferences;
import dk.alririo.bilogin.views.themes.BILoginThemeManager;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.biauthentication.services.UserServiceResponse;
import dk.alririo.bmp.bicore.preferences.BICoreUserPreferences;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.notifications.activities.NotificationWithSyncHandlerActivity;
import dk.alririo.common.utils.DateUtils;
import dk.alririo.common.views.BaseActivity;

import io.realm.Realm;

import java.io.Serializable;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Base Handling class for all Login applications
 */
public abstract class BaseLoginApplicationHandler implements ILoginApplicationHandler {


    /**
     * Indication if manual login has occurred
     */
    protected boolean manualLogin = false;


    /**
     * HTTP Header used for all Web requests
     */
    protected Map<String, String> httpHeaders = new HashMap<>();

    /**
     * Theme Manager
     */
    protected BILoginThemeManager themeManager = null;

    public abstract ILoginType getLoginType();

    @Override
    public abstract Class getLoginActivityClass();

    @Override
    public abstract Class getTermsActivityClass();

    public abstract void logout();

    @Override
    public void clearUserSessionData(Context context) {

        // Remove Logged in Flag
        BICoreUserPreferences.getInstance().setIsLoggedIn(context, false);

        // Replaces the map rather than clearing it, so a reference obtained earlier from
        // getHTTPHeaders still holds the old headers.
        this.setHttpHeaders(new HashMap<>());

        // Clear Cookies from the Web Views
        CookieManager cookieManager = CookieManager.getInstance();
        // Removes both persistent and session cookies from the shared web view cookie store.
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
    }

    @Override
    public void clearUserData(Context context) {

        // Clear All the storage data
        BaseApplicationController application = BaseApplicationController.getInstance();

        Handler handler = new Handler(application.getMainLooper());
        // Glide clears its memory cache only on the main thread and its disk cache only off it,
        // hence the post to the main looper and the background task. Neither is guaranteed to
        // finish before this method returns.
        handler.post(() -> Glide.get(application).clearMemory());

        AsyncTask.execute(() -> Glide.get(application).clearDiskCache());

        // Empty all local data from Realm
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            // Deletes every object in one transaction, and try-with-resources closes the Realm
            // instance afterwards.
            realm.executeTransaction(realm1 -> realm1.deleteAll());
        }

        // Clear all Shared preferences related to User
        BICoreUserPreferences.getInstance().clearAllUserPreferences(application);
        BILoginUserPreferences.getInstance().clearAllUserPreferences();
    }

    public abstract UserModel getUserModel();

    public abstract boolean refreshSession();

    public int getBusinessId(Context context) {
        // Read from integer resources, so each app supplies its own values.
        return context.getResources().getInteger(R.integer.businessId);
    }

    public int getSolutionId(Context context) {
        return context.getResources().getInteger(R.integer.solutionId);
    }


    public BILoginThemeManager getBILoginThemeManager() {
        // Created on first use and reused afterwards.
        if (themeManager == null) themeManager = new BILoginThemeManager();

        return themeManager;
    }

    public String getPasswordRegExpressionValidation() {
        // Requires at least eight characters, at least one digit or non-word character, and both
        // an uppercase and a lowercase letter. The first character may not be a dot or a line
        // break.
        return "(?=^.{8,}$)((?=.*\\d)|(?=.*\\W+))(?![.\\n])(?=.*[A-Z])(?=.*[a-z]).*$";
    }

    public boolean useAdalBroker() {
        return false;
    }

    @Override
    public void onLoginSuccessful(BaseActivity activity, Serializable pushData) {
        // Do nothing
    }

    public abstract void onLoggedInSuccessfulWaitForTermsAccept(BaseActivity activity, Serializable pushData);

    @Override
    public void onTermsAccepted(BaseActivity activity, Serializable pushData) {

        Utils.syncCookiesWithApp();

        Intent intent;

        // Example: a null payload goes to SyncAfterLoginActivity, while a payload goes to
        // NotificationWithSyncHandlerActivity under DATA_KEY.
        if (pushData == null) {
            intent = new Intent(activity, SyncAfterLoginActivity.class);
        } else {
            intent = new Intent(activity, NotificationWithSyncHandlerActivity.class);
            intent.putExtra("DATA_KEY", pushData);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.overridePendingTransition(0, 0);

        // Marked active before the next activity starts, so that activity already reads an active
        // session.
        BILoginUserPreferences.getInstance().setHasActiveSession(true);

        activity.startActivityWithAnimation(intent, BaseActivity.AnimationType.NONE);

    }

    public void onDefaultLoginFailed(BaseActivity activity, UserServiceResponse response) {

        // SHOW_ERROR_DIALOG is passed through to the activity unchanged along with the title and
        // server message.
        activity.acceptOperation(BIController.SHOW_ERROR_DIALOG,
                new String[]{activity.getString(R.string.login_view_alert_title_failed_to_login),
                        response.getMessage()});
    }

    @Override
    public void onLoggedInAndContinueWithNotification(BaseActivity activity, Serializable pushData) {
        Intent intent = new Intent(activity, NotificationWithSyncHandlerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("DATA_KEY", pushData);
        activity.startActivityWithAnimation(intent, BaseActivity.AnimationType.NONE);
    }

    public void onLoadUserDetailsErrorCloseApp(BaseActivity activity) {
        //do nothing
    }

    public void onSessionExpired(Activity activity, URL url, String redirectUrl) {
        Log.w("ApplicationController", "Session Expired");

        BILoginUserPreferences userPreferences = BILoginUserPreferences.getInstance();

        // Example: a URL under the running_instance base, such as an API path, logs out. The same
        // base with /Login/Authenticate, or another host, does not, and a null activity also skips
        // logout.
        if (url.toString().startsWith(StandardApplicationController.getInstance().getString(R.string.running_instance)) && !url.toString().contains("/Login/Authenticate")) {
            if (activity != null) {
                logout();
                userPreferences.setHasActiveSession(false);
            }
        }
    }

    public abstract boolean allowCreateAccount();

    public boolean isManualLogin() {
        return manualLogin;
    }

    public void setHttpHeaders(Map<String, String> httpHeaders) {
        this.httpHeaders = httpHeaders;
    }

    public Map<String, String> getHTTPHeaders(Uri uri){

        // Mutates and returns the shared map itself. With an empty language, the existing headers
        // come back unchanged and no timezone offset is added.
        String language = BaseApplicationController.getInstance().getLanguage();

        if(!TextUtils.isEmpty(language)){
            httpHeaders.put("Accept-Language", language);
            httpHeaders.put("Timezone-Offset", DateUtils.getInstance().getCurrentTimezoneOffset());
        }

        return httpHeaders;
    }

}
