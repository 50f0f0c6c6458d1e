package dk.alririo.common.di.modules;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * This is a Dagger module.
 * It provides the application as the Context.
 */

@Module
public class ContextModule {

    @Provides
    @Singleton
    public Context provideContext(Application application) {
        // Singleton, so the application context is shared and never tied to an activity.
        return application;
    }
}
