/*
 * Groups all Realm model classes of this library into one library module.
 */
package dk.alririo.bmp.biauthentication.realm;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class AuthenticationModule
{
}
