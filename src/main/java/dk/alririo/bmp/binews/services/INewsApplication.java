/*
 * Contract the Application object fulfils so sync code can get a Realm and the news handler.
 */
package dk.alririo.bmp.binews.services;

import io.realm.Realm;

public interface INewsApplication {

    Realm getRealm();

    NewsApplicationHandler getNewsApplicationHandler();
}
