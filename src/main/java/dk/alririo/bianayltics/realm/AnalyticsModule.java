/*
 * Declares a Realm library module that includes all of this library's model classes.
 */
package dk.alririo.bianayltics.realm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class AnalyticsModule {}
