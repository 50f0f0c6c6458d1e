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
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributeWorldChildrensDayAddIdeaActivity;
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
import dk.alririo.pandora.ui.ideas.WorldChildrensDayAddIdeaActivity_MembersInjector;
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
 * Root component that owns the app-wide bindings; nested subcomponents keep a reference to it and
 * read its providers and realmProvider directly.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * A single instance is handed to every injection site shown here, so all of them share one
   * RealmProvider.
   */
  private final RealmProvider realmProvider;

  /**
   * Self-reference handed to nested subcomponents and factories so they can reach the root's
   * providers.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * These root-level fragment factories are not the ones used inside the add-idea activity; that
   * subcomponent keeps its own six providers bound to itself.
   */
  private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

  /**
   * Per-activity subcomponent for WorldChildrensDayAddIdeaActivity; fragments attached to that
   * activity are resolved through the injector map built here.
   */
  private static final class WorldChildrensDayAddIdeaActivitySubcomponentImpl implements ActivitiesModule_ContributeWorldChildrensDayAddIdeaActivity.WorldChildrensDayAddIdeaActivitySubcomponent {
    /**
     * Passed into each fragment factory so fragment subcomponents keep a link to this activity
     * subcomponent.
     */
    private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

    /**
     * Builds a new map on every call, so each injection gets its own map and injector. The
     * capacity hint 41 equals the number of put calls below; adding or removing an entry should
     * keep the two in step.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The six fragment entries use this subcomponent's fields, not appComponent's, so those
      // fragments hang off this activity; all other entries delegate to the root. The raw Provider
      // casts are needed because a Provider of a specific Factory is not generically a Provider of
      // AndroidInjector.Factory<?>.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, (Provider) articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, (Provider) pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, (Provider) linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, (Provider) trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, (Provider) worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, (Provider) worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, (Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, (Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) appComponent.newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, (Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, (Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, (Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, (Provider) appComponent.privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, (Provider) appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }

    /**
     * Creates the injector the activity uses to inject its own fragments; it only knows the
     * classes listed in the map above.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second, string-keyed map is passed empty, so class keys are the only lookup path.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Must run before the map is built, or the six fragment provider fields are still null. The
     * activity argument is not read.
     */
    private void initialize(final WorldChildrensDayAddIdeaActivity activity) {
      // Each get() returns a new factory; nothing is cached between calls.
      this.articleCategoryFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory get() {
          return new FM_CACF5_ArticleCategoryFragmentSubcomponentFactory(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl);
        }
      };
      this.pandoraNewsListFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory get() {
          return new FM_CPNLF5_PandoraNewsListFragmentSubcomponentFactory(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl);
        }
      };
      this.linkFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory get() {
          return new FM_CLF5_LinkFragmentSubcomponentFactory(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl);
        }
      };
      this.trainingFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory get() {
          return new FM_CTF5_TrainingFragmentSubcomponentFactory(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl);
        }
      };
      this.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory get() {
          return new FM_CWCDILPF5_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl);
        }
      };
      this.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory get() {
          return new FM_CWCDTDF5_WorldChildrensDayTermsDialogFragmentSubcomponentFactory(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Entry point from the activity; the result of the private helper is discarded.
     */
    @Override
    public void inject(WorldChildrensDayAddIdeaActivity activity) {
      injectWorldChildrensDayAddIdeaActivity(activity);
    }

    /**
     * Field injection order: dispatching injector, navigation controller, view model factory, then
     * the activity's own realm provider.
     */
    private WorldChildrensDayAddIdeaActivity injectWorldChildrensDayAddIdeaActivity(
        WorldChildrensDayAddIdeaActivity instance) {
      // Builds a fresh map and DispatchingAndroidInjector for this activity, so the fragment
      // providers set in initialize must already be assigned.
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The root provider is read through a raw type, hence the cast to NavigationController.
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, (NavigationController) appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Same RealmProvider instance the root holds, not a per-activity one.
      WorldChildrensDayAddIdeaActivity_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for the ideas list page fragment when it is attached under the add-idea activity;
   * it keeps both the root and the parent activity subcomponent.
   */
  private static final class FM_CWCDILPF5_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

    private final FM_CWCDILPF5_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl fM_CWCDILPF5_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is only the key this subcomponent was created for; it is not stored.
     */
    private FM_CWCDILPF5_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl,
        WorldChildrensDayIdeasListPageFragment fragment) {
      this.appComponent = appComponent;
      this.worldChildrensDayAddIdeaActivitySubcomponentImpl = worldChildrensDayAddIdeaActivitySubcomponentImpl;

    }

    /**
     * Entry point from the fragment's injector; the helper's return value is unused.
     */
    @Override
    public void inject(WorldChildrensDayIdeasListPageFragment fragment) {
      injectWorldChildrensDayIdeasListPageFragment(fragment);
    }

    /**
     * Only the view model factory and realm provider are set; no dispatching injector is given to
     * this fragment.
     */
    private WorldChildrensDayIdeasListPageFragment injectWorldChildrensDayIdeasListPageFragment(
        WorldChildrensDayIdeasListPageFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // The fragment goes through IdeasListPageFragment's members injector, so it must stay
      // assignable to that type for this call to compile.
      IdeasListPageFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for the terms dialog fragment under the add-idea activity; it keeps references to
   * the root and the parent activity subcomponent.
   */
  private static final class FM_CWCDTDF5_WorldChildrensDayTermsDialogFragmentSubcomponentImpl implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

    private final FM_CWCDTDF5_WorldChildrensDayTermsDialogFragmentSubcomponentImpl fM_CWCDTDF5_WorldChildrensDayTermsDialogFragmentSubcomponentImpl = this;

    /**
     * As with the list page subcomponent, the fragment argument is not kept.
     */
    private FM_CWCDTDF5_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl,
        WorldChildrensDayTermsDialogFragment fragment) {
      this.appComponent = appComponent;
      this.worldChildrensDayAddIdeaActivitySubcomponentImpl = worldChildrensDayAddIdeaActivitySubcomponentImpl;

    }

    /**
     * Sets no fields, so the dialog fragment leaves this call unchanged.
     */
    @Override
    public void inject(WorldChildrensDayTermsDialogFragment fragment) {
    }
  }
}
