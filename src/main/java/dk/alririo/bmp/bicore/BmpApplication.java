package dk.alririo.bmp.bicore;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.widget.Toast;

import dk.alririo.bmp.bicore.httpclient.SessionHandler;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.bicore.utils.ExtendedWikiHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Protocol;

/** This is the base Application class from which any application built on this library has to inherit. It provides the media files directory,
 * version information and the HTTP headers used by the requests.
 */

public abstract class BmpApplication  extends Application implements SessionHandler {
    /**
     * Holds the one running Application object; it is assigned in onCreate and stays null until
     * then.
     */
    protected static BmpApplication instance;

    /**
     * Runs once per process before any activity, so everything set up here is visible to the whole
     * app.
     */
    @Override
    public void onCreate() {
        // The framework requires super.onCreate() to be called before any other setup is done.
        super.onCreate();

        // Set first, so that code reached from the later steps of onCreate can already use
        // getInstance().
        instance = this;

        // Installs one process-wide cookie store that java.net HTTP connections share, which lets
        // cookies set by one request be sent with later requests.
        CookieHandler.setDefault(new CookieManager());

        // Initialize the Strict Mode to detect disk and network work on the main thread in debug mode
        if (BmpConstants.DEBUG_MODE) {
                      // This section is to execute strict checks on the main thread and leaked objects
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
            // detectLeakedClosableObjects is only available from Honeycomb on, so older platforms
            // get a policy that watches only for leaked SQLite objects.
            if (BmpConstants.SUPPORTS_HONEYCOMB) StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects().penaltyLog().build());
            else StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().build());
        }

        // A failure here leaves INTERNAL_IMAGES_PATH unchanged and shows a toast; it does not stop
        // startup.
        try {
            ExtendedWikiHelper.INTERNAL_IMAGES_PATH = "file://" + getMediaFilesDirectory().getPath() + "/";
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The toast is shown before any activity is visible, so it is displayed using the
            // application context.
            Toast.makeText(this,R.string.no_external_storage_support_message,Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the media folder inside the external cache, or inside the internal cache when
     * external storage is unavailable. The result of mkdir is not checked, so the returned folder
     * may not exist.
     */
    public File getMediaFilesDirectory() throws FileNotFoundException {
        File dir;
        // Falls back to the internal cache when the external cache is unavailable
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && getExternalCacheDir() != null) {
            dir = new File(getExternalCacheDir().getPath() + File.separator + getString(R.string.media_files_dir));
            if (!dir.exists()) dir.mkdir();
        } else {
            // This exception is thrown only when neither cache location is available.
            if (getCacheDir() == null) throw new FileNotFoundException("the current device does not have a valid SD card or internal storage space with writting permissions") ;
            dir = new File(getCacheDir().getPath() + File.separator + getString(R.string.media_files_dir));
            if (!dir.exists()) dir.mkdir();
        }

        return dir;
    }

    /**
     * Reads an integer from the manifest meta-data; it returns 0 when the key is missing, when
     * there is no meta-data at all, or when the package lookup fails.
     */
    public int getBmpVersionCode() {
        try {
            ApplicationInfo ai = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            return (ai.metaData != null && ai.metaData.containsKey(BmpConstants.BMP_VERSION_CODE_KEY)) ? ai.metaData.getInt(BmpConstants.BMP_VERSION_CODE_KEY, 0) : 0;
        } catch (PackageManager.NameNotFoundException e) {
            LogsHandler.logException(e);
        }

        return 0;
    }

    /**
     * The version name is stored as a float in the meta-data, so a value such as 1.5 comes back as
     * "1.5". When the key is missing or the lookup fails, the method returns "1.2".
     */
    public String getBmpVersion() {
        try {
            ApplicationInfo ai = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            return (ai.metaData != null && ai.metaData.containsKey(BmpConstants.BMP_VERSION_NAME_KEY)) ? String.valueOf(ai.metaData.getFloat(BmpConstants.BMP_VERSION_NAME_KEY)) : "1.2";
        } catch (PackageManager.NameNotFoundException e) {
            LogsHandler.logException(e);
        }

        return "1.2";
    }

    /**
     * Returns null if it is called before onCreate has run.
     */
    public static BmpApplication getInstance() {
        return instance;
    }

    /**
     * Uses the running_instance string resource as the URI that selects which headers apply.
     */
    public Map<String,String> getHTTPHeaders () {
        return getHTTPHeaders(Uri.parse(getString(R.string.running_instance)));
    }

        /**
     * Specific http headers that have to be passed in every http request
     * @param requestedUri The current running instance to know which headers it needs (as this may vary)
     * @return The Map containing all the headers in the form of header key, header value
     */
    public Map<String,String> getHTTPHeaders (Uri requestedUri) {
        // Returns an empty map by default; subclasses override this to add headers for each URI.
        return new HashMap<String, String>();
    }
    /**
     * Unlike getAppVersionName, a failed lookup here throws an unchecked exception instead of
     * returning a fallback value.
     */
    public int getAppVersion() {
        try {
            final PackageInfo pctInfo = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            return pctInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            throw new RuntimeException("Could not get package name: " + e1);
        }
    }
    public String getAppVersionName() {
        try {
            final PackageInfo pctInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pctInfo.versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
            return "N/A";
        }
    }

    /**
     * Joins the lines with "\n" and no trailing newline, so the lines "a" and "b" give "a\nb". It
     * returns null on any read error, and an empty string for an empty resource.
     */
    public String loadRawTextAsString(Context context, int rawId) {
        StringBuilder sb = null;
        InputStream rawDataIn = null;
        BufferedReader reader = null;
        try {
            sb = new StringBuilder();
            rawDataIn = context.getResources().openRawResource(rawId);
            reader = new BufferedReader(new InputStreamReader(rawDataIn));
            String line;
            boolean firstline = true;
            while ((line = reader.readLine()) != null) {
                if (firstline) {
                    firstline = false;
                } else {
                    sb.append("\n");
                }
                sb.append(line);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the reader also closes the raw resource stream it wraps.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /** Method used to retrieve a SSL certificate
     *
     * @return the SSL certificate to be used during the connection over HTTPS, -1 if none
     */
    public int getCurrentCertificate()
    {
        // A return value of -1 means that no certificate resource is configured.
        return -1;
    }
    
    public List<Protocol> getHttpProtocols () {
        // A null result means no protocol list is specified.
        return null;
    }

    @Override
    public boolean refreshSession() {
        // Returning false reports that the session could not be refreshed; subclasses override
        // this to actually renew it.
        return false;
    }
}
