package dk.alririo.pandora.di.components;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;

import dk.alririo.biappstandard.ui.MainActivity_MembersInjector;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.bichat.ui.details.ConversationDetailsActivity;
import dk.alririo.bichat.ui.list.ConversationsDialogFragment;
import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity;
import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment;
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
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeAddYammerArticleActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeYammerNewsDetailsActivity;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributePrivateGroupsListFragment;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributeYammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.PrivateGroupsNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.YammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.YammerNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleActivity_MembersInjector;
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

/**
 * Root of the injection graph. It holds providers of per-screen injector factories and the
 * bindings shared by every screen, such as realmProvider. Each subcomponent keeps a reference back
 * to this instance to reach those bindings.
 */
public final class DaggerAppComponent implements AppComponent {
  private final RealmProvider realmProvider;

  /**
   * Self-reference under a plain name, so code inside anonymous classes can reach this component,
   * where "this" would mean the anonymous object.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * App-level factory for this fragment. Activity subcomponents that host it declare their own
   * provider, and their maps use that one instead of this.
   */
  private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory> privateGroupsListFragmentSubcomponentFactoryProvider;

  private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory> yammerArticleCategoryFragmentSubcomponentFactoryProvider;

  private Provider<ICategoryColorProvider> bindCategoryColorProvider;

  /**
   * Injector for one AddYammerArticleActivity instance. Each instance builds its own fragment
   * factory providers, so fragments opened from this activity get subcomponents tied to it.
   */
  private static final class AddYammerArticleActivitySubcomponentImpl implements YammerActivityModule_ContributeAddYammerArticleActivity.AddYammerArticleActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    /**
     * Lets the anonymous providers in initialize pass this subcomponent to the fragment factories;
     * "this" inside them would be the Provider.
     */
    private final AddYammerArticleActivitySubcomponentImpl addYammerArticleActivitySubcomponentImpl = this;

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
  }
}
