/*
 * Registers the IdeasListPageFragment injector factory in Dagger's class-keyed injector map. Its
 * subcomponent has no modules of its own and depends on the bindings of the activity subcomponent
 * that includes it.
 */
package dk.alririo.biideasstandard.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment;

@Module(subcomponents = IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.class)
public abstract class IdeasFragmentsModule_ContributeIdeasListPageFragment {
   private IdeasFragmentsModule_ContributeIdeasListPageFragment() {}

    /**
     * The entry is keyed by IdeasListPageFragment's class, and the Factory interface below is what
     * Dagger implements to create the subcomponent on demand.
     */
    @Binds
    @IntoMap
    @ClassKey(IdeasListPageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IdeasListPageFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface IdeasListPageFragmentSubcomponent extends AndroidInjector<IdeasListPageFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<IdeasListPageFragment> {}
    }
}
