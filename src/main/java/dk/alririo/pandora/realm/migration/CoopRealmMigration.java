/*
 * Upgrades the stored Realm schema one version at a time: each step matches oldVersion, applies
 * its changes and increments it so the next step runs in the same call. Any version still below
 * newVersion after all steps throws an exception.
 */
package dk.alririo.pandora.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Locale;

public class CoopRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        RealmSchema schema = realm.getSchema();

        /// v2
        if (oldVersion == 1) {
            /// News category
            schema.create("NewsCategoryModel")
                    .addField("name", String.class)
                    .addField("id", long.class)
                    .addPrimaryKey("id")
                    .addField("featureId", int.class);

            oldVersion++;
        }

        /// v3
        if (oldVersion == 2) {
            // The v3 step changes no schema and only advances the version.
            oldVersion++;
        }

        // For example, old version 3 with new version 4 matches no step, and since 3 < 4 it
        // throws.
        if (oldVersion < newVersion) {
            throw new IllegalStateException(String.format(Locale.US, "Migration missing from v%d to v%d", oldVersion, newVersion));
        }
    }
}
