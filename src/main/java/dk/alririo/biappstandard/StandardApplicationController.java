/*
 * Application object that registers itself as the shared instance in its constructor, applies the
 * user's chosen language to the base context and again on configuration changes, and starts a
 * client version check each time the app returns to the foreground. checkVersion builds a
 * CheckClientUpdateTask and disposes any earlier subscriber before subscribing a new one. Both
 * success and error go to clientVersionCallback, which passes the result (null on error) and the
 * activity active at that moment to the ClientUpdateHandler. clientUpdateTask also works as a
 * flag: it is set when a check starts, cleared on entering the background, and read by
 * didPerformVersionCheck.
 */
package dk.alririo.biappstandard;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import dk.alririo.biappstandard.interfaces.IBIStandardApplication;
import dk.alririo.biappstandard.preferences.UserPreferences;
import dk.alririo.biappstandard.ui.settings.localization.adapter.viewholder.LocalizationItemModel;
import dk.alririo.biappstandard.ui.startup.ClientUpdateActivity;
import dk.alririo.biappstandard.ui.startup.NotificationHandlerActivity;
import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.biclientupdate.CheckClientUpdateTask;
import dk.alririo.bmp.biclientupdate.ClientUpdateHandler;
import dk.alririo.bmp.biclientupdate.models.ClientInfoToReceiveModel;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.bicore.utils.Utils;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.views.BaseActivity;

import java.util.Locale;

public abstract class StandardApplicationController
        extends BaseApplicationController
        implements IBIStandardApplication
{
    /**
     * Only assigned in onCreate; clientVersionCallback relies on it being set by then.
     */
    private ClientUpdateHandler clientUpdateHandler;

    /**
     * Check for client update
     */
    private CheckClientUpdateTask clientUpdateTask;
    /**
     * Kept so the next checkVersion can dispose the previous subscription before starting a new
     * one.
     */
    private DefaultSingleSubscriber<ClientInfoToReceiveModel> clientUpdateSubscriber = null;


    /**
     * The cast holds because the constructor stores this object in the base class's shared
     * instance field.
     */
    public static StandardApplicationController getInstance() {
        return ((StandardApplicationController) instance);
    }

    public StandardApplicationController() {
        // register the singleton instance as early as possible
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        clientUpdateHandler = new ClientUpdateHandler();
    }

    // BI Authentication Module

    public UserModel getUserModel() {
        return BIAuthentificationUserPreferences.getInstance().getUserModel(this);
    }

    // init locale language
    @Override
    protected void attachBaseContext(Context base) {
        // The language is applied before the superclass attaches the context, so resources resolve
        // in the chosen language from the start.
        super.attachBaseContext(setLocale(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The returned context is discarded, so this call only takes effect through changes made
        // to this context itself.
        setLocale(this);
    }

    @SuppressWarnings("deprecation")
    protected Context setLocale(Context context) {
        if (allowLanguageChangeInApp()) {
            // The stored code is used, or, when none is saved, getAppLanguage's fallback from the
            // device language (for example "en").
            Locale locale = new Locale(UserPreferences.getInstance().getAppLanguage(context));
            // The comparison is strict: API 24 (N) itself takes the legacy path.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                return AppUtils.updateResourcesLocale(context, locale);
            }
            else {
                return AppUtils.updateResourcesLocaleLegacy(context, locale);
            }
        }
        return context;
    }



    /**
     * Called when the application enters the foreground
     */
    @Override
    protected void onEnterForeground() {
        super.onEnterForeground();
        startTimestamp = System.currentTimeMillis();
        // No check is started without a current activity, or while the update screen or the
        // notification handler is in front.
        if (getCurrentActiveActivity() != null &&
                !(getCurrentActiveActivity() instanceof ClientUpdateActivity) &&
                !(getCurrentActiveActivity() instanceof NotificationHandlerActivity))
        {
            // Check version of client
            checkVersion();
        }
    }

    /**
     * Called when the application enters the background
     */
    @Override
    protected void onEnterBackground() {
        super.onEnterBackground();
        // didPerformVersionCheck reports false until the next foreground check starts.
        clientUpdateTask = null;
    }

    /**
     * Did run check for client update
     */
    public boolean didPerformVersionCheck() {
        // True as soon as a check has been started in this foreground session, whether or not its
        // result has arrived.
        return clientUpdateTask != null;
    }

    /**
     * Check if a version update is available
     * <p>
     * @return True if a client update check are performed
     */
    public boolean checkVersion() {
        // Guards run in this order: connectivity, an existing current activity, a BaseActivity,
        // and no update dialog already showing. Any failed guard returns false and leaves
        // clientUpdateTask unchanged.
        if(!Utils.getInstance().getInternetConnection(this)) return false;

        if (getCurrentActiveActivity() == null) {
            return false;
        }
        if (!(getCurrentActiveActivity() instanceof BaseActivity)) {
            return false;
        }
        if (((BaseActivity) getCurrentActiveActivity()).isClientUpdateDialogActive()) {
            return false;
        }

        clientUpdateTask = new CheckClientUpdateTask(this.getCommonApplicationHandler().getAppVersionUsedForClientUpdate());
        // kill any active subscribers
        if (clientUpdateSubscriber != null) {
            // The pending subscriber is disposed first, so a result from a superseded check is not
            // delivered.
            clientUpdateSubscriber.dispose();
        }

        // create new subscriber
        clientUpdateSubscriber = new DefaultSingleSubscriber<ClientInfoToReceiveModel>() {
            @Override
            public void onSuccess(ClientInfoToReceiveModel clientInfo) {
                super.onSuccess(clientInfo);
                clientVersionCallback(clientInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the handler receives null instead of client info.
                clientVersionCallback(null);
            }
        };

        clientUpdateTask.execute(clientUpdateSubscriber);
        // True only means a check was started, not that an update exists.
        return true;
    }

    public void clientVersionCallback(ClientInfoToReceiveModel clientInfoToReceiveModel) {
        // show dialog if possible
        if (currentActiveActivity != null && currentActiveActivity.get() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) currentActiveActivity.get();
            clientUpdateHandler.clientVersionCallback(activity, clientInfoToReceiveModel);
        }
    }

    /**
     * Get the high level Empact empactVersion from the EMPACT_STANDARD_VERSION constant
     * in the form "3.2.0" or "3.2.0.1"
     *
     * @return The part of the version before the first "-"
     */
    public String getEmpactVersion() {
        String version = BuildConfig.EMPACT_STANDARD_VERSION;
        try {
            String[] versionData = version.split("-");
            version = versionData[0];
        } catch (Exception ex) {
            LogsHandler.logException(ex);
        }
        return version;
    }

    /**
     * Get the language code
     */
    @Override
    public String getLanguage() {
        String lang = UserPreferences.getInstance().getAppLanguage(this);
        return getLanguage(lang);
    }

    /**
     * Get the language code
     */
    @Override
    public String getLanguage(String lang) {
        // Returns the first supported locale whose string is a prefix of lang, so list order
        // decides ties; for example, "da_DK" matches a "da" entry. lang must be non-null, and "en"
        // is returned when nothing matches.
        for(LocalizationItemModel localization : ((IBIStandardApplication) BaseApplicationController.getInstance()).getStandardApplicationHandler().getLocalizationItemModels()) {
            if (lang.startsWith(localization.getLocale().toString())) {
                return localization.getLocale().toString();
            }
        }
        return "en";
    }

    /**
     * Some app may want to disable the language change feature, default return true.
     */
    public boolean allowLanguageChangeInApp() {
        // Returning false makes setLocale hand back the context unchanged.
        return true;
    }

}
