/*
 * Holds the library's shared constants and mutable static flags. BmpApplication reads several of
 * them at runtime: DEBUG_MODE and SUPPORTS_HONEYCOMB in onCreate, and the two version metadata
 * keys in its version getters.
 */
package dk.alririo.bmp.bicore;

import android.net.Uri;
import android.os.Build;

import dk.alririo.bmp.bicore.config.BMPServerVersion;

/**
 * Helper constant for all application
 */
public class BmpConstants {

    public static final String BMP_LOG_TAG                  = "BMP";

    public static final String BMP_CONTENT_AUTHORITY        = "dk.alririo.content";
    public static final String SCHEME                       = "content://";
    public static final Uri BMP_BASE_CONTENT_URI            = Uri.parse(SCHEME + BMP_CONTENT_AUTHORITY);

    /**
     * Manifest metadata keys. getBmpVersion reads the name key as a float and returns "1.2" when
     * it is absent; getBmpVersionCode reads the code key as an int and returns 0 when it is
     * absent.
     */
    public static final String BMP_VERSION_NAME_KEY             = "target_bmp_name_version";
    public static final String BMP_VERSION_CODE_KEY             = "target_bmp_code_version";
    /**
     * Status bar heights for common screen densities
     */
    public static final int LOW_DPI_STATUS_BAR_HEIGHT           = 40;
    public static final int MEDIUM_DPI_STATUS_BAR_HEIGHT        = 65;
    public static final int HIGH_DPI_STATUS_BAR_HEIGHT          = 98;
    public static final int XHIGH_DPI_STATUS_BAR_HEIGHT         = 130;
    public enum Roles {
        // All the roles that the user application supports
        CATALOG_MANAGER, MAIL_MANAGER, APPLICATION_USER, PERSONAL_CATALOG_MANAGER
    }

    public static boolean SHOW_TEST_LOGS	            = false;
    /**
     * These flags are not final, so callers can change them. DEBUG_MODE is read once in
     * BmpApplication.onCreate, so a later change does not alter the StrictMode setup already
     * applied.
     */
    public static boolean DEBUG_MODE						= true;
    public static boolean HTTPS_MODE				        = false;
    public static boolean ENABLED_ERROR_REPORTING           = false;
    public static int HTTPS_PORT							= 443;
    public static String NO_SSL_LOG_MESSAGE                 = "No SSL/BKS certificate attached";
    /**
     * Minimum available space needed by an application in megabytes
     */
    public static long REQUIRED_AVAILABLE_SPACE  = 200;
    /**
     * Maximum space the app can use in the cache folders (cache and externalMediaDir), in bytes
     */
    public static int REQUIRED_STORAGE_SPACE       = 200*1024*1024;

    public static final String NO_SESSION_KEY_ERROR         = "tokenWithoutUser";
    public static final String BAD_SESSION_KEY_ERROR        = "badAuthentication";

    // These constants are introduced to determine the running version and operations supported by the running platform
    public static boolean SUPPORTS_FROYO           = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    public static boolean SUPPORTS_GINGERBREAD     = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    /**
     * Computed once at class initialisation from Build.VERSION.SDK_INT. In onCreate, this flag
     * decides whether the VM policy also detects leaked closable objects.
     */
    public static boolean SUPPORTS_HONEYCOMB       = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    public static boolean SUPPORTS_ICE_CREAM_SANDWICH = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    public static boolean SUPPORTS_JELLYBEAN       = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    public static boolean SUPPORTS_JELLYBEAN_MR1   = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    public static boolean SUPPORTS_JELLYBEAN_MR2   = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    public static boolean SUPPORTS_KIT_KAT         = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * Mutable default server version.
     */
    public static BMPServerVersion BMP_SERVER_VERSION                  = BMPServerVersion.BMP_SERVER_V_1_5;

    public static final String SECURE_KEY                   = "secureKey";

     public static final String USER_PRIVATE_PREFERENCES    = "user_private_preferences";
}
