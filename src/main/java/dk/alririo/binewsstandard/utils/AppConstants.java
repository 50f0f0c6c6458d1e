/*
 * Holds integer permission, index and sub-activity codes, plus two strings that bracket a JSON
 * "brand" value, on top of the shared constants class.
 */
package dk.alririo.binewsstandard.utils;

public class AppConstants extends dk.alririo.common.utils.AppConstants {

    public static final int CAMERA_IMAGE_PERMISSION_REQ = 26;
    public static final int CAMERA_VIDEO_PERMISSION_REQ = 27;
    public static final int PUBLIC_PRESS_INDEX          = 2;

    // SubActivity Codes
    public static final int SHOW_NEWS_ARTICLE_DETAILS = 18;
    public static final int SHOW_NEWS_LIST            = 19;

    /**
     * Unlike the codes above, these two fields are not final and can be reassigned at runtime.
     */
    public static String brandMatchStart = "\"brand\":\"";
    public static String brandMatchEnd   = "\"";
}
