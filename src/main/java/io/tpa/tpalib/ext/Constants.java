/*
 * A static store of app values filled once by loadFromContext: the package name, the files path,
 * the version string and the optional properties file. Config, Installation and VersionCode read
 * these fields, so loadFromContext must run before them.
 */
package io.tpa.tpalib.ext;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * Values of the app that the library reads once, at initialization.
 */
public class Constants {
    public static final String TAG = "TPA";

    public static String APP_VERSION;
    public static String APP_PACKAGE;
    /**
     * Folder of the library's files (installation id, version, crash reports, unsent messages).
     */
    public static String FILES_PATH;
    /**
     * The app's assets/tpa.properties, empty when it has none.
     */
    public static final Properties PROPERTIES = new Properties();

    public static void loadFromContext(Context context) {
        APP_PACKAGE = context.getPackageName();
        FILES_PATH = context.getFilesDir().getAbsolutePath();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(APP_PACKAGE, 0);
            // Joins the version name and code, for example "2.1 (34)". If the package is not
            // found, the field stays null.
            APP_VERSION = info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Package info not found", e);
        }
        try (InputStream in = context.getAssets().open("tpa.properties")) {
            // load adds the file's keys to the shared Properties object that Config.checkInit
            // reads.
            PROPERTIES.load(in);
        } catch (Exception e) {
            // no properties file: the configuration is given in code
        }
    }
}
