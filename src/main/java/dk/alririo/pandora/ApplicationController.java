/*
 * Serves as the app's Application object and the single callback target that the feature libraries
 * call for users, language, HTTP headers, Realm access and per-feature handlers. onCreate sets
 * global flags first, then creates the login handler, sets up injection, installs the RxJava error
 * policy, enables tracking, opens the encrypted Realm and restores the current brand from it. Each
 * feature handler is built lazily on first request and reused afterwards. syncCookiesWithApp
 * copies stored OkHttp cookies and per-user cookies into both the WebView cookie manager and a
 * static java.net cookie manager. Lifecycle overrides report screens appearing and disappearing to
 * the tracking manager and keep the active-activity holders current.
 */
package dk.alririo.pandora;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.CookieSyncManager;

import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.crashes.Crashes;

import dk.alririo.bianayltics.BMPTrackingManager;
import dk.alririo.bianayltics.CountlyTrackingManager;
import dk.alririo.bianayltics.ITrackingManager;
import dk.alririo.bianayltics.SuperTrackingManager;
import dk.alririo.bianayltics.realm.AnalyticsModule;
import dk.alririo.biannouncement.realm.AnnouncementModule;
import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.biappstandard.preferences.NonClearableUserPreferences;
import dk.alririo.bichat.interfaces.ChatStandardApplicationHandler;
import dk.alririo.bichat.interfaces.IChatStandardApplication;
import dk.alririo.bichat.realm.ChatModule;
import dk.alririo.bicontent.interfaces.ContentStandardApplicationHandler;
import dk.alririo.bicontent.interfaces.IContentStandardApplication;
import dk.alririo.bicontent.realm.ContentModule;
import dk.alririo.biideas.realm.IdeasModule;
import dk.alririo.biideasstandard.interfaces.IIdeasStandardApplication;
import dk.alririo.biideasstandard.interfaces.IdeasStandardApplicationHandler;
import dk.alririo.bilogin.ILoginApplication;
import dk.alririo.bilogin.LoginModule;
import dk.alririo.bilogin.data.preferences.BILoginUserPreferences;
import dk.alririo.bilogin.views.activities.GetUserDetailsActivity;
import dk.alririo.binewsstandard.BNewsStandardPreferences;
import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.binewsstandard.interfaces.NewsStandardsApplicationHandler;
import dk.alririo.binewsstandard.realm.NewsStandardModule;
import dk.alririo.bireactions.realm.ReactionModule;
import dk.alririo.bireactionstandardutils.interfaces.IReactionsStandardApplication;
import dk.alririo.bisharepointstandard.SharepointModule;
import dk.alririo.bisharepointstandard.interfaces.ISharepointStandardApplication;
import dk.alririo.bitermsandconditions.ITermsAndConditionsApplication;
import dk.alririo.bitermsandconditions.TermsAndConditionsApplicationHandler;
import dk.alririo.bitermsandconditions.view.themes.BITermsAndConditionsThemeManager;
import dk.alririo.biyammerstandard.YammerModule;
import dk.alririo.biyammerstandard.interfaces.IYammerStandardApplication;
import dk.alririo.biyammerstandard.interfaces.YammerApplicationHandler;
import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.biauthentication.realm.AuthenticationModule;
import dk.alririo.bmp.bicore.BmpConstants;
import dk.alririo.bmp.bicore.config.BMPServerVersion;
import dk.alririo.bmp.bicore.httpclient.SessionHandler;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.bicore.preferences.BICoreUserPreferences;
import dk.alririo.bmp.biintroflow.interfaces.IIntroFlowStandardApplication;
import dk.alririo.bmp.binews.realm.NewsModule;
import dk.alririo.bmp.binews.services.NewsApplicationHandler;
import dk.alririo.bmp.biometric.interfaces.IBiometricsStandardApplication;
import dk.alririo.common.data.models.BIBrand;
import dk.alririo.common.interfaces.CommonStandardApplicationHandler;
import dk.alririo.common.realm.BrandsModule;
import dk.alririo.common.service.model.BrandDTO;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.utils.AppConstants;
import dk.alririo.common.utils.ColorThemeUtils;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.pandora.data.models.UserKeyValues;
import dk.alririo.pandora.di.AppInjector;
import dk.alririo.pandora.standardHandlers.PandoraChatStandardHandler;
import dk.alririo.pandora.standardHandlers.PandoraCommonApplicationHandler;
import dk.alririo.pandora.standardHandlers.PandoraContentStandardApplicationHandler;
import dk.alririo.pandora.standardHandlers.PandoraIdeasStandardHandler;
import dk.alririo.pandora.standardHandlers.PandoraIntroFlowStandardHandler;
import dk.alririo.pandora.standardHandlers.PandoraLoginApplicationHandler;
import dk.alririo.pandora.standardHandlers.PandoraNewsApplicationHandler;
import dk.alririo.pandora.standardHandlers.PandoraNewsStandardHandler;
import dk.alririo.pandora.standardHandlers.PandoraReactionsStandardHandler;
import dk.alririo.pandora.standardHandlers.PandoraSharepointApplicationHandler;
import dk.alririo.pandora.standardHandlers.PandoraStandardApplicationHandler;
import dk.alririo.pandora.standardHandlers.PandoraYammerApplicationHandler;
import io.tpa.tpalib.utils.ReportUtils;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmFileException;

