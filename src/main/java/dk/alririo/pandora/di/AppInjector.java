/*
 * Builds the app-wide Dagger component from the application, injects the application through it,
 * then registers the application for activity lifecycle callbacks.
 */
package dk.alririo.pandora.di;

import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.di.components.AppComponent;
import dk.alririo.pandora.di.components.DaggerAppComponent;

public class AppInjector {

    private AppInjector() {
    }

    /**
     * Call once at startup; the application object doubles as the RealmProvider binding.
     */
    public static void init(ApplicationController application) {
        AppComponent ancestorAppComponent =
                DaggerAppComponent.builder()
                        .application(application)
                        .realmProvider(application)
                        .build();
        ancestorAppComponent.inject(application);
        application.registerActivityLifecycleCallbacks(application);
    }
}
