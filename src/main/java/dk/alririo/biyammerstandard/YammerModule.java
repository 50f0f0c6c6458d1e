/*
 * Declares a Realm library module that covers every Realm class in this library.
 */
package dk.alririo.biyammerstandard;

import io.realm.annotations.RealmModule;

@SuppressWarnings("unused")
@RealmModule(library = true, allClasses = true)
public class YammerModule {
}
