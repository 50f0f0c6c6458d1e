/*
 * Fills an IdeaGroupsFragment's injectable fields. The view model factory is a field of the base
 * fragment, so it is set through ViewModelFragment_MembersInjector. The fragment's own
 * RealmProvider is set directly here. Each injectMembers call takes one value from each provider,
 * and the fragment needs the RealmProvider before its view is created.
 */
package dk.alririo.biideasstandard.ui.list;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dk.alririo.common.ui.ViewModelFragment_MembersInjector;
import dk.alririo.common.utils.RealmProvider;

import javax.inject.Provider;

public final class IdeaGroupsFragment_MembersInjector implements MembersInjector<IdeaGroupsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RealmProvider> realmProvider;

  public IdeaGroupsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<IdeaGroupsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    return new IdeaGroupsFragment_MembersInjector(viewModelFactoryProvider, realmProvider);
  }

  @Override
  public void injectMembers(IdeaGroupsFragment instance) {
    ViewModelFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRealmProvider(instance, realmProvider.get());
  }

  /**
   * This is static so a caller can set the field without providers. It writes the field directly,
   * so the field must be reachable from this package.
   */
  public static void injectRealmProvider(IdeaGroupsFragment instance, RealmProvider realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
