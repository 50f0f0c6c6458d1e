/*
 * Builds ViewModelBaseActivity instances for the dependency graph. get creates the object through
 * its no-argument constructor, then sets its three injected fields from the providers. It uses the
 * same static setters as ViewModelBaseActivity_MembersInjector.
 */
package dk.alririo.common.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import dk.alririo.common.views.utils.NavigationController;

import javax.inject.Provider;

public final class ViewModelBaseActivity_Factory implements Factory<ViewModelBaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ViewModelBaseActivity_Factory(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public ViewModelBaseActivity get() {
    // Each call returns a new instance and calls every provider once, so each provider's scope
    // decides whether instances share a dependency.
    ViewModelBaseActivity instance = newInstance();
    ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor; it only stores the providers, so no dependency is
   * created until get runs.
   */
  public static ViewModelBaseActivity_Factory create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ViewModelBaseActivity_Factory(dispatchingAndroidInjectorProvider, navigationControllerProvider, viewModelFactoryProvider);
  }

  /**
   * Returns an object whose injected fields are all still null; it must be injected before use.
   */
  public static ViewModelBaseActivity newInstance() {
    return new ViewModelBaseActivity();
  }
}
