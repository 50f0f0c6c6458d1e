/*
 * Formats epoch milliseconds and Dates as text in the device's default time zone; one lazily made
 * instance serves the instance methods, while dateToJsonStandard is static. Each call builds a new
 * formatter, so none is shared between threads.
 */
package dk.alririo.common.utils;

import android.text.format.DateFormat;

import dk.alririo.common.BaseApplicationController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formatting for display, reports and the JSON the services read.
 */
public class DateUtils {

    private static DateUtils instance;

    /**
     * Protected, so subclasses can exist while other code goes through getInstance.
     */
    protected DateUtils() {
    }

    public static DateUtils getInstance() {
        if (instance == null) {
            instance = new DateUtils();
        }
        return instance;
    }

    /**
     * The date as the services' JSON reads it, for example "2020-01-31T12:00:00.000+0100".
     */
    public static String dateToJsonStandard(Date date) {
        // Locale.US keeps the digits ASCII whatever the device language; Z writes the zone as
        // +hhmm.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(date);
    }

    public String getDateString(long timeMillis, String pattern) {
        // Month and day names follow the device locale when the pattern asks for them.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    public String getReportFormatDate(long timeMillis) {
        // For example 0 in a UTC zone gives "1970-01-01 00:00:00".
        return getDateString(timeMillis, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Short date in the device locale's order, for example "31/12/2020".
     */
    public String getLocaleDateShortDisplayFormat(long timeMillis) {
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, Locale.getDefault()).format(new Date(timeMillis));
    }

    public String getLocaleDateTimeShortDisplayFormat(long timeMillis) {
        return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * Date and time in the device's own formats (12 or 24 hour clock as set on the device).
     */
    public String getDeviceDateTimeFormatted(long timeMillis) {
        BaseApplicationController context = BaseApplicationController.getInstance();
        Date date = new Date(timeMillis);
        return DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date);
    }

    /**
     * Offset of the device zone from UTC in minutes, now, for example "120" in Danish summer time.
     */
    public String getCurrentTimezoneOffset() {
        // getOffset counts summer time for the given instant; 3,600,000 ms divided by 60,000 gives
        // 60, and zones west of UTC give negative values such as -300.
        return String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
    }
}
