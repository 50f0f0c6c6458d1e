/*
 * Runs onMigrated directly on the calling thread before returning; a null callback throws
 * NullPointerException.
 */
package io.tpa.tpalib.ext;

import android.content.Context;

/**
 * Brings the files of an earlier release of the library to the current layout before the library
 * starts. This release has one layout only, so there is nothing to move and the library starts
 * at once.
 */
public class MigrationHelper {

    public static void migrate(Context context, Runnable onMigrated) {
        onMigrated.run();
    }
}
