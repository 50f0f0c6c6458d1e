/*
 * Registers the injector for NewsListFragment. A subcomponent with no modules is declared, and its
 * Factory is bound into the class-keyed map. The fragment therefore draws its dependencies from
 * the parent component.
 */
package dk.alririo.binewsstandard.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.binewsstandard.ui.list2.NewsListFragment;

/**
 * Binds the {@link dagger.android.AndroidInjector} factory for {@link NewsListFragment}.
 */
@dagger.Module(subcomponents = NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.class)
public abstract class NewsFragmentsModule_ContributeNewsList2Fragment {
  private NewsFragmentsModule_ContributeNewsList2Fragment() {}

  @Subcomponent
  public interface NewsListFragmentSubcomponent extends AndroidInjector<NewsListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsListFragment> {}
  }

  /**
   * The key is NewsListFragment.class, although the enclosing class name carries List2.
   */
  @Binds
  @IntoMap
  @ClassKey(NewsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsListFragmentSubcomponent.Factory builder);
}
