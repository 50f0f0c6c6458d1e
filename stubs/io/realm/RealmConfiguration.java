// In-memory stand-in for Realm's RealmConfiguration: names the file (directory and name) whose in-memory store a
// Realm opens, with its encryption key, schema version and modules.
package io.realm;

import io.realm.annotations.RealmModule;

import java.io.File;
import java.util.Locale;

public class RealmConfiguration {
    final byte[] key;
    final long schemaVersion;
    final boolean deleteRealmIfMigrationNeeded;
    private final String path;

    private RealmConfiguration(Builder builder) {
        this.key = builder.key;
        this.schemaVersion = builder.schemaVersion;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
        this.path = new File(builder.directory, builder.name).getAbsolutePath();
    }

    /**
     * This method is package-private here, as are the key, schemaVersion and
     * deleteRealmIfMigrationNeeded fields, while Realm offers a public getPath and public getters
     * for each.
     */
    String getPath() {
        return path;
    }

    /**
     * Unlike Realm's Builder, this one has no directory(), migration() or inMemory(), so the file
     * always sits under getFilesDir().
     */
    public static class Builder {
        private final File directory;
        private String name = "default.realm";
        private byte[] key;
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            this.name = filename;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null) throw new IllegalArgumentException("A non-null key must be provided");
            if (key.length != 64) {
                throw new IllegalArgumentException(String.format(Locale.US, "The provided key must be %s bytes. Yours was: %s", 64, key.length));
            }
            this.key = key.clone();
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        /** Checks the modules; the store itself takes any RealmObject class. */
        public Builder modules(Object baseModule, Object... additionalModules) {
            checkModule(baseModule);
            for (Object module : additionalModules) checkModule(module);
            return this;
        }

        private static void checkModule(Object module) {
            if (module != null && !module.getClass().isAnnotationPresent(RealmModule.class)) {
                throw new IllegalArgumentException(module.getClass().getCanonicalName() + " is not a RealmModule. Add @RealmModule to the class definition.");
            }
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
