/*
 * Formats epoch milliseconds as date and time text in GMT using US month names. The three
 * formatters cover a two-line short style, a comment timestamp, and that same timestamp placed in
 * the localized edited label.
 */
package dk.alririo.bireactionstandardutils.utils;

import android.content.Context;

import dk.alririo.bireactionstandardutils.R;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The private constructor stops instances being made, so the class is used through its static
 * methods only.
 */
public class IdeasDateUtils extends DateUtils {

    private IdeasDateUtils() {
    }

    /**
     * The calendar is set to GMT before the time is applied, so its fields are read in GMT.
     */
    public static Calendar getGMTCalendar(long timeMillis){
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        cal.setTimeInMillis(timeMillis);

        return cal;
    }

    public static String getDateTimeAsStringIdeasFormat(long timeMillis) {

        // The embedded newline splits the output across two lines, so 0 millis gives "01 Jan" then
        // "00:00".
        SimpleDateFormat format = new SimpleDateFormat("dd MMM\nHH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(getGMTCalendar(timeMillis).getTime());
    }

    public static String getDateTimeAsStringCommentsFormat(long timeMillis) {
        // For example, 0 millis gives "01. Jan 1970, 00:00".
        SimpleDateFormat format = new SimpleDateFormat("dd. MMM yyyy, HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(getGMTCalendar(timeMillis).getTime());
    }

    public static String getDateTimeEditedAsStringCommentsFormat(long timeMillis) {
        SimpleDateFormat format = new SimpleDateFormat("dd. MMM yyyy, HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String time = format.format(getGMTCalendar(timeMillis).getTime());

        Context applicationContext = BaseApplicationController.getInstance().getApplicationContext();
        // The formatted timestamp is passed as the format argument of the edited-label string
        // resource, which is read from the application context.
        return applicationContext.getString(R.string.comment_was_edited_label, time);
    }
}
