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
import dk.alririo.binewsstandard.ui.list2.NewsListFragment_MembersInjector;
import dk.alririo.binewsstandard.utils.ICategoryColorProvider;
import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListActivity;
import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsActivity;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity;
import dk.alririo.biyammerstandard.di.YammerActivityModule_ContributeYammerWhoReactedActivity;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributePrivateGroupsListFragment;
import dk.alririo.biyammerstandard.di.YammerFragmentsModule_ContributeYammerArticleCategoryFragment;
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
 * Root component that holds the app-wide bindings. Per-screen subcomponents reach those bindings
 * through a reference back to this instance rather than copying them.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ICategoryColorProvider> bindCategoryColorProvider;

  private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory> privateGroupsListFragmentSubcomponentFactoryProvider;

  private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory> yammerArticleCategoryFragmentSubcomponentFactoryProvider;

  /**
   * Self-reference handed to the nested static subcomponent classes, which cannot see an enclosing
   * instance on their own.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * One instance held for the component's lifetime and passed as is to every injection below, with
   * no Provider in between.
   */
  private final RealmProvider realmProvider;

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
   * Subcomponent for PrivateGroupsNewsDetailsActivity. It keeps its own factory providers for the
   * two Yammer fragments so that fragments opened inside this activity are built as its children.
   */
  private static final class PrivateGroupsNewsDetailsActivitySubcomponentImpl implements
      YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity.PrivateGroupsNewsDetailsActivitySubcomponent {
    /**
     * Inside the anonymous Provider classes in initialize, "this" is the Provider itself. The
     * providers capture this field to pass the activity subcomponent on.
     */
    private final PrivateGroupsNewsDetailsActivitySubcomponentImpl privateGroupsNewsDetailsActivitySubcomponentImpl = this;

    private final DaggerAppComponent appComponent;

    private Provider<YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.Factory> privateGroupsListFragmentSubcomponentFactoryProvider;

    private Provider<YammerFragmentsModule_ContributeYammerArticleCategoryFragment.YammerArticleCategoryFragmentSubcomponent.Factory> yammerArticleCategoryFragmentSubcomponentFactoryProvider;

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
  }
}
