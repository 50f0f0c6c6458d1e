/*
 * Fills the injectable fields of AddYammerArticleSetGroupActivity from two providers. The
 * dispatching injector declared on MainActivity is written through MainActivity's own injector,
 * and the view model factory is the one onCreate passes to ViewModelProviders. create and the
 * constructor only store the providers. Each injectMembers call resolves both with get() and
 * writes them into the given instance, and this must happen before onCreate reads
 * viewModelFactory.
 */
package dk.alririo.biyammerstandard.ui.add;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import dk.alririo.biappstandard.ui.MainActivity_MembersInjector;

import javax.inject.Provider;

public final class AddYammerArticleSetGroupActivity_MembersInjector implements MembersInjector<AddYammerArticleSetGroupActivity>
{
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public AddYammerArticleSetGroupActivity_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
        Provider<ViewModelProvider.Factory> viewModelFactoryProvider)
    {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<AddYammerArticleSetGroupActivity> create(
            Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider)
    {
        return new AddYammerArticleSetGroupActivity_MembersInjector(
                dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(AddYammerArticleSetGroupActivity instance)
    {
        MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(
            AddYammerArticleSetGroupActivity instance,
            ViewModelProvider.Factory viewModelFactory)
    {
        // A direct field write works here because viewModelFactory is protected and this class is
        // in the activity's package.
        instance.viewModelFactory = viewModelFactory;
    }
}
