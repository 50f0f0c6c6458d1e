package dk.alririo.pandora.di.components;
import dagger.internal.Preconditions;
import dk.alririo.binewsstandard.di.NewsActivitiesModule_ContributeEditArticleActivity;
import dk.alririo.binewsstandard.di.NewsActivitiesModule_ContributeNewsDetailsActivity;
import dk.alririo.binewsstandard.di.NewsActivitiesModule_ContributeNewsDetailsWithContentActivity;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeBaseArticleCategoryFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleWithContentFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeNewsList2Fragment;
import dk.alririo.binewsstandard.ui.category.BaseArticleCategoryFragment;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.ui.details.NewsDetailsActivity;
import dk.alririo.binewsstandard.ui.details.NewsDetailsWithContentActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.common.ui.ViewModelFragment_MembersInjector;

/**
 * Warnings are silenced for the whole class because subcomponent and factory types are handled
 * without type arguments in places.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Self reference that every nested factory and subcomponent gets. Root-level bindings such as
  // viewModelFactory() are reached through it.
  private final DaggerAppComponent appComponent = this;

  // Subcomponent for an EditArticleFragment attached at root level. It has no parent activity
  // subcomponent, so only root bindings are in reach.
  private static final class NFM_CEAF_EditArticleFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent {
    private final NFM_CEAF_EditArticleFragmentSubcomponentImpl nFM_CEAF_EditArticleFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The fragment passed here is not stored. inject receives the target again and does all the
     * work.
     */
    private NFM_CEAF_EditArticleFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleFragment editArticleFragment) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(EditArticleFragment editArticleFragment) {
      injectEditArticleFragment(editArticleFragment);
    }

    /**
     * Sets the view-model factory on the fragment and returns the same instance.
     * viewModelFactory() is called again on every injection, so each fragment gets whatever that
     * method yields at that moment.
     */
    private EditArticleFragment injectEditArticleFragment(EditArticleFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Bottom-sheet factory tied to one EditArticleActivity subcomponent. The same fragment interface
  // is built by several factories in this class, which differ only in the parent subcomponent they
  // pass on. Choosing another one gives the fragment a different parent graph.
  private static final class NFM_CEDBSF5_EditDeleteBottomSheetFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private NFM_CEDBSF5_EditDeleteBottomSheetFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent create(
        EditDeleteBottomSheetFragment instance) {
      // A null fragment fails here with NullPointerException, before any subcomponent is
      // allocated. The same check guards every create method in this class.
      Preconditions.checkNotNull(instance);
      // The parent subcomponent is captured from this factory, not from the fragment. Every bottom
      // sheet made here shares the parent the factory was built with.
      return new NFM_CEDBSF5_EditDeleteBottomSheetFragmentSubcomponentImpl(appComponent, editArticleActivitySubcomponentImpl, instance);
    }
  }

  // Activity-level factory. Each create call builds a new subcomponent, so two EditArticleActivity
  // instances never share one.
  private static final class EditArticleActivitySubcomponentFactory implements NewsActivitiesModule_ContributeEditArticleActivity.EditArticleActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private EditArticleActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewsActivitiesModule_ContributeEditArticleActivity.EditArticleActivitySubcomponent create(
        EditArticleActivity instance) {
      Preconditions.checkNotNull(instance);
      return new EditArticleActivitySubcomponentImpl(appComponent, instance);
    }
  }

  // Step-2 fragment factory under a NewsDetailsWithContentActivity subcomponent. This factory and
  // the five after it all carry the same parent instance.
  private static final class NFM_CEAWCS2F4_EditArticleWithContentStep2FragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private NFM_CEAWCS2F4_EditArticleWithContentStep2FragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent create(
        EditArticleWithContentStep2Fragment instance) {
      Preconditions.checkNotNull(instance);
      // The root and the parent activity subcomponent are passed in that order. The root still
      // serves bindings the parent does not hold.
      return new NFM_CEAWCS2F4_EditArticleWithContentStep2FragmentSubcomponentImpl(appComponent, newsDetailsWithContentActivitySubcomponentImpl, instance);
    }
  }

  // EditArticleWithContentFragment factory under a NewsDetailsWithContentActivity subcomponent.
  private static final class NFM_CEAWCF4_EditArticleWithContentFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private NFM_CEAWCF4_EditArticleWithContentFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent create(
        EditArticleWithContentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAWCF4_EditArticleWithContentFragmentSubcomponentImpl(appComponent, newsDetailsWithContentActivitySubcomponentImpl, instance);
    }
  }

  // EditArticleFragment factory under a NewsDetailsWithContentActivity subcomponent. It is
  // separate from the NewsDetailsActivity one below and the root-level one at the end.
  private static final class NFM_CEAF4_EditArticleFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private NFM_CEAF4_EditArticleFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent create(
        EditArticleFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAF4_EditArticleFragmentSubcomponentImpl(appComponent, newsDetailsWithContentActivitySubcomponentImpl, instance);
    }
  }

  // NewsListFragment factory under a NewsDetailsWithContentActivity subcomponent.
  private static final class NFM_CNL2F4_NewsListFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private NFM_CNL2F4_NewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent create(
        NewsListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CNL2F4_NewsListFragmentSubcomponentImpl(appComponent, newsDetailsWithContentActivitySubcomponentImpl, instance);
    }
  }

  // BaseArticleCategoryFragment factory under a NewsDetailsWithContentActivity subcomponent.
  private static final class NFM_CBACF4_BaseArticleCategoryFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private NFM_CBACF4_BaseArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent create(
        BaseArticleCategoryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CBACF4_BaseArticleCategoryFragmentSubcomponentImpl(appComponent, newsDetailsWithContentActivitySubcomponentImpl, instance);
    }
  }

  // Bottom-sheet factory under a NewsDetailsWithContentActivity subcomponent. The same interface
  // has another factory under EditArticleActivity and one under NewsDetailsActivity.
  private static final class NFM_CEDBSF4_EditDeleteBottomSheetFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private NFM_CEDBSF4_EditDeleteBottomSheetFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent create(
        EditDeleteBottomSheetFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEDBSF4_EditDeleteBottomSheetFragmentSubcomponentImpl(appComponent, newsDetailsWithContentActivitySubcomponentImpl, instance);
    }
  }

  // Activity-level factory for NewsDetailsWithContentActivity. Each created subcomponent becomes
  // the parent for the six fragment factories above.
  private static final class NewsDetailsWithContentActivitySubcomponentFactory implements NewsActivitiesModule_ContributeNewsDetailsWithContentActivity.NewsDetailsWithContentActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewsDetailsWithContentActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewsActivitiesModule_ContributeNewsDetailsWithContentActivity.NewsDetailsWithContentActivitySubcomponent create(
        NewsDetailsWithContentActivity instance) {
      Preconditions.checkNotNull(instance);
      // A new subcomponent per activity instance. Fragment factories built from it are bound to
      // that one activity's subcomponent.
      return new NewsDetailsWithContentActivitySubcomponentImpl(appComponent, instance);
    }
  }

  // Step-2 fragment factory under a NewsDetailsActivity subcomponent. This factory and the five
  // after it mirror the NewsDetailsWithContentActivity group, but with this parent.
  private static final class NFM_CEAWCS2F3_EditArticleWithContentStep2FragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;

    private NFM_CEAWCS2F3_EditArticleWithContentStep2FragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent create(
        EditArticleWithContentStep2Fragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAWCS2F3_EditArticleWithContentStep2FragmentSubcomponentImpl(appComponent, newsDetailsActivitySubcomponentImpl, instance);
    }
  }

  // EditArticleWithContentFragment factory under a NewsDetailsActivity subcomponent.
  private static final class NFM_CEAWCF3_EditArticleWithContentFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;

    private NFM_CEAWCF3_EditArticleWithContentFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent create(
        EditArticleWithContentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAWCF3_EditArticleWithContentFragmentSubcomponentImpl(appComponent, newsDetailsActivitySubcomponentImpl, instance);
    }
  }

  // EditArticleFragment factory under a NewsDetailsActivity subcomponent.
  private static final class NFM_CEAF3_EditArticleFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;

    private NFM_CEAF3_EditArticleFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent create(
        EditArticleFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAF3_EditArticleFragmentSubcomponentImpl(appComponent, newsDetailsActivitySubcomponentImpl, instance);
    }
  }

  // NewsListFragment factory under a NewsDetailsActivity subcomponent.
  private static final class NFM_CNL2F3_NewsListFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;

    private NFM_CNL2F3_NewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent create(
        NewsListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CNL2F3_NewsListFragmentSubcomponentImpl(appComponent, newsDetailsActivitySubcomponentImpl, instance);
    }
  }

  // BaseArticleCategoryFragment factory under a NewsDetailsActivity subcomponent.
  private static final class NFM_CBACF3_BaseArticleCategoryFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;

    private NFM_CBACF3_BaseArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent create(
        BaseArticleCategoryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CBACF3_BaseArticleCategoryFragmentSubcomponentImpl(appComponent, newsDetailsActivitySubcomponentImpl, instance);
    }
  }

  // Bottom-sheet factory under a NewsDetailsActivity subcomponent.
  private static final class NFM_CEDBSF3_EditDeleteBottomSheetFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;

    private NFM_CEDBSF3_EditDeleteBottomSheetFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent create(
        EditDeleteBottomSheetFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEDBSF3_EditDeleteBottomSheetFragmentSubcomponentImpl(appComponent, newsDetailsActivitySubcomponentImpl, instance);
    }
  }

  // Activity-level factory for NewsDetailsActivity. Each created subcomponent becomes the parent
  // for the six fragment factories above.
  private static final class NewsDetailsActivitySubcomponentFactory implements NewsActivitiesModule_ContributeNewsDetailsActivity.NewsDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewsDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewsActivitiesModule_ContributeNewsDetailsActivity.NewsDetailsActivitySubcomponent create(
        NewsDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NewsDetailsActivitySubcomponentImpl(appComponent, instance);
    }
  }

  // Root-level step-2 fragment factory. It passes no parent subcomponent, so the fragment sees
  // only root bindings.
  private static final class NFM_CEAWCS2F_EditArticleWithContentStep2FragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NFM_CEAWCS2F_EditArticleWithContentStep2FragmentSubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent create(
        EditArticleWithContentStep2Fragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAWCS2F_EditArticleWithContentStep2FragmentSubcomponentImpl(appComponent, instance);
    }
  }

  // Root-level EditArticleWithContentFragment factory with no parent subcomponent.
  private static final class NFM_CEAWCF_EditArticleWithContentFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NFM_CEAWCF_EditArticleWithContentFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent create(
        EditArticleWithContentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAWCF_EditArticleWithContentFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  // Root-level EditArticleFragment factory. It creates the subcomponent declared first in this
  // class, which injects only the view-model factory.
  private static final class NFM_CEAF_EditArticleFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NFM_CEAF_EditArticleFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent create(
        EditArticleFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAF_EditArticleFragmentSubcomponentImpl(appComponent, instance);
    }
  }
}
