/*
 * Dagger module that provides the application controller, passed in at construction, as the single
 * RealmProvider for its component.
 */
package dk.alririo.pandora.di.modules;

import dagger.Module;
import dagger.Provides;

import dk.alririo.common.utils.RealmProvider;
import dk.alririo.pandora.ApplicationController;

import javax.inject.Singleton;

@Module
public class RealmProviderModule {

    private final ApplicationController application;

    RealmProviderModule(ApplicationController application) {
        this.application = application;
    }

    @Provides
    @Singleton
    RealmProvider realmProvider() {
        // The application object itself is returned, so ApplicationController must implement
        // RealmProvider.
        return application;
    }
}
