/*
 * Fills the injectable fields of an IdeaDetailsActivity from four Dagger providers. Three of them
 * are fields of the base activity, so they are set through ViewModelBaseActivity_MembersInjector's
 * static helpers. The RealmProvider belongs to this activity and is set here. Each injectMembers
 * call asks every provider for a value, so whether the activity shares those objects with others
 * depends on how the providers are scoped.
 */
package dk.alririo.biideasstandard.ui.details;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import dk.alririo.common.ui.ViewModelBaseActivity_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.utils.NavigationController;

import javax.inject.Provider;

public final class IdeaDetailsActivity_MembersInjector implements MembersInjector<IdeaDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RealmProvider> realmProvider;

  public IdeaDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<IdeaDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    return new IdeaDetailsActivity_MembersInjector(dispatchingAndroidInjectorProvider, navigationControllerProvider, viewModelFactoryProvider, realmProvider);
  }

  @Override
  public void injectMembers(IdeaDetailsActivity instance) {
    // The base-class fields are set first and the activity's own field last, so the base fields
    // are already filled when the subclass field is assigned.
    ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRealmProvider(instance, realmProvider.get());
  }

  /**
   * This is static, so a caller can set the field without building the injector. It writes the
   * field directly, which means realmProvider on the activity must not be private.
   */
  public static void injectRealmProvider(IdeaDetailsActivity instance, RealmProvider realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
