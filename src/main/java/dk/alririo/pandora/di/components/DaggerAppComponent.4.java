package dk.alririo.pandora.di.components;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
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
import dk.alririo.binewsstandard.ui.category.BaseArticleCategoryFragment;
import dk.alririo.binewsstandard.ui.details.AbstractNewsDetailsActivity_MembersInjector;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment;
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
import dk.alririo.bisharepointstandard.di.SharepointActivityModule_ContributeSharepointNewsDetailsActivity;
import dk.alririo.bisharepointstandard.di.SharepointActivityModule_ContributeSharepointWhoReactedActivity;
import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsActivity;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeSearchYammerGroupsActivity;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributePrivateGroupsListFragment;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributeYammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.PrivateGroupsNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.YammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.YammerNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupActivity;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListFragment;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedActivity;
import dk.alririo.common.BaseApplicationController_MembersInjector;
import dk.alririo.common.ui.ViewModelBaseActivity_MembersInjector;
import dk.alririo.common.ui.ViewModelFragment_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.utils.NavigationController;
import dk.alririo.pandora.ApplicationController;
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

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. It holds the app-wide providers and the shared RealmProvider, and nested
 * subcomponents reach them through the appComponent reference they store.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<NavigationController> bindNavigationControllerProvider;

  private Provider<ICategoryColorProvider> bindCategoryColorProvider;

  private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory>
      privateGroupsListFragmentSubcomponentFactoryProvider;

  private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory>
      yammerArticleCategoryFragmentSubcomponentFactoryProvider;

  /**
   * Nested subcomponent classes are static and receive this reference explicitly instead of
   * capturing the outer instance.
   */
  private final DaggerAppComponent appComponent = this;

  private final RealmProvider realmProvider;

  @Override
  public void inject(ApplicationController application) {
    injectApplicationController(application);
  }

  private ApplicationController injectApplicationController(ApplicationController instance) {
    // The application receives the app-wide dispatcher. Activities injected through it use the app
    // component's factories.
    BaseApplicationController_MembersInjector.injectActivityDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Static nested class with no implicit outer reference, so the app component is passed in
   * explicitly and used for every dependency.
   */
  private static final class SharepointWhoReactedActivitySubcomponentImpl implements SharepointActivityModule_ContributeSharepointWhoReactedActivity.SharepointWhoReactedActivitySubcomponent {
    private final SharepointWhoReactedActivitySubcomponentImpl sharepointWhoReactedActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The activity instance is accepted but not kept, because nothing in this subcomponent depends
     * on it.
     */
    private SharepointWhoReactedActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SharepointWhoReactedActivity sharepointWhoReactedActivity) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(SharepointWhoReactedActivity activity) {
      injectSharepointWhoReactedActivity(activity);
    }

    private SharepointWhoReactedActivity injectSharepointWhoReactedActivity(
        SharepointWhoReactedActivity instance) {
      // Activities other than SearchYammerGroupsActivity get the app component's dispatcher, so
      // their fragments resolve through the app-wide map.
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  private static final class SharepointNewsDetailsActivitySubcomponentImpl implements SharepointActivityModule_ContributeSharepointNewsDetailsActivity.SharepointNewsDetailsActivitySubcomponent {
    private final SharepointNewsDetailsActivitySubcomponentImpl sharepointNewsDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private SharepointNewsDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SharepointNewsDetailsActivity sharepointNewsDetailsActivity) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(SharepointNewsDetailsActivity activity) {
      injectSharepointNewsDetailsActivity(activity);
    }

    private SharepointNewsDetailsActivity injectSharepointNewsDetailsActivity(
        SharepointNewsDetailsActivity instance) {
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Members declared on ViewModelBaseActivity are set first, then those on
      // AbstractNewsDetailsActivity. Dagger injects supertype members before subtype members.
      AbstractNewsDetailsActivity_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      // realmProvider is a final field passed as is, so every injection in this component receives
      // the same instance. The other dependencies here come from Provider.get().
      AbstractNewsDetailsActivity_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  private static final class YFM_CYACF_YammerArticleCategoryFragmentSubcomponentImpl implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent {
    private final YFM_CYACF_YammerArticleCategoryFragmentSubcomponentImpl yFM_CYACF_YammerArticleCategoryFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private YFM_CYACF_YammerArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        YammerArticleCategoryFragment yammerArticleCategoryFragment) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(YammerArticleCategoryFragment fragment) {
    }
  }

  private static final class YFM_CPGLF_PrivateGroupsListFragmentSubcomponentImpl implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent {
    private final YFM_CPGLF_PrivateGroupsListFragmentSubcomponentImpl yFM_CPGLF_PrivateGroupsListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private YFM_CPGLF_PrivateGroupsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PrivateGroupsListFragment privateGroupsListFragment) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(PrivateGroupsListFragment fragment) {
      injectPrivateGroupsListFragment(fragment);
    }

    private PrivateGroupsListFragment injectPrivateGroupsListFragment(
        PrivateGroupsListFragment instance) {
      // Sets the view-model factory declared on ViewModelFragment, then the members declared on
      // NewsListFragment, which PrivateGroupsListFragment receives through
      // NewsListFragment_MembersInjector.
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  /**
   * This subcomponent owns an injector map of its own. Fragments reached through this activity use
   * it instead of the app-wide map.
   */
  private static final class SearchYammerGroupsActivitySubcomponentImpl implements YammerActivityModule_ContributeSearchYammerGroupsActivity.SearchYammerGroupsActivitySubcomponent {
    private final SearchYammerGroupsActivitySubcomponentImpl searchYammerGroupsActivitySubcomponentImpl = this;

    /**
     * These shadow the app-wide providers of the same name. Fragments resolved through this
     * activity's injector get subcomponents that keep a reference to this activity subcomponent.
     */
    private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory> privateGroupsListFragmentSubcomponentFactoryProvider;

    private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory> yammerArticleCategoryFragmentSubcomponentFactoryProvider;

    private final DaggerAppComponent appComponent;

    private SearchYammerGroupsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SearchYammerGroupsActivity searchYammerGroupsActivity) {
      this.appComponent = appComponent;

      // Must run before anything calls dispatchingAndroidInjectorOfObject(). Otherwise the two
      // local providers are still null when the map is built, and those fragment classes would map
      // to null.
      initialize(searchYammerGroupsActivity);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Each class key points at the provider whose factory builds that type's subcomponent. The
      // (Provider) casts are needed because Java generics are invariant: a Provider of a specific
      // subcomponent Factory is not a Provider<AndroidInjector.Factory<?>>. The size hint 41
      // matches the 41 entries below, so adding or removing a mapping should change it too.
      // PrivateGroupsListFragment and YammerArticleCategoryFragment are mapped to this
      // subcomponent's own providers, not the app-wide ones; every other key reuses the app
      // component's provider.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, (Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, (Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, (Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) appComponent.newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, (Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, (Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, (Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, (Provider) privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, (Provider) yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The map and injector are rebuilt on every call, so each injected activity gets its own
      // instance. The empty second map means no injectors are looked up by class-name string.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Each get() builds a new factory rather than caching one. The factory captures this activity
     * subcomponent, so subcomponents it creates can reach it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SearchYammerGroupsActivity searchYammerGroupsActivity) {
      this.privateGroupsListFragmentSubcomponentFactoryProvider = new Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory>() {
        @Override
        public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory get() {
          // The "8" factory passes both the app component and this activity subcomponent, unlike
          // the app-wide factory, which takes only the app component.
          return new YFM_CPGLF8_PrivateGroupsListFragmentSubcomponentFactory(appComponent, searchYammerGroupsActivitySubcomponentImpl);}
      };
      this.yammerArticleCategoryFragmentSubcomponentFactoryProvider = new Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory>() {
        @Override
        public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory get() {
          return new YFM_CYACF8_YammerArticleCategoryFragmentSubcomponentFactory(appComponent, searchYammerGroupsActivitySubcomponentImpl);}
      };
    }

    @Override
    public void inject(SearchYammerGroupsActivity activity) {
      injectSearchYammerGroupsActivity(activity);
    }

    private SearchYammerGroupsActivity injectSearchYammerGroupsActivity(
        SearchYammerGroupsActivity instance) {
      // Unlike the other activity subcomponents, this one injects its own dispatcher, built from
      // the local map. Fragments injected through this activity therefore use the local providers.
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  private static final class YFM_CYACF8_YammerArticleCategoryFragmentSubcomponentImpl implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent {
    private final YFM_CYACF8_YammerArticleCategoryFragmentSubcomponentImpl yFM_CYACF8_YammerArticleCategoryFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final SearchYammerGroupsActivitySubcomponentImpl searchYammerGroupsActivitySubcomponentImpl;

    /**
     * Holds the search activity subcomponent it was created from, so anything added to this
     * fragment's graph can draw on that activity's bindings.
     */
    private YFM_CYACF8_YammerArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SearchYammerGroupsActivitySubcomponentImpl searchYammerGroupsActivitySubcomponentImpl,
        YammerArticleCategoryFragment yammerArticleCategoryFragment) {
      this.appComponent = appComponent;
      this.searchYammerGroupsActivitySubcomponentImpl = searchYammerGroupsActivitySubcomponentImpl;

    }

    @Override
    public void inject(YammerArticleCategoryFragment fragment) {
    }
  }

  private static final class YFM_CPGLF8_PrivateGroupsListFragmentSubcomponentImpl implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent {
    private final YFM_CPGLF8_PrivateGroupsListFragmentSubcomponentImpl yFM_CPGLF8_PrivateGroupsListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final SearchYammerGroupsActivitySubcomponentImpl searchYammerGroupsActivitySubcomponentImpl;

    /**
     * Created only by the factory that SearchYammerGroupsActivitySubcomponentImpl hands out. The
     * activity subcomponent passed in is the one that factory captured.
     */
    private YFM_CPGLF8_PrivateGroupsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SearchYammerGroupsActivitySubcomponentImpl searchYammerGroupsActivitySubcomponentImpl,
        PrivateGroupsListFragment privateGroupsListFragment) {
      this.appComponent = appComponent;
      this.searchYammerGroupsActivitySubcomponentImpl = searchYammerGroupsActivitySubcomponentImpl;

    }

    @Override
    public void inject(PrivateGroupsListFragment fragment) {
      injectPrivateGroupsListFragment(fragment);
    }

    private PrivateGroupsListFragment injectPrivateGroupsListFragment(
        PrivateGroupsListFragment instance) {
      // Same bindings, in the same order, as the app-level PrivateGroupsListFragment subcomponent.
      // The two should stay in step when NewsListFragment gains or loses injected members.
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }
}
