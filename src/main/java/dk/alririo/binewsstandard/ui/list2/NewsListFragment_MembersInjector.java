/*
 * Fills a NewsListFragment's dependencies from three providers. It sets the view model factory
 * through the base fragment's injector and writes realmProvider and categoryColorProvider directly
 * into the fragment's public fields.
 */
package dk.alririo.binewsstandard.ui.list2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.common.ui.ViewModelFragment_MembersInjector;
import dk.alririo.common.utils.RealmProvider;

import javax.inject.Provider;

public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RealmProvider> realmProvider;

  private final Provider<ICategoryColorProvider> categoryColorProvider;

  public NewsListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider,
      Provider<ICategoryColorProvider> categoryColorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.realmProvider = realmProvider;
    this.categoryColorProvider = categoryColorProvider;
  }

  public static MembersInjector<NewsListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RealmProvider> realmProvider,
      Provider<ICategoryColorProvider> categoryColorProvider) {
    return new NewsListFragment_MembersInjector(viewModelFactoryProvider, realmProvider, categoryColorProvider);
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    // The base fragment's factory is set first, then the two fields of this class; each provider
    // is asked for a value once per injection.
    ViewModelFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRealmProvider(instance, realmProvider.get());
    injectCategoryColorProvider(instance, categoryColorProvider.get());
  }

  /**
   * Writes the public field directly, so the fragment must not make this field private while this
   * static method is used.
   */
  public static void injectRealmProvider(NewsListFragment instance, RealmProvider realmProvider) {
    instance.realmProvider = realmProvider;
  }

  public static void injectCategoryColorProvider(NewsListFragment instance,
      ICategoryColorProvider categoryColorProvider) {
    instance.categoryColorProvider = categoryColorProvider;
  }
}
