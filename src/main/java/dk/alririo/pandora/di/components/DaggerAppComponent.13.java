package dk.alririo.pandora.di.components;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.bichat.ui.details.ConversationDetailsActivity;
import dk.alririo.bichat.ui.list.ConversationsDialogFragment;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeAddIdeaActivity;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeIdeaDetailsActivity;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeaGroupsFragment;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeasListPageFragment;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity_MembersInjector;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity;
import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment_MembersInjector;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment_MembersInjector;
import dk.alririo.binewsstandard.ui.category.BaseArticleCategoryFragment;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.ui.details.NewsDetailsActivity;
import dk.alririo.binewsstandard.ui.details.NewsDetailsWithContentActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentActivity;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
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
import dk.alririo.common.views.utils.NavigationController;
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
 * Root injection graph. Nested subcomponents are static classes, so each reaches shared bindings
 * through an explicit DaggerAppComponent reference rather than an outer-instance link.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * App-level factory providers for the two idea fragments. Activity subcomponents declare fields
   * with the same names, and inside those classes the unqualified names resolve to the activity's
   * own fields, not these.
   */
  private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory> ideasListPageFragmentSubcomponentFactoryProvider;

  private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;

  /**
   * Self reference handed to child subcomponents so they read root bindings through one named
   * field.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Final and shared. Every activity and fragment injected through this component receives this
   * same RealmProvider instance.
   */
  private final RealmProvider realmProvider;

  /**
   * Per-activity graph for AddIdeaActivity. Its injector routes the two idea fragments to
   * factories bound to this subcomponent; every other class goes to the root factories.
   */
  private static final class AddIdeaActivitySubcomponentImpl
      implements IdeasActivitiesModule_ContributeAddIdeaActivity.AddIdeaActivitySubcomponent {
    /**
     * These shadow the root fields of the same name. Fragments injected inside AddIdeaActivity
     * therefore get factories that carry this subcomponent, not the root ones.
     */
    private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;

    private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory> ideasListPageFragmentSubcomponentFactoryProvider;

    /**
     * Passed to the child fragment factories so each fragment subcomponent keeps a link back to
     * this activity graph.
     */
    private final AddIdeaActivitySubcomponentImpl addIdeaActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The activity argument is only forwarded to initialize. The providers must be assigned here,
     * before any inject call builds the map, or the two idea-fragment entries would hold null
     * providers.
     */
    private AddIdeaActivitySubcomponentImpl(
        DaggerAppComponent appComponent, AddIdeaActivity addIdeaActivity) {
      this.appComponent = appComponent;
      initialize(addIdeaActivity);
    }

    // Maps each injectable class to the factory of its subcomponent; the two idea fragments use this subcomponent's own factories.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The 41 is the expected entry count used to size the map. It matches the 41 puts below and
      // should be kept in step when entries are added or removed.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41)
          .put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider)
          .put(
              PandoraNewsDetailsActivity.class,
              (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider)
          .put(
              SyncAfterLoginActivity.class,
              (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider)
          .put(
              WorldChildrensDayIdeaDetailsActivity.class,
              (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider)
          .put(
              WorldChildrensDayAddIdeaActivity.class,
              (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider)
          .put(
              ArticleCategoryFragment.class,
              (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider)
          .put(
              PandoraNewsListFragment.class,
              (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider)
          .put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider)
          .put(
              TrainingFragment.class,
              (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider)
          .put(
              WorldChildrensDayIdeasListPageFragment.class,
              (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider)
          .put(
              WorldChildrensDayTermsDialogFragment.class,
              (Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider)
          .put(
              EditDeleteBottomSheetFragment.class,
              (Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider)
          .put(
              BaseArticleCategoryFragment.class,
              (Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider)
          .put(
              NewsListFragment.class,
              (Provider) appComponent.newsListFragmentSubcomponentFactoryProvider)
          .put(
              EditArticleFragment.class,
              (Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider)
          .put(
              EditArticleWithContentFragment.class,
              (Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider)
          .put(
              EditArticleWithContentStep2Fragment.class,
              (Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider)
          .put(
              NewsDetailsActivity.class,
              (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider)
          .put(
              NewsDetailsWithContentActivity.class,
              (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider)
          .put(
              EditArticleActivity.class,
              (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider)
          .put(
              EditArticleWithContentActivity.class,
              (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider)
          .put(
              WhoReactedListActivity.class,
              (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider)
          .put(
              IdeaDetailsActivity.class,
              (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider)
          .put(
              AddIdeaActivity.class,
              (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider)
          .put(
              AddIdeaCommentActivity.class,
              (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider)
          .put(
              CampaignIdeaDetailsActivity.class,
              (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider)
          .put(IdeasListPageFragment.class, (Provider) ideasListPageFragmentSubcomponentFactoryProvider)
          .put(IdeaGroupsFragment.class, (Provider) ideaGroupsFragmentSubcomponentFactoryProvider)
          .put(
              ConversationDetailsActivity.class,
              (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider)
          .put(
              ConversationsDialogFragment.class,
              (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider)
          .put(
              YammerNewsDetailsActivity.class,
              (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider)
          .put(
              AddYammerArticleActivity.class,
              (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider)
          .put(
              AddYammerArticleSetGroupActivity.class,
              (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider)
          .put(
              YammerWhoReactedActivity.class,
              (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider)
          .put(
              PrivateGroupsNewsDetailsActivity.class,
              (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider)
          .put(
              MyYammerGroupsActivity.class,
              (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider)
          .put(
              SearchYammerGroupsActivity.class,
              (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider)
          .put(
              PrivateGroupsListFragment.class,
              (Provider) appComponent.privateGroupsListFragmentSubcomponentFactoryProvider)
          .put(
              YammerArticleCategoryFragment.class,
              (Provider) appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider)
          .put(
              SharepointNewsDetailsActivity.class,
              (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider)
          .put(
              SharepointWhoReactedActivity.class,
              (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider)
          .build();
    }

    /**
     * Builds a fresh map and a fresh injector on every call, so each injected activity gets its
     * own dispatcher. The empty second map means no entries are keyed by class name string.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Each provider is an anonymous class whose get() returns a new factory every time, so no
     * factory instance is shared between lookups.
     */
    private void initialize(final AddIdeaActivity addIdeaActivity) {
      this.ideasListPageFragmentSubcomponentFactoryProvider = new Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory>() {
        @Override
        public IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory get() {
          // Binds the fragment factory to both the root graph and this activity graph.
          return new IFM_CILPF3_IdeasListPageFragmentSubcomponentFactory(appComponent, addIdeaActivitySubcomponentImpl);
        }
      };
      this.ideaGroupsFragmentSubcomponentFactoryProvider = new Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory>() {
        @Override
        public IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory get() {
          return new IFM_CIGF3_IdeaGroupsFragmentSubcomponentFactory(appComponent, addIdeaActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(AddIdeaActivity addIdeaActivity) {
      injectAddIdeaActivity(addIdeaActivity);
    }

    /**
     * Order of members: the dispatching injector, the navigation controller, the view-model
     * factory, then the realm provider. The navigation controller is fetched from the root
     * provider at injection time and cast to NavigationController. Returns the same instance it
     * was given.
     */
    private AddIdeaActivity injectAddIdeaActivity(AddIdeaActivity instance) {
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, (NavigationController) appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Uses the root's final RealmProvider, so the activity and its fragments share one instance.
      AddIdeaActivity_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  /**
   * Per-activity graph for IdeaDetailsActivity. It declares its own fragment factory provider
   * fields, so fragments shown here are not tied to the AddIdeaActivity graph.
   */
  private static final class IdeaDetailsActivitySubcomponentImpl
      implements IdeasActivitiesModule_ContributeIdeaDetailsActivity.IdeaDetailsActivitySubcomponent {
    private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;

    private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory> ideasListPageFragmentSubcomponentFactoryProvider;

    private final IdeaDetailsActivitySubcomponentImpl ideaDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * The activity is passed straight to initialize, which runs before the instance can be used
     * for injection.
     */
    private IdeaDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        IdeaDetailsActivity ideaDetailsActivity) {
      this.appComponent = appComponent;
      initialize(ideaDetailsActivity);
    }
  }

  /**
   * Graph for an IdeasListPageFragment hosted in AddIdeaActivity. It holds the parent activity
   * graph, but the members it injects come from the root component.
   */
  private static final class IFM_CILPF3_IdeasListPageFragmentSubcomponentImpl
      implements IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent {
    private final IFM_CILPF3_IdeasListPageFragmentSubcomponentImpl iFM_CILPF3_IdeasListPageFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final AddIdeaActivitySubcomponentImpl addIdeaActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored. Injection happens later through inject.
     */
    private IFM_CILPF3_IdeasListPageFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        AddIdeaActivitySubcomponentImpl addIdeaActivitySubcomponentImpl,
        IdeasListPageFragment ideasListPageFragment) {
      this.appComponent = appComponent;
      this.addIdeaActivitySubcomponentImpl = addIdeaActivitySubcomponentImpl;
    }

    @Override
    public void inject(IdeasListPageFragment ideasListPageFragment) {
      injectIdeasListPageFragment(ideasListPageFragment);
    }

    /**
     * Sets only the view-model factory and the realm provider. No dispatching injector or
     * navigation controller is injected into this fragment.
     */
    private IdeasListPageFragment injectIdeasListPageFragment(IdeasListPageFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Same root RealmProvider instance the hosting activity receives.
      IdeasListPageFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  /**
   * Graph for an IdeaGroupsFragment hosted in AddIdeaActivity. It mirrors the list-page fragment
   * graph, holding the parent activity graph while drawing its injected members from the root.
   */
  private static final class IFM_CIGF3_IdeaGroupsFragmentSubcomponentImpl
      implements IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent {
    private final IFM_CIGF3_IdeaGroupsFragmentSubcomponentImpl iFM_CIGF3_IdeaGroupsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final AddIdeaActivitySubcomponentImpl addIdeaActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored. Injection happens later through inject.
     */
    private IFM_CIGF3_IdeaGroupsFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        AddIdeaActivitySubcomponentImpl addIdeaActivitySubcomponentImpl,
        IdeaGroupsFragment ideaGroupsFragment) {
      this.appComponent = appComponent;
      this.addIdeaActivitySubcomponentImpl = addIdeaActivitySubcomponentImpl;
    }

    @Override
    public void inject(IdeaGroupsFragment ideaGroupsFragment) {
      injectIdeaGroupsFragment(ideaGroupsFragment);
    }

    /**
     * Same two members as the list-page fragment, in the same order: the view-model factory first,
     * then the shared RealmProvider.
     */
    private IdeaGroupsFragment injectIdeaGroupsFragment(IdeaGroupsFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      IdeaGroupsFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }
}
