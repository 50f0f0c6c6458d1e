/*
 * Binds an AndroidInjector factory for BaseArticleCategoryFragment into the class-keyed factory
 * map. The subcomponent installs no modules of its own, so the fragment's members are satisfied
 * only from bindings visible in the parent graph.
 */
package dk.alririo.binewsstandard.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.binewsstandard.ui.category.BaseArticleCategoryFragment;

/**
 * Binds the {@link dagger.android.AndroidInjector} factory for {@link BaseArticleCategoryFragment}.
 */
@dagger.Module(subcomponents = NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.class)
public abstract class NewsFragmentsModule_ContributeBaseArticleCategoryFragment {
  private NewsFragmentsModule_ContributeBaseArticleCategoryFragment() {}

  @Subcomponent
  public interface BaseArticleCategoryFragmentSubcomponent extends AndroidInjector<BaseArticleCategoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseArticleCategoryFragment> {}
  }

  /**
   * The key is BaseArticleCategoryFragment.class itself, so only that exact class is found under
   * this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(BaseArticleCategoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BaseArticleCategoryFragmentSubcomponent.Factory builder);
}
