/*
 * Fills a ConversationsDialogFragment's injected fields from Dagger providers. injectMembers first
 * sets the view model factory through the base dialog fragment's injector, then assigns the Realm
 * provider. Each injection calls get() on its provider once, so whether the instances are shared
 * is decided by the providers.
 */
package dk.alririo.bichat.ui.list;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dk.alririo.common.ui.ViewModelDialogFragment_MembersInjector;
import dk.alririo.common.utils.RealmProvider;

import javax.inject.Provider;

public final class ConversationsDialogFragment_MembersInjector implements MembersInjector<ConversationsDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RealmProvider> realmProvider;

  public ConversationsDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<ConversationsDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider) {
    return new ConversationsDialogFragment_MembersInjector(viewModelFactoryProvider, realmProvider);
  }

  @Override
  public void injectMembers(ConversationsDialogFragment instance) {
    ViewModelDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRealmProvider(instance, realmProvider.get());
  }

  public static void injectRealmProvider(ConversationsDialogFragment instance,
      RealmProvider realmProvider) {
    // This is a direct field assignment, so realmProvider in ConversationsDialogFragment must stay
    // visible to this package.
    instance.realmProvider = realmProvider;
  }
}
