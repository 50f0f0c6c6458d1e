package dk.alririo.pandora.di.components;

import dagger.android.AndroidInjector;
import dagger.internal.MapBuilder;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.bichat.ui.details.ConversationDetailsActivity;
import dk.alririo.bichat.ui.list.ConversationsDialogFragment;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity;
import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment;
import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.binewsstandard.di.NewsActivitiesModule_ContributeEditArticleActivity;
import dk.alririo.binewsstandard.di.NewsActivitiesModule_ContributeNewsDetailsWithContentActivity;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeBaseArticleCategoryFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleWithContentFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeNewsList2Fragment;
import dk.alririo.binewsstandard.ui.category.BaseArticleCategoryFragment;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment_MembersInjector;
import dk.alririo.binewsstandard.ui.details.NewsDetailsActivity;
import dk.alririo.binewsstandard.ui.details.NewsDetailsWithContentActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentActivity;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment_MembersInjector;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListActivity;
import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsActivity;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedActivity;
import dk.alririo.biyammerstandard.ui.PrivateGroupsNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.YammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.YammerNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupActivity;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListFragment;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedActivity;
import dk.alririo.common.ui.ViewModelBaseActivity_MembersInjector;
import dk.alririo.common.ui.ViewModelFragment_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.pandora.ui.articles.ArticleCategoryFragment;
import dk.alririo.pandora.ui.articles.PandoraNewsDetailsActivity;
import dk.alririo.pandora.ui.articles.PandoraNewsListFragment;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayAddIdeaActivity;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayIdeaDetailsActivity;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayIdeasListPageFragment;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayTermsDialogFragment;
import dk.alririo.pandora.ui.link.LinkFragment;
import dk.alririo.pandora.ui.link.TrainingFragment;
import dk.alririo.pandora.ui.main.HomeActivity;
import java.util.Map;

import javax.inject.Provider;

