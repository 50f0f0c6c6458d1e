/*
 * Dagger members injector for IdeasListPageFragment. It fills the view-model factory through the
 * base ViewModelFragment injector, then sets the realmProvider field. Each injection calls get()
 * on both providers.
 */
package dk.alririo.biideasstandard.ui.list;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dk.alririo.common.ui.ViewModelFragment_MembersInjector;
import dk.alririo.common.utils.RealmProvider;

import javax.inject.Provider;

public final class IdeasListPageFragment_MembersInjector implements MembersInjector<IdeasListPageFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RealmProvider> realmProvider;

  public IdeasListPageFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<IdeasListPageFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    return new IdeasListPageFragment_MembersInjector(viewModelFactoryProvider, realmProvider);
  }

  @Override
  public void injectMembers(IdeasListPageFragment instance) {
    // The base class's factory is injected first, then this class's own field.
    ViewModelFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRealmProvider(instance, realmProvider.get());
  }

  /**
   * Assigns the field directly, which is why realmProvider is public on the fragment.
   */
  public static void injectRealmProvider(IdeasListPageFragment instance, RealmProvider realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
