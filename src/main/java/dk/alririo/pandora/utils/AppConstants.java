/*
 * Adds the app's constants to the shared ones; for this app the list of groups is empty.
 */
package dk.alririo.pandora.utils;

public class AppConstants extends dk.alririo.common.utils.AppConstants {

    /**
     * Names (lower case) of the Yammer groups that a user may not leave.
     */
    public static final String[] YAMMER_GROUPS_CANNOT_UNSUBSCRIBE = {};
}
