/*
 * Supplies app-wide singletons: the application as its own subtype and the implementations behind
 * two interfaces.
 */
package dk.alririo.pandora.di.modules;

import android.app.Application;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.common.views.utils.NavigationController;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.binewsstandard.utils.FaktaColorProvider;
import dk.alririo.pandora.utils.NavigationControllerImpl;

import javax.inject.Singleton;

@Module
public abstract class AppModule {

    @Provides
    @Singleton
    public static ApplicationController provideApplication(Application application) {
        // Downcast of the bound Application; building the component with any other Application
        // class makes this throw ClassCastException when first requested.
        return (ApplicationController) application;
    }

    /**
     * Requests for the interface all share one FaktaColorProvider.
     */
    @Binds
    @Singleton
    public abstract ICategoryColorProvider bindCategoryColorProvider(FaktaColorProvider faktaColorProvider);

    @Binds
    @Singleton
    public abstract NavigationController bindNavigationController(NavigationControllerImpl navigationController);

}
