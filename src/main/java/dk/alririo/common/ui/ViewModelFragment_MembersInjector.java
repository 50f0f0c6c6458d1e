/*
 * Injects the view model factory into an existing ViewModelFragment; injectMembers asks the
 * provider for a value on every call and hands it to the static setter.
 */
package dk.alririo.common.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewModelFragment_MembersInjector implements MembersInjector<ViewModelFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ViewModelFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ViewModelFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ViewModelFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ViewModelFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the protected field directly from the same package; until this runs,
   * getViewModelFactory returns null.
   */
  public static void injectViewModelFactory(ViewModelFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
