/*
 * Dagger members injector for SyncAfterLoginActivity. It holds one Provider per injected field,
 * and injectMembers pulls a value from each and assigns it to the activity. The three fields
 * inherited from ViewModelBaseActivity are set through static methods of that class's own
 * injector, and realmProvider through injectRealmProvider here.
 */
package dk.alririo.biappstandard.ui.startup;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import dk.alririo.common.ui.ViewModelBaseActivity_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.utils.NavigationController;

import javax.inject.Provider;

public final class SyncAfterLoginActivity_MembersInjector implements MembersInjector<SyncAfterLoginActivity> {
  /**
   * The providers are kept rather than their values, so each injectMembers call obtains values at
   * injection time.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RealmProvider> realmProvider;

  public SyncAfterLoginActivity_MembersInjector(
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
   * Static factory that is equivalent to calling the constructor with the same four providers.
   */
  public static MembersInjector<SyncAfterLoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    return new SyncAfterLoginActivity_MembersInjector(dispatchingAndroidInjectorProvider, navigationControllerProvider, viewModelFactoryProvider, realmProvider);
  }

  @Override
  public void injectMembers(SyncAfterLoginActivity instance) {
    // The base-class fields are injected first, in constructor-parameter order, then this
    // activity's own field.
    ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRealmProvider(instance, realmProvider.get());
  }

  /**
   * Writes the field directly, so the activity's realmProvider field must stay accessible from
   * this package; this can be called with any RealmProvider already at hand.
   */
  public static void injectRealmProvider(SyncAfterLoginActivity instance, RealmProvider realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
