/*
 * Keeps the activity passed at construction and exposes it to Dagger as an AppCompatActivity,
 * scoped so one component shares a single instance.
 */
package dk.alririo.common.di.modules;

import androidx.appcompat.app.AppCompatActivity;

import dagger.Module;
import dagger.Provides;

import dk.alririo.common.di.scopes.ActivityScope;

/**
 * Dagger module that provides the activity it was created with.
 */
@Module
public class ActivityModule {

    private final AppCompatActivity mAppCompatActivity;

    public ActivityModule(AppCompatActivity activity) {
        mAppCompatActivity = activity;
    }

    @Provides
    @ActivityScope
    AppCompatActivity activity() {
        return mAppCompatActivity;
    }

}
