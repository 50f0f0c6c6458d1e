package dk.alririo.pandora.di.components;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.binewsstandard.di.NewsActivitiesModule_ContributeNewsDetailsActivity;
import dk.alririo.binewsstandard.di.NewsActivitiesModule_ContributeNewsDetailsWithContentActivity;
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
import dk.alririo.binewsstandard.ui.details.NewsDetailsActivity;
import dk.alririo.binewsstandard.ui.details.NewsDetailsWithContentActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment_MembersInjector;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.common.ui.ViewModelBaseActivity_MembersInjector;
import dk.alririo.common.ui.ViewModelFragment_MembersInjector;
import dk.alririo.common.utils.RealmProvider;

import java.util.Collections;

import javax.inject.Provider;

/**
 * Root object graph. App-wide bindings live here as fields, and every nested subcomponent reads
 * them through its appComponent reference rather than holding copies.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<ICategoryColorProvider> bindCategoryColorProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

  private Provider<NewsRepository> newsRepositoryProvider;

  /**
   * Self-reference so code written against the appComponent name reads the same here as in the
   * static nested classes, which get this object passed in explicitly.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Held as a plain instance, not a Provider, so every injection site (NewsListFragment and the
   * details activity) receives this same object.
   */
  private final RealmProvider realmProvider;

  /**
   * Static nested class, so it cannot reach the outer fields implicitly; the component and the
   * parent activity subcomponent are passed in and kept for the life of this fragment
   * subcomponent.
   */
  private static final class NFM_CEDBSF4_EditDeleteBottomSheetFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent {
    private final NFM_CEDBSF4_EditDeleteBottomSheetFragmentSubcomponentImpl nFM_CEDBSF4_EditDeleteBottomSheetFragmentSubcomponentImpl = this;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private final DaggerAppComponent appComponent;

    private NFM_CEDBSF4_EditDeleteBottomSheetFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, 
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl,
        EditDeleteBottomSheetFragment fragment) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;

    }

    @Override
    public void inject(EditDeleteBottomSheetFragment fragment) {
      injectEditDeleteBottomSheetFragment(fragment);
    }

    private EditDeleteBottomSheetFragment injectEditDeleteBottomSheetFragment(
        EditDeleteBottomSheetFragment instance) {
      // The repository is taken from the provider at injection time, so newsRepositoryProvider
      // must be assigned before any fragment of this type is injected, or this throws a
      // NullPointerException.
      EditDeleteBottomSheetFragment_MembersInjector.injectRepository(instance, appComponent.newsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for category fragments created under the details-with-content activity; it keeps
   * the same two parent references as its siblings.
   */
  private static final class NFM_CBACF4_BaseArticleCategoryFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent {
    private final NFM_CBACF4_BaseArticleCategoryFragmentSubcomponentImpl nFM_CBACF4_BaseArticleCategoryFragmentSubcomponentImpl = this;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private final DaggerAppComponent appComponent;

    private NFM_CBACF4_BaseArticleCategoryFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, 
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl,
        BaseArticleCategoryFragment fragment) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;

    }

    /**
     * Intentionally empty: this fragment type has no members bound here, but it still needs an
     * inject method so a request for it completes instead of failing for lack of a subcomponent.
     */
    @Override
    public void inject(BaseArticleCategoryFragment fragment) {
    }
  }

  /**
   * Subcomponent for the list fragment; it draws the view model factory, the realm provider and
   * the colour provider from the root component.
   */
  private static final class NFM_CNL2F4_NewsListFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent {
    private final NFM_CNL2F4_NewsListFragmentSubcomponentImpl nFM_CNL2F4_NewsListFragmentSubcomponentImpl = this;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private final DaggerAppComponent appComponent;

    private NFM_CNL2F4_NewsListFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, 
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl,
        NewsListFragment fragment) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;

    }

    @Override
    public void inject(NewsListFragment fragment) {
      injectNewsListFragment(fragment);
    }

    /**
     * The view model factory belongs to the ViewModelFragment base type and is set first; the next
     * two members are declared on NewsListFragment itself.
     */
    private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      // The colour provider is fetched on every injection, so the binding must already be in place
      // before any list fragment is shown.
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  /**
   * The edit-article fragments below only need the view model factory from their base type and
   * nothing from the parent activity subcomponent.
   */
  private static final class NFM_CEAF4_EditArticleFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent {
    private final NFM_CEAF4_EditArticleFragmentSubcomponentImpl nFM_CEAF4_EditArticleFragmentSubcomponentImpl = this;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private final DaggerAppComponent appComponent;

    private NFM_CEAF4_EditArticleFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, 
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl,
        EditArticleFragment fragment) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;

    }

    @Override
    public void inject(EditArticleFragment fragment) {
      injectEditArticleFragment(fragment);
    }

    private EditArticleFragment injectEditArticleFragment(EditArticleFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  private static final class NFM_CEAWCF4_EditArticleWithContentFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent {
    private final NFM_CEAWCF4_EditArticleWithContentFragmentSubcomponentImpl nFM_CEAWCF4_EditArticleWithContentFragmentSubcomponentImpl = this;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private final DaggerAppComponent appComponent;

    private NFM_CEAWCF4_EditArticleWithContentFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, 
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl,
        EditArticleWithContentFragment fragment) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;

    }

    @Override
    public void inject(EditArticleWithContentFragment fragment) {
      injectEditArticleWithContentFragment(fragment);
    }

    private EditArticleWithContentFragment injectEditArticleWithContentFragment(
        EditArticleWithContentFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  private static final class NFM_CEAWCS2F4_EditArticleWithContentStep2FragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent {
    private final NFM_CEAWCS2F4_EditArticleWithContentStep2FragmentSubcomponentImpl nFM_CEAWCS2F4_EditArticleWithContentStep2FragmentSubcomponentImpl = this;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private final DaggerAppComponent appComponent;

    private NFM_CEAWCS2F4_EditArticleWithContentStep2FragmentSubcomponentImpl(
        DaggerAppComponent appComponent, 
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl,
        EditArticleWithContentStep2Fragment fragment) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;

    }

    @Override
    public void inject(EditArticleWithContentStep2Fragment fragment) {
      injectEditArticleWithContentStep2Fragment(fragment);
    }

    private EditArticleWithContentStep2Fragment injectEditArticleWithContentStep2Fragment(
        EditArticleWithContentStep2Fragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for the plain details activity. Its per-fragment factory providers mirror those
   * of the details-with-content activity.
   */
  private static final class NewsDetailsActivitySubcomponentImpl implements NewsActivitiesModule_ContributeNewsDetailsActivity.NewsDetailsActivitySubcomponent {
    private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private NewsDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        NewsDetailsActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }
  }

  /**
   * Subcomponent for the details-with-content activity. It owns one factory provider per fragment
   * type that may be hosted there, and each fragment subcomponent it creates is linked back to it.
   */
  private static final class NewsDetailsWithContentActivitySubcomponentImpl implements NewsActivitiesModule_ContributeNewsDetailsWithContentActivity.NewsDetailsWithContentActivitySubcomponent {
    private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * Builds a new dispatcher on every call, so each activity instance gets its own. The second,
     * empty map means no fragment factories are registered by string key; lookup goes only through
     * the class-keyed map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Runs once per activity subcomponent. The providers are lazy: no fragment factory exists
     * until get() is called, and each get() returns a new factory bound to this activity
     * subcomponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NewsDetailsWithContentActivity activity) {
      this.editDeleteBottomSheetFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory>() {
        					@Override
        					public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory get() {
        						// Passing newsDetailsWithContentActivitySubcomponentImpl rather
        						// than a new object keeps every fragment created under this
        						// activity tied to the same parent subcomponent.
        						return new NFM_CEDBSF4_EditDeleteBottomSheetFragmentSubcomponentFactory(appComponent, newsDetailsWithContentActivitySubcomponentImpl);}
        				};
      this.baseArticleCategoryFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory>() {
        					@Override
        					public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory get() {
        						return new NFM_CBACF4_BaseArticleCategoryFragmentSubcomponentFactory(appComponent, newsDetailsWithContentActivitySubcomponentImpl);}
        				};
      this.newsListFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory>() {
        					@Override
        					public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory get() {
        						return new NFM_CNL2F4_NewsListFragmentSubcomponentFactory(appComponent, newsDetailsWithContentActivitySubcomponentImpl);}
        				};
      this.editArticleFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory>() {
        					@Override
        					public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory get() {
        						return new NFM_CEAF4_EditArticleFragmentSubcomponentFactory(appComponent, newsDetailsWithContentActivitySubcomponentImpl);}
        				};
      this.editArticleWithContentFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory>() {
        					@Override
        					public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory get() {
        						return new NFM_CEAWCF4_EditArticleWithContentFragmentSubcomponentFactory(appComponent, newsDetailsWithContentActivitySubcomponentImpl);}
        				};
      this.editArticleWithContentStep2FragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory>() {
        					@Override
        					public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory get() {
        						return new NFM_CEAWCS2F4_EditArticleWithContentStep2FragmentSubcomponentFactory(appComponent, newsDetailsWithContentActivitySubcomponentImpl);}
        				};
    }

    /**
     * Entry point called for the activity; every member is set before this returns, so the
     * activity may use them right after the call.
     */
    @Override
    public void inject(NewsDetailsWithContentActivity activity) {
      injectNewsDetailsWithContentActivity(activity);
    }

    private NewsDetailsWithContentActivity injectNewsDetailsWithContentActivity(
        NewsDetailsWithContentActivity instance) {
      // The dispatcher is set on the activity so fragments hosted by it can be routed to the
      // factory providers created in initialize.
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Same colour-provider binding as the list fragment, looked up through the root component at
      // injection time.
      AbstractNewsDetailsActivity_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      // Same realm provider object that list fragments receive, so the activity and its fragments
      // share one instance.
      AbstractNewsDetailsActivity_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }
}
