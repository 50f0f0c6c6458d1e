package dk.alririo.pandora.di.components;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.bichat.ui.details.ConversationDetailsActivity;
import dk.alririo.bichat.ui.list.ConversationsDialogFragment;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeIdeaDetailsActivity;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeaGroupsFragment;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeasListPageFragment;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity;
import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity_MembersInjector;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment_MembersInjector;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment_MembersInjector;
import dk.alririo.binewsstandard.di.NewsActivitiesModule_ContributeEditArticleWithContentActivity;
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
import dk.alririo.bireactionstandardutils.di.ReactionUtilsActivitiesModule_ContributeWhoReactedListActivity;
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
 * Root component. It owns the app-wide subcomponent factory providers and the shared RealmProvider
 * that the nested subcomponents reach through their appComponent reference.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory> ideasListPageFragmentSubcomponentFactoryProvider;

  private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<NavigationController> bindNavigationControllerProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

  /**
   * A self-reference, so code in this class and in the nested classes refers to the root the same
   * way through appComponent.
   */
  private final DaggerAppComponent appComponent = this;

  private final RealmProvider realmProvider;

  /**
   * Subcomponent for one IdeaDetailsActivity. It replaces the app-level factories for the ideas
   * list page and idea groups fragments with its own, so fragments shown in this activity are
   * created as its children.
   */
  private static final class IdeaDetailsActivitySubcomponentImpl implements IdeasActivitiesModule_ContributeIdeaDetailsActivity.IdeaDetailsActivitySubcomponent {
    private final IdeaDetailsActivitySubcomponentImpl ideaDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * These shadow the same-named app-level fields. The map in this class must read these, not
     * appComponent's, for the two ideas fragments.
     */
    private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory> ideasListPageFragmentSubcomponentFactoryProvider;

    private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Keys are the concrete classes that can be injected while this activity is the host; the
      // size hint of 41 matches the 41 put calls below, so add or remove a hint count along with
      // any entry. Two entries, IdeasListPageFragment and IdeaGroupsFragment, take this
      // subcomponent's own providers instead of the app component's, so those fragments get
      // factories tied to this activity. Every other entry points to the shared app-level
      // provider.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, appComponent.articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, appComponent.linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, appComponent.trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, appComponent.newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, appComponent.editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, appComponent.privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A new map and injector are built on every call, so each injected activity gets its own
      // dispatcher. The second, empty map means no factories are looked up by class-name string.
      // Only the class keys above can be dispatched to.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Fills the two fragment factory providers that the map reads. It has to run before inject, or
     * those two map entries would be null. Each get() returns a new factory that holds this
     * activity subcomponent as its parent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final IdeaDetailsActivity ideaDetailsActivity) {
      this.ideasListPageFragmentSubcomponentFactoryProvider = new Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory>() {
        @Override
        public IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory get() {
          // Passing ideaDetailsActivitySubcomponentImpl lets the fragment subcomponent keep a link
          // to this activity-level parent.
          return new IFM_CILPF2_IdeasListPageFragmentSubcomponentFactory(appComponent, ideaDetailsActivitySubcomponentImpl);
        }};
      this.ideaGroupsFragmentSubcomponentFactoryProvider = new Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory>() {
        @Override
        public IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory get() {
          return new IFM_CIGF2_IdeaGroupsFragmentSubcomponentFactory(appComponent, ideaDetailsActivitySubcomponentImpl);
        }};
    }

    @Override
    public void inject(IdeaDetailsActivity ideaDetailsActivity) {
      injectIdeaDetailsActivity(ideaDetailsActivity);
    }

    /**
     * Base-class members (ViewModelBaseActivity) are set first and the subclass's RealmProvider
     * last, matching Dagger's supertype-first member order. The returned instance is the same
     * object that was passed in.
     */
    private IdeaDetailsActivity injectIdeaDetailsActivity(IdeaDetailsActivity instance) {
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // get() is called on every injection. Whether each activity receives the same
      // NavigationController depends on how that provider is bound, not on this call.
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // The app component holds a single RealmProvider, and every activity and fragment injected
      // here receives that same reference.
      IdeaDetailsActivity_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  /**
   * Fragment subcomponent created under IdeaDetailsActivity. It keeps both the root and the
   * activity subcomponent as parents.
   */
  private static final class IFM_CIGF2_IdeaGroupsFragmentSubcomponentImpl implements IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent {
    private final IFM_CIGF2_IdeaGroupsFragmentSubcomponentImpl iFM_CIGF2_IdeaGroupsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final IdeaDetailsActivitySubcomponentImpl ideaDetailsActivitySubcomponentImpl;

    private IFM_CIGF2_IdeaGroupsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        IdeaDetailsActivitySubcomponentImpl ideaDetailsActivitySubcomponentImpl, IdeaGroupsFragment ideaGroupsFragment) {
      this.appComponent = appComponent;
      this.ideaDetailsActivitySubcomponentImpl = ideaDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(IdeaGroupsFragment fragment) {
      injectIdeaGroupsFragment(fragment);
    }

    /**
     * Sets the ViewModelFragment base member before the IdeaGroupsFragment RealmProvider, in
     * supertype-first order. No dispatching injector is set here.
     */
    private IdeaGroupsFragment injectIdeaGroupsFragment(IdeaGroupsFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      IdeaGroupsFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  /**
   * Same shape as the idea groups subcomponent, but for IdeasListPageFragment, and also parented
   * to the IdeaDetailsActivity subcomponent.
   */
  private static final class IFM_CILPF2_IdeasListPageFragmentSubcomponentImpl implements IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent {
    private final IFM_CILPF2_IdeasListPageFragmentSubcomponentImpl iFM_CILPF2_IdeasListPageFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final IdeaDetailsActivitySubcomponentImpl ideaDetailsActivitySubcomponentImpl;

    private IFM_CILPF2_IdeasListPageFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        IdeaDetailsActivitySubcomponentImpl ideaDetailsActivitySubcomponentImpl, IdeasListPageFragment ideasListPageFragment) {
      this.appComponent = appComponent;
      this.ideaDetailsActivitySubcomponentImpl = ideaDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(IdeasListPageFragment fragment) {
      injectIdeasListPageFragment(fragment);
    }

    /**
     * Base ViewModelFragment factory first, then the subclass RealmProvider shared from the root.
     */
    private IdeasListPageFragment injectIdeasListPageFragment(IdeasListPageFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      IdeasListPageFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  /**
   * Subcomponent for WhoReactedListActivity. It has no fragment factories of its own and relies
   * entirely on the root's bindings.
   */
  private static final class WhoReactedListActivitySubcomponentImpl implements ReactionUtilsActivitiesModule_ContributeWhoReactedListActivity.WhoReactedListActivitySubcomponent {
    private final WhoReactedListActivitySubcomponentImpl whoReactedListActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private WhoReactedListActivitySubcomponentImpl(DaggerAppComponent appComponent, WhoReactedListActivity activity) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(WhoReactedListActivity activity) {
      injectWhoReactedListActivity(activity);
    }

    private WhoReactedListActivity injectWhoReactedListActivity(WhoReactedListActivity instance) {
      // Unlike IdeaDetailsActivity, this uses the app-level dispatcher. Fragments hosted here
      // therefore resolve to the app-wide factories, not to factories bound to this activity.
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for EditArticleWithContentActivity. It holds its own copies of the six news
   * fragment factory providers, so fragments in this activity bind to it rather than to the root.
   */
  private static final class EditArticleWithContentActivitySubcomponentImpl implements NewsActivitiesModule_ContributeEditArticleWithContentActivity.EditArticleWithContentActivitySubcomponent {
    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

    private EditArticleWithContentActivitySubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleWithContentActivity activity) {
      this.appComponent = appComponent;
      // Called from the constructor, so the fragment providers are set before this subcomponent
      // can be used to inject.
      initialize(activity);
    }
  }
}
