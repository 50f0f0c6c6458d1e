package dk.alririo.bicontent.realm;

import io.realm.annotations.RealmModule;

/**
 * Realm library module for Content
 */
@RealmModule(allClasses = true, library = true)
public class ContentModule {
}
