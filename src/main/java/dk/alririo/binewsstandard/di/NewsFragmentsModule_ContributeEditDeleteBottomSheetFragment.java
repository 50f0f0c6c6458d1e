/*
 * Provides the dagger.android injector for EditDeleteBottomSheetFragment. The module declares a
 * subcomponent without modules, and its Factory is bound under the fragment's class key. The sheet
 * is then injected from the enclosing activity's bindings.
 */
package dk.alririo.binewsstandard.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment;

/**
 * Binds the {@link dagger.android.AndroidInjector} factory for {@link EditDeleteBottomSheetFragment}.
 */
@dagger.Module(subcomponents = NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.class)
public abstract class NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment {
  private NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment() {}

  @Subcomponent
  public interface EditDeleteBottomSheetFragmentSubcomponent extends AndroidInjector<EditDeleteBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditDeleteBottomSheetFragment> {}
  }

  /**
   * The value stored under the class key is this Factory, which creates a subcomponent when the
   * fragment is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(EditDeleteBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditDeleteBottomSheetFragmentSubcomponent.Factory builder);
}
