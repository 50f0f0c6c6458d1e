/*
 * Formats dates in the fixed pattern of the news service's JSON.
 */
package dk.alririo.bmp.binews.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats of the news service.
 */
public class DateUtils {

    public static final String JSON_STANDARD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * @return the date as the server's JSON expects it, e.g. "2020-01-31T12:00:00.000+0100".
     */
    public static String dateToJsonStandard(Date date) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe; the default
        // time zone decides the offset.
        return new SimpleDateFormat(JSON_STANDARD_FORMAT, Locale.US).format(date);
    }
}
