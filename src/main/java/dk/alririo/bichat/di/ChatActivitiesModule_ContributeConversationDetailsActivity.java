/*
 * Registers an injector factory for ConversationDetailsActivity in Dagger's class-keyed
 * multibinding map. The declared subcomponent installs ChatFragmentsModule, and its Factory is
 * bound as the map value. An AndroidInjector lookup by the activity's class therefore creates this
 * subcomponent and injects the activity.
 */
package dk.alririo.bichat.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.bichat.ui.details.ConversationDetailsActivity;

@dagger.Module(
    subcomponents = ChatActivitiesModule_ContributeConversationDetailsActivity.ConversationDetailsActivitySubcomponent.class
)
public abstract class ChatActivitiesModule_ContributeConversationDetailsActivity {
  /**
   * The class only carries Dagger declarations and is never instantiated.
   */
  private ChatActivitiesModule_ContributeConversationDetailsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ConversationDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConversationDetailsActivitySubcomponent.Factory builder);

  @Subcomponent(
      modules = ChatFragmentsModule.class
  )
  public interface ConversationDetailsActivitySubcomponent extends AndroidInjector<ConversationDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConversationDetailsActivity> {}
  }
}
