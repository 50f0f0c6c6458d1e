/*
 * Sets the dependencies of an AddIdeaActivity from four providers. The first three are written
 * through ViewModelBaseActivity_MembersInjector and the Realm provider through
 * injectRealmProvider. Each provider's get is called anew on every injectMembers call.
 */
package dk.alririo.biideasstandard.ui.add;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import dk.alririo.common.ui.ViewModelBaseActivity_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.utils.NavigationController;

import javax.inject.Provider;

public final class AddIdeaActivity_MembersInjector implements MembersInjector<AddIdeaActivity> {
  /**
   * Each field supplies a value per injection rather than holding one fixed instance.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RealmProvider> realmProvider;

  public AddIdeaActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.realmProvider = realmProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same four providers.
   */
  public static MembersInjector<AddIdeaActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    return new AddIdeaActivity_MembersInjector(
        dispatchingAndroidInjectorProvider,
        navigationControllerProvider,
        viewModelFactoryProvider,
        realmProvider);
  }

  @Override
  public void injectMembers(AddIdeaActivity instance) {
    // The base activity fields are set before the Realm provider, in the order the providers were
    // passed in.
    ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRealmProvider(instance, realmProvider.get());
  }

  /**
   * Writes the field directly, so realmProvider on AddIdeaActivity must stay accessible from this
   * package.
   */
  public static void injectRealmProvider(AddIdeaActivity instance, RealmProvider realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
