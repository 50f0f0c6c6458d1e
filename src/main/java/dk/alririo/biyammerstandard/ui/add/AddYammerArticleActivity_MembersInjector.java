/*
 * Dagger MembersInjector for AddYammerArticleActivity. It holds one Provider per injected
 * dependency, and injectMembers pulls a value from each one and assigns it straight into the
 * activity's fields. The base MainActivity's dispatching injector is filled first through
 * MainActivity_MembersInjector, then the view model factory and the Realm provider. This must
 * finish before onCreate, which reads both fields.
 */
package dk.alririo.biyammerstandard.ui.add;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import dk.alririo.biappstandard.ui.MainActivity_MembersInjector;
import dk.alririo.common.utils.RealmProvider;

import javax.inject.Provider;

public final class AddYammerArticleActivity_MembersInjector
    implements MembersInjector<AddYammerArticleActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RealmProvider> realmProvider;

  public AddYammerArticleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<AddYammerArticleActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    return new AddYammerArticleActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, viewModelFactoryProvider, realmProvider);
  }

  @Override
  public void injectMembers(AddYammerArticleActivity instance) {
    MainActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider.get());
    // Each injection calls get() once per provider, so the activity gets whatever instance that
    // provider hands out, whether shared or new.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRealmProvider(instance, realmProvider.get());
  }

  /**
   * Direct field assignment works because viewModelFactory is protected and realmProvider is
   * public, and this class sits in the activity's package.
   */
  public static void injectViewModelFactory(
      AddYammerArticleActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRealmProvider(
      AddYammerArticleActivity instance, RealmProvider realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
