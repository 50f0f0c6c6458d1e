package dk.alririo.pandora.di.components;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity_MembersInjector;
import dk.alririo.bichat.ui.details.ConversationDetailsActivity;
import dk.alririo.bichat.ui.list.ConversationsDialogFragment;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity;
import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment;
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
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributeSyncAfterLoginActivity;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeArticleCategoryFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeLinkFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributePandoraNewsListFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeTrainingFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment;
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
 * Root object graph. The nested classes are static, so each gets this component passed in
 * explicitly rather than reaching it as an outer instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference, so this component is passed along the same way the nested classes pass theirs.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * One instance for the component's lifetime. The activity and the ideas list fragment below both
   * receive this same object, not a copy per screen.
   */
  private final RealmProvider realmProvider;

  /**
   * The sync activity subcomponent declares fields with these same names. Inside that class its
   * own fields shadow these, so edits here do not change what its fragments receive.
   */
  private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory>
      articleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory>
      pandoraNewsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory>
      linkFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory>
      trainingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory>
      worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory>
      worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

  /**
   * Object graph scoped to one SyncAfterLoginActivity. Fragments hosted by that activity are
   * injected through the six factory providers held here, not through the root ones of the same
   * name.
   */
  private static final class SyncAfterLoginActivitySubcomponentImpl
      implements ActivitiesModule_ContributeSyncAfterLoginActivity.SyncAfterLoginActivitySubcomponent {
    /**
     * Root graph that supplies every binding this subcomponent does not own, such as the realm
     * provider and the view model factory.
     */
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl =
        this;

    private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory>
        articleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory>
        pandoraNewsListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory>
        linkFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory>
        trainingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory>
        worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory>
        worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

    /**
     * initialize must finish in the constructor, before inject can be called. The injector map
     * reads the six provider fields, and any field still null at that point would go into the map
     * as a null provider.
     */
    private SyncAfterLoginActivitySubcomponentImpl(
        DaggerAppComponent appComponent, SyncAfterLoginActivity syncAfterLoginActivity) {
      this.appComponent = appComponent;

      initialize(syncAfterLoginActivity);
    }

    /**
     * The 41 at the top is the expected entry count: 6 entries use this subcomponent's own
     * providers and 35 come from the root. Adding or removing an entry should keep that figure in
     * step. Keys are matched against the exact runtime class of the object being injected, so a
     * subclass needs its own entry. WorldChildrensDayIdeasListPageFragment and
     * IdeasListPageFragment, for example, are separate keys.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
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
              (Provider)
                  appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider)
          .put(
              WorldChildrensDayAddIdeaActivity.class,
              (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider)
          .put(
              ArticleCategoryFragment.class,
              (Provider) articleCategoryFragmentSubcomponentFactoryProvider)
          .put(
              PandoraNewsListFragment.class,
              (Provider) pandoraNewsListFragmentSubcomponentFactoryProvider)
          .put(LinkFragment.class, (Provider) linkFragmentSubcomponentFactoryProvider)
          .put(TrainingFragment.class, (Provider) trainingFragmentSubcomponentFactoryProvider)
          .put(
              WorldChildrensDayIdeasListPageFragment.class,
              (Provider) worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider)
          .put(
              WorldChildrensDayTermsDialogFragment.class,
              (Provider) worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider)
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
              (Provider)
                  appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider)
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
          .put(
              IdeasListPageFragment.class,
              (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider)
          .put(
              IdeaGroupsFragment.class,
              (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider)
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
     * A new map and injector are built on every call. The second map is empty, so no factory is
     * registered under a string class-name key.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Each get() creates a new factory rather than returning a cached one. Every factory captures
     * this subcomponent, so fragment subcomponents hang off the current activity's graph.
     */
    private void initialize(final SyncAfterLoginActivity syncAfterLoginActivity) {
      this.articleCategoryFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory
                get() {
              return new FM_CACF3_ArticleCategoryFragmentSubcomponentFactory(
                  appComponent, syncAfterLoginActivitySubcomponentImpl);
            }
          };
      this.pandoraNewsListFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory
            get() {
              return new FM_CPNLF3_PandoraNewsListFragmentSubcomponentFactory(
                  appComponent, syncAfterLoginActivitySubcomponentImpl);
            }
          };
      this.linkFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory get() {
              return new FM_CLF3_LinkFragmentSubcomponentFactory(
                  appComponent, syncAfterLoginActivitySubcomponentImpl);
            }
          };
      this.trainingFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory
                get() {
              return new FM_CTF3_TrainingFragmentSubcomponentFactory(
                  appComponent, syncAfterLoginActivitySubcomponentImpl);
            }
          };
      this.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory
                get() {
              return new FM_CWCDILPF3_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory(
                  appComponent, syncAfterLoginActivitySubcomponentImpl);
            }
          };
      this.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider =
          new Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory>() {
            @Override
            public FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory
                get() {
              return new FM_CWCDTDF3_WorldChildrensDayTermsDialogFragmentSubcomponentFactory(
                  appComponent, syncAfterLoginActivitySubcomponentImpl);
            }
          };
    }

    /**
     * Entry point called with the activity instance; all member assignment happens in the helper
     * below.
     */
    @Override
    public void inject(SyncAfterLoginActivity syncAfterLoginActivity) {
      injectSyncAfterLoginActivity(syncAfterLoginActivity);
    }

    /**
     * Sets the four injected members and returns the same instance. The dispatching injector is
     * built here from the map above, so fragments attached later resolve against this
     * subcomponent.
     */
    private SyncAfterLoginActivity injectSyncAfterLoginActivity(
        SyncAfterLoginActivity instance) {
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      // The navigation controller binding is fetched through the root provider and cast to the
      // member's declared type. Its lifetime is decided by that provider.
      ViewModelBaseActivity_MembersInjector.injectNavigationController(
          instance, (NavigationController) appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(
          instance, appComponent.viewModelFactory());
      // Hands over the component-wide realm provider, the same object the ideas list fragment
      // below receives.
      SyncAfterLoginActivity_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for a TrainingFragment hosted by the sync activity. It keeps references to both
   * parent graphs.
   */
  private static final class FM_CTF3_TrainingFragmentSubcomponentImpl
      implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private final FM_CTF3_TrainingFragmentSubcomponentImpl
        fM_CTF3_TrainingFragmentSubcomponentImpl = this;

    private FM_CTF3_TrainingFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl,
        TrainingFragment trainingFragment) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    /**
     * No member injection happens here, so the fragment's fields stay as the fragment itself
     * initialises them.
     */
    @Override
    public void inject(TrainingFragment trainingFragment) {
    }
  }

  /**
   * Subcomponent for a WorldChildrensDayIdeasListPageFragment hosted by the sync activity.
   */
  private static final class FM_CWCDILPF3_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl
      implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private final FM_CWCDILPF3_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl
        fM_CWCDILPF3_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl = this;

    private FM_CWCDILPF3_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl,
        WorldChildrensDayIdeasListPageFragment worldChildrensDayIdeasListPageFragment) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    @Override
    public void inject(WorldChildrensDayIdeasListPageFragment worldChildrensDayIdeasListPageFragment) {
      injectWorldChildrensDayIdeasListPageFragment(worldChildrensDayIdeasListPageFragment);
    }

    /**
     * Only two members are set: the view model factory and the realm provider. Both come from the
     * root graph, so this fragment shares the root's realm provider with its host activity. No
     * dispatching injector is given to the fragment.
     */
    private WorldChildrensDayIdeasListPageFragment injectWorldChildrensDayIdeasListPageFragment(
        WorldChildrensDayIdeasListPageFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(
          instance, appComponent.viewModelFactory());
      // The IdeasListPageFragment injector accepts this instance, so the realm provider member is
      // the one declared on that type.
      IdeasListPageFragment_MembersInjector.injectRealmProvider(
          instance, appComponent.realmProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for a WorldChildrensDayTermsDialogFragment hosted by the sync activity.
   */
  private static final class FM_CWCDTDF3_WorldChildrensDayTermsDialogFragmentSubcomponentImpl
      implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private final FM_CWCDTDF3_WorldChildrensDayTermsDialogFragmentSubcomponentImpl
        fM_CWCDTDF3_WorldChildrensDayTermsDialogFragmentSubcomponentImpl = this;

    private FM_CWCDTDF3_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl,
        WorldChildrensDayTermsDialogFragment worldChildrensDayTermsDialogFragment) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    /**
     * No member injection happens here. The dialog's fields are left to the fragment itself.
     */
    @Override
    public void inject(
        WorldChildrensDayTermsDialogFragment worldChildrensDayTermsDialogFragment) {
    }
  }
}
