package dk.alririo.pandora.di.components;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.bichat.ui.details.ConversationDetailsActivity;
import dk.alririo.bichat.ui.list.ConversationsDialogFragment;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeAddIdeaActivity;
import dk.alririo.biideasstandard.di.IdeasActivitiesModule_ContributeAddIdeaCommentActivity;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeaGroupsFragment;
import dk.alririo.biideasstandard.di.IdeasFragmentsModule_ContributeIdeasListPageFragment;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity_MembersInjector;
import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment_MembersInjector;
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
 * Unchecked and raw type warnings are silenced because the injector map stores each typed
 * subcomponent factory provider through a raw Provider cast.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // These are app-level providers for the idea fragment subcomponents. They are separate from the
  // per-activity fields with the same names inside the activity subcomponents.
  private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;

  private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory> ideasListPageFragmentSubcomponentFactoryProvider;

  // This self reference lets nested subcomponents be handed the root component under one name.
  private final DaggerAppComponent appComponent = this;

  // A single RealmProvider is held for the component's lifetime and passed by reference into every
  // injection that asks for one.
  private final RealmProvider realmProvider;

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

  // This is the activity-level subcomponent. Besides injecting the activity itself, it owns the
  // factory providers for the two idea fragments, so fragments inside this activity resolve
  // through it rather than through the app component.
  private static final class AddIdeaCommentActivitySubcomponentImpl implements IdeasActivitiesModule_ContributeAddIdeaCommentActivity.AddIdeaCommentActivitySubcomponent {
    private final AddIdeaCommentActivitySubcomponentImpl addIdeaCommentActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    /**
     * This shadows the app component field of the same name. The injector map reads this one, not
     * appComponent's.
     */
    private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;

    private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory> ideasListPageFragmentSubcomponentFactoryProvider;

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
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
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

  // Like the AddIdeaCommentActivity subcomponent, this keeps its own providers for the two idea
  // fragment subcomponents, set up from initialize in the constructor.
  private static final class AddIdeaActivitySubcomponentImpl implements IdeasActivitiesModule_ContributeAddIdeaActivity.AddIdeaActivitySubcomponent {
    private final AddIdeaActivitySubcomponentImpl addIdeaActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<IdeasFragmentsModule_ContributeIdeaGroupsFragment.IdeaGroupsFragmentSubcomponent.Factory> ideaGroupsFragmentSubcomponentFactoryProvider;

    private Provider<IdeasFragmentsModule_ContributeIdeasListPageFragment.IdeasListPageFragmentSubcomponent.Factory> ideasListPageFragmentSubcomponentFactoryProvider;

    private AddIdeaActivitySubcomponentImpl(DaggerAppComponent appComponent,
        AddIdeaActivity activity) {
      this.appComponent = appComponent;

      initialize(activity);

    }

  }
}
