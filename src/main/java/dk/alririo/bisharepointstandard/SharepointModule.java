/*
 * Declares a Realm library module that covers every Realm model class in this library.
 */
package dk.alririo.bisharepointstandard;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class SharepointModule {
}
