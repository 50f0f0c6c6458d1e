/*
 * Maps the news details activity class to its subcomponent factory, so each injection of that
 * activity gets a new activity-scoped subcomponent built with the news library's fragment module.
 */
package dk.alririo.pandora.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.binewsstandard.di.NewsFragmentsModule;
import dk.alririo.common.di.scopes.ActivityScope;
import dk.alririo.pandora.ui.articles.PandoraNewsDetailsActivity;

/**
 * A {@linkplain dagger.Module} which associates {@link PandoraNewsDetailsActivity} with pre-defined {@linkplain AndroidInjector.Factory}.
 */
@Module(
    subcomponents =
        ActivitiesModule_ContributePandoraNewsDetailsActivity.PandoraNewsDetailsActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributePandoraNewsDetailsActivity {
  private ActivitiesModule_ContributePandoraNewsDetailsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PandoraNewsDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PandoraNewsDetailsActivitySubcomponent.Factory builder);

  /** Subcomponent */
  @ActivityScope
  @Subcomponent(modules = NewsFragmentsModule.class)
  public interface PandoraNewsDetailsActivitySubcomponent extends AndroidInjector<PandoraNewsDetailsActivity> {
    /**
     * Each create call builds a separate subcomponent.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PandoraNewsDetailsActivity> {}
  }
}