import java.io.IOException;
import java.io.Serializable;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.SocketException;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ly.count.android.sdk.Countly;

import okhttp3.Cookie;

/**
 * One object implements every feature library's application interface, so each library reaches
 * app-specific behaviour by casting the application context rather than through separate wiring.
 */
public class ApplicationController extends StandardApplicationController implements RealmProvider, ILoginApplication, ITermsAndConditionsApplication, dk.alririo.bmp.biauthentication.utils.RealmProvider, INewsStandardApplication, IIdeasStandardApplication, IReactionsStandardApplication, IBiometricsStandardApplication, IIntroFlowStandardApplication, BMPTrackingManager.ITrackingApplication, IYammerStandardApplication, ISharepointStandardApplication, IContentStandardApplication, IChatStandardApplication {


    /**
     * Realm schema version passed to the configuration below; because the configuration deletes
     * the database when a migration is needed, a mismatch with the stored schema wipes local data
     * instead of migrating it.
     */
    private static final int REALM_DATABASE_VERSION = 3;
    /**
     * Shared java.net cookie jar that syncCookiesWithApp fills and installs as the process-wide
     * default handler.
     */
    public static final CookieManager DEFAULT_JAVA_COOKIE_MANAGER = new CookieManager();

    /**
     * Brand in DTO form, set from the database at startup by initBrand and replaced through
     * setBrand; it stays null when no matching brand row exists.
     */
    private BrandDTO currentBrand;
    private ITrackingManager trackingManager;
    private PandoraLoginApplicationHandler loginApplicationHandler;
    private PandoraNewsStandardHandler newsStandardsApplicationHandler;
    private PandoraNewsApplicationHandler newsApplicationHandler;
    private PandoraSharepointApplicationHandler sharepointApplicationHandler;
    private PandoraIdeasStandardHandler ideasStandardHandler;
    private PandoraReactionsStandardHandler reactionsStandardHandler;
    private PandoraIntroFlowStandardHandler introFlowStandardsApplicationHandler;
    private PandoraStandardApplicationHandler appStandardHandler;
    private TermsAndConditionsApplicationHandler termsAndConditionsApplicationHandler;
    private PandoraYammerApplicationHandler yammerApplicationdHandler;
    private PandoraContentStandardApplicationHandler contentStandardApplicationHandler;
    private PandoraChatStandardHandler chatStandardHandler;

    /**
     * Created on the first getResources() call and returned on every later call, so all string
     * lookups pass through its override.
     */
    CoopCustomResource customResource;
    /**
     * Nullable filter value that is only stored and returned here; null means no filter has been
     * set.
     */
    private Long manualScreenActiveBadgeServerIdFilter;

