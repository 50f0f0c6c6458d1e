/*
 * Fills the injected fields of a WorldChildrensDayAddIdeaActivity from four providers.
 * injectMembers pulls one value from each provider on every call. It hands the first three values
 * to the base-class helpers in ViewModelBaseActivity_MembersInjector, then sets realmProvider
 * through this class's own static helper. The instance methods only read the final provider
 * fields, so one injector can serve many activities.
 */
package dk.alririo.pandora.ui.ideas;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import dk.alririo.common.ui.ViewModelBaseActivity_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.utils.NavigationController;

import javax.inject.Provider;

public final class WorldChildrensDayAddIdeaActivity_MembersInjector implements MembersInjector<WorldChildrensDayAddIdeaActivity> {
  /**
   * Each provider is stored unresolved and get() is called on every injectMembers call, so whether
   * successive activities receive the same object depends on the provider.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RealmProvider> realmProvider;

  public WorldChildrensDayAddIdeaActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<WorldChildrensDayAddIdeaActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    // Factory with the same effect as the constructor; it only wraps the four providers and
    // resolves none of them.
    return new WorldChildrensDayAddIdeaActivity_MembersInjector(dispatchingAndroidInjectorProvider, navigationControllerProvider, viewModelFactoryProvider, realmProvider);
  }

  @Override
  public void injectMembers(WorldChildrensDayAddIdeaActivity instance) {
    ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRealmProvider(instance, realmProvider.get());
  }

  /**
   * Public and static so the field can be set without an injector instance. It assigns directly,
   * so the activity's realmProvider field must be visible from this package, and a null argument
   * is stored as is.
   */
  public static void injectRealmProvider(WorldChildrensDayAddIdeaActivity instance,
      RealmProvider realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
