/*
 * Serves as the application's base class: at startup it records the screen size, loads the theme
 * JSON into the colour, image, font and UI registries, and registers itself for activity and
 * process lifecycle callbacks. Activity callbacks keep weak references to the latest started or
 * resumed activity, a text label of the last lifecycle step and a background flag set on memory
 * trims, and they inject dependencies into new activities and fragments. Process start and stop
 * send open, close and usage-duration events through an optional tracking manager. Localization
 * messages come from Realm only when initLocalization is called.
 */
package dk.alririo.common;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.Gson;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import dk.alririo.bianayltics.ITrackingManager;
import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.httpclient.SessionHandler;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.analytics.model.AnalyticsArticleEvent;
import dk.alririo.common.analytics.model.AnalyticsArticleList;
import dk.alririo.common.analytics.model.AnalyticsEventStructure;
import dk.alririo.common.analytics.model.AnalyticsManager;
import dk.alririo.common.data.models.LocalizationMessage;
import dk.alririo.common.di.Injectable;
import dk.alririo.common.interfaces.CommonStandardApplicationHandler;
import dk.alririo.common.service.model.BrandDTO;
import dk.alririo.common.ui.themes.AppThemeModel;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.ui.themes.BIImage;
import dk.alririo.common.ui.themes.BITheme;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseActivity;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmFileException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public abstract class BaseApplicationController extends BmpApplication implements RealmProvider, Application.ActivityLifecycleCallbacks, ComponentCallbacks2, LifecycleObserver, HasAndroidInjector {

    /**
     * Filled by the members injector from a provider; androidInjector hands it out, so
     * AndroidInjection.inject on an activity relies on it being set.
     */
    @Inject
    protected DispatchingAndroidInjector<Object> activityDispatchingAndroidInjector;

    /**
     * Holds the name of the latest activity callback ("Create", "Start", "Resume", "Pause", "Stop"
     * or "Destroy"), starting empty; onTrimMemory compares it with "Stop".
     */
    public String stateOfLifeCycle = "";
    /**
     * Set true only by onTrimMemory while the last callback was a stop, and reset to false
     * whenever any activity is created or destroyed.
     */
    public boolean wasInBackground = false;
    /**
     * Both references are replaced with the same activity on every start and resume, and cleared
     * together only when that activity is destroyed; being weak, either may read null once the
     * activity is collected.
     */
    public WeakReference<Activity> currentActiveActivity = null;
    public WeakReference<Activity> currentStoppedActivity = null;

    /**
     * Casts the static instance inherited from BmpApplication to this type.
     */
    public static BaseApplicationController getInstance() {

        return (BaseApplicationController)BaseApplicationController.instance;
    }

    /**
     * Filled by initLocalization; a map passed to setLocalizationMessages becomes the one later
     * loads write into.
     */
    public Map<String, String> localizationMessages = new HashMap<>();

    public long startTimestamp = 0L;
    public int screenWidth = 0;
    public int screenHeight = 0;

    /**
     * Always returns "en"; the overload below ignores its argument and returns the same.
     */
    public String getLanguage(){
        return "en";
    }

    public String getLanguage(String msg){
        return "en";
    }

    public abstract int getColorPrimary();

    public abstract Intent getReportIntent();

    public abstract String getFileAuthority();

    public abstract ITrackingManager getTrackingManager();

    public abstract BrandDTO getCurrentBrand();

    public boolean isClientUpdateDialogActive(){
        return false;
    }

    public abstract void goToLoginScreen(BaseActivity refActivity);

    protected CommonStandardApplicationHandler commonApplicationHandler;

    public abstract CommonStandardApplicationHandler getCommonApplicationHandler();

    @Override
    public void onCreate() {

        super.onCreate();

        // Registered before any activity exists, so every activity created afterwards passes
        // through handleActivity for injection.
        registerActivityLifecycleCallbacks(this);

        // Process-wide start and stop reach onEnterForeground and onEnterBackground through the
        // lifecycle adapter, once per app transition rather than per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        DisplayMetrics metrics = new DisplayMetrics();

        // If no window manager is returned, width and height keep their default of 0.
        WindowManager wm = (WindowManager) BaseApplicationController.getInstance().getSystemService(Context.WINDOW_SERVICE);

        if (wm != null) {

            wm.getDefaultDisplay().getMetrics(metrics);

            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }

        // Runs last, so a theme failure, which is only logged, cannot undo the lifecycle
        // registration above.
        loadThemeModel();
    }

    /**
     * Copies every stored message into the map, overwriting any key already present. When getRealm
     * returns null the map is left as it is.
     */
    public void initLocalization(){

        Realm realm = getRealm();
        if (realm == null) {
            return;
        }
        // A stored key already in the map replaces its value; with duplicate keys in the store,
        // whichever comes last in the results wins.
        RealmResults<LocalizationMessage> realmResults = realm.where(LocalizationMessage.class).findAll();

        for (LocalizationMessage msg : realmResults) {

            localizationMessages.put(msg.getKey(), msg.getValue());
        }
    }

    protected void loadThemeModel() {

        // The raw theme resource is read as UTF-8 in 1024-character chunks into one string, parsed
        // with Gson, then its colour, image, font and UI sections go to the matching registries in
        // that order.
        try {

            InputStream inputStream = getResources().openRawResource(R.raw.theme_json);
            Writer writer = new StringWriter();

            char[] buffer = new char[1024];

            try (Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {

                int n;

                while ((n = reader.read(buffer)) != -1) {

                    writer.write(buffer, 0, n);
                }
            } finally {

                inputStream.close();
            }

            String jsonString = writer.toString();

            Gson gson = new Gson();

            appThemeModel = gson.fromJson(jsonString, AppThemeModel.class);

            BIColor.loadFromDictionary(appThemeModel.getColors());
            BIImage.loadFromDictionary(appThemeModel.getImages());
            BIFont.loadFromDictionary(appThemeModel.getFonts());

            BITheme.loadFromDictionary(appThemeModel.getUi());

        } catch (Exception e) {

            // Any failure, from a missing resource to an unexpected JSON shape, is only logged;
            // registries loaded before the failure keep their data and appThemeModel may stay
            // null.
            LogsHandler.logException(e);
        }
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public Map<String, String> getLocalizationMessages() {
        return localizationMessages;
    }

    public void setLocalizationMessages(Map<String, String> localizationMessages) {
        this.localizationMessages = localizationMessages;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return activityDispatchingAndroidInjector;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onEnterForeground() {

        // Marks the session start whose length onEnterBackground reports.
        startTimestamp = System.currentTimeMillis();

        if (getTrackingManager() != null) {

            getTrackingManager().trackEventWithName("OPEN_APP", "", "");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onEnterBackground() {

        if (getTrackingManager() != null) {

            // Duration is sent as whole minutes in a string: 150,000 ms is 2.5 minutes, which
            // Math.round makes "3"; under 30 seconds reports "0".
            getTrackingManager().trackEventWithName("APP_USE_DURATION", "", "" + Math.round((System.currentTimeMillis() - startTimestamp) / 1000.0f / 60.0f));
            getTrackingManager().trackEventWithName("CLOSE_APP", "", "");
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

        // Creating an activity counts as being back in the foreground for the background flag.
        wasInBackground = false;
        stateOfLifeCycle = "Create";

        handleActivity(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

        stateOfLifeCycle = "Start";

        currentActiveActivity = new WeakReference<>(activity);
        currentStoppedActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

        stateOfLifeCycle = "Resume";

        currentActiveActivity = new WeakReference<>(activity);
        currentStoppedActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

        stateOfLifeCycle = "Pause";
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

        stateOfLifeCycle = "Stop";
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

        wasInBackground = false;
        stateOfLifeCycle = "Destroy";

        // Only destroying the tracked activity clears the references; destroying another one, such
        // as an older screen in the back stack, keeps them.
        if ((currentActiveActivity != null) && (currentActiveActivity.get() == activity)) {

            currentActiveActivity = null;
            currentStoppedActivity = null;
        }
    }

    @Override
    public void onTrimMemory(int level) {

        // The flag is set only when a trim arrives after the most recent activity callback was a
        // stop; trims in any other state leave it unchanged.
        if (stateOfLifeCycle.equals( "Stop")) {

            wasInBackground = true;
        }

        super.onTrimMemory(level);
    }

    /**
     * Compares by identity through the weak reference, so a cleared reference or a collected
     * activity gives false.
     */
    public boolean isCurrentActiveActivity(@NonNull Activity activity) {

        return ((currentActiveActivity != null) && (currentActiveActivity.get() == activity));
    }


    public Activity getCurrentActiveActivity() {

        if (currentActiveActivity != null) {

            return currentActiveActivity.get();
        }

        return null;
    }

    /**
     * Returns the same activity as getCurrentActiveActivity, because this class's callbacks always
     * set and clear both references together.
     */
    public Activity getCurrentStoppedActivity() {

        if (currentStoppedActivity != null) {

            return currentStoppedActivity.get();
        }

        return null;
    }

    /**
     * Activities implementing HasAndroidInjector are injected at once, and each FragmentActivity
     * gets a recursive fragment callback, so nested fragments implementing Injectable are injected
     * when created.
     */
    private static void handleActivity(Activity activity) {

        if (activity instanceof HasAndroidInjector) {

            AndroidInjection.inject(activity);
        }

        if (activity instanceof FragmentActivity) {

            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(
                            new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                                    if (f instanceof Injectable) {

                                        AndroidSupportInjection.inject(f);
                                    }
                                }
                            }, true);
        }
    }

    /**
     * Returns false only when the public getScreenName found by reflection is declared outside the
     * three listed package prefixes; a class inheriting it from a base in dk.alririo.common, or
     * having no public getScreenName at all, gives true.
     */
    public boolean autoTracked(Class clazz){

        try {

            Method method = clazz.getMethod("getScreenName");
            String classDelcaringScreenName = method.getDeclaringClass().toString();

            // Class.toString puts "class " before the qualified name, so these prefixes test the
            // declaring class's package.
            if (classDelcaringScreenName.startsWith("class dk.alririo.common") || classDelcaringScreenName.startsWith("class dk.alririo.bmp") || classDelcaringScreenName.startsWith("class dk.alririo.startup")) {

                return true;
            } else {

                return false;
            }

        } catch (NoSuchMethodException e) {

            return true;
        }
    }

    /**
     * Only list and single-article events are forwarded; any other subtype, or null, is ignored
     * silently.
     */
    public void trackEvent(AnalyticsEventStructure event){

        if (event instanceof AnalyticsArticleList) {

            AnalyticsManager.trackListEvent((AnalyticsArticleList)event);

        } else if (event instanceof AnalyticsArticleEvent) {

            AnalyticsManager.trackDetailsEvent((AnalyticsArticleEvent)event);
        }
    }

    /**
     * Both screen-tracking calls are skipped when the subclass supplies no tracking manager.
     */
    public void trackScreenDidAppearWithScreenName(String screenName, Map<String, String>data ){

        if (getTrackingManager() != null) {

            getTrackingManager().trackScreenDidAppearWithScreenName(screenName, data);
        }
    }

    public void trackScreenDidDisappearWithScreenName(String screenName, Map<String, String>data ){

        if (getTrackingManager() != null) {

            getTrackingManager().trackScreenDidDisappearWithScreenName(screenName, data);
        }
    }

    /**
     * Only RealmFileException becomes null, so callers such as initLocalization must check for
     * null; other Realm errors still propagate.
     */
    @Override
    public Realm getRealm() {

        try {

            return Realm.getDefaultInstance();

        } catch (RealmFileException e) {

            LogsHandler.logException(e);
        }

        return null;
    }

    public abstract long getCurrentUserId();

    public abstract long getSyncLastUpdate(int syncConst);

    public abstract String getUsername();

    /**
     * Empty by default; subclasses can override this and logout to react to an expired session or
     * sign-out.
     */
    public void onSessionExpired(SessionHandler sessionHandler, URL url, String body) {

    }

    public void logout(){

    }

    /**
     * Set by loadThemeModel; stays null if the theme could not be read or parsed.
     */
    protected AppThemeModel appThemeModel;

    public AppThemeModel getAppThemeModel() {

        return appThemeModel;
    }

    /**
     * Looks up this package's own PackageInfo; the not-found case gives an empty name here and 0
     * in getAppVersionCode.
     */
    @Override
    public String getAppVersionName() {

        try {

            Context context = BaseApplicationController.getInstance();

            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            return pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {

            LogsHandler.logException(e);
        }

        return "";
    }

    public int getAppVersionCode() {

        try {

            Context context = BaseApplicationController.getInstance();

            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            return pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {

            LogsHandler.logException(e);
        }

        return 0;
    }
}