    static {
        // Under this policy the manager accepts a cookie only when its domain matches the server
        // that sent it; cookies written directly into its store by syncCookiesWithApp do not go
        // through this check.
        DEFAULT_JAVA_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Casts the inherited static instance to this subclass, so callers can reach the app-specific
     * methods without casting themselves.
     */
    public static ApplicationController getInstance() {
        return (ApplicationController) instance;
    }

    @Override
    public void onCreate() {
        // The global flags are assigned before super.onCreate(), so any base setup that reads them
        // sees these values rather than the defaults.
        BmpConstants.DEBUG_MODE =  false;
        BmpConstants.HTTPS_MODE = true;
        BmpConstants.BMP_SERVER_VERSION = BMPServerVersion.BMP_SERVER_V_2_3_6;
        BIColor.DARK_MODE_SUPPORTED = false;
        BmpConstants.SHOW_TEST_LOGS = false;
        AppConstants.SHOW_TERMS_AND_CONDITIONS = false;

        AppConstants.GLIDE_USE_UNSAFE_HTTP_CLIENT = false;
        BNewsStandardPreferences.getInstance().setNewsNotificationsEnabled(true);
        super.onCreate();
        // Every process start begins without an active login session, whatever state was saved
        // before.
        BILoginUserPreferences.getInstance().setHasActiveSession(false);
        // A no-op handler covers the window before handleRxUndeliveredExceptions replaces it, so
        // an undeliverable error raised during injector setup is dropped instead of reaching
        // RxJava's default handling.
        RxJavaPlugins.setErrorHandler(throwable -> {
            // Swallow all errors until the full handler below is installed.
        });

        // Make sure the login handler exists before the dependency injector is set up.
        getLoginApplicationHandler();

        // Runs after getLoginApplicationHandler(), so the login handler already exists when
        // injection is set up.
        AppInjector.init(this);
        BICoreUserPreferences.getInstance().setIsDbEncrypted(getApplicationContext(), true);
        BIAuthentificationUserPreferences.getInstance().setIsPublicUserEnabledState(this,false);

        // Installed after the injector, replacing the temporary handler set above with the full
        // routing policy.
        handleRxUndeliveredExceptions();

        if (!TextUtils.isEmpty("")) {
            AppCenter.start(this, "", Crashes.class);
        }

        // getTrackingManager() builds the manager on its first call, so the field read on the next
        // line is already set.
        if (getTrackingManager() != null) {
            trackingManager.setTrackingEnabled(true);
        }

        // The Realm default configuration must be in place before initBrand, which opens the
        // default instance.
        initRealm();
        initBrand();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the matching activity holders so neither keeps pointing at an activity that has
        // been destroyed; the comparison is by identity, so other activities' holders stay
        // untouched.
        wasInBackground = false;
        stateOfLifeCycle = "Destroy";
        if(currentActiveActivity!=null && currentActiveActivity.get()==activity)
            currentActiveActivity=null;
        if(currentStoppedActivity!=null && currentStoppedActivity.get()==activity)
            currentStoppedActivity=null;
    }

    @Override
    public Resources getResources() {
        // Built once from the base assets, display metrics and configuration, then cached; later
        // calls return the same object.
        if( customResource ==null) {
            customResource =new CoopCustomResource(super.getAssets(),super.getResources().getDisplayMetrics(),super.getResources().getConfiguration());
        }
        return customResource;
    }

    /**
     * Resources wrapper whose only change in behaviour is a rewrite of two news service paths when
     * the public user mode is on.
     */
    public class CoopCustomResource extends Resources {
        public CoopCustomResource(AssetManager assetManager, DisplayMetrics displayMetrics, Configuration configuration) {
            super(assetManager, displayMetrics, configuration);
        }

        @Override
        public String getString(int resid) throws NotFoundException {
            // Only the articles and sources path strings are rewritten, and only while public user
            // mode is enabled. Every "/Custom" occurrence is removed, so a stored value of
            // "api/Custom/articles" comes back as "api/articles". All other ids pass straight
            // through.
            if((BIAuthentificationUserPreferences.getInstance().isPublicUserEnabled(getApplicationContext(),false)) && (resid == R.string.news_articles_service_path || resid == R.string.news_sources_service_path))
                return super.getString(resid).replace("/Custom", "");
            else
                return super.getString(resid);
        }

        @Override
        public int getInteger(int id) throws NotFoundException {
            // Adds no behaviour; the value comes straight from the base Resources.
            return super.getInteger(id);
        }
    }


    /**
     * Delegates to the login handler, creating it first if it does not exist yet.
     */
    public AuthenticationResult getGraphApiToken(){
        return getLoginApplicationHandler().getGraphApiToken();
    }

    private void initRealm() {
        // Realm.init must run before any configuration is built or set as the default.
        Realm.init(this);
        RealmConfiguration realmConfiguration = getRealmConfiguration();
        Realm.setDefaultConfiguration(realmConfiguration);
    }

    private RealmConfiguration getRealmConfiguration() {
        // Opens "app.realm", encrypted with a key kept in non-clearable preferences, so the key is
        // not lost with other preferences. All listed library modules share this one file. A
        // module that is missing here cannot store its classes in the default instance.
        return new RealmConfiguration.Builder()
                .schemaVersion(REALM_DATABASE_VERSION)
                .name("app.realm")
                .encryptionKey(NonClearableUserPreferences.getInstance().getDbPassword(this))
                .modules(
                        Realm.getDefaultModule(),
                        new ReactionModule(),
                        new NewsModule(),
                        new AuthenticationModule(),
                        new BrandsModule(),
                        new NewsStandardModule(),
                        new IdeasModule(),
                        new LoginModule(),
                        new AnalyticsModule(),
                        new YammerModule(),
                        new ContentModule(),
                        new AnnouncementModule(),
                        new ChatModule(),
                        new SharepointModule())
                .deleteRealmIfMigrationNeeded()
                .build();
    }

    /**
     * Public users get the brand whose name matches a fixed value, ignoring case; other users get
     * the first brand marked as favourite. If neither query finds a row, currentBrand is left
     * unchanged.
     */
    private void initBrand() {
        boolean isPublicEnabled = BIAuthentificationUserPreferences.getInstance().isPublicUserEnabled(this,false);
        // try-with-resources closes the Realm instance after the query; the brand is copied into a
        // DTO by setBrand before the close.
        try (Realm realm = ApplicationController.getInstance().getRealm()) {
            BIBrand brand;
            if (isPublicEnabled) {
                brand = realm.where(BIBrand.class).equalTo("name", "empact", Case.INSENSITIVE).findFirst();
            }
            else {
                brand = realm.where(BIBrand.class).equalTo("isFavourite", true).findFirst();
            }
            if (brand != null) {
                setBrand(brand);
            }
        }
    }

    /**
     * Replaces RxJava's global error handler. Errors that arrive after the subscriber has gone are
     * unwrapped to their cause and then routed: network and interruption errors are dropped,
     * programming errors go to the thread's uncaught handler, and anything else is logged as a
     * warning.
     */
    private void handleRxUndeliveredExceptions(){
        RxJavaPlugins.setErrorHandler(throwable -> {
            Throwable error=throwable;
            if (error instanceof UndeliverableException) {
                //code to be executed when an exception happens after
                //the downstream has disposed the sequence.
                error = throwable.getCause();
            }
            // SocketException is itself an IOException, so both checks catch the same family of
            // network failures.
            if (error instanceof IOException || error instanceof SocketException) {
                // network problems are ignored
                return;
            }
            if (error instanceof InterruptedException) {
                // interrupted blocking code is ignored
                return;
            }
            // These exceptions are passed to the current thread's uncaught-exception handler
            // rather than swallowed, so they surface the same way as an uncaught throw.
            if ((error instanceof NullPointerException) || (error instanceof IllegalArgumentException)) {
                Thread.currentThread().getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), error);
                return;
            }
            if (error instanceof IllegalStateException) {
                Thread.currentThread().getUncaughtExceptionHandler()
                        .uncaughtException(Thread.currentThread(), error);
                return;
            }

            // Errors that fall through every case are only logged, so the app keeps running.
            Log.w(getInstance().getClass().toString(),
                    "Undeliverable exception received, not sure what to do", error);


        });
    }

    @Override
    public BrandDTO getCurrentBrand() {
        return currentBrand;
    }

    public void setBrand(BIBrand brand) {
        // Converts the database model to a DTO, so the stored brand stays usable after its Realm
        // instance is closed; a null brand clears the current one.
        this.currentBrand = brand == null ? null : BrandDTO.fromDbModel(brand);
    }

    @Override
    public Realm getRealm() {
        // Returns null when the Realm file cannot be opened; that failure is logged, not thrown,
        // so callers must handle a null result.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
        } catch (RealmFileException e) {
            LogsHandler.logException(e);
        }
        return realm;
    }

    @Override
    public UserModel getUserModel() {
        return BIAuthentificationUserPreferences.getInstance().getUserModel(this);
    }

    @Override
    public String getUsername() {
        // Reads the stored user model on every call; null is returned when no user is stored.
        UserModel userModel = BIAuthentificationUserPreferences.getInstance().getUserModel(this);
        return userModel == null ? null : userModel.getUsername();
    }

    @Override
    public long getCurrentUserId() {
        UserModel userModel = BIAuthentificationUserPreferences.getInstance().getUserModel(this);
        // 0 stands for no logged-in user.
        return userModel == null ? 0L : userModel.getUserId();
    }

    @Override
    public String getLanguage() {
        // Only Danish is kept; every other default locale language maps to English, so "da" gives
        // "da" and "fr" gives "en".
        String currentLanguage = Locale.getDefault().getLanguage();
        if (currentLanguage != null && currentLanguage.equals("da")) {
            currentLanguage = "da";
        } else {
            currentLanguage = "en";
        }
        return currentLanguage;
    }

    @Override
    public void onSessionExpired(URL request, String path) {
        // Passes the currently active activity, or null when none is tracked, so the login handler
        // can decide how to react. The field is used directly, so it depends on onCreate having
        // created the handler.
        loginApplicationHandler.onSessionExpired(currentActiveActivity != null ? currentActiveActivity.get() : null, request, path);
    }

    @Override
    public void onSessionExpired(SessionHandler sessionHandler, URL request, String path) {
        // Same as the overload above, but also passes the session handler that detected the
        // expiry.
        loginApplicationHandler.onSessionExpired(currentActiveActivity != null ? currentActiveActivity.get() : null, sessionHandler, request, path);
    }

    @Override
    public void logout() {
        // Also serves as the biometrics-rejected path below.
        loginApplicationHandler.logout();
    }

    @Override
    public Intent getReportIntent() {
        return ReportUtils.getReportIntent();
    }

    @Override
    public int getCurrentCertificate() {
        // Raw resource id of the bundled certificate, handed to callers that ask for the current
        // certificate.
        return R.raw.alririo_certificate;
    }

    @Override
    public String getFileAuthority() {
        return "dk.alririo.pandoranull.fileprovider";
    }

    /**
     * Reports 0 for every type.
     */
    @Override
    public long getSyncLastUpdate(int type) {
        return 0;
    }

    @Override
    public void onBiometricsRecognized(BaseActivity activity, Serializable data) {
        // A successful biometric check continues straight to the user-details step.
        goGetUserDetailsScreen(data);
    }

    @Override
    public void onBiometricsRejected(BaseActivity activity, Serializable data) {
        // A failed biometric check ends the session.
        logout();
    }

    /**
     * Records a successful login event with a "true" result segment, then opens the user-details
     * screen carrying the given data. FLAG_ACTIVITY_NEW_TASK is needed because the activity is
     * started from the application context, not from an activity. CLEAR_TOP removes any activities
     * above an existing instance.
     */
    public void goGetUserDetailsScreen(Serializable data){
        Map<String, String> segmentation = new HashMap<>();
        // The segment key and event name come from string resources, so they pass through the
        // custom Resources wrapper.
        segmentation.put(getResources().getString(R.string.countly_user_login_success_result_segment), String.valueOf(true));
        getTrackingManager().trackEventWithName(getResources().getString(R.string.countly_user_login_success_event), null, segmentation);
        Intent intent = new Intent(this, GetUserDetailsActivity.class);
        intent.putExtra("DATA_KEY", data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    public void goToLoginScreen(BaseActivity activity) {
        loginApplicationHandler.onDoLogin(activity);
    }

    @Override
    public PandoraLoginApplicationHandler getLoginApplicationHandler() {
        // Created lazily from the base context; onCreate calls this early so the handler exists
        // before any method below uses the field directly.
        if (loginApplicationHandler == null) {
            loginApplicationHandler = new PandoraLoginApplicationHandler(getBaseContext());
        }
        return loginApplicationHandler;
    }

    @Override
    public Map<String, String> getHTTPHeaders(Uri uri) {
            // Uses the field directly, so it relies on the handler having been created in
            // onCreate.
            return loginApplicationHandler.getHTTPHeaders(uri);
    }

    @Override
    public Map<String, String> getHTTPHeaders() {
            return loginApplicationHandler.getHTTPHeaders();
    }

    @Override
    public int getColorPrimary() {
        // Primary colour comes from the common handler's brand colours, so it follows whichever
        // brand that handler resolves.
        return getCommonApplicationHandler().getBrandColour(ColorThemeUtils.BrandColour.PRIMARY);
    }

    @Override
    public ITrackingManager getTrackingManager() {
        // The first call builds an aggregating manager with auto tracking on and one Countly
        // manager attached; every later call returns that same object, so events reach Countly
        // through the aggregate.
        if (trackingManager == null) {
            trackingManager = new SuperTrackingManager();
            trackingManager.setAutoTrackingEnabled(true);

            CountlyTrackingManager countlyTrackingManager = new CountlyTrackingManager();
            countlyTrackingManager.setTrackingEnabled(true);
            trackingManager.addTrackingManager(countlyTrackingManager);

        }
        return trackingManager;
    }

    @Override
    public TermsAndConditionsApplicationHandler getTermsAndConditionsApplicationHandler() {
        if (termsAndConditionsApplicationHandler == null) {
            // Anonymous handler whose theme manager is also created on first use and then reused
            // for later requests.
            termsAndConditionsApplicationHandler = new TermsAndConditionsApplicationHandler() {
                TermsAndConditionsThemeManager themeManager = null;

                @Override
                public BITermsAndConditionsThemeManager getBITermsAndConditionsThemeManager() {
                    if (themeManager == null) {
                        themeManager = new TermsAndConditionsThemeManager();
                    }
                    return themeManager;
                }
            };
        }
        return termsAndConditionsApplicationHandler;
    }

    /**
     * Copies cookies from OkHttp's persisted store into both the WebView cookie manager and the
     * static java.net jar, after first clearing WebView session cookies. It then adds the per-user
     * cookies from the stored key values, flushes WebView cookies to storage and installs the
     * static jar as the process default.
     */
    public void syncCookiesWithApp() {
        List<Cookie> cookies = new SharedPrefsCookiePersistor(getApplicationContext()).loadAll();
        // Allows WebView cookies for file-scheme URLs; the setting is process-wide.
        android.webkit.CookieManager.setAcceptFileSchemeCookies(true);
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        CookieManager javaCookiesManager = new CookieManager();
        javaCookiesManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieSyncManager.createInstance(getApplicationContext());
        // Clears WebView session cookies before re-adding, so only cookies from the current
        // persisted set and user data remain as session cookies.
        cookieManager.removeSessionCookie();
        CookieStore cookieStore = DEFAULT_JAVA_COOKIE_MANAGER.getCookieStore();

        //Passing cookies from OKHTTPManager to global application
        for (Cookie cookie : cookies) {
            // Builds a header-style cookie string for the WebView manager, for example "sid=abc;
            // domain=example.org".
            String cookieString = cookie.name() + "=" + cookie.value() + "; domain=" + cookie.domain();
            cookieManager.setCookie(cookie.domain(), cookieString);
            // Java-side copies are stored under the URI from the running_instance string resource,
            // whatever each cookie's own domain is; getCookie also writes each cookie into the
            // WebView manager a second time.
            cookieStore.add(URI.create(getApplicationContext().getResources().getString(R.string.running_instance)), getCookie(cookie.name(), cookie.value(), cookie.domain()));
        }

        //Adding custom cookies
        UserModel userModel = this.getUserModel();
        // Custom cookies are added only when the stored user has a non-empty key-values JSON
        // string.
        if (userModel != null && !TextUtils.isEmpty(userModel.getKeyValues())) {
            // Parses the JSON into UserKeyValues; missing fields come back as null and are passed
            // on as they are.
            UserKeyValues userKeyValues = new Gson().fromJson(userModel.getKeyValues(), UserKeyValues.class);
            //Adding SharePoint cookie fed auth to global cookie static instance and android webview cookie manager
            cookieStore.add(null, getCookie("FedAuth", userKeyValues.cookieFedAuth, userKeyValues.sharepointDomainUrl));
            //Adding SharePoint cookie rtFa to global cookie static instance and android webview cookie manager
            cookieStore.add(null, getCookie("rtFa", userKeyValues.cookiertFa, userKeyValues.sharepointDomainUrl));
            if(!TextUtils.isEmpty(userKeyValues.cookiesMicrosoftStreams)) {
                // The list is split on ";" into entries. For "a=1; b=x=y", the entries become
                // ("a","1") and ("b","x=y").
                String[] microsoftStreamsCookies = userKeyValues.cookiesMicrosoftStreams.split(";");
                for (String microsoftStreamCookie : microsoftStreamsCookies) {
                    // Split only at the first '=' so values containing '=' stay whole
                    String[] microsoftStreamCookieNameValue = microsoftStreamCookie.trim().split("=", 2);
                    // Entries without "=", including blanks left between two ";", are skipped.
                    if (microsoftStreamCookieNameValue.length < 2) {
                        continue;
                    }
                    //Adding Microsoft Stream cookie name and value to global cookie static instance and android webview cookie manager
                    cookieStore.add(null, getCookie(microsoftStreamCookieNameValue[0], microsoftStreamCookieNameValue[1], "web.microsoftstream.com"));
                }
            }
        }
        // CookieSyncManager was created above; syncing and then flushing pushes the WebView
        // cookies to persistent storage.
        CookieSyncManager.getInstance().sync();
        android.webkit.CookieManager.getInstance().flush();
        //Installs the static java cookie manager instance as the default java cookie handler
        if (java.net.CookieManager.getDefault() != DEFAULT_JAVA_COOKIE_MANAGER) {
            // Installed only if it is not already the default, so repeated syncs keep the same
            // handler in place.
            java.net.CookieManager.setDefault(DEFAULT_JAVA_COOKIE_MANAGER);
        }
    }

    /**
     * Builds a cookie for the java.net store and, as a side effect, also writes the same name and
     * value into the WebView cookie manager for the domain.
     */
    private HttpCookie getCookie(String name, String value, String domainUrl) {
        android.webkit.CookieManager.getInstance().setCookie(domainUrl, name + "=" + value + ";");
        HttpCookie cookie = new HttpCookie(name, value);
        cookie.setDomain(domainUrl);
        // Every cookie built here gets path "/" and the secure flag, so it applies to every path
        // on the domain and only over HTTPS.
        cookie.setPath("/");
        cookie.setSecure(true);
        // HttpCookie.setHttpOnly is available only from API 24, so on older devices the flag is
        // left unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cookie.setHttpOnly(true);
        }
        return cookie;
    }


    public Long getManualScreenActiveBadgeServerIdFilter() {
        return manualScreenActiveBadgeServerIdFilter;
    }

    public void setManualScreenActiveBadgeServerIdFilter(Long manualScreenActiveBadgeServerIdFilter) {
        this.manualScreenActiveBadgeServerIdFilter = manualScreenActiveBadgeServerIdFilter;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        // Reports the screen named by the active-activity holder, as left by
        // super.onActivityResumed; activities that are not BaseActivity, or that opt out of screen
        // tracking, are not reported.
        if ((currentActiveActivity != null) && (currentActiveActivity.get() instanceof BaseActivity) && (!((BaseActivity) currentActiveActivity.get()).ignoreScreenTracking())) {
            getInstance().getTrackingManager().trackScreenDidAppearWithScreenName(((BaseActivity) currentActiveActivity.get()).getScreenName(), null);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        // Calls to Countly onStart here and onStop in onActivityStopped are paired, so its session
        // follows activity visibility.
        Countly.sharedInstance().onStart(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        // Only the stopping activity that is also the active one reports a disappearing screen,
        // and the holder is then cleared.
        if(currentActiveActivity!=null && currentActiveActivity.get()==activity) {
            if(( currentActiveActivity.get() instanceof BaseActivity) && (!((BaseActivity) currentActiveActivity.get()).ignoreScreenTracking())) {
                getInstance().getTrackingManager().trackScreenDidDisappearWithScreenName(((BaseActivity) currentActiveActivity.get()).getScreenName(), null);
            }
            currentActiveActivity = null;
        }
        // Runs for every stopped activity, matching the onStart call made for each started one.
        Countly.sharedInstance().onStop();
    }


    public void onChangedUserId() {
        // Sets the tracking user id from the stored user, which is 0 when no user is stored, then
        // records a manual login attempt.
        getTrackingManager().setUserId(getCurrentUserId());
        AnalyticsUtils.trackAnalyticsLoginAttempt(null, getResources().getString(R.string.countly_login_attempt_event_type_value_manual));
    }

    @Override
    public NewsStandardsApplicationHandler getNewsStandardsApplicationHandler() {
        // Each feature handler below is created on its first request and then reused, so feature
        // code always gets the same handler object.
        if (newsStandardsApplicationHandler == null) {
            newsStandardsApplicationHandler = new PandoraNewsStandardHandler();
        }
        return newsStandardsApplicationHandler;
    }

    @Override
    public NewsApplicationHandler getNewsApplicationHandler() {
        if (newsApplicationHandler == null) {
            newsApplicationHandler = new PandoraNewsApplicationHandler();
        }
        return newsApplicationHandler;
    }

    @Override
    public IdeasStandardApplicationHandler getIdeasStandardApplicationHandler() {
        if (ideasStandardHandler == null) {
            ideasStandardHandler = new PandoraIdeasStandardHandler();
        }
        return ideasStandardHandler;
    }

    @Override
    public PandoraReactionsStandardHandler getReactionsStandardsApplicationHandler() {
        if (reactionsStandardHandler == null) {
            reactionsStandardHandler = new PandoraReactionsStandardHandler();
        }
        return reactionsStandardHandler;
    }

    @Override
    public CommonStandardApplicationHandler getCommonApplicationHandler() {
        // The field is inherited rather than declared here; it is filled with the app's common
        // handler on first use.
        if (commonApplicationHandler == null) {
            commonApplicationHandler = new PandoraCommonApplicationHandler();
        }
        return commonApplicationHandler;
    }

    @Override
    public PandoraIntroFlowStandardHandler getIntroFlowStandardsApplicationHandler() {
        if (introFlowStandardsApplicationHandler == null) {
            introFlowStandardsApplicationHandler = new PandoraIntroFlowStandardHandler();
        }
        return introFlowStandardsApplicationHandler;
    }

    @Override
    public PandoraStandardApplicationHandler getStandardApplicationHandler() {
        if (appStandardHandler == null) {
            appStandardHandler = new PandoraStandardApplicationHandler();
        }
        return appStandardHandler;
    }

    public boolean refreshSharePointSession() {
        // Delegates to the login handler, creating it first if needed, and returns its result.
        return getLoginApplicationHandler().refreshSharePointSession();
    }

    @Override
    public YammerApplicationHandler getYammerApplicationHandler() {
        // Without braces only the assignment is conditional; the return runs in both cases.
        if (yammerApplicationdHandler == null)
            this.yammerApplicationdHandler = new PandoraYammerApplicationHandler();
        return this.yammerApplicationdHandler;
    }

    @Override
    public ContentStandardApplicationHandler getContentStandardApplicationHandler() {
        if (contentStandardApplicationHandler == null)
            this.contentStandardApplicationHandler = new PandoraContentStandardApplicationHandler();
        return this.contentStandardApplicationHandler;
    }

    @Override
    public ChatStandardApplicationHandler getChatStandardApplicationHandler() {
        if(chatStandardHandler == null) {
            this.chatStandardHandler = new PandoraChatStandardHandler();
        }
        return this.chatStandardHandler;
    }

    @Override
    public PandoraSharepointApplicationHandler getSharepointApplicationHandler() {
        if(sharepointApplicationHandler == null) {
            this.sharepointApplicationHandler = new PandoraSharepointApplicationHandler();
        }
        return this.sharepointApplicationHandler;
    }

    @Override
    public int getAppVersionCode() {
        // Fixed values returned as written here, not read from package info, so they change only
        // when edited in this class.
        return 140;
    }

    @Override
    public String getAppVersionName() {
        return "2.1.0";
    }

}
