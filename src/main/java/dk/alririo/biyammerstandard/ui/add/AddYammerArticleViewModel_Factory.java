/*
 * Builds AddYammerArticleViewModel instances from an Application provider. get resolves the
 * provider and constructs a new view model on each call, create wraps a provider in a new factory,
 * and newInstance constructs directly from a given Application.
 */
package dk.alririo.biyammerstandard.ui.add;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddYammerArticleViewModel_Factory implements Factory<AddYammerArticleViewModel>
{
    private final Provider<Application> applicationProvider;

    public AddYammerArticleViewModel_Factory(Provider<Application> applicationProvider)
    {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AddYammerArticleViewModel get()
    {
        return newInstance(applicationProvider.get());
    }

    public static AddYammerArticleViewModel_Factory create(Provider<Application> applicationProvider)
    {
        return new AddYammerArticleViewModel_Factory(applicationProvider);
    }

    public static AddYammerArticleViewModel newInstance(Application app)
    {
        return new AddYammerArticleViewModel(app);
    }
}
