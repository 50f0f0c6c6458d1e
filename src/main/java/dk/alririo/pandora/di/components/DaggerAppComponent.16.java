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
import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.binewsstandard.di.NewsActivitiesModule_ContributeEditArticleActivity;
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

public final class DaggerAppComponent implements AppComponent {
  private Provider<ICategoryColorProvider> bindCategoryColorProvider;

  private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

  /**
   * Held as a plain instance rather than a Provider, so every NewsListFragment is given this same
   * object (see injectNewsListFragment).
   */
  private final RealmProvider realmProvider;

  private Provider<NewsRepository> newsRepositoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

  /**
   * Lets this class and the nested static subcomponents refer to the root component through the
   * same field name.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Subcomponent for one NewsListFragment. It is static and reaches the root's bindings only
   * through the appComponent reference passed in.
   */
  private static final class NFM_CNL2F6_NewsListFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent {
    private final NFM_CNL2F6_NewsListFragmentSubcomponentImpl nFM_CNL2F6_NewsListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl;

    private NFM_CNL2F6_NewsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl,
        NewsListFragment fragment) {
      // The fragment argument is not stored, because inject receives the fragment again.
      this.appComponent = appComponent;
      this.editArticleWithContentActivitySubcomponentImpl = editArticleWithContentActivitySubcomponentImpl;
    }

    /**
     * The ViewModelFragment base-class member is set before the two NewsListFragment members. Any
     * code that reads the view model factory during injection relies on it already being there.
     */
    private NewsListFragment injectNewsListFragment(NewsListFragment fragment) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactory());
      NewsListFragment_MembersInjector.injectRealmProvider(fragment, appComponent.realmProvider);
      // get() is called on each injection. Whether each fragment gets a new color provider or a
      // shared one depends on how that binding is scoped.
      NewsListFragment_MembersInjector.injectCategoryColorProvider(fragment, appComponent.bindCategoryColorProvider.get());
      return fragment;
    }

    @Override
    public void inject(NewsListFragment fragment) {
      injectNewsListFragment(fragment);
    }
  }

  /**
   * Subcomponent for BaseArticleCategoryFragment. Its inject writes no members into the fragment.
   */
  private static final class NFM_CBACF6_BaseArticleCategoryFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent {
    private final NFM_CBACF6_BaseArticleCategoryFragmentSubcomponentImpl nFM_CBACF6_BaseArticleCategoryFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl;

    private NFM_CBACF6_BaseArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl,
        BaseArticleCategoryFragment fragment) {
      this.appComponent = appComponent;
      this.editArticleWithContentActivitySubcomponentImpl = editArticleWithContentActivitySubcomponentImpl;
    }

    @Override
    public void inject(BaseArticleCategoryFragment fragment) {
    }
  }

  /**
   * Subcomponent for EditDeleteBottomSheetFragment. Only the news repository is injected into it.
   */
  private static final class NFM_CEDBSF6_EditDeleteBottomSheetFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent {
    private final NFM_CEDBSF6_EditDeleteBottomSheetFragmentSubcomponentImpl nFM_CEDBSF6_EditDeleteBottomSheetFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl;

    private NFM_CEDBSF6_EditDeleteBottomSheetFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl,
        EditDeleteBottomSheetFragment fragment) {
      this.appComponent = appComponent;
      this.editArticleWithContentActivitySubcomponentImpl = editArticleWithContentActivitySubcomponentImpl;
    }

    private EditDeleteBottomSheetFragment injectEditDeleteBottomSheetFragment(
        EditDeleteBottomSheetFragment fragment) {
      // The repository is fetched from the root component's provider each time a sheet is
      // injected.
      EditDeleteBottomSheetFragment_MembersInjector.injectRepository(fragment, appComponent.newsRepositoryProvider.get());
      return fragment;
    }

    @Override
    public void inject(EditDeleteBottomSheetFragment fragment) {
      injectEditDeleteBottomSheetFragment(fragment);
    }
  }

  /**
   * Subcomponent for one EditArticleActivity. It keeps its own providers for the six news fragment
   * factories, so those fragments resolve through this activity's graph.
   */
  private static final class EditArticleActivitySubcomponentImpl implements NewsActivitiesModule_ContributeEditArticleActivity.EditArticleActivitySubcomponent {
    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl = this;

    private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Each key is a concrete class, matched against the runtime class of the object being
      // injected; a class not listed here cannot be injected through this map. The 41 passed to
      // newMapBuilder matches the 41 entries below, so adding a binding means adding a put here
      // and raising the count. Six fragment entries use this subcomponent's own providers and the
      // other 35 come from the root component. The raw (Provider) casts are needed because each
      // field is typed to one specific Factory subtype, and generic Provider types do not convert
      // to Provider<AndroidInjector.Factory<?>>.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, (Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, (Provider) editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, (Provider) baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, (Provider) editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, (Provider) editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, (Provider) editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, (Provider) appComponent.privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, (Provider) appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The dispatcher and its map are built anew on every call and are not cached. The second
      // argument is empty, so lookups use only the class-keyed map.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Declared after the helper methods, but the constructor assigns it before initialize runs.
     * The anonymous providers read it only when get() is called.
     */
    private final DaggerAppComponent appComponent;

    private EditArticleActivitySubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleActivity activity) {
      this.appComponent = appComponent;

      // The fragment factory providers must be in place before the dispatcher map is built, or
      // those map entries would be null.
      initialize(activity);
    }

    private void initialize(final EditArticleActivity activity) {
      // Every get() returns a new factory object. Each factory receives
      // editArticleActivitySubcomponentImpl, so fragments created under this activity get
      // subcomponents tied to this activity's graph rather than to the root's.
      this.editDeleteBottomSheetFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory get() {
          return new NFM_CEDBSF5_EditDeleteBottomSheetFragmentSubcomponentFactory(appComponent, editArticleActivitySubcomponentImpl);
        }
      };
      this.baseArticleCategoryFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory get() {
          return new NFM_CBACF5_BaseArticleCategoryFragmentSubcomponentFactory(appComponent, editArticleActivitySubcomponentImpl);
        }
      };
      this.newsListFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory get() {
          return new NFM_CNL2F5_NewsListFragmentSubcomponentFactory(appComponent, editArticleActivitySubcomponentImpl);
        }
      };
      this.editArticleFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory get() {
          return new NFM_CEAF5_EditArticleFragmentSubcomponentFactory(appComponent, editArticleActivitySubcomponentImpl);
        }
      };
      this.editArticleWithContentFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory get() {
          return new NFM_CEAWCF5_EditArticleWithContentFragmentSubcomponentFactory(appComponent, editArticleActivitySubcomponentImpl);
        }
      };
      this.editArticleWithContentStep2FragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory get() {
          return new NFM_CEAWCS2F5_EditArticleWithContentStep2FragmentSubcomponentFactory(appComponent, editArticleActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Delegates to the members-injection helper for the activity.
     */
    @Override
    public void inject(EditArticleActivity activity) {
      injectEditArticleActivity(activity);
    }
  }
}
