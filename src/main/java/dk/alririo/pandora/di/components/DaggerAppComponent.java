package dk.alririo.pandora.di.components;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dk.alririo.biappstandard.ui.MainActivity_MembersInjector;
import dk.alririo.biappstandard.ui.main.StandardHomeActivity_MembersInjector;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity_MembersInjector;
import dk.alririo.bichat.di.ChatActivitiesModule_ContributeConversationDetailsActivity;
import dk.alririo.bichat.di.ChatFragmentsModule_ContributeConversationsDialogFragment;
import dk.alririo.bichat.ui.details.AddConversationCommentViewModel;
import dk.alririo.bichat.ui.details.AddConversationCommentViewModel_Factory;
import dk.alririo.bichat.ui.details.ConversationDetailsActivity;
import dk.alririo.bichat.ui.list.ConversationsDialogFragment;
import dk.alririo.bichat.ui.list.ConversationsDialogFragment_MembersInjector;
import dk.alririo.bichat.ui.list.ConversationsViewModel;
import dk.alririo.bichat.ui.list.ConversationsViewModel_Factory;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeAddIdeaActivity;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeAddIdeaCommentActivity;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeIdeaDetailsActivity;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeaGroupsFragment;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeasListPageFragment;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity_MembersInjector;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity_MembersInjector;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentViewModel;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentViewModel_Factory;
import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity_MembersInjector;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsViewModel;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsViewModel_Factory;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment_MembersInjector;
import dk.alririo.biideasstandard.ui.list.IdeasGroupsViewModel;
import dk.alririo.biideasstandard.ui.list.IdeasGroupsViewModel_Factory;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment_MembersInjector;
import dk.alririo.biideasstandard.ui.list.IdeasListPageViewModel;
import dk.alririo.biideasstandard.ui.list.IdeasListPageViewModel_Factory;
import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.binewsstandard.di.NewsActivitiesModule_ContributeEditArticleActivity;
import dk.alririo.binewsstandard.di.NewsActivitiesModule_ContributeEditArticleWithContentActivity;
import dk.alririo.binewsstandard.di.NewsActivitiesModule_ContributeNewsDetailsActivity;
import dk.alririo.binewsstandard.di.NewsActivitiesModule_ContributeNewsDetailsWithContentActivity;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeBaseArticleCategoryFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleWithContentFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.di.NewsFragmentsModule_ContributeNewsList2Fragment;
import dk.alririo.binewsstandard.di.NewsRepositoryModule;
import dk.alririo.binewsstandard.di.NewsRepositoryModule_NewsRepositoryFactory;
import dk.alririo.binewsstandard.di.NewsRepositoryModule_Proxy;
import dk.alririo.binewsstandard.ui.category.ArticleCategoryViewModel;
import dk.alririo.binewsstandard.ui.category.ArticleCategoryViewModel_Factory;
import dk.alririo.binewsstandard.ui.category.BaseArticleCategoryFragment;
import dk.alririo.binewsstandard.ui.details.AbstractNewsDetailsActivity_MembersInjector;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment_MembersInjector;
import dk.alririo.binewsstandard.ui.details.NewsDetailsActivity;
import dk.alririo.binewsstandard.ui.details.NewsDetailsViewModel;
import dk.alririo.binewsstandard.ui.details.NewsDetailsViewModel_Factory;
import dk.alririo.binewsstandard.ui.details.NewsDetailsWithContentActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentActivity;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentViewModel;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentViewModel_Factory;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment_MembersInjector;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.bireactionstandardutils.di.ReactionUtilsActivitiesModule_ContributeWhoReactedListActivity;
import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListActivity;
import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListViewModel;
import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListViewModel_Factory;
import dk.alririo.bisharepointstandard.di.SharepointActivityModule_ContributeSharepointNewsDetailsActivity;
import dk.alririo.bisharepointstandard.di.SharepointActivityModule_ContributeSharepointWhoReactedActivity;
import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsActivity;
import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsViewModel;
import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsViewModel_Factory;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedActivity;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedViewModel;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedViewModel_Factory;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeAddYammerArticleActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeAddYammerArticleSetGroupActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeMyYammerGroupsActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeSearchYammerGroupsActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeYammerNewsDetailsActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeYammerWhoReactedActivity;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributePrivateGroupsListFragment;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributeYammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.PrivateGroupsNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.YammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.YammerNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleActivity_MembersInjector;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupActivity_MembersInjector;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupViewModel;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupViewModel_Factory;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleViewModel;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleViewModel_Factory;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListFragment;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListViewModel;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListViewModel_Factory;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsActivity_MembersInjector;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsViewModel;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsViewModel_Factory;
import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsViewModel;
import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsViewModel_Factory;
import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedActivity;
import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedViewModel;
import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedViewModel_Factory;
import dk.alririo.common.BaseApplicationController_MembersInjector;
import dk.alririo.common.di.ViewModelFactory;
import dk.alririo.common.di.modules.ContextModule;
import dk.alririo.common.di.modules.ContextModule_ProvideContextFactory;
import dk.alririo.common.ui.ViewModelBaseActivity_MembersInjector;
import dk.alririo.common.ui.ViewModelDialogFragment_MembersInjector;
import dk.alririo.common.ui.ViewModelFragment_MembersInjector;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.utils.NavigationController;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributeHomeActivity;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributePandoraNewsDetailsActivity;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributeSyncAfterLoginActivity;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributeWorldChildrensDayAddIdeaActivity;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity;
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
import dk.alririo.pandora.ui.main.HomeViewModel;
import dk.alririo.pandora.ui.main.HomeViewModel_Factory;
import dk.alririo.binewsstandard.utils.FaktaColorProvider;
import dk.alririo.binewsstandard.utils.FaktaColorProvider_Factory;
import dk.alririo.pandora.utils.NavigationControllerImpl;
import dk.alririo.pandora.utils.NavigationControllerImpl_Factory;

import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

