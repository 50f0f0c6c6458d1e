/*
 * Fills the dependency fields of an AbstractNewsDetailsActivity from five providers. injectMembers
 * first hands the three base-activity fields to ViewModelBaseActivity_MembersInjector, then writes
 * the category color provider and realm provider straight into the activity's own fields. Each
 * provider is asked once per injectMembers call, so an unscoped provider hands a fresh object to
 * every activity instance.
 */
package dk.alririo.binewsstandard.ui.details;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.common.ui.ViewModelBaseActivity_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.utils.NavigationController;

import javax.inject.Provider;

public final class AbstractNewsDetailsActivity_MembersInjector implements MembersInjector<AbstractNewsDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ICategoryColorProvider> categoryColorProvider;

  private final Provider<RealmProvider> realmProvider;

  /**
   * Only stores the providers and calls none of them; nothing is resolved until injectMembers
   * runs.
   */
  public AbstractNewsDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ICategoryColorProvider> categoryColorProvider, Provider<RealmProvider> realmProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.categoryColorProvider = categoryColorProvider;
    this.realmProvider = realmProvider;
  }

  /**
   * Static entry point equal to the constructor, returning the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<AbstractNewsDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ICategoryColorProvider> categoryColorProvider, Provider<RealmProvider> realmProvider) {
    return new AbstractNewsDetailsActivity_MembersInjector(dispatchingAndroidInjectorProvider, navigationControllerProvider, viewModelFactoryProvider, categoryColorProvider, realmProvider);
  }

  @Override
  public void injectMembers(AbstractNewsDetailsActivity instance) {
    // Base-class fields are set before the subclass fields, each from its provider's current
    // value.
    ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCategoryColorProvider(instance, categoryColorProvider.get());
    injectRealmProvider(instance, realmProvider.get());
  }

  /**
   * Static setters let injectors for subclasses set these two fields without building this
   * injector; they assign directly, so the fields need at least package visibility.
   */
  public static void injectCategoryColorProvider(AbstractNewsDetailsActivity instance,
      ICategoryColorProvider categoryColorProvider) {
    instance.categoryColorProvider = categoryColorProvider;
  }

  public static void injectRealmProvider(AbstractNewsDetailsActivity instance,
      RealmProvider realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
