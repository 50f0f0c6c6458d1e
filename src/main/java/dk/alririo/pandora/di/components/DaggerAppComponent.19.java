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
import dk.alririo.binewsstandard.di.NewsActivitiesModule_ContributeNewsDetailsActivity;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeBaseArticleCategoryFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleWithContentFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeNewsList2Fragment;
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
 * Root component. The nested component classes are static, so each one receives this instance
 * explicitly and reaches app-level providers and bindings through its appComponent field.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;
  private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;
  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;
  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;
  private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;
  private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;
  /**
   * Self-reference used where nested components need the root component passed to them.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Component created for one NewsDetailsActivity instance. It holds six fragment factory
   * providers scoped to this activity and otherwise delegates every binding to the app component
   * it was given.
   */
  private static final class NewsDetailsActivitySubcomponentImpl
      implements NewsActivitiesModule_ContributeNewsDetailsActivity.NewsDetailsActivitySubcomponent {
    private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;
    private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;
    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;
    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;
    private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;
    private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;
    /**
     * Self-reference handed to each fragment factory below, so fragment components built from this
     * activity keep a link to this activity's component rather than only to the app component.
     */
    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl = this;
    private final DaggerAppComponent appComponent;

    /**
     * The app component is stored before initialize runs. The providers created there read it
     * through this instance each time get() is called, not at creation.
     */
    private NewsDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent, NewsDetailsActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);
    }

    // Activity-level injectors plus the news fragment injectors scoped to this activity.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Builds a fresh map on every call with a size hint of 41, which equals the number of put
      // calls below. Update the hint when adding or removing an entry. Six entries (the news edit
      // and list fragments) use this activity's own providers; every other entry reuses the app
      // component's providers. A fragment injected from this activity therefore gets a factory
      // tied to this activity, while all other classes resolve exactly as they would elsewhere.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41)
          .put(HomeActivity.class, appComponent.homeActivitySubcomponentFactoryProvider)
          .put(PandoraNewsDetailsActivity.class,
              appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider)
          .put(SyncAfterLoginActivity.class, appComponent.syncAfterLoginActivitySubcomponentFactoryProvider)
          .put(WorldChildrensDayIdeaDetailsActivity.class,
              appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider)
          .put(WorldChildrensDayAddIdeaActivity.class,
              appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider)
          .put(ArticleCategoryFragment.class, appComponent.articleCategoryFragmentSubcomponentFactoryProvider)
          .put(PandoraNewsListFragment.class, appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider)
          .put(LinkFragment.class, appComponent.linkFragmentSubcomponentFactoryProvider)
          .put(TrainingFragment.class, appComponent.trainingFragmentSubcomponentFactoryProvider)
          .put(WorldChildrensDayIdeasListPageFragment.class,
              appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider)
          .put(WorldChildrensDayTermsDialogFragment.class,
              appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider)
          .put(EditDeleteBottomSheetFragment.class, editDeleteBottomSheetFragmentSubcomponentFactoryProvider)
          .put(BaseArticleCategoryFragment.class, baseArticleCategoryFragmentSubcomponentFactoryProvider)
          .put(NewsListFragment.class, newsListFragmentSubcomponentFactoryProvider)
          .put(EditArticleFragment.class, editArticleFragmentSubcomponentFactoryProvider)
          .put(EditArticleWithContentFragment.class,
              editArticleWithContentFragmentSubcomponentFactoryProvider)
          .put(EditArticleWithContentStep2Fragment.class,
              editArticleWithContentStep2FragmentSubcomponentFactoryProvider)
          .put(NewsDetailsActivity.class, appComponent.newsDetailsActivitySubcomponentFactoryProvider)
          .put(NewsDetailsWithContentActivity.class,
              appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider)
          .put(EditArticleActivity.class, appComponent.editArticleActivitySubcomponentFactoryProvider)
          .put(EditArticleWithContentActivity.class,
              appComponent.editArticleWithContentActivitySubcomponentFactoryProvider)
          .put(WhoReactedListActivity.class, appComponent.whoReactedListActivitySubcomponentFactoryProvider)
          .put(IdeaDetailsActivity.class, appComponent.ideaDetailsActivitySubcomponentFactoryProvider)
          .put(AddIdeaActivity.class, appComponent.addIdeaActivitySubcomponentFactoryProvider)
          .put(AddIdeaCommentActivity.class, appComponent.addIdeaCommentActivitySubcomponentFactoryProvider)
          .put(CampaignIdeaDetailsActivity.class,
              appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider)
          .put(IdeasListPageFragment.class, appComponent.ideasListPageFragmentSubcomponentFactoryProvider)
          .put(IdeaGroupsFragment.class, appComponent.ideaGroupsFragmentSubcomponentFactoryProvider)
          .put(ConversationDetailsActivity.class,
              appComponent.conversationDetailsActivitySubcomponentFactoryProvider)
          .put(ConversationsDialogFragment.class,
              appComponent.conversationsDialogFragmentSubcomponentFactoryProvider)
          .put(YammerNewsDetailsActivity.class,
              appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider)
          .put(AddYammerArticleActivity.class,
              appComponent.addYammerArticleActivitySubcomponentFactoryProvider)
          .put(AddYammerArticleSetGroupActivity.class,
              appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider)
          .put(YammerWhoReactedActivity.class,
              appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider)
          .put(PrivateGroupsNewsDetailsActivity.class,
              appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider)
          .put(MyYammerGroupsActivity.class, appComponent.myYammerGroupsActivitySubcomponentFactoryProvider)
          .put(SearchYammerGroupsActivity.class,
              appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider)
          .put(PrivateGroupsListFragment.class,
              appComponent.privateGroupsListFragmentSubcomponentFactoryProvider)
          .put(YammerArticleCategoryFragment.class,
              appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider)
          .put(SharepointNewsDetailsActivity.class,
              appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider)
          .put(SharepointWhoReactedActivity.class,
              appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }

    /**
     * Returns a new injector on each call. Callers that keep it hold a snapshot of the map built
     * at that moment.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second argument is the string-keyed injector map, passed empty, so lookups can only
      // match a class in the map above. Per dagger.android, injecting an instance whose class has
      // no entry fails with IllegalArgumentException rather than being skipped.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

    /**
     * Must run from the constructor before any inject call. The map above reads these six fields,
     * and building it before they are assigned would store null providers. The activity argument
     * is not read here. Each get() returns a new factory instance; nothing is cached between
     * calls.
     */
    private void initialize(NewsDetailsActivity activity) {
      editDeleteBottomSheetFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory get() {
          return new NFM_CEDBSF3_EditDeleteBottomSheetFragmentSubcomponentFactory(NewsDetailsActivitySubcomponentImpl.this.appComponent,
              NewsDetailsActivitySubcomponentImpl.this.newsDetailsActivitySubcomponentImpl);
        }
      };
      baseArticleCategoryFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory get() {
          return new NFM_CBACF3_BaseArticleCategoryFragmentSubcomponentFactory(NewsDetailsActivitySubcomponentImpl.this.appComponent,
              NewsDetailsActivitySubcomponentImpl.this.newsDetailsActivitySubcomponentImpl);
        }
      };
      newsListFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory get() {
          return new NFM_CNL2F3_NewsListFragmentSubcomponentFactory(NewsDetailsActivitySubcomponentImpl.this.appComponent,
              NewsDetailsActivitySubcomponentImpl.this.newsDetailsActivitySubcomponentImpl);
        }
      };
      editArticleFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory get() {
          return new NFM_CEAF3_EditArticleFragmentSubcomponentFactory(NewsDetailsActivitySubcomponentImpl.this.appComponent,
              NewsDetailsActivitySubcomponentImpl.this.newsDetailsActivitySubcomponentImpl);
        }
      };
      editArticleWithContentFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory get() {
          return new NFM_CEAWCF3_EditArticleWithContentFragmentSubcomponentFactory(NewsDetailsActivitySubcomponentImpl.this.appComponent,
              NewsDetailsActivitySubcomponentImpl.this.newsDetailsActivitySubcomponentImpl);
        }
      };
      editArticleWithContentStep2FragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory get() {
          return new NFM_CEAWCS2F3_EditArticleWithContentStep2FragmentSubcomponentFactory(NewsDetailsActivitySubcomponentImpl.this.appComponent,
              NewsDetailsActivitySubcomponentImpl.this.newsDetailsActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(NewsDetailsActivity activity) {
      injectNewsDetailsActivity(activity);
    }

    /**
     * Runs once per inject call and builds a new dispatching injector each time, because
     * dispatchingAndroidInjectorOfObject rebuilds its map on every call. The navigation controller
     * and category color provider are resolved here with get() and cast. If a binding's instance
     * is not of the cast type, injection throws ClassCastException at this point. realmProvider is
     * passed as is, not resolved with get(), unlike the two values above.
     */
    private NewsDetailsActivity injectNewsDetailsActivity(NewsDetailsActivity activity) {
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(activity,
          dispatchingAndroidInjectorOfObject());
      ViewModelBaseActivity_MembersInjector.injectNavigationController(activity,
          (NavigationController) appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(activity, appComponent.viewModelFactory());
      AbstractNewsDetailsActivity_MembersInjector.injectCategoryColorProvider(activity,
          (ICategoryColorProvider) appComponent.bindCategoryColorProvider.get());
      // The Realm provider comes straight from the app component, so every activity injected here
      // shares that same provider object.
      AbstractNewsDetailsActivity_MembersInjector.injectRealmProvider(activity, appComponent.realmProvider);
      return activity;
    }
  }

  /**
   * Component for one EditArticleWithContentStep2Fragment hosted under a NewsDetailsActivity
   * component. The fragment passed to the constructor is not kept, and injection sets only the
   * view model factory.
   */
  private static final class NFM_CEAWCS2F3_EditArticleWithContentStep2FragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent {
    private final NFM_CEAWCS2F3_EditArticleWithContentStep2FragmentSubcomponentImpl nFM_CEAWCS2F3_EditArticleWithContentStep2FragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;
    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;

    /**
     * Both parent references are required, and the activity component must belong to the same app
     * component.
     */
    private NFM_CEAWCS2F3_EditArticleWithContentStep2FragmentSubcomponentImpl(DaggerAppComponent appComponent,
        NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl,
        EditArticleWithContentStep2Fragment fragment) {
      this.appComponent = appComponent;
      this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleWithContentStep2Fragment fragment) {
      injectEditArticleWithContentStep2Fragment(fragment);
    }

    /**
     * Only the view model factory comes from the app component. This fragment gets nothing from
     * the activity component it holds.
     */
    private EditArticleWithContentStep2Fragment injectEditArticleWithContentStep2Fragment(EditArticleWithContentStep2Fragment fragment) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactory());
      return fragment;
    }
  }

  /**
   * Component for one EditArticleWithContentFragment under a NewsDetailsActivity component. It
   * follows the same rules as the step 2 fragment component above: the fragment argument is not
   * stored, and only the view model factory is injected.
   */
  private static final class NFM_CEAWCF3_EditArticleWithContentFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent {
    private final NFM_CEAWCF3_EditArticleWithContentFragmentSubcomponentImpl nFM_CEAWCF3_EditArticleWithContentFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;
    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;

    private NFM_CEAWCF3_EditArticleWithContentFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl,
        EditArticleWithContentFragment fragment) {
      this.appComponent = appComponent;
      this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleWithContentFragment fragment) {
      injectEditArticleWithContentFragment(fragment);
    }

    /**
     * The view model factory is taken from the app component on each injection. No activity-scoped
     * binding is used.
     */
    private EditArticleWithContentFragment injectEditArticleWithContentFragment(EditArticleWithContentFragment fragment) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactory());
      return fragment;
    }
  }

  /**
   * Component for one EditArticleFragment under a NewsDetailsActivity component. Its construction
   * and injection match the other two fragment components in this file.
   */
  private static final class NFM_CEAF3_EditArticleFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent {
    private final NFM_CEAF3_EditArticleFragmentSubcomponentImpl nFM_CEAF3_EditArticleFragmentSubcomponentImpl = this;
    private final DaggerAppComponent appComponent;
    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;

    private NFM_CEAF3_EditArticleFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl, EditArticleFragment fragment) {
      this.appComponent = appComponent;
      this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleFragment fragment) {
      injectEditArticleFragment(fragment);
    }

    /**
     * Injects only the view model factory. Any other field this fragment expects must be set
     * elsewhere, since this method sets nothing else.
     */
    private EditArticleFragment injectEditArticleFragment(EditArticleFragment fragment) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactory());
      return fragment;
    }
  }
}