/**
 * The map entries are stored through raw Provider casts, because the per-class factory types do
 * not match the map's wildcard value type. These suppressions cover those casts.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self reference so every nested subcomponent reads app-level bindings through the same field
   * name.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Holds the caller's RealmProvider instance directly. The same object is also handed to
   * initialize, so both paths refer to one shared instance rather than two copies.
   */
  private final RealmProvider realmProvider;

  /**
   * These Provider fields are not final and are not set by the constructor body. They are meant to
   * be filled by the initialize call, so nothing should read them before that call returns.
   */
  private Provider<Application> applicationProvider;

  private Provider<RealmProvider> realmProvider2;

  private Provider<Context> provideContextProvider;

  /**
   * These provider fields are not final, so they must be assigned before any subcomponent reads
   * them; a read before that sees null.
   */
  private Provider<NewsRepository> newsRepositoryProvider;

  /**
   * This is the unscoped provider for the concrete color provider type. It is also the source that
   * bindCategoryColorProvider wraps and caches.
   */
  private Provider<FaktaColorProvider> faktaColorProvider;

  /**
   * This field is interface-typed. Every get() returns the same instance once the first call has
   * run.
   */
  private Provider<ICategoryColorProvider> bindCategoryColorProvider;

  /**
   * Each subcomponent factory provider below creates a short-lived subcomponent for one Activity
   * or Fragment instance, following the dagger.android contributes-injector pattern. Adding a
   * screen means adding both its contributing module and a matching factory provider here.
   */
  private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory>
      newsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory>
      pandoraNewsListFragmentSubcomponentFactoryProvider;

    // App-level fragment factories. Activity subcomponents declare fields of the same types and
    // use their own in their dispatch maps, so a fragment under such an activity gets a factory
    // tied to that activity rather than these.
    private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory>
      articleCategoryFragmentSubcomponentFactoryProvider;

  /**
   * App-level fragment subcomponent factories. The activity subcomponent declares fields with
   * these same names, and inside it those local fields take precedence.
   */
  private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory>
      baseArticleCategoryFragmentSubcomponentFactoryProvider;

  /**
   * App-level counterpart of the provider of the same name in
   * YammerNewsDetailsActivitySubcomponentImpl; inside that activity the subcomponent's own
   * provider is used instead.
   */
  private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory> yammerArticleCategoryFragmentSubcomponentFactoryProvider;

  /**
   * App-level factory providers for the two idea fragments. Activity subcomponents declare fields
   * with the same names, and inside those classes the unqualified names resolve to the activity's
   * own fields, not these.
   */
  private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory>
      ideasListPageFragmentSubcomponentFactoryProvider;

  /**
   * Looked up in the dispatching map when an IdeaGroupsFragment is injected; it must be assigned
   * before any activity injector map is built.
   */
  private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory>
      ideaGroupsFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory>
      editArticleFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory>
      editArticleWithContentFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory>
      editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

  /**
   * The activity subcomponents declare fields with these same names. Inside those classes, an
   * unqualified name refers to the subcomponent's own field, not to this one.
   */
  private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory> privateGroupsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory>
      trainingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory>
      linkFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory>
      worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory>
      worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

  // App-level counterparts of the six fragment factory providers that
  // EditArticleWithContentActivitySubcomponentImpl keeps for itself. That subcomponent's map reads
  // its own fields, not these.
  private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory>
      editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

  private Provider<ChatFragmentsModule_ContributeConversationsDialogFragment.ConversationsDialogFragmentSubcomponent.Factory>
      conversationsDialogFragmentSubcomponentFactoryProvider;

  private Provider<ChatActivitiesModule_ContributeConversationDetailsActivity.ConversationDetailsActivitySubcomponent.Factory>
      conversationDetailsActivitySubcomponentFactoryProvider;

  /**
   * Providers of subcomponent factories, one per injectable screen. Each is stored in the injector
   * map under the matching screen class, so a screen added here also needs a put below.
   */
  private Provider<ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributePandoraNewsDetailsActivity.PandoraNewsDetailsActivitySubcomponent.Factory>
      pandoraNewsDetailsActivitySubcomponentFactoryProvider;

  private Provider<NewsActivitiesModule_ContributeNewsDetailsActivity.NewsDetailsActivitySubcomponent.Factory>
      newsDetailsActivitySubcomponentFactoryProvider;

  private Provider<NewsActivitiesModule_ContributeNewsDetailsWithContentActivity.NewsDetailsWithContentActivitySubcomponent.Factory>
      newsDetailsWithContentActivitySubcomponentFactoryProvider;

  private Provider<NewsActivitiesModule_ContributeEditArticleActivity.EditArticleActivitySubcomponent.Factory>
      editArticleActivitySubcomponentFactoryProvider;

  private Provider<NewsActivitiesModule_ContributeEditArticleWithContentActivity.EditArticleWithContentActivitySubcomponent.Factory>
      editArticleWithContentActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeSyncAfterLoginActivity.SyncAfterLoginActivitySubcomponent.Factory>
      syncAfterLoginActivitySubcomponentFactoryProvider;

  private Provider<IdeasActivitiesModule_ContributeIdeaDetailsActivity.IdeaDetailsActivitySubcomponent.Factory>
      ideaDetailsActivitySubcomponentFactoryProvider;

  private Provider<IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity.CampaignIdeaDetailsActivitySubcomponent.Factory>
      campaignIdeaDetailsActivitySubcomponentFactoryProvider;

  private Provider<IdeasActivitiesModule_ContributeAddIdeaActivity.AddIdeaActivitySubcomponent.Factory> addIdeaActivitySubcomponentFactoryProvider;

  private Provider<IdeasActivitiesModule_ContributeAddIdeaCommentActivity.AddIdeaCommentActivitySubcomponent.Factory>
      addIdeaCommentActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeWorldChildrensDayAddIdeaActivity.WorldChildrensDayAddIdeaActivitySubcomponent.Factory>
      worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity.WorldChildrensDayIdeaDetailsActivitySubcomponent.Factory>
      worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider;

  private Provider<SharepointActivityModule_ContributeSharepointNewsDetailsActivity.SharepointNewsDetailsActivitySubcomponent.Factory>
      sharepointNewsDetailsActivitySubcomponentFactoryProvider;

  private Provider<SharepointActivityModule_ContributeSharepointWhoReactedActivity.SharepointWhoReactedActivitySubcomponent.Factory>
      sharepointWhoReactedActivitySubcomponentFactoryProvider;

  private Provider<ReactionUtilsActivitiesModule_ContributeWhoReactedListActivity.WhoReactedListActivitySubcomponent.Factory>
      whoReactedListActivitySubcomponentFactoryProvider;

  private Provider<YammerActivityModule_ContributeMyYammerGroupsActivity.MyYammerGroupsActivitySubcomponent.Factory>
      myYammerGroupsActivitySubcomponentFactoryProvider;

  private Provider<YammerActivityModule_ContributeSearchYammerGroupsActivity.SearchYammerGroupsActivitySubcomponent.Factory>
      searchYammerGroupsActivitySubcomponentFactoryProvider;

  private Provider<YammerActivityModule_ContributeAddYammerArticleActivity.AddYammerArticleActivitySubcomponent.Factory>
      addYammerArticleActivitySubcomponentFactoryProvider;

  private Provider<YammerActivityModule_ContributeAddYammerArticleSetGroupActivity.AddYammerArticleSetGroupActivitySubcomponent.Factory>
      addYammerArticleSetGroupActivitySubcomponentFactoryProvider;

  private Provider<YammerActivityModule_ContributeYammerNewsDetailsActivity.YammerNewsDetailsActivitySubcomponent.Factory>
      yammerNewsDetailsActivitySubcomponentFactoryProvider;

  private Provider<YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity.PrivateGroupsNewsDetailsActivitySubcomponent.Factory>
      privateGroupsNewsDetailsActivitySubcomponentFactoryProvider;

  private Provider<YammerActivityModule_ContributeYammerWhoReactedActivity.YammerWhoReactedActivitySubcomponent.Factory>
      yammerWhoReactedActivitySubcomponentFactoryProvider;

  /**
   * The implementation provider and the interface-typed provider below are kept as separate
   * fields. Code that asks for NavigationController uses the second one, not the concrete type.
   */
  private Provider<NavigationControllerImpl> navigationControllerImplProvider;

  /**
   * This field is interface-typed. Every get() returns the same cached NavigationControllerImpl.
   */
  private Provider<NavigationController> bindNavigationControllerProvider;

  /**
   * The ViewModel providers create a new ViewModel on each get() unless their binding is scoped.
   * How long a ViewModel survives depends on the ViewModel store that requests it, not on this
   * component.
   */
  private Provider<ArticleCategoryViewModel> articleCategoryViewModelProvider;

  private Provider<IdeaDetailsViewModel> ideaDetailsViewModelProvider;

  private Provider<ConversationsViewModel> conversationsViewModelProvider;

  private Provider<NewsDetailsViewModel> newsDetailsViewModelProvider;

  /**
   * Keyed under AddConversationCommentViewModel in the ViewModel map. Its value is read only when
   * that map is built.
   */
  private Provider<AddConversationCommentViewModel> addConversationCommentViewModelProvider;

  /**
   * The view model provider fields hold unscoped factories. Reading one of them gives a provider,
   * and each call to its get() gives a new view model.
   */
  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<IdeasListPageViewModel> ideasListPageViewModelProvider;

  private Provider<IdeasGroupsViewModel> ideasGroupsViewModelProvider;

  private Provider<EditArticleWithContentViewModel> editArticleWithContentViewModelProvider;

  private Provider<AddIdeaCommentViewModel> addIdeaCommentViewModelProvider;

  private Provider<MyYammerGroupsViewModel> myYammerGroupsViewModelProvider;

  private Provider<SearchYammerGroupsViewModel> searchYammerGroupsViewModelProvider;

  private Provider<AddYammerArticleViewModel> addYammerArticleViewModelProvider;

  private Provider<AddYammerArticleSetGroupViewModel> addYammerArticleSetGroupViewModelProvider;

  private Provider<PrivateGroupsListViewModel> privateGroupsListViewModelProvider;

  private Provider<SharepointNewsDetailsViewModel> sharepointNewsDetailsViewModelProvider;

  private Provider<SharepointWhoReactedViewModel> sharepointWhoReactedViewModelProvider;

  private Provider<WhoReactedListViewModel> whoReactedListViewModelProvider;

  private Provider<YammerWhoReactedViewModel> yammerWhoReactedViewModelProvider;

  /**
   * Private, so the nested Builder is the only way to create the component. Its null and presence
   * checks therefore run before any binding is set up.
   */
  private DaggerAppComponent(
      ContextModule contextModuleParam,
      NewsRepositoryModule newsRepositoryModuleParam,
      Application applicationParam,
      RealmProvider realmProviderParam) {
    // The RealmProvider is stored before initialize runs, so this field is already set if anything
    // created during initialization reads it. Reordering these two lines would expose a null field
    // during that window.
    this.realmProvider = realmProviderParam;
    initialize(contextModuleParam, newsRepositoryModuleParam, applicationParam, realmProviderParam);
  }

  /**
   * This is the public entry point for building the graph. It returns the interface type, so
   * callers depend only on AppComponent.Builder and never on this class.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on every call. It holds providers, not instances, so no subcomponent factory
   * is created until a screen of that class is injected. The provider fields are read while the
   * map is built, so they must already be assigned before this runs.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The expected size of 41 matches the 41 put calls below. Keep it in step when adding or
    // removing a screen, so the map is sized correctly up front. Keys are exact classes: injection
    // finds a screen by its runtime class, not by a superclass, so a subclass of a listed activity
    // or fragment needs its own entry. A screen that calls for injection without an entry here
    // fails at that point.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, (Provider) pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, (Provider) syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, (Provider) worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, (Provider) articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, (Provider) pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, (Provider) linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, (Provider) trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, (Provider) worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, (Provider) worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, (Provider) editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, (Provider) baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, (Provider) editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, (Provider) editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, (Provider) editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, (Provider) newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, (Provider) newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, (Provider) editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, (Provider) editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, (Provider) whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, (Provider) ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, (Provider) addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, (Provider) addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, (Provider) campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, (Provider) ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, (Provider) ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, (Provider) conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, (Provider) conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, (Provider) yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, (Provider) addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, (Provider) addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, (Provider) yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, (Provider) privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, (Provider) myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, (Provider) searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, (Provider) privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, (Provider) yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, (Provider) sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, (Provider) sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second map, keyed by class name, is left empty, so every lookup is served by the
    // class-keyed map above. Each call returns a new injector over a newly built map.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Like the injector map, this reads the provider fields at build time. They must be assigned
   * before the first call, or the map would hold whatever the fields contained then.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
    // The expected size of 19 matches the 19 put calls below. Keep it updated together with the
    // entries. Keys are exact ViewModel classes, so a ViewModel subclass needs its own entry to be
    // found here.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(19).put(HomeViewModel.class, (Provider) homeViewModelProvider).put(ArticleCategoryViewModel.class, (Provider) articleCategoryViewModelProvider).put(NewsDetailsViewModel.class, (Provider) newsDetailsViewModelProvider).put(EditArticleWithContentViewModel.class, (Provider) editArticleWithContentViewModelProvider).put(WhoReactedListViewModel.class, (Provider) whoReactedListViewModelProvider).put(AddIdeaCommentViewModel.class, (Provider) addIdeaCommentViewModelProvider).put(IdeaDetailsViewModel.class, (Provider) ideaDetailsViewModelProvider).put(IdeasGroupsViewModel.class, (Provider) ideasGroupsViewModelProvider).put(IdeasListPageViewModel.class, (Provider) ideasListPageViewModelProvider).put(ConversationsViewModel.class, (Provider) conversationsViewModelProvider).put(AddConversationCommentViewModel.class, (Provider) addConversationCommentViewModelProvider).put(MyYammerGroupsViewModel.class, (Provider) myYammerGroupsViewModelProvider).put(SearchYammerGroupsViewModel.class, (Provider) searchYammerGroupsViewModelProvider).put(AddYammerArticleViewModel.class, (Provider) addYammerArticleViewModelProvider).put(AddYammerArticleSetGroupViewModel.class, (Provider) addYammerArticleSetGroupViewModelProvider).put(YammerWhoReactedViewModel.class, (Provider) yammerWhoReactedViewModelProvider).put(PrivateGroupsListViewModel.class, (Provider) privateGroupsListViewModelProvider).put(SharepointWhoReactedViewModel.class, (Provider) sharepointWhoReactedViewModelProvider).put(SharepointNewsDetailsViewModel.class, (Provider) sharepointNewsDetailsViewModelProvider).build();
  }

  private ViewModelFactory viewModelFactory() {
    // Each call makes a new ViewModelFactory over a newly built map, so callers do not share one
    // factory instance.
    return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
  }

  /**
   * Builds every provider in the graph. Order matters here: each Factory.create call below
   * receives the current value of the provider fields passed to it. So a provider must be assigned
   * before any line that passes it on. A field that is still null at that point stays null inside
   * the factory, even if the field is assigned later.
   */
  private void initialize(ContextModule contextModule, NewsRepositoryModule newsRepositoryModule, Application application,
      RealmProvider realmProvider) {
    // The subcomponent factory is built lazily, inside get(). appComponent is read when get()
    // runs, not when this anonymous provider is created. That is why this block can come first,
    // before the view model providers it may later need. Every get() returns a new factory object;
    // nothing here is cached.
    this.homeActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory get() {
        return new HomeActivitySubcomponentFactory(appComponent);
      }
    };
    this.pandoraNewsDetailsActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributePandoraNewsDetailsActivity.PandoraNewsDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributePandoraNewsDetailsActivity.PandoraNewsDetailsActivitySubcomponent.Factory get() {
        return new PandoraNewsDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.syncAfterLoginActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeSyncAfterLoginActivity.SyncAfterLoginActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeSyncAfterLoginActivity.SyncAfterLoginActivitySubcomponent.Factory get() {
        return new SyncAfterLoginActivitySubcomponentFactory(appComponent);
      }
    };
    this.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity.WorldChildrensDayIdeaDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity.WorldChildrensDayIdeaDetailsActivitySubcomponent.Factory get() {
        return new WorldChildrensDayIdeaDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider = new Provider<ActivitiesModule_ContributeWorldChildrensDayAddIdeaActivity.WorldChildrensDayAddIdeaActivitySubcomponent.Factory>() {
      @Override
      public ActivitiesModule_ContributeWorldChildrensDayAddIdeaActivity.WorldChildrensDayAddIdeaActivitySubcomponent.Factory get() {
        return new WorldChildrensDayAddIdeaActivitySubcomponentFactory(appComponent);
      }
    };
    // The fragment subcomponent factories follow the same pattern as the activity ones above. Each
    // get() call returns a fresh factory bound to appComponent.
    this.articleCategoryFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory>() {
      @Override
      public FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory get() {
        return new FM_CACF_ArticleCategoryFragmentSubcomponentFactory(appComponent);
      }
    };
    this.pandoraNewsListFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory get() {
        return new FM_CPNLF_PandoraNewsListFragmentSubcomponentFactory(appComponent);
      }
    };
    this.linkFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory>() {
      @Override
      public FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory get() {
        return new FM_CLF_LinkFragmentSubcomponentFactory(appComponent);
      }
    };
    this.trainingFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory>() {
      @Override
      public FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory get() {
        return new FM_CTF_TrainingFragmentSubcomponentFactory(appComponent);
      }
    };
    this.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory>() {
      @Override
      public FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory get() {
        return new FM_CWCDILPF_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory(appComponent);
      }
    };
    this.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory get() {
        return new FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    // The news, ideas, chat, Yammer and SharePoint subcomponent factories below are wired exactly
    // like the app's own. Their relative order carries no meaning, because none of them reads
    // another provider field while initialize runs.
    this.editDeleteBottomSheetFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory>() {
      @Override
      public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory get() {
        return new NFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentFactory(appComponent);
      }
    };
    this.baseArticleCategoryFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory>() {
      @Override
      public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory get() {
        return new NFM_CBACF_BaseArticleCategoryFragmentSubcomponentFactory(appComponent);
      }
    };
    this.newsListFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory>() {
      @Override
      public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory get() {
        return new NFM_CNL2F_NewsListFragmentSubcomponentFactory(appComponent);
      }
    };
    this.editArticleFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory>() {
      @Override
      public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory get() {
        return new NFM_CEAF_EditArticleFragmentSubcomponentFactory(appComponent);
      }
    };
    this.editArticleWithContentFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory>() {
      @Override
      public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory get() {
        return new NFM_CEAWCF_EditArticleWithContentFragmentSubcomponentFactory(appComponent);
      }
    };
    this.editArticleWithContentStep2FragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory>() {
      @Override
      public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory get() {
        return new NFM_CEAWCS2F_EditArticleWithContentStep2FragmentSubcomponentFactory(appComponent);
      }
    };
    this.newsDetailsActivitySubcomponentFactoryProvider = new Provider<NewsActivitiesModule_ContributeNewsDetailsActivity.NewsDetailsActivitySubcomponent.Factory>() {
      @Override
      public NewsActivitiesModule_ContributeNewsDetailsActivity.NewsDetailsActivitySubcomponent.Factory get() {
        return new NewsDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.newsDetailsWithContentActivitySubcomponentFactoryProvider = new Provider<NewsActivitiesModule_ContributeNewsDetailsWithContentActivity.NewsDetailsWithContentActivitySubcomponent.Factory>() {
      @Override
      public NewsActivitiesModule_ContributeNewsDetailsWithContentActivity.NewsDetailsWithContentActivitySubcomponent.Factory get() {
        return new NewsDetailsWithContentActivitySubcomponentFactory(appComponent);
      }
    };
    this.editArticleActivitySubcomponentFactoryProvider = new Provider<NewsActivitiesModule_ContributeEditArticleActivity.EditArticleActivitySubcomponent.Factory>() {
      @Override
      public NewsActivitiesModule_ContributeEditArticleActivity.EditArticleActivitySubcomponent.Factory get() {
        return new EditArticleActivitySubcomponentFactory(appComponent);
      }
    };
    this.editArticleWithContentActivitySubcomponentFactoryProvider = new Provider<NewsActivitiesModule_ContributeEditArticleWithContentActivity.EditArticleWithContentActivitySubcomponent.Factory>() {
      @Override
      public NewsActivitiesModule_ContributeEditArticleWithContentActivity.EditArticleWithContentActivitySubcomponent.Factory get() {
        return new EditArticleWithContentActivitySubcomponentFactory(appComponent);
      }
    };
    this.whoReactedListActivitySubcomponentFactoryProvider = new Provider<ReactionUtilsActivitiesModule_ContributeWhoReactedListActivity.WhoReactedListActivitySubcomponent.Factory>() {
      @Override
      public ReactionUtilsActivitiesModule_ContributeWhoReactedListActivity.WhoReactedListActivitySubcomponent.Factory get() {
        return new WhoReactedListActivitySubcomponentFactory(appComponent);
      }
    };
    this.ideaDetailsActivitySubcomponentFactoryProvider = new Provider<IdeasActivitiesModule_ContributeIdeaDetailsActivity.IdeaDetailsActivitySubcomponent.Factory>() {
      @Override
      public IdeasActivitiesModule_ContributeIdeaDetailsActivity.IdeaDetailsActivitySubcomponent.Factory get() {
        return new IdeaDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.addIdeaActivitySubcomponentFactoryProvider = new Provider<IdeasActivitiesModule_ContributeAddIdeaActivity.AddIdeaActivitySubcomponent.Factory>() {
      @Override
      public IdeasActivitiesModule_ContributeAddIdeaActivity.AddIdeaActivitySubcomponent.Factory get() {
        return new AddIdeaActivitySubcomponentFactory(appComponent);
      }
    };
    this.addIdeaCommentActivitySubcomponentFactoryProvider = new Provider<IdeasActivitiesModule_ContributeAddIdeaCommentActivity.AddIdeaCommentActivitySubcomponent.Factory>() {
      @Override
      public IdeasActivitiesModule_ContributeAddIdeaCommentActivity.AddIdeaCommentActivitySubcomponent.Factory get() {
        return new AddIdeaCommentActivitySubcomponentFactory(appComponent);
      }
    };
    this.campaignIdeaDetailsActivitySubcomponentFactoryProvider = new Provider<IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity.CampaignIdeaDetailsActivitySubcomponent.Factory>() {
      @Override
      public IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity.CampaignIdeaDetailsActivitySubcomponent.Factory get() {
        return new CampaignIdeaDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.ideasListPageFragmentSubcomponentFactoryProvider = new Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory>() {
      @Override
      public IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory get() {
        return new IFM_CILPF_IdeasListPageFragmentSubcomponentFactory(appComponent);
      }
    };
    this.ideaGroupsFragmentSubcomponentFactoryProvider = new Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory>() {
      @Override
      public IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory get() {
        return new IFM_CIGF_IdeaGroupsFragmentSubcomponentFactory(appComponent);
      }
    };
    this.conversationDetailsActivitySubcomponentFactoryProvider = new Provider<ChatActivitiesModule_ContributeConversationDetailsActivity.ConversationDetailsActivitySubcomponent.Factory>() {
      @Override
      public ChatActivitiesModule_ContributeConversationDetailsActivity.ConversationDetailsActivitySubcomponent.Factory get() {
        return new ConversationDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.conversationsDialogFragmentSubcomponentFactoryProvider = new Provider<ChatFragmentsModule_ContributeConversationsDialogFragment.ConversationsDialogFragmentSubcomponent.Factory>() {
      @Override
      public ChatFragmentsModule_ContributeConversationsDialogFragment.ConversationsDialogFragmentSubcomponent.Factory get() {
        return new ConversationsDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    this.yammerNewsDetailsActivitySubcomponentFactoryProvider = new Provider<YammerActivityModule_ContributeYammerNewsDetailsActivity.YammerNewsDetailsActivitySubcomponent.Factory>() {
      @Override
      public YammerActivityModule_ContributeYammerNewsDetailsActivity.YammerNewsDetailsActivitySubcomponent.Factory get() {
        return new YammerNewsDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.addYammerArticleActivitySubcomponentFactoryProvider = new Provider<YammerActivityModule_ContributeAddYammerArticleActivity.AddYammerArticleActivitySubcomponent.Factory>() {
      @Override
      public YammerActivityModule_ContributeAddYammerArticleActivity.AddYammerArticleActivitySubcomponent.Factory get() {
        return new AddYammerArticleActivitySubcomponentFactory(appComponent);
      }
    };
    this.addYammerArticleSetGroupActivitySubcomponentFactoryProvider = new Provider<YammerActivityModule_ContributeAddYammerArticleSetGroupActivity.AddYammerArticleSetGroupActivitySubcomponent.Factory>() {
      @Override
      public YammerActivityModule_ContributeAddYammerArticleSetGroupActivity.AddYammerArticleSetGroupActivitySubcomponent.Factory get() {
        return new AddYammerArticleSetGroupActivitySubcomponentFactory(appComponent);
      }
    };
    this.yammerWhoReactedActivitySubcomponentFactoryProvider = new Provider<YammerActivityModule_ContributeYammerWhoReactedActivity.YammerWhoReactedActivitySubcomponent.Factory>() {
      @Override
      public YammerActivityModule_ContributeYammerWhoReactedActivity.YammerWhoReactedActivitySubcomponent.Factory get() {
        return new YammerWhoReactedActivitySubcomponentFactory(appComponent);
      }
    };
    this.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider = new Provider<YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity.PrivateGroupsNewsDetailsActivitySubcomponent.Factory>() {
      @Override
      public YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity.PrivateGroupsNewsDetailsActivitySubcomponent.Factory get() {
        return new PrivateGroupsNewsDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.myYammerGroupsActivitySubcomponentFactoryProvider = new Provider<YammerActivityModule_ContributeMyYammerGroupsActivity.MyYammerGroupsActivitySubcomponent.Factory>() {
      @Override
      public YammerActivityModule_ContributeMyYammerGroupsActivity.MyYammerGroupsActivitySubcomponent.Factory get() {
        return new MyYammerGroupsActivitySubcomponentFactory(appComponent);
      }
    };
    this.searchYammerGroupsActivitySubcomponentFactoryProvider = new Provider<YammerActivityModule_ContributeSearchYammerGroupsActivity.SearchYammerGroupsActivitySubcomponent.Factory>() {
      @Override
      public YammerActivityModule_ContributeSearchYammerGroupsActivity.SearchYammerGroupsActivitySubcomponent.Factory get() {
        return new SearchYammerGroupsActivitySubcomponentFactory(appComponent);
      }
    };
    this.privateGroupsListFragmentSubcomponentFactoryProvider = new Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory>() {
      @Override
      public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory get() {
        return new YFM_CPGLF_PrivateGroupsListFragmentSubcomponentFactory(appComponent);
      }
    };
    this.yammerArticleCategoryFragmentSubcomponentFactoryProvider = new Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory>() {
      @Override
      public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory get() {
        return new YFM_CYACF_YammerArticleCategoryFragmentSubcomponentFactory(appComponent);
      }
    };
    this.sharepointNewsDetailsActivitySubcomponentFactoryProvider = new Provider<SharepointActivityModule_ContributeSharepointNewsDetailsActivity.SharepointNewsDetailsActivitySubcomponent.Factory>() {
      @Override
      public SharepointActivityModule_ContributeSharepointNewsDetailsActivity.SharepointNewsDetailsActivitySubcomponent.Factory get() {
        return new SharepointNewsDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.sharepointWhoReactedActivitySubcomponentFactoryProvider = new Provider<SharepointActivityModule_ContributeSharepointWhoReactedActivity.SharepointWhoReactedActivitySubcomponent.Factory>() {
      @Override
      public SharepointActivityModule_ContributeSharepointWhoReactedActivity.SharepointWhoReactedActivitySubcomponent.Factory get() {
        return new SharepointWhoReactedActivitySubcomponentFactory(appComponent);
      }
    };
    // This must be assigned before any view model factory. Almost every create call below captures
    // applicationProvider, and would otherwise hold null. Each get() returns the same Application
    // instance that was passed in.
    this.applicationProvider = InstanceFactory.create(application);
    // View model providers are unscoped. Each get() constructs a new view model, so whoever calls
    // get() decides how long that instance lives. Wrapping one of these in DoubleCheck would make
    // all screens share a single view model.
    this.homeViewModelProvider = HomeViewModel_Factory.create(applicationProvider);
    this.articleCategoryViewModelProvider = ArticleCategoryViewModel_Factory.create(applicationProvider);
    // This provider always hands back the one RealmProvider passed to initialize. It must be set
    // before line 416 and line 432, which capture it.
    this.realmProvider2 = InstanceFactory.create(realmProvider);
    // DoubleCheck caches the first repository it produces. The news details,
    // edit-article-with-content and SharePoint news details view models therefore all see the same
    // repository for the life of this component. Removing the wrapper would give every view model
    // construction its own repository.
    this.newsRepositoryProvider = DoubleCheck.provider(NewsRepositoryModule_NewsRepositoryFactory.create(newsRepositoryModule));
    // This depends on applicationProvider, realmProvider2 and newsRepositoryProvider, in that
    // argument order. All three are assigned above. Moving this line earlier would capture nulls.
    this.newsDetailsViewModelProvider = NewsDetailsViewModel_Factory.create(applicationProvider, realmProvider2, newsRepositoryProvider);
    // This captures the same cached repository as line 416. Changes made through this view model's
    // repository are visible to the details view models that share it.
    this.editArticleWithContentViewModelProvider = EditArticleWithContentViewModel_Factory.create(applicationProvider, newsRepositoryProvider);
    // This view model and the ones that follow need only the Application. They can be reordered
    // among themselves, as long as they stay after line 411.
    this.whoReactedListViewModelProvider = WhoReactedListViewModel_Factory.create(applicationProvider);
    this.addIdeaCommentViewModelProvider = AddIdeaCommentViewModel_Factory.create(applicationProvider);
    this.ideaDetailsViewModelProvider = IdeaDetailsViewModel_Factory.create(applicationProvider);
    this.ideasGroupsViewModelProvider = IdeasGroupsViewModel_Factory.create(applicationProvider);
    this.ideasListPageViewModelProvider = IdeasListPageViewModel_Factory.create(applicationProvider);
    this.conversationsViewModelProvider = ConversationsViewModel_Factory.create(applicationProvider);
    this.addConversationCommentViewModelProvider = AddConversationCommentViewModel_Factory.create(applicationProvider);
    this.myYammerGroupsViewModelProvider = MyYammerGroupsViewModel_Factory.create(applicationProvider);
    this.searchYammerGroupsViewModelProvider = SearchYammerGroupsViewModel_Factory.create(applicationProvider);
    this.addYammerArticleViewModelProvider = AddYammerArticleViewModel_Factory.create(applicationProvider);
    this.addYammerArticleSetGroupViewModelProvider = AddYammerArticleSetGroupViewModel_Factory.create(applicationProvider);
    this.yammerWhoReactedViewModelProvider = YammerWhoReactedViewModel_Factory.create(applicationProvider);
    this.privateGroupsListViewModelProvider = PrivateGroupsListViewModel_Factory.create(applicationProvider);
    this.sharepointWhoReactedViewModelProvider = SharepointWhoReactedViewModel_Factory.create(applicationProvider);
    // This shares the realm instance and the cached repository with the news details view model. A
    // change to the repository's scope affects both screens.
    this.sharepointNewsDetailsViewModelProvider = SharepointNewsDetailsViewModel_Factory.create(applicationProvider, realmProvider2, newsRepositoryProvider);
    // The context is computed once and then cached. faktaColorProvider and
    // navigationControllerImplProvider both capture this provider, so it must stay above lines 434
    // and 436.
    this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModule, applicationProvider));
    // This is unscoped. Any consumer that injects FaktaColorProvider directly gets a new instance
    // on every get(), built from the one cached context.
    this.faktaColorProvider = FaktaColorProvider_Factory.create(provideContextProvider);
    // This binds the ICategoryColorProvider interface to FaktaColorProvider and caches the result.
    // Everything that asks for the interface shares one FaktaColorProvider. That shared instance
    // is separate from any FaktaColorProvider obtained straight from faktaColorProvider.
    this.bindCategoryColorProvider = DoubleCheck.provider((Provider) faktaColorProvider);
    // This is unscoped in the same way as faktaColorProvider. Direct requests for
    // NavigationControllerImpl each get a new object.
    this.navigationControllerImplProvider = NavigationControllerImpl_Factory.create(provideContextProvider);
    // Consumers of the NavigationController interface receive a single cached
    // NavigationControllerImpl. The cache is created on the first get(), not during initialize.
    this.bindNavigationControllerProvider = DoubleCheck.provider((Provider) navigationControllerImplProvider);
  }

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
   * Both Application and RealmProvider are required. The setters reject null immediately, and
   * build() rejects a value that was never set. Calling a setter twice keeps only the last value.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private RealmProvider realmProvider;

    @Override
    public Builder application(Application applicationParam) {
      // checkNotNull throws a NullPointerException here, at the setter call, so a null Application
      // fails where it is passed in rather than later inside the graph.
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    @Override
    public Builder realmProvider(RealmProvider realmProviderParam) {
      // A null RealmProvider fails fast in the same way. The builder therefore never holds a null
      // that build() would mistake for "not set".
      this.realmProvider = Preconditions.checkNotNull(realmProviderParam);
      return this;
    }

    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type. Application
      // is checked first, so if both values are missing, the error reports Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(realmProvider, RealmProvider.class);
      // ContextModule and NewsRepositoryModule are created here rather than supplied by the
      // caller, so neither can be replaced through this builder. Each build() call yields an
      // independent component with fresh module instances. Two such components share only the
      // Application and RealmProvider objects that were passed in.
      return new DaggerAppComponent(new ContextModule(), NewsRepositoryModule_Proxy.newInstance(), application,
          realmProvider);
    }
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

  /**
   * This subcomponent has no parent activity subcomponent, only the application component.
   */
  private static final class YFM_CYACF_YammerArticleCategoryFragmentSubcomponentImpl implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent {
    /**
     * Self-reference, used the same way as appComponent in the outer class.
     */
    private final YFM_CYACF_YammerArticleCategoryFragmentSubcomponentImpl yFM_CYACF_YammerArticleCategoryFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private YFM_CYACF_YammerArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        YammerArticleCategoryFragment yammerArticleCategoryFragment) {
      this.appComponent = appComponent;

    }

    /**
     * Nothing is injected, so the fragment is left exactly as it was passed in.
     */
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

  /**
   * This subcomponent injects one PrivateGroupsListFragment. It keeps the parent activity
   * subcomponent alongside appComponent, so the fragment's bindings sit under
   * MyYammerGroupsActivity.
   */
  private static final class YFM_CPGLF7_PrivateGroupsListFragmentSubcomponentImpl
      implements YammerFragmentsModule_ContributePrivateGroupsListFragment
          .PrivateGroupsListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MyYammerGroupsActivitySubcomponentImpl
        myYammerGroupsActivitySubcomponentImpl;

    private final YFM_CPGLF7_PrivateGroupsListFragmentSubcomponentImpl
        yFM_CPGLF7_PrivateGroupsListFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored. The fragment is only handled when inject is called.
     */
    private YFM_CPGLF7_PrivateGroupsListFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        MyYammerGroupsActivitySubcomponentImpl myYammerGroupsActivitySubcomponentImpl,
        PrivateGroupsListFragment fragment) {
      this.appComponent = appComponent;
      this.myYammerGroupsActivitySubcomponentImpl = myYammerGroupsActivitySubcomponentImpl;


    }

    @Override
    public void inject(PrivateGroupsListFragment fragment) {
      injectPrivateGroupsListFragment(fragment
          );
    }

    /**
     * PrivateGroupsListFragment is filled through the ViewModelFragment and NewsListFragment
     * members injectors, so it takes their view model factory, realm provider and category colour
     * provider. The realm provider is the single instance held by appComponent. The category
     * colour provider comes from bindCategoryColorProvider.get() on every injection.
     */
    private PrivateGroupsListFragment injectPrivateGroupsListFragment(PrivateGroupsListFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  /**
   * This subcomponent for YammerArticleCategoryFragment is created through
   * MyYammerGroupsActivity's factory provider, with the same parent wiring as the private groups
   * list subcomponent.
   */
  private static final class YFM_CYACF7_YammerArticleCategoryFragmentSubcomponentImpl
      implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment
          .YammerArticleCategoryFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final MyYammerGroupsActivitySubcomponentImpl
        myYammerGroupsActivitySubcomponentImpl;

    private final YFM_CYACF7_YammerArticleCategoryFragmentSubcomponentImpl
        yFM_CYACF7_YammerArticleCategoryFragmentSubcomponentImpl = this;

    private YFM_CYACF7_YammerArticleCategoryFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        MyYammerGroupsActivitySubcomponentImpl myYammerGroupsActivitySubcomponentImpl,
        YammerArticleCategoryFragment fragment) {
      this.appComponent = appComponent;
      this.myYammerGroupsActivitySubcomponentImpl = myYammerGroupsActivitySubcomponentImpl;


    }

    @Override
    public void inject(YammerArticleCategoryFragment fragment) {
    }
  }

  /**
   * This subcomponent belongs to one MyYammerGroupsActivity. Its dispatching injector serves every
   * activity and fragment type in the map below, so fragments hosted by this activity can be
   * injected through it.
   */
  private static final class MyYammerGroupsActivitySubcomponentImpl
      implements YammerActivityModule_ContributeMyYammerGroupsActivity
          .MyYammerGroupsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final MyYammerGroupsActivitySubcomponentImpl
        myYammerGroupsActivitySubcomponentImpl = this;

    private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment
            .PrivateGroupsListFragmentSubcomponent.Factory>
        privateGroupsListFragmentSubcomponentFactoryProvider;

    private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment
            .YammerArticleCategoryFragmentSubcomponent.Factory>
        yammerArticleCategoryFragmentSubcomponentFactoryProvider;

    /**
     * appComponent must be assigned before initialize runs. The providers created there pass it to
     * every fragment factory.
     */
    private MyYammerGroupsActivitySubcomponentImpl(
        DaggerAppComponent appComponent, MyYammerGroupsActivity activity) {
      this.appComponent = appComponent;

      initialize(activity);
    }

    /**
     * Each provider is declared with its own specific Factory type, while the map value type is
     * Provider<AndroidInjector.Factory<?>>. The raw (Provider) casts bridge that gap, and the
     * unchecked warning they cause is suppressed here.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The keys are concrete classes, and the dispatching injector looks up the exact runtime
      // class of the object it is asked to inject. A subclass of a listed type does not match its
      // parent's key and needs its own entry. The size hint of 41 equals the number of put calls
      // below, so update it when adding or removing an entry.
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41)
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
                (Provider)
                    appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider)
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
                (Provider)
                    appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider)
            .put(
                YammerWhoReactedActivity.class,
                (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider)
            .put(
                PrivateGroupsNewsDetailsActivity.class,
                (Provider)
                    appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider)
            .put(
                MyYammerGroupsActivity.class,
                (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider)
            .put(
                SearchYammerGroupsActivity.class,
                (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider)
            .put(
                PrivateGroupsListFragment.class,
                (Provider) privateGroupsListFragmentSubcomponentFactoryProvider)
            .put(
                YammerArticleCategoryFragment.class,
                (Provider) yammerArticleCategoryFragmentSubcomponentFactoryProvider)
            .put(
                SharepointNewsDetailsActivity.class,
                (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider)
            .put(
                SharepointWhoReactedActivity.class,
                (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider)
            .build();
    }

    /**
     * This builds a new 41-entry map on every call, and it is called once per injection of the
     * activity. The second argument is the map keyed by class name strings. Passing it empty means
     * lookups match by Class only.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * This runs from the constructor, before inject can be called, because the map above reads
     * both provider fields. If it ran later, those two map entries would hold null. The anonymous
     * providers read appComponent and myYammerGroupsActivitySubcomponentImpl only when get() is
     * called, and both are set by then.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MyYammerGroupsActivity activity) {
      this.privateGroupsListFragmentSubcomponentFactoryProvider =
          new Provider<
              YammerFragmentsModule_ContributePrivateGroupsListFragment
                  .PrivateGroupsListFragmentSubcomponent.Factory>() {
            @Override
            public YammerFragmentsModule_ContributePrivateGroupsListFragment
                    .PrivateGroupsListFragmentSubcomponent
                        .Factory
                    get() {
              // A new factory is created on each get(), so nothing is cached between fragment
              // injections. Each factory receives this activity subcomponent as the parent of the
              // fragment it builds.
              return new YFM_CPGLF7_PrivateGroupsListFragmentSubcomponentFactory(appComponent,
                  myYammerGroupsActivitySubcomponentImpl);
            }
          };
      this.yammerArticleCategoryFragmentSubcomponentFactoryProvider =
          new Provider<
              YammerFragmentsModule_ContributeYammerArticleCategoryFragment
                  .YammerArticleCategoryFragmentSubcomponent.Factory>() {
            @Override
            public YammerFragmentsModule_ContributeYammerArticleCategoryFragment
                    .YammerArticleCategoryFragmentSubcomponent
                        .Factory
                    get() {
              return new YFM_CYACF7_YammerArticleCategoryFragmentSubcomponentFactory(appComponent,
                  myYammerGroupsActivitySubcomponentImpl);
            }
          };
    }

    @Override
    public void inject(MyYammerGroupsActivity activity) {
      injectMyYammerGroupsActivity(activity);
    }

    /**
     * The dispatching injector is set first, through MainActivity's members injector, and the view
     * model factory second. Each call to inject builds a fresh dispatching injector and asks
     * appComponent for a view model factory.
     */
    private MyYammerGroupsActivity injectMyYammerGroupsActivity(MyYammerGroupsActivity instance) {
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance,
          dispatchingAndroidInjectorOfObject());
      MyYammerGroupsActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * This declares the same two fragment factory providers as
   * MyYammerGroupsActivitySubcomponentImpl, so those fragments can also be injected beneath
   * PrivateGroupsNewsDetailsActivity.
   */
  private static final class PrivateGroupsNewsDetailsActivitySubcomponentImpl
      implements YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity
          .PrivateGroupsNewsDetailsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    /**
     * Inside the anonymous Provider classes in initialize, "this" is the Provider itself. The
     * providers capture this field to pass the activity subcomponent on.
     */
    private final PrivateGroupsNewsDetailsActivitySubcomponentImpl
        privateGroupsNewsDetailsActivitySubcomponentImpl = this;

    private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment
            .PrivateGroupsListFragmentSubcomponent.Factory>
        privateGroupsListFragmentSubcomponentFactoryProvider;

    private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment
            .YammerArticleCategoryFragmentSubcomponent.Factory>
        yammerArticleCategoryFragmentSubcomponentFactoryProvider;

    private PrivateGroupsNewsDetailsActivitySubcomponentImpl(
        DaggerAppComponent appComponent, PrivateGroupsNewsDetailsActivity activity) {
      this.appComponent = appComponent;

      initialize(activity);
    }

    /**
     * Must run before the first injection, since the dispatch map reads both fragment providers.
     * Each get() returns a new factory tied to this activity subcomponent and to the root.
     */
    private void initialize(final PrivateGroupsNewsDetailsActivity privateGroupsNewsDetailsActivityParam) {
      this.privateGroupsListFragmentSubcomponentFactoryProvider =
          new Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory>() {
            @Override
            public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory get() {
              return new YFM_CPGLF6_PrivateGroupsListFragmentSubcomponentFactory(appComponent, privateGroupsNewsDetailsActivitySubcomponentImpl);
            }
          };

      this.yammerArticleCategoryFragmentSubcomponentFactoryProvider =
          new Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory>() {
            @Override
            public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory get() {
              return new YFM_CYACF6_YammerArticleCategoryFragmentSubcomponentFactory(appComponent, privateGroupsNewsDetailsActivitySubcomponentImpl);
            }
          };

    }

    @Override
    public void inject(PrivateGroupsNewsDetailsActivity activity) {
      injectPrivateGroupsNewsDetailsActivity(activity);
    }

    /**
     * Base activity members are set first, then the AbstractNewsDetailsActivity ones. The category
     * color provider is fetched again on every call. The RealmProvider is the single root
     * instance.
     */
    private PrivateGroupsNewsDetailsActivity injectPrivateGroupsNewsDetailsActivity(PrivateGroupsNewsDetailsActivity instance) {
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      AbstractNewsDetailsActivity_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      AbstractNewsDetailsActivity_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }

    /**
     * Class-keyed map of injector factories that the dispatcher uses for this activity's
     * fragments. Every entry points at a root provider except PrivateGroupsListFragment and
     * YammerArticleCategoryFragment. Those two use this subcomponent's own providers, which makes
     * them children of this activity.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // 41 is the presize and matches the 41 put calls below. It only sizes the map, so keep it in
      // step when entries are added or removed. The raw (Provider) casts are needed because Java
      // generics are invariant: Provider<X.Factory> is not a Provider<AndroidInjector.Factory<?>>
      // even when X.Factory is one.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41)
          .put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider)
          .put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider)
          .put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider)
          .put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider)
          .put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider)
          .put(ArticleCategoryFragment.class, (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider)
          .put(PandoraNewsListFragment.class, (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider)
          .put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider)
          .put(TrainingFragment.class, (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider)
          .put(WorldChildrensDayIdeasListPageFragment.class, (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider)
          .put(WorldChildrensDayTermsDialogFragment.class, (Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider)
          .put(EditDeleteBottomSheetFragment.class, (Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider)
          .put(BaseArticleCategoryFragment.class, (Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider)
          .put(NewsListFragment.class, (Provider) appComponent.newsListFragmentSubcomponentFactoryProvider)
          .put(EditArticleFragment.class, (Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider)
          .put(EditArticleWithContentFragment.class, (Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider)
          .put(EditArticleWithContentStep2Fragment.class, (Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider)
          .put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider)
          .put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider)
          .put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider)
          .put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider)
          .put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider)
          .put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider)
          .put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider)
          .put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider)
          .put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider)
          .put(IdeasListPageFragment.class, (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider)
          .put(IdeaGroupsFragment.class, (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider)
          .put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider)
          .put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider)
          .put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider)
          .put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider)
          .put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider)
          .put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider)
          .put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider)
          .put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider)
          .put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider)
          .put(PrivateGroupsListFragment.class, (Provider) privateGroupsListFragmentSubcomponentFactoryProvider)
          .put(YammerArticleCategoryFragment.class, (Provider) yammerArticleCategoryFragmentSubcomponentFactoryProvider)
          .put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider)
          .put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider)
          .build();
    }

    /**
     * A new dispatcher and map are built on each call, and injectPrivateGroupsNewsDetailsActivity
     * makes one call per injection. The empty second map means there are no string-keyed
     * factories. A class absent from the class-keyed map cannot be injected through this
     * dispatcher.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          Collections.emptyMap());
    }

  }

  /**
   * Child of the PrivateGroupsNewsDetailsActivity subcomponent, so a YammerArticleCategoryFragment
   * hosted in that activity can resolve activity-level bindings as well as root ones.
   */
  private static final class YFM_CYACF6_YammerArticleCategoryFragmentSubcomponentImpl implements
      YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent {
    private final YFM_CYACF6_YammerArticleCategoryFragmentSubcomponentImpl yFM_CYACF6_YammerArticleCategoryFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final PrivateGroupsNewsDetailsActivitySubcomponentImpl privateGroupsNewsDetailsActivitySubcomponentImpl;

    /**
     * Keeps both parents so later lookups can go to either the activity level or the root.
     */
    private YFM_CYACF6_YammerArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PrivateGroupsNewsDetailsActivitySubcomponentImpl privateGroupsNewsDetailsActivitySubcomponentImpl,
        YammerArticleCategoryFragment fragment) {
      this.appComponent = appComponent;
      this.privateGroupsNewsDetailsActivitySubcomponentImpl = privateGroupsNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(YammerArticleCategoryFragment instance) {

    }
  }

  /**
   * Subcomponent for PrivateGroupsListFragment when hosted in PrivateGroupsNewsDetailsActivity. It
   * keeps the activity subcomponent as its parent.
   */
  private static final class YFM_CPGLF6_PrivateGroupsListFragmentSubcomponentImpl implements
      YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent {
    private final YFM_CPGLF6_PrivateGroupsListFragmentSubcomponentImpl yFM_CPGLF6_PrivateGroupsListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final PrivateGroupsNewsDetailsActivitySubcomponentImpl privateGroupsNewsDetailsActivitySubcomponentImpl;

    private YFM_CPGLF6_PrivateGroupsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PrivateGroupsNewsDetailsActivitySubcomponentImpl privateGroupsNewsDetailsActivitySubcomponentImpl,
        PrivateGroupsListFragment fragment) {
      this.appComponent = appComponent;
      this.privateGroupsNewsDetailsActivitySubcomponentImpl = privateGroupsNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(PrivateGroupsListFragment fragment) {
      injectPrivateGroupsListFragment(fragment);
    }

    /**
     * ViewModelFragment members are set before NewsListFragment members. Both injectors accept
     * this instance, so PrivateGroupsListFragment must remain a subtype of both classes. The view
     * model factory comes from the root, not from the activity.
     */
    private PrivateGroupsListFragment injectPrivateGroupsListFragment(PrivateGroupsListFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for YammerWhoReactedActivity. Like the private-groups activity, it keeps its own
   * providers for the two Yammer fragment factories rather than the root's.
   */
  private static final class YammerWhoReactedActivitySubcomponentImpl implements
      YammerActivityModule_ContributeYammerWhoReactedActivity.YammerWhoReactedActivitySubcomponent {
    /**
     * Self-reference passed into the fragment factories created in initialize.
     */
    private final YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory> privateGroupsListFragmentSubcomponentFactoryProvider;

    private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory> yammerArticleCategoryFragmentSubcomponentFactoryProvider;

    /**
     * The providers are assigned in initialize during construction, so they are set before any
     * injection can use them.
     */
    private YammerWhoReactedActivitySubcomponentImpl(DaggerAppComponent appComponent,
        YammerWhoReactedActivity yammerWhoReactedActivityParam) {
      this.appComponent = appComponent;
      initialize(yammerWhoReactedActivityParam);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Builds the class-to-factory table used to inject the activity's fragments and any other
      // Android type handed to this injector. The size hint of 41 equals the number of put calls
      // below, so keep it in step when adding or removing an entry. The raw Provider casts are
      // needed because each field is typed to a specific subcomponent Factory, and generic
      // Provider types do not convert to Provider<AndroidInjector.Factory<?>>.
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41)
          .put(HomeActivity.class, ((Provider) appComponent.homeActivitySubcomponentFactoryProvider))
          .put(
              PandoraNewsDetailsActivity.class,
              ((Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider))
          .put(
              SyncAfterLoginActivity.class,
              ((Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider))
          .put(
              WorldChildrensDayIdeaDetailsActivity.class,
              ((Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider))
          .put(
              WorldChildrensDayAddIdeaActivity.class,
              ((Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider))
          .put(
              ArticleCategoryFragment.class,
              ((Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider))
          .put(
              PandoraNewsListFragment.class,
              ((Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider))
          .put(LinkFragment.class, ((Provider) appComponent.linkFragmentSubcomponentFactoryProvider))
          .put(
              TrainingFragment.class,
              ((Provider) appComponent.trainingFragmentSubcomponentFactoryProvider))
          .put(
              WorldChildrensDayIdeasListPageFragment.class,
              ((Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider))
          .put(
              WorldChildrensDayTermsDialogFragment.class,
              ((Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider))
          .put(
              EditDeleteBottomSheetFragment.class,
              ((Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider))
          .put(
              BaseArticleCategoryFragment.class,
              ((Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider))
          .put(
              NewsListFragment.class,
              ((Provider) appComponent.newsListFragmentSubcomponentFactoryProvider))
          .put(
              EditArticleFragment.class,
              ((Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider))
          .put(
              EditArticleWithContentFragment.class,
              ((Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider))
          .put(
              EditArticleWithContentStep2Fragment.class,
              ((Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider))
          .put(
              NewsDetailsActivity.class,
              ((Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider))
          .put(
              NewsDetailsWithContentActivity.class,
              ((Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider))
          .put(
              EditArticleActivity.class,
              ((Provider) appComponent.editArticleActivitySubcomponentFactoryProvider))
          .put(
              EditArticleWithContentActivity.class,
              ((Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider))
          .put(
              WhoReactedListActivity.class,
              ((Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider))
          .put(
              IdeaDetailsActivity.class,
              ((Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider))
          .put(
              AddIdeaActivity.class,
              ((Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider))
          .put(
              AddIdeaCommentActivity.class,
              ((Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider))
          .put(
              CampaignIdeaDetailsActivity.class,
              ((Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider))
          .put(
              IdeasListPageFragment.class,
              ((Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider))
          .put(
              IdeaGroupsFragment.class,
              ((Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider))
          .put(
              ConversationDetailsActivity.class,
              ((Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider))
          .put(
              ConversationsDialogFragment.class,
              ((Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider))
          .put(
              YammerNewsDetailsActivity.class,
              ((Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider))
          .put(
              AddYammerArticleActivity.class,
              ((Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider))
          .put(
              AddYammerArticleSetGroupActivity.class,
              ((Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider))
          .put(
              YammerWhoReactedActivity.class,
              ((Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider))
          .put(
              PrivateGroupsNewsDetailsActivity.class,
              ((Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider))
          .put(
              MyYammerGroupsActivity.class,
              ((Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider))
          .put(
              SearchYammerGroupsActivity.class,
              ((Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider))
          .put(
              PrivateGroupsListFragment.class,
              ((Provider) privateGroupsListFragmentSubcomponentFactoryProvider))
          .put(
              YammerArticleCategoryFragment.class,
              ((Provider) yammerArticleCategoryFragmentSubcomponentFactoryProvider))
          .put(
              SharepointNewsDetailsActivity.class,
              ((Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider))
          .put(
              SharepointWhoReactedActivity.class,
              ((Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider))
          .build();
    }

    /**
     * A fresh map and injector are built on every call, so each injection gets its own dispatcher.
     * The empty second map means no factories are looked up by class name.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory
          .newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
              Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Every other entry in the map reads a field of appComponent. The two fragment entries instead
     * read the fields set here, so these must be assigned before the map is built or those entries
     * hold null.
     */
    private void initialize(final YammerWhoReactedActivity yammerWhoReactedActivityParam) {
      this.privateGroupsListFragmentSubcomponentFactoryProvider = new Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory>() {
        @Override
        public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory get() {
          // Each get() returns a new factory that holds both the app component and this activity
          // subcomponent. Fragments created under this activity therefore resolve through this
          // activity's graph.
          return new YFM_CPGLF5_PrivateGroupsListFragmentSubcomponentFactory(appComponent, yammerWhoReactedActivitySubcomponentImpl);
        }
      };
      this.yammerArticleCategoryFragmentSubcomponentFactoryProvider = new Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory>() {
        @Override
        public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory get() {
          return new YFM_CYACF5_YammerArticleCategoryFragmentSubcomponentFactory(appComponent, yammerWhoReactedActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(YammerWhoReactedActivity activity) {
      injectYammerWhoReactedActivity(activity);
    }

    /**
     * Fills the activity's members in a fixed order: dispatching injector, navigation controller,
     * then view model factory. The instance is returned unchanged so the call can be chained.
     */
    private YammerWhoReactedActivity injectYammerWhoReactedActivity(
        YammerWhoReactedActivity instance) {
      // Hands the activity the injector that fragments attached to it will use.
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The navigation controller is fetched from the app-wide provider at each injection rather
      // than cached here.
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, (NavigationController) appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for AddYammerArticleSetGroupActivity. It keeps its own fragment factory providers
   * so that fragments inside this activity are bound to it.
   */
  private static final class AddYammerArticleSetGroupActivitySubcomponentImpl
      implements YammerActivityModule_ContributeAddYammerArticleSetGroupActivity.AddYammerArticleSetGroupActivitySubcomponent {
    private final AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory>
        privateGroupsListFragmentSubcomponentFactoryProvider;

    private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory>
        yammerArticleCategoryFragmentSubcomponentFactoryProvider;

    private AddYammerArticleSetGroupActivitySubcomponentImpl(
        DaggerAppComponent appComponent, AddYammerArticleSetGroupActivity addYammerArticleSetGroupActivityParam) {
      this.appComponent = appComponent;
      // initialize runs in the constructor, so the fragment factory providers are in place before
      // any inject call.
      initialize(addYammerArticleSetGroupActivityParam);

    }

    /**
     * Combines the app-wide activity and fragment factories with the two fragment factories owned
     * by this activity. Entries taken from appComponent are shared with every other activity.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The 41 passed to newMapBuilder is the number of put calls below, used to presize the map.
      // Keep it equal to the count when an entry is added or removed. Keys are the concrete
      // classes being injected, so a subclass needs its own entry and will not fall back to a
      // superclass entry.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, (Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, (Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, (Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) appComponent.newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, (Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, (Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, (Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, (Provider) privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, (Provider) yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A new map and a new dispatching injector are built on every call, and this runs once per
      // activity injection. The empty second map means no lookups are keyed by class name, only by
      // Class.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddYammerArticleSetGroupActivity activity) {
      // Each get() creates a new factory. That factory is bound to this activity's subcomponent,
      // so fragments created inside this activity resolve through it rather than through the
      // app-level map.
      this.privateGroupsListFragmentSubcomponentFactoryProvider = new Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory>() {
        @Override
        public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory get() {
          return new YFM_CPGLF4_PrivateGroupsListFragmentSubcomponentFactory(appComponent, addYammerArticleSetGroupActivitySubcomponentImpl);
        }
      };
      this.yammerArticleCategoryFragmentSubcomponentFactoryProvider = new Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory>() {
        @Override
        public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory get() {
          return new YFM_CYACF4_YammerArticleCategoryFragmentSubcomponentFactory(appComponent, addYammerArticleSetGroupActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(AddYammerArticleSetGroupActivity activity) {
      injectAddYammerArticleSetGroupActivity(activity);
    }

    private AddYammerArticleSetGroupActivity injectAddYammerArticleSetGroupActivity(
        AddYammerArticleSetGroupActivity instance) {
      // The dispatching injector is what the activity hands to its fragments. It is built from
      // this subcomponent's map, so the two Yammer fragment factories declared here take part.
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The view-model factory always comes from the app component; this activity adds no binding
      // of its own for it.
      AddYammerArticleSetGroupActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Fragment subcomponent created under a YammerWhoReactedActivity subcomponent. It keeps
   * references to both its parent and the app component.
   */
  private static final class YFM_CYACF5_YammerArticleCategoryFragmentSubcomponentImpl implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent
  {
    private final DaggerAppComponent appComponent;

    private final YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl;

    private final YFM_CYACF5_YammerArticleCategoryFragmentSubcomponentImpl yFM_CYACF5_YammerArticleCategoryFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored. Only the two parent references are kept.
     */
    private YFM_CYACF5_YammerArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl,
        YammerArticleCategoryFragment yammerArticleCategoryFragmentParam) {
      this.appComponent = appComponent;
      this.yammerWhoReactedActivitySubcomponentImpl = yammerWhoReactedActivitySubcomponentImpl;


    }

    @Override
    public void inject(YammerArticleCategoryFragment yammerArticleCategoryFragment) {
    }
  }

  /**
   * Fragment subcomponent for PrivateGroupsListFragment, created under a YammerWhoReactedActivity
   * subcomponent.
   */
  private static final class YFM_CPGLF5_PrivateGroupsListFragmentSubcomponentImpl implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent
  {
    private final DaggerAppComponent appComponent;

    private final YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl;

    private final YFM_CPGLF5_PrivateGroupsListFragmentSubcomponentImpl yFM_CPGLF5_PrivateGroupsListFragmentSubcomponentImpl = this;

    /**
     * The fragment argument is not stored. Only the parent references are kept for use in
     * injection.
     */
    private YFM_CPGLF5_PrivateGroupsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl,
        PrivateGroupsListFragment privateGroupsListFragmentParam) {
      this.appComponent = appComponent;
      this.yammerWhoReactedActivitySubcomponentImpl = yammerWhoReactedActivitySubcomponentImpl;


    }

    @Override
    public void inject(PrivateGroupsListFragment privateGroupsListFragment) {
      injectPrivateGroupsListFragment(privateGroupsListFragment);
    }

    private PrivateGroupsListFragment injectPrivateGroupsListFragment(
        PrivateGroupsListFragment instance) {
      // The view model factory comes from the app component. The two NewsListFragment injector
      // calls then fill the realm and category-colour members on this same fragment instance.
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // realmProvider is a final field of the app component, so every fragment receives the same
      // instance. The colour provider below is resolved through get() on each injection instead.
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  /**
   * Injector for one AddYammerArticleActivity instance. Each instance builds its own fragment
   * factory providers, so fragments opened from this activity get subcomponents tied to it.
   */
  private static final class AddYammerArticleActivitySubcomponentImpl implements YammerActivityModule_ContributeAddYammerArticleActivity.AddYammerArticleActivitySubcomponent {
    /**
     * This self-reference is assigned by a field initializer, before the constructor body runs. It
     * is therefore already set when initialize builds the providers that capture it.
     */
    private final AddYammerArticleActivitySubcomponentImpl addYammerArticleActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory> privateGroupsListFragmentSubcomponentFactoryProvider;

    private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory> yammerArticleCategoryFragmentSubcomponentFactoryProvider;

    private AddYammerArticleActivitySubcomponentImpl(DaggerAppComponent appComponent,
        AddYammerArticleActivity addYammerArticleActivityParam) {
      // Must be set before initialize and before any map is built, since both the providers and
      // the map read appComponent.
      this.appComponent = appComponent;

      initialize(addYammerArticleActivityParam);

    }

    /**
     * Class-keyed table the dispatching injector uses to find a factory. A class with no entry
     * cannot be injected through it: DispatchingAndroidInjector.inject throws
     * IllegalArgumentException for it. The size hint of 41 matches the number of put calls below;
     * keep it in step when adding or removing a screen.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // PrivateGroupsListFragment and YammerArticleCategoryFragment take this subcomponent's
      // providers, not appComponent's. Every other entry is shared with the app component.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, (Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, (Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, (Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) appComponent.newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, (Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, (Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, (Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, (Provider) privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, (Provider) yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }

    /**
     * Builds a fresh injector and map on each call, so it always reflects the providers set in
     * initialize.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The string-keyed map is empty, so lookups go by class only.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The activity parameter is not read here. Each provider returns a new factory on every get()
     * and does not cache one.
     */
    private void initialize(final AddYammerArticleActivity addYammerArticleActivityParam) {
      // The factory captures both this component and this activity subcomponent, so the fragment
      // subcomponent it makes can reach either.
      this.privateGroupsListFragmentSubcomponentFactoryProvider = new Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory>() {
        @Override
        public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory get() {
          return new YFM_CPGLF3_PrivateGroupsListFragmentSubcomponentFactory(appComponent, addYammerArticleActivitySubcomponentImpl);
        }
      };
      this.yammerArticleCategoryFragmentSubcomponentFactoryProvider = new Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory>() {
        @Override
        public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory get(
            ) {
          return new YFM_CYACF3_YammerArticleCategoryFragmentSubcomponentFactory(appComponent, addYammerArticleActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(AddYammerArticleActivity activity) {
      injectAddYammerArticleActivity(activity);
    }

    /**
     * Returns the same instance it was given, after setting three members.
     */
    private AddYammerArticleActivity injectAddYammerArticleActivity(
        AddYammerArticleActivity instance) {
      // The dispatching injector comes from this subcomponent, so fragments attached to this
      // activity resolve to the activity-scoped factories in the map above.
      MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AddYammerArticleActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Passes the single RealmProvider held by the app component. Every screen injected from this
      // graph receives the same object.
      AddYammerArticleActivity_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }

  }

  // Subcomponent for PrivateGroupsListFragment when it is hosted by
  // AddYammerArticleSetGroupActivity. It keeps both parent references so it can use the app-wide
  // bindings and the activity's bindings.
  private static final class YFM_CPGLF4_PrivateGroupsListFragmentSubcomponentImpl implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent {
    private final YFM_CPGLF4_PrivateGroupsListFragmentSubcomponentImpl yFM_CPGLF4_PrivateGroupsListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl;

    /**
     * The fragment argument is not stored. Only the two parent references are kept, so the
     * subcomponent can reach the app-level and activity-level bindings.
     */
    private YFM_CPGLF4_PrivateGroupsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl,
        PrivateGroupsListFragment fragment) {
      this.appComponent = appComponent;
      this.addYammerArticleSetGroupActivitySubcomponentImpl = addYammerArticleSetGroupActivitySubcomponentImpl;


    }

    @Override
    public void inject(PrivateGroupsListFragment fragment) {
      injectPrivateGroupsListFragment(fragment);
    }

    private PrivateGroupsListFragment injectPrivateGroupsListFragment(
        PrivateGroupsListFragment instance) {
      // Members are injected base class first: the view-model fragment field, then the news-list
      // fields this fragment inherits. A fragment that is not a subtype of both would not compile
      // against these injector calls.
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      // get() is called at injection time. Each fragment instance receives whatever this provider
      // returns at that moment. The provider field must already be assigned on the app component
      // or this throws.
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  // Subcomponent for YammerArticleCategoryFragment when it is hosted by
  // AddYammerArticleSetGroupActivity.
  private static final class YFM_CYACF4_YammerArticleCategoryFragmentSubcomponentImpl implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent {
    private final YFM_CYACF4_YammerArticleCategoryFragmentSubcomponentImpl yFM_CYACF4_YammerArticleCategoryFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl;

    private YFM_CYACF4_YammerArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl,
        YammerArticleCategoryFragment fragment) {
      this.appComponent = appComponent;
      this.addYammerArticleSetGroupActivitySubcomponentImpl = addYammerArticleSetGroupActivitySubcomponentImpl;


    }

    /**
     * This fragment receives no members here. Its subcomponent still has to exist, because the
     * dispatching injector fails with an exception for any class that has no factory in its map.
     */
    @Override
    public void inject(YammerArticleCategoryFragment fragment) {
    }
  }

  /**
   * Injector for a PrivateGroupsListFragment opened under AddYammerArticleActivity. It holds
   * references to both parent components.
   */
  private static final class YFM_CPGLF3_PrivateGroupsListFragmentSubcomponentImpl implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final AddYammerArticleActivitySubcomponentImpl addYammerArticleActivitySubcomponentImpl;

    private final YFM_CPGLF3_PrivateGroupsListFragmentSubcomponentImpl yFM_CPGLF3_PrivateGroupsListFragmentSubcomponentImpl = this;

    private YFM_CPGLF3_PrivateGroupsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        AddYammerArticleActivitySubcomponentImpl addYammerArticleActivitySubcomponentImpl,
        PrivateGroupsListFragment fragment) {
      this.appComponent = appComponent;
      this.addYammerArticleActivitySubcomponentImpl = addYammerArticleActivitySubcomponentImpl;

    }

    @Override
    public void inject(PrivateGroupsListFragment fragment) {
      injectPrivateGroupsListFragment(fragment);
    }

    /**
     * The fragment is passed to both ViewModelFragment_MembersInjector and
     * NewsListFragment_MembersInjector. Java therefore requires PrivateGroupsListFragment to be
     * assignable to the types those injectors accept.
     */
    private PrivateGroupsListFragment injectPrivateGroupsListFragment(
        PrivateGroupsListFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      // The color provider is resolved at injection time through the app component's Provider, not
      // when this subcomponent is built.
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  /**
   * Injector for a YammerArticleCategoryFragment opened under AddYammerArticleActivity.
   */
  private static final class YFM_CYACF3_YammerArticleCategoryFragmentSubcomponentImpl implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final AddYammerArticleActivitySubcomponentImpl addYammerArticleActivitySubcomponentImpl;

    private final YFM_CYACF3_YammerArticleCategoryFragmentSubcomponentImpl yFM_CYACF3_YammerArticleCategoryFragmentSubcomponentImpl = this;

    private YFM_CYACF3_YammerArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        AddYammerArticleActivitySubcomponentImpl addYammerArticleActivitySubcomponentImpl,
        YammerArticleCategoryFragment fragment) {
      this.appComponent = appComponent;
      this.addYammerArticleActivitySubcomponentImpl = addYammerArticleActivitySubcomponentImpl;

    }

    /**
     * Sets no members, so calling inject leaves the fragment unchanged.
     */
    @Override
    public void inject(YammerArticleCategoryFragment fragment) {
    }
  }

  /**
   * Injector for one YammerNewsDetailsActivity instance. It keeps its own pair of fragment factory
   * providers, separate from the app component's and from AddYammerArticleActivity's.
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
        YammerNewsDetailsActivity yammerNewsDetailsActivityParam) {
      // Assigned before initialize runs, for the same ordering reason as in
      // AddYammerArticleActivitySubcomponentImpl.
      this.appComponent = appComponent;

      initialize(yammerNewsDetailsActivityParam);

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

    /**
     * Subcomponent for ConversationDetailsActivity. It holds the root component and nothing taken
     * from the activity.
     */
    private static final class ConversationDetailsActivitySubcomponentImpl
      implements ChatActivitiesModule_ContributeConversationDetailsActivity.ConversationDetailsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final ConversationDetailsActivitySubcomponentImpl conversationDetailsActivitySubcomponentImpl = this;

        /**
         * The activity argument is accepted so the factory can pass the instance it was given, but
         * it is not stored. Only the root reference is kept.
         */
        private ConversationDetailsActivitySubcomponentImpl(
                DaggerAppComponent appComponent,
                ConversationDetailsActivity conversationDetailsActivityArg
        ) {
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

  // Activity-level subcomponent. Besides the activity's own members, it supplies the injector map
  // that fragments inside this activity are resolved against.
  private static final class CampaignIdeaDetailsActivitySubcomponentImpl implements IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity.CampaignIdeaDetailsActivitySubcomponent {
    private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;

    private final CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory> ideasListPageFragmentSubcomponentFactoryProvider;

    /**
     * appComponent is assigned before initialize. The providers created there read it when get()
     * is called.
     */
    private CampaignIdeaDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent, CampaignIdeaDetailsActivity activity) {
      this.appComponent = appComponent;
      initialize(activity);

    }

    /**
     * Maps each injectable activity or fragment class to the provider of its injector factory. The
     * raw casts are needed because each value has a different concrete factory type.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Holds 41 entries, matching the presize of 41. Keep the count in step when adding or
      // removing a screen. Entries 27 and 28 (IdeasListPageFragment, IdeaGroupsFragment) point at
      // this subcomponent's own providers, not the root's. Fragments hosted by this activity
      // therefore get factories tied to this activity subcomponent. Every other entry is read from
      // the root component.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, (Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, (Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, (Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) appComponent.newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, (Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, (Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, (Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, (Provider) ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, (Provider) ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, (Provider) appComponent.privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, (Provider) appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is keyed by class name strings and is left empty, so only the class-keyed
      // map above is consulted. An object whose class is not a key there cannot be injected
      // through this injector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Must run before the map above is built. Until then, the two fragment provider fields are
     * null, and the map would carry null for those two classes.
     */
    private void initialize(final CampaignIdeaDetailsActivity activity) {
      this.ideasListPageFragmentSubcomponentFactoryProvider = new Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory>() {
        @Override
        public IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory get() {
          // Uses the named self-reference field because, inside the anonymous Provider, `this`
          // would be the Provider, not the subcomponent. Each get() builds a fresh factory;
          // nothing is cached.
          return new IFM_CILPF5_IdeasListPageFragmentSubcomponentFactory(appComponent, campaignIdeaDetailsActivitySubcomponentImpl);
        }
      };
      this.ideaGroupsFragmentSubcomponentFactoryProvider = new Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory>() {
        @Override
        public IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory get() {
          return new IFM_CIGF5_IdeaGroupsFragmentSubcomponentFactory(appComponent, campaignIdeaDetailsActivitySubcomponentImpl);
        }
      };
    }

    private CampaignIdeaDetailsActivity injectCampaignIdeaDetailsActivity(
        CampaignIdeaDetailsActivity instance) {
      // Builds a new map and a new dispatching injector on every call, so each injected activity
      // gets its own instance.
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Unchecked cast: the provider must yield a NavigationController, or a ClassCastException is
      // thrown here during injection.
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, (NavigationController) appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Base-class members are set first, then the IdeaDetailsActivity ones. The call compiles
      // only because CampaignIdeaDetailsActivity is assignable to IdeaDetailsActivity. The one
      // realmProvider held by the root is shared with every screen injected here.
      IdeaDetailsActivity_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }

    @Override
    public void inject(CampaignIdeaDetailsActivity activity) {
      injectCampaignIdeaDetailsActivity(activity);
    }
  }

  // Fragment subcomponent whose parent is the campaign idea details activity subcomponent. It
  // reaches shared objects through the root reference stored here.
  private static final class IFM_CIGF5_IdeaGroupsFragmentSubcomponentImpl implements IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent {
    private final IFM_CIGF5_IdeaGroupsFragmentSubcomponentImpl iFM_CIGF5_IdeaGroupsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl;

    private IFM_CIGF5_IdeaGroupsFragmentSubcomponentImpl(DaggerAppComponent appComponent, CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl, IdeaGroupsFragment fragment) {

      this.appComponent = appComponent;
      this.campaignIdeaDetailsActivitySubcomponentImpl = campaignIdeaDetailsActivitySubcomponentImpl;

    }

    /**
     * Fragments receive only a view model factory and the realm provider, with no dispatching
     * injector or navigation controller. The base-class member is set before the fragment's own.
     */
    private IdeaGroupsFragment injectIdeaGroupsFragment(IdeaGroupsFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      IdeaGroupsFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }

    @Override
    public void inject(IdeaGroupsFragment fragment) {
      injectIdeaGroupsFragment(fragment);
    }
  }

  // Same shape as the idea groups subcomponent: parented by the campaign activity subcomponent,
  // injecting view model factory and realm provider.
  private static final class IFM_CILPF5_IdeasListPageFragmentSubcomponentImpl implements IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent {
    private final IFM_CILPF5_IdeasListPageFragmentSubcomponentImpl iFM_CILPF5_IdeasListPageFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl;

    private IFM_CILPF5_IdeasListPageFragmentSubcomponentImpl(DaggerAppComponent appComponent, CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl, IdeasListPageFragment fragment) {

      this.appComponent = appComponent;
      this.campaignIdeaDetailsActivitySubcomponentImpl = campaignIdeaDetailsActivitySubcomponentImpl;

    }

    private IdeasListPageFragment injectIdeasListPageFragment(IdeasListPageFragment instance) {
      // The base-class member goes first, then the IdeasListPageFragment realm provider.
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      IdeasListPageFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }

    @Override
    public void inject(IdeasListPageFragment fragment) {
      injectIdeasListPageFragment(fragment);
    }
  }

  // This is the activity-level subcomponent. Besides injecting the activity itself, it owns the
  // factory providers for the two idea fragments, so fragments inside this activity resolve
  // through it rather than through the app component.
  private static final class AddIdeaCommentActivitySubcomponentImpl implements IdeasActivitiesModule_ContributeAddIdeaCommentActivity.AddIdeaCommentActivitySubcomponent {
    private final AddIdeaCommentActivitySubcomponentImpl addIdeaCommentActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory> ideasListPageFragmentSubcomponentFactoryProvider;

    /**
     * This shadows the app component field of the same name. The injector map reads this one, not
     * appComponent's.
     */
    private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;

    private AddIdeaCommentActivitySubcomponentImpl(DaggerAppComponent appComponent,
        AddIdeaCommentActivity activity) {
      this.appComponent = appComponent;

      // initialize must run here, before any inject call. Otherwise the two fragment providers
      // would still be null when the injector map is built.
      initialize(activity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The map is presized to 41, which must equal the number of put calls. Every entry comes
      // from the app component except IdeasListPageFragment and IdeaGroupsFragment, which use this
      // activity subcomponent's own providers. That way, fragments injected through this activity
      // get subcomponents tied to this activity. A new map is built on every call.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, ((Provider) appComponent.homeActivitySubcomponentFactoryProvider)).put(PandoraNewsDetailsActivity.class, ((Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider)).put(SyncAfterLoginActivity.class, ((Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider)).put(WorldChildrensDayIdeaDetailsActivity.class, ((Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider)).put(WorldChildrensDayAddIdeaActivity.class, ((Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider)).put(ArticleCategoryFragment.class, ((Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider)).put(PandoraNewsListFragment.class, ((Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider)).put(LinkFragment.class, ((Provider) appComponent.linkFragmentSubcomponentFactoryProvider)).put(TrainingFragment.class, ((Provider) appComponent.trainingFragmentSubcomponentFactoryProvider)).put(WorldChildrensDayIdeasListPageFragment.class, ((Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider)).put(WorldChildrensDayTermsDialogFragment.class, ((Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider)).put(EditDeleteBottomSheetFragment.class, ((Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider)).put(BaseArticleCategoryFragment.class, ((Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider)).put(NewsListFragment.class, ((Provider) appComponent.newsListFragmentSubcomponentFactoryProvider)).put(EditArticleFragment.class, ((Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider)).put(EditArticleWithContentFragment.class, ((Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider)).put(EditArticleWithContentStep2Fragment.class, ((Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider)).put(NewsDetailsActivity.class, ((Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider)).put(NewsDetailsWithContentActivity.class, ((Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider)).put(EditArticleActivity.class, ((Provider) appComponent.editArticleActivitySubcomponentFactoryProvider)).put(EditArticleWithContentActivity.class, ((Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider)).put(WhoReactedListActivity.class, ((Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider)).put(IdeaDetailsActivity.class, ((Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider)).put(AddIdeaActivity.class, ((Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider)).put(AddIdeaCommentActivity.class, ((Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider)).put(CampaignIdeaDetailsActivity.class, ((Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider)).put(IdeasListPageFragment.class, ((Provider) ideasListPageFragmentSubcomponentFactoryProvider)).put(IdeaGroupsFragment.class, ((Provider) ideaGroupsFragmentSubcomponentFactoryProvider)).put(ConversationDetailsActivity.class, ((Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider)).put(ConversationsDialogFragment.class, ((Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider)).put(YammerNewsDetailsActivity.class, ((Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider)).put(AddYammerArticleActivity.class, ((Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider)).put(AddYammerArticleSetGroupActivity.class, ((Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider)).put(YammerWhoReactedActivity.class, ((Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider)).put(PrivateGroupsNewsDetailsActivity.class, ((Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider)).put(MyYammerGroupsActivity.class, ((Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider)).put(SearchYammerGroupsActivity.class, ((Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider)).put(PrivateGroupsListFragment.class, ((Provider) appComponent.privateGroupsListFragmentSubcomponentFactoryProvider)).put(YammerArticleCategoryFragment.class, ((Provider) appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider)).put(SharepointNewsDetailsActivity.class, ((Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider)).put(SharepointWhoReactedActivity.class, ((Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider)).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second, string-keyed map is empty, so dispatch is by class only. A class with no entry
      // in the first map cannot be injected through this injector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Each get() builds a new fragment subcomponent factory, which is handed this activity
     * subcomponent as its parent. addIdeaCommentActivitySubcomponentImpl is already this when
     * get() runs, because field initializers complete before the constructor body.
     */
    private void initialize(AddIdeaCommentActivity activity) {
      this.ideasListPageFragmentSubcomponentFactoryProvider = new Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory>() {
        @Override
        public IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory get(
            ) {
          return new IFM_CILPF4_IdeasListPageFragmentSubcomponentFactory(appComponent, addIdeaCommentActivitySubcomponentImpl);}
      };
      this.ideaGroupsFragmentSubcomponentFactoryProvider = new Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory>() {
        @Override
        public IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory get(
            ) {
          return new IFM_CIGF4_IdeaGroupsFragmentSubcomponentFactory(appComponent, addIdeaCommentActivitySubcomponentImpl);}
      };
    }

    @Override
    public void inject(AddIdeaCommentActivity activity) {
      injectAddIdeaCommentActivity(activity);
    }

    /**
     * The base ViewModelBaseActivity members are set first, then AddIdeaCommentActivity's own
     * realm provider. A fresh DispatchingAndroidInjector and map are built for each injected
     * activity.
     */
    private AddIdeaCommentActivity injectAddIdeaCommentActivity(AddIdeaCommentActivity instance) {
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The raw-typed provider result needs this cast. get() is called on every injection.
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, (NavigationController) appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // realmProvider is the component's single final instance, so every injected class shares it.
      AddIdeaCommentActivity_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }

  }

  // This subcomponent injects IdeaGroupsFragment under an AddIdeaCommentActivity subcomponent. It
  // keeps both the app component and that parent, and it holds no state of its own beyond them.
  private static final class IFM_CIGF4_IdeaGroupsFragmentSubcomponentImpl implements IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent {
    private final IFM_CIGF4_IdeaGroupsFragmentSubcomponentImpl iFM_CIGF4_IdeaGroupsFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final AddIdeaCommentActivitySubcomponentImpl addIdeaCommentActivitySubcomponentImpl;

    private IFM_CIGF4_IdeaGroupsFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        AddIdeaCommentActivitySubcomponentImpl addIdeaCommentActivitySubcomponentImpl,
        IdeaGroupsFragment fragment) {
      this.appComponent = appComponent;
      this.addIdeaCommentActivitySubcomponentImpl = addIdeaCommentActivitySubcomponentImpl;

    }

    @Override
    public void inject(IdeaGroupsFragment fragment) {
      injectIdeaGroupsFragment(fragment);
    }

    /**
     * The ViewModelFragment base member is set first, then the fragment's own realm provider. The
     * instance is returned unchanged so callers can chain.
     */
    private IdeaGroupsFragment injectIdeaGroupsFragment(IdeaGroupsFragment instance) {
      // viewModelFactory() is called on each injection.
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // The realm provider is read straight from the app component's final field, so every
      // fragment gets the same instance.
      IdeaGroupsFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  // This subcomponent injects IdeasListPageFragment under an AddIdeaCommentActivity subcomponent.
  // It follows the same shape as the IdeaGroupsFragment subcomponent above.
  private static final class IFM_CILPF4_IdeasListPageFragmentSubcomponentImpl implements IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent {
    private final IFM_CILPF4_IdeasListPageFragmentSubcomponentImpl iFM_CILPF4_IdeasListPageFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final AddIdeaCommentActivitySubcomponentImpl addIdeaCommentActivitySubcomponentImpl;

    private IFM_CILPF4_IdeasListPageFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        AddIdeaCommentActivitySubcomponentImpl addIdeaCommentActivitySubcomponentImpl,
        IdeasListPageFragment fragment) {
      this.appComponent = appComponent;
      this.addIdeaCommentActivitySubcomponentImpl = addIdeaCommentActivitySubcomponentImpl;

    }

    @Override
    public void inject(IdeasListPageFragment fragment) {
      injectIdeasListPageFragment(fragment);
    }

    /**
     * The base fragment member is set before the fragment's own realm provider, matching
     * injectIdeaGroupsFragment.
     */
    private IdeasListPageFragment injectIdeasListPageFragment(IdeasListPageFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      IdeasListPageFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  /**
   * Per-activity graph for AddIdeaActivity. Its injector routes the two idea fragments to
   * factories bound to this subcomponent; every other class goes to the root factories.
   */
  private static final class AddIdeaActivitySubcomponentImpl
      implements IdeasActivitiesModule_ContributeAddIdeaActivity.AddIdeaActivitySubcomponent {
    /**
     * Passed to the child fragment factories so each fragment subcomponent keeps a link back to
     * this activity graph.
     */
    private final AddIdeaActivitySubcomponentImpl addIdeaActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * These shadow the root fields of the same name. Fragments injected inside AddIdeaActivity
     * therefore get factories that carry this subcomponent, not the root ones.
     */
    private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;

    private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory> ideasListPageFragmentSubcomponentFactoryProvider;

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

    /**
     * These shadow the same-named app-level fields. The map in this class must read these, not
     * appComponent's, for the two ideas fragments.
     */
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

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Keys are the concrete classes that can be injected while this activity is the host; the
      // size hint of 41 matches the 41 put calls below, so add or remove a hint count along with
      // any entry. Two entries, IdeasListPageFragment and IdeaGroupsFragment, take this
      // subcomponent's own providers instead of the app component's, so those fragments get
      // factories tied to this activity. Every other entry points to the shared app-level
      // provider.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, (Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, (Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, (Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) appComponent.newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, (Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, (Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, (Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, (Provider) ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, (Provider) ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, (Provider) appComponent.privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, (Provider) appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // A new map and injector are built on every call, so each injected activity gets its own
      // dispatcher. The second, empty map means no factories are looked up by class-name string.
      // Only the class keys above can be dispatched to.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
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
    /**
     * The anonymous Provider classes in initialize need a reference to this subcomponent. Inside
     * them a bare this would mean the Provider itself, so they read this field instead.
     */
    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

    /**
     * The app component is stored before initialize runs. The providers created there read it each
     * time get() is called.
     */
    private EditArticleWithContentActivitySubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleWithContentActivity activity) {
      this.appComponent = appComponent;
      // Called from the constructor, so the fragment providers are set before this subcomponent
      // can be used to inject.
      initialize(activity);
    }

    /**
     * Maps each injectable activity and fragment class to the provider of its subcomponent
     * factory. The raw Provider casts are needed because each value has its own factory type,
     * while the map's value type is the common AndroidInjector.Factory.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Holds exactly 41 entries, one per put call, and 41 is also the size hint. Keep the two
      // equal when adding or removing a class. Lookup is by exact class, so a subclass of a listed
      // activity or fragment finds no factory of its own. The six news fragment keys point at this
      // subcomponent's own providers. That makes those fragments, when hosted here, get factories
      // built with this activity subcomponent as parent. Every other key goes to the app
      // component's provider.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, (Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, (Provider) editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, (Provider) baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, (Provider) editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, (Provider) editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, (Provider) editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, (Provider) appComponent.privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, (Provider) appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is empty, so only the class-keyed entries above can be found. Each call
      // builds a new map and a new injector, so nothing from an earlier inject call is reused.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * Must finish before the map above is built. The map reads these six fields directly, and any
     * entry built before assignment would hold null. Each get() call returns a new factory, and
     * none is cached. Every factory is given both the app component and this activity
     * subcomponent.
     */
    private void initialize(final EditArticleWithContentActivity editArticleWithContentActivityParam) {
      this.editDeleteBottomSheetFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory get() {
          return new NFM_CEDBSF6_EditDeleteBottomSheetFragmentSubcomponentFactory(appComponent, editArticleWithContentActivitySubcomponentImpl);
        }
      };
      this.baseArticleCategoryFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory get() {
          return new NFM_CBACF6_BaseArticleCategoryFragmentSubcomponentFactory(appComponent, editArticleWithContentActivitySubcomponentImpl);
        }
      };
      this.newsListFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory get() {
          return new NFM_CNL2F6_NewsListFragmentSubcomponentFactory(appComponent, editArticleWithContentActivitySubcomponentImpl);
        }
      };
      this.editArticleFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory get() {
          return new NFM_CEAF6_EditArticleFragmentSubcomponentFactory(appComponent, editArticleWithContentActivitySubcomponentImpl);
        }
      };
      this.editArticleWithContentFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory get() {
          return new NFM_CEAWCF6_EditArticleWithContentFragmentSubcomponentFactory(appComponent, editArticleWithContentActivitySubcomponentImpl);
        }
      };
      this.editArticleWithContentStep2FragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory>() {
        @Override
        public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory get() {
          return new NFM_CEAWCS2F6_EditArticleWithContentStep2FragmentSubcomponentFactory(appComponent, editArticleWithContentActivitySubcomponentImpl);
        }
      };
    }

    /**
     * Returns nothing. The injected instance returned by the helper is dropped.
     */
    @Override
    public void inject(EditArticleWithContentActivity activity) {
      injectEditArticleWithContentActivity(activity);
    }

    private EditArticleWithContentActivity injectEditArticleWithContentActivity(
        EditArticleWithContentActivity instance) {
      // The dispatching injector comes first among the three members. It is the one that later
      // injects the fragments this activity hosts, through the class map of this subcomponent.
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The cast narrows what the app component's provider returns to the NavigationController
      // type that the members injector expects.
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, (NavigationController) appComponent.bindNavigationControllerProvider.get());
      // The view model factory is fetched from the app component on every injection. The fragment
      // subcomponents below take theirs from the same method.
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Injects only the view model factory. The fragment passed to the constructor is not kept.
  private static final class NFM_CEAWCS2F6_EditArticleWithContentStep2FragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl;

    private final NFM_CEAWCS2F6_EditArticleWithContentStep2FragmentSubcomponentImpl nFM_CEAWCS2F6_EditArticleWithContentStep2FragmentSubcomponentImpl = this;

    private NFM_CEAWCS2F6_EditArticleWithContentStep2FragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl,
        EditArticleWithContentStep2Fragment editArticleWithContentStep2FragmentParam) {
      this.appComponent = appComponent;
      this.editArticleWithContentActivitySubcomponentImpl = editArticleWithContentActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleWithContentStep2Fragment fragment) {
      injectEditArticleWithContentStep2Fragment(fragment);
    }

    private EditArticleWithContentStep2Fragment injectEditArticleWithContentStep2Fragment(
        EditArticleWithContentStep2Fragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Injects only the view model factory. The fragment passed to the constructor is not kept.
  private static final class NFM_CEAWCF6_EditArticleWithContentFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl;

    private final NFM_CEAWCF6_EditArticleWithContentFragmentSubcomponentImpl nFM_CEAWCF6_EditArticleWithContentFragmentSubcomponentImpl = this;

    private NFM_CEAWCF6_EditArticleWithContentFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl,
        EditArticleWithContentFragment editArticleWithContentFragmentParam) {
      this.appComponent = appComponent;
      this.editArticleWithContentActivitySubcomponentImpl = editArticleWithContentActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleWithContentFragment fragment) {
      injectEditArticleWithContentFragment(fragment);
    }

    private EditArticleWithContentFragment injectEditArticleWithContentFragment(
        EditArticleWithContentFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  // Injects only the view model factory. The fragment passed to the constructor is not kept.
  private static final class NFM_CEAF6_EditArticleFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl;

    private final NFM_CEAF6_EditArticleFragmentSubcomponentImpl nFM_CEAF6_EditArticleFragmentSubcomponentImpl = this;

    private NFM_CEAF6_EditArticleFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl,
        EditArticleFragment editArticleFragmentParam) {
      this.appComponent = appComponent;
      this.editArticleWithContentActivitySubcomponentImpl = editArticleWithContentActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleFragment fragment) {
      injectEditArticleFragment(fragment);
    }

    private EditArticleFragment injectEditArticleFragment(EditArticleFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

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
   * Subcomponent for EditArticleActivity. The news fragment subcomponents below each keep a
   * reference to an instance of this class.
   */
  private static final class EditArticleActivitySubcomponentImpl
      implements NewsActivitiesModule_ContributeEditArticleActivity.EditArticleActivitySubcomponent {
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

    private EditArticleActivity injectEditArticleActivity(
        EditArticleActivity instance) {
      // Members are set in this order: the dispatching injector, then the navigation controller
      // from the app component's provider, then the view model factory. All three come through the
      // ViewModelBaseActivity members injector.
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for EditArticleWithContentStep2Fragment. Its only member is the view model
   * factory.
   */
  private static final class NFM_CEAWCS2F5_EditArticleWithContentStep2FragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    /**
     * Links back to the edit-article activity subcomponent that this fragment subcomponent is
     * attached to.
     */
    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private final NFM_CEAWCS2F5_EditArticleWithContentStep2FragmentSubcomponentImpl nFM_CEAWCS2F5_EditArticleWithContentStep2FragmentSubcomponentImpl =
        this;

    private NFM_CEAWCS2F5_EditArticleWithContentStep2FragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl,
        EditArticleWithContentStep2Fragment editArticleWithContentStep2FragmentArg) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    /**
     * inject discards the returned instance, because members are set on the passed fragment in
     * place.
     */
    @Override
    public void inject(EditArticleWithContentStep2Fragment editArticleWithContentStep2Fragment) {
      injectEditArticleWithContentStep2Fragment(editArticleWithContentStep2Fragment);
    }

    private EditArticleWithContentStep2Fragment injectEditArticleWithContentStep2Fragment(
        EditArticleWithContentStep2Fragment instance) {
      // The factory is obtained from the app component on every injection rather than being cached
      // here.
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for EditArticleWithContentFragment. Like the other edit fragments, it injects
   * only the view model factory.
   */
  private static final class NFM_CEAWCF5_EditArticleWithContentFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private final NFM_CEAWCF5_EditArticleWithContentFragmentSubcomponentImpl nFM_CEAWCF5_EditArticleWithContentFragmentSubcomponentImpl =
        this;

    private NFM_CEAWCF5_EditArticleWithContentFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl,
        EditArticleWithContentFragment editArticleWithContentFragmentArg) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleWithContentFragment editArticleWithContentFragmentArg) {
      injectEditArticleWithContentFragment(editArticleWithContentFragmentArg);
    }

    private EditArticleWithContentFragment injectEditArticleWithContentFragment(
        EditArticleWithContentFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for EditArticleFragment. It injects only the view model factory from the app
   * component.
   */
  private static final class NFM_CEAF5_EditArticleFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private final NFM_CEAF5_EditArticleFragmentSubcomponentImpl nFM_CEAF5_EditArticleFragmentSubcomponentImpl =
        this;

    private NFM_CEAF5_EditArticleFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl,
        EditArticleFragment editArticleFragmentArg) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleFragment editArticleFragmentArg) {
      injectEditArticleFragment(editArticleFragmentArg);
    }

    private EditArticleFragment injectEditArticleFragment(EditArticleFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for NewsListFragment. It needs three members: a view model factory, the shared
   * Realm provider and a category color provider.
   */
  private static final class NFM_CNL2F5_NewsListFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private final NFM_CNL2F5_NewsListFragmentSubcomponentImpl nFM_CNL2F5_NewsListFragmentSubcomponentImpl =
        this;

    private NFM_CNL2F5_NewsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl,
        NewsListFragment newsListFragmentArg) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewsListFragment newsListFragmentArg) {
      injectNewsListFragment(newsListFragmentArg);
    }

    /**
     * The view model factory is set first through the ViewModelFragment injector. The two
     * NewsListFragment-specific members follow.
     */
    private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // realmProvider is a plain final field and not a Provider, so every NewsListFragment
      // receives the same object that was fixed when the component was built. The color provider,
      // by contrast, is fetched through get() on each injection.
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for BaseArticleCategoryFragment. Its inject sets no members on the fragment.
   */
  private static final class NFM_CBACF5_BaseArticleCategoryFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private final NFM_CBACF5_BaseArticleCategoryFragmentSubcomponentImpl nFM_CBACF5_BaseArticleCategoryFragmentSubcomponentImpl =
        this;

    private NFM_CBACF5_BaseArticleCategoryFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl,
        BaseArticleCategoryFragment baseArticleCategoryFragmentArg) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public void inject(BaseArticleCategoryFragment baseArticleCategoryFragmentArg) {
    }
  }

  /**
   * Subcomponent for EditDeleteBottomSheetFragment. Its only member is the news repository.
   */
  private static final class NFM_CEDBSF5_EditDeleteBottomSheetFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private final NFM_CEDBSF5_EditDeleteBottomSheetFragmentSubcomponentImpl nFM_CEDBSF5_EditDeleteBottomSheetFragmentSubcomponentImpl =
        this;

    private NFM_CEDBSF5_EditDeleteBottomSheetFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl,
        EditDeleteBottomSheetFragment editDeleteBottomSheetFragmentArg) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditDeleteBottomSheetFragment editDeleteBottomSheetFragmentArg) {
      injectEditDeleteBottomSheetFragment(editDeleteBottomSheetFragmentArg);
    }

    private EditDeleteBottomSheetFragment injectEditDeleteBottomSheetFragment(
        EditDeleteBottomSheetFragment instance) {
      // The repository is taken from newsRepositoryProvider at each injection, so whether
      // fragments share one repository depends on how that provider was set up.
      EditDeleteBottomSheetFragment_MembersInjector.injectRepository(instance, appComponent.newsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for NewsDetailsWithContentActivity. It keeps its own set of fragment subcomponent
   * factories next to the app-wide ones, and exposes both through a single class-keyed map.
   */
  private static final class NewsDetailsWithContentActivitySubcomponentImpl
      implements NewsActivitiesModule_ContributeNewsDetailsWithContentActivity.NewsDetailsWithContentActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl =
        this;

    /**
     * These six provider fields have the same names as fields on DaggerAppComponent. Inside this
     * class the bare names refer to these, and the app-level ones need the appComponent prefix.
     */
    private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

    private NewsDetailsWithContentActivitySubcomponentImpl(DaggerAppComponent appComponent,
        NewsDetailsWithContentActivity newsDetailsWithContentActivityArg) {
      this.appComponent = appComponent;

      // appComponent is assigned before initialize runs, so anything initialize reads through
      // appComponent is already set. The six local providers are not assigned in this constructor
      // body, so nothing may use them before initialize returns.
      initialize(newsDetailsWithContentActivityArg);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The map has 41 entries, matching the size passed to newMapBuilder, so any added or removed
      // entry should change that number too. The six fragment entries, from
      // EditDeleteBottomSheetFragment to EditArticleWithContentStep2Fragment, use this
      // subcomponent's own unqualified providers. The rest are read from appComponent. A fragment
      // injected under this activity therefore gets a factory from this activity's subcomponent,
      // and its class still resolves to one key.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, (Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, (Provider) editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, (Provider) baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, (Provider) editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, (Provider) editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, (Provider) editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, (Provider) appComponent.privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, (Provider) appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new dispatcher on every call, so each activity instance gets its own. The second,
     * empty map means no fragment factories are registered by string key; lookup goes only through
     * the class-keyed map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Runs once per activity subcomponent. The providers are lazy: no fragment factory exists
     * until get() is called, and each get() returns a new factory bound to this activity
     * subcomponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NewsDetailsWithContentActivity activity) {
      this.editDeleteBottomSheetFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory>() {
        					@Override
        					public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory get() {
        						// Passing newsDetailsWithContentActivitySubcomponentImpl rather
        						// than a new object keeps every fragment created under this
        						// activity tied to the same parent subcomponent.
        						return new NFM_CEDBSF4_EditDeleteBottomSheetFragmentSubcomponentFactory(appComponent, newsDetailsWithContentActivitySubcomponentImpl);}
        				};
      this.baseArticleCategoryFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory>() {
        					@Override
        					public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory get() {
        						return new NFM_CBACF4_BaseArticleCategoryFragmentSubcomponentFactory(appComponent, newsDetailsWithContentActivitySubcomponentImpl);}
        				};
      this.newsListFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory>() {
        					@Override
        					public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory get() {
        						return new NFM_CNL2F4_NewsListFragmentSubcomponentFactory(appComponent, newsDetailsWithContentActivitySubcomponentImpl);}
        				};
      this.editArticleFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory>() {
        					@Override
        					public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory get() {
        						return new NFM_CEAF4_EditArticleFragmentSubcomponentFactory(appComponent, newsDetailsWithContentActivitySubcomponentImpl);}
        				};
      this.editArticleWithContentFragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory>() {
        					@Override
        					public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory get() {
        						return new NFM_CEAWCF4_EditArticleWithContentFragmentSubcomponentFactory(appComponent, newsDetailsWithContentActivitySubcomponentImpl);}
        				};
      this.editArticleWithContentStep2FragmentSubcomponentFactoryProvider = new Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory>() {
        					@Override
        					public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory get() {
        						return new NFM_CEAWCS2F4_EditArticleWithContentStep2FragmentSubcomponentFactory(appComponent, newsDetailsWithContentActivitySubcomponentImpl);}
        				};
    }

    /**
     * Entry point called for the activity; every member is set before this returns, so the
     * activity may use them right after the call.
     */
    @Override
    public void inject(NewsDetailsWithContentActivity activity) {
      injectNewsDetailsWithContentActivity(activity);
    }

    private NewsDetailsWithContentActivity injectNewsDetailsWithContentActivity(
        NewsDetailsWithContentActivity instance) {
      // The dispatcher is set on the activity so fragments hosted by it can be routed to the
      // factory providers created in initialize.
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Same colour-provider binding as the list fragment, looked up through the root component at
      // injection time.
      AbstractNewsDetailsActivity_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      // Same realm provider object that list fragments receive, so the activity and its fragments
      // share one instance.
      AbstractNewsDetailsActivity_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  /**
   * Static nested class, so it cannot reach the outer fields implicitly; the component and the
   * parent activity subcomponent are passed in and kept for the life of this fragment
   * subcomponent.
   */
  private static final class NFM_CEDBSF4_EditDeleteBottomSheetFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent {
    private final NFM_CEDBSF4_EditDeleteBottomSheetFragmentSubcomponentImpl nFM_CEDBSF4_EditDeleteBottomSheetFragmentSubcomponentImpl = this;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private final DaggerAppComponent appComponent;

    private NFM_CEDBSF4_EditDeleteBottomSheetFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, 
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl,
        EditDeleteBottomSheetFragment fragment) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;

    }

    @Override
    public void inject(EditDeleteBottomSheetFragment fragment) {
      injectEditDeleteBottomSheetFragment(fragment);
    }

    private EditDeleteBottomSheetFragment injectEditDeleteBottomSheetFragment(
        EditDeleteBottomSheetFragment instance) {
      // The repository is taken from the provider at injection time, so newsRepositoryProvider
      // must be assigned before any fragment of this type is injected, or this throws a
      // NullPointerException.
      EditDeleteBottomSheetFragment_MembersInjector.injectRepository(instance, appComponent.newsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for category fragments created under the details-with-content activity; it keeps
   * the same two parent references as its siblings.
   */
  private static final class NFM_CBACF4_BaseArticleCategoryFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent {
    private final NFM_CBACF4_BaseArticleCategoryFragmentSubcomponentImpl nFM_CBACF4_BaseArticleCategoryFragmentSubcomponentImpl = this;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private final DaggerAppComponent appComponent;

    private NFM_CBACF4_BaseArticleCategoryFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, 
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl,
        BaseArticleCategoryFragment fragment) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;

    }

    /**
     * Intentionally empty: this fragment type has no members bound here, but it still needs an
     * inject method so a request for it completes instead of failing for lack of a subcomponent.
     */
    @Override
    public void inject(BaseArticleCategoryFragment fragment) {
    }
  }

  /**
   * Subcomponent for the list fragment; it draws the view model factory, the realm provider and
   * the colour provider from the root component.
   */
  private static final class NFM_CNL2F4_NewsListFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent {
    private final NFM_CNL2F4_NewsListFragmentSubcomponentImpl nFM_CNL2F4_NewsListFragmentSubcomponentImpl = this;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private final DaggerAppComponent appComponent;

    private NFM_CNL2F4_NewsListFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, 
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl,
        NewsListFragment fragment) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;

    }

    @Override
    public void inject(NewsListFragment fragment) {
      injectNewsListFragment(fragment);
    }

    /**
     * The view model factory belongs to the ViewModelFragment base type and is set first; the next
     * two members are declared on NewsListFragment itself.
     */
    private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      // The colour provider is fetched on every injection, so the binding must already be in place
      // before any list fragment is shown.
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  /**
   * The edit-article fragments below only need the view model factory from their base type and
   * nothing from the parent activity subcomponent.
   */
  private static final class NFM_CEAF4_EditArticleFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent {
    private final NFM_CEAF4_EditArticleFragmentSubcomponentImpl nFM_CEAF4_EditArticleFragmentSubcomponentImpl = this;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private final DaggerAppComponent appComponent;

    private NFM_CEAF4_EditArticleFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, 
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl,
        EditArticleFragment fragment) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;

    }

    @Override
    public void inject(EditArticleFragment fragment) {
      injectEditArticleFragment(fragment);
    }

    private EditArticleFragment injectEditArticleFragment(EditArticleFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  private static final class NFM_CEAWCF4_EditArticleWithContentFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent {
    private final NFM_CEAWCF4_EditArticleWithContentFragmentSubcomponentImpl nFM_CEAWCF4_EditArticleWithContentFragmentSubcomponentImpl = this;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private final DaggerAppComponent appComponent;

    private NFM_CEAWCF4_EditArticleWithContentFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, 
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl,
        EditArticleWithContentFragment fragment) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;

    }

    @Override
    public void inject(EditArticleWithContentFragment fragment) {
      injectEditArticleWithContentFragment(fragment);
    }

    private EditArticleWithContentFragment injectEditArticleWithContentFragment(
        EditArticleWithContentFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  private static final class NFM_CEAWCS2F4_EditArticleWithContentStep2FragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent {
    private final NFM_CEAWCS2F4_EditArticleWithContentStep2FragmentSubcomponentImpl nFM_CEAWCS2F4_EditArticleWithContentStep2FragmentSubcomponentImpl = this;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private final DaggerAppComponent appComponent;

    private NFM_CEAWCS2F4_EditArticleWithContentStep2FragmentSubcomponentImpl(
        DaggerAppComponent appComponent, 
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl,
        EditArticleWithContentStep2Fragment fragment) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;

    }

    @Override
    public void inject(EditArticleWithContentStep2Fragment fragment) {
      injectEditArticleWithContentStep2Fragment(fragment);
    }

    private EditArticleWithContentStep2Fragment injectEditArticleWithContentStep2Fragment(
        EditArticleWithContentStep2Fragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
  }

  /**
   * Component created for one NewsDetailsActivity instance. It holds six fragment factory
   * providers scoped to this activity and otherwise delegates every binding to the app component
   * it was given.
   */
  private static final class NewsDetailsActivitySubcomponentImpl
      implements NewsActivitiesModule_ContributeNewsDetailsActivity.NewsDetailsActivitySubcomponent {
    private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

    private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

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
    private NewsDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent,
        NewsDetailsActivity activity) {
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
          .put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider)
          .put(PandoraNewsDetailsActivity.class,
              (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider)
          .put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider)
          .put(WorldChildrensDayIdeaDetailsActivity.class,
              (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider)
          .put(WorldChildrensDayAddIdeaActivity.class,
              (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider)
          .put(ArticleCategoryFragment.class, (Provider) appComponent.articleCategoryFragmentSubcomponentFactoryProvider)
          .put(PandoraNewsListFragment.class, (Provider) appComponent.pandoraNewsListFragmentSubcomponentFactoryProvider)
          .put(LinkFragment.class, (Provider) appComponent.linkFragmentSubcomponentFactoryProvider)
          .put(TrainingFragment.class, (Provider) appComponent.trainingFragmentSubcomponentFactoryProvider)
          .put(WorldChildrensDayIdeasListPageFragment.class,
              (Provider) appComponent.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider)
          .put(WorldChildrensDayTermsDialogFragment.class,
              (Provider) appComponent.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider)
          .put(EditDeleteBottomSheetFragment.class, (Provider) editDeleteBottomSheetFragmentSubcomponentFactoryProvider)
          .put(BaseArticleCategoryFragment.class, (Provider) baseArticleCategoryFragmentSubcomponentFactoryProvider)
          .put(NewsListFragment.class, (Provider) newsListFragmentSubcomponentFactoryProvider)
          .put(EditArticleFragment.class, (Provider) editArticleFragmentSubcomponentFactoryProvider)
          .put(EditArticleWithContentFragment.class,
              (Provider) editArticleWithContentFragmentSubcomponentFactoryProvider)
          .put(EditArticleWithContentStep2Fragment.class,
              (Provider) editArticleWithContentStep2FragmentSubcomponentFactoryProvider)
          .put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider)
          .put(NewsDetailsWithContentActivity.class,
              (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider)
          .put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider)
          .put(EditArticleWithContentActivity.class,
              (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider)
          .put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider)
          .put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider)
          .put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider)
          .put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider)
          .put(CampaignIdeaDetailsActivity.class,
              (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider)
          .put(IdeasListPageFragment.class, (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider)
          .put(IdeaGroupsFragment.class, (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider)
          .put(ConversationDetailsActivity.class,
              (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider)
          .put(ConversationsDialogFragment.class,
              (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider)
          .put(YammerNewsDetailsActivity.class,
              (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider)
          .put(AddYammerArticleActivity.class,
              (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider)
          .put(AddYammerArticleSetGroupActivity.class,
              (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider)
          .put(YammerWhoReactedActivity.class,
              (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider)
          .put(PrivateGroupsNewsDetailsActivity.class,
              (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider)
          .put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider)
          .put(SearchYammerGroupsActivity.class,
              (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider)
          .put(PrivateGroupsListFragment.class,
              (Provider) appComponent.privateGroupsListFragmentSubcomponentFactoryProvider)
          .put(YammerArticleCategoryFragment.class,
              (Provider) appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider)
          .put(SharepointNewsDetailsActivity.class,
              (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider)
          .put(SharepointWhoReactedActivity.class,
              (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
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

    /**
     * Injects PandoraNewsListFragment through NewsListFragment's injector. It gets the same three
     * bindings as the news module's own list fragment.
     */
    private static final class FM_CPNLF_PandoraNewsListFragmentSubcomponentImpl implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent {
        private final FM_CPNLF_PandoraNewsListFragmentSubcomponentImpl fM_CPNLF_PandoraNewsListFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        /**
         * The fragment argument is not kept. inject works only on the instance it is handed.
         */
        private FM_CPNLF_PandoraNewsListFragmentSubcomponentImpl(DaggerAppComponent appComponent, PandoraNewsListFragment fragment) {
            this.appComponent = appComponent;


        }
        @Override
        public void inject(PandoraNewsListFragment pandoraNewsListFragment) {
            // The returned instance is ignored, because injection changes the fragment in place.
            injectPandoraNewsListFragment(pandoraNewsListFragment);
        }

        private PandoraNewsListFragment injectPandoraNewsListFragment(PandoraNewsListFragment instance) {
            // Supertype members are set before subtype members. The view model factory belongs to
            // the ViewModelFragment level, and the realm and color providers belong to the
            // NewsListFragment level.
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
            NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
            // get() runs on every injection, so each fragment receives whatever the binding yields
            // at that moment. Whether fragments share one color provider depends on how that
            // binding is scoped, not on this call.
            NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
            return instance;
        }
    }

  /**
   * ArticleCategoryFragment subcomponent whose only parent is the root. The FM_CACF5_ path builds
   * a different implementation that also carries the activity subcomponent.
   */
  private static final class FM_CACF_ArticleCategoryFragmentSubcomponentImpl implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent {
        private final FM_CACF_ArticleCategoryFragmentSubcomponentImpl fM_CACF_ArticleCategoryFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private FM_CACF_ArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent, ArticleCategoryFragment fragment) {
            this.appComponent = appComponent;


        }
        /**
         * Nothing is injected for this type. An injected member added to ArticleCategoryFragment
         * stays unset unless a matching injector call is added to this body.
         */
        @Override
        public void inject(ArticleCategoryFragment articleCategoryFragment) {
        }
    }

    private static final class NFM_CNL2F_NewsListFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent {
        private final NFM_CNL2F_NewsListFragmentSubcomponentImpl nFM_CNL2F_NewsListFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private NFM_CNL2F_NewsListFragmentSubcomponentImpl(DaggerAppComponent appComponent, NewsListFragment fragment) {
            this.appComponent = appComponent;


        }
        @Override
        public void inject(NewsListFragment newsListFragment) {
            injectNewsListFragment(newsListFragment);
        }

        private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
            // Same order as the Pandora list fragment: base-class view model factory first, then
            // the NewsListFragment members.
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
            NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
            NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
            return instance;
        }
    }

    /**
     * News list subcomponent created under NewsDetailsActivitySubcomponentImpl. It keeps that
     * parent, but it reads every binding from the app component. It therefore injects exactly what
     * NFM_CNL2F_NewsListFragmentSubcomponentImpl injects, so a change to one list injection must
     * be mirrored in the other.
     */
    private static final class NFM_CNL2F3_NewsListFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent {
        private final NFM_CNL2F3_NewsListFragmentSubcomponentImpl nFM_CNL2F3_NewsListFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;
        private NFM_CNL2F3_NewsListFragmentSubcomponentImpl(DaggerAppComponent appComponent, NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl, NewsListFragment fragment) {
            this.appComponent = appComponent;
            this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;


        }
        @Override
        public void inject(NewsListFragment newsListFragment) {
            injectNewsListFragment(newsListFragment);
        }

        private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
            NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
            NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
            return instance;
        }
    }

    /**
     * Variant created under NewsDetailsActivitySubcomponentImpl. Its injection matches
     * NFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentImpl, with the repository taken from the
     * app component, so keep the two in step.
     */
    private static final class NFM_CEDBSF3_EditDeleteBottomSheetFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent {
        private final NFM_CEDBSF3_EditDeleteBottomSheetFragmentSubcomponentImpl nFM_CEDBSF3_EditDeleteBottomSheetFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;
        private NFM_CEDBSF3_EditDeleteBottomSheetFragmentSubcomponentImpl(DaggerAppComponent appComponent, NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl, EditDeleteBottomSheetFragment fragment) {
            this.appComponent = appComponent;
            this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;


        }
        @Override
        public void inject(EditDeleteBottomSheetFragment editDeleteBottomSheetFragment) {
            injectEditDeleteBottomSheetFragment(editDeleteBottomSheetFragment);
        }

        private EditDeleteBottomSheetFragment injectEditDeleteBottomSheetFragment(
                EditDeleteBottomSheetFragment instance) {
            // Only the repository is injected. This sheet gets no view model factory, unlike the
            // list and edit fragments.
            EditDeleteBottomSheetFragment_MembersInjector.injectRepository(instance, appComponent.newsRepositoryProvider.get());
            return instance;
        }
    }

    private static final class NFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent {
        private final NFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentImpl nFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private NFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentImpl(DaggerAppComponent appComponent, EditDeleteBottomSheetFragment fragment) {
            this.appComponent = appComponent;


        }
        @Override
        public void inject(EditDeleteBottomSheetFragment editDeleteBottomSheetFragment) {
            injectEditDeleteBottomSheetFragment(editDeleteBottomSheetFragment);
        }

        private EditDeleteBottomSheetFragment injectEditDeleteBottomSheetFragment(
                EditDeleteBottomSheetFragment instance) {
            // get() runs per injection, so how long one repository instance lives follows the
            // binding's scope.
            EditDeleteBottomSheetFragment_MembersInjector.injectRepository(instance, appComponent.newsRepositoryProvider.get());
            return instance;
        }
    }

  /**
   * Subcomponent for BaseArticleCategoryFragment, with the root as its only parent. It is reached
   * through NFM_CBACF_BaseArticleCategoryFragmentSubcomponentFactory, which rejects a null
   * fragment before this constructor runs.
   */
  private static final class NFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent {
        private final NFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl nFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;

    private NFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, BaseArticleCategoryFragment baseArticleCategoryFragmentArg) {
      this.appComponent = appComponent;


    }
        /**
         * Nothing is injected for this type. A new injected member of BaseArticleCategoryFragment
         * needs a call here and in the NFM_CBACF3 variant.
         */
        @Override
        public void inject(BaseArticleCategoryFragment baseArticleCategoryFragment) {
        }
    }

    /**
     * Variant created under NewsDetailsActivitySubcomponentImpl. Like
     * NFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl, it injects nothing.
     */
    private static final class NFM_CBACF3_BaseArticleCategoryFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent {
        private final NFM_CBACF3_BaseArticleCategoryFragmentSubcomponentImpl nFM_CBACF3_BaseArticleCategoryFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;
        private NFM_CBACF3_BaseArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent, NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl, BaseArticleCategoryFragment fragment) {
            this.appComponent = appComponent;
            this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;


        }
        @Override
        public void inject(BaseArticleCategoryFragment baseArticleCategoryFragment) {
        }
    }

    private static final class NFM_CEAWCS2F_EditArticleWithContentStep2FragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent {
        private final NFM_CEAWCS2F_EditArticleWithContentStep2FragmentSubcomponentImpl nFM_CEAWCS2F_EditArticleWithContentStep2FragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private NFM_CEAWCS2F_EditArticleWithContentStep2FragmentSubcomponentImpl(DaggerAppComponent appComponent, EditArticleWithContentStep2Fragment fragment) {
            this.appComponent = appComponent;


        }
        @Override
        public void inject(EditArticleWithContentStep2Fragment editArticleWithContentStep2Fragment) {
            injectEditArticleWithContentStep2Fragment(editArticleWithContentStep2Fragment);
        }

        private EditArticleWithContentStep2Fragment injectEditArticleWithContentStep2Fragment(
                EditArticleWithContentStep2Fragment instance) {
            // Only the view model factory is set. The edit fragments receive no realm or color
            // provider.
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
            return instance;
        }
    }

    private static final class NFM_CEAWCF_EditArticleWithContentFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent {
        private final NFM_CEAWCF_EditArticleWithContentFragmentSubcomponentImpl nFM_CEAWCF_EditArticleWithContentFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private NFM_CEAWCF_EditArticleWithContentFragmentSubcomponentImpl(DaggerAppComponent appComponent, EditArticleWithContentFragment fragment) {
            this.appComponent = appComponent;


        }
        @Override
        public void inject(EditArticleWithContentFragment editArticleWithContentFragment) {
            injectEditArticleWithContentFragment(editArticleWithContentFragment);
        }

        private EditArticleWithContentFragment injectEditArticleWithContentFragment(
                EditArticleWithContentFragment instance) {
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
            return instance;
        }
    }

  // Subcomponent for an EditArticleFragment attached at root level. It has no parent activity
  // subcomponent, so only root bindings are in reach.
  private static final class NFM_CEAF_EditArticleFragmentSubcomponentImpl implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent {
        private final NFM_CEAF_EditArticleFragmentSubcomponentImpl nFM_CEAF_EditArticleFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;

    /**
     * The fragment passed here is not stored. inject receives the target again and does all the
     * work.
     */
    private NFM_CEAF_EditArticleFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        EditArticleFragment editArticleFragment) {
      this.appComponent = appComponent;

    }
        @Override
        public void inject(EditArticleFragment editArticleFragment) {
            injectEditArticleFragment(editArticleFragment);
        }

    /**
     * Sets the view-model factory on the fragment and returns the same instance.
     * viewModelFactory() is called again on every injection, so each fragment gets whatever that
     * method yields at that moment.
     */
    private EditArticleFragment injectEditArticleFragment(EditArticleFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      return instance;
    }
    }

  /**
   * TrainingFragment subcomponent whose only parent is the root, as built by
   * FM_CTF_TrainingFragmentSubcomponentFactory.
   */
  private static final class FM_CTF_TrainingFragmentSubcomponentImpl implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent {
        private final FM_CTF_TrainingFragmentSubcomponentImpl fM_CTF_TrainingFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private FM_CTF_TrainingFragmentSubcomponentImpl(DaggerAppComponent appComponent, TrainingFragment fragment) {
            this.appComponent = appComponent;


        }
        /**
         * Nothing is injected for this type. Any injected member of TrainingFragment stays unset.
         */
        @Override
        public void inject(TrainingFragment trainingFragment) {
        }
    }

  /**
   * LinkFragment subcomponent whose only parent is the root, as built by
   * FM_CLF_LinkFragmentSubcomponentFactory.
   */
  private static final class FM_CLF_LinkFragmentSubcomponentImpl implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent {
        private final FM_CLF_LinkFragmentSubcomponentImpl fM_CLF_LinkFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private FM_CLF_LinkFragmentSubcomponentImpl(DaggerAppComponent appComponent, LinkFragment fragment) {
            this.appComponent = appComponent;


        }
        /**
         * Nothing is injected for this type. Any injected member of LinkFragment stays unset.
         */
        @Override
        public void inject(LinkFragment linkFragment) {
        }
    }

    /**
     * Activity subcomponent with its own fragment factory provider fields. They are separate from
     * the app component's fields of the same names and types.
     */
    private static final class WorldChildrensDayAddIdeaActivitySubcomponentImpl implements ActivitiesModule_ContributeWorldChildrensDayAddIdeaActivity.WorldChildrensDayAddIdeaActivitySubcomponent {
        private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;
        private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;
        private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;
        private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;
        private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;
        private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

    /**
     * Passed into each fragment factory so fragment subcomponents keep a link to this activity
     * subcomponent.
     */
    private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private WorldChildrensDayAddIdeaActivitySubcomponentImpl(DaggerAppComponent appComponent, WorldChildrensDayAddIdeaActivity activity) {
            // Set before initialize(activity) runs, so the parent is available during that setup.
            this.appComponent = appComponent;
            initialize(activity);
        }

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

    private static final class FM_CWCDILPF_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent {
        private final FM_CWCDILPF_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl fM_CWCDILPF_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;
        private FM_CWCDILPF_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(DaggerAppComponent appComponent, WorldChildrensDayIdeasListPageFragment fragment) {
            this.appComponent = appComponent;


        }
        @Override
        public void inject(WorldChildrensDayIdeasListPageFragment worldChildrensDayIdeasListPageFragment) {
            injectWorldChildrensDayIdeasListPageFragment(worldChildrensDayIdeasListPageFragment);
        }

        private WorldChildrensDayIdeasListPageFragment injectWorldChildrensDayIdeasListPageFragment(
                WorldChildrensDayIdeasListPageFragment instance) {
            // The idea list page takes the realm provider through IdeasListPageFragment's
            // injector. It gets no category color provider.
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
            IdeasListPageFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
            return instance;
        }
    }

  /**
   * Root-level subcomponent for the terms dialog, built by
   * FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentFactory. Its parent is the root
   * alone, unlike the FM_CWCDTDF4_ and FM_CWCDTDF5_ children.
   */
  private static final class FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentImpl implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent {
        private final FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentImpl fM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentImpl = this;
        private final DaggerAppComponent appComponent;

    private FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(
        DaggerAppComponent appComponent, WorldChildrensDayTermsDialogFragment instance) {
      this.appComponent = appComponent;


    }
        /**
         * Nothing is injected for this type. Any injected member of
         * WorldChildrensDayTermsDialogFragment stays unset.
         */
        @Override
        public void inject(WorldChildrensDayTermsDialogFragment worldChildrensDayTermsDialogFragment) {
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

    // Injector for TrainingFragment when hosted under the WorldChildrensDayAddIdeaActivity
    // subcomponent. It keeps both parents so bindings from either scope stay reachable.
    private static final class FM_CTF5_TrainingFragmentSubcomponentImpl
            implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent {
        private final FM_CTF5_TrainingFragmentSubcomponentImpl fM_CTF5_TrainingFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

        /**
         * The fragment argument is accepted but not stored; the subcomponent keeps only its two
         * parents.
         */
        private FM_CTF5_TrainingFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
                                                         WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImplParam,
                                                         TrainingFragment trainingFragmentParam) {
            this.appComponent = appComponentParam;
            this.worldChildrensDayAddIdeaActivitySubcomponentImpl =
                    worldChildrensDayAddIdeaActivitySubcomponentImplParam;

        }

        /**
         * TrainingFragment has no injected members, so this does nothing. The subcomponent still
         * has to exist, because dispatching by class fails for a class that has no factory in the
         * map.
         */
        @Override
        public void inject(TrainingFragment trainingFragment) {
        }
    }

    // Injector for LinkFragment under the WorldChildrensDayAddIdeaActivity subcomponent; it holds
    // both parents in the same way as the training fragment injector.
    private static final class FM_CLF5_LinkFragmentSubcomponentImpl
            implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent {
        private final FM_CLF5_LinkFragmentSubcomponentImpl fM_CLF5_LinkFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

        private FM_CLF5_LinkFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
                                                     WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImplParam,
                                                     LinkFragment linkFragmentParam) {
            this.appComponent = appComponentParam;
            this.worldChildrensDayAddIdeaActivitySubcomponentImpl =
                    worldChildrensDayAddIdeaActivitySubcomponentImplParam;

        }

        /**
         * Empty on purpose: LinkFragment declares nothing to inject, but it needs a map entry for
         * injection to resolve.
         */
        @Override
        public void inject(LinkFragment linkFragment) {
        }
    }

    // Injector for PandoraNewsListFragment under the WorldChildrensDayAddIdeaActivity
    // subcomponent. It is the only fragment injector here that sets fields.
    private static final class FM_CPNLF5_PandoraNewsListFragmentSubcomponentImpl
            implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent {
        private final FM_CPNLF5_PandoraNewsListFragmentSubcomponentImpl fM_CPNLF5_PandoraNewsListFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

        private FM_CPNLF5_PandoraNewsListFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
                                                                  WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImplParam,
                                                                  PandoraNewsListFragment pandoraNewsListFragmentParam) {
            this.appComponent = appComponentParam;
            this.worldChildrensDayAddIdeaActivitySubcomponentImpl =
                    worldChildrensDayAddIdeaActivitySubcomponentImplParam;

        }

        @Override
        public void inject(PandoraNewsListFragment pandoraNewsListFragment) {
            injectPandoraNewsListFragment(pandoraNewsListFragment);
        }

        /**
         * Fills members inherited from ViewModelFragment first, then those declared on
         * NewsListFragment. Supertype fields are set before subtype fields. The instance is
         * returned only for chaining; inject ignores it.
         */
        private PandoraNewsListFragment injectPandoraNewsListFragment(
                PandoraNewsListFragment instance) {
            // viewModelFactory() is called on every injection, so each fragment instance receives
            // whatever that method returns at that moment.
            ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
            // Reads the root component's field directly, so every list fragment shares one
            // RealmProvider.
            NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
            // get() runs once per injection, so the color provider is resolved freshly each time
            // this fragment is injected.
            NewsListFragment_MembersInjector.injectCategoryColorProvider(instance,
                    appComponent.bindCategoryColorProvider.get());
            return instance;
        }
    }

    // Injector for ArticleCategoryFragment under the WorldChildrensDayAddIdeaActivity
    // subcomponent.
    private static final class FM_CACF5_ArticleCategoryFragmentSubcomponentImpl
            implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent {
        private final FM_CACF5_ArticleCategoryFragmentSubcomponentImpl fM_CACF5_ArticleCategoryFragmentSubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

        private FM_CACF5_ArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponentParam,
                                                                 WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImplParam,
                                                                 ArticleCategoryFragment articleCategoryFragmentParam) {
            this.appComponent = appComponentParam;
            this.worldChildrensDayAddIdeaActivitySubcomponentImpl =
                    worldChildrensDayAddIdeaActivitySubcomponentImplParam;

        }

        /**
         * No members to inject. The map entry alone lets the fragment call into injection without
         * an error.
         */
        @Override
        public void inject(ArticleCategoryFragment articleCategoryFragment) {
        }
    }

    // Subcomponent for WorldChildrensDayIdeaDetailsActivity. It owns its own factory providers for
    // the six app fragments, so fragments opened inside this activity are injected through this
    // scope.
    private static final class WorldChildrensDayIdeaDetailsActivitySubcomponentImpl
            implements ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity.WorldChildrensDayIdeaDetailsActivitySubcomponent {
        private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl = this;

        private final DaggerAppComponent appComponent;

        /**
         * The dispatch map reads these six fields each time it is built. The constructor calls
         * initialize before returning, so they must be assigned there before any fragment lookup.
         */
        private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;

        private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;

        private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

    /**
     * These fields have the same names as the app component's fields but belong to this activity.
     * Fragments under this activity use these, not the app-level ones.
     */
    private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;

        private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

        private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

        private WorldChildrensDayIdeaDetailsActivitySubcomponentImpl(DaggerAppComponent appComponentParam,
                                                                     WorldChildrensDayIdeaDetailsActivity worldChildrensDayIdeaDetailsActivityParam) {
            this.appComponent = appComponentParam;
            // Must run after appComponent is assigned, because the providers set up here read from
            // the root component.
            initialize(worldChildrensDayIdeaDetailsActivityParam);
        }

        /**
         * Class-keyed table that maps each injectable activity or fragment to its injector
         * factory. The five activity entries and the other app-wide screens come from the root
         * component. The six entries from ArticleCategoryFragment through
         * WorldChildrensDayTermsDialogFragment use this subcomponent's own fields. A class missing
         * from this table cannot be injected while this activity is the host.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The argument 41 is the expected entry count and matches the puts below. Keep it in
            // step when adding or removing screens. The raw (Provider) casts are needed because a
            // Provider of a specific subcomponent Factory is not a
            // Provider<AndroidInjector.Factory<?>> under Java generics; the class-level
            // @SuppressWarnings covers them.
            return MapBuilder
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41)
                    .put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider)
                    .put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider)
                    .put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider)
                    .put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider)
                    .put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider)
                    .put(ArticleCategoryFragment.class, (Provider) articleCategoryFragmentSubcomponentFactoryProvider)
                    .put(PandoraNewsListFragment.class, (Provider) pandoraNewsListFragmentSubcomponentFactoryProvider)
                    .put(LinkFragment.class, (Provider) linkFragmentSubcomponentFactoryProvider)
                    .put(TrainingFragment.class, (Provider) trainingFragmentSubcomponentFactoryProvider)
                    .put(WorldChildrensDayIdeasListPageFragment.class, (Provider) worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider)
                    .put(WorldChildrensDayTermsDialogFragment.class, (Provider) worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider)
                    .put(EditDeleteBottomSheetFragment.class, (Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider)
                    .put(BaseArticleCategoryFragment.class, (Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider)
                    .put(NewsListFragment.class, (Provider) appComponent.newsListFragmentSubcomponentFactoryProvider)
                    .put(EditArticleFragment.class, (Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider)
                    .put(EditArticleWithContentFragment.class, (Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider)
                    .put(EditArticleWithContentStep2Fragment.class, (Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider)
                    .put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider)
                    .put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider)
                    .put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider)
                    .put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider)
                    .put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider)
                    .put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider)
                    .put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider)
                    .put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider)
                    .put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider)
                    .put(IdeasListPageFragment.class, (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider)
                    .put(IdeaGroupsFragment.class, (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider)
                    .put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider)
                    .put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider)
                    .put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider)
                    .put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider)
                    .put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider)
                    .put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider)
                    .put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider)
                    .put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider)
                    .put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider)
                    .put(PrivateGroupsListFragment.class, (Provider) appComponent.privateGroupsListFragmentSubcomponentFactoryProvider)
                    .put(YammerArticleCategoryFragment.class, (Provider) appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider)
                    .put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider)
                    .put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Builds a new injector, and a new map, on every call; nothing is cached. The empty second
         * map means no factories are registered by string key, so lookups are by class only.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            // The map is built before the injector is created, so the six fragment provider fields
            // must already be set when this is called.
            return DispatchingAndroidInjector_Factory
                    .newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
        }

    /**
     * Builds one provider per fragment type. Each get() call allocates a new factory bound to this
     * activity subcomponent, so no factory is shared between calls.
     */
    private void initialize(WorldChildrensDayIdeaDetailsActivity activity) {
      this.trainingFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory get(
            ) {
          // The captured self-reference is what later becomes the parent field in each fragment
          // subcomponent.
          return new FM_CTF4_TrainingFragmentSubcomponentFactory(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl);
        }
      };
      this.linkFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory get() {
          return new FM_CLF4_LinkFragmentSubcomponentFactory(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl);
        }
      };
      this.pandoraNewsListFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory get(
            ) {
          return new FM_CPNLF4_PandoraNewsListFragmentSubcomponentFactory(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl);
        }
      };
      this.articleCategoryFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory get(
            ) {
          return new FM_CACF4_ArticleCategoryFragmentSubcomponentFactory(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl);
        }
      };
      this.worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory get(
            ) {
          return new FM_CWCDILPF4_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl);
        }
      };
      this.worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory>() {
        @Override
        public FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory get(
            ) {
          return new FM_CWCDTDF4_WorldChildrensDayTermsDialogFragmentSubcomponentFactory(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(WorldChildrensDayIdeaDetailsActivity activity) {
      injectWorldChildrensDayIdeaDetailsActivity(activity);
    }

    private WorldChildrensDayIdeaDetailsActivity injectWorldChildrensDayIdeaDetailsActivity(
        WorldChildrensDayIdeaDetailsActivity instance) {
      // Gives the activity an AndroidInjector that dispatches to its fragments, so fragments
      // attached to it can be injected through this subcomponent.
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The navigation controller is looked up at injection time through the app component's
      // provider.
      ViewModelBaseActivity_MembersInjector.injectNavigationController(instance, appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Same shared RealmProvider as the fragments, so the details screen and its lists read
      // through one provider.
      IdeaDetailsActivity_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
    }

  /**
   * Subcomponent for a TrainingFragment hosted inside the ideas details activity. It keeps both
   * the app component and its parent activity subcomponent.
   */
  private static final class FM_CTF4_TrainingFragmentSubcomponentImpl implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private final FM_CTF4_TrainingFragmentSubcomponentImpl fM_CTF4_TrainingFragmentSubcomponentImpl = this;

    private FM_CTF4_TrainingFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl,
        TrainingFragment instance) {
      this.appComponent = appComponent;
      // Ties this fragment's bindings to the activity subcomponent that created it. A fragment
      // under another activity gets a different parent.
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    /**
     * Nothing is injected into TrainingFragment here, so its injected fields keep their defaults.
     */
    @Override
    public void inject(TrainingFragment fragment) {
    }
  }

  private static final class FM_CLF4_LinkFragmentSubcomponentImpl implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private final FM_CLF4_LinkFragmentSubcomponentImpl fM_CLF4_LinkFragmentSubcomponentImpl = this;

    private FM_CLF4_LinkFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl,
        LinkFragment instance) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    /**
     * As with TrainingFragment, LinkFragment receives no members from this subcomponent.
     */
    @Override
    public void inject(LinkFragment fragment) {
    }
  }

  private static final class FM_CPNLF4_PandoraNewsListFragmentSubcomponentImpl implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private final FM_CPNLF4_PandoraNewsListFragmentSubcomponentImpl fM_CPNLF4_PandoraNewsListFragmentSubcomponentImpl = this;

    private FM_CPNLF4_PandoraNewsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl,
        PandoraNewsListFragment instance) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(PandoraNewsListFragment fragment) {
      injectPandoraNewsListFragment(fragment);
    }

    /**
     * Base-class members (ViewModelFragment) are set before the NewsListFragment members,
     * following the class hierarchy.
     */
    private PandoraNewsListFragment injectPandoraNewsListFragment(PandoraNewsListFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Passes the component-wide RealmProvider directly, so the list shares it with every other
      // screen.
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      // The color provider is resolved each time a fragment is injected, not when this
      // subcomponent is built.
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

  private static final class FM_CACF4_ArticleCategoryFragmentSubcomponentImpl implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private final FM_CACF4_ArticleCategoryFragmentSubcomponentImpl fM_CACF4_ArticleCategoryFragmentSubcomponentImpl = this;

    private FM_CACF4_ArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl,
        ArticleCategoryFragment instance) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    /**
     * ArticleCategoryFragment receives no members from this subcomponent.
     */
    @Override
    public void inject(ArticleCategoryFragment fragment) {
    }
  }

  private static final class FM_CWCDILPF4_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private final FM_CWCDILPF4_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl fM_CWCDILPF4_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl = this;

    private FM_CWCDILPF4_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl,
        WorldChildrensDayIdeasListPageFragment instance) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(WorldChildrensDayIdeasListPageFragment fragment) {
      injectWorldChildrensDayIdeasListPageFragment(fragment);
    }

    /**
     * Unlike the news list, the ideas list page gets only the view model factory and the
     * RealmProvider, not a category color provider.
     */
    private WorldChildrensDayIdeasListPageFragment injectWorldChildrensDayIdeasListPageFragment(
        WorldChildrensDayIdeasListPageFragment instance) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      IdeasListPageFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      return instance;
    }
  }

  private static final class FM_CWCDTDF4_WorldChildrensDayTermsDialogFragmentSubcomponentImpl implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private final FM_CWCDTDF4_WorldChildrensDayTermsDialogFragmentSubcomponentImpl fM_CWCDTDF4_WorldChildrensDayTermsDialogFragmentSubcomponentImpl = this;

    private FM_CWCDTDF4_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(
        DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl,
        WorldChildrensDayTermsDialogFragment instance) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    /**
     * The terms dialog receives no members from this subcomponent.
     */
    @Override
    public void inject(WorldChildrensDayTermsDialogFragment fragment) {
    }
  }

  /**
   * Subcomponent for SyncAfterLoginActivity. It declares its own set of fragment factory
   * providers, so the same fragment types can also be hosted under this activity with it as their
   * parent.
   */
  private static final class SyncAfterLoginActivitySubcomponentImpl implements ActivitiesModule_ContributeSyncAfterLoginActivity.SyncAfterLoginActivitySubcomponent {
    /**
     * Root graph that supplies every binding this subcomponent does not own, such as the realm
     * provider and the view model factory.
     */
    private final DaggerAppComponent appComponent;

    private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl = this;

    /**
     * initialize must finish in the constructor, before inject can be called. The injector map
     * reads the six provider fields, and any field still null at that point would go into the map
     * as a null provider.
     */
    private SyncAfterLoginActivitySubcomponentImpl(DaggerAppComponent appComponent,
        SyncAfterLoginActivity activity) {
      // Assigned before initialize(activity) runs, so anything initialize sets up can already
      // reach the app component.
      this.appComponent = appComponent;
      initialize(activity);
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

  // Fragment subcomponent for TrainingFragment when it is hosted under the SyncAfterLoginActivity
  // subcomponent. It keeps references to both the root and that activity subcomponent, so it can
  // reach bindings from either.
  private static final class FM_CTF3_TrainingFragmentSubcomponentImpl implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private final FM_CTF3_TrainingFragmentSubcomponentImpl
        fM_CTF3_TrainingFragmentSubcomponentImpl = this;

    /**
     * The root and the activity subcomponent must be the same instances the factory was given.
     * Passing a different parent would resolve bindings against the wrong scope.
     */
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

    /**
     * Injects no members into LinkFragment.
     */
    @Override
    public void inject(LinkFragment fragment) {

    }
  }

  /**
   * Injects PandoraNewsDetailsActivity with the view-model base members first, then the
   * news-details members from the app component.
   */
  private static final class PandoraNewsDetailsActivitySubcomponentImpl
      implements ActivitiesModule_ContributePandoraNewsDetailsActivity.PandoraNewsDetailsActivitySubcomponent {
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

    /**
     * Returns the same activity it was given, with its fields set.
     */
    private PandoraNewsDetailsActivity injectPandoraNewsDetailsActivity(PandoraNewsDetailsActivity activity) {
      ViewModelBaseActivity_MembersInjector.injectDispatchingAndroidInjector(activity,
          dispatchingAndroidInjectorOfObject());
      // The cast narrows whatever this provider yields to the type the injector takes; if that
      // binding is changed to an unrelated type, this throws ClassCastException at injection time
      // rather than failing to build.
      ViewModelBaseActivity_MembersInjector.injectNavigationController(activity,
          (NavigationController) appComponent.bindNavigationControllerProvider.get());
      ViewModelBaseActivity_MembersInjector.injectViewModelFactory(activity, appComponent.viewModelFactory());
      // get() is called once per injection, so whether activities share one color provider depends
      // on how that binding is scoped.
      AbstractNewsDetailsActivity_MembersInjector.injectCategoryColorProvider(activity,
          appComponent.bindCategoryColorProvider.get());
      // Passes the component's single RealmProvider instance, not a new one per activity.
      AbstractNewsDetailsActivity_MembersInjector.injectRealmProvider(activity, appComponent.realmProvider);
      return activity;
    }
  }

  private static final class NFM_CEAWCS2F2_EditArticleWithContentStep2FragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent {
    private final NFM_CEAWCS2F2_EditArticleWithContentStep2FragmentSubcomponentImpl nFM_CEAWCS2F2_EditArticleWithContentStep2FragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * Fragment subcomponents are built as children of the details-activity subcomponent, so they
     * can reach bindings from both that activity and the app component.
     */
    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CEAWCS2F2_EditArticleWithContentStep2FragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl,
        EditArticleWithContentStep2Fragment fragment) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleWithContentStep2Fragment fragment) {
      // The returned fragment is ignored; injection only mutates the fragment passed in.
      injectEditArticleWithContentStep2Fragment(fragment);
    }

    private EditArticleWithContentStep2Fragment injectEditArticleWithContentStep2Fragment(EditArticleWithContentStep2Fragment fragment) {
      // Only the view-model factory is injected; a new factory is requested from the component on
      // each inject call.
      ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactory());
      return fragment;
    }
  }

  private static final class NFM_CEAWCF2_EditArticleWithContentFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent {
    private final NFM_CEAWCF2_EditArticleWithContentFragmentSubcomponentImpl nFM_CEAWCF2_EditArticleWithContentFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CEAWCF2_EditArticleWithContentFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl,
        EditArticleWithContentFragment fragment) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleWithContentFragment fragment) {
      // The returned fragment is ignored; injection only mutates the fragment passed in.
      injectEditArticleWithContentFragment(fragment);
    }

    private EditArticleWithContentFragment injectEditArticleWithContentFragment(EditArticleWithContentFragment fragment) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactory());
      return fragment;
    }
  }

  private static final class NFM_CEAF2_EditArticleFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent {
    private final NFM_CEAF2_EditArticleFragmentSubcomponentImpl nFM_CEAF2_EditArticleFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CEAF2_EditArticleFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl,
        EditArticleFragment fragment) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditArticleFragment fragment) {
      // The returned fragment is ignored; injection only mutates the fragment passed in.
      injectEditArticleFragment(fragment);
    }

    private EditArticleFragment injectEditArticleFragment(EditArticleFragment fragment) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactory());
      return fragment;
    }
  }

  private static final class NFM_CNL2F2_NewsListFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent {
    private final NFM_CNL2F2_NewsListFragmentSubcomponentImpl nFM_CNL2F2_NewsListFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CNL2F2_NewsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl,
        NewsListFragment fragment) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(NewsListFragment fragment) {
      // The returned fragment is ignored; injection only mutates the fragment passed in.
      injectNewsListFragment(fragment);
    }

    /**
     * Besides the view-model factory, this fragment also receives the shared RealmProvider and a
     * category color provider.
     */
    private NewsListFragment injectNewsListFragment(NewsListFragment fragment) {
      ViewModelFragment_MembersInjector.injectViewModelFactory(fragment, appComponent.viewModelFactory());
      NewsListFragment_MembersInjector.injectRealmProvider(fragment, appComponent.realmProvider);
      NewsListFragment_MembersInjector.injectCategoryColorProvider(fragment,
          appComponent.bindCategoryColorProvider.get());
      return fragment;
    }
  }

  private static final class NFM_CBACF2_BaseArticleCategoryFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent {
    private final NFM_CBACF2_BaseArticleCategoryFragmentSubcomponentImpl nFM_CBACF2_BaseArticleCategoryFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CBACF2_BaseArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl,
        BaseArticleCategoryFragment fragment) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    // Nothing to inject into this fragment.
    @Override
    public void inject(BaseArticleCategoryFragment fragment) {}
  }

  private static final class NFM_CEDBSF2_EditDeleteBottomSheetFragmentSubcomponentImpl
      implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent {
    private final NFM_CEDBSF2_EditDeleteBottomSheetFragmentSubcomponentImpl nFM_CEDBSF2_EditDeleteBottomSheetFragmentSubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CEDBSF2_EditDeleteBottomSheetFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl,
        EditDeleteBottomSheetFragment fragment) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public void inject(EditDeleteBottomSheetFragment fragment) {
      // The returned fragment is ignored; injection only mutates the fragment passed in.
      injectEditDeleteBottomSheetFragment(fragment);
    }

    private EditDeleteBottomSheetFragment injectEditDeleteBottomSheetFragment(EditDeleteBottomSheetFragment fragment) {
      // This bottom sheet receives the repository itself instead of a view-model factory, taken
      // from the component's news repository provider at injection time.
      EditDeleteBottomSheetFragment_MembersInjector.injectRepository(fragment,
          appComponent.newsRepositoryProvider.get());
      return fragment;
    }
  }

  /**
   * Per-HomeActivity subcomponent. It owns the factories for the fragments that only this activity
   * hosts and borrows every other factory and the RealmProvider from the app component.
   */
  private static final class HomeActivitySubcomponentImpl
      implements ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent {
    /**
     * Same types as the component-level provider fields, but held per HomeActivity subcomponent
     * instance, one set for each activity injected.
     */
    private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory> pandoraNewsListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory> worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

    private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory> worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

    /**
     * Self-reference passed to the fragment factories, so every fragment subcomponent they make
     * points back to this exact activity subcomponent.
     */
    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private HomeActivitySubcomponentImpl(DaggerAppComponent appComponent, HomeActivity activity) {
      this.appComponent = appComponent;
      // appComponent is assigned before initialize runs, so anything initialize reads from the
      // parent is already reachable; swapping these two lines would leave it seeing null.
      initialize(activity);
    }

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
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(41).put(HomeActivity.class, (Provider) appComponent.homeActivitySubcomponentFactoryProvider).put(PandoraNewsDetailsActivity.class, (Provider) appComponent.pandoraNewsDetailsActivitySubcomponentFactoryProvider).put(SyncAfterLoginActivity.class, (Provider) appComponent.syncAfterLoginActivitySubcomponentFactoryProvider).put(WorldChildrensDayIdeaDetailsActivity.class, (Provider) appComponent.worldChildrensDayIdeaDetailsActivitySubcomponentFactoryProvider).put(WorldChildrensDayAddIdeaActivity.class, (Provider) appComponent.worldChildrensDayAddIdeaActivitySubcomponentFactoryProvider).put(ArticleCategoryFragment.class, (Provider) articleCategoryFragmentSubcomponentFactoryProvider).put(PandoraNewsListFragment.class, (Provider) pandoraNewsListFragmentSubcomponentFactoryProvider).put(LinkFragment.class, (Provider) linkFragmentSubcomponentFactoryProvider).put(TrainingFragment.class, (Provider) trainingFragmentSubcomponentFactoryProvider).put(WorldChildrensDayIdeasListPageFragment.class, (Provider) worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider).put(WorldChildrensDayTermsDialogFragment.class, (Provider) worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider).put(EditDeleteBottomSheetFragment.class, (Provider) appComponent.editDeleteBottomSheetFragmentSubcomponentFactoryProvider).put(BaseArticleCategoryFragment.class, (Provider) appComponent.baseArticleCategoryFragmentSubcomponentFactoryProvider).put(NewsListFragment.class, (Provider) appComponent.newsListFragmentSubcomponentFactoryProvider).put(EditArticleFragment.class, (Provider) appComponent.editArticleFragmentSubcomponentFactoryProvider).put(EditArticleWithContentFragment.class, (Provider) appComponent.editArticleWithContentFragmentSubcomponentFactoryProvider).put(EditArticleWithContentStep2Fragment.class, (Provider) appComponent.editArticleWithContentStep2FragmentSubcomponentFactoryProvider).put(NewsDetailsActivity.class, (Provider) appComponent.newsDetailsActivitySubcomponentFactoryProvider).put(NewsDetailsWithContentActivity.class, (Provider) appComponent.newsDetailsWithContentActivitySubcomponentFactoryProvider).put(EditArticleActivity.class, (Provider) appComponent.editArticleActivitySubcomponentFactoryProvider).put(EditArticleWithContentActivity.class, (Provider) appComponent.editArticleWithContentActivitySubcomponentFactoryProvider).put(WhoReactedListActivity.class, (Provider) appComponent.whoReactedListActivitySubcomponentFactoryProvider).put(IdeaDetailsActivity.class, (Provider) appComponent.ideaDetailsActivitySubcomponentFactoryProvider).put(AddIdeaActivity.class, (Provider) appComponent.addIdeaActivitySubcomponentFactoryProvider).put(AddIdeaCommentActivity.class, (Provider) appComponent.addIdeaCommentActivitySubcomponentFactoryProvider).put(CampaignIdeaDetailsActivity.class, (Provider) appComponent.campaignIdeaDetailsActivitySubcomponentFactoryProvider).put(IdeasListPageFragment.class, (Provider) appComponent.ideasListPageFragmentSubcomponentFactoryProvider).put(IdeaGroupsFragment.class, (Provider) appComponent.ideaGroupsFragmentSubcomponentFactoryProvider).put(ConversationDetailsActivity.class, (Provider) appComponent.conversationDetailsActivitySubcomponentFactoryProvider).put(ConversationsDialogFragment.class, (Provider) appComponent.conversationsDialogFragmentSubcomponentFactoryProvider).put(YammerNewsDetailsActivity.class, (Provider) appComponent.yammerNewsDetailsActivitySubcomponentFactoryProvider).put(AddYammerArticleActivity.class, (Provider) appComponent.addYammerArticleActivitySubcomponentFactoryProvider).put(AddYammerArticleSetGroupActivity.class, (Provider) appComponent.addYammerArticleSetGroupActivitySubcomponentFactoryProvider).put(YammerWhoReactedActivity.class, (Provider) appComponent.yammerWhoReactedActivitySubcomponentFactoryProvider).put(PrivateGroupsNewsDetailsActivity.class, (Provider) appComponent.privateGroupsNewsDetailsActivitySubcomponentFactoryProvider).put(MyYammerGroupsActivity.class, (Provider) appComponent.myYammerGroupsActivitySubcomponentFactoryProvider).put(SearchYammerGroupsActivity.class, (Provider) appComponent.searchYammerGroupsActivitySubcomponentFactoryProvider).put(PrivateGroupsListFragment.class, (Provider) appComponent.privateGroupsListFragmentSubcomponentFactoryProvider).put(YammerArticleCategoryFragment.class, (Provider) appComponent.yammerArticleCategoryFragmentSubcomponentFactoryProvider).put(SharepointNewsDetailsActivity.class, (Provider) appComponent.sharepointNewsDetailsActivitySubcomponentFactoryProvider).put(SharepointWhoReactedActivity.class, (Provider) appComponent.sharepointWhoReactedActivitySubcomponentFactoryProvider).build();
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

  /**
   * This fragment subcomponent lives under the home activity. It keeps that activity's
   * subcomponent so home-scoped bindings stay reachable.
   */
  private static final class FM_CTF2_TrainingFragmentSubcomponentImpl implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

        /**
         * Refers to this same instance, matching the self-reference field on the app component.
         */
        private final FM_CTF2_TrainingFragmentSubcomponentImpl fM_CTF2_TrainingFragmentSubcomponentImpl = this;

    private FM_CTF2_TrainingFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, TrainingFragment fragment) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    /**
     * Nothing is injected into TrainingFragment. Any field it expects from injection stays at its
     * default.
     */
    @Override
        public void inject(TrainingFragment instance) {


        }
  }

    /**
     * Per-fragment subcomponent for LinkFragment, holding its app and HomeActivity parents.
     */
    private static final class FM_CLF2_LinkFragmentSubcomponentImpl implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private final FM_CLF2_LinkFragmentSubcomponentImpl fM_CLF2_LinkFragmentSubcomponentImpl = this;

    private FM_CLF2_LinkFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, LinkFragment fragment) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

        @Override
        public void inject(LinkFragment instance) {


        }
  }

  /**
   * This is the only fragment subcomponent shown whose inject actually sets members. It pulls all
   * three from the application component, not from the home activity subcomponent.
   */
  private static final class FM_CPNLF2_PandoraNewsListFragmentSubcomponentImpl implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private final FM_CPNLF2_PandoraNewsListFragmentSubcomponentImpl fM_CPNLF2_PandoraNewsListFragmentSubcomponentImpl = this;

    private FM_CPNLF2_PandoraNewsListFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, PandoraNewsListFragment fragment) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    @Override
    public void inject(PandoraNewsListFragment fragment) {
      injectPandoraNewsListFragment(fragment);
    }

    /**
     * Sets the fragment's fields and returns the same instance it was given. A null fragment fails
     * on the first injector call.
     */
    private PandoraNewsListFragment injectPandoraNewsListFragment(PandoraNewsListFragment instance) {
      // Order matters: the ViewModelFragment member is injected before the two NewsListFragment
      // members, so a setter on the latter can rely on the view-model factory already being set.
      // viewModelFactory() is called once per injection.
      ViewModelFragment_MembersInjector.injectViewModelFactory(instance, appComponent.viewModelFactory());
      // Every PandoraNewsListFragment receives the one RealmProvider reference held by the
      // component; nothing here creates a new provider per fragment.
      NewsListFragment_MembersInjector.injectRealmProvider(instance, appComponent.realmProvider);
      // The field is not final and is assigned outside this class, so it must be set before the
      // first PandoraNewsListFragment is injected, or get() here throws NullPointerException.
      // get() runs on every injection, so whether fragments share one color provider depends on
      // how that binding is scoped.
      NewsListFragment_MembersInjector.injectCategoryColorProvider(instance, appComponent.bindCategoryColorProvider.get());
      return instance;
    }
  }

    /**
     * Per-fragment subcomponent for ArticleCategoryFragment, holding its app and HomeActivity
     * parents.
     */
    private static final class FM_CACF2_ArticleCategoryFragmentSubcomponentImpl implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private final FM_CACF2_ArticleCategoryFragmentSubcomponentImpl fM_CACF2_ArticleCategoryFragmentSubcomponentImpl = this;

    private FM_CACF2_ArticleCategoryFragmentSubcomponentImpl(DaggerAppComponent appComponent,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl, ArticleCategoryFragment fragment) {
      this.appComponent = appComponent;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;


    }

    /**
     * No members are set on ArticleCategoryFragment by this subcomponent.
     */
    @Override
        public void inject(ArticleCategoryFragment instance) {


        }
  }

  /**
   * This factory keeps only the application component, so activities created through it form a
   * top-level subcomponent directly under the application.
   */
  private static final class SharepointWhoReactedActivitySubcomponentFactory implements SharepointActivityModule_ContributeSharepointWhoReactedActivity.SharepointWhoReactedActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SharepointWhoReactedActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call builds a new subcomponent for that activity instance. Nothing is cached between
     * calls.
     */
    @Override
    public SharepointActivityModule_ContributeSharepointWhoReactedActivity.SharepointWhoReactedActivitySubcomponent create(SharepointWhoReactedActivity activity) {
      // A null activity throws NullPointerException here, before any subcomponent is built. The
      // factory therefore never returns a subcomponent bound to null.
      Preconditions.checkNotNull(activity);
      return new SharepointWhoReactedActivitySubcomponentImpl(appComponent, activity);
    }
  }

  private static final class SharepointNewsDetailsActivitySubcomponentFactory implements SharepointActivityModule_ContributeSharepointNewsDetailsActivity.SharepointNewsDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SharepointNewsDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharepointActivityModule_ContributeSharepointNewsDetailsActivity.SharepointNewsDetailsActivitySubcomponent create(SharepointNewsDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SharepointNewsDetailsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Unlike the numbered factories, this one holds only the application component. Fragments
   * created through it see application-level bindings only.
   */
  private static final class YFM_CYACF_YammerArticleCategoryFragmentSubcomponentFactory implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private YFM_CYACF_YammerArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call returns a new subcomponent, so two fragments never share one, even when they are
     * the same fragment type.
     */
    @Override
    public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent create(YammerArticleCategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CYACF_YammerArticleCategoryFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class YFM_CPGLF_PrivateGroupsListFragmentSubcomponentFactory implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private YFM_CPGLF_PrivateGroupsListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent create(PrivateGroupsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CPGLF_PrivateGroupsListFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * This is one of several factories for the same fragment subcomponent interface. Each one is
   * tied to a different parent activity subcomponent, so a fragment created inside
   * SearchYammerGroupsActivity resolves bindings through that activity's graph and not the
   * application's alone.
   */
  private static final class YFM_CYACF8_YammerArticleCategoryFragmentSubcomponentFactory implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * The parent activity subcomponent is passed on to every fragment subcomponent this factory
     * creates. That keeps bindings scoped to that activity reachable from the fragment.
     */
    private final SearchYammerGroupsActivitySubcomponentImpl searchYammerGroupsActivitySubcomponentImpl;

    private YFM_CYACF8_YammerArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SearchYammerGroupsActivitySubcomponentImpl searchYammerGroupsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.searchYammerGroupsActivitySubcomponentImpl = searchYammerGroupsActivitySubcomponentImpl;
    }

    /**
     * The fragment is checked for null first. The new subcomponent then gets both the application
     * component and this factory's activity subcomponent.
     */
    @Override
    public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent create(YammerArticleCategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CYACF8_YammerArticleCategoryFragmentSubcomponentImpl(appComponent, searchYammerGroupsActivitySubcomponentImpl, fragment);
    }
  }

  private static final class YFM_CPGLF8_PrivateGroupsListFragmentSubcomponentFactory implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SearchYammerGroupsActivitySubcomponentImpl searchYammerGroupsActivitySubcomponentImpl;

    private YFM_CPGLF8_PrivateGroupsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SearchYammerGroupsActivitySubcomponentImpl searchYammerGroupsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.searchYammerGroupsActivitySubcomponentImpl = searchYammerGroupsActivitySubcomponentImpl;
    }

    @Override
    public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent create(PrivateGroupsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CPGLF8_PrivateGroupsListFragmentSubcomponentImpl(appComponent, searchYammerGroupsActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates the SearchYammerGroupsActivity subcomponent. Fragments under that activity are then
   * built through the factories that carry this subcomponent.
   */
  private static final class SearchYammerGroupsActivitySubcomponentFactory implements YammerActivityModule_ContributeSearchYammerGroupsActivity.SearchYammerGroupsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SearchYammerGroupsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public YammerActivityModule_ContributeSearchYammerGroupsActivity.SearchYammerGroupsActivitySubcomponent create(SearchYammerGroupsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchYammerGroupsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * Same fragment type as the factory above, but created under MyYammerGroupsActivity. Swapping
   * the two factories would attach fragments to the wrong activity graph.
   */
  private static final class YFM_CYACF7_YammerArticleCategoryFragmentSubcomponentFactory implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MyYammerGroupsActivitySubcomponentImpl myYammerGroupsActivitySubcomponentImpl;

    private YFM_CYACF7_YammerArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        MyYammerGroupsActivitySubcomponentImpl myYammerGroupsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.myYammerGroupsActivitySubcomponentImpl = myYammerGroupsActivitySubcomponentImpl;
    }

    @Override
    public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent create(YammerArticleCategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CYACF7_YammerArticleCategoryFragmentSubcomponentImpl(appComponent, myYammerGroupsActivitySubcomponentImpl, fragment);
    }
  }

  private static final class YFM_CPGLF7_PrivateGroupsListFragmentSubcomponentFactory implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final MyYammerGroupsActivitySubcomponentImpl myYammerGroupsActivitySubcomponentImpl;

    private YFM_CPGLF7_PrivateGroupsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        MyYammerGroupsActivitySubcomponentImpl myYammerGroupsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.myYammerGroupsActivitySubcomponentImpl = myYammerGroupsActivitySubcomponentImpl;
    }

    @Override
    public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent create(PrivateGroupsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CPGLF7_PrivateGroupsListFragmentSubcomponentImpl(appComponent, myYammerGroupsActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates the MyYammerGroupsActivity subcomponent, which in turn acts as the parent for its own
   * Yammer fragment factories.
   */
  private static final class MyYammerGroupsActivitySubcomponentFactory implements YammerActivityModule_ContributeMyYammerGroupsActivity.MyYammerGroupsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MyYammerGroupsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public YammerActivityModule_ContributeMyYammerGroupsActivity.MyYammerGroupsActivitySubcomponent create(MyYammerGroupsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyYammerGroupsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * This factory is scoped to PrivateGroupsNewsDetailsActivity and passes that activity's
   * subcomponent to each fragment subcomponent it creates.
   */
  private static final class YFM_CYACF6_YammerArticleCategoryFragmentSubcomponentFactory implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final PrivateGroupsNewsDetailsActivitySubcomponentImpl privateGroupsNewsDetailsActivitySubcomponentImpl;

    private YFM_CYACF6_YammerArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        PrivateGroupsNewsDetailsActivitySubcomponentImpl privateGroupsNewsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.privateGroupsNewsDetailsActivitySubcomponentImpl = privateGroupsNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent create(YammerArticleCategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CYACF6_YammerArticleCategoryFragmentSubcomponentImpl(appComponent, privateGroupsNewsDetailsActivitySubcomponentImpl, fragment);
    }
  }

  private static final class YFM_CPGLF6_PrivateGroupsListFragmentSubcomponentFactory implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final PrivateGroupsNewsDetailsActivitySubcomponentImpl privateGroupsNewsDetailsActivitySubcomponentImpl;

    private YFM_CPGLF6_PrivateGroupsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        PrivateGroupsNewsDetailsActivitySubcomponentImpl privateGroupsNewsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.privateGroupsNewsDetailsActivitySubcomponentImpl = privateGroupsNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent create(PrivateGroupsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CPGLF6_PrivateGroupsListFragmentSubcomponentImpl(appComponent, privateGroupsNewsDetailsActivitySubcomponentImpl, fragment);
    }
  }

  /**
   * Creates the PrivateGroupsNewsDetailsActivity subcomponent, the parent used by the factories
   * numbered 6.
   */
  private static final class PrivateGroupsNewsDetailsActivitySubcomponentFactory implements YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity.PrivateGroupsNewsDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PrivateGroupsNewsDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity.PrivateGroupsNewsDetailsActivitySubcomponent create(PrivateGroupsNewsDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PrivateGroupsNewsDetailsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  /**
   * This factory is scoped to the YammerWhoReacted activity subcomponent. It follows the same
   * pattern as the other numbered factories.
   */
  private static final class YFM_CYACF5_YammerArticleCategoryFragmentSubcomponentFactory implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl;

    private YFM_CYACF5_YammerArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.yammerWhoReactedActivitySubcomponentImpl = yammerWhoReactedActivitySubcomponentImpl;
    }

    @Override
    public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent create(YammerArticleCategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CYACF5_YammerArticleCategoryFragmentSubcomponentImpl(appComponent, yammerWhoReactedActivitySubcomponentImpl, fragment);
    }
  }

  private static final class YFM_CPGLF5_PrivateGroupsListFragmentSubcomponentFactory implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl;

    private YFM_CPGLF5_PrivateGroupsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        YammerWhoReactedActivitySubcomponentImpl yammerWhoReactedActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.yammerWhoReactedActivitySubcomponentImpl = yammerWhoReactedActivitySubcomponentImpl;
    }

    @Override
    public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent create(PrivateGroupsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new YFM_CPGLF5_PrivateGroupsListFragmentSubcomponentImpl(appComponent, yammerWhoReactedActivitySubcomponentImpl, fragment);
    }
  }

    /**
     * Factory for YammerWhoReactedActivity subcomponents. Its only state is the root, so every
     * subcomponent it makes hangs directly off the root.
     */
    private static final class YammerWhoReactedActivitySubcomponentFactory
      implements YammerActivityModule_ContributeYammerWhoReactedActivity.YammerWhoReactedActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        /**
         * Private constructor, so only code inside DaggerAppComponent can create this factory.
         */
        private   YammerWhoReactedActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Each call builds a new subcomponent and caches nothing. Two calls with the same activity
         * give two separate subcomponents.
         */
        @Override
        public YammerActivityModule_ContributeYammerWhoReactedActivity.YammerWhoReactedActivitySubcomponent create(
                YammerWhoReactedActivity instance) {
            // Dagger's Preconditions.checkNotNull throws NullPointerException on null. A null
            // activity therefore fails here, before any subcomponent object exists.
            Preconditions.checkNotNull(instance);
            return new YammerWhoReactedActivitySubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Creates YammerArticleCategoryFragment subcomponents for fragments under the
     * AddYammerArticleSetGroupActivity subcomponent. YFM_CYACF2 and YFM_CYACF3 implement the same
     * factory interface and differ only in which activity subcomponent they pass on. Each fragment
     * subcomponent must be created by the factory tied to its own host activity.
     */
    private static final class YFM_CYACF4_YammerArticleCategoryFragmentSubcomponentFactory
      implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        /**
         * Passed into every fragment subcomponent this factory creates, so those subcomponents can
         * reach the host activity's bindings as well as the root's.
         */
        private final AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl;

        private   YFM_CYACF4_YammerArticleCategoryFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.addYammerArticleSetGroupActivitySubcomponentImpl =
                    addYammerArticleSetGroupActivitySubcomponentImpl;
        }

        /**
         * Passes the stored activity subcomponent on unchanged. Every fragment subcomponent from
         * this factory shares the same parent.
         */
        @Override
        public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent create(
                YammerArticleCategoryFragment instance) {
            // Rejects a null fragment with NullPointerException, as the activity factories do.
            Preconditions.checkNotNull(instance);
            return new YFM_CYACF4_YammerArticleCategoryFragmentSubcomponentImpl(
                    appComponent ,
                    addYammerArticleSetGroupActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Creates PrivateGroupsListFragment subcomponents whose parent is the
     * AddYammerArticleSetGroupActivity subcomponent. The YFM_CPGLF2 and YFM_CPGLF3 factories serve
     * the same fragment type under other activities.
     */
    private static final class YFM_CPGLF4_PrivateGroupsListFragmentSubcomponentFactory
      implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        /**
         * This is the parent for every fragment subcomponent created here. It is fixed when the
         * factory is constructed and cannot change afterwards.
         */
        private final AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl;

        private   YFM_CPGLF4_PrivateGroupsListFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                AddYammerArticleSetGroupActivitySubcomponentImpl addYammerArticleSetGroupActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.addYammerArticleSetGroupActivitySubcomponentImpl =
                    addYammerArticleSetGroupActivitySubcomponentImpl;
        }

        @Override
        public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent create(
                PrivateGroupsListFragment instance) {
            Preconditions.checkNotNull(instance);
            return new YFM_CPGLF4_PrivateGroupsListFragmentSubcomponentImpl(
                    appComponent ,
                    addYammerArticleSetGroupActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Factory for AddYammerArticleSetGroupActivity subcomponents. The subcomponent it returns is
     * the parent that the YFM_CYACF4 and YFM_CPGLF4 fragment factories expect.
     */
    private static final class AddYammerArticleSetGroupActivitySubcomponentFactory
      implements YammerActivityModule_ContributeAddYammerArticleSetGroupActivity.AddYammerArticleSetGroupActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   AddYammerArticleSetGroupActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public YammerActivityModule_ContributeAddYammerArticleSetGroupActivity.AddYammerArticleSetGroupActivitySubcomponent create(
                AddYammerArticleSetGroupActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AddYammerArticleSetGroupActivitySubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Creates YammerArticleCategoryFragment subcomponents whose parent is the
     * AddYammerArticleActivity subcomponent. Its counterparts for other host activities are
     * YFM_CYACF2 and YFM_CYACF4.
     */
    private static final class YFM_CYACF3_YammerArticleCategoryFragmentSubcomponentFactory
      implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        /**
         * The host activity's subcomponent, given to each fragment subcomponent created here.
         */
        private final AddYammerArticleActivitySubcomponentImpl addYammerArticleActivitySubcomponentImpl;

        private   YFM_CYACF3_YammerArticleCategoryFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                AddYammerArticleActivitySubcomponentImpl addYammerArticleActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.addYammerArticleActivitySubcomponentImpl =
                    addYammerArticleActivitySubcomponentImpl;
        }

        @Override
        public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent create(
                YammerArticleCategoryFragment instance) {
            Preconditions.checkNotNull(instance);
            return new YFM_CYACF3_YammerArticleCategoryFragmentSubcomponentImpl(
                    appComponent ,
                    addYammerArticleActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Creates PrivateGroupsListFragment subcomponents whose parent is the AddYammerArticleActivity
     * subcomponent.
     */
    private static final class YFM_CPGLF3_PrivateGroupsListFragmentSubcomponentFactory
      implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private final AddYammerArticleActivitySubcomponentImpl addYammerArticleActivitySubcomponentImpl;

        private   YFM_CPGLF3_PrivateGroupsListFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                AddYammerArticleActivitySubcomponentImpl addYammerArticleActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.addYammerArticleActivitySubcomponentImpl =
                    addYammerArticleActivitySubcomponentImpl;
        }

        @Override
        public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent create(
                PrivateGroupsListFragment instance) {
            Preconditions.checkNotNull(instance);
            return new YFM_CPGLF3_PrivateGroupsListFragmentSubcomponentImpl(
                    appComponent ,
                    addYammerArticleActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Factory for AddYammerArticleActivity subcomponents. The subcomponent it returns is the
     * parent used by the YFM_CYACF3 and YFM_CPGLF3 fragment factories.
     */
    private static final class AddYammerArticleActivitySubcomponentFactory
      implements YammerActivityModule_ContributeAddYammerArticleActivity.AddYammerArticleActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   AddYammerArticleActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public YammerActivityModule_ContributeAddYammerArticleActivity.AddYammerArticleActivitySubcomponent create(
                AddYammerArticleActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AddYammerArticleActivitySubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Creates YammerArticleCategoryFragment subcomponents whose parent is the
     * YammerNewsDetailsActivity subcomponent.
     */
    private static final class YFM_CYACF2_YammerArticleCategoryFragmentSubcomponentFactory
      implements YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        /**
         * The host activity's subcomponent, given to each fragment subcomponent created here.
         */
        private final YammerNewsDetailsActivitySubcomponentImpl yammerNewsDetailsActivitySubcomponentImpl;

        private   YFM_CYACF2_YammerArticleCategoryFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                YammerNewsDetailsActivitySubcomponentImpl yammerNewsDetailsActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.yammerNewsDetailsActivitySubcomponentImpl =
                    yammerNewsDetailsActivitySubcomponentImpl;
        }

        @Override
        public YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent create(
                YammerArticleCategoryFragment instance) {
            Preconditions.checkNotNull(instance);
            return new YFM_CYACF2_YammerArticleCategoryFragmentSubcomponentImpl(
                    appComponent ,
                    yammerNewsDetailsActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Creates PrivateGroupsListFragment subcomponents whose parent is the
     * YammerNewsDetailsActivity subcomponent.
     */
    private static final class YFM_CPGLF2_PrivateGroupsListFragmentSubcomponentFactory
      implements YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private final YammerNewsDetailsActivitySubcomponentImpl yammerNewsDetailsActivitySubcomponentImpl;

        private   YFM_CPGLF2_PrivateGroupsListFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                YammerNewsDetailsActivitySubcomponentImpl yammerNewsDetailsActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.yammerNewsDetailsActivitySubcomponentImpl =
                    yammerNewsDetailsActivitySubcomponentImpl;
        }

        @Override
        public YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent create(
                PrivateGroupsListFragment instance) {
            Preconditions.checkNotNull(instance);
            return new YFM_CPGLF2_PrivateGroupsListFragmentSubcomponentImpl(
                    appComponent ,
                    yammerNewsDetailsActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Factory for YammerNewsDetailsActivity subcomponents. The subcomponent it returns is the
     * parent used by the YFM_CYACF2 and YFM_CPGLF2 fragment factories.
     */
    private static final class YammerNewsDetailsActivitySubcomponentFactory
      implements YammerActivityModule_ContributeYammerNewsDetailsActivity.YammerNewsDetailsActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   YammerNewsDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public YammerActivityModule_ContributeYammerNewsDetailsActivity.YammerNewsDetailsActivitySubcomponent create(
                YammerNewsDetailsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new YammerNewsDetailsActivitySubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Factory for ConversationsDialogFragment subcomponents. Unlike the Yammer and Ideas fragment
     * factories, it holds no activity subcomponent, so the fragment's subcomponent sits directly
     * under the root.
     */
    private static final class ConversationsDialogFragmentSubcomponentFactory
      implements ChatFragmentsModule_ContributeConversationsDialogFragment.ConversationsDialogFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   ConversationsDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ChatFragmentsModule_ContributeConversationsDialogFragment.ConversationsDialogFragmentSubcomponent create(
                ConversationsDialogFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ConversationsDialogFragmentSubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Factory for ConversationDetailsActivity subcomponents. It passes the activity on, but the
     * subcomponent keeps only the root.
     */
    private static final class ConversationDetailsActivitySubcomponentFactory
      implements ChatActivitiesModule_ContributeConversationDetailsActivity.ConversationDetailsActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   ConversationDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ChatActivitiesModule_ContributeConversationDetailsActivity.ConversationDetailsActivitySubcomponent create(
                ConversationDetailsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new ConversationDetailsActivitySubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Creates IdeaGroupsFragment subcomponents directly under the root, with no host activity
     * subcomponent. Compare IFM_CIGF4 and IFM_CIGF5, which implement the same interface but attach
     * to an activity.
     */
    private static final class IFM_CIGF_IdeaGroupsFragmentSubcomponentFactory
      implements IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   IFM_CIGF_IdeaGroupsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent create(
                IdeaGroupsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new IFM_CIGF_IdeaGroupsFragmentSubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Creates IdeasListPageFragment subcomponents directly under the root. IFM_CILPF4 and
     * IFM_CILPF5 are the versions tied to a host activity.
     */
    private static final class IFM_CILPF_IdeasListPageFragmentSubcomponentFactory
      implements IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   IFM_CILPF_IdeasListPageFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent create(
                IdeasListPageFragment instance) {
            Preconditions.checkNotNull(instance);
            return new IFM_CILPF_IdeasListPageFragmentSubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Creates IdeaGroupsFragment subcomponents whose parent is the CampaignIdeaDetailsActivity
     * subcomponent.
     */
    private static final class IFM_CIGF5_IdeaGroupsFragmentSubcomponentFactory
      implements IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        /**
         * The host activity's subcomponent, given to each fragment subcomponent created here.
         */
        private final CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl;

        private   IFM_CIGF5_IdeaGroupsFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.campaignIdeaDetailsActivitySubcomponentImpl =
                    campaignIdeaDetailsActivitySubcomponentImpl;
        }

        @Override
        public IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent create(
                IdeaGroupsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new IFM_CIGF5_IdeaGroupsFragmentSubcomponentImpl(
                    appComponent ,
                    campaignIdeaDetailsActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Creates IdeasListPageFragment subcomponents whose parent is the CampaignIdeaDetailsActivity
     * subcomponent.
     */
    private static final class IFM_CILPF5_IdeasListPageFragmentSubcomponentFactory
      implements IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private final CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl;

        private   IFM_CILPF5_IdeasListPageFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                CampaignIdeaDetailsActivitySubcomponentImpl campaignIdeaDetailsActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.campaignIdeaDetailsActivitySubcomponentImpl =
                    campaignIdeaDetailsActivitySubcomponentImpl;
        }

        @Override
        public IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent create(
                IdeasListPageFragment instance) {
            Preconditions.checkNotNull(instance);
            return new IFM_CILPF5_IdeasListPageFragmentSubcomponentImpl(
                    appComponent ,
                    campaignIdeaDetailsActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Factory for CampaignIdeaDetailsActivity subcomponents. The subcomponent it returns is the
     * parent used by the IFM_CIGF5 and IFM_CILPF5 fragment factories.
     */
    private static final class CampaignIdeaDetailsActivitySubcomponentFactory
      implements IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity.CampaignIdeaDetailsActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   CampaignIdeaDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity.CampaignIdeaDetailsActivitySubcomponent create(
                CampaignIdeaDetailsActivity instance) {
            Preconditions.checkNotNull(instance);
            return new CampaignIdeaDetailsActivitySubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

    /**
     * Creates IdeaGroupsFragment subcomponents whose parent is the AddIdeaCommentActivity
     * subcomponent.
     */
    private static final class IFM_CIGF4_IdeaGroupsFragmentSubcomponentFactory
      implements IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        /**
         * The host activity's subcomponent, given to each fragment subcomponent created here.
         */
        private final AddIdeaCommentActivitySubcomponentImpl addIdeaCommentActivitySubcomponentImpl;

        private   IFM_CIGF4_IdeaGroupsFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                AddIdeaCommentActivitySubcomponentImpl addIdeaCommentActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.addIdeaCommentActivitySubcomponentImpl = addIdeaCommentActivitySubcomponentImpl;
        }

        @Override
        public IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent create(
                IdeaGroupsFragment instance) {
            Preconditions.checkNotNull(instance);
            return new IFM_CIGF4_IdeaGroupsFragmentSubcomponentImpl(
                    appComponent ,
                    addIdeaCommentActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Creates IdeasListPageFragment subcomponents whose parent is the AddIdeaCommentActivity
     * subcomponent.
     */
    private static final class IFM_CILPF4_IdeasListPageFragmentSubcomponentFactory
      implements IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;
        private final AddIdeaCommentActivitySubcomponentImpl addIdeaCommentActivitySubcomponentImpl;

        private   IFM_CILPF4_IdeasListPageFragmentSubcomponentFactory(
                DaggerAppComponent appComponent,
                AddIdeaCommentActivitySubcomponentImpl addIdeaCommentActivitySubcomponentImpl
        ) {
            this.appComponent = appComponent;
            this.addIdeaCommentActivitySubcomponentImpl = addIdeaCommentActivitySubcomponentImpl;
        }

        @Override
        public IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent create(
                IdeasListPageFragment instance) {
            Preconditions.checkNotNull(instance);
            return new IFM_CILPF4_IdeasListPageFragmentSubcomponentImpl(
                    appComponent ,
                    addIdeaCommentActivitySubcomponentImpl,
                    instance);
        }
    }

    /**
     * Factory for AddIdeaCommentActivity subcomponents. The subcomponent it returns is the parent
     * used by the IFM_CIGF4 and IFM_CILPF4 fragment factories.
     */
    private static final class AddIdeaCommentActivitySubcomponentFactory
      implements IdeasActivitiesModule_ContributeAddIdeaCommentActivity.AddIdeaCommentActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private   AddIdeaCommentActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IdeasActivitiesModule_ContributeAddIdeaCommentActivity.AddIdeaCommentActivitySubcomponent create(
                AddIdeaCommentActivity instance) {
            Preconditions.checkNotNull(instance);
            return new AddIdeaCommentActivitySubcomponentImpl(
                    appComponent ,
                    instance);
        }
    }

  // Bottom-sheet factory tied to one EditArticleActivity subcomponent. The same fragment interface
  // is built by several factories in this class, which differ only in the parent subcomponent they
  // pass on. Choosing another one gives the fragment a different parent graph.
  private static final class NFM_CEDBSF5_EditDeleteBottomSheetFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private NFM_CEDBSF5_EditDeleteBottomSheetFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent create(
        EditDeleteBottomSheetFragment instance) {
      // A null fragment fails here with NullPointerException, before any subcomponent is
      // allocated. The same check guards every create method in this class.
      Preconditions.checkNotNull(instance);
      // The parent subcomponent is captured from this factory, not from the fragment. Every bottom
      // sheet made here shares the parent the factory was built with.
      return new NFM_CEDBSF5_EditDeleteBottomSheetFragmentSubcomponentImpl(appComponent, editArticleActivitySubcomponentImpl, instance);
    }
  }

  // Activity-level factory. Each create call builds a new subcomponent, so two EditArticleActivity
  // instances never share one.
  private static final class EditArticleActivitySubcomponentFactory implements NewsActivitiesModule_ContributeEditArticleActivity.EditArticleActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private EditArticleActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewsActivitiesModule_ContributeEditArticleActivity.EditArticleActivitySubcomponent create(
        EditArticleActivity instance) {
      Preconditions.checkNotNull(instance);
      return new EditArticleActivitySubcomponentImpl(appComponent, instance);
    }
  }

  // Step-2 fragment factory under a NewsDetailsWithContentActivity subcomponent. This factory and
  // the five after it all carry the same parent instance.
  private static final class NFM_CEAWCS2F4_EditArticleWithContentStep2FragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private NFM_CEAWCS2F4_EditArticleWithContentStep2FragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent create(
        EditArticleWithContentStep2Fragment instance) {
      Preconditions.checkNotNull(instance);
      // The root and the parent activity subcomponent are passed in that order. The root still
      // serves bindings the parent does not hold.
      return new NFM_CEAWCS2F4_EditArticleWithContentStep2FragmentSubcomponentImpl(appComponent, newsDetailsWithContentActivitySubcomponentImpl, instance);
    }
  }

  // EditArticleWithContentFragment factory under a NewsDetailsWithContentActivity subcomponent.
  private static final class NFM_CEAWCF4_EditArticleWithContentFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private NFM_CEAWCF4_EditArticleWithContentFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent create(
        EditArticleWithContentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAWCF4_EditArticleWithContentFragmentSubcomponentImpl(appComponent, newsDetailsWithContentActivitySubcomponentImpl, instance);
    }
  }

  // EditArticleFragment factory under a NewsDetailsWithContentActivity subcomponent. It is
  // separate from the NewsDetailsActivity one below and the root-level one at the end.
  private static final class NFM_CEAF4_EditArticleFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private NFM_CEAF4_EditArticleFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent create(
        EditArticleFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAF4_EditArticleFragmentSubcomponentImpl(appComponent, newsDetailsWithContentActivitySubcomponentImpl, instance);
    }
  }

  // NewsListFragment factory under a NewsDetailsWithContentActivity subcomponent.
  private static final class NFM_CNL2F4_NewsListFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private NFM_CNL2F4_NewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent create(
        NewsListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CNL2F4_NewsListFragmentSubcomponentImpl(appComponent, newsDetailsWithContentActivitySubcomponentImpl, instance);
    }
  }

  // BaseArticleCategoryFragment factory under a NewsDetailsWithContentActivity subcomponent.
  private static final class NFM_CBACF4_BaseArticleCategoryFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private NFM_CBACF4_BaseArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent create(
        BaseArticleCategoryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CBACF4_BaseArticleCategoryFragmentSubcomponentImpl(appComponent, newsDetailsWithContentActivitySubcomponentImpl, instance);
    }
  }

  // Bottom-sheet factory under a NewsDetailsWithContentActivity subcomponent. The same interface
  // has another factory under EditArticleActivity and one under NewsDetailsActivity.
  private static final class NFM_CEDBSF4_EditDeleteBottomSheetFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl;

    private NFM_CEDBSF4_EditDeleteBottomSheetFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        NewsDetailsWithContentActivitySubcomponentImpl newsDetailsWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsWithContentActivitySubcomponentImpl = newsDetailsWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent create(
        EditDeleteBottomSheetFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEDBSF4_EditDeleteBottomSheetFragmentSubcomponentImpl(appComponent, newsDetailsWithContentActivitySubcomponentImpl, instance);
    }
  }

  // Activity-level factory for NewsDetailsWithContentActivity. Each created subcomponent becomes
  // the parent for the six fragment factories above.
  private static final class NewsDetailsWithContentActivitySubcomponentFactory implements NewsActivitiesModule_ContributeNewsDetailsWithContentActivity.NewsDetailsWithContentActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewsDetailsWithContentActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewsActivitiesModule_ContributeNewsDetailsWithContentActivity.NewsDetailsWithContentActivitySubcomponent create(
        NewsDetailsWithContentActivity instance) {
      Preconditions.checkNotNull(instance);
      // A new subcomponent per activity instance. Fragment factories built from it are bound to
      // that one activity's subcomponent.
      return new NewsDetailsWithContentActivitySubcomponentImpl(appComponent, instance);
    }
  }

  // Step-2 fragment factory under a NewsDetailsActivity subcomponent. This factory and the five
  // after it mirror the NewsDetailsWithContentActivity group, but with this parent.
  private static final class NFM_CEAWCS2F3_EditArticleWithContentStep2FragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;

    private NFM_CEAWCS2F3_EditArticleWithContentStep2FragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent create(
        EditArticleWithContentStep2Fragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAWCS2F3_EditArticleWithContentStep2FragmentSubcomponentImpl(appComponent, newsDetailsActivitySubcomponentImpl, instance);
    }
  }

  // EditArticleWithContentFragment factory under a NewsDetailsActivity subcomponent.
  private static final class NFM_CEAWCF3_EditArticleWithContentFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;

    private NFM_CEAWCF3_EditArticleWithContentFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent create(
        EditArticleWithContentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAWCF3_EditArticleWithContentFragmentSubcomponentImpl(appComponent, newsDetailsActivitySubcomponentImpl, instance);
    }
  }

  // EditArticleFragment factory under a NewsDetailsActivity subcomponent.
  private static final class NFM_CEAF3_EditArticleFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;

    private NFM_CEAF3_EditArticleFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent create(
        EditArticleFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAF3_EditArticleFragmentSubcomponentImpl(appComponent, newsDetailsActivitySubcomponentImpl, instance);
    }
  }

  // NewsListFragment factory under a NewsDetailsActivity subcomponent.
  private static final class NFM_CNL2F3_NewsListFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;

    private NFM_CNL2F3_NewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent create(
        NewsListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CNL2F3_NewsListFragmentSubcomponentImpl(appComponent, newsDetailsActivitySubcomponentImpl, instance);
    }
  }

  // BaseArticleCategoryFragment factory under a NewsDetailsActivity subcomponent.
  private static final class NFM_CBACF3_BaseArticleCategoryFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;

    private NFM_CBACF3_BaseArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent create(
        BaseArticleCategoryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CBACF3_BaseArticleCategoryFragmentSubcomponentImpl(appComponent, newsDetailsActivitySubcomponentImpl, instance);
    }
  }

  // Bottom-sheet factory under a NewsDetailsActivity subcomponent.
  private static final class NFM_CEDBSF3_EditDeleteBottomSheetFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl;

    private NFM_CEDBSF3_EditDeleteBottomSheetFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        NewsDetailsActivitySubcomponentImpl newsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.newsDetailsActivitySubcomponentImpl = newsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent create(
        EditDeleteBottomSheetFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEDBSF3_EditDeleteBottomSheetFragmentSubcomponentImpl(appComponent, newsDetailsActivitySubcomponentImpl, instance);
    }
  }

  // Activity-level factory for NewsDetailsActivity. Each created subcomponent becomes the parent
  // for the six fragment factories above.
  private static final class NewsDetailsActivitySubcomponentFactory implements NewsActivitiesModule_ContributeNewsDetailsActivity.NewsDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewsDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewsActivitiesModule_ContributeNewsDetailsActivity.NewsDetailsActivitySubcomponent create(
        NewsDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NewsDetailsActivitySubcomponentImpl(appComponent, instance);
    }
  }

  // Root-level step-2 fragment factory. It passes no parent subcomponent, so the fragment sees
  // only root bindings.
  private static final class NFM_CEAWCS2F_EditArticleWithContentStep2FragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NFM_CEAWCS2F_EditArticleWithContentStep2FragmentSubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent create(
        EditArticleWithContentStep2Fragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAWCS2F_EditArticleWithContentStep2FragmentSubcomponentImpl(appComponent, instance);
    }
  }

  // Root-level EditArticleWithContentFragment factory with no parent subcomponent.
  private static final class NFM_CEAWCF_EditArticleWithContentFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NFM_CEAWCF_EditArticleWithContentFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent create(
        EditArticleWithContentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAWCF_EditArticleWithContentFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  // Root-level EditArticleFragment factory. It creates the subcomponent declared first in this
  // class, which injects only the view-model factory.
  private static final class NFM_CEAF_EditArticleFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NFM_CEAF_EditArticleFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent create(
        EditArticleFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAF_EditArticleFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Builds ArticleCategoryFragment subcomponents under a WorldChildrensDayAddIdeaActivity
   * subcomponent rather than directly under the root.
   * FM_CACF_ArticleCategoryFragmentSubcomponentFactory serves the same fragment type at root
   * level. Which of the two is used depends on the parent that hands out the factory, so they are
   * not interchangeable.
   */
  private static final class FM_CACF5_ArticleCategoryFragmentSubcomponentFactory implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

    private FM_CACF5_ArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent, WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayAddIdeaActivitySubcomponentImpl = worldChildrensDayAddIdeaActivitySubcomponentImpl;


    }

    @Override
    public FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent create(
        ArticleCategoryFragment instance) {
      // Dagger's checkNotNull throws NullPointerException on a null argument. A subcomponent is
      // therefore never built around a missing fragment, and the failure surfaces here rather than
      // later inside inject.
      Preconditions.checkNotNull(instance);
      // Both the root and the activity subcomponent are forwarded, so the child can resolve
      // bindings from either level.
      return new FM_CACF5_ArticleCategoryFragmentSubcomponentImpl(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl, instance);
    }
  }

  /**
   * TrainingFragment counterpart of FM_CACF5_: its parent is the add-idea activity subcomponent.
   * FM_CTF_TrainingFragmentSubcomponentFactory is the root-level variant of the same binding.
   */
  private static final class FM_CTF5_TrainingFragmentSubcomponentFactory implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

    private FM_CTF5_TrainingFragmentSubcomponentFactory(DaggerAppComponent appComponent, WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayAddIdeaActivitySubcomponentImpl = worldChildrensDayAddIdeaActivitySubcomponentImpl;


    }

    @Override
    public FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent create(
        TrainingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CTF5_TrainingFragmentSubcomponentImpl(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl, instance);
    }
  }

  /**
   * LinkFragment factory parented by the add-idea activity subcomponent.
   * FM_CLF_LinkFragmentSubcomponentFactory is the root-level variant.
   */
  private static final class FM_CLF5_LinkFragmentSubcomponentFactory implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

    private FM_CLF5_LinkFragmentSubcomponentFactory(DaggerAppComponent appComponent, WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayAddIdeaActivitySubcomponentImpl = worldChildrensDayAddIdeaActivitySubcomponentImpl;


    }

    @Override
    public FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent create(
        LinkFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CLF5_LinkFragmentSubcomponentImpl(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl, instance);
    }
  }

  /**
   * PandoraNewsListFragment factory parented by the add-idea activity subcomponent.
   * FM_CPNLF_PandoraNewsListFragmentSubcomponentFactory is the root-level variant.
   */
  private static final class FM_CPNLF5_PandoraNewsListFragmentSubcomponentFactory implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

    private FM_CPNLF5_PandoraNewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent, WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayAddIdeaActivitySubcomponentImpl = worldChildrensDayAddIdeaActivitySubcomponentImpl;


    }

    @Override
    public FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent create(
        PandoraNewsListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CPNLF5_PandoraNewsListFragmentSubcomponentImpl(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl, instance);
    }
  }

  /**
   * NewsListFragment factory from the news module. It has only the root as parent, so the
   * subcomponent it builds carries nothing from any activity.
   */
  private static final class NFM_CNL2F_NewsListFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NFM_CNL2F_NewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent create(
        NewsListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CNL2F_NewsListFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Root-level factory for the terms dialog. The child it builds receives only the root, so it
   * sees no activity-level bindings.
   */
  private static final class FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent create(
        WorldChildrensDayTermsDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CWCDTDF_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * The dialog subcomponent built here is a child of the add-idea activity subcomponent, so it can
   * reach that activity's bindings. The root-level FM_CWCDTDF_ variant cannot.
   */
  private static final class FM_CWCDTDF5_WorldChildrensDayTermsDialogFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

    private FM_CWCDTDF5_WorldChildrensDayTermsDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent, WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayAddIdeaActivitySubcomponentImpl = worldChildrensDayAddIdeaActivitySubcomponentImpl;


    }

    @Override
    public FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent create(
        WorldChildrensDayTermsDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CWCDTDF5_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Root-level TrainingFragment factory. The FM_CTF5_ factory covers the same fragment under the
   * add-idea activity.
   */
  private static final class FM_CTF_TrainingFragmentSubcomponentFactory implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FM_CTF_TrainingFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent create(
        TrainingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CTF_TrainingFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Root-level LinkFragment factory. The FM_CLF5_ factory covers the same fragment under the
   * add-idea activity.
   */
  private static final class FM_CLF_LinkFragmentSubcomponentFactory implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FM_CLF_LinkFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent create(
        LinkFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CLF_LinkFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Creates the activity-level subcomponent. The WorldChildrensDayAddIdeaActivitySubcomponentImpl
   * it returns is the parent object that the fragment factories with the 5 suffix keep and pass
   * down.
   */
  private static final class WorldChildrensDayAddIdeaActivitySubcomponentFactory implements ActivitiesModule_ContributeWorldChildrensDayAddIdeaActivity.WorldChildrensDayAddIdeaActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WorldChildrensDayAddIdeaActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public ActivitiesModule_ContributeWorldChildrensDayAddIdeaActivity.WorldChildrensDayAddIdeaActivitySubcomponent create(
        WorldChildrensDayAddIdeaActivity instance) {
      // An activity subcomponent is never built without its activity. Every fragment factory that
      // hangs off it therefore also has a non-null parent.
      Preconditions.checkNotNull(instance);
      return new WorldChildrensDayAddIdeaActivitySubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Root-level PandoraNewsListFragment factory. The FM_CPNLF5_ factory covers the same fragment
   * under the add-idea activity.
   */
  private static final class FM_CPNLF_PandoraNewsListFragmentSubcomponentFactory implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FM_CPNLF_PandoraNewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent create(
        PandoraNewsListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CPNLF_PandoraNewsListFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * WorldChildrensDayIdeasListPageFragment factory parented by the add-idea activity subcomponent.
   * FM_CWCDILPF_ is the root-level variant.
   */
  private static final class FM_CWCDILPF5_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl;

    private FM_CWCDILPF5_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        WorldChildrensDayAddIdeaActivitySubcomponentImpl worldChildrensDayAddIdeaActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayAddIdeaActivitySubcomponentImpl = worldChildrensDayAddIdeaActivitySubcomponentImpl;


    }

    @Override
    public FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent create(
        WorldChildrensDayIdeasListPageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CWCDILPF5_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(appComponent, worldChildrensDayAddIdeaActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Root-level factory for the ideas list page. The child it creates is given only the root.
   */
  private static final class FM_CWCDILPF_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FM_CWCDILPF_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent create(
        WorldChildrensDayIdeasListPageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CWCDILPF_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * EditDeleteBottomSheetFragment factory from the news module, with the root as its only parent.
   */
  private static final class NFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent create(
        EditDeleteBottomSheetFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEDBSF_EditDeleteBottomSheetFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Third factory for WorldChildrensDayTermsDialogFragment, and the only one whose parent is a
   * WorldChildrensDayIdeaDetailsActivity subcomponent. FM_CWCDTDF_ is the root-level one and
   * FM_CWCDTDF5_ hangs off the add-idea activity. A change to what the dialog needs must be
   * carried through all three paths.
   */
  private static final class FM_CWCDTDF4_WorldChildrensDayTermsDialogFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private FM_CWCDTDF4_WorldChildrensDayTermsDialogFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;


    }

    @Override
    public FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent create(
        WorldChildrensDayTermsDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CWCDTDF4_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl, instance);
    }
  }

  /**
   * Root-level ArticleCategoryFragment factory. It produces
   * FM_CACF_ArticleCategoryFragmentSubcomponentImpl, never the activity-parented FM_CACF5_
   * implementation.
   */
  private static final class FM_CACF_ArticleCategoryFragmentSubcomponentFactory implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FM_CACF_ArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent create(
        ArticleCategoryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new FM_CACF_ArticleCategoryFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  /**
   * Root-level factory for BaseArticleCategoryFragment from the news module. It produces
   * NFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl.
   */
  private static final class NFM_CBACF_BaseArticleCategoryFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NFM_CBACF_BaseArticleCategoryFragmentSubcomponentFactory(
        DaggerAppComponent appComponent) {
      this.appComponent = appComponent;


    }

    @Override
    public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent create(
        BaseArticleCategoryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CBACF_BaseArticleCategoryFragmentSubcomponentImpl(appComponent, instance);
    }
  }

  // Builds the subcomponent for one SyncAfterLoginActivity instance. It is static, so the parent
  // component must be passed in explicitly rather than reached through an outer instance.
  private static final class SyncAfterLoginActivitySubcomponentFactory implements ActivitiesModule_ContributeSyncAfterLoginActivity.SyncAfterLoginActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SyncAfterLoginActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivitiesModule_ContributeSyncAfterLoginActivity.SyncAfterLoginActivitySubcomponent create(SyncAfterLoginActivity activity) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on a null activity. A
      // missing activity therefore fails here, not later during injection.
      Preconditions.checkNotNull(activity);
      return new SyncAfterLoginActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Same role as the SyncAfterLoginActivity factory, but for WorldChildrensDayIdeaDetailsActivity.
  // Each activity gets its own subcomponent, built from the one shared root.
  private static final class WorldChildrensDayIdeaDetailsActivitySubcomponentFactory implements ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity.WorldChildrensDayIdeaDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WorldChildrensDayIdeaDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity.WorldChildrensDayIdeaDetailsActivitySubcomponent create(WorldChildrensDayIdeaDetailsActivity activity) {
      // A null activity is rejected here with NullPointerException before any subcomponent is
      // built.
      Preconditions.checkNotNull(activity);
      return new WorldChildrensDayIdeaDetailsActivitySubcomponentImpl(appComponent, activity);
    }
  }

  // Creates TrainingFragment subcomponents tied to one SyncAfterLoginActivity subcomponent. The
  // same contribution also exists under WorldChildrensDayIdeaDetailsActivity as the FM_CTF4
  // factory. The 3 and 4 suffixes keep the two classes apart, because each is bound to a different
  // parent type.
  private static final class FM_CTF3_TrainingFragmentSubcomponentFactory implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private FM_CTF3_TrainingFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent create(
        TrainingFragment fragment) {
      // A null fragment throws NullPointerException here, so a subcomponent is never created
      // without its fragment.
      Preconditions.checkNotNull(fragment);
      return new FM_CTF3_TrainingFragmentSubcomponentImpl(appComponent, syncAfterLoginActivitySubcomponentImpl, fragment);
    }
  }

  // Creates LinkFragment subcomponents under a SyncAfterLoginActivity subcomponent. Its
  // counterpart under WorldChildrensDayIdeaDetailsActivity is FM_CLF4.
  private static final class FM_CLF3_LinkFragmentSubcomponentFactory implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private FM_CLF3_LinkFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent create(
        LinkFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CLF3_LinkFragmentSubcomponentImpl(appComponent, syncAfterLoginActivitySubcomponentImpl, fragment);
    }
  }

  // Creates WorldChildrensDayIdeasListPageFragment subcomponents under a SyncAfterLoginActivity
  // subcomponent. Every subcomponent it builds shares that one activity subcomponent as its
  // parent.
  private static final class FM_CWCDILPF3_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private FM_CWCDILPF3_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent create(
        WorldChildrensDayIdeasListPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CWCDILPF3_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(appComponent, syncAfterLoginActivitySubcomponentImpl, fragment);
    }
  }

  // Creates PandoraNewsListFragment subcomponents under a SyncAfterLoginActivity subcomponent. Its
  // counterpart under WorldChildrensDayIdeaDetailsActivity is FM_CPNLF4.
  private static final class FM_CPNLF3_PandoraNewsListFragmentSubcomponentFactory implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private FM_CPNLF3_PandoraNewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent create(
        PandoraNewsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CPNLF3_PandoraNewsListFragmentSubcomponentImpl(appComponent, syncAfterLoginActivitySubcomponentImpl, fragment);
    }
  }

  // Creates WorldChildrensDayTermsDialogFragment subcomponents under a SyncAfterLoginActivity
  // subcomponent. Only a suffix-3 factory for this dialog is present.
  private static final class FM_CWCDTDF3_WorldChildrensDayTermsDialogFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private FM_CWCDTDF3_WorldChildrensDayTermsDialogFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent create(
        WorldChildrensDayTermsDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CWCDTDF3_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(appComponent, syncAfterLoginActivitySubcomponentImpl, fragment);
    }
  }

  // Creates ArticleCategoryFragment subcomponents under a SyncAfterLoginActivity subcomponent. Its
  // counterpart under WorldChildrensDayIdeaDetailsActivity is FM_CACF4.
  private static final class FM_CACF3_ArticleCategoryFragmentSubcomponentFactory implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl;

    private FM_CACF3_ArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        SyncAfterLoginActivitySubcomponentImpl syncAfterLoginActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.syncAfterLoginActivitySubcomponentImpl = syncAfterLoginActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent create(
        ArticleCategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CACF3_ArticleCategoryFragmentSubcomponentImpl(appComponent, syncAfterLoginActivitySubcomponentImpl, fragment);
    }
  }

  // TrainingFragment factory for fragments hosted in WorldChildrensDayIdeaDetailsActivity. It has
  // the same interface as FM_CTF3 but holds a different parent. Which factory is used decides
  // which activity scope the fragment's bindings come from.
  private static final class FM_CTF4_TrainingFragmentSubcomponentFactory implements FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private FM_CTF4_TrainingFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent create(
        TrainingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CTF4_TrainingFragmentSubcomponentImpl(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl, fragment);
    }
  }

  // LinkFragment factory under WorldChildrensDayIdeaDetailsActivity; the mirror of FM_CLF3.
  private static final class FM_CLF4_LinkFragmentSubcomponentFactory implements FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private FM_CLF4_LinkFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent create(
        LinkFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CLF4_LinkFragmentSubcomponentImpl(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl, fragment);
    }
  }

  // WorldChildrensDayIdeasListPageFragment factory under WorldChildrensDayIdeaDetailsActivity; the
  // mirror of FM_CWCDILPF3.
  private static final class FM_CWCDILPF4_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private FM_CWCDILPF4_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent create(
        WorldChildrensDayIdeasListPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CWCDILPF4_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl, fragment);
    }
  }

  // PandoraNewsListFragment factory under WorldChildrensDayIdeaDetailsActivity; the mirror of
  // FM_CPNLF3.
  private static final class FM_CPNLF4_PandoraNewsListFragmentSubcomponentFactory implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private FM_CPNLF4_PandoraNewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent create(
        PandoraNewsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CPNLF4_PandoraNewsListFragmentSubcomponentImpl(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl, fragment);
    }
  }

  // ArticleCategoryFragment factory under WorldChildrensDayIdeaDetailsActivity; the mirror of
  // FM_CACF3.
  private static final class FM_CACF4_ArticleCategoryFragmentSubcomponentFactory implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl;

    private FM_CACF4_ArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        WorldChildrensDayIdeaDetailsActivitySubcomponentImpl worldChildrensDayIdeaDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.worldChildrensDayIdeaDetailsActivitySubcomponentImpl = worldChildrensDayIdeaDetailsActivitySubcomponentImpl;
    }

    @Override
    public FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent create(
        ArticleCategoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FM_CACF4_ArticleCategoryFragmentSubcomponentImpl(appComponent, worldChildrensDayIdeaDetailsActivitySubcomponentImpl, fragment);
    }
  }

  // Creates EditArticleWithContentStep2Fragment subcomponents whose parent is a
  // PandoraNewsDetailsActivity subcomponent. The fragment and its module come from the news
  // library package, but they are installed here under an app activity.
  private static final class NFM_CEAWCS2F2_EditArticleWithContentStep2FragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CEAWCS2F2_EditArticleWithContentStep2FragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent create(
        EditArticleWithContentStep2Fragment fragment) {
      // A null step-2 fragment throws NullPointerException before the subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new NFM_CEAWCS2F2_EditArticleWithContentStep2FragmentSubcomponentImpl(appComponent, pandoraNewsDetailsActivitySubcomponentImpl, fragment);
    }
  }

  // Creates EditArticleWithContentFragment subcomponents under a PandoraNewsDetailsActivity
  // subcomponent. Both edit-with-content steps share the same parent instance.
  private static final class NFM_CEAWCF2_EditArticleWithContentFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CEAWCF2_EditArticleWithContentFragmentSubcomponentFactory(
        DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent create(
        EditArticleWithContentFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NFM_CEAWCF2_EditArticleWithContentFragmentSubcomponentImpl(appComponent, pandoraNewsDetailsActivitySubcomponentImpl, fragment);
    }
  }

  // Creates EditArticleFragment subcomponents under a PandoraNewsDetailsActivity subcomponent,
  // alongside the two with-content edit fragments.
  private static final class NFM_CEAF2_EditArticleFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

    private NFM_CEAF2_EditArticleFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent create(
        EditArticleFragment fragment) {
      // A null EditArticleFragment is rejected here with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new NFM_CEAF2_EditArticleFragmentSubcomponentImpl(appComponent, pandoraNewsDetailsActivitySubcomponentImpl, fragment);
    }
  }

    /**
     * Creates NewsListFragment subcomponents under a PandoraNewsDetailsActivity subcomponent.
     * Keeping the parent activity subcomponent means every fragment subcomponent it creates shares
     * that one activity graph.
     */
    private static final class NFM_CNL2F2_NewsListFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

        private NFM_CNL2F2_NewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent, PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
        }

        @Override
        public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent create(NewsListFragment instance) {
            // Rejects a null fragment before any subcomponent is built; each non-null call returns
            // a new subcomponent.
            Preconditions.checkNotNull(instance);
            return new NFM_CNL2F2_NewsListFragmentSubcomponentImpl(appComponent, pandoraNewsDetailsActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Same shape as the news list factory, for BaseArticleCategoryFragment under the news details
     * activity.
     */
    private static final class NFM_CBACF2_BaseArticleCategoryFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

        private NFM_CBACF2_BaseArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent, PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
        }

        @Override
        public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent create(BaseArticleCategoryFragment instance) {
            Preconditions.checkNotNull(instance);
            return new NFM_CBACF2_BaseArticleCategoryFragmentSubcomponentImpl(appComponent, pandoraNewsDetailsActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Same shape as the news list factory, for EditDeleteBottomSheetFragment under the news
     * details activity.
     */
    private static final class NFM_CEDBSF2_EditDeleteBottomSheetFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl;

        private NFM_CEDBSF2_EditDeleteBottomSheetFragmentSubcomponentFactory(DaggerAppComponent appComponent, PandoraNewsDetailsActivitySubcomponentImpl pandoraNewsDetailsActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.pandoraNewsDetailsActivitySubcomponentImpl = pandoraNewsDetailsActivitySubcomponentImpl;
        }

        @Override
        public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent create(EditDeleteBottomSheetFragment instance) {
            Preconditions.checkNotNull(instance);
            return new NFM_CEDBSF2_EditDeleteBottomSheetFragmentSubcomponentImpl(appComponent, pandoraNewsDetailsActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Activity-level factory: it holds only the app component, because the activity subcomponent
     * it creates is itself the parent handed to that activity's fragment factories.
     */
    private static final class PandoraNewsDetailsActivitySubcomponentFactory implements ActivitiesModule_ContributePandoraNewsDetailsActivity.PandoraNewsDetailsActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private PandoraNewsDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivitiesModule_ContributePandoraNewsDetailsActivity.PandoraNewsDetailsActivitySubcomponent create(PandoraNewsDetailsActivity instance) {
            // A null activity fails here with NullPointerException instead of inside the
            // subcomponent.
            Preconditions.checkNotNull(instance);
            return new PandoraNewsDetailsActivitySubcomponentImpl(appComponent, instance);
        }
    }

    /**
     * Fragment factories from here down hang under a HomeActivity subcomponent, so fragments
     * created through them share that activity's graph rather than the news details one.
     */
    private static final class FM_CWCDTDF2_WorldChildrensDayTermsDialogFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

        private FM_CWCDTDF2_WorldChildrensDayTermsDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
        }

        @Override
        public FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent create(WorldChildrensDayTermsDialogFragment instance) {
            // Each call creates a separate subcomponent for the given dialog fragment; null is
            // rejected first.
            Preconditions.checkNotNull(instance);
            return new FM_CWCDTDF2_WorldChildrensDayTermsDialogFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Same shape as the terms dialog factory, for WorldChildrensDayIdeasListPageFragment under
     * HomeActivity.
     */
    private static final class FM_CWCDILPF2_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory implements FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

        private FM_CWCDILPF2_WorldChildrensDayIdeasListPageFragmentSubcomponentFactory(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
        }

        @Override
        public FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent create(WorldChildrensDayIdeasListPageFragment instance) {
            Preconditions.checkNotNull(instance);
            return new FM_CWCDILPF2_WorldChildrensDayIdeasListPageFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Same shape as the other HomeActivity fragment factories, for PandoraNewsListFragment.
     */
    private static final class FM_CPNLF2_PandoraNewsListFragmentSubcomponentFactory implements FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

        private FM_CPNLF2_PandoraNewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
        }

        @Override
        public FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent create(PandoraNewsListFragment instance) {
            Preconditions.checkNotNull(instance);
            return new FM_CPNLF2_PandoraNewsListFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Same shape as the other HomeActivity fragment factories, for ArticleCategoryFragment.
     */
    private static final class FM_CACF2_ArticleCategoryFragmentSubcomponentFactory implements FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

        private FM_CACF2_ArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent, HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
            this.appComponent = appComponent;
            this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
        }

        @Override
        public FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent create(ArticleCategoryFragment instance) {
            Preconditions.checkNotNull(instance);
            return new FM_CACF2_ArticleCategoryFragmentSubcomponentImpl(appComponent, homeActivitySubcomponentImpl, instance);
        }
    }

    /**
     * Activity-level factory for HomeActivity; the subcomponent it returns becomes the parent of
     * every HomeActivity fragment factory above.
     */
    private static final class HomeActivitySubcomponentFactory implements ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory {
        private final DaggerAppComponent appComponent;

        private HomeActivitySubcomponentFactory(DaggerAppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent create(HomeActivity instance) {
            // A null activity fails here with NullPointerException; each non-null call returns a
            // new subcomponent for that activity instance.
            Preconditions.checkNotNull(instance);
            return new HomeActivitySubcomponentImpl(appComponent, instance);
        }
    }

  private static final class WhoReactedListActivitySubcomponentFactory implements ReactionUtilsActivitiesModule_ContributeWhoReactedListActivity.WhoReactedListActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WhoReactedListActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReactionUtilsActivitiesModule_ContributeWhoReactedListActivity.WhoReactedListActivitySubcomponent create(WhoReactedListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new WhoReactedListActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class AddIdeaActivitySubcomponentFactory implements IdeasActivitiesModule_ContributeAddIdeaActivity.AddIdeaActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AddIdeaActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IdeasActivitiesModule_ContributeAddIdeaActivity.AddIdeaActivitySubcomponent create(AddIdeaActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AddIdeaActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class IFM_CILPF3_IdeasListPageFragmentSubcomponentFactory implements IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final AddIdeaActivitySubcomponentImpl addIdeaActivitySubcomponentImpl;

    private IFM_CILPF3_IdeasListPageFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        AddIdeaActivitySubcomponentImpl addIdeaActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.addIdeaActivitySubcomponentImpl = addIdeaActivitySubcomponentImpl;
    }

    @Override
    public IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent create(IdeasListPageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new IFM_CILPF3_IdeasListPageFragmentSubcomponentImpl(appComponent, addIdeaActivitySubcomponentImpl, instance);
    }
  }

  private static final class IFM_CIGF3_IdeaGroupsFragmentSubcomponentFactory implements IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final AddIdeaActivitySubcomponentImpl addIdeaActivitySubcomponentImpl;

    private IFM_CIGF3_IdeaGroupsFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        AddIdeaActivitySubcomponentImpl addIdeaActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.addIdeaActivitySubcomponentImpl = addIdeaActivitySubcomponentImpl;
    }

    @Override
    public IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent create(IdeaGroupsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new IFM_CIGF3_IdeaGroupsFragmentSubcomponentImpl(appComponent, addIdeaActivitySubcomponentImpl, instance);
    }
  }

  private static final class IdeaDetailsActivitySubcomponentFactory implements IdeasActivitiesModule_ContributeIdeaDetailsActivity.IdeaDetailsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private IdeaDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IdeasActivitiesModule_ContributeIdeaDetailsActivity.IdeaDetailsActivitySubcomponent create(IdeaDetailsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new IdeaDetailsActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class IFM_CILPF2_IdeasListPageFragmentSubcomponentFactory implements IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final IdeaDetailsActivitySubcomponentImpl ideaDetailsActivitySubcomponentImpl;

    private IFM_CILPF2_IdeasListPageFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        IdeaDetailsActivitySubcomponentImpl ideaDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.ideaDetailsActivitySubcomponentImpl = ideaDetailsActivitySubcomponentImpl;
    }

    @Override
    public IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent create(IdeasListPageFragment instance) {
      Preconditions.checkNotNull(instance);
      return new IFM_CILPF2_IdeasListPageFragmentSubcomponentImpl(appComponent, ideaDetailsActivitySubcomponentImpl, instance);
    }
  }

  private static final class IFM_CIGF2_IdeaGroupsFragmentSubcomponentFactory implements IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final IdeaDetailsActivitySubcomponentImpl ideaDetailsActivitySubcomponentImpl;

    private IFM_CIGF2_IdeaGroupsFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        IdeaDetailsActivitySubcomponentImpl ideaDetailsActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.ideaDetailsActivitySubcomponentImpl = ideaDetailsActivitySubcomponentImpl;
    }

    @Override
    public IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent create(IdeaGroupsFragment instance) {
      Preconditions.checkNotNull(instance);
      return new IFM_CIGF2_IdeaGroupsFragmentSubcomponentImpl(appComponent, ideaDetailsActivitySubcomponentImpl, instance);
    }
  }

  private static final class EditArticleWithContentActivitySubcomponentFactory implements NewsActivitiesModule_ContributeEditArticleWithContentActivity.EditArticleWithContentActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private EditArticleWithContentActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NewsActivitiesModule_ContributeEditArticleWithContentActivity.EditArticleWithContentActivitySubcomponent create(EditArticleWithContentActivity instance) {
      Preconditions.checkNotNull(instance);
      return new EditArticleWithContentActivitySubcomponentImpl(appComponent, instance);
    }
  }

  private static final class NFM_CEAWCS2F6_EditArticleWithContentStep2FragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl;

    private NFM_CEAWCS2F6_EditArticleWithContentStep2FragmentSubcomponentFactory(DaggerAppComponent appComponent,
        EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.editArticleWithContentActivitySubcomponentImpl = editArticleWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent create(EditArticleWithContentStep2Fragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAWCS2F6_EditArticleWithContentStep2FragmentSubcomponentImpl(appComponent, editArticleWithContentActivitySubcomponentImpl, instance);
    }
  }

  private static final class NFM_CEAWCF6_EditArticleWithContentFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl;

    private NFM_CEAWCF6_EditArticleWithContentFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.editArticleWithContentActivitySubcomponentImpl = editArticleWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent create(EditArticleWithContentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAWCF6_EditArticleWithContentFragmentSubcomponentImpl(appComponent, editArticleWithContentActivitySubcomponentImpl, instance);
    }
  }

  private static final class NFM_CEAF6_EditArticleFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl;

    private NFM_CEAF6_EditArticleFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.editArticleWithContentActivitySubcomponentImpl = editArticleWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent create(EditArticleFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAF6_EditArticleFragmentSubcomponentImpl(appComponent, editArticleWithContentActivitySubcomponentImpl, instance);
    }
  }

  private static final class NFM_CNL2F6_NewsListFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl;

    private NFM_CNL2F6_NewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.editArticleWithContentActivitySubcomponentImpl = editArticleWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent create(NewsListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CNL2F6_NewsListFragmentSubcomponentImpl(appComponent, editArticleWithContentActivitySubcomponentImpl, instance);
    }
  }

  private static final class NFM_CBACF6_BaseArticleCategoryFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl;

    private NFM_CBACF6_BaseArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.editArticleWithContentActivitySubcomponentImpl = editArticleWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent create(BaseArticleCategoryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CBACF6_BaseArticleCategoryFragmentSubcomponentImpl(appComponent, editArticleWithContentActivitySubcomponentImpl, instance);
    }
  }

  private static final class NFM_CEDBSF6_EditDeleteBottomSheetFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl;

    private NFM_CEDBSF6_EditDeleteBottomSheetFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        EditArticleWithContentActivitySubcomponentImpl editArticleWithContentActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.editArticleWithContentActivitySubcomponentImpl = editArticleWithContentActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent create(EditDeleteBottomSheetFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEDBSF6_EditDeleteBottomSheetFragmentSubcomponentImpl(appComponent, editArticleWithContentActivitySubcomponentImpl, instance);
    }
  }

  private static final class NFM_CEAWCS2F5_EditArticleWithContentStep2FragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private NFM_CEAWCS2F5_EditArticleWithContentStep2FragmentSubcomponentFactory(DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent create(EditArticleWithContentStep2Fragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAWCS2F5_EditArticleWithContentStep2FragmentSubcomponentImpl(appComponent, editArticleActivitySubcomponentImpl, instance);
    }
  }

  private static final class NFM_CEAWCF5_EditArticleWithContentFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private NFM_CEAWCF5_EditArticleWithContentFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent create(EditArticleWithContentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAWCF5_EditArticleWithContentFragmentSubcomponentImpl(appComponent, editArticleActivitySubcomponentImpl, instance);
    }
  }

  private static final class NFM_CEAF5_EditArticleFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private NFM_CEAF5_EditArticleFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent create(EditArticleFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CEAF5_EditArticleFragmentSubcomponentImpl(appComponent, editArticleActivitySubcomponentImpl, instance);
    }
  }

  private static final class NFM_CNL2F5_NewsListFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private NFM_CNL2F5_NewsListFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent create(NewsListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CNL2F5_NewsListFragmentSubcomponentImpl(appComponent, editArticleActivitySubcomponentImpl, instance);
    }
  }

  private static final class NFM_CBACF5_BaseArticleCategoryFragmentSubcomponentFactory implements NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private final EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl;

    private NFM_CBACF5_BaseArticleCategoryFragmentSubcomponentFactory(DaggerAppComponent appComponent,
        EditArticleActivitySubcomponentImpl editArticleActivitySubcomponentImpl) {
      this.appComponent = appComponent;
      this.editArticleActivitySubcomponentImpl = editArticleActivitySubcomponentImpl;
    }

    @Override
    public NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent create(BaseArticleCategoryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new NFM_CBACF5_BaseArticleCategoryFragmentSubcomponentImpl(appComponent, editArticleActivitySubcomponentImpl, instance);
    }
  }
}
