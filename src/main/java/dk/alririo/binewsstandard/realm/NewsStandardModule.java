/*
 * Declares a library Realm module that covers all of this library's model classes.
 */
package dk.alririo.binewsstandard.realm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class NewsStandardModule {
}
