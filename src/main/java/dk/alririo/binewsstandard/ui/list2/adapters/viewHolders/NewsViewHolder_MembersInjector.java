/*
 * Fills the injected RealmProvider field of a NewsViewHolder: injectMembers asks the Provider for
 * an instance on each call and passes it to the static setter, which writes the public field
 * directly and can also take an instance the caller already has.
 */
package dk.alririo.binewsstandard.ui.list2.adapters.viewHolders;

import dagger.MembersInjector;

import dk.alririo.common.utils.RealmProvider;

import javax.inject.Provider;

public final class NewsViewHolder_MembersInjector implements MembersInjector<NewsViewHolder> {
  private final Provider<RealmProvider> realmProvider;

  public NewsViewHolder_MembersInjector(Provider<RealmProvider> realmProvider) {
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<NewsViewHolder> create(Provider<RealmProvider> realmProvider) {
    return new NewsViewHolder_MembersInjector(realmProvider);
  }

  @Override
  public void injectMembers(NewsViewHolder instance) {
    injectRealmProvider(instance, realmProvider.get());
  }

  public static void injectRealmProvider(NewsViewHolder instance, RealmProvider realmProvider) {
    instance.realmProvider = realmProvider;
  }
}
