/*
 * Copies the cookies saved by the OkHttp persistent cookie jar into two stores: the Android
 * WebView cookie manager and a shared java.net CookieManager. syncCookiesWithApp loads the saved
 * cookies and writes each one to the WebView store. It also adds each one to the Java store under
 * the app's running_instance URI, plus two extra cookies taken from the signed-in user's
 * key-values JSON. It then flushes the WebView store and installs the Java manager as the
 * process-wide default CookieHandler. getCookie builds the java.net cookies and, as a side effect,
 * also writes name=value into the WebView store.
 */
package dk.alririo.biappstandard.utils;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;

import dk.alririo.biappstandard.R;
import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.biappstandard.data.model.UserKeyValues;
import dk.alririo.bmp.biauthentication.models.UserModel;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;

public class Utils {

    /**
     * One manager shared by every call, so cookies added to its store build up across repeated
     * syncs rather than being replaced.
     */
    private static final CookieManager DEFAULT_JAVA_COOKIE_MANAGER = new CookieManager();

    static {
        // ACCEPT_ORIGINAL_SERVER makes this handler accept only response cookies whose domain
        // matches the server that sent them.
        DEFAULT_JAVA_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    private Utils() {
        // Throwing here means even a reflective call to the constructor cannot make an instance.
        throw new IllegalStateException("Utility class");
    }

    public static long getDenmarkTimeInMillis() {
        // Adds a fixed one hour to the current epoch time, the same on every date; for example,
        // 1,000 ms becomes 3,601,000 ms.
        return System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1);
    }

    public static void syncCookiesWithApp() {
        StandardApplicationController application = StandardApplicationController.getInstance();

        // Load cookies from the persistent cookie jar
        CookiePersistor persistor = new SharedPrefsCookiePersistor(application);
        List<Cookie> cookies = persistor.loadAll();
        // The platform requires this setting to be made before any WebView CookieManager instance
        // exists, which is why it comes before getInstance.
        android.webkit.CookieManager.setAcceptFileSchemeCookies(true);
        android.webkit.CookieManager webCookieManager = android.webkit.CookieManager.getInstance();
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);

        // Initialize and sync
        CookieSyncManager.createInstance(application);
        // Drops WebView cookies that have no expiry before the saved ones are written back.
        webCookieManager.removeSessionCookie();
        CookieStore cookieStore = DEFAULT_JAVA_COOKIE_MANAGER.getCookieStore();

        for (Cookie cookie : cookies) {
            // A cookie with an empty domain is skipped here, and getCookie also returns null for
            // it, so it reaches neither store.
            if (!TextUtils.isEmpty(cookie.domain())) {
                // For name sid, value abc and domain example.com this builds "sid=abc;
                // domain=example.com".
                String value = cookie.name() + "=" + cookie.value() + "; domain=" + cookie.domain();
                webCookieManager.setCookie(cookie.domain(), value);
            }

            HttpCookie httpCookie = getCookie(cookie.name(), cookie.value(), cookie.domain());
            if (null != httpCookie) {
                // Every saved cookie is filed under the running_instance URI, whatever its own
                // domain is.
                cookieStore.add(URI.create(application.getResources().getString(R.string.running_instance)), httpCookie);
            }
        }


        UserModel userModel = application.getUserModel();
        if (null != userModel) {
            if (!TextUtils.isEmpty(userModel.getKeyValues())) {   // adding sharepoint cookies
                Gson gson = new Gson();
                // If the stored key values are not valid JSON, Gson throws and the sync stops
                // before the flush and the handler setup below.
                UserKeyValues userKeyValues = gson.fromJson(userModel.getKeyValues(), UserKeyValues.class);
                HttpCookie httpCookie = getCookie("FedAuth", userKeyValues.cookieFedAuth, userKeyValues.sharepointDomainUrl);
                if (null != httpCookie) {
                    // A null URI adds the cookie to the store without tying it to any URI.
                    cookieStore.add(null, httpCookie);
                }
                httpCookie = getCookie("rtFa", userKeyValues.cookiertFa, userKeyValues.sharepointDomainUrl);
                if (null != httpCookie) {
                    cookieStore.add(null, httpCookie);
                }
            }
        }

        CookieSyncManager.getInstance().sync();
        // sync and flush push the WebView cookies written above to persistent storage.
        android.webkit.CookieManager.getInstance().flush();



        // The manager is installed only when it is not already the default, so repeated calls
        // leave the handler unchanged.
        if (CookieHandler.getDefault() != DEFAULT_JAVA_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_JAVA_COOKIE_MANAGER);
        }
    }

    /**
     * Returns null when the domain is null or empty. Otherwise it first writes "name=value;" into
     * the WebView store, with the domain used as the URL. It then returns a secure java.net cookie
     * with path "/".
     */
    public static HttpCookie getCookie(String name, String value, String domain) {
        if (TextUtils.isEmpty(domain)) return null;
        android.webkit.CookieManager webCookieManager = android.webkit.CookieManager.getInstance();
        String data = name + "=" + value + ";";
        webCookieManager.setCookie(domain, data);

        HttpCookie cookie = new HttpCookie(name, value);
        cookie.setDomain(domain);
        cookie.setPath("/");
        cookie.setSecure(true);
        // HttpCookie.setHttpOnly is only available on Android from API 24 (N), so older devices
        // get a cookie without that flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cookie.setHttpOnly(true);
        }
        return cookie;
    }


}
