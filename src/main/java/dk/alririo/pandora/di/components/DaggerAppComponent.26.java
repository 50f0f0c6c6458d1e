package dk.alririo.pandora.di.components;
import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeBaseArticleCategoryFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleWithContentFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeNewsList2Fragment;
import dk.alririo.binewsstandard.ui.category.BaseArticleCategoryFragment;
import dk.alririo.binewsstandard.ui.details.AbstractNewsDetailsActivity_MembersInjector;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment_MembersInjector;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment_MembersInjector;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.common.ui.ViewModelBaseActivity_MembersInjector;
import dk.alririo.common.ui.ViewModelFragment_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.utils.NavigationController;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributeHomeActivity;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributePandoraNewsDetailsActivity;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeArticleCategoryFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeLinkFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributePandoraNewsListFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeTrainingFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment;
import dk.alririo.pandora.ui.articles.PandoraNewsDetailsActivity;
import dk.alririo.pandora.ui.main.HomeActivity;

import javax.inject.Provider;

/**
 * Root component: holds the app-wide providers and creates nested subcomponents that inject
 * activities and their fragments.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These provider fields are not final, so they must be assigned before any subcomponent reads
   * them; a read before that sees null.
   */
  private Provider<NewsRepository> newsRepositoryProvider;

  private Provider<ICategoryColorProvider> bindCategoryColorProvider;

  private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

  /**
   * Subcomponents are static nested classes with no implicit outer reference, so each one is
   * handed this field to reach the component's providers and factory methods.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Held directly rather than behind a Provider, so every activity and fragment injected from this
   * component receives this same instance for the component's lifetime.
   */
  private final RealmProvider realmProvider;

  /**
   * Injects PandoraNewsDetailsActivity with the view-model base members first, then the
   * news-details members from the app component.
   */
  private static final class PandoraNewsDetailsActivitySubcomponentImpl
      implements ActivitiesModule_ContributePandoraNewsDetailsActivity.PandoraNewsDetailsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    /**
     * Returns the same activity it was given, with its fields set.
     */
    private PandoraNewsDetailsActivity injectPandoraNewsDetailsActivity(PandoraNewsDetailsActivity activity) {
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(activity,
          dispatchingAndroidInjectorOfObject());
      // The cast narrows whatever this provider yields to the type the injector takes; if that
      // binding is changed to an unrelated type, this throws ClassCastException at injection time
      // rather than failing to build.
      ViewModelBaseActivity_MembersInjector.injectNavigationController(activity,
          (NavigationController) appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(activity, appComponent.viewModelFactory());
      // get() is called once per injection, so whether activities share one color provider depends
      // on how that binding is scoped.
      AbstractNewsDetailsActivity_MembersInjector.injectCategoryColorProvider(activity,
          appComponent.bindCategoryColorProvider.get());
      // Passes the component's single RealmProvider instance, not a new one per activity.
      AbstractNewsDetailsActivity_MembersInjector.injectRealmProvider(activity, appComponent.realmProvider);
      return activity;
    }
  }

  private static final class NFM_CEAWCS2F2_EditArticleWithContentStep2FragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent {
    private final NFM_CEAWCS2F2_EditArticleWithContentStep2FragmentSubcomponentImpl nFM_CEAWCS2F2_EditArticleWithContentStep2FragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * Fragment subcomponents are built as children of the details-activity subcomponent, so they
     * can reach bindings from both that activity and the app component.
     */
    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CEAWCS2F2_EditArticleWithContentStep2FragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl,
        EditArticleWithContentStep2Fragment fragment) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleWithContentStep2Fragment fragment) {
      // The returned fragment is ignored; injection only mutates the fragment passed in.
      injectEditArticleWithContentStep2Fragment(fragment);
    }

    private EditArticleWithContentStep2Fragment injectEditArticleWithContentStep2Fragment(EditArticleWithContentStep2Fragment fragment) {
      // Only the view-model factory is injected; a new factory is requested from the component on
      // each inject call.
      ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactory());
      return fragment;
    }
  }

  private static final class NFM_CEAWCF2_EditArticleWithContentFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent {
    private final NFM_CEAWCF2_EditArticleWithContentFragmentSubcomponentImpl nFM_CEAWCF2_EditArticleWithContentFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CEAWCF2_EditArticleWithContentFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl,
        EditArticleWithContentFragment fragment) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleWithContentFragment fragment) {
      // The returned fragment is ignored; injection only mutates the fragment passed in.
      injectEditArticleWithContentFragment(fragment);
    }

    private EditArticleWithContentFragment injectEditArticleWithContentFragment(EditArticleWithContentFragment fragment) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactory());
      return fragment;
    }
  }

  private static final class NFM_CEAF2_EditArticleFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent {
    private final NFM_CEAF2_EditArticleFragmentSubcomponentImpl nFM_CEAF2_EditArticleFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CEAF2_EditArticleFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl,
        EditArticleFragment fragment) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleFragment fragment) {
      // The returned fragment is ignored; injection only mutates the fragment passed in.
      injectEditArticleFragment(fragment);
    }

    private EditArticleFragment injectEditArticleFragment(EditArticleFragment fragment) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactory());
      return fragment;
    }
  }

  private static final class NFM_CNL2F2_NewsListFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent {
    private final NFM_CNL2F2_NewsListFragmentSubcomponentImpl nFM_CNL2F2_NewsListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CNL2F2_NewsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl,
        NewsListFragment fragment) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewsListFragment fragment) {
      // The returned fragment is ignored; injection only mutates the fragment passed in.
      injectNewsListFragment(fragment);
    }

    /**
     * Besides the view-model factory, this fragment also receives the shared RealmProvider and a
     * category color provider.
     */
    private NewsListFragment injectNewsListFragment(NewsListFragment fragment) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactory());
      NewsListFragment_MembersInjector.injectRealmProvider(fragment, appComponent.realmProvider);
      NewsListFragment_MembersInjector.injectCategoryColorProvider(fragment,
          appComponent.bindCategoryColorProvider.get());
      return fragment;
    }
  }

  private static final class NFM_CBACF2_BaseArticleCategoryFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent {
    private final NFM_CBACF2_BaseArticleCategoryFragmentSubcomponentImpl nFM_CBACF2_BaseArticleCategoryFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CBACF2_BaseArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl,
        BaseArticleCategoryFragment fragment) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    // Nothing to inject into this fragment.
    @Override
    public void inject(BaseArticleCategoryFragment fragment) {}
  }

  private static final class NFM_CEDBSF2_EditDeleteBottomSheetFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent {
    private final NFM_CEDBSF2_EditDeleteBottomSheetFragmentSubcomponentImpl nFM_CEDBSF2_EditDeleteBottomSheetFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CEDBSF2_EditDeleteBottomSheetFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl,
        EditDeleteBottomSheetFragment fragment) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditDeleteBottomSheetFragment fragment) {
      // The returned fragment is ignored; injection only mutates the fragment passed in.
      injectEditDeleteBottomSheetFragment(fragment);
    }

    private EditDeleteBottomSheetFragment injectEditDeleteBottomSheetFragment(EditDeleteBottomSheetFragment fragment) {
      // This bottom sheet receives the repository itself instead of a view-model factory, taken
      // from the component's news repository provider at injection time.
      EditDeleteBottomSheetFragment_MembersInjector.injectRepository(fragment,
          appComponent.newsRepositoryProvider.get());
      return fragment;
    }
  }

  private static final class HomeActivitySubcomponentImpl
      implements ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent {
    /**
     * Same types as the component-level provider fields, but held per HomeActivity subcomponent
     * instance, one set for each activity injected.
     */
    private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private HomeActivitySubcomponentImpl(DaggerAppComponent appComponent, HomeActivity activity) {
      this.appComponent = appComponent;
      // appComponent is assigned before initialize runs, so anything initialize reads from the
      // parent is already reachable; swapping these two lines would leave it seeing null.
      initialize(activity);
    }
  }
}
