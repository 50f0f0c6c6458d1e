package dk.alririo.pandora.di.components;

import android.app.Application;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dk.alririo.bichat.di.ChatActivitiesModule_ContributeConversationDetailsActivity;
import dk.alririo.bichat.di.ChatFragmentsModule_ContributeConversationsDialogFragment;
import dk.alririo.bichat.ui.details.AddConversationCommentViewModel;
import dk.alririo.bichat.ui.details.AddConversationCommentViewModel_Factory;
import dk.alririo.bichat.ui.list.ConversationsViewModel;
import dk.alririo.bichat.ui.list.ConversationsViewModel_Factory;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeAddIdeaActivity;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeAddIdeaCommentActivity;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeIdeaDetailsActivity;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeaGroupsFragment;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeasListPageFragment;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentViewModel;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentViewModel_Factory;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsViewModel;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsViewModel_Factory;
import dk.alririo.biideasstandard.ui.list.IdeasGroupsViewModel;
import dk.alririo.biideasstandard.ui.list.IdeasGroupsViewModel_Factory;
import dk.alririo.biideasstandard.ui.list.IdeasListPageViewModel;
import dk.alririo.biideasstandard.ui.list.IdeasListPageViewModel_Factory;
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
import dk.alririo.binewsstandard.ui.category.ArticleCategoryViewModel;
import dk.alririo.binewsstandard.ui.category.ArticleCategoryViewModel_Factory;
import dk.alririo.binewsstandard.ui.details.NewsDetailsViewModel_Factory;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentViewModel;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentViewModel_Factory;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.bireactionstandardutils.di.ReactionUtilsActivitiesModule_ContributeWhoReactedListActivity;
import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListViewModel_Factory;
import dk.alririo.bisharepointstandard.di.SharepointActivityModule_ContributeSharepointNewsDetailsActivity;
import dk.alririo.bisharepointstandard.di.SharepointActivityModule_ContributeSharepointWhoReactedActivity;
import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsViewModel_Factory;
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
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupViewModel;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupViewModel_Factory;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleViewModel;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleViewModel_Factory;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListViewModel_Factory;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsViewModel_Factory;
import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsViewModel_Factory;
import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedViewModel_Factory;
import dk.alririo.common.di.modules.ContextModule;
import dk.alririo.common.di.modules.ContextModule_ProvideContextFactory;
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
import dk.alririo.pandora.ui.main.HomeViewModel_Factory;
import dk.alririo.pandora.utils.FaktaColorProvider;
import dk.alririo.pandora.utils.FaktaColorProvider_Factory;
import dk.alririo.pandora.utils.NavigationControllerImpl;
import dk.alririo.pandora.utils.NavigationControllerImpl_Factory;

import javax.inject.Provider;

// Dagger-generated implementation of AppComponent.
// This part wires the subcomponent factory providers and the view model providers inside initialize.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each subcomponent factory provider field is assigned in initialize. A get() on one of them
   * before initialize has run would hit a null field.
   */
  private Provider<ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

  private Provider<NewsActivitiesModule_ContributeEditArticleActivity.EditArticleActivitySubcomponent.Factory> editArticleActivitySubcomponentFactoryProvider;

  private Provider<NewsActivitiesModule_ContributeEditArticleWithContentActivity.EditArticleWithContentActivitySubcomponent.Factory> editArticleWithContentActivitySubcomponentFactoryProvider;

  private Provider<IdeasActivitiesModule_ContributeIdeaDetailsActivity.IdeaDetailsActivitySubcomponent.Factory> ideaDetailsActivitySubcomponentFactoryProvider;

  private Provider<IdeasActivitiesModule_ContributeAddIdeaActivity.AddIdeaActivitySubcomponent.Factory> addIdeaActivitySubcomponentFactoryProvider;

  private Provider<IdeasActivitiesModule_ContributeAddIdeaCommentActivity.AddIdeaCommentActivitySubcomponent.Factory> addIdeaCommentActivitySubcomponentFactoryProvider;

  private Provider<IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity.CampaignIdeaDetailsActivitySubcomponent.Factory> campaignIdeaDetailsActivitySubcomponentFactoryProvider;

  private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;

  private Provider<ChatActivitiesModule_ContributeConversationDetailsActivity.ConversationDetailsActivitySubcomponent.Factory> conversationDetailsActivitySubcomponentFactoryProvider;

  private Provider<ChatFragmentsModule_ContributeConversationsDialogFragment.ConversationsDialogFragmentSubcomponent.Factory> conversationsDialogFragmentSubcomponentFactoryProvider;

  private Provider<YammerActivityModule_ContributeAddYammerArticleActivity.AddYammerArticleActivitySubcomponent.Factory> addYammerArticleActivitySubcomponentFactoryProvider;

  private Provider<YammerActivityModule_ContributeAddYammerArticleSetGroupActivity.AddYammerArticleSetGroupActivitySubcomponent.Factory> addYammerArticleSetGroupActivitySubcomponentFactoryProvider;

  /**
   * This holds the Application supplied to initialize. Most view model providers capture it.
   */
  private Provider<Application> applicationProvider;

  /**
   * The view model provider fields hold unscoped factories. Reading one of them gives a provider,
   * and each call to its get() gives a new view model.
   */
  private Provider<HomeViewModel> homeViewModelProvider;

  private Provider<ArticleCategoryViewModel> articleCategoryViewModelProvider;

  private Provider<EditArticleWithContentViewModel> editArticleWithContentViewModelProvider;

  private Provider<IdeaDetailsViewModel> ideaDetailsViewModelProvider;

  private Provider<AddIdeaCommentViewModel> addIdeaCommentViewModelProvider;

  private Provider<IdeasGroupsViewModel> ideasGroupsViewModelProvider;

  private Provider<IdeasListPageViewModel> ideasListPageViewModelProvider;

  private Provider<ConversationsViewModel> conversationsViewModelProvider;

  private Provider<AddConversationCommentViewModel> addConversationCommentViewModelProvider;

  private Provider<AddYammerArticleViewModel> addYammerArticleViewModelProvider;

  private Provider<AddYammerArticleSetGroupViewModel> addYammerArticleSetGroupViewModelProvider;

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
   * This is the unscoped provider for the concrete navigation controller type.
   * bindNavigationControllerProvider wraps and caches it.
   */
  private Provider<NavigationControllerImpl> navigationControllerImplProvider;

  /**
   * This field is interface-typed. Every get() returns the same cached NavigationControllerImpl.
   */
  private Provider<NavigationController> bindNavigationControllerProvider;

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
    this.bindCategoryColorProvider = DoubleCheck.provider(faktaColorProvider);
    // This is unscoped in the same way as faktaColorProvider. Direct requests for
    // NavigationControllerImpl each get a new object.
    this.navigationControllerImplProvider = NavigationControllerImpl_Factory.create(provideContextProvider);
    // Consumers of the NavigationController interface receive a single cached
    // NavigationControllerImpl. The cache is created on the first get(), not during initialize.
    this.bindNavigationControllerProvider = DoubleCheck.provider(navigationControllerImplProvider);
  }

}
