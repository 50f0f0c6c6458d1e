/*
 * Registers every Realm model class of this library as one schema module.
 */
package dk.alririo.biideas.realm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class IdeasModule {}
