package dk.alririo.pandora.di.components;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.bichat.di.ChatActivitiesModule_ContributeConversationDetailsActivity;
import dk.alririo.bichat.di.ChatFragmentsModule_ContributeConversationsDialogFragment;
import dk.alririo.bichat.ui.details.ConversationDetailsActivity;
import dk.alririo.bichat.ui.list.ConversationsDialogFragment;
import dk.alririo.bichat.ui.list.ConversationsDialogFragment_MembersInjector;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeaGroupsFragment;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeasListPageFragment;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity;
import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment_MembersInjector;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment_MembersInjector;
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
import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsActivity;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeYammerNewsDetailsActivity;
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
import dk.alririo.common.ui.ViewModelBaseActivity_MembersInjector;
import dk.alririo.common.ui.ViewModelDialogFragment_MembersInjector;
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

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root injector of the app: holds app-wide bindings and the per-activity and per-fragment
 * subcomponent factory providers that the dispatching map looks up by class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self reference so every nested subcomponent reads app-level bindings through the same field
   * name.
   */
  private final DaggerAppComponent appComponent = this;
  /**
   * One RealmProvider instance, handed unchanged to every subcomponent that injects a realm
   * provider.
   */
  private final RealmProvider realmProvider;
  /**
   * Looked up in the dispatching map when an IdeaGroupsFragment is injected; it must be assigned
   * before any activity injector map is built.
   */
  private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;
  /**
   * App-level counterpart of the provider of the same name in
   * YammerNewsDetailsActivitySubcomponentImpl; inside that activity the subcomponent's own
   * provider is used instead.
   */
  private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory> yammerArticleCategoryFragmentSubcomponentFactoryProvider;
  private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory> privateGroupsListFragmentSubcomponentFactoryProvider;
  /**
   * Read with get() during injection of news details activities and private group list fragments.
   */
  private Provider<ICategoryColorProvider> bindCategoryColorProvider;

  /**
   * Injector for a single IdeaGroupsFragment; it keeps only the app component, so every binding it
   * uses comes from app scope.
   */
  private static final class IFM_CIGF_IdeaGroupsFragmentSubcomponentImpl implements IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final IFM_CIGF_IdeaGroupsFragmentSubcomponentImpl iFM_CIGF_IdeaGroupsFragmentSubcomponentImpl = this;

    private IFM_CIGF_IdeaGroupsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        IdeaGroupsFragment fragment) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(IdeaGroupsFragment fragment) {
      injectIdeaGroupsFragment(fragment);
    }

    /**
     * Sets the view model factory before the realm provider; both come from the app component, and
     * the instance is returned unchanged.
     */
    private IdeaGroupsFragment injectIdeaGroupsFragment(IdeaGroupsFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      IdeaGroupsFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  private static final class IFM_CILPF_IdeasListPageFragmentSubcomponentImpl implements IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final IFM_CILPF_IdeasListPageFragmentSubcomponentImpl iFM_CILPF_IdeasListPageFragmentSubcomponentImpl = this;

    private IFM_CILPF_IdeasListPageFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        IdeasListPageFragment fragment) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(IdeasListPageFragment fragment) {
      injectIdeasListPageFragment(fragment);
    }

    /**
     * Same injection order as for IdeaGroupsFragment: view model factory, then realm provider.
     */
    private IdeasListPageFragment injectIdeasListPageFragment(IdeasListPageFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      IdeasListPageFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  private static final class ConversationsDialogFragmentSubcomponentImpl implements ChatFragmentsModule_ContributeConversationsDialogFragment.ConversationsDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final ConversationsDialogFragmentSubcomponentImpl conversationsDialogFragmentSubcomponentImpl = this;

    private ConversationsDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        ConversationsDialogFragment fragment) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(ConversationsDialogFragment fragment) {
      injectConversationsDialogFragment(fragment);
    }

    /**
     * Uses the dialog fragment injector for the view model factory because this is a dialog
     * fragment, not a plain fragment.
     */
    private ConversationsDialogFragment injectConversationsDialogFragment(
        ConversationsDialogFragment instance) {
      ViewModelDialogFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      ConversationsDialogFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  private static final class ConversationDetailsActivitySubcomponentImpl implements ChatActivitiesModule_ContributeConversationDetailsActivity.ConversationDetailsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final ConversationDetailsActivitySubcomponentImpl conversationDetailsActivitySubcomponentImpl = this;

    private ConversationDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        ConversationDetailsActivity activity) {
      this.appComponent = appComponent;

    }

    /**
     * Sets no fields on the activity; any dependency it needs has to be added here.
     */
    @Override
    public void inject(ConversationDetailsActivity activity) {

    }
  }

  /**
   * Activity-level subcomponent that, unlike the fragment ones above, builds its own child
   * factories so two of its fragments are injected within its scope.
   */
  private static final class YammerNewsDetailsActivitySubcomponentImpl implements YammerActivityModule_ContributeYammerNewsDetailsActivity.YammerNewsDetailsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    /**
     * Gives the anonymous Provider classes in initialize a named reference to this activity
     * subcomponent, since `this` inside them means the Provider.
     */
    private final YammerNewsDetailsActivitySubcomponentImpl yammerNewsDetailsActivitySubcomponentImpl = this;

    private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory> privateGroupsListFragmentSubcomponentFactoryProvider;

    private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory> yammerArticleCategoryFragmentSubcomponentFactoryProvider;

    private YammerNewsDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        YammerNewsDetailsActivity activity) {
      this.appComponent = appComponent;

      initialize(activity);

    }

    /**
     * Must run from the constructor before inject, because the map built for the activity reads
     * these two providers; if they were still null, the map would hold null values for those two
     * fragment keys.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final YammerNewsDetailsActivity activity) {
      // Each get() returns a new factory bound to this activity subcomponent, so the fragment
      // subcomponent can reach both the app-level and the activity-level graph.
      this.privateGroupsListFragmentSubcomponentFactoryProvider = new Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory>() {
        @Override
        public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory get() {
          return new YFM_CPGLF2_PrivateGroupsListFragmentSubcomponentFactory(appComponent, yammerNewsDetailsActivitySubcomponentImpl);
        }
      };
      this.yammerArticleCategoryFragmentSubcomponentFactoryProvider = new Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory>() {
        @Override
        public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory get() {
          return new YFM_CYACF2_YammerArticleCategoryFragmentSubcomponentFactory(appComponent, yammerNewsDetailsActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(YammerNewsDetailsActivity activity) {
      injectYammerNewsDetailsActivity(activity);
    }

    /**
     * Sets the base activity fields first, then those of the news details activity; the providers
     * are asked with get() on every injection, so they are never read before the app component has
     * set them.
     */
    private YammerNewsDetailsActivity injectYammerNewsDetailsActivity(
        YammerNewsDetailsActivity instance) {
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      AbstractNewsDetailsActivity_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      AbstractNewsDetailsActivity_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }

    /**
     * Builds a new DispatchingAndroidInjector, and rebuilds the map, on every call; the map holds
     * providers, not factories, so no subcomponent factory is created until a matching class is
     * injected.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map, keyed by class name, is always empty, so lookups succeed only through the
      // class-keyed map.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Maps each activity or fragment class to the provider of its injector factory; the 41
      // passed to newMapBuilder is the number of entries below, so keep it equal to the count when
      // adding or removing a key. Every entry points at the app component's provider except
      // PrivateGroupsListFragment and YammerArticleCategoryFragment, which use this subcomponent's
      // own providers; those fragments shown inside YammerNewsDetailsActivity get subcomponents
      // that hold this activity subcomponent. The raw (Provider) casts are needed because Java
      // generics are invariant, so a Provider of a specific subcomponent Factory is not a
      // Provider<AndroidInjector.Factory<?>>.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, (Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, (Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, (Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) appComponent.newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, (Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, (Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, (Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, (Provider) privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, (Provider) yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }
  }

  /**
   * Fragment subcomponent created through YammerNewsDetailsActivitySubcomponentImpl; it keeps a
   * reference to that parent as well as to the app component.
   */
  private static final class YFM_CPGLF2_PrivateGroupsListFragmentSubcomponentImpl implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final YammerNewsDetailsActivitySubcomponentImpl yammerNewsDetailsActivitySubcomponentImpl;

    private final YFM_CPGLF2_PrivateGroupsListFragmentSubcomponentImpl yFM_CPGLF2_PrivateGroupsListFragmentSubcomponentImpl = this;

    private YFM_CPGLF2_PrivateGroupsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        YammerNewsDetailsActivitySubcomponentImpl yammerNewsDetailsActivitySubcomponentImpl,
        PrivateGroupsListFragment fragment) {
      this.appComponent = appComponent;
      this.yammerNewsDetailsActivitySubcomponentImpl = yammerNewsDetailsActivitySubcomponentImpl;

    }

    @Override
    public void inject(PrivateGroupsListFragment fragment) {
      injectPrivateGroupsListFragment(fragment);
    }

    private PrivateGroupsListFragment injectPrivateGroupsListFragment(
        PrivateGroupsListFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Realm and category color fields are set through the news list injector; it has to be the
      // same RealmProvider instance the app component holds.
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  private static final class YFM_CYACF2_YammerArticleCategoryFragmentSubcomponentImpl implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final YammerNewsDetailsActivitySubcomponentImpl yammerNewsDetailsActivitySubcomponentImpl;

    private final YFM_CYACF2_YammerArticleCategoryFragmentSubcomponentImpl yFM_CYACF2_YammerArticleCategoryFragmentSubcomponentImpl = this;

    private YFM_CYACF2_YammerArticleCategoryFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        YammerNewsDetailsActivitySubcomponentImpl yammerNewsDetailsActivitySubcomponentImpl,
        YammerArticleCategoryFragment fragment) {
      this.appComponent = appComponent;
      this.yammerNewsDetailsActivitySubcomponentImpl = yammerNewsDetailsActivitySubcomponentImpl;

    }

    @Override
    public void inject(YammerArticleCategoryFragment fragment) {

    }
  }

  private static final class CampaignIdeaDetailsActivitySubcomponentImpl implements IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity.CampaignIdeaDetailsActivitySubcomponent {
    private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;
  }
}
