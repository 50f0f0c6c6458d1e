package dk.alririo.pandora.di.components;

import android.app.Application;
import android.content.Context;
import dagger.internal.Preconditions;
import dk.alririo.bichat.di.ChatActivitiesModule_ContributeConversationDetailsActivity;
import dk.alririo.bichat.di.ChatFragmentsModule_ContributeConversationsDialogFragment;
import dk.alririo.bichat.ui.details.AddConversationCommentViewModel;
import dk.alririo.bichat.ui.list.ConversationsViewModel;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeAddIdeaActivity;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeAddIdeaCommentActivity;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeIdeaDetailsActivity;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeaGroupsFragment;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeasListPageFragment;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentViewModel;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsViewModel;
import dk.alririo.biideasstandard.ui.list.IdeasGroupsViewModel;
import dk.alririo.biideasstandard.ui.list.IdeasListPageViewModel;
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
import dk.alririo.binewsstandard.di.NewsRepositoryModule_Proxy;
import dk.alririo.binewsstandard.ui.category.ArticleCategoryViewModel;
import dk.alririo.binewsstandard.ui.details.NewsDetailsViewModel;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentViewModel;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.bireactionstandardutils.di.ReactionUtilsActivitiesModule_ContributeWhoReactedListActivity;
import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListViewModel;
import dk.alririo.bisharepointstandard.di.SharepointActivityModule_ContributeSharepointNewsDetailsActivity;
import dk.alririo.bisharepointstandard.di.SharepointActivityModule_ContributeSharepointWhoReactedActivity;
import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsViewModel;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedViewModel;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeAddYammerArticleActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeAddYammerArticleSetGroupActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeMyYammerGroupsActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeSearchYammerGroupsActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeYammerNewsDetailsActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeYammerWhoReactedActivity;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributePrivateGroupsListFragment;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributeYammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupViewModel;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleViewModel;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListViewModel;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsViewModel;
import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsViewModel;
import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedViewModel;
import dk.alririo.common.di.modules.ContextModule;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.utils.NavigationController;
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
import dk.alririo.pandora.ui.main.HomeViewModel;
import dk.alririo.pandora.utils.FaktaColorProvider;
import dk.alririo.pandora.utils.NavigationControllerImpl;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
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

  private Provider<NewsRepository> newsRepositoryProvider;

  private Provider<FaktaColorProvider> faktaColorProvider;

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

  private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory>
      articleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory>
      baseArticleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory>
      yammerArticleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory>
      ideasListPageFragmentSubcomponentFactoryProvider;

  private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory>
      ideaGroupsFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory>
      editArticleFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory>
      editArticleWithContentFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory>
      editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

  private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory>
      privateGroupsListFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.Factory> trainingFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory>
      worldChildrensDayIdeasListPageFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.Factory>
      worldChildrensDayTermsDialogFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory>
      editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

  private Provider<ChatFragmentsModule_ContributeConversationsDialogFragment.ConversationsDialogFragmentSubcomponent.Factory>
      conversationsDialogFragmentSubcomponentFactoryProvider;

  private Provider<ChatActivitiesModule_ContributeConversationDetailsActivity.ConversationDetailsActivitySubcomponent.Factory>
      conversationDetailsActivitySubcomponentFactoryProvider;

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

  private Provider<AddConversationCommentViewModel> addConversationCommentViewModelProvider;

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
}
