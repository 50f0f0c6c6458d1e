/*
 * Registers every Realm model class of this library as one library module.
 */
package dk.alririo.bilogin;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class LoginModule {
}
