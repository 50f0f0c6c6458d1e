/*
 * Gives a color int for a category server id, using a caller-supplied Realm.
 */
package dk.alririo.binewsstandard.utils;

import io.realm.Realm;

public interface ICategoryColorProvider {

    int getColorForCategory(Realm realm, long serverID);
}
