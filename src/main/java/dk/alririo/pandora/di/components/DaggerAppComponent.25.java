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
import dk.alririo.common.ui.ViewModelFragment_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributePandoraNewsDetailsActivity;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeArticleCategoryFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeLinkFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributePandoraNewsListFragment;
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
 * Raw and unchecked casts are needed where differently typed factory providers go into a single
 * Map<Class<?>, Provider<AndroidInjector.Factory<?>>>.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DaggerAppComponent implements AppComponent {
  // Provider fields are not final because they are assigned after construction. Nothing may read
  // them before that assignment.
  private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<ICategoryColorProvider> bindCategoryColorProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

  // Passed to the static nested subcomponents so they can reach component-level providers and
  // fields without being inner classes.
  private final DaggerAppComponent appComponent = this;

  // Final and set once, then shared by every subcomponent that injects a RealmProvider.
  private final RealmProvider realmProvider;

  // Subcomponent for ArticleCategoryFragment whose parent is
  // SyncAfterLoginActivitySubcomponentImpl. The fragment passed to the constructor is not stored.
  private static final class FM_CACF3_ArticleCategoryFragmentSubcomponentImpl implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent {
    private final FM_CACF3_ArticleCategoryFragmentSubcomponentImpl fM_CACF3_ArticleCategoryFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private FM_CACF3_ArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl,
        ArticleCategoryFragment articleCategoryFragment) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    @Override
    public void inject(ArticleCategoryFragment fragment) {
    }
  }

  // Subcomponent for PandoraNewsListFragment under SyncAfterLoginActivitySubcomponentImpl. Its
  // members come from the app component, not from the parent activity subcomponent.
  private static final class FM_CPNLF3_PandoraNewsListFragmentSubcomponentImpl implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent {
    private final FM_CPNLF3_PandoraNewsListFragmentSubcomponentImpl fM_CPNLF3_PandoraNewsListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private FM_CPNLF3_PandoraNewsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl,
        PandoraNewsListFragment pandoraNewsListFragment) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    /**
     * Delegates so that the members are set in a single place.
     */
    @Override
    public void inject(PandoraNewsListFragment fragment) {
      injectPandoraNewsListFragment(fragment);
    }

    /**
     * Returns the same instance it was given, with its members now set.
     */
    private PandoraNewsListFragment injectPandoraNewsListFragment(PandoraNewsListFragment instance) {
      // Base ViewModelFragment members are injected first, then the NewsListFragment members,
      // following the class hierarchy from superclass to subclass.
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Passes the component's own single RealmProvider, so every fragment injected here shares
      // the same instance.
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      // get() is called once per injection, so each fragment receives whatever the binding yields
      // at that time. bindCategoryColorProvider is not final and must be assigned before any
      // fragment is injected, or this call fails on null.
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  // Subcomponent for LinkFragment under SyncAfterLoginActivitySubcomponentImpl. The fragment
  // argument is not kept.
  private static final class FM_CLF3_LinkFragmentSubcomponentImpl implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent {
    private final FM_CLF3_LinkFragmentSubcomponentImpl fM_CLF3_LinkFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private FM_CLF3_LinkFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl,
        LinkFragment linkFragment) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    @Override
    public void inject(LinkFragment fragment) {
    }
  }

  // Activity-level subcomponent. It owns the six news-fragment factory providers, so fragments
  // inside PandoraNewsDetailsActivity are injected with this activity as their parent.
  private static final class PandoraNewsDetailsActivitySubcomponentImpl implements ActivitiesModule_ContributePandoraNewsDetailsActivity.PandoraNewsDetailsActivitySubcomponent {
    /**
     * Self-reference handed to the fragment factories created in initialize(). As a field
     * initializer, it is assigned before the constructor body runs.
     */
    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * Shadows the same-named field on the app component. Inside this class, unqualified names
     * refer to the activity-scoped providers.
     */
    private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

    /**
     * Assigns appComponent before initialize(), because the providers built there capture it.
     */
    private PandoraNewsDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        PandoraNewsDetailsActivity pandoraNewsDetailsActivity) {
      this.appComponent = appComponent;
      initialize(pandoraNewsDetailsActivity);
    }

    /**
     * Builds the class-to-factory map used by the dispatching injector for this activity.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Holds exactly 41 entries, matching the expected size given to newMapBuilder; change both
      // together when adding or removing a screen. Entries for EditDeleteBottomSheetFragment,
      // BaseArticleCategoryFragment, NewsListFragment and the three edit-article fragments use
      // this subcomponent's own providers, so those fragments get factories tied to this activity.
      // Every other class resolves through the app-level providers. The raw (Provider) casts
      // bridge the differing factory types to the map's value type.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, (Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, (Provider) editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, (Provider) baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, (Provider) editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, (Provider) editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, (Provider) editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, (Provider) appComponent.privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, (Provider) appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }

    /**
     * The injector that fragments hosted by this activity use to find their factories. Both maps
     * are built fresh on each call.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The empty second map means no string-keyed injector factories are registered. Lookup is by
      // class only, so a class absent from the first map cannot be injected through this injector.
      // The map is rebuilt on every call, so it reflects the provider fields as they are at that
      // moment.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Must run before any map is built, because the map reads these six provider fields. If they
     * are still unset, the map holds null providers for those fragments.
     */
    private void initialize(final PandoraNewsDetailsActivity pandoraNewsDetailsActivity) {
      // The anonymous providers read pandoraNewsDetailsActivitySubcomponentImpl when get() is
      // called, not when they are created. That field is set by its initializer before the
      // constructor body calls initialize().
      this.editDeleteBottomSheetFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory get() {
          // Each get() creates a new factory and keeps none. The factory receives this activity
          // subcomponent as its parent, so the fragment it injects can reach activity-level
          // bindings.
          return new NFM_CEDBSF2_EditDeleteBottomSheetFragmentSubcomponentFactory(appComponent, pandoraNewsDetailsActivitySubcomponentImpl);
        }
      };
      this.baseArticleCategoryFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory get() {
          return new NFM_CBACF2_BaseArticleCategoryFragmentSubcomponentFactory(appComponent, pandoraNewsDetailsActivitySubcomponentImpl);
        }
      };
      this.newsListFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory get() {
          return new NFM_CNL2F2_NewsListFragmentSubcomponentFactory(appComponent, pandoraNewsDetailsActivitySubcomponentImpl);
        }
      };
      this.editArticleFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory get() {
          return new NFM_CEAF2_EditArticleFragmentSubcomponentFactory(appComponent, pandoraNewsDetailsActivitySubcomponentImpl);
        }
      };
      this.editArticleWithContentFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory get() {
          return new NFM_CEAWCF2_EditArticleWithContentFragmentSubcomponentFactory(appComponent, pandoraNewsDetailsActivitySubcomponentImpl);
        }
      };
      this.editArticleWithContentStep2FragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory get() {
          return new NFM_CEAWCS2F2_EditArticleWithContentStep2FragmentSubcomponentFactory(appComponent, pandoraNewsDetailsActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Delegates member injection for the activity to a single helper method.
     */
    @Override
    public void inject(PandoraNewsDetailsActivity activity) {
      injectPandoraNewsDetailsActivity(activity);
    }
  }
}
