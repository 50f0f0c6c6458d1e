package dk.alririo.pandora.di.components;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import dk.alririo.biappstandard.ui.MainActivity_MembersInjector;
import dk.alririo.biappstandard.ui.main.StandardHomeActivity_MembersInjector;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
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
import dk.alririo.common.ui.ViewModelFragment_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributeHomeActivity;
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

public final class DaggerAppComponent implements AppComponent {
  /**
   * App-level fragment factory providers. HomeActivitySubcomponentImpl keeps its own fields with
   * the same names, and its map uses those, not these.
   */
  private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

  /**
   * Self-reference handed to the nested subcomponents and factories so they all share this one
   * component's bindings.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * One instance per component. Every injection below hands out this same object.
   */
  private final RealmProvider realmProvider;

  /**
   * Per-HomeActivity subcomponent. It owns the factories for the fragments that only this activity
   * hosts and borrows every other factory and the RealmProvider from the app component.
   */
  private static final class HomeActivitySubcomponentImpl implements ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent {
    /**
     * Self-reference passed to the fragment factories, so every fragment subcomponent they make
     * points back to this exact activity subcomponent.
     */
    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Builds the class-to-factory table that the activity's dispatching injector looks up when
      // an activity or fragment asks to be injected. The 41 passed to newMapBuilder is the exact
      // entry count: 5 activities and 36 fragments or activities in total, counting every put
      // below. Adding or removing a put should keep that number in step. Six fragment entries
      // (ArticleCategoryFragment through WorldChildrensDayTermsDialogFragment) use this
      // subcomponent's own providers, so those fragments get factories tied to this HomeActivity.
      // Every other entry reuses the app component's provider. The map reads the six provider
      // fields, so they must already be assigned by initialize when this runs. A new map is built
      // on every call.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, appComponent.newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, appComponent.editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, appComponent.ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, appComponent.ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, appComponent.privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is empty, so lookups go only by the class keys above and never by class
      // name.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Assigns the six fragment factory providers that the injector map reads. It has to run before
     * injectHomeActivity builds that map. Each get() returns a fresh factory that holds this
     * subcomponent, so fragments created from it are scoped under this activity's graph.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HomeActivity activity) {
      this.articleCategoryFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory get() {
          return new FM_CACF2_ArticleCategoryFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
        }
      };
      this.pandoraNewsListFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory get() {
          return new FM_CPNLF2_PandoraNewsListFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
        }
      };
      this.linkFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory get() {
          return new FM_CLF2_LinkFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
        }
      };
      this.trainingFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory get() {
          return new FM_CTF2_TrainingFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
        }
      };
      this.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory get() {
          return new FM_CWCDILPF2_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
        }
      };
      this.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory get() {
          return new FM_CWCDTDF2_WorldChildrensDayTermsDialogFragmentSubcomponentFactory(appComponent, homeActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    private HomeActivity injectHomeActivity(HomeActivity instance) {
      // The dispatching injector is what lets fragments hosted by this activity inject themselves
      // through the map above. RealmProvider is the same single instance held by the app component
      // for every injection.
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      StandardHomeActivity_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  /**
   * Factory for TrainingFragment subcomponents that are nested in one HomeActivity subcomponent.
   * It holds both parents so each created subcomponent can reach app-level and activity-level
   * bindings.
   */
  private static final class FM_CTF2_TrainingFragmentSubcomponentFactory implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private FM_CTF2_TrainingFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent create(TrainingFragment fragment) {
      // A null fragment throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new FM_CTF2_TrainingFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Factory for LinkFragment subcomponents nested in one HomeActivity subcomponent. It keeps both
   * parents for the subcomponents it creates.
   */
  private static final class FM_CLF2_LinkFragmentSubcomponentFactory implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private FM_CLF2_LinkFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent create(LinkFragment fragment) {
      // A null fragment throws NullPointerException here, before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new FM_CLF2_LinkFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Subcomponent for one WorldChildrensDayIdeasListPageFragment. The fragment passed to the
   * constructor is not kept, and only app-level objects are injected into it.
   */
  private static final class FM_CWCDILPF2_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent {
    private final FM_CWCDILPF2_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl fM_CWCDILPF2_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private FM_CWCDILPF2_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        WorldChildrensDayIdeasListPageFragment fragment) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public void inject(WorldChildrensDayIdeasListPageFragment fragment) {
      injectWorldChildrensDayIdeasListPageFragment(fragment);
    }

    private WorldChildrensDayIdeasListPageFragment injectWorldChildrensDayIdeasListPageFragment(
        WorldChildrensDayIdeasListPageFragment instance) {
      // Sets the view model factory and then the RealmProvider. Both come from the app component,
      // so every page fragment shares that RealmProvider instance.
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      IdeasListPageFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for WorldChildrensDayTermsDialogFragment. The fragment passed in is not kept.
   */
  private static final class FM_CWCDTDF2_WorldChildrensDayTermsDialogFragmentSubcomponentImpl implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent {
    private final FM_CWCDTDF2_WorldChildrensDayTermsDialogFragmentSubcomponentImpl fM_CWCDTDF2_WorldChildrensDayTermsDialogFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private FM_CWCDTDF2_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        WorldChildrensDayTermsDialogFragment fragment) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    /**
     * Sets nothing on the fragment. Having a map entry still lets the fragment's injection request
     * succeed.
     */
    @Override
    public void inject(WorldChildrensDayTermsDialogFragment fragment) {
    }
  }
}
