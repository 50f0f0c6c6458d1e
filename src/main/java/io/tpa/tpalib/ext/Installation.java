/*
 * Lazily creates one Installation per process. On the first call it reads the id from
 * TPA_INSTALLATION under Constants.FILES_PATH, or makes a random UUID, writes it there and marks
 * the installation as new. Later calls return the same object.
 */
package io.tpa.tpalib.ext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import io.tpa.tpalib.utils.IOUtils;

/**
 * The id of this installation of the app, kept in a file of its own.
 */
public class Installation {
    private static Installation instance;

    private final String id;
    private final boolean newInstallation;

    private Installation(String id, boolean newInstallation) {
        this.id = id;
        this.newInstallation = newInstallation;
    }

    /**
     * Synchronized so that two first calls at the same time cannot each create and write a
     * different id.
     */
    public static synchronized Installation id() {
        if (instance == null) {
            File file = new File(Constants.FILES_PATH, "TPA_INSTALLATION");
            try {
                if (file.exists()) {
                    instance = new Installation(new String(IOUtils.readFile(file), "UTF-8"), false);
                } else {
                    String id = UUID.randomUUID().toString();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(id.getBytes("UTF-8"));
                    }
                    instance = new Installation(id, true);
                }
            } catch (IOException e) {
                // A read or write failure comes out as an unchecked exception. instance stays
                // null, so the next call tries again.
                throw new RuntimeException(e);
            }
        }
        return instance;
    }

    public String getId() {
        return id;
    }

    /**
     * @return true when the id was made in this run of the app
     */
    public boolean isNewInstallation() {
        return newInstallation;
    }
}
