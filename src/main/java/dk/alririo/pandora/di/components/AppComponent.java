/*
 * Defines the singleton root Dagger graph for the app. It combines the app's own modules with
 * activity, fragment, view-model and repository modules from the shared feature libraries. Its
 * builder takes the Application and a RealmProvider as instances, and the component injects the
 * application object. AndroidInjectionModule provides the class-keyed maps of injector factories
 * that the activity and fragment contribution modules fill, so activities and fragments can later
 * be injected by class.
 */
package dk.alririo.pandora.di.components;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import dk.alririo.bichat.di.ChatActivitiesModule;
import dk.alririo.bichat.di.ChatFragmentsModule;
import dk.alririo.bichat.di.ChatViewModelModule;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule;
import dk.alririo.biideasstandard.di.IdeasViewModelModule;
import dk.alririo.binewsstandard.di.NewsActivitiesModule;
import dk.alririo.binewsstandard.di.NewsFragmentsModule;
import dk.alririo.binewsstandard.di.NewsRepositoryModule;
import dk.alririo.binewsstandard.di.NewsViewModelModule;
import dk.alririo.bireactionstandardutils.di.ReactionUtilsActivitiesModule;
import dk.alririo.bireactionstandardutils.di.ReactionUtilsViewModelModule;
import dk.alririo.bisharepointstandard.di.SharepointActivityModule;
import dk.alririo.bisharepointstandard.di.SharepointFragmentsModule;
import dk.alririo.bisharepointstandard.di.SharepointViewModelModule;
import dk.alririo.biyammerstandard.di.YammerActivityModule;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule;
import dk.alririo.biyammerstandard.di.YammerViewModelModule;
import dk.alririo.common.di.modules.BaseViewModelModule;
import dk.alririo.common.di.modules.ContextModule;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.di.modules.ActivitiesModule;
import dk.alririo.pandora.di.modules.AppModule;
import dk.alririo.pandora.di.modules.AppViewModelModule;
import dk.alririo.pandora.di.modules.FragmentsModule;

import javax.inject.Singleton;

/**
 * All listed modules feed one graph, so two modules binding the same key, such as the same
 * ViewModel class, stop the build with a duplicate binding error.
 */
@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        ContextModule.class,
        BaseViewModelModule.class,
        AppViewModelModule.class,
        ActivitiesModule.class,
        FragmentsModule.class,
        NewsRepositoryModule.class,
        NewsViewModelModule.class,
        NewsFragmentsModule.class,
        NewsActivitiesModule.class,
        ReactionUtilsActivitiesModule.class,
        ReactionUtilsViewModelModule.class,
        IdeasActivitiesModule.class,
        IdeasFragmentsModule.class,
        IdeasViewModelModule.class,
        ChatActivitiesModule.class,
        ChatFragmentsModule.class,
        ChatViewModelModule.class,
        YammerActivityModule.class,
        YammerFragmentsModule.class,
        YammerViewModelModule.class,
        SharepointActivityModule.class,
        SharepointFragmentsModule.class,
        SharepointViewModelModule.class
})
public interface AppComponent {
    // Both setters must be called before build(), which throws IllegalStateException when a
    // required instance is missing.
    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(Application application);

        /**
         * AppInjector passes the application object here too, so it must implement RealmProvider.
         */
        @BindsInstance
        Builder realmProvider(RealmProvider realProvider);

        AppComponent build();
    }

    // Fills the application's injectable fields and methods; it does not create the object.
    void inject(ApplicationController app);

}