// Dagger component that wires the app's dependencies and subcomponents.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference handed to every subcomponent. The nested classes are static and have no
   * implicit link to an outer instance, so they reach shared bindings only through this field.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Category color binding, read with get() when a NewsListFragment is injected.
   */
  private Provider<ICategoryColorProvider> bindCategoryColorProvider;

  /**
   * App-level fragment subcomponent factories. The activity subcomponent declares fields with
   * these same names, and inside it those local fields take precedence.
   */
  private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

  /**
   * Held as an instance, not behind a Provider, and final, so it cannot change for the life of the
   * component.
   */
  private final RealmProvider realmProvider;

  /**
   * News repository binding, read with get() when an EditDeleteBottomSheetFragment is injected.
   */
  private Provider<NewsRepository> newsRepositoryProvider;

  /**
   * Subcomponent for EditArticleActivity. The news fragment subcomponents below each keep a
   * reference to an instance of this class.
   */
  private static final class EditArticleActivitySubcomponentImpl
      implements NewsActivitiesModule_ContributeEditArticleActivity.EditArticleActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private EditArticleActivity injectEditArticleActivity(
        EditArticleActivity instance) {
      // Members are set in this order: the dispatching injector, then the navigation controller
      // from the app component's provider, then the view model factory. All three come through the
      // ViewModelBaseActivity members injector.
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for EditArticleWithContentStep2Fragment. Its only member is the view model
   * factory.
   */
  private static final class NFM_CEAWCS2F5_EditArticleWithContentStep2FragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    /**
     * Links back to the edit-article activity subcomponent that this fragment subcomponent is
     * attached to.
     */
    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private final NFM_CEAWCS2F5_EditArticleWithContentStep2FragmentSubcomponentImpl nFM_CEAWCS2F5_EditArticleWithContentStep2FragmentSubcomponentImpl =
        this;

    private NFM_CEAWCS2F5_EditArticleWithContentStep2FragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl,
        EditArticleWithContentStep2Fragment editArticleWithContentStep2FragmentArg) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    /**
     * inject discards the returned instance, because members are set on the passed fragment in
     * place.
     */
    @Override
    public void inject(EditArticleWithContentStep2Fragment editArticleWithContentStep2Fragment) {
      injectEditArticleWithContentStep2Fragment(editArticleWithContentStep2Fragment);
    }

    private EditArticleWithContentStep2Fragment injectEditArticleWithContentStep2Fragment(
        EditArticleWithContentStep2Fragment instance) {
      // The factory is obtained from the app component on every injection rather than being cached
      // here.
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for EditArticleWithContentFragment. Like the other edit fragments, it injects
   * only the view model factory.
   */
  private static final class NFM_CEAWCF5_EditArticleWithContentFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private final NFM_CEAWCF5_EditArticleWithContentFragmentSubcomponentImpl nFM_CEAWCF5_EditArticleWithContentFragmentSubcomponentImpl =
        this;

    private NFM_CEAWCF5_EditArticleWithContentFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl,
        EditArticleWithContentFragment editArticleWithContentFragmentArg) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleWithContentFragment editArticleWithContentFragmentArg) {
      injectEditArticleWithContentFragment(editArticleWithContentFragmentArg);
    }

    private EditArticleWithContentFragment injectEditArticleWithContentFragment(
        EditArticleWithContentFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for EditArticleFragment. It injects only the view model factory from the app
   * component.
   */
  private static final class NFM_CEAF5_EditArticleFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private final NFM_CEAF5_EditArticleFragmentSubcomponentImpl nFM_CEAF5_EditArticleFragmentSubcomponentImpl =
        this;

    private NFM_CEAF5_EditArticleFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl,
        EditArticleFragment editArticleFragmentArg) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleFragment editArticleFragmentArg) {
      injectEditArticleFragment(editArticleFragmentArg);
    }

    private EditArticleFragment injectEditArticleFragment(EditArticleFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for NewsListFragment. It needs three members: a view model factory, the shared
   * Realm provider and a category color provider.
   */
  private static final class NFM_CNL2F5_NewsListFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private final NFM_CNL2F5_NewsListFragmentSubcomponentImpl nFM_CNL2F5_NewsListFragmentSubcomponentImpl =
        this;

    private NFM_CNL2F5_NewsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl,
        NewsListFragment newsListFragmentArg) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewsListFragment newsListFragmentArg) {
      injectNewsListFragment(newsListFragmentArg);
    }

    /**
     * The view model factory is set first through the ViewModelFragment injector. The two
     * NewsListFragment-specific members follow.
     */
    private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // realmProvider is a plain final field and not a Provider, so every NewsListFragment
      // receives the same object that was fixed when the component was built. The color provider,
      // by contrast, is fetched through get() on each injection.
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for BaseArticleCategoryFragment. Its inject sets no members on the fragment.
   */
  private static final class NFM_CBACF5_BaseArticleCategoryFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private final NFM_CBACF5_BaseArticleCategoryFragmentSubcomponentImpl nFM_CBACF5_BaseArticleCategoryFragmentSubcomponentImpl =
        this;

    private NFM_CBACF5_BaseArticleCategoryFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl,
        BaseArticleCategoryFragment baseArticleCategoryFragmentArg) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public void inject(BaseArticleCategoryFragment baseArticleCategoryFragmentArg) {
    }
  }

  /**
   * Subcomponent for EditDeleteBottomSheetFragment. Its only member is the news repository.
   */
  private static final class NFM_CEDBSF5_EditDeleteBottomSheetFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private final NFM_CEDBSF5_EditDeleteBottomSheetFragmentSubcomponentImpl nFM_CEDBSF5_EditDeleteBottomSheetFragmentSubcomponentImpl =
        this;

    private NFM_CEDBSF5_EditDeleteBottomSheetFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl,
        EditDeleteBottomSheetFragment editDeleteBottomSheetFragmentArg) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditDeleteBottomSheetFragment editDeleteBottomSheetFragmentArg) {
      injectEditDeleteBottomSheetFragment(editDeleteBottomSheetFragmentArg);
    }

    private EditDeleteBottomSheetFragment injectEditDeleteBottomSheetFragment(
        EditDeleteBottomSheetFragment instance) {
      // The repository is taken from newsRepositoryProvider at each injection, so whether
      // fragments share one repository depends on how that provider was set up.
      EditDeleteBottomSheetFragment_MembersInjector.injectRepository(instance, appComponent.newsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewsDetailsWithContentActivity. It keeps its own set of fragment subcomponent
   * factories next to the app-wide ones, and exposes both through a single class-keyed map.
   */
  private static final class NewsDetailsWithContentActivitySubcomponentImpl
      implements NewsActivitiesModule_ContributeNewsDetailsWithContentActivity.NewsDetailsWithContentActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl =
        this;

    /**
     * These six provider fields have the same names as fields on DaggerAppComponent. Inside this
     * class the bare names refer to these, and the app-level ones need the appComponent prefix.
     */
    private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

    private NewsDetailsWithContentActivitySubcomponentImpl(DaggerAppComponent appComponent,
        NewsDetailsWithContentActivity newsDetailsWithContentActivityArg) {
      this.appComponent = appComponent;

      // appComponent is assigned before initialize runs, so anything initialize reads through
      // appComponent is already set. The six local providers are not assigned in this constructor
      // body, so nothing may use them before initialize returns.
      initialize(newsDetailsWithContentActivityArg);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The map has 41 entries, matching the size passed to newMapBuilder, so any added or removed
      // entry should change that number too. The six fragment entries, from
      // EditDeleteBottomSheetFragment to EditArticleWithContentStep2Fragment, use this
      // subcomponent's own unqualified providers. The rest are read from appComponent. A fragment
      // injected under this activity therefore gets a factory from this activity's subcomponent,
      // and its class still resolves to one key.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, appComponent.articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, appComponent.linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, appComponent.trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, appComponent.ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, appComponent.ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, appComponent.privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }
  }
}
