/*
 * Fills the injectable fields of AddIdeaCommentActivity: the dispatching injector, navigation
 * controller and view-model factory through ViewModelBaseActivity_MembersInjector, then the
 * activity's own realmProvider field. Each provider is resolved with get() inside injectMembers,
 * not when the injector is built, so every injection takes whatever the providers supply at that
 * moment.
 */
package dk.alririo.biideasstandard.ui.details;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import dk.alririo.common.ui.ViewModelBaseActivity_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.utils.NavigationController;

import javax.inject.Provider;

public final class AddIdeaCommentActivity_MembersInjector
    implements MembersInjector<AddIdeaCommentActivity> {
  private final Provider<DispatchingAndroidInjector<Object>>
      dispatchingAndroidInjectorProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RealmProvider> realmProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public AddIdeaCommentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<AddIdeaCommentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    return new AddIdeaCommentActivity_MembersInjector(dispatchingAndroidInjectorProvider, navigationControllerProvider, viewModelFactoryProvider, realmProvider);
  }

  @Override
  public void injectMembers(AddIdeaCommentActivity instance) {
    // The base-class fields are set before the activity's own field, and all four are set before
    // onCreate reads realmProvider.
    ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRealmProvider(instance, realmProvider.get());
  }

  /**
   * Writes the field directly, so realmProvider must stay non-private in AddIdeaCommentActivity.
   */
  public static void injectRealmProvider(AddIdeaCommentActivity instance,
      RealmProvider realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
