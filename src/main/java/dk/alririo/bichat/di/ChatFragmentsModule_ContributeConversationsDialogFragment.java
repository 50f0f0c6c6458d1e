/*
 * Registers an injector factory for ConversationsDialogFragment in Dagger's class-keyed
 * multibinding map. The subcomponent declared here installs no modules, and its Factory is bound
 * as the map value. An AndroidInjector lookup by the fragment's class therefore creates this
 * subcomponent and injects the fragment.
 */
package dk.alririo.bichat.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.bichat.ui.list.ConversationsDialogFragment;

@dagger.Module(
    subcomponents = ChatFragmentsModule_ContributeConversationsDialogFragment.ConversationsDialogFragmentSubcomponent.class
)
public abstract class ChatFragmentsModule_ContributeConversationsDialogFragment {
  /**
   * The class only carries Dagger declarations and is never instantiated.
   */
  private ChatFragmentsModule_ContributeConversationsDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ConversationsDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConversationsDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ConversationsDialogFragmentSubcomponent extends AndroidInjector<ConversationsDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationsDialogFragment> {}
  }
}
