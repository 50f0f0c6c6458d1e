/*
 * Registers a Dagger subcomponent for YammerArticleCategoryFragment and binds its factory into the
 * dagger.android injector map, keyed by the fragment class, so injecting that fragment can find
 * its injector.
 */
package dk.alririo.biyammerstandard.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.biyammerstandard.ui.YammerArticleCategoryFragment;

@Module(subcomponents = YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.class)
public abstract class YammerFragmentsModule_ContributeYammerArticleCategoryFragment {
    @Subcomponent
    public interface YammerArticleCategoryFragmentSubcomponent extends AndroidInjector<YammerArticleCategoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<YammerArticleCategoryFragment> {}
    }

    private YammerFragmentsModule_ContributeYammerArticleCategoryFragment() {
    }

    /**
     * The class key must match the fragment type being injected; a fragment without its own entry
     * in this map gets no injector from this module.
     */
    @Binds
    @IntoMap
    @ClassKey(YammerArticleCategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(YammerArticleCategoryFragmentSubcomponent.Factory builder);
}
