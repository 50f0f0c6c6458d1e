/*
 * Looks up values in the host app's BuildConfig by reflection at run time. Both typed readers go
 * through getBuildConfigValue, so any failed lookup is already null when they convert it.
 */
package dk.alririo.bianayltics.utils;

import android.content.Context;

/**
 * Reads a field of the app's own BuildConfig (the class BuildConfig in the app's package), which a
 * library cannot name at compile time.
 */
public class ParentBuildConfig {

    /**
     * @return the field's value, or null when the app has no such field
     */
    public static Object getBuildConfigValue(Context context, String fieldName) {
        try {
            // get(null) reads a static field. If BuildConfig is not in the package that
            // getPackageName returns, Class.forName throws and the result is null.
            return Class.forName(context.getPackageName() + ".BuildConfig").getField(fieldName).get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static String getBuildConfigString(Context context, String fieldName) {
        Object value = getBuildConfigValue(context, fieldName);
        // A field of any type becomes text; an int field of 3, for example, gives "3".
        return value == null ? null : value.toString();
    }

    /**
     * @return false when the app has no such field
     */
    public static boolean getBuildConfigBoolean(Context context, String fieldName) {
        // Only a Boolean true gives true; a String "true" gives false.
        return Boolean.TRUE.equals(getBuildConfigValue(context, fieldName));
    }
}
