/*
 * Realm library module that puts every model class of this library into its schema.
 */
package dk.alririo.common.realm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class BrandsModule {
}
