/*
 * Realm library module covering all Realm model classes of this library.
 */
package dk.alririo.bichat.realm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class ChatModule {
}
