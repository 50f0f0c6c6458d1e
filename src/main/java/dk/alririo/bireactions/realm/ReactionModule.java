/*
 * Realm module that includes every Realm model class of this library.
 */
package dk.alririo.bireactions.realm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class ReactionModule {}
