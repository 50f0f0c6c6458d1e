package dk.alririo.pandora.di.components;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.bichat.di.ChatActivitiesModule_ContributeConversationDetailsActivity;
import dk.alririo.bichat.di.ChatFragmentsModule_ContributeConversationsDialogFragment;
import dk.alririo.bichat.ui.details.AddConversationCommentViewModel;
import dk.alririo.bichat.ui.details.ConversationDetailsActivity;
import dk.alririo.bichat.ui.list.ConversationsDialogFragment;
import dk.alririo.bichat.ui.list.ConversationsViewModel;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeAddIdeaActivity;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeAddIdeaCommentActivity;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeIdeaDetailsActivity;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeaGroupsFragment;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeasListPageFragment;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentViewModel;
import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsViewModel;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment;
import dk.alririo.biideasstandard.ui.list.IdeasGroupsViewModel;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment;
import dk.alririo.biideasstandard.ui.list.IdeasListPageViewModel;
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
import dk.alririo.binewsstandard.ui.category.ArticleCategoryViewModel;
import dk.alririo.binewsstandard.ui.category.BaseArticleCategoryFragment;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.ui.details.NewsDetailsActivity;
import dk.alririo.binewsstandard.ui.details.NewsDetailsViewModel;
import dk.alririo.binewsstandard.ui.details.NewsDetailsWithContentActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentActivity;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentViewModel;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListActivity;
import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListViewModel;
import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsActivity;
import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsViewModel;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedActivity;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedViewModel;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeAddYammerArticleActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeAddYammerArticleSetGroupActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeMyYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.PrivateGroupsNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.YammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.YammerNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupViewModel;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleViewModel;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListFragment;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListViewModel;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsViewModel;
import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsViewModel;
import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedActivity;
import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedViewModel;
import dk.alririo.common.di.ViewModelFactory;
import dk.alririo.pandora.di.modules.ActivitiesModule_ContributeHomeActivity;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeArticleCategoryFragment;
import dk.alririo.pandora.di.modules.FragmentsModule_ContributeLinkFragment;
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
import dk.alririo.pandora.ui.main.HomeViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger component for the whole app. It wires every activity and fragment that uses Android
 * injection, and every ViewModel built through ViewModelFactory, to the provider that creates it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers of subcomponent factories, one per injectable screen. Each is stored in the injector
   * map under the matching screen class, so a screen added here also needs a put below.
   */
  private Provider<ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.Factory> articleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.Factory> linkFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditDeleteBottomSheetFragment.EditDeleteBottomSheetFragmentSubcomponent.Factory> editDeleteBottomSheetFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeBaseArticleCategoryFragment.BaseArticleCategoryFragmentSubcomponent.Factory> baseArticleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeNewsList2Fragment.NewsListFragmentSubcomponent.Factory> newsListFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.Factory> editArticleFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.Factory> editArticleWithContentFragmentSubcomponentFactoryProvider;

  private Provider<NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.Factory> editArticleWithContentStep2FragmentSubcomponentFactoryProvider;

  private Provider<NewsActivitiesModule_ContributeNewsDetailsActivity.NewsDetailsActivitySubcomponent.Factory> newsDetailsActivitySubcomponentFactoryProvider;

  private Provider<NewsActivitiesModule_ContributeNewsDetailsWithContentActivity.NewsDetailsWithContentActivitySubcomponent.Factory> newsDetailsWithContentActivitySubcomponentFactoryProvider;

  private Provider<NewsActivitiesModule_ContributeEditArticleActivity.EditArticleActivitySubcomponent.Factory> editArticleActivitySubcomponentFactoryProvider;

  private Provider<NewsActivitiesModule_ContributeEditArticleWithContentActivity.EditArticleWithContentActivitySubcomponent.Factory> editArticleWithContentActivitySubcomponentFactoryProvider;

  private Provider<IdeasActivitiesModule_ContributeIdeaDetailsActivity.IdeaDetailsActivitySubcomponent.Factory> ideaDetailsActivitySubcomponentFactoryProvider;

  private Provider<IdeasActivitiesModule_ContributeAddIdeaActivity.AddIdeaActivitySubcomponent.Factory> addIdeaActivitySubcomponentFactoryProvider;

  private Provider<IdeasActivitiesModule_ContributeAddIdeaCommentActivity.AddIdeaCommentActivitySubcomponent.Factory> addIdeaCommentActivitySubcomponentFactoryProvider;

  private Provider<IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity.CampaignIdeaDetailsActivitySubcomponent.Factory> campaignIdeaDetailsActivitySubcomponentFactoryProvider;

  private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory> ideasListPageFragmentSubcomponentFactoryProvider;

  private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;

  private Provider<ChatActivitiesModule_ContributeConversationDetailsActivity.ConversationDetailsActivitySubcomponent.Factory> conversationDetailsActivitySubcomponentFactoryProvider;

  private Provider<ChatFragmentsModule_ContributeConversationsDialogFragment.ConversationsDialogFragmentSubcomponent.Factory> conversationsDialogFragmentSubcomponentFactoryProvider;

  private Provider<YammerActivityModule_ContributeAddYammerArticleActivity.AddYammerArticleActivitySubcomponent.Factory> addYammerArticleActivitySubcomponentFactoryProvider;

  private Provider<YammerActivityModule_ContributeAddYammerArticleSetGroupActivity.AddYammerArticleSetGroupActivitySubcomponent.Factory> addYammerArticleSetGroupActivitySubcomponentFactoryProvider;

  private Provider<YammerActivityModule_ContributeMyYammerGroupsActivity.MyYammerGroupsActivitySubcomponent.Factory> myYammerGroupsActivitySubcomponentFactoryProvider;

  /**
   * Keyed under AddConversationCommentViewModel in the ViewModel map. Its value is read only when
   * that map is built.
   */
  private Provider<AddConversationCommentViewModel> addConversationCommentViewModelProvider;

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
}
