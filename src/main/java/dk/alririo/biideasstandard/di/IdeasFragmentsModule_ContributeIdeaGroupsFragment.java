/*
 * Registers the IdeaGroupsFragment injector factory in Dagger's class-keyed injector map. The
 * subcomponent declares no modules of its own, so it sees only the bindings of the enclosing
 * activity subcomponent and its parents.
 */
package dk.alririo.biideasstandard.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment;

@Module(subcomponents = IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.class)
public abstract class IdeasFragmentsModule_ContributeIdeaGroupsFragment {
   private IdeasFragmentsModule_ContributeIdeaGroupsFragment() {}

    /**
     * The fragment injector looks up this entry by IdeaGroupsFragment's class. If it is absent,
     * injection of that fragment fails.
     */
    @Binds
    @IntoMap
    @ClassKey(IdeaGroupsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IdeaGroupsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface IdeaGroupsFragmentSubcomponent extends AndroidInjector<IdeaGroupsFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<IdeaGroupsFragment> {}
    }
}
