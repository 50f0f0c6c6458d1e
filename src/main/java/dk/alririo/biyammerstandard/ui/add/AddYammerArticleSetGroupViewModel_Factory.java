/*
 * Builds AddYammerArticleSetGroupViewModel instances from an Application provider. get resolves
 * the provider and constructs a new view model on every call, never caching one. create wraps a
 * provider in a new factory, and newInstance constructs directly from an Application already at
 * hand.
 */
package dk.alririo.biyammerstandard.ui.add;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddYammerArticleSetGroupViewModel_Factory implements Factory<AddYammerArticleSetGroupViewModel>
{
    private final Provider<Application> applicationProvider;

    public AddYammerArticleSetGroupViewModel_Factory(Provider<Application> applicationProvider)
    {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AddYammerArticleSetGroupViewModel get()
    {
        return newInstance(applicationProvider.get());
    }

    public static AddYammerArticleSetGroupViewModel_Factory create(Provider<Application> applicationProvider)
    {
        return new AddYammerArticleSetGroupViewModel_Factory(applicationProvider);
    }

    public static AddYammerArticleSetGroupViewModel newInstance(Application app)
    {
        return new AddYammerArticleSetGroupViewModel(app);
    }
}
