package dk.alririo.pandora.di.components;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity_MembersInjector;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment_MembersInjector;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment_MembersInjector;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.common.ui.ViewModelBaseActivity_MembersInjector;
import dk.alririo.common.ui.ViewModelFragment_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributeSyncAfterLoginActivity;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeArticleCategoryFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeLinkFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributePandoraNewsListFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeTrainingFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment;
import dk.alririo.pandora.ui.articles.ArticleCategoryFragment;
import dk.alririo.pandora.ui.articles.PandoraNewsListFragment;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayIdeaDetailsActivity;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayIdeasListPageFragment;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayTermsDialogFragment;
import dk.alririo.pandora.ui.link.LinkFragment;
import dk.alririo.pandora.ui.link.TrainingFragment;

import javax.inject.Provider;

/**
 * Root of the injection graph for the app. Activity subcomponents hang off this instance, and each
 * activity subcomponent creates the fragment subcomponents for the screens it hosts.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One RealmProvider per component. Every screen injected below receives this same object, not a
   * copy.
   */
  private final RealmProvider realmProvider;

  /**
   * Not final, so these are assigned after construction. Reading one before that gives null.
   */
  private Provider<ICategoryColorProvider> bindCategoryColorProvider;

  private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

  /**
   * The nested classes are static and cannot reach the enclosing instance on their own, so this
   * reference is passed to them explicitly.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent for a TrainingFragment hosted inside the ideas details activity. It keeps both
   * the app component and its parent activity subcomponent.
   */
  private static final class FM_CTF4_TrainingFragmentSubcomponentImpl implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private final FM_CTF4_TrainingFragmentSubcomponentImpl fM_CTF4_TrainingFragmentSubcomponentImpl = this;

    private FM_CTF4_TrainingFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl,
        TrainingFragment instance) {
      this.appComponent = appComponent;
      // Ties this fragment's bindings to the activity subcomponent that created it. A fragment
      // under another activity gets a different parent.
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    /**
     * Nothing is injected into TrainingFragment here, so its injected fields keep their defaults.
     */
    @Override
    public void inject(TrainingFragment fragment) {
    }
  }

  private static final class FM_CLF4_LinkFragmentSubcomponentImpl implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private final FM_CLF4_LinkFragmentSubcomponentImpl fM_CLF4_LinkFragmentSubcomponentImpl = this;

    private FM_CLF4_LinkFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl,
        LinkFragment instance) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    /**
     * As with TrainingFragment, LinkFragment receives no members from this subcomponent.
     */
    @Override
    public void inject(LinkFragment fragment) {
    }
  }

  private static final class FM_CPNLF4_PandoraNewsListFragmentSubcomponentImpl implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private final FM_CPNLF4_PandoraNewsListFragmentSubcomponentImpl fM_CPNLF4_PandoraNewsListFragmentSubcomponentImpl = this;

    private FM_CPNLF4_PandoraNewsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl,
        PandoraNewsListFragment instance) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(PandoraNewsListFragment fragment) {
      injectPandoraNewsListFragment(fragment);
    }

    /**
     * Base-class members (ViewModelFragment) are set before the NewsListFragment members,
     * following the class hierarchy.
     */
    private PandoraNewsListFragment injectPandoraNewsListFragment(PandoraNewsListFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Passes the component-wide RealmProvider directly, so the list shares it with every other
      // screen.
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      // The color provider is resolved each time a fragment is injected, not when this
      // subcomponent is built.
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  private static final class FM_CACF4_ArticleCategoryFragmentSubcomponentImpl implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private final FM_CACF4_ArticleCategoryFragmentSubcomponentImpl fM_CACF4_ArticleCategoryFragmentSubcomponentImpl = this;

    private FM_CACF4_ArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl,
        ArticleCategoryFragment instance) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    /**
     * ArticleCategoryFragment receives no members from this subcomponent.
     */
    @Override
    public void inject(ArticleCategoryFragment fragment) {
    }
  }

  private static final class FM_CWCDILPF4_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private final FM_CWCDILPF4_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl fM_CWCDILPF4_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl = this;

    private FM_CWCDILPF4_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl,
        WorldChildrensDayIdeasListPageFragment instance) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(WorldChildrensDayIdeasListPageFragment fragment) {
      injectWorldChildrensDayIdeasListPageFragment(fragment);
    }

    /**
     * Unlike the news list, the ideas list page gets only the view model factory and the
     * RealmProvider, not a category color provider.
     */
    private WorldChildrensDayIdeasListPageFragment injectWorldChildrensDayIdeasListPageFragment(
        WorldChildrensDayIdeasListPageFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      IdeasListPageFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  private static final class FM_CWCDTDF4_WorldChildrensDayTermsDialogFragmentSubcomponentImpl implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private final FM_CWCDTDF4_WorldChildrensDayTermsDialogFragmentSubcomponentImpl fM_CWCDTDF4_WorldChildrensDayTermsDialogFragmentSubcomponentImpl = this;

    private FM_CWCDTDF4_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl,
        WorldChildrensDayTermsDialogFragment instance) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    /**
     * The terms dialog receives no members from this subcomponent.
     */
    @Override
    public void inject(WorldChildrensDayTermsDialogFragment fragment) {
    }
  }

  /**
   * Subcomponent for one WorldChildrensDayIdeaDetailsActivity. It owns its own fragment factory
   * providers, so fragments attached to this activity are built with this activity as their
   * parent.
   */
  private static final class WorldChildrensDayIdeaDetailsActivitySubcomponentImpl implements ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity.WorldChildrensDayIdeaDetailsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    /**
     * These fields have the same names as the app component's fields but belong to this activity.
     * Fragments under this activity use these, not the app-level ones.
     */
    private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl = this;

    /**
     * Builds one provider per fragment type. Each get() call allocates a new factory bound to this
     * activity subcomponent, so no factory is shared between calls.
     */
    private void initialize(WorldChildrensDayIdeaDetailsActivity activity) {
      this.trainingFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory get(
            ) {
          // The captured self-reference is what later becomes the parent field in each fragment
          // subcomponent.
          return new FM_CTF4_TrainingFragmentSubcomponentFactory(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl);
        }
      };
      this.linkFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory get() {
          return new FM_CLF4_LinkFragmentSubcomponentFactory(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl);
        }
      };
      this.pandoraNewsListFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory get(
            ) {
          return new FM_CPNLF4_PandoraNewsListFragmentSubcomponentFactory(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl);
        }
      };
      this.articleCategoryFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory get(
            ) {
          return new FM_CACF4_ArticleCategoryFragmentSubcomponentFactory(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl);
        }
      };
      this.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory get(
            ) {
          return new FM_CWCDILPF4_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl);
        }
      };
      this.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory get(
            ) {
          return new FM_CWCDTDF4_WorldChildrensDayTermsDialogFragmentSubcomponentFactory(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(WorldChildrensDayIdeaDetailsActivity activity) {
      injectWorldChildrensDayIdeaDetailsActivity(activity);
    }

    private WorldChildrensDayIdeaDetailsActivity injectWorldChildrensDayIdeaDetailsActivity(
        WorldChildrensDayIdeaDetailsActivity instance) {
      // Gives the activity an AndroidInjector that dispatches to its fragments, so fragments
      // attached to it can be injected through this subcomponent.
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The navigation controller is looked up at injection time through the app component's
      // provider.
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Same shared RealmProvider as the fragments, so the details screen and its lists read
      // through one provider.
      IdeaDetailsActivity_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for SyncAfterLoginActivity. It declares its own set of fragment factory
   * providers, so the same fragment types can also be hosted under this activity with it as their
   * parent.
   */
  private static final class SyncAfterLoginActivitySubcomponentImpl implements ActivitiesModule_ContributeSyncAfterLoginActivity.SyncAfterLoginActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl = this;

    private SyncAfterLoginActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SyncAfterLoginActivity activity) {
      // Assigned before initialize(activity) runs, so anything initialize sets up can already
      // reach the app component.
      this.appComponent = appComponent;
      initialize(activity);
    }
  }
}
