/*
 * Compares the given version with the one stored in TPA_VERSION under Constants.FILES_PATH. When
 * they differ it rewrites the file, and it reports the result as a VersionCodeChange.
 */
package io.tpa.tpalib.ext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.tpa.tpalib.utils.IOUtils;

/**
 * Remembers the app version of the last run, to tell installs and updates apart.
 */
class VersionCode {

    enum VersionCodeChange {
        CREATED, UPDATED, UNCHANGED
    }

    static class InstallationValidationException extends Exception {
        InstallationValidationException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Stores the given version and tells how it differs from the stored one.
     */
    static VersionCodeChange updateVersionCode(String appVersion) throws InstallationValidationException {
        File file = new File(Constants.FILES_PATH, "TPA_VERSION");
        try {
            VersionCodeChange change = VersionCodeChange.CREATED;
            if (file.exists()) {
                // String.valueOf keeps a null version from throwing; it is compared and stored as
                // "null".
                if (new String(IOUtils.readFile(file), "UTF-8").equals(String.valueOf(appVersion))) {
                    return VersionCodeChange.UNCHANGED;
                }
                // With "1.2 (12)" stored and "1.3 (13)" given, the result is UPDATED and the new
                // version replaces the old one in the file.
                change = VersionCodeChange.UPDATED;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(String.valueOf(appVersion).getBytes("UTF-8"));
            }
            return change;
        } catch (IOException e) {
            // Any read or write failure becomes this checked exception, with the IOException as
            // its cause.
            throw new InstallationValidationException("Version of the installation not stored", e);
        }
    }
}
